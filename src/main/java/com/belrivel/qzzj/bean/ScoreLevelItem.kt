/*
 * Gson-mapped score level entry that a picker can list, compared and hashed by id alone, so
 * isChecked changes never alter equality.
 */
package com.belrivel.qzzj.bean

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

data class ScoreLevelItem(
    var isChecked: Boolean? = null,
    @SerializedName("score")
    val score: String? = null,
    @SerializedName("classid")
    val classid: Int? = null,
    @SerializedName("classname")
    val className: String? = null,
    @SerializedName("parent_id")
    val parentId: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return title ?: "未知"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ScoreLevelItem

        if (id != other.id) return false

        return true
    }
    override fun hashCode(): Int {
        // A null id hashes to 0, matching equals, which treats null-id items as equal.
        return id ?: 0
    }
}

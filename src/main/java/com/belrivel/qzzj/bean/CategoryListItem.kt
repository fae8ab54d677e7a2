/*
 * Gson-mapped category record that a picker widget can list, showing its title.
 */
package com.belrivel.qzzj.bean

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

data class CategoryListItem(
    var isChecked:Boolean,

    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("score")
    val score: Int = 0,
    @SerializedName("min_score")
    val minScore: Int = 0,
    @SerializedName("is_plus")
    val isPlus: Int = 0,
    @SerializedName("classname")
    val className: String? = null,
    @SerializedName("title")
    val title: String? = null

    ) : IPickerViewData {
    /**
     * A null title falls back to a fixed label, so the picker never receives null.
     */
    override fun getPickerViewText(): String {
        return title ?: "未知"
    }
}

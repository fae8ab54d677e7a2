/*
 * Gson-mapped class entry whose equality and hash use only the id, so changing showView never
 * affects set or list lookups.
 */
package com.belrivel.qzzj.bean

import com.google.gson.annotations.SerializedName

data class ClassesItem(var showView: Boolean? = false,
                       @SerializedName("num")
                        val num: Int? = null,
                       @SerializedName("id")
                        val id: Int? = null,
                       @SerializedName("title")
               val title: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ClassesItem

        if (id != other.id) return false

        return true
    }
    override fun hashCode(): Int {
        // A null id hashes to 0, matching equals, which treats two null-id items as equal.
        return id ?: 0
    }
}

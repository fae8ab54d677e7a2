/*
 * Gson-mapped dormitory member row holding an id, an integer isleader flag, a title and a
 * username.
 */
package com.belrivel.qzzj.bean

import com.google.gson.annotations.SerializedName

data class DormListItem(@SerializedName("id")
          val id: Int = 0, @SerializedName("isleader")
          val isleader: Int = 0, @SerializedName("title")
          val title: String? = null, @SerializedName("username")
          val username: String? = null)

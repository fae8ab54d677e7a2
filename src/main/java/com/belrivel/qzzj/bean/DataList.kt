/*
 * Gson-mapped dormitory summary whose counts and flags arrive as integers, with its members held
 * in a nullable list of DormListItem.
 */
package com.belrivel.qzzj.bean

import com.google.gson.annotations.SerializedName

data class DataList(@SerializedName("score")
              val score: Int = 0, @SerializedName("leader")
              val leader: Any? = null, @SerializedName("is_red")
              val isRed: Int = 0, @SerializedName("red_num")
              val redNum: Int = 0, @SerializedName("culture_num")
              val cultureNum: Int = 0, @SerializedName("dormitory_id")
              val dormitoryId: Int = 0, @SerializedName("is_culture")
              val isCulture: Int = 0, @SerializedName("title")
              val title: String? = null, @SerializedName("list")
              val list: List<DormListItem>? = null)

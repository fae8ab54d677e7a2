/*
 * Holds one student's profile as Gson reads it from JSON; every field is nullable and defaults to
 * null, so missing keys leave it null, and the keys "classname" and "class" fill className and
 * classId.
 */
package com.belrivel.qzzj.bean

import com.google.gson.annotations.SerializedName

data class StudentUser(
    @SerializedName("truename")
    val truename: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("classname")
    val className: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("class")
    val classId: Int? = null,
    @SerializedName("grade")
    val grade: String? = null,
    @SerializedName("dormitoryName")
    val dormitoryName: String? = null,
    @SerializedName("fraction")
    val fraction: Float? = null
)

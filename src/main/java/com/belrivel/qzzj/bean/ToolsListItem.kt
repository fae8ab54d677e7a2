package com.belrivel.qzzj.bean

import com.google.gson.annotations.SerializedName

/**
 * A menu section: its title and entries.
 */
data class ToolsListItem(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("list")
    val list: List<MenuItem>? = null
)

/**
 * A menu entry. urlType 1: web page webUrl; 2: not open yet; 3: the screen named by androidUrl,
 * with one extra from param ("key=value").
 */
data class MenuItem(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("picurl")
    val picurl: String? = null,
    @SerializedName("url_type")
    val urlType: Int = 0,
    @SerializedName("web_url")
    val webUrl: String? = null,
    @SerializedName("android_url")
    val androidUrl: String? = null,
    @SerializedName("param")
    val param: String? = null
)

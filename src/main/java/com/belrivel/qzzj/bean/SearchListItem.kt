package com.belrivel.qzzj.bean

/**
 * One class in a student search: its name and the matching students. showView is the row's
 * expanded state, kept on the client.
 */
data class SearchListItem(
    val classname: String? = null,
    val users: List<StudentUser>? = null,
    var showView: Boolean? = false
)

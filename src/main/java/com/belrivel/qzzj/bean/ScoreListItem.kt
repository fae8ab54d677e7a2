package com.belrivel.qzzj.bean

/**
 * One moral-education score entry. accessTime is in seconds; picUrl is a comma-separated list.
 */
data class ScoreListItem(
    val id: Int? = null,
    val noticeName: String? = null,
    val accessTime: Long? = null,
    val result: String? = null,
    val type: Int? = null,
    val score: String? = null,
    val picUrl: String? = null
)

package com.belrivel.qzzj.bean

/**
 * One dormitory score record; accessTime is in seconds and picarr is a comma-separated list.
 */
data class DormIntegralDetaiListItem(
    val id: Int = 0,
    val accessTime: Long? = null,
    val className: String? = null,
    val score: String? = null,
    val result: String? = null,
    val picarr: String? = null
)

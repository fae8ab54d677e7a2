package com.belrivel.qzzj.bean

/**
 * One temperature report. createTime is in seconds; isHealth and isGoOut are 1 (yes) or 0 (no);
 * days (reports so far), healthCode and routeCode (image URLs) come with today's detail.
 */
data class TiWenDetailDetail(
    val createTime: Long? = null,
    val morning: String? = null,
    val afternoon: String? = null,
    val evening: String? = null,
    val isHealth: Int? = null,
    val isGoOut: Int? = null,
    val days: Int? = null,
    val healthCode: String? = null,
    val routeCode: String? = null
)

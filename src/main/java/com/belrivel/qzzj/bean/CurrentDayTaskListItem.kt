package com.belrivel.qzzj.bean

/**
 * One of today's tasks (id opens its detail): isEnd 1 when it is overdue; taskType picks the row colour.
 */
data class CurrentDayTaskListItem(
    val id: Int = 0,
    val title: String? = null,
    val isEnd: Int = 0,
    val taskType: Int = 0
)

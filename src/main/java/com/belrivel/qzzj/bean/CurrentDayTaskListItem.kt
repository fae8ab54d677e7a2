package com.belrivel.qzzj.bean

/**
 * One of today's tasks: isEnd 1 when it is overdue; taskType picks the row colour.
 */
data class CurrentDayTaskListItem(
    val title: String? = null,
    val isEnd: Int = 0,
    val taskType: Int = 0
)

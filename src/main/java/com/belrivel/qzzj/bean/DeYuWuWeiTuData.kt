package com.belrivel.qzzj.bean

/**
 * The five-axis moral-education graph: the school's score and maximum per axis, and the student's
 * score and the axis title.
 */
data class DeYuWuWeiTuData(val school: List<School>? = null, val user: List<User>? = null) {

    data class School(val score: Float? = null, val maxScore: Float? = null)

    data class User(val score: Float? = null, val title: String? = null)
}

package com.belrivel.qzzj.bean

import cc.runa.rsupport.network.BaseResult

/**
 * Kotlin vals: the list screen smart-casts data.scoreList after a null check.
 */
class StudentMoralEducationListResponseBean(val data: Data? = null) : BaseResult() {

    class Data(val user: StudentUser? = null, val scoreList: List<ScoreListItem>? = null)
}

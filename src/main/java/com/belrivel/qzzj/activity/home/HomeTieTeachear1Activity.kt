/*
 * Shows the scores for one class exam as plain text. Three intent extras are sent through
 * tokenParam to getTeacherAllExamList. Each returned student becomes one line with username and
 * score, and the title comes from the title extra.
 */
package com.belrivel.qzzj.activity.home

import android.view.View

import cc.runa.rsupport.base.activity.BaseRxActivity
import cc.runa.rsupport.frame.BasePresenter
import cc.runa.rsupport.frame.BaseView

import com.belrivel.qzzj.databinding.ActivitySimplePageBinding
import com.belrivel.qzzj.net.netNew.RetrofitUtils
import com.belrivel.qzzj.util.onReply
import com.belrivel.qzzj.util.tokenParam

/**
 * 群班考成绩（extras classid、title、teamexamid、teamid，score/teacher_all_exam_student_list）：各学生总分，高分在前
 */
class HomeTieTeachear1Activity : BaseRxActivity<BasePresenter<BaseView>>() {

    private lateinit var binding: ActivitySimplePageBinding

    override fun bindLayoutView(): View = ActivitySimplePageBinding.inflate(mInflater).also { binding = it }.root

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initResView() {
        binding.toolbar.tvTitle.text = intent.getStringExtra("title")
        binding.toolbar.back.setOnClickListener { finish() }
        // The extras are renamed for the request: classid becomes class_id, teamexamid becomes
        // team_exam_id and teamid becomes team_id. A missing extra gives null here.
        val params = tokenParam("class_id" to intent.getStringExtra("classid"),
            "team_exam_id" to intent.getStringExtra("teamexamid"), "team_id" to intent.getStringExtra("teamid"))
        // Lines keep the order of the reply; for example, two students become "A  90\nB  85". A
        // null data list shows the reply message instead.
        RetrofitUtils.getInstance().getservice().getTeacherAllExamList(params).onReply { r ->
            binding.tvContent.text = r.data?.joinToString("\n") { "${it.username}  ${it.score}" } ?: r.msg
        }
    }
}

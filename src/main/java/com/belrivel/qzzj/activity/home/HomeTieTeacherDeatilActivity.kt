/*
 * Shows one subject's exam scores as plain text. The id and subId extras go through tokenParam to
 * getStudentExamSubList, and each returned student becomes a line with username and score.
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
 * 单科考试成绩（extras id、name、subId、subName，Score/subject_exam_student_list）：各学生成绩，高分在前
 */
class HomeTieTeacherDeatilActivity : BaseRxActivity<BasePresenter<BaseView>>() {

    private lateinit var binding: ActivitySimplePageBinding

    override fun bindLayoutView(): View = ActivitySimplePageBinding.inflate(mInflater).also { binding = it }.root

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initResView() {
        // The title joins name and subName with a space. A missing extra appears as the text
        // "null", because that is how a Kotlin string template prints null.
        binding.toolbar.tvTitle.text = "${intent.getStringExtra("name")} ${intent.getStringExtra("subName")}"
        binding.toolbar.back.setOnClickListener { finish() }
        // subId is sent as subject_id, and id keeps its own key.
        val params = tokenParam("id" to intent.getStringExtra("id"), "subject_id" to intent.getStringExtra("subId"))
        // A null data list shows the reply message. Otherwise the lines keep the order of the
        // reply.
        RetrofitUtils.getInstance().getservice().getStudentExamSubList(params).onReply { r ->
            binding.tvContent.text = r.data?.joinToString("\n") { "${it.username}  ${it.score}" } ?: r.msg
        }
    }
}

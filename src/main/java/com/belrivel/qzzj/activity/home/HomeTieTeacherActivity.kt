/*
 * Teacher exam list screen. It attaches a ScoreTeacherAdapter with an empty list, requests page 1
 * through getTeacherExamList, and appends the returned list to the adapter.
 */
package com.belrivel.qzzj.activity.home

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.runa.rsupport.base.activity.BaseRxActivity
import cc.runa.rsupport.frame.BasePresenter
import cc.runa.rsupport.frame.BaseView

import com.belrivel.qzzj.R
import com.belrivel.qzzj.adapter.ScoreTeacherAdapter
import com.belrivel.qzzj.bean.TeacherExamListBean
import com.belrivel.qzzj.net.netNew.RetrofitUtils
import com.belrivel.qzzj.util.onReply
import com.belrivel.qzzj.util.tokenParam

/**
 * 考试成绩（教师，Score/teacher_exam_list）：所教班级的考试，点开看各学生成绩；首页菜单按类名打开
 */
class HomeTieTeacherActivity : BaseRxActivity<BasePresenter<BaseView>>() {

    override fun bindLayoutView(): View = layoutInflater.inflate(R.layout.activity_home_message, null)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initResView() {
        findViewById<TextView>(R.id.tv_title).text = "考试成绩"
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        // Starts with an empty ArrayList so that addData has a list to append to.
        val adapter = ScoreTeacherAdapter(this, ArrayList<TeacherExamListBean.DataBean.ListBean>(), 0)
        findViewById<RecyclerView>(R.id.rv_message).adapter = adapter
        // Only page 1 is loaded. If data or list is null, nothing is added and the list stays
        // empty.
        RetrofitUtils.getInstance().getservice().getTeacherExamList(tokenParam("page" to 1))
            .onReply { r -> r.data?.list?.let { adapter.addData(it) } }
    }
}

/*
 * Shows one submission as plain text. The id extra goes through tokenParam to SchoolDetail, and
 * the reply's title, time and content are written into a single TextView.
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
 * 征稿详情（extra id，Draft/draft_show）：标题、时间、内容
 */
class HomeSchoolDetailTwoActivity : BaseRxActivity<BasePresenter<BaseView>>() {

    private lateinit var binding: ActivitySimplePageBinding

    /**
     * The lateinit binding is assigned here and read in initResView, so that method relies on this
     * one having run first.
     */
    override fun bindLayoutView(): View = ActivitySimplePageBinding.inflate(mInflater).also { binding = it }.root

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initResView() {
        binding.toolbar.tvTitle.text = "征稿详情"
        binding.toolbar.back.setOnClickListener { finish() }
        // When data is null, the reply message is shown instead. For example, title A, time T and
        // content C become "A\nT\n\nC", with a blank line before the content.
        RetrofitUtils.getInstance().getservice().SchoolDetail(tokenParam("id" to intent.getStringExtra("id")))
            .onReply { r -> binding.tvContent.text = r.data?.run { "$title\n$create_time\n\n$content" } ?: r.msg }
    }
}

/*
 * Campus-submission list screen. It reuses the notice list layout, requests page 1 through
 * tokenParam and SchoolList, and hands the reply's draft_list to HomeSchoolAdapter.
 */
package com.belrivel.qzzj.activity.home

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.runa.rsupport.base.activity.BaseRxActivity
import cc.runa.rsupport.frame.BasePresenter
import cc.runa.rsupport.frame.BaseView

import com.belrivel.qzzj.R
import com.belrivel.qzzj.adapter.HomeSchoolAdapter
import com.belrivel.qzzj.net.netNew.RetrofitUtils
import com.belrivel.qzzj.util.onReply
import com.belrivel.qzzj.util.tokenParam

/**
 * 校园征稿（Draft/index）：已录用的稿件，点开看稿件网页；首页菜单按类名打开
 */
class HomeSchoolActivity : BaseRxActivity<BasePresenter<BaseView>>() {

    /**
     * Uses the same layout as the notice list, which provides tv_title, back and rv_message.
     */
    override fun bindLayoutView(): View = layoutInflater.inflate(R.layout.activity_home_message, null)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initResView() {
        findViewById<TextView>(R.id.tv_title).text = "校园征稿"
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        // The adapter is created with null data and attached before the request. Rows appear only
        // when onReply passes draft_list to setData, and a reply with null data passes null.
        val adapter = HomeSchoolAdapter(this, null)
        findViewById<RecyclerView>(R.id.rv_message).adapter = adapter
        RetrofitUtils.getInstance().getservice().SchoolList(tokenParam("page" to 1))
            .onReply { adapter.setData(it.data?.draft_list) }
    }
}

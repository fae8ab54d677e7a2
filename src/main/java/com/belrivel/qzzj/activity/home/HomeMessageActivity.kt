/*
 * Notice list screen that fetches one page of notices and opens each in BaseWebActivity. It builds
 * the request itself: token and page go into a map, the map is serialized to JSON with GsonUtil,
 * the JSON is encrypted with AesUtils.encryptECB, and the result is sent as the single param
 * field. The reply fills the adapter held in a field, and an empty result switches the list to the
 * empty layout.
 */
package com.belrivel.qzzj.activity.home

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.runa.rsupport.base.activity.BaseRxActivity
import cc.runa.rsupport.frame.BasePresenter
import cc.runa.rsupport.frame.BaseView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrivel.qzzj.R
import com.belrivel.qzzj.base.BaseWebActivity
import com.belrivel.qzzj.bean.WJListBean
import com.belrivel.qzzj.net.AesUtils
import com.belrivel.qzzj.net.netNew.ResponseSubscriber
import com.belrivel.qzzj.net.netNew.RetrofitUtils
import com.belrivel.qzzj.net.netNew.RxUtils
import com.belrivel.qzzj.util.GsonUtil
import com.belrivel.qzzj.util.SPUtil
import com.belrivel.qzzj.view.GlideUtil

/**
 * 通知公告列表（notice/index），点开看网页详情
 */
class HomeMessageActivity : BaseRxActivity<BasePresenter<BaseView>>() {

    /**
     * Each row binds one WJListBean.Data into item_home_a_news: the picture through GlideUtil,
     * plus the title, intro and creation time.
     */
    private val adapter = object : BaseQuickAdapter<WJListBean.Data, BaseViewHolder>(R.layout.item_home_a_news) {
        override fun convert(holder: BaseViewHolder, item: WJListBean.Data) {
            GlideUtil.loadImage(context, item.picurl, holder.getView<ImageView>(R.id.iv))
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_context, item.intro)
                .setText(R.id.tv_time, item.create_time)
        }
    }

    override fun bindLayoutView(): View = layoutInflater.inflate(R.layout.activity_home_message, null)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initResView() {
        findViewById<TextView>(R.id.tv_title).text = "通知公告"
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv_message).adapter = adapter
        // The tapped row opens a generic web page with type "url" and the item's title and web_url
        // as extras.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            startActivity(Intent(mContext, BaseWebActivity::class.java)
                .putExtra("type", "url").putExtra("title", item.title).putExtra("url", item.web_url))
        }
        val map = HashMap<String, Any>()
        // The token is read from SPUtil when the screen sets up, with an empty default.
        map["token"] = SPUtil.getString(mContext, "token", "")
        map["page"] = 1
        val params = HashMap<String, Any>()
        // The server gets token and page only inside the encrypted JSON, never as separate fields.
        params["param"] = AesUtils.encryptECB(GsonUtil.toJson(map))
        RetrofitUtils.getInstance().getservice().WJList(params)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ResponseSubscriber<WJListBean>() {
                override fun onSuccess(result: WJListBean) {
                    // setList replaces the rows first. The empty check then reads the adapter's
                    // data, so it reflects this reply.
                    adapter.setList(result.data)
                    if (adapter.data.isEmpty()) {
                        adapter.setEmptyView(R.layout.empty_layout)
                    }
                }
            })
    }
}

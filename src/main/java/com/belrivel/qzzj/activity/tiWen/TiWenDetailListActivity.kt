/*
 * Shows a paged list of records fetched through TiWenDetailListPresent, which reports back through
 * onGetTiWenDetailList. The page counter is shared between the request methods and the result
 * handler. Pull-to-refresh resets it to 1. Load-more reuses its current value, which the handler
 * has already advanced past the last page that loaded.
 */
package com.belrivel.qzzj.activity.tiWen

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cc.runa.rsupport.base.activity.BaseRxActivity
import com.gyf.immersionbar.ImmersionBar
import com.belrivel.qzzj.R
import com.belrivel.qzzj.adapter.TiWenDetailAdapter
import com.belrivel.qzzj.bean.TiWenDetailListBean
import com.belrivel.qzzj.contract.TiWenDetailListView
import com.belrivel.qzzj.databinding.ActivityTiWenDetailListBinding
import com.belrivel.qzzj.present.TiWenDetailListPresent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class TiWenDetailListActivity : BaseRxActivity<TiWenDetailListPresent>(), TiWenDetailListView {

    /**
     * Next page to request. It starts at 1, is reset to 1 by refreshData, and is incremented only
     * after a page arrives with at least one item.
     */
    private var page = 1
    private val adapter by lazy {
        TiWenDetailAdapter()
    }

    /**
     * Inflated on first access; bindLayoutView touches it first and hands its root to the base
     * class as the content view.
     */
    private val mBinding by lazy { ActivityTiWenDetailListBinding.inflate(LayoutInflater.from(mContext)) }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, TiWenDetailListActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun bindLayoutView(): View {
        // The status bar is made transparent with dark icons before the layout is returned.
        ImmersionBar.with(this)
            .reset()
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        return mBinding.root
    }


    override fun initResView() {
        mBinding.toolbarTitle.findViewById<TextView>(R.id.tv_title).text = "体温记录"
        mBinding.rvContent.adapter = adapter
        // Refresh restarts from page 1. Load-more requests the current page value unchanged,
        // because onGetTiWenDetailList already incremented it after the previous page arrived.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData()
            }
        })
        // Initial load of page 1.
        requestData()
    }

    private fun requestData() {
        mPresenter.getTiWenDetailList(page)
    }

    fun refreshData() {
        page = 1
        requestData()
    }

    override fun createPresenter(): TiWenDetailListPresent {
        return TiWenDetailListPresent()
    }

    override fun onGetTiWenDetailList(result: TiWenDetailListBean?) {
        // A null result, null data, null list or empty list all count as "no more data". For
        // example, if page 3 comes back empty, load-more finishes with no more data and page stays
        // 3.
        if (result?.data?.list == null || result.data.list.isEmpty()) {
            if (page == 1) {
                mBinding.refreshLayout.finishRefreshWithNoMoreData()
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            mBinding.refreshLayout.setNoMoreData(true)
        } else {
            if (page == 1) {
                // On page 1 the old rows are cleared before the new ones are added, so a refresh
                // replaces the list instead of appending to it.
                adapter.setList(null)
                mBinding.refreshLayout.finishRefresh()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            adapter.addData(result.data.list)
            // Example: after page 1 loads, page becomes 2, so the next load-more asks for page 2.
            page++
        }
        // The empty layout is registered after every response, whether or not it carried data.
        adapter.setEmptyView(R.layout.empty_layout)

    }
}

/*
 * Builds a simple toolbar-only screen: it sets a transparent status bar with dark icons, sets a
 * fixed title, and closes on back; it needs no presenter.
 */
package com.belrivel.qzzj.activity.mine

import android.view.LayoutInflater
import android.view.View
import cc.runa.rsupport.base.activity.BaseRxActivity
import cc.runa.rsupport.frame.BasePresenter
import cc.runa.rsupport.frame.BaseView
import com.gyf.immersionbar.ImmersionBar
import com.belrivel.qzzj.databinding.ActivityMarketBinding

class MarketActivity : BaseRxActivity<BasePresenter<BaseView>>() {
    /**
     * One lazily created binding is shared by bindLayoutView and initResView.
     */
    private val mBinding by lazy {
        ActivityMarketBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun bindLayoutView(): View {
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).init()

        return mBinding.root
    }

    override fun initResView() {
        mBinding.toolbar.tvTitle.text = "跳蚤市场"
        // Back only finishes this activity; no result is returned.
        mBinding.toolbar.back.setOnClickListener { finish() }
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null
}

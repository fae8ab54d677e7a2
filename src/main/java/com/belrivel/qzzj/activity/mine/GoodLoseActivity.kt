/*
 * Shows a static screen with a transparent status bar, dark status-bar icons and a toolbar whose
 * back button closes the activity; it has no presenter.
 */
package com.belrivel.qzzj.activity.mine

import android.view.LayoutInflater
import android.view.View
import cc.runa.rsupport.base.activity.BaseRxActivity
import cc.runa.rsupport.frame.BasePresenter
import cc.runa.rsupport.frame.BaseView
import com.gyf.immersionbar.ImmersionBar
import com.belrivel.qzzj.databinding.ActivityGoodLoseBinding

class GoodLoseActivity : BaseRxActivity<BasePresenter<BaseView>>() {

    /**
     * Inflated lazily on first access, so bindLayoutView and initResView work on the same binding
     * instance.
     */
    private val mBinding by lazy {
        ActivityGoodLoseBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun bindLayoutView(): View {
        // reset() drops earlier ImmersionBar settings before the transparent, dark-font status bar
        // is applied.
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).init()
        return mBinding.root
    }

    override fun initResView() {
        mBinding.toolbar.tvTitle.text = "失物招领"
        mBinding.toolbar.back.setOnClickListener { finish() }
    }

    /**
     * Returning null means this screen runs without any presenter.
     */
    override fun createPresenter(): BasePresenter<BaseView>? = null
}

/*
 * Fills the start layout with a fixed banner image, title and tagline. Its login button opens
 * LoginActivity, and its register button opens ChooseIdentityActivity so that an identity is
 * picked before the registration form.
 */
package com.belrivel.qzzj.activity.login

import android.content.Intent
import android.view.View

import cc.runa.rsupport.base.activity.BaseRxActivity
import cc.runa.rsupport.frame.BasePresenter
import cc.runa.rsupport.frame.BaseView

import com.belrivel.qzzj.R
import com.belrivel.qzzj.databinding.ActivityStartBinding

/**
 * 引导页：去登录或去注册
 */
class GuideActivity : BaseRxActivity<BasePresenter<BaseView>>() {

    private val binding by lazy { ActivityStartBinding.inflate(layoutInflater) }

    override fun bindLayoutView(): View = binding.root

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initResView() {
        binding.ivGuide.setImageResource(R.mipmap.icon_banner_ph)
        binding.tvGuideTitle.text = "智慧校园"
        binding.tvGuideText.text = "请假、考勤、宿舍评比、德育积分，尽在掌握"
        // Neither button finishes this screen, so back from either target returns here.
        binding.tvLogin.setOnClickListener { startActivity(Intent(this, LoginActivity::class.java)) }
        binding.tvRegiste.setOnClickListener { startActivity(Intent(this, ChooseIdentityActivity::class.java)) }
    }
}

/*
 * One selected identity code is kept in a field. Every tap on an option row goes through choose,
 * which stores the code and redraws all three indicator images so that exactly one shows as
 * selected. The next button reads that field when it is pressed.
 */
package com.belrivel.qzzj.activity.login

import android.content.Intent
import android.view.View

import cc.runa.rsupport.base.activity.BaseRxActivity
import cc.runa.rsupport.frame.BasePresenter
import cc.runa.rsupport.frame.BaseView

import com.belrivel.qzzj.R
import com.belrivel.qzzj.activity.registe.RegisterActivity
import com.belrivel.qzzj.databinding.ActivityChooseIdentityBinding

/**
 * 注册前选择身份：学生 "0"、教师 "1" 进注册页（extra identity）；家长注册暂未开放
 */
class ChooseIdentityActivity : BaseRxActivity<BasePresenter<BaseView>>() {

    private val binding by lazy { ActivityChooseIdentityBinding.inflate(layoutInflater) }
    /**
     * Starts as "0"; initResView calls choose with this value so the indicators match before any
     * tap.
     */
    private var identity = "0"

    override fun bindLayoutView(): View = binding.root

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initResView() {
        binding.toolbar.tvTitle.text = "选择身份"
        binding.toolbar.back.setOnClickListener { finish() }
        binding.top2.setOnClickListener { choose("0") }
        binding.top3.setOnClickListener { choose("1") }
        binding.top5.setOnClickListener { choose("2") }
        binding.tvNext.setOnClickListener {
            // "2" can still be selected and highlighted, but it never leads on; only "0" and "1"
            // reach RegisterActivity as the identity extra.
            if (identity == "2") {
                showToast("暂未开放")
            } else {
                startActivity(Intent(this, RegisterActivity::class.java).putExtra("identity", identity))
            }
        }
        choose(identity)
    }

    private fun choose(identity: String) {
        this.identity = identity
        binding.ivStudent.setImageResource(if (identity == "0") R.mipmap.ic_within_range else R.mipmap.icon_choose_no_y)
        binding.ivTeacher.setImageResource(if (identity == "1") R.mipmap.ic_within_range else R.mipmap.icon_choose_no_y)
        binding.ivPatriarch.setImageResource(if (identity == "2") R.mipmap.ic_within_range else R.mipmap.icon_choose_no_y)
    }
}

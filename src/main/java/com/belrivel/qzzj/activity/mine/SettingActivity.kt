/*
 * Each row except the clipboard row is a ClickItemBinding set up through item, which gives it a
 * label and either an action or a not-open toast. The clipboard row is wired separately: it flips
 * the boolean copyborad in SPStaticUtils and redraws its status text through showCopyboard, and
 * both treat a missing key as enabled. Web rows pass a type, a title and a URL read from SPUtil to
 * BaseWebActivity. Logout ends the chat session, removes the token and restarts the task at
 * LoginActivity.
 */
package com.belrivel.qzzj.activity.mine

import android.content.Intent
import android.view.View

import cc.runa.rsupport.base.activity.BaseRxActivity
import cc.runa.rsupport.frame.BasePresenter
import cc.runa.rsupport.frame.BaseView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.hyphenate.chat.EMClient
import com.belrivel.qzzj.activity.login.LoginActivity
import com.belrivel.qzzj.activity.login.PerfectInformationActivity
import com.belrivel.qzzj.base.BaseWebActivity
import com.belrivel.qzzj.databinding.ActivitySettingBinding
import com.belrivel.qzzj.databinding.ClickItemBinding
import com.belrivel.qzzj.util.SPUtil

/**
 * 设置：完善信息、剪切板加群开关（copyborad）、隐私政策、关于我们、退出登录；其余项暂未开放
 */
class SettingActivity : BaseRxActivity<BasePresenter<BaseView>>() {

    private val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }

    override fun bindLayoutView(): View = binding.root

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initResView() {
        binding.toolbar.tvTitle.text = "设置"
        binding.toolbar.back.setOnClickListener { finish() }
        item(binding.info, "个人信息", null)
        item(binding.addInfo, "完善信息") { startActivity(Intent(this, PerfectInformationActivity::class.java)) }
        item(binding.changePwd, "修改密码", null)
        item(binding.bindWx, "绑定微信", null)
        item(binding.messageAccept, "消息通知", null)
        binding.push.tvItemName.text = "识别剪切板中的加群邀请"
        showCopyboard()
        binding.push.root.setOnClickListener {
            // Both reads default to true, so a key that was never written shows as enabled and the
            // first tap turns it off.
            SPStaticUtils.put("copyborad", !SPStaticUtils.getBoolean("copyborad", true))
            showCopyboard()
        }
        item(binding.releas, "我的发布", null)
        item(binding.fkyj, "意见反馈", null)
        item(binding.fkyh, "反馈回复", null)
        // ysUrl is the key SplashActivity rewrites on each launch.
        item(binding.yisi, "隐私政策") { web("ys", "隐私政策", SPUtil.getString(this, "ysUrl", "")) }
        item(binding.about, "关于我们") { web("url", "关于我们", SPUtil.getString(this, "about_url", "")) }
        // The version row has no action, so tapping it also shows the not-open toast; a null
        // version name leaves just the label.
        item(binding.version, "当前版本 " + (AppUtils.getAppVersionName() ?: ""), null)
        item(binding.cleanAccount, "注销账号", null)
        item(binding.exit, "退出登录") {
            // The true argument is the SDK's unbind-token flag for this logout.
            EMClient.getInstance().logout(true)
            // Only token is removed; with it gone, SplashActivity routes to GuideActivity on the
            // next launch, while the other stored keys stay.
            SPUtil.remove(this, "token")
            startActivity(Intent(this, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    /**
     * onClick 为空的项提示“暂未开放”
     */
    private fun item(item: ClickItemBinding, name: String, onClick: (() -> Unit)?) {
        item.tvItemName.text = name
        // A null onClick means the row is not open yet, so each tap shows either the toast or the
        // action, never both.
        item.root.setOnClickListener { if (onClick == null) showToast("暂未开放") else onClick() }
    }

    private fun showCopyboard() {
        binding.push.tvItemContext.text = if (SPStaticUtils.getBoolean("copyborad", true)) "已开启" else "已关闭"
    }

    /**
     * type tells BaseWebActivity how to treat the page; title and url go in as plain extras.
     */
    private fun web(type: String, title: String, url: String) {
        startActivity(Intent(this, BaseWebActivity::class.java)
            .putExtra("type", type).putExtra("title", title).putExtra("url", url))
    }
}

/*
 * Checks both fields, encodes the credentials as JSON encrypted with AesUtils.encryptECB under the
 * single key param, and picks the teacher or student login endpoint from the radio button. Both
 * replies are handled as LoginTeacherBean. On a 200 reply with data, the session values are
 * written to SPUtil before loginChat and openMain run, because openMain reads the token back from
 * SPUtil. Chat login does not gate navigation: openMain clears the task and opens MainActivity as
 * soon as the user-info request succeeds.
 */
package com.belrivel.qzzj.activity.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton

import cc.runa.rsupport.base.activity.BaseRxActivity
import cc.runa.rsupport.frame.BasePresenter
import cc.runa.rsupport.frame.BaseView

import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.belrivel.qzzj.R
import com.belrivel.qzzj.activity.MainActivity
import com.belrivel.qzzj.bean.LoginTeacherBean
import com.belrivel.qzzj.bean.UserInfoBean
import com.belrivel.qzzj.net.AesUtils
import com.belrivel.qzzj.net.netNew.ResponseSubscriber
import com.belrivel.qzzj.net.netNew.RetrofitUtils
import com.belrivel.qzzj.net.netNew.RxUtils
import com.belrivel.qzzj.util.GsonUtil
import com.belrivel.qzzj.util.SPUtil

/**
 * 登录：学生或教师用手机号和密码登录，保存 token、环信账号和用户 id，登录环信，取用户信息后进首页
 */
class LoginActivity : BaseRxActivity<BasePresenter<BaseView>>() {

    override fun bindLayoutView(): View = layoutInflater.inflate(R.layout.activity_login, null)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initResView() {
        findViewById<View>(R.id.tv_login).setOnClickListener { login() }
        findViewById<View>(R.id.tv_register).setOnClickListener {
            startActivity(Intent(this, ChooseIdentityActivity::class.java))
        }
    }

    private fun login() {
        // Both fields are trimmed, so input that is only whitespace counts as empty.
        val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        val password = findViewById<EditText>(R.id.et_password).text.toString().trim()
        if (phone.isEmpty()) {
            showToast("请输入手机号")
            return
        }
        if (password.isEmpty()) {
            showToast("请输入密码")
            return
        }
        val map = HashMap<String, Any>()
        map["mobile"] = phone
        map["password"] = password
        val params = HashMap<String, Any>()
        params["param"] = AesUtils.encryptECB(GsonUtil.toJson(map))
        val service = RetrofitUtils.getInstance().getservice()
        // The radio button is read at submit time; unless the teacher option is checked, the
        // student endpoint is used.
        val request = if (findViewById<RadioButton>(R.id.rb_teacher).isChecked) {
            service.loginTeacher(params)
        } else {
            // Mapping each reply to itself retypes the student stream so both branches share one
            // subscriber; this compiles only if the student reply type is a LoginTeacherBean.
            service.loginStudent(params).map<LoginTeacherBean> { it }
        }
        request.compose(RxUtils.applySchedulers())
            .subscribe(object : ResponseSubscriber<LoginTeacherBean>() {
                override fun onSuccess(result: LoginTeacherBean) {
                    val data = result.data
                    // A 200 code with null data is also treated as a failure and shows msg.
                    if (result.code != 200 || data == null) {
                        showToast(result.msg)
                        return
                    }
                    // openMain and SplashActivity both read this token key; once it is written,
                    // later launches skip the guide and go straight to MainActivity.
                    SPUtil.putString(mContext, "token", data.user_token)
                    SPUtil.putString(mContext, "hx_uuid", data.uuid)
                    SPUtil.putString(mContext, "hx_uuid_password", data.uuid_password)
                    SPUtil.putString(mContext, "mineId", data.user_id.toString())
                    // 同意协议后登录，首页据此初始化环信
                    SPUtil.putString(mContext, "popUp", "1")
                    // openMain starts right after this call without waiting for the chat callback.
                    loginChat(data.uuid, data.uuid_password)
                    openMain()
                }
            })
    }

    /**
     * 进首页前取用户信息：进阶页建页签时读 guide_open、is_hide，各页按 userType 分角色
     */
    private fun openMain() {
        // The token is taken from SPUtil, not from the login reply, so the writes in onSuccess
        // must run first.
        val map = HashMap<String, Any>()
        map["token"] = SPUtil.getString(mContext, "token", "")
        val params = HashMap<String, Any>()
        params["param"] = AesUtils.encryptECB(GsonUtil.toJson(map))
        RetrofitUtils.getInstance().getservice().getUserInfo(params)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ResponseSubscriber<UserInfoBean>() {
                override fun onSuccess(result: UserInfoBean) {
                    // If user_show is missing, the three keys keep whatever values they held
                    // before, and MainActivity still opens.
                    result.data?.user_show?.let {
                        SPUtil.putInt(mContext, "userType", it.type)
                        SPUtil.putInt(mContext, "guide_open", it.guide_open)
                        SPUtil.putInt(mContext, "is_hide", it.is_hide)
                    }
                    // NEW_TASK with CLEAR_TASK removes every activity in the task, including
                    // GuideActivity when it led here, so back cannot return to the login flow.
                    startActivity(Intent(mContext, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                }
            })
    }

    /**
     * 登录环信：首页只在被挤下线（206）时重新登录，正常登录在这里
     */
    private fun loginChat(uuid: String?, password: String?) {
        EMClient.getInstance().login(uuid, password, object : EMCallBack {
            override fun onSuccess() {
                // The stored groups and conversations are loaded only after the chat login
                // succeeds.
                EMClient.getInstance().groupManager().loadAllGroups()
                EMClient.getInstance().chatManager().loadAllConversations()
            }

            override fun onError(code: Int, error: String?) {
            }
        })
    }
}

/*
 * Reads the four text fields listed in fields, requires each to be non-empty after trimming, then
 * adds the token stored by LoginActivity. The map is encoded as JSON, encrypted with
 * AesUtils.encryptECB under param, and posted to perfectUserInfo. The server message is toasted
 * for every reply; only a 200 code posts the finish_msg event and closes the screen, so any other
 * code leaves the typed values in place for correction.
 */
package com.belrivel.qzzj.activity.login

import android.view.View
import android.widget.EditText
import android.widget.TextView

import cc.runa.rsupport.base.activity.BaseRxActivity
import cc.runa.rsupport.bean.DefaultEvent
import cc.runa.rsupport.frame.BasePresenter
import cc.runa.rsupport.frame.BaseView
import cc.runa.rsupport.utils.EventBusUtils

import com.belrivel.qzzj.R
import com.belrivel.qzzj.bean.PerfectUserInfoBean
import com.belrivel.qzzj.net.AesUtils
import com.belrivel.qzzj.net.netNew.ResponseSubscriber
import com.belrivel.qzzj.net.netNew.RetrofitUtils
import com.belrivel.qzzj.net.netNew.RxUtils
import com.belrivel.qzzj.util.GsonUtil
import com.belrivel.qzzj.util.SPUtil

/**
 * 完善信息：真实姓名、学号、紧急联系人；提交成功后通知首页（finish_msg）收起提示条
 */
class PerfectInformationActivity : BaseRxActivity<BasePresenter<BaseView>>() {

    /**
     * Pairs each request key with the EditText holding its value; mapOf keeps this order, so the
     * first empty field in this order stops the loop.
     */
    private val fields = mapOf(
        "truename" to R.id.et_truename,
        "st_number" to R.id.et_st_number,
        "sos_contact" to R.id.et_sos_contact,
        "sos_mobile" to R.id.et_sos_mobile
    )

    override fun bindLayoutView(): View = layoutInflater.inflate(R.layout.activity_perfect_information, null)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initResView() {
        findViewById<TextView>(R.id.tv_title).text = "完善信息"
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_submit).setOnClickListener { submit() }
    }

    private fun submit() {
        val map = HashMap<String, Any>()
        for ((key, id) in fields) {
            val value = findViewById<EditText>(id).text.toString().trim()
            // A single generic message is shown for whichever field is empty, and nothing is sent
            // unless all four are filled.
            if (value.isEmpty()) {
                showToast("请填写完整信息")
                return
            }
            map[key] = value
        }
        map["token"] = SPUtil.getString(mContext, "token", "")
        val params = HashMap<String, Any>()
        params["param"] = AesUtils.encryptECB(GsonUtil.toJson(map))
        RetrofitUtils.getInstance().getservice().perfectUserInfo(params)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ResponseSubscriber<PerfectUserInfoBean>() {
                override fun onSuccess(result: PerfectUserInfoBean) {
                    showToast(result.msg)
                    if (result.code == 200) {
                        // The event is posted before finish, and only for a 200 reply.
                        EventBusUtils.sendEvent(DefaultEvent("finish_msg"))
                        finish()
                    }
                }
            })
    }
}

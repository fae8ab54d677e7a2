package com.belrivel.qzzj.util

import android.content.Context

import com.belrivel.qzzj.net.AesUtils
import com.belrivel.qzzj.net.netNew.ResponseSubscriber
import com.belrivel.qzzj.net.netNew.RxUtils

import io.reactivex.Observable

/** A request's form, as the screens build it: the token and the fields, encrypted under "param". */
fun tokenParam(context: Context, vararg fields: Pair<String, Any?>): HashMap<String, Any> =
    hashMapOf("param" to AesUtils.encryptECB(GsonUtil.toJson(mapOf("token" to SPUtil.getString(context, "token", "")) + fields)))

/** Runs the request off the main thread and hands the reply to onSuccess on it. */
fun <T : Any> Observable<T>.onReply(onSuccess: (T) -> Unit) {
    compose(RxUtils.applySchedulers()).subscribe(object : ResponseSubscriber<T>() {
        override fun onSuccess(result: T) = onSuccess(result)
    })
}

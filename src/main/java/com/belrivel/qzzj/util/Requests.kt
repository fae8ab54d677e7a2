package com.belrivel.qzzj.util

import com.belrivel.qzzj.net.netNew.ResponseSubscriber
import com.belrivel.qzzj.net.netNew.RxUtils
import com.belrivel.qzzj.present.Requests

import io.reactivex.Observable

/** A request's form, as the screens build it: the token and the fields, encrypted under "param". */
fun tokenParam(vararg fields: Pair<String, Any?>): HashMap<String, Any> = Requests.param(hashMapOf(*fields))

/** Runs the request off the main thread and hands the reply to onSuccess on it. */
fun <T : Any> Observable<T>.onReply(onSuccess: (T) -> Unit) {
    compose(RxUtils.applySchedulers()).subscribe(object : ResponseSubscriber<T>() {
        override fun onSuccess(result: T) = onSuccess(result)
    })
}

package com.belrivel.qzzj.bean

import cc.runa.rsupport.network.BaseResult

/**
 * Kotlin vals: the list screen smart-casts data.list after a null check.
 */
class TiWenDetailListBean(val data: Data? = null) : BaseResult() {

    class Data(val list: List<TiWenDetailDetail>? = null)
}

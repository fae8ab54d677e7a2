package com.belrivel.qzzj.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.runa.rsupport.base.fragment.BaseFragment

import com.belrivel.qzzj.R

/**
 * “发现”页（底部第三个页签），暂无内容
 */
class FaXianFragment : BaseFragment<Any>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fa_xian, container, false)
}

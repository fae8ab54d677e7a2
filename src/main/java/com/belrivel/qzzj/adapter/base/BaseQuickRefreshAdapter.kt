package com.belrivel.qzzj.adapter.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A BRVAH list adapter for lists that page with pull-to-refresh and load-more.
 */
abstract class BaseQuickRefreshAdapter<T, VH : BaseViewHolder>(layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId), LoadMoreModule

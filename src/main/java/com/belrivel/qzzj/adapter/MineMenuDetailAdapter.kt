package com.belrivel.qzzj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrivel.qzzj.R
import com.belrivel.qzzj.bean.MenuItem
import com.belrivel.qzzj.view.GlideUtil

/**
 * The entries of one menu section: icon and title. MineMenuTypeAdapter handles the taps.
 */
class MineMenuDetailAdapter : BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_mine_menu_detail) {

    override fun convert(holder: BaseViewHolder, item: MenuItem) {
        holder.setText(R.id.tvMenuTitle, item.title)
        GlideUtil.loadImage(context, item.picurl, holder.getView(R.id.ivMenuIcon))
    }
}

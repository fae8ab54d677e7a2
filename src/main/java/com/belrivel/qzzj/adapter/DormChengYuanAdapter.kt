/*
 * Binds one member row per DormListItem. It shows the username, the title (or "未知" when the title
 * is null), and a leader tag only when isleader equals 1.
 */
package com.belrivel.qzzj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrivel.qzzj.R
import com.belrivel.qzzj.bean.DormListItem

class DormChengYuanAdapter :
    BaseQuickAdapter<DormListItem, BaseViewHolder>(R.layout.item_dorm_cheng_yuan) {

    override fun convert(holder: BaseViewHolder, item: DormListItem) {
        holder.setText(R.id.tv_name, item.username)
            .setText(R.id.tv_class_name, item.title ?: "未知")
            .setVisible(R.id.tv_dorm_manager, item.isleader == 1)
    }
}

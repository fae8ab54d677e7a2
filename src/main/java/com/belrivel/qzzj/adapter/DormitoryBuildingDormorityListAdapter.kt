/*
 * Shows each dormitory of a building floor as one row holding its title.
 */
package com.belrivel.qzzj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrivel.qzzj.R
import com.belrivel.qzzj.bean.FloorDormitoryItem

class DormitoryBuildingDormorityListAdapter :
    BaseQuickAdapter<FloorDormitoryItem, BaseViewHolder>(R.layout.item_building_dormitory) {

    /**
     * Only the item's title is bound per row.
     */
    override fun convert(holder: BaseViewHolder, item: FloorDormitoryItem) {
        holder.setText(R.id.tvTitle, item.title)
    }
}

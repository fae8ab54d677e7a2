/*
 * Shows building names as a single-choice list. The adapter holds one checked position and draws
 * that row selected.
 */
package com.belrivel.qzzj.adapter

import android.widget.FrameLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrivel.qzzj.R
import com.belrivel.qzzj.bean.DormitoryListBeanV2

class DormBuildingAdapter : BaseQuickAdapter<DormitoryListBeanV2.Data.Floor, BaseViewHolder>(R.layout.item_culture_building) {

    /**
     * Starts at 0, so the first building is shown selected before any call to setPositionChecked.
     */
    private var checkPosition = 0

    override fun convert(holder: BaseViewHolder, item: DormitoryListBeanV2.Data.Floor) {
        holder.setText(R.id.tvBuildingName, item.building).apply {
            // Selection is matched against the holder's bound position, not against the item, so
            // it follows the position if the data changes.
            getView<TextView>(R.id.tvBuildingName).isSelected = checkPosition == bindingAdapterPosition
            getView<FrameLayout>(R.id.flContent).isSelected = checkPosition == bindingAdapterPosition
        }
    }

    fun setPositionChecked(position: Int) {
        checkPosition = position
        // Rebinds every row, because both the old and the new checked rows must redraw.
        notifyDataSetChanged()
    }

    fun getPositionChecked(): Int = checkPosition
}

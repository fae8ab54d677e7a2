/*
 * Lists the rules of a score category and shows a check mark on the row whose adapter position
 * equals positionChecked.
 */
package com.belrivel.qzzj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrivel.qzzj.R
import com.belrivel.qzzj.bean.CategoryListItem

/**
 * The rules of a dormitory score category, one of them marked as chosen.
 */
class DormBottomIntergralCompareStandardAdapter :
    BaseQuickAdapter<CategoryListItem, BaseViewHolder>(R.layout.item_dorm_compare_standard) {

    /**
     * Starts at 0, the first row. Setting it redraws every row, so the old mark is cleared and the
     * new one shown.
     */
    var positionChecked = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: CategoryListItem) {
        holder.setText(R.id.tvStandardTitle, item.title)
            .setVisible(R.id.ivChecked, holder.bindingAdapterPosition == positionChecked)
    }
}

/*
 * Shows dormitory score records with load-more support. Each row has a date, a rule name, a score,
 * and a collapsible area holding the result text and a horizontal strip of photos. Each bind
 * resets the row to collapsed, and the arrow opens or closes the result and photos together. One
 * showBtn flag, set through setShowBtn, shows or hides the delete button on every row.
 */
package com.belrivel.qzzj.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrivel.qzzj.R
import com.belrivel.qzzj.bean.DormIntegralDetaiListItem

class DormIntegralDetailAdapter :
    BaseQuickAdapter<DormIntegralDetaiListItem, BaseViewHolder>(R.layout.item_dorm_compare),LoadMoreModule {

    private var showBtn: Boolean = false

    override fun convert(holder: BaseViewHolder, item: DormIntegralDetaiListItem) {
        // Treats accessTime as seconds and multiplies it by 1000 to get millis. A null time
        // becomes 0, which formats as the epoch date.
        holder.setText(R.id.tvTime, TimeUtils.millis2String((item.accessTime?:0L)*1000,"yyyy-MM-dd"))
            .setText(R.id.dormRule, item.className)
            .setText(R.id.dormRuleScore,  item.score)
            .setText(R.id.dormRuleScroeDesc, item.result)
            .setText(R.id.dormRuleScore, item.score)
            .setVisible(R.id.tvBtnDeleteIntegral, showBtn)
        val picShowAdapter = PicShowAdapter()
        // picarr is a comma-separated string, so "a.jpg,b.jpg" gives two pictures. A null or blank
        // value leaves the strip empty.
        if (!item.picarr.isNullOrBlank()) {
            picShowAdapter.setList(item.picarr?.split(","))
        }
        val rvPic = holder.getView<RecyclerView>(R.id.rvPic)
        rvPic.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvPic.adapter = picShowAdapter
        val ivArrow = holder.getView<ImageView>(R.id.ivArrow)
        val dormRuleScroeDesc = holder.getView<TextView>(R.id.dormRuleScroeDesc)
        // Collapsing on each bind stops a recycled holder from showing the previous row's expanded
        // state.
        ivArrow.rotation = 0f
        rvPic.visibility = View.GONE
        dormRuleScroeDesc.visibility = View.GONE
        ivArrow.setOnClickListener {
            // The photo strip's visibility alone records whether the row is open. The arrow is
            // turned 180 degrees while it is open.
            if (rvPic.visibility == View.VISIBLE) {
                ivArrow.rotation = 0f
                rvPic.visibility = View.GONE
                dormRuleScroeDesc.visibility = View.GONE
            } else {
                ivArrow.rotation = 180f
                rvPic.visibility = View.VISIBLE
                dormRuleScroeDesc.visibility = View.VISIBLE
            }
        }
    }

    fun setShowBtn(show: Boolean) {
        this.showBtn = show
        notifyDataSetChanged()
    }
}

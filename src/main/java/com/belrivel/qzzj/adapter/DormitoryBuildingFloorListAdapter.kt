/*
 * Lists the floors of one building. Each row shows a line of bluetooth icons and a five-column
 * grid of its dormitories. Tapping a dormitory opens its detail screen with the room id, the
 * building name given at construction, and this adapter's full floor list.
 */
package com.belrivel.qzzj.adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrivel.qzzj.R
import com.belrivel.qzzj.activity.dormitoryManagement.DormitoryDetailManagerActivity
import com.belrivel.qzzj.bean.FloorlistItem

class DormitoryBuildingFloorListAdapter(private val building: String) :
    BaseQuickAdapter<FloorlistItem, BaseViewHolder>(R.layout.item_building_manager) {

    override fun convert(holder: BaseViewHolder, item: FloorlistItem) {
        holder.setText(R.id.tvTitle, item.floor)
        val linearLayout = holder.getView<LinearLayout>(R.id.layoutContent)
        // Icons are added in code, so clearing first stops a recycled row from piling up icons
        // from earlier binds.
        linearLayout.removeAllViews()
        // 蓝牙图标最多显示 8 个
        val count = if (item.bluetooth < 8) item.bluetooth else 8
        for (i in 0 until count) {
            ImageView(context).apply {
                setPadding(ConvertUtils.dp2px(10f), 0, 0, 0)
                setImageResource(R.mipmap.ic_lan_ya)
                linearLayout.addView(this)
            }
        }
        // A new inner adapter is made on each bind, and its click listener captures the building
        // and this outer adapter.
        val dormitoryBuildingDormorityListAdapter = DormitoryBuildingDormorityListAdapter()
        dormitoryBuildingDormorityListAdapter.setOnItemClickListener { _, _, position ->
            dormitoryBuildingDormorityListAdapter.getItem(position).run {
                // Passes the whole floor list, not just this floor, so the detail screen receives
                // every floor of the building.
                DormitoryDetailManagerActivity.startActivity(
                    dormitoryBuildingDormorityListAdapter.context as Activity,
                    this.id.toString(),
                    building,
                    this@DormitoryBuildingFloorListAdapter.data
                )
            }
        }
        holder.getView<RecyclerView>(R.id.rvContent).run {
            this.layoutManager = GridLayoutManager(this@DormitoryBuildingFloorListAdapter.context, 5)
            dormitoryBuildingDormorityListAdapter.setList(item.dormitoryList)
            this.adapter = dormitoryBuildingDormorityListAdapter
        }
    }
}

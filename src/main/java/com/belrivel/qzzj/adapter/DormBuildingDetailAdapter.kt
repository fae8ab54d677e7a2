/*
 * Lists the floors of a dormitory building, each with a four-column grid of rooms run by a fresh
 * DormBuildingDetailInAdapter. The week id and the two mode flags are held here and copied into
 * each inner adapter when its floor is bound. Changing a flag therefore calls
 * notifyDataSetChanged, which rebinds every floor.
 */
package com.belrivel.qzzj.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrivel.qzzj.R
import com.belrivel.qzzj.activity.integral.DormitoryRateActivity
import com.belrivel.qzzj.bean.DormitoryListBeanV2

class DormBuildingDetailAdapter(private val clickEvent: DormitoryRateActivity.ClickEvent) : BaseQuickAdapter<DormitoryListBeanV2.Data.Dormitory, BaseViewHolder>(R.layout.item_culture_building_dorm) {

    private var weekId = ""
    private var setFlag = false
    private var setCultureDorm = false

    override fun convert(holder: BaseViewHolder, item: DormitoryListBeanV2.Data.Dormitory) {
        holder.setText(R.id.tvFloor, item.floor)
        val rvFloor = holder.getView<RecyclerView>(R.id.rvFloor)
        // A new inner adapter is made on each bind, so flag changes reach the rooms only by
        // rebinding. A room's checked state lives on its item object, so it survives this.
        DormBuildingDetailInAdapter(clickEvent).apply {
            rvFloor.adapter = this
            rvFloor.layoutManager = GridLayoutManager(this@DormBuildingDetailAdapter.context, 4)
            setWeekIdData(weekId, item.dormitoryList)
            settingFlag(setFlag)
            settingCultureDorm(setCultureDorm)
        }
    }

    /**
     * Stores the week id before setList, so the floors that setList binds pass the new id on to
     * their rooms.
     */
    fun setWeekIdData(id: String, data: List<DormitoryListBeanV2.Data.Dormitory>) {
        weekId = id
        setList(data)
    }

    fun settingFlag(flag: Boolean) {
        this.setFlag = flag
        notifyDataSetChanged()
    }

    fun settingCultureDorm(set: Boolean) {
        this.setCultureDorm = set
        notifyDataSetChanged()
    }

    fun getSetFlag() = setFlag
    fun getSetCulture() = setCultureDorm
}

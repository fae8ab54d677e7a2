/*
 * Shows the rooms of one floor as tiles, and the two mode flags decide what a tap does. When
 * either flag is on, a tap toggles the room's isChecked, reports the room through clickEvent and
 * redraws that tile. When both flags are off, a tap opens the room's detail screen for the stored
 * week id. convert picks the tile background from the same flags.
 */
package com.belrivel.qzzj.adapter

import android.app.Activity
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrivel.qzzj.R
import com.belrivel.qzzj.activity.integral.DormDetailActivity
import com.belrivel.qzzj.activity.integral.DormitoryRateActivity
import com.belrivel.qzzj.bean.DormitoryListBeanV2

class DormBuildingDetailInAdapter(private val clickEvent: DormitoryRateActivity.ClickEvent) : BaseQuickAdapter<DormitoryListBeanV2.Data.Dormitory.DormitoryList, BaseViewHolder>(R.layout.item_culture_dorm) {

    private var weekId = ""
    private var setFlag = false
    private var setCultureDorm = false

    fun settingFlag(flag: Boolean) {
        this.setFlag = flag
        notifyDataSetChanged()
    }

    fun settingCultureDorm(set: Boolean) {
        this.setCultureDorm = set
        notifyDataSetChanged()
    }

    init {
        setOnItemClickListener { _, _, position ->
            getItem(position).let {
                if (setFlag || setCultureDorm) {
                    // Flips isChecked on the item itself before onItemClick, so the listener sees
                    // the new value and the choice lasts across rebinds.
                    it.isChecked = !it.isChecked
                    clickEvent.onItemClick(it)
                    notifyItemChanged(position)
                } else {
                    // Casts context to Activity, so this adapter must be shown inside an activity.
                    DormDetailActivity.startActivity(context as Activity, weekId, it.id.toString())
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: DormitoryListBeanV2.Data.Dormitory.DormitoryList) {
        val ivBgCulture = holder.getView<ImageView>(R.id.ivBgCulture)
        if (setFlag || setCultureDorm) {
            if (setFlag) {
                //设置引导状态的颜色
                holder.setImageResource(R.id.ivBgCulture, R.drawable.ic_bg_culture_oringe_selector)
            }
            // If both flags are true, the culture-dorm background wins, because it is set last.
            if (setCultureDorm) {
                //设置文化寝室状态的颜色
                holder.setImageResource(R.id.ivBgCulture, R.drawable.ic_bg_culture_blue_selector)
            }
        } else {
            //默认颜色
            holder.setImageResource(R.id.ivBgCulture, R.drawable.ic_bg_culture_default)
        }
        // The selector backgrounds react to the selected state, so checked rooms show in the
        // current mode's colour.
        ivBgCulture.isSelected = item.isChecked
        holder.setText(R.id.tvDormName, item.title)
        // The culture and star marks show only when is_culture and is_red equal exactly 1. Any
        // other value hides them.
        holder.setGone(R.id.ivCultureFlag, item.is_culture != 1)
        holder.setGone(R.id.ivStar, item.is_red != 1)
        holder.setText(R.id.tvScore, "${item.score}分")
    }

    fun setWeekIdData(id: String, data: List<DormitoryListBeanV2.Data.Dormitory.DormitoryList>?) {
        weekId = id
        setList(data)
    }

    fun getSetFlag() = setFlag

    fun getSetCulture() = setCultureDorm

}

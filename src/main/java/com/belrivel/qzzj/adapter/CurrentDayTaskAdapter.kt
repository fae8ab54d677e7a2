/*
 * Binds each row of a day's task list, styled by the status given at construction rather than by
 * any per-item flag. With status 1, the title is dark and the row background depends on isEnd and
 * taskType. The check button shows unchecked and can be tapped. Any other status greys the row and
 * shows a disabled checked button.
 */
package com.belrivel.qzzj.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrivel.qzzj.R
import com.belrivel.qzzj.adapter.base.BaseQuickRefreshAdapter
import com.belrivel.qzzj.bean.CurrentDayTaskListItem

/**
 * 状态：1待处理，其他为已完成
 */
class CurrentDayTaskAdapter(val status: Int = 1) :
    BaseQuickRefreshAdapter<CurrentDayTaskListItem, BaseViewHolder>(R.layout.item_current_day_task) {

    override fun convert(holder: BaseViewHolder, item: CurrentDayTaskListItem) {
        val ivBtnTask = holder.getView<ImageView>(R.id.ivBtnTask)
        holder.setText(R.id.tvTaskTitle, item.title).apply {
            val layoutContent = getView<LinearLayout>(R.id.layoutContent)
            val tvTaskTitle = getView<TextView>(R.id.tvTaskTitle)
            // One status covers the whole list. Each branch sets the colour, background, image and
            // enabled state, so a recycled holder never keeps an earlier row's look.
            if (status == 1) {
                tvTaskTitle.setTextColor(ContextCompat.getColor(context, R.color.c_text_232427))
                when {
                    // Only isEnd equal to 0 uses the per-type backgrounds. Any other value, such
                    // as 1, gives the red background whatever the taskType.
                    item.isEnd == 0 -> {
                        // taskType 2 and 3 each get their own background, and any other value,
                        // such as 1, falls to the default one.
                        when (item.taskType) {
                            2 -> layoutContent.setBackgroundResource(R.drawable.bg_blue_dbf1ff_10)
                            3 -> layoutContent.setBackgroundResource(R.drawable.bg_cbf6f3_10)
                            else -> layoutContent.setBackgroundResource(R.drawable.bg_ff1e3_10)
                        }
                    }

                    else -> {
                        layoutContent.setBackgroundResource(R.drawable.bg_red_fe2132_10)
                    }
                }
                ivBtnTask.setImageResource(R.mipmap.ic_schedule_un_checked)
                ivBtnTask.isEnabled = true
            } else {
                tvTaskTitle.setTextColor(ContextCompat.getColor(context, R.color.t_color_hint))
                layoutContent.setBackgroundResource(R.drawable.bg_e3_10)
                ivBtnTask.setImageResource(R.mipmap.ic_schedule_checked)
                ivBtnTask.isEnabled = false
            }
        }
    }
}

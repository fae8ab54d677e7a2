/*
 * Both lists are set up the same way through show. Each adapter is built with a status code,
 * status 1 for rv_pending and status 2 for rv_done, and that status is sent with the token to the
 * today-list call. The reply data replaces the adapter's list, and tapping a row opens
 * TaskDetailActivity with the task id as a string and the task's taskType.
 */
package com.belrivel.qzzj.activity.scheduleManagement

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.runa.rsupport.base.activity.BaseRxActivity
import cc.runa.rsupport.frame.BasePresenter
import cc.runa.rsupport.frame.BaseView

import com.belrivel.qzzj.R
import com.belrivel.qzzj.adapter.CurrentDayTaskAdapter
import com.belrivel.qzzj.net.netNew.RetrofitUtils
import com.belrivel.qzzj.util.onReply
import com.belrivel.qzzj.util.tokenParam

/**
 * 今日任务（Task/get_today_list）：待处理和已完成两栏，点任务看详情；首页菜单按类名打开
 */
class CurrentDayTaskActivity : BaseRxActivity<BasePresenter<BaseView>>() {

    override fun bindLayoutView(): View = layoutInflater.inflate(R.layout.activity_current_day_task, null)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initResView() {
        findViewById<TextView>(R.id.tv_title).text = "今日任务"
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        show(R.id.rv_pending, CurrentDayTaskAdapter(1))
        show(R.id.rv_done, CurrentDayTaskAdapter(2))
    }

    private fun show(listId: Int, adapter: CurrentDayTaskAdapter) {
        findViewById<RecyclerView>(listId).adapter = adapter
        // The position is resolved against this list's own adapter, so each list opens its own
        // tasks.
        adapter.setOnItemClickListener { _, _, position ->
            val task = adapter.getItem(position)
            TaskDetailActivity.startActivity(this, task.id.toString(), task.taskType)
        }
        // Each list sends its own request, so the two fill independently and in no fixed order.
        RetrofitUtils.getInstance().getservice().onGetCurrentDayTaskList(tokenParam("status" to adapter.status))
            .onReply { adapter.setList(it.data) }
    }
}

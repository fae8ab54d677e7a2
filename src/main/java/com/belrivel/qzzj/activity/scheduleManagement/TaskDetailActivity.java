/*
 * startActivity puts the id and type extras and adds NEW_TASK, which Android requires when the
 * caller's context is not an activity. initResView sends both values to onGetTaskDetail and shows
 * the reply as a single block of text.
 */
package com.belrivel.qzzj.activity.scheduleManagement;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.bean.SheduleTaskDetailResultBean;
import com.belrivel.qzzj.databinding.ActivitySimplePageBinding;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.Requests;

import java.util.HashMap;

/**
 * 日程任务详情（extra id、type，Task/get_task_detail）：标题、内容、截止时间和状态；
 * 今日任务的条目和极光推送的个人日程通知打开
 */
public class TaskDetailActivity extends BaseRxActivity {

    private ActivitySimplePageBinding binding;

    /**
     * id travels as a string; a caller with a numeric id converts it first, as
     * CurrentDayTaskActivity does.
     */
    public static void startActivity(Context context, String id, int type) {
        context.startActivity(new Intent(context, TaskDetailActivity.class)
                .putExtra("id", id)
                .putExtra("type", type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected View bindLayoutView() {
        binding = ActivitySimplePageBinding.inflate(mInflater);
        return binding.getRoot();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initResView() {
        binding.toolbar.tvTitle.setText("任务详情");
        binding.toolbar.back.setOnClickListener(v -> finish());
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        // An intent without a type extra sends 0.
        map.put("type", getIntent().getIntExtra("type", 0));
        HashMap<String, Object> params = Requests.param(map);
        RetrofitUtils.getInstance().getservice().onGetTaskDetail(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<SheduleTaskDetailResultBean>() {
                    @Override
                    public void onSuccess(SheduleTaskDetailResultBean result) {
                        SheduleTaskDetailResultBean.Data task = result.data;
                        // Null data shows the server message instead. Otherwise four lines are
                        // shown: title, content, deadline and status, where 1 reads as pending and
                        // any other value, such as 2, as done.
                        binding.tvContent.setText(task == null ? result.getMsg() : task.title + "\n" + task.content
                                + "\n截止时间：" + task.end_time + "\n" + (task.status == 1 ? "待处理" : "已完成"));
                    }
                });
    }
}

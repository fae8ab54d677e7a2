/*
 * Shows the students of one class for a given request type, one row per student with a name and a
 * time range. startActivity() passes the class id and the type as extras. initResView() builds the
 * title and the adapter, then sends both values to getStudentList. The callback given to
 * Requests.ifOk loads the returned list and shows the no-data view when it is empty.
 */
package com.belrivel.qzzj.activity.toBeDone;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.bean.StudentListForSchoolBean;
import com.belrivel.qzzj.databinding.BaseTitleBinding;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.present.Requests;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;

/**
 * The roster (人员名单) of a class: its students whose leave (type 0), stay-at-school (1) or
 * leave-school (2) request is approved.
 */
public class StudentListForSchoolActivity extends BaseRxActivity {

    /**
     * pageType travels as an int extra named type and is read back with default 0, so a missing
     * extra asks for leave requests.
     */
    public static void startActivity(Context context, String classId, int pageType) {
        context.startActivity(new Intent(context, StudentListForSchoolActivity.class)
                .putExtra("classId", classId).putExtra("type", pageType));
    }

    /**
     * Kept from bindLayoutView() so initResView() can look up views inside the inflated layout.
     */
    private View root;

    @Override
    protected View bindLayoutView() {
        root = mInflater.inflate(R.layout.activity_student_list_for_school, null);
        return root;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initResView() {
        BaseTitleBinding title = BaseTitleBinding.bind(root.findViewById(R.id.title));
        title.tvTitle.setText("人员名单");
        title.back.setOnClickListener(v -> finish());
        BaseQuickAdapter<StudentListForSchoolBean.Data, BaseViewHolder> adapter =
                new BaseQuickAdapter<StudentListForSchoolBean.Data, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                    @Override
                    protected void convert(BaseViewHolder holder, StudentListForSchoolBean.Data item) {
                        // The name goes on the first line and the joined times on the second, e.g.
                        // start S and end E show as "S 至 E".
                        holder.setText(android.R.id.text1, item.getTruename())
                                .setText(android.R.id.text2, item.getStart_time() + " 至 " + item.getEnd_time());
                    }
                };
        ((RecyclerView) root.findViewById(R.id.rv)).setAdapter(adapter);

        HashMap<String, Object> map = new HashMap<>();
        map.put("type", getIntent().getIntExtra("type", 0));
        map.put("classId", getIntent().getStringExtra("classId"));
        Requests.ifOk(RetrofitUtils.getInstance().getservice().getStudentList(Requests.param(map)), bean -> {
            adapter.setList(bean.getData());
            // Checks the adapter's list after setList, so an empty result shows tv_no and a
            // non-empty one hides it.
            root.findViewById(R.id.tv_no).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}

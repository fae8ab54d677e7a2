/*
 * Base screen for picking users from a checkbox list and submitting their ids. It reads the
 * groupId extra, loads candidates into the list, and sends the ticked ids through the subclass's
 * submit() when the title bar's confirm button is pressed. Subclasses supply title() and submit(),
 * may override load() to change the candidates, and may use check() to stop the request or add
 * fields to it. The row binder and confirm() share the chosen set. On a result with code 200 the
 * screen sets RESULT_OK and finishes so the caller can refresh.
 */
package com.belrivel.qzzj.activity.socialcontact;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;
import cc.runa.rsupport.network.BaseResult;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.GroupMemberListBean;
import com.belrivel.qzzj.bean.GroupUserChoosedListBean;
import com.belrivel.qzzj.databinding.BaseTitleBinding;
import com.belrivel.qzzj.net.ApiManifest;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.Requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

/**
 * 勾选成员后提交（建群、加成员、删成员）；extra groupId；提交成功 setResult(RESULT_OK)
 */
public abstract class ChooseMemberActivity extends BaseRxActivity {

    /**
     * Null when the extra is absent; params() then leaves out group_id.
     */
    protected String mGroupID;
    protected EditText etGroupName;
    private final List<GroupMemberListBean.DataBean.ListBean> members = new ArrayList<>();
    /**
     * Holds the ids of ticked rows. LinkedHashSet drops duplicates and keeps the order in which
     * ids were ticked, which becomes the order inside userIds.
     */
    private final Set<Integer> chosen = new LinkedHashSet<>();
    private BaseRecyclerAdapter<GroupMemberListBean.DataBean.ListBean> adapter;

    protected abstract String title();

    protected abstract Observable<BaseResult> submit(HashMap<String, Object> params);

    /** 提交前的检查，可往 map 里加字段 */
    protected boolean check(HashMap<String, Object> map) {
        return true;
    }

    @Override
    protected View bindLayoutView() {
        mGroupID = getIntent().getStringExtra("groupId");
        return mInflater.inflate(R.layout.activity_choose_member, null);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initResView() {
        BaseTitleBinding toolbar = BaseTitleBinding.bind(findViewById(R.id.toolbar));
        toolbar.tvTitle.setText(title());
        toolbar.back.setOnClickListener(v -> finish());
        toolbar.tvRightTitle.setText("确定");
        toolbar.tvRightTitle.setVisibility(View.VISIBLE);
        toolbar.tvRightTitle.setOnClickListener(v -> confirm());
        etGroupName = findViewById(R.id.et_group_name);
        adapter = new BaseRecyclerAdapter<GroupMemberListBean.DataBean.ListBean>(mContext, members, R.layout.item_choose_member) {
            @Override
            public void convert(BaseViewHolder holder, GroupMemberListBean.DataBean.ListBean member) {
                CheckBox cb = holder.getView(R.id.cb_member);
                cb.setText(TextUtils.isEmpty(member.getTruename()) ? member.getUsername() : member.getTruename());
                // Rows are recycled, so every bind resets the box from chosen instead of trusting
                // the view's old state.
                cb.setChecked(chosen.contains(member.getId()));
                // The listener reads the box after it has toggled, so ticking adds the member id
                // and unticking removes it.
                cb.setOnClickListener(v -> {
                    if (cb.isChecked()) {
                        chosen.add(member.getId());
                    } else {
                        chosen.remove(member.getId());
                    }
                });
            }
        };
        RecyclerView rv = findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        load();
    }

    /**
     * Adds group_id when it is known, then hands the map to Requests.param; both load() and
     * confirm() build their requests through here.
     */
    protected HashMap<String, Object> params(HashMap<String, Object> map) {
        if (mGroupID != null) {
            map.put("group_id", mGroupID);
        }
        return Requests.param(map);
    }

    /** 可选的人：老师和学生（已在群里的除外） */
    protected void load() {
        ApiManifest api = RetrofitUtils.getInstance().getservice();
        HashMap<String, Object> params = params(new HashMap<>());
        // concat subscribes to the teacher request first and to the student request after it
        // completes, so show() appends teachers before students.
        Observable.concat(api.onGetGroupTeacherListToAdd(params), api.onGetGroupStudentListToAdd(params))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<GroupUserChoosedListBean>() {
                    @Override
                    public void onSuccess(GroupUserChoosedListBean bean) {
                        show(bean.data);
                    }
                });
    }

    /**
     * Appends rather than replaces, so the two concatenated responses add up in one list; a null
     * list is skipped.
     */
    protected void show(List<GroupMemberListBean.DataBean.ListBean> list) {
        if (list != null) {
            adapter.addData(list);
        }
    }

    private void confirm() {
        HashMap<String, Object> map = new HashMap<>();
        // check() runs before the empty test and may put extra fields into map, which then travel
        // with userIds; returning false stops here silently.
        if (!check(map)) {
            return;
        }
        // An empty selection stops with a toast, so userIds is not sent empty.
        if (chosen.isEmpty()) {
            showToast("请选择成员");
            return;
        }
        // Joins the ids with commas in tick order, e.g. ticking 12, then 7, then 30 gives
        // "12,7,30".
        map.put("userIds", TextUtils.join(",", chosen));
        submit(params(map)).compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showToast(result.getMsg());
                        // The server message is toasted for any result, but only code 200 returns
                        // RESULT_OK and closes the screen.
                        if (result.getCode() == 200) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }
}

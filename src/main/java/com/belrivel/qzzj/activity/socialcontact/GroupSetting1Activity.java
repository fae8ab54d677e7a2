/*
 * Shows a group's members in a five-column grid. It reads the group id, title and announcement
 * from the extras and sends the token and group id, as JSON passed through AesUtils.encryptECB, to
 * fetch the member list. It then builds an adapter on the result and appends synthetic items. The
 * adapter calls back addMember or delMember, which open the add and remove screens. When either
 * returns RESULT_OK, this screen sets its own result to OK and reloads the list.
 */
package com.belrivel.qzzj.activity.socialcontact;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.gyf.immersionbar.ImmersionBar;
import com.belrivel.qzzj.adapter.GroupSettingPageAdapter;
import com.belrivel.qzzj.bean.GroupMemberListBean;
import com.belrivel.qzzj.databinding.ActivityGroupSetting1Binding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupSetting1Activity extends BaseRxActivity implements GroupSettingPageAdapter.GroupChatOperate {

    private ActivityGroupSetting1Binding binding;
    private String mGroupID;
    private String mTitle;
    private String mAnnouncement;

    @Override
    protected View bindLayoutView() {
        ImmersionBar.with(this)
                .reset()
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        binding = ActivityGroupSetting1Binding.inflate(LayoutInflater.from(mContext));
        // Without extras all three fields stay null, and group_id is then put into the request as
        // null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            mGroupID = b.getString("groupId");
            mTitle = b.getString("title");
            mAnnouncement = b.getString("announcement");
        }
        return binding.getRoot();
    }


    @Override
    protected void initResView() {
        binding.title.iv.setVisibility(View.GONE);
        binding.title.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.title.tvTitle.setText("群组信息");
        getGroupMemberList();
    }

    private void getGroupMemberList() {
        Map<String, String> map = new HashMap<>();
        // Token comes from shared preferences, "" when absent.
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("group_id", mGroupID);
        HashMap<String, Object> map1 = new HashMap<>();
        // The request body is a single "param" entry holding the encoded JSON of token and
        // group_id.
        map1.put("param",
                AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().getGroupMemberList(
                map1
        ).compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<GroupMemberListBean>() {
                    @Override
                    public void onSuccess(GroupMemberListBean groupMemberListBean) {
                        List<GroupMemberListBean.DataBean.ListBean> groupMemberList = groupMemberListBean.getData().getList();
                        // A new adapter is created on every load, so a reload after adding or
                        // removing members replaces the whole grid.
                        GroupSettingPageAdapter mPageAdapter = new GroupSettingPageAdapter(GroupSetting1Activity.this, groupMemberList, mTitle, mAnnouncement, GroupSetting1Activity.this, true);
                        binding.rvPeople.setLayoutManager(new GridLayoutManager(GroupSetting1Activity.this, 5));
                        binding.rvPeople.setAdapter(mPageAdapter);
                        // Synthetic items follow the members: id -1 always, id -2 only when the
                        // group has more than two members; e.g. 3 members give 5 cells and 2
                        // members give 3.
                        List<GroupMemberListBean.DataBean.ListBean> list = new ArrayList<>();
                        GroupMemberListBean.DataBean.ListBean item = new GroupMemberListBean.DataBean.ListBean();
                        item.setId(-1);
                        list.add(item);
                        if (groupMemberList.size() > 2) {
                            GroupMemberListBean.DataBean.ListBean item2 = new GroupMemberListBean.DataBean.ListBean();
                            item2.setId(-2);
                            list.add(item2);
                        }
                        mPageAdapter.addData(list);
                    }
                });
    }

    @Override
    public void addMember() {
        // Started with the group id; its result comes back through onActivityResult.
        GroupUserAddActivity.startActivity(this, mGroupID);
    }

    @Override
    public void delMember() {
        DeleteGroupMemberActivity.startActivity(this, mGroupID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with request code 2311 or 2312 refresh the list; cancellations and other
        // codes are ignored.
        if (resultCode == RESULT_OK && (requestCode == 2311 || requestCode == 2312)) {
            // Passes the change on to whoever started this screen for a result, before reloading.
            setResult(RESULT_OK);
            getGroupMemberList();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}

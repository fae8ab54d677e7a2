/*
 * Removes members from a group. It lists the group's current members minus the signed-in chat
 * user, and sends the ticked ids to the delete-member endpoint. The screen is opened for result
 * with request code 2311.
 */
package com.belrivel.qzzj.activity.socialcontact;

import android.app.Activity;
import android.content.Intent;

import cc.runa.rsupport.network.BaseResult;

import com.hyphenate.chat.EMClient;
import com.belrivel.qzzj.bean.GroupMemberListBean;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 从群组删除成员（extra groupId），调用方以请求码 2311 刷新成员
 */
public class DeleteGroupMemberActivity extends ChooseMemberActivity {

    public static void startActivity(Activity activity, String groupId) {
        activity.startActivityForResult(new Intent(activity, DeleteGroupMemberActivity.class).putExtra("groupId", groupId), 2311);
    }

    @Override
    protected String title() {
        return "删除成员";
    }

    /** 群成员，自己除外 */
    @Override
    protected void load() {
        // Replaces the base screen's teacher and student lists with the group's own member list,
        // filtered before show().
        RetrofitUtils.getInstance().getservice().getGroupMemberList(params(new HashMap<>()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<GroupMemberListBean>() {
                    @Override
                    public void onSuccess(GroupMemberListBean bean) {
                        List<GroupMemberListBean.DataBean.ListBean> others = new ArrayList<>();
                        for (GroupMemberListBean.DataBean.ListBean member : bean.getData().getList()) {
                            // Each member's uuid is compared with the current chat user's id,
                            // which keeps the user's own row out of the removable list.
                            if (!member.getUuid().equals(EMClient.getInstance().getCurrentUser())) {
                                others.add(member);
                            }
                        }
                        show(others);
                    }
                });
    }

    /**
     * params already carries group_id and userIds, as put together by
     * ChooseMemberActivity.confirm().
     */
    @Override
    protected Observable<BaseResult> submit(HashMap<String, Object> params) {
        return RetrofitUtils.getInstance().getservice().onDelGroupUser(params);
    }
}

/*
 * Adds members to a group. It keeps the base screen's teacher and student candidate lists, sends
 * the ticked ids to the add-member endpoint, and is opened for result with request code 2311.
 */
package com.belrivel.qzzj.activity.socialcontact;

import android.app.Activity;
import android.content.Intent;

import cc.runa.rsupport.network.BaseResult;

import com.belrivel.qzzj.net.netNew.RetrofitUtils;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 向群组添加成员（extra groupId），调用方以请求码 2311 刷新成员
 */
public class GroupUserAddActivity extends ChooseMemberActivity {

    public static void startActivity(Activity activity, String groupId) {
        activity.startActivityForResult(new Intent(activity, GroupUserAddActivity.class).putExtra("groupId", groupId), 2311);
    }

    @Override
    protected String title() {
        return "添加成员";
    }

    /**
     * Receives group_id and userIds exactly as confirm() built them.
     */
    @Override
    protected Observable<BaseResult> submit(HashMap<String, Object> params) {
        return RetrofitUtils.getInstance().getservice().onAddGroupUser(params);
    }
}

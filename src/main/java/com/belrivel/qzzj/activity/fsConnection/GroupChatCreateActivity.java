/*
 * Create-group-chat screen built on ChooseMemberActivity. It shows the group-name field that the
 * member chooser carries, and check puts the trimmed name into the request map as group_name.
 * submit sends the params it receives through onCreateGroupChat.
 */
package com.belrivel.qzzj.activity.fsConnection;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cc.runa.rsupport.network.BaseResult;

import com.belrivel.qzzj.activity.socialcontact.ChooseMemberActivity;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 创建群聊：群名称 + 勾选成员；建群成功 setResult(RESULT_OK)，调用方以请求码 9 刷新群组列表
 */
public class GroupChatCreateActivity extends ChooseMemberActivity {

    public static void startActivity(Fragment fragment) {
        // Opened from a fragment so that the result comes back to that fragment under request code
        // 9.
        fragment.startActivityForResult(new Intent(fragment.requireContext(), GroupChatCreateActivity.class), 9);
    }

    @Override
    protected String title() {
        return "创建群聊";
    }

    @Override
    protected void initResView() {
        // The parent setup runs first, and only then is the name field made visible.
        super.initResView();
        etGroupName.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean check(HashMap<String, Object> map) {
        // A name made only of spaces trims to empty. check then shows a toast and returns false
        // without adding group_name to the map.
        String name = etGroupName.getText().toString().trim();
        if (name.isEmpty()) {
            showToast("请输入群名称");
            return false;
        }
        map.put("group_name", name);
        return true;
    }

    @Override
    protected Observable<BaseResult> submit(HashMap<String, Object> params) {
        return RetrofitUtils.getInstance().getservice().onCreateGroupChat(params);
    }
}

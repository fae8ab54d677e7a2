/*
 * Notice list screen built on MessageListActivity. It supplies only its title and the request,
 * which passes the given params to onGetNoticeList.
 */
package com.belrivel.qzzj.activity.fsConnection;

import android.content.Context;
import android.content.Intent;

import com.belrivel.qzzj.activity.socialcontact.MessageListActivity;
import com.belrivel.qzzj.bean.MessageListBean;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 公告通知列表
 */
public class PublicNoticActivity extends MessageListActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PublicNoticActivity.class));
    }

    @Override
    protected String title() {
        return "公告通知";
    }

    @Override
    protected Observable<? extends MessageListBean> request(HashMap<String, Object> params) {
        // The wildcard return type lets the notice endpoint return its own MessageListBean
        // subtype.
        return RetrofitUtils.getInstance().getservice().onGetNoticeList(params);
    }
}

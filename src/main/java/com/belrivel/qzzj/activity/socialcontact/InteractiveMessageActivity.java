/*
 * Shows the interaction message list by giving the shared message screen its title and the
 * interact_list request; rows, pull-to-refresh and the empty view come from MessageListActivity.
 */
package com.belrivel.qzzj.activity.socialcontact;

import com.belrivel.qzzj.bean.MessageListBean;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 互动消息
 */
public class InteractiveMessageActivity extends MessageListActivity {

    @Override
    protected String title() {
        return "互动消息";
    }

    @Override
    protected Observable<? extends MessageListBean> request(HashMap<String, Object> params) {
        return RetrofitUtils.getInstance().getservice().interact_list(params);
    }
}

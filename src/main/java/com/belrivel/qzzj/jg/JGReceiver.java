package com.belrivel.qzzj.jg;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.belrivel.qzzj.activity.login.SplashActivity;
import com.belrivel.qzzj.activity.scheduleManagement.TaskDetailActivity;
import com.belrivel.qzzj.bean.ResponseNoticeBean;

import org.litepal.util.LogUtil;

public class JGReceiver extends JPushMessageReceiver {
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i("===", "极光" + jPushMessage.toString());
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i("===", "极光" + jPushMessage.toString());
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i("===", "极光" + jPushMessage.toString());
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i("===", "极光" + jPushMessage.toString());
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.i("===", "极光" + customMessage.toString());
        super.onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.i("===", "极光--点击" + notificationMessage.toString());
        super.onNotifyMessageOpened(context, notificationMessage);

        // extra 字符串包含推送参数
        String extra = notificationMessage.notificationExtras;

        Gson gson = new Gson();

        ResponseNoticeBean extr = gson.fromJson(extra, ResponseNoticeBean.class);
        if (extr != null && extr.getTypeId() == 13) {
            Log.e("1234", "onNotifyMessageOpened: 个人日程");
            TaskDetailActivity.startActivity(context, extr.getInfoId() + "", extr.getType());
        } else {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.i("===", "极光" + notificationMessage.toString());
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
    }

    @Override
    public void onConnected(Context context, boolean b) {

        super.onConnected(context, b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.i("===", "极光+onCommandResult: " + cmdMessage.msg);
        super.onCommandResult(context, cmdMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
    }

    private void playAudio(Context context) {

        LogUtil.d("jService", "Start");

        Intent intent = new Intent(context, JGPlayService.class);

        context.startService(intent);
    }

    @Override
    public void onInAppMessageArrived(Context context, NotificationMessage notificationMessage) {

        Log.i("===", "极光+onInAppMessageArrived");
        super.onInAppMessageArrived(context, notificationMessage);
    }

    @Override
    public void onPullInAppResult(Context context, JPushMessage jPushMessage) {
        Log.i("===", "极光+onPullInAppResult");

        super.onPullInAppResult(context, jPushMessage);
    }
}

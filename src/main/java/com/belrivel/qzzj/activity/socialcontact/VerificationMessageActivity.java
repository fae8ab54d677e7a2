/*
 * Shows friend requests. Status 1 reads as agreed and status 2 as ignored; any other status shows
 * the message content. Tapping a request still at status 0 opens a dialog: its confirm button
 * agrees and its cancel button ignores. The choice is sent with agree_ignore, and the list reloads
 * to show the new status.
 */
package com.belrivel.qzzj.activity.socialcontact;

import android.content.DialogInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.bean.MessageListBean;
import com.belrivel.qzzj.net.BaseBean;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.Requests;
import com.belrivel.qzzj.view.dialog.AddFriendDialog;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 验证消息（好友申请）：点未处理的申请，确定为同意加好友，取消为忽略
 */
public class VerificationMessageActivity extends MessageListActivity {

    @Override
    protected String title() {
        return "验证消息";
    }

    @Override
    protected Observable<? extends MessageListBean> request(HashMap<String, Object> params) {
        return RetrofitUtils.getInstance().getservice().verif_list(params);
    }

    @Override
    protected String text(MessageListBean.ItemBean item) {
        return item.status == 1 ? "已同意" : item.status == 2 ? "已忽略" : item.content;
    }

    @Override
    protected void onItemClick(MessageListBean.ItemBean item) {
        // Any non-zero status means the request was already answered, so the tap does nothing.
        if (item.status != 0) {
            return;
        }
        new AddFriendDialog.Builder(mContext, "是否同意" + item.title + "添加你为好友？")
                .exit((dialog, which) -> reply(dialog, item.id, 2))
                .sure((dialog, which) -> reply(dialog, item.id, 1))
                .create().show();
    }

    /**
     * type uses the same codes as status, 1 to agree and 2 to ignore. The dialog is dismissed
     * before the request. load() runs after any reply, whatever its code, so the row text follows
     * the server's state.
     */
    private void reply(DialogInterface dialog, int id, int type) {
        dialog.dismiss();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        RetrofitUtils.getInstance().getservice().agree_ignore(Requests.param(map))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        ToastUtils.showShort(result.getMsg());
                        load();
                    }
                });
    }
}

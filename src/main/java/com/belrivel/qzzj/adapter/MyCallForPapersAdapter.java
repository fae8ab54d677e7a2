/*
 * Lists the user's submitted articles with a status label and one action per status. Status 1
 * (under review) offers cancel, 2 (accepted) opens the account screen, and 3 (failed) offers
 * delete. Cancel and delete first confirm in a RemovePageDialog, then drop the row locally and
 * send the request. On code 200 an "updateMsgList" event is posted, and otherwise the server
 * message is toasted. Tapping elsewhere on the row opens the detail screen with the item id.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cc.runa.rsupport.bean.DefaultEvent;
import cc.runa.rsupport.utils.EventBusUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.home.HomeSchoolDetailTwoActivity;
import com.belrivel.qzzj.activity.mine.MyAccountActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.MyDraftBean;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.BaseBean;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;
import com.belrivel.qzzj.view.dialog.RemovePageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCallForPapersAdapter extends BaseRecyclerAdapter<MyDraftBean.DataBean> {
    public MyCallForPapersAdapter(Context context, List<MyDraftBean.DataBean> data) {
        super(context, data, R.layout.item_callforpapers_list);
    }


    @Override
    public int getItemCount() {
        // Adds nothing to the base count.
        return super.getItemCount();
    }

    @Override
    public void convert(BaseViewHolder holder, MyDraftBean.DataBean item) {
        holder.setText(R.id.tv_time, item.create_time);
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_context, item.content);
        TextView tvLook = holder.itemView.findViewById(R.id.tv_look);
        TextView tvstatus = holder.itemView.findViewById(R.id.tv_status);
        // Statuses other than 1 to 3 leave a recycled row's label, action text and colours
        // unchanged, and its action button then does nothing.
        switch (item.status) {
            case 1:
                holder.setText(R.id.tv_status, "审核中");
                tvstatus.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.setText(R.id.tv_look, "取消投稿");
                tvLook.setTextColor(mContext.getResources().getColor(R.color.color999999));
                tvLook.setBackgroundResource(R.drawable.paper_gray_shape);
                break;
            case 2:
                holder.setText(R.id.tv_status, "已征稿");
                tvstatus.setTextColor(mContext.getResources().getColor(R.color.text_register));
                holder.setText(R.id.tv_look, "查看收益");
                tvLook.setTextColor(mContext.getResources().getColor(R.color.text_register));
                // Clears the grey shape that statuses 1 and 3 set, since this view may have been
                // bound to one of them before.
                tvLook.setBackground(null);
                break;
            case 3:
                holder.setText(R.id.tv_status, "征稿失败");
                holder.setText(R.id.tv_look, "删除");
                tvstatus.setTextColor(mContext.getResources().getColor(R.color.color999999));
                tvLook.setTextColor(mContext.getResources().getColor(R.color.color999999));
                tvLook.setBackgroundResource(R.drawable.paper_gray_shape);
                break;
        }
        tvLook.setOnClickListener(v -> {
            // Reads item.status at tap time, the same value that chose the label.
            switch (item.status) {
                case 1:
                    RemovePageDialog.Builder builder = new RemovePageDialog.Builder(mContext);
                    builder.title = "确定取消此条征稿";
                    builder.exit(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.sure(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // On confirm, the row at its current layout position is removed and
                            // the list refreshed before the request is sent. The row is not put
                            // back if the server rejects the cancel.
                            getData().remove(holder.getLayoutPosition());
                            notifyDataSetChanged();
                            // Runs after the local removal; the captured item still holds the id.
                            cancelDraft(item.id);
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    break;
                case 2:
                    mContext.startActivity(new Intent(mContext, MyAccountActivity.class));
                    notifyDataSetChanged();
                    break;
                case 3:
                    RemovePageDialog.Builder builder1 = new RemovePageDialog.Builder(mContext);
                    builder1.title = "确定删除此条征稿";
                    builder1.exit(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.sure(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Same order as cancel: local removal, refresh, then the delete
                            // request.
                            getData().remove(holder.getLayoutPosition());
                            notifyDataSetChanged();
                            deleteDraft(item.id);
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                    break;
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the item id as a String extra under "id".
                mContext.startActivity(new Intent(mContext, HomeSchoolDetailTwoActivity.class).putExtra("id", item.id + ""));

            }
        });
    }

    /**
     * Asks the server to withdraw a submission. The result shows only through the posted event or
     * a toast.
     */
    private void cancelDraft(String id) {
        Map<String, String> map = new HashMap<>();
        // A missing stored token is sent as an empty string.
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("id", id);
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The token and id map is serialised to JSON and AES-encrypted in ECB mode into a single
        // "param" value, which is the only field sent.
        paramsMap.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));

        // RxUtils.applySchedulers sets the threads for the call. Only a response code of 200
        // counts as success.
        RetrofitUtils.getInstance()
                .getservice()
                .cancel_draft(paramsMap)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            // Posts an "updateMsgList" event through EventBusUtils for any screen
                            // listening for it.
                            EventBusUtils.sendEvent(new DefaultEvent<>("updateMsgList"));
                        } else {
                            ToastUtils.showShort(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same request shape as cancelDraft, sent to delete_draft, with the same success and failure
     * handling.
     */
    private void deleteDraft(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("id", id);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));

        RetrofitUtils.getInstance()
                .getservice()
                .delete_draft(paramsMap)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            EventBusUtils.sendEvent(new DefaultEvent<>("updateMsgList"));
                        } else {
                            ToastUtils.showShort(baseBean.getMsg());
                        }
                    }
                });
    }
}

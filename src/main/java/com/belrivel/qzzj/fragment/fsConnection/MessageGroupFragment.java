package com.belrivel.qzzj.fragment.fsConnection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.socialcontact.ChatActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.MessageGroupListResultBean;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;

import java.util.HashMap;

/**
 * 消息页的“群组”标签页：我所在的群，点击进入群聊
 */
public class MessageGroupFragment extends Fragment {

    private BaseRecyclerAdapter<MessageGroupListResultBean.DataBean> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rv = new RecyclerView(requireContext());
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new BaseRecyclerAdapter<MessageGroupListResultBean.DataBean>(requireContext(), null, R.layout.item_friends_list) {
            @Override
            public void convert(BaseViewHolder holder, MessageGroupListResultBean.DataBean group) {
                holder.setText(R.id.tv_name, group.group_name);
                holder.itemView.setOnClickListener(v -> ChatActivity.actionStart(mContext, group.group_id, 2,
                        group.group_name, group.group_name, String.valueOf(group.is_silence)));
            }
        };
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    /**
     * 重新加载群组列表（创建群聊返回后调用）
     */
    public void requestData() {
        if (adapter == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(requireContext(), "token", ""));
        HashMap<String, Object> params = new HashMap<>();
        params.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().onGetMessageGroupList(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<MessageGroupListResultBean>() {
                    @Override
                    public void onSuccess(MessageGroupListResultBean bean) {
                        adapter.setData(bean.data);
                    }
                });
    }
}

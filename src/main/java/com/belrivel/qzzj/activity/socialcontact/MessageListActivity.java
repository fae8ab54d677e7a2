/*
 * Base screen for message lists: a subclass names the title and the request, and this class shows
 * the items as avatar, title and text rows. load() runs once at start and again on each
 * pull-to-refresh, replaces the whole list with the response, and shows the empty view when
 * nothing is left. Subclasses can change a row's text with text(), react to taps with
 * onItemClick(), and see each loaded list through onLoaded().
 */
package com.belrivel.qzzj.activity.socialcontact;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.bumptech.glide.Glide;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.MessageListBean;
import com.belrivel.qzzj.databinding.ActivitySystemInformationBinding;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.Requests;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 消息类列表页（公告通知、系统、互动、验证消息）：下拉刷新，空列表显示空页面
 */
public abstract class MessageListActivity extends BaseRxActivity {

    protected ActivitySystemInformationBinding binding;
    private BaseRecyclerAdapter<MessageListBean.ItemBean> adapter;

    protected abstract String title();

    /**
     * Subclasses may return any subtype of MessageListBean; load() casts the stream back to
     * MessageListBean so one subscriber serves them all.
     */
    protected abstract Observable<? extends MessageListBean> request(HashMap<String, Object> params);

    /**
     * Called after each successful load with the adapter's current list; does nothing by default.
     */
    protected void onLoaded(List<MessageListBean.ItemBean> list) {
    }

    protected void onItemClick(MessageListBean.ItemBean item) {
    }

    protected String text(MessageListBean.ItemBean item) {
        return item.content;
    }

    @Override
    protected View bindLayoutView() {
        binding = ActivitySystemInformationBinding.inflate(mInflater);
        return binding.getRoot();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initResView() {
        binding.toolbar.tvTitle.setText(title());
        binding.toolbar.back.setOnClickListener(v -> finish());
        // Starts with no list; load() fills it through setData.
        adapter = new BaseRecyclerAdapter<MessageListBean.ItemBean>(mContext, null, R.layout.item_friends_list) {
            @Override
            public void convert(BaseViewHolder holder, MessageListBean.ItemBean item) {
                Glide.with(mContext).load(item.avatar).placeholder(R.mipmap.ic_place_avatar).into((ImageView) holder.getView(R.id.avatar));
                holder.setText(R.id.tv_name, item.title);
                holder.setText(R.id.tv_context, text(item));
                holder.itemView.setOnClickListener(v -> onItemClick(item));
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh reuses load(), whose success handler ends the refresh animation.
        binding.sm.setOnRefreshListener(layout -> load());
        load();
    }

    protected void load() {
        // The request map is empty apart from what Requests.param adds.
        request(Requests.param(new HashMap<>())).cast(MessageListBean.class)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<MessageListBean>() {
                    @Override
                    public void onSuccess(MessageListBean bean) {
                        binding.sm.finishRefresh();
                        adapter.setData(bean.data);
                        // Uses the adapter's count after setData, so a response with no items
                        // shows the empty view and a later non-empty one hides it again.
                        binding.emptyList.getRoot().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        onLoaded(adapter.getData());
                    }
                });
    }
}

/*
 * Adds a collect/uncollect toggle to the web page screen. The starting state comes from
 * collectedAtStart(). The right title button sends the item id and collectType() to the collect
 * endpoint, and the local flag flips only when the reply's code is 200. Subclasses can change the
 * item type and how the starting state is read.
 */
package com.belrivel.qzzj.activity.two;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.base.BaseWebActivity;
import com.belrivel.qzzj.net.BaseBean;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.Requests;

import java.util.HashMap;

/**
 * 学习资讯网页：extras id、type、title、url、ifCollect（"1" 已收藏），显示同 BaseWebActivity；
 * 标题栏右侧收藏 / 取消收藏（index/collect_all，type 6）
 */
public class BaseNewsWebActivity extends BaseWebActivity {

    private boolean collected;

    @Override
    protected void initResView() {
        // The web screen's own setup runs first; the title bar used below is the inherited title.
        super.initResView();
        collected = collectedAtStart();
        showCollect();
        title.tvRightTitle.setVisibility(View.VISIBLE);
        // The same request is sent whether collecting or uncollecting; only the local flag tells
        // the two apart on screen. The message is toasted whatever the code.
        title.tvRightTitle.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", collectType());
            map.put("info_id", getIntent().getStringExtra("id"));
            RetrofitUtils.getInstance().getservice().collect(Requests.param(map))
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            if (bean.getCode() == 200) {
                                collected = !collected;
                                showCollect();
                            }
                            ToastUtils.showShort(bean.getMsg());
                        }
                    });
        });
    }

    /** The item's type for index/collect_all. */
    protected String collectType() {
        return "6";
    }

    protected boolean collectedAtStart() {
        return "1".equals(getIntent().getStringExtra("ifCollect"));
    }

    /**
     * e.g. collected true shows 取消收藏, false shows 收藏.
     */
    private void showCollect() {
        title.tvRightTitle.setText(collected ? "取消收藏" : "收藏");
    }
}

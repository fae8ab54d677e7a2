/*
 * Two callbacks; Collect takes a plain BaseResult, so no payload beyond BaseResult's fields
 * reaches it.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;
import cc.runa.rsupport.network.BaseResult;

import com.belrivel.qzzj.bean.FleaBean;

/**
 * 跳蚤市场商品列表，收藏成功后回调
 */
public interface MineCollectMarketView extends BaseView {
    void MarketHomeList(FleaBean bean);

    void Collect(BaseResult result);
}

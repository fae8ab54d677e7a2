/*
 * Four callbacks: one delivers a GoodsListBean list, and the other three receive plain BaseResult
 * replies with no typed payload.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;
import cc.runa.rsupport.network.BaseResult;

import com.belrivel.qzzj.bean.GoodsListBean;

/**
 * 收藏的失物招领：列表，点赞、关注、收藏成功后回调
 */
public interface MineCollectView extends BaseView {
    void SWZLList(GoodsListBean bean);

    void SWZLZan(BaseResult result);

    void SWZLGuanzhu(BaseResult result);

    void SWZLCollect(BaseResult result);
}

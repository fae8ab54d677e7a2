/*
 * A list callback taking a DownCollectBean and a Collect callback taking only a plain BaseResult.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;
import cc.runa.rsupport.network.BaseResult;

import com.belrivel.qzzj.bean.DownCollectBean;

/**
 * 我的下载：列表，收藏成功后回调
 */
public interface MineDownView extends BaseView {
    void downList(DownCollectBean bean);

    void Collect(BaseResult result);
}

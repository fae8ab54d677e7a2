package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;
import cc.runa.rsupport.network.BaseResult;

import com.belrivel.qzzj.bean.TiWenDetailBean;

public interface TiWenDetailView extends BaseView {
    void onGetTiWenDetail(TiWenDetailBean result);

    /**
     * type is the one passed to uploadPicList: 1 health code, otherwise travel code.
     */
    void uploadPicsSuccess(String[] picList, int type);

    void uploadTIWenSuccess(BaseResult result);
}

/*
 * Callback contract a screen implements to receive a TiWenDetailListBean result.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;

import com.belrivel.qzzj.bean.TiWenDetailListBean;

public interface TiWenDetailListView extends BaseView {
    void onGetTiWenDetailList(TiWenDetailListBean result);
}

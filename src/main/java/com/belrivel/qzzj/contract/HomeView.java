/*
 * Two independent callbacks: one delivers home info, the other a CheckSignResult.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;

import com.belrivel.qzzj.bean.CheckSignResult;
import com.belrivel.qzzj.bean.HomeInfoBean;

public interface HomeView extends BaseView {
    void HomeInfo(HomeInfoBean bean);

    void onCheckSign(CheckSignResult result);
}

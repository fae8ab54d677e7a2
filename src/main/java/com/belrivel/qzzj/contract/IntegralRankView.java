/*
 * Two callbacks: one delivers a WJPHListBean ranking, the other a MinePHBean result.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;

import com.belrivel.qzzj.bean.MinePHBean;
import com.belrivel.qzzj.bean.WJPHListBean;

public interface IntegralRankView extends BaseView {
    void WJPHList(WJPHListBean bean);

    void MinePH(MinePHBean bean);
}

/*
 * Single callback that hands the implementing screen one HomeNewsBean result.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;

import com.belrivel.qzzj.bean.HomeNewsBean;

/**
 * 学校新闻列表
 */
public interface HomeNewsView extends BaseView {
    void HomeNews(HomeNewsBean homeNewsBean);
}

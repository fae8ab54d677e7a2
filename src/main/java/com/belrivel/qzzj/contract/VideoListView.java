/*
 * Callback contract a screen implements to receive a VideoListBean, a VideoListSearchBean and a
 * BaseBean result, one method for each.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;

import com.belrivel.qzzj.bean.VideoListBean;
import com.belrivel.qzzj.bean.VideoListSearchBean;
import com.belrivel.qzzj.net.BaseBean;

public interface VideoListView extends BaseView {
    void VideoListHome(VideoListBean data);

    void VideoListSearch(VideoListSearchBean data);

    void Collect(BaseBean result);
}

/*
 * Receives only the type_list entries of a VideoListBean, not the whole response.
 */
package com.belrivel.qzzj.contract;

import java.util.List;

import cc.runa.rsupport.frame.BaseView;

import com.belrivel.qzzj.bean.VideoListBean;

public interface MaterialRootView extends BaseView {
    void setMaterialCatrogy(List<VideoListBean.Data.TypeList> typeList);
}

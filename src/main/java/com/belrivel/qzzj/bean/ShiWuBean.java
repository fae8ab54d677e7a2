/*
 * Response that reads its data into GoodsListBean.Data and exposes it through a getter only.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

/**
 * 失物招领详情（Lost/show）：内容同列表条目
 */
public class ShiWuBean extends BaseResult {

    private GoodsListBean.Data data;

    public GoodsListBean.Data getData() {
        return data;
    }
}

/*
 * Response exposing a single GoodsListBean.Data through a getter, with no setter of its own.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

/**
 * 帖子详情（postbar/show）：内容同失物招领条目（发帖人、内容、图片、点赞、评论）
 */
public class TieBaBean extends BaseResult {

    private GoodsListBean.Data data;

    public GoodsListBean.Data getData() {
        return data;
    }
}

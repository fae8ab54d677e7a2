/*
 * Post board categories as public rows of id, title and icon address.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * 帖吧分类（Postbar/postbar_type）
 */
public class PostBarBean extends BaseResult {

    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String title;
        public String picurl;
    }
}

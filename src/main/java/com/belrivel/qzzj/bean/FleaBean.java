/*
 * Flea market list of public DataBean rows. Each row has an id, text, a price kept as a string, an
 * image list and a saved flag, all read and written directly.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * 跳蚤市场列表（flea/index、User/flea_collect、User/my_flea）
 */
public class FleaBean extends BaseResult {

    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String content;
        public String price;
        public List<String> picarr;
        /**
         * 1 已收藏，2 未收藏
         */
        public int if_collect;
    }
}

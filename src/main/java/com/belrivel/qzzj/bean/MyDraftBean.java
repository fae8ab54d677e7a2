/*
 * The user's own submissions as public rows with id, time, title, text and a status code; status
 * reads as 0, outside the 1 to 3 codes, if the key is missing.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * 我的征稿（User/my_draft）
 */
public class MyDraftBean extends BaseResult {

    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String create_time;
        public String title;
        public String content;
        /**
         * 1 审核中，2 已征稿，3 征稿失败
         */
        public int status;
    }
}

/*
 * Submission detail as public data with title, content and creation time.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

/**
 * 稿件详情（Draft/draft_show）
 */
public class SchoolDetailBean extends BaseResult {

    public Data data;

    public static class Data {
        public String title;
        public String content;
        public String create_time;
    }
}

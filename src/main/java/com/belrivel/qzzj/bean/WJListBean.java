/*
 * Response whose data is a public list of items, each with an int id, and title, intro, picture,
 * web address and creation time strings.
 */
package com.belrivel.qzzj.bean;

import java.util.List;

import cc.runa.rsupport.network.BaseResult;

/**
 * 通知列表（notice/index）
 */
public class WJListBean extends BaseResult {
    public List<Data> data;

    public static class Data {
        public int id;
        public String title;
        public String intro;
        public String picurl;
        public String web_url;
        public String create_time;
    }
}

/*
 * Response whose data holds learn_list, items with a title, picture and web address strings and a
 * creation time string, read through getters.
 */
package com.belrivel.qzzj.bean;

import java.util.List;

import cc.runa.rsupport.network.BaseResult;

public class UpHomeBean extends BaseResult {
    /**
     * Public and unset by default, so data and learn_list can be null when callers reach them.
     */
    public Data data;

    public static class Data {
        public List<LearnList> learn_list;

        public static class LearnList {
            private String title;
            private String picurl;
            private String web_url;
            private String create_time;

            public String getTitle() {
                return title;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getWeb_url() {
                return web_url;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}

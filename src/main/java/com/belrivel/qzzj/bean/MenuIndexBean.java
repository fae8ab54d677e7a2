/*
 * Menu entries as a list, each with a title, icon address, int url_type and two addresses, web_url
 * and android_url. All fields are read-only after parsing.
 */
package com.belrivel.qzzj.bean;

import java.util.List;

import cc.runa.rsupport.network.BaseResult;

public class MenuIndexBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String picurl;
        /**
         * A missing key leaves 0, the int default.
         */
        private int url_type;
        private String web_url;
        private String android_url;

        public String getTitle() {
            return title;
        }

        public String getPicurl() {
            return picurl;
        }

        public int getUrl_type() {
            return url_type;
        }

        public String getWeb_url() {
            return web_url;
        }

        public String getAndroid_url() {
            return android_url;
        }
    }
}

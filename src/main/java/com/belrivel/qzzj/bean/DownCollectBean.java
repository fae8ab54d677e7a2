/*
 * Holds the user's saved download materials as a list of Data rows. Each row has display text,
 * image and web addresses, a file address and a saved flag. Every field is private with a getter.
 * Only if_collect also has a setter, so the saved flag is the one value outside code can change in
 * place.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * 我的下载收藏（User/down_collect）
 */
public class DownCollectBean extends BaseResult {

    /**
     * Stays null unless parsing sets it, so check it before iterating.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String picurl;
        private String title;
        private String intro;
        private String create_time;
        private String web_url;
        /**
         * 资料文件地址
         */
        private String lc_file;
        /**
         * 1 已收藏，2 未收藏
         */
        private int if_collect;

        public String getId() {
            return id;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getWeb_url() {
            return web_url;
        }

        public String getLc_file() {
            return lc_file;
        }

        public int getIf_collect() {
            return if_collect;
        }

        /**
         * Stores any int as given; nothing here holds it to the 1 and 2 codes.
         */
        public void setIf_collect(int if_collect) {
            this.if_collect = if_collect;
        }
    }
}

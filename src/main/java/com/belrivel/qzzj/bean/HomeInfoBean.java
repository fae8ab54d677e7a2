/*
 * Home page payload, with data grouping three lists: banners, notices and news. Banners carry an
 * image, a web address and two int codes, url_type and inout_type. Notices carry only text. News
 * rows carry a title, an image, an address, a view count and a time. Only news rows have setters,
 * so they alone can be built or edited in code. HomeNewsBean declares its own NewsList with the
 * same fields; the two are distinct types and cannot be passed for one another.
 */
package com.belrivel.qzzj.bean;

import java.util.List;

import cc.runa.rsupport.network.BaseResult;

public class HomeInfoBean extends BaseResult {

    /**
     * Stays null until parsing sets it, and each list inside may be null too.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Banner entries; null when the key is absent, so check before use.
         */
        private List<BannerList> banner_list;
        private List<NoticeList> notice_list;
        private List<NewsList> news_list;

        public List<BannerList> getBanner_list() {
            return banner_list;
        }

        public List<NoticeList> getNotice_list() {
            return notice_list;
        }

        public List<NewsList> getNews_list() {
            return news_list;
        }

        public static class BannerList {
            private String picurl;
            private String web_url;
            /**
             * A missing key leaves 0, the int default, which cannot be told apart from a sent 0.
             */
            private int url_type;
            /**
             * Same as url_type: a missing key reads as 0.
             */
            private int inout_type;

            public String getPicurl() {
                return picurl;
            }

            public String getWeb_url() {
                return web_url;
            }

            public int getUrl_type() {
                return url_type;
            }

            public int getInout_type() {
                return inout_type;
            }
        }

        /**
         * Only text is kept per notice, with no id, time or link.
         */
        public static class NoticeList {
            private String intro;

            public String getIntro() {
                return intro;
            }
        }

        public static class NewsList {
            private String title;
            private String picurl;
            private String web_url;
            /**
             * View count kept as a string, so showing it needs no conversion but summing or
             * sorting does.
             */
            private String browse;
            private String create_time;

            public String getTitle() {
                return title;
            }

            /**
             * Setters let a row be filled by hand as well as by parsing.
             */
            public void setTitle(String title) {
                this.title = title;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getWeb_url() {
                return web_url;
            }

            public void setWeb_url(String web_url) {
                this.web_url = web_url;
            }

            public String getBrowse() {
                return browse;
            }

            public void setBrowse(String browse) {
                this.browse = browse;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}

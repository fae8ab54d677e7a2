/*
 * News list nested as data.news_list. Each row has a title, web and image addresses, a view count
 * as text and a creation time. Rows are read-only here, unlike the NewsList in HomeInfoBean, which
 * has setters and is a separate type despite the same fields.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * 学校新闻列表（news/index）
 */
public class HomeNewsBean extends BaseResult {

    /**
     * Null until set by parsing; check it before reading news_list.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<NewsList> news_list;

        public List<NewsList> getNews_list() {
            return news_list;
        }

        public static class NewsList {
            private String title;
            private String web_url;
            private String picurl;
            private String browse;
            private String create_time;

            public String getTitle() {
                return title;
            }

            public String getWeb_url() {
                return web_url;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getBrowse() {
                return browse;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}

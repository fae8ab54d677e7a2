/*
 * Submission list nested as data.draft_list. Each DraftList row has an id, title, intro, web
 * address and an int if_tg flag, all read-only after parsing.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * 校园征稿列表（Draft/index）
 */
public class SchoolListBean extends BaseResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<DraftList> draft_list;

        public List<DraftList> getDraft_list() {
            return draft_list;
        }

        public static class DraftList {
            private String id;
            private String title;
            private String intro;
            private String web_url;
            /**
             * A missing key leaves this at 0, the int default, which callers cannot tell from a
             * sent 0.
             */
            private int if_tg;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getWeb_url() {
                return web_url;
            }

            public int getIf_tg() {
                return if_tg;
            }
        }
    }
}

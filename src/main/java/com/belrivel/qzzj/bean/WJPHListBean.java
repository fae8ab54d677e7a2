/*
 * Response whose data holds a banner image string and rank_list, entries each with an id, avatar,
 * username and fraction, all strings read through getters.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

public class WJPHListBean extends BaseResult {

    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private String banner_img;
        private List<RankList> rank_list;

        public String getBanner_img() { return banner_img; }
        public List<RankList> getRank_list() { return rank_list; }

        public static class RankList {
            private String id;
            private String avatar;
            private String username;
            /**
             * fraction is a string, so any ordering or arithmetic on it needs parsing by the
             * caller; a missing value reads as null, not 0.
             */
            private String fraction;

            public String getId() { return id; }
            public String getAvatar() { return avatar; }
            public String getUsername() { return username; }
            public String getFraction() { return fraction; }
        }
    }
}

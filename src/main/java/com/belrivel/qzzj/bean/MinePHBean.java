/*
 * Ranking entry for the user with type, user id, rank, avatar, name and score. Rank and score are
 * kept as strings.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

public class MinePHBean extends BaseResult {

    private Data data;

    public Data getData() { return data; }

    public static class Data {
        /** 2: the user has no place in this ranking. */
        private int type;
        private String userid;
        /**
         * Rank as text, so ordering needs a number parse first: as strings, "10" sorts before "9".
         */
        private String rank_number;
        private String avatar;
        private String username;
        /**
         * Score is also a string and must be parsed before any arithmetic.
         */
        private String fraction;

        public int getType() { return type; }
        public String getUserid() { return userid; }
        public String getRank_number() { return rank_number; }
        public String getAvatar() { return avatar; }
        public String getUsername() { return username; }
        public String getFraction() { return fraction; }
    }
}

/*
 * Lost-and-found list parsed into Data rows. Each row holds the poster's id, avatar and name, the
 * post text and time, a pin flag, reply and like counts, follow, like and save flags, images and a
 * short comment list. Of the counts and flags, fabulous, if_follow, if_fabulous and if_collect
 * have setters and can be changed in place, while reply and is_zd cannot. MyLostBean and
 * PostbarListBean extend this class and so return the same rows.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * 失物招领列表（Lost/index、User/lost_collect）
 */
public class GoodsListBean extends BaseResult {

    /**
     * Null until parsing sets it; check it before reading rows.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String user_id;
        private String avatar;
        private String username;
        private String create_time;
        private String content;
        /**
         * 置顶：0 否
         */
        private int is_zd;
        private int reply;
        private int fabulous;
        /**
         * 1 已关注 / 已点赞 / 已收藏，2 未
         */
        private int if_follow;
        /**
         * Like flag, using the same 1 and 2 codes noted above if_follow.
         */
        private int if_fabulous;
        /**
         * Save flag, with the same 1 and 2 codes.
         */
        private int if_collect;
        private List<String> picarr;
        private List<Comment> comment_list;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public int getIs_zd() {
            return is_zd;
        }

        public int getReply() {
            return reply;
        }

        public int getFabulous() {
            return fabulous;
        }

        /**
         * Changes only the count and leaves if_fabulous alone, so callers must keep the two in
         * step.
         */
        public void setFabulous(int fabulous) {
            this.fabulous = fabulous;
        }

        public int getIf_follow() {
            return if_follow;
        }

        public void setIf_follow(int if_follow) {
            this.if_follow = if_follow;
        }

        public int getIf_fabulous() {
            return if_fabulous;
        }

        /**
         * Does not adjust fabulous; a like toggle needs both setters called.
         */
        public void setIf_fabulous(int if_fabulous) {
            this.if_fabulous = if_fabulous;
        }

        public int getIf_collect() {
            return if_collect;
        }

        public void setIf_collect(int if_collect) {
            this.if_collect = if_collect;
        }

        public List<String> getPicarr() {
            return picarr;
        }

        /**
         * Nothing supplies a default, so this can be null when the key is absent.
         */
        public List<Comment> getComment_list() {
            return comment_list;
        }

        /**
         * Carries only a commenter name and text, with no id or time.
         */
        public static class Comment {
            private String intro;
            private String username;

            public String getIntro() {
                return intro;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}

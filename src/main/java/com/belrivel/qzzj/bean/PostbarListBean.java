/*
 * Rows come from GoodsListBean; the nested DataBean and CommentListBean are separate types that no
 * field here uses.
 */
package com.belrivel.qzzj.bean;

/**
 * 帖子列表（Postbar/index 等）：条目同失物招领；适配器里的评论为 CommentListBean
 */
public class PostbarListBean extends GoodsListBean {

    public static class DataBean {

        public static class CommentListBean {
            public String intro;
            public String username;
        }
    }
}

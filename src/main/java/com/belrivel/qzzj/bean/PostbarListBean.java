package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

/**
 * 帖子列表（Postbar/index 等）；条目的评论为 CommentListBean
 */
public class PostbarListBean extends BaseResult {

    public static class DataBean {

        public static class CommentListBean {
            public String intro;
            public String username;
        }
    }
}

/*
 * Response whose data lists chapters, each with a title, picture, a long creation time and a
 * playing marker.
 */
package com.belrivel.qzzj.bean;

import java.util.List;

import cc.runa.rsupport.network.BaseResult;

public class VideoDetailBean extends BaseResult {
    public Data data;

    public static class Data {
        /**
         * Public and mutable, so the client can set isCurrStudy on the chapter it plays.
         */
        public List<ChapterList> chapter_list;

        public static class ChapterList {
            public String title;
            public String picurl;
            /**
             * seconds
             */
            public long create_time;
            /**
             * 1: the chapter being played (set on the client)
             */
            public int isCurrStudy;
        }
    }
}

package com.belrivel.qzzj.bean;

import java.util.List;

import cc.runa.rsupport.network.BaseResult;

/**
 * Video categories (type_list) and one page of videos (video_list); Advanced/study_class_list
 * answers the material categories in type_list too.
 */
public class VideoListBean extends BaseResult {
    public Data data;

    public static class Data {
        public List<TypeList> type_list;
        public List<VideoList> video_list;

        public static class TypeList {
            public int id;
            public String title;
        }

        public static class VideoList {
            public int id;
            public String title;
            public String intro;
            public String picurl;
            public String create_time;
        }
    }
}

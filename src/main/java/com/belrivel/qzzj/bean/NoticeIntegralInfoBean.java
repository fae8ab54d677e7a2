/*
 * A list of id and title pairs under data.list, read-only after parsing.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

public class NoticeIntegralInfoBean extends BaseResult {

    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private List<bean> list;

        public List<bean> getList() { return list; }

        /**
         * The nested type name is lower-case; outside this file refer to it as Data.bean.
         */
        public static class bean {
            private int id;
            private String title;

            public int getId() { return id; }
            public String getTitle() { return title; }
        }
    }
}

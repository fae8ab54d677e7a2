/*
 * Response whose data holds a list of weeks, each with an int id, a title string and an isMonth
 * int, read through getters only.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

public class TeamWeekListBean extends BaseResult {

    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private List<bean> list;

        public List<bean> getList() { return list; }

        public static class bean {
            private int id;
            private String title;
            /** 1: the week closes a month, so culture dorms can be set. */
            private int isMonth;

            public int getId() { return id; }
            public String getTitle() { return title; }
            /**
             * Returns 0 when the field is absent, the default for an unset int, so such a week
             * reads as not 1 under the rule above.
             */
            public int getIsMonth() { return isMonth; }
        }
    }
}

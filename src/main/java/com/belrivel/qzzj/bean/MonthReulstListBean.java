/*
 * Months to choose from, held in data.list as Month entries.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

public class MonthReulstListBean extends BaseResult {

    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private List<Month> list;

        public List<Month> getList() { return list; }

        public static class Month {
            /** yyyy-MM */
            private String currMonth;

            public String getCurrMonth() { return currMonth; }

            /**
             * Returns the stored text unchanged, so a yyyy-MM value is shown exactly as received.
             */
            public String showChooseTime() { return currMonth; }
        }
    }
}

/*
 * Grade list nested as data.grades. Both levels are private with getters only, so callers must
 * null-check data before reading the list.
 */
package com.belrivel.qzzj.bean;

import java.util.List;

import cc.runa.rsupport.network.BaseResult;

public class GradesResponseListBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GradesItem> grades;

        public List<GradesItem> getGrades() {
            return grades;
        }
    }
}

/*
 * Response whose data is a list of entries that each carry only an is_silence int, read through
 * getters.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

public class getGroupBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int is_silence;

        public int getIs_silence() {
            return is_silence;
        }
    }
}

package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

public class MorePicUpBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** URLs of the uploaded pictures, in upload order. */
        private String[] lc_pic;

        public String[] getLc_pic() {
            return lc_pic;
        }
    }
}

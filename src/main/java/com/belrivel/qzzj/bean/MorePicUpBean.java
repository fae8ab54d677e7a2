package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

public class MorePicUpBean extends BaseResult {

    private Data data;

    public Data getData() { return data; }

    public static class Data {
        /** The uploaded files' paths on the server, in the order sent. */
        private String[] lc_pic;

        public String[] getLc_pic() { return lc_pic; }
    }
}

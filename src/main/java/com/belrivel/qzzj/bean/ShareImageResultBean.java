package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

/**
 * The address of the attendance picture the server drew (Sign/sign_list).
 */
public class ShareImageResultBean extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }
}

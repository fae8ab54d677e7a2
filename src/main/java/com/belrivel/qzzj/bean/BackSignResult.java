package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * The leave to end by signing back in (User/back_info), with the attendance machines' MACs.
 */
public class BackSignResult extends BaseResult {

    public BackInfo data;

    public static class BackInfo {
        public String avatar;
        public String username;
        public String reason;
        public String rest_time;
        public String address;
        public List<String> sign_mac;
    }
}

/*
 * Response whose data holds three independent int counts: auth_number, interact_number and
 * system_number.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

public class SocialBean extends BaseResult {

    public DataBean data;

    public static class DataBean {
        public int auth_number;
        public int interact_number;
        public int system_number;
    }
}

/*
 * One person's name and int role under data, read-only after parsing; role is 0 when the key is
 * missing.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

public class MessagePersonalInfoResultBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private int role;

        public String getUsername() {
            return username;
        }

        public int getRole() {
            return role;
        }
    }
}

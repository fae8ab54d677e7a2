/*
 * Login reply for the teacher app: a user token, uuid credentials, a device identifier, an integer
 * user id and an integer profile-completion flag.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

public class LoginTeacherBean extends BaseResult{

    public DataBean data;

    public static class DataBean {

        public String user_token;
        public String uuid;
        public String uuid_password;
        public String mobile_imei;
        /**
         * Typed Object because the class fixes no shape for this value.
         */
        public Object last_version;
        public int user_id;
        public int if_perfect;
    }
}

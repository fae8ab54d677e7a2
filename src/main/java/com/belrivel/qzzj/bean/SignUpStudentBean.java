/*
 * Response whose data gives a user id and an if_perfect value, both plain ints.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

public class SignUpStudentBean extends BaseResult {
    public Data data;

    public static class Data {
        public int user_id;
        public int if_perfect;
    }
}

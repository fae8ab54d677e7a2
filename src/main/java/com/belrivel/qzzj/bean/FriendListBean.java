/*
 * Nested types for a friend row's avatar, name and info; the result itself declares no field using
 * them.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

public class FriendListBean extends BaseResult {

    public static class DataBean {

        public static class SecondListBean {
            public String avatar;
            public String username;
            public String person_info;
        }
    }
}

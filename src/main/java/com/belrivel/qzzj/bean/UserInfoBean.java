/*
 * User profile reply nested three levels deep: the reply, its data, then user_show holding the
 * profile fields. Every level implements Serializable, so the whole tree can go through Java
 * serialization as one object. Ids mix types: id, user_id and dormitory_id are strings, while
 * class_id and school are ints, so values compared across screens may need converting. Balances
 * and rates are strings, while the task counters progressNum, unDoNum and finishNum are ints.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean extends BaseResult implements Serializable {

    public DataBean data;

    /**
     * Must stay Serializable: serialising a UserInfoBean also serialises this non-null field, and
     * a nested class without Serializable would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        public UserShowBean user_show;

        public static class UserShowBean implements Serializable {

            public String id;
            public String user_id;
            public String username;
            public String truename;
            public String avatar;
            public String mobile;
            public String building;
            public int class_id;
            public String class_name;
            public String school_name;
            public String sos_contact;
            public String sos_mobile;
            public String sos_two_contact;
            public String sos_two_mobile;
            public String instructor;
            public int type;
            public String wx_openid;
            public String wx_name;
            public String st_number;
            public int school;
            public int no_cash;
            public int yes_cash;
            public int is_hide;
            public int if_receive;
            public String dormitory_id;
            public String  web_exchange_rate;
            public String  balance_yuan;
            public int progressNum;
            public int unDoNum;
            public int finishNum;
            public String balance;
            public int profit_price;
            public String person_info;
            public int week_apply_type;
            public int guide_open;
            /**
             * Serialising the object also serialises this list, so the List implementation placed
             * here must itself be serializable.
             */
            public List<String> label_text;

        }
    }
}

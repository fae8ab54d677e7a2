/*
 * Groups the user is in, as public rows; members holds numeric ids while group_id is a string.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * 我所在的群（Chatgroup/group_list）：环信群 id、群名、群头像、成员 id
 */
public class MessageGroupListResultBean extends BaseResult {

    public List<DataBean> data;

    public static class DataBean {
        public String group_id;
        public String group_name;
        public String avatar;
        public List<Integer> members;
    }
}

package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

public class MessageGroupListResultBean extends BaseResult {

    public List<DataBean> data;

    public static class DataBean {
        public String group_id;
        public String group_name;
        public int is_silence;
    }
}

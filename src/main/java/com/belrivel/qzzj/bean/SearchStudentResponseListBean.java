/*
 * Response whose data wraps one list of SearchListItem entries, each a class with its matching
 * students.
 */
package com.belrivel.qzzj.bean;

import java.util.List;

import cc.runa.rsupport.network.BaseResult;

public class SearchStudentResponseListBean extends BaseResult {

    public DataBean data;

    public static class DataBean {
        public List<SearchListItem> list;
    }
}

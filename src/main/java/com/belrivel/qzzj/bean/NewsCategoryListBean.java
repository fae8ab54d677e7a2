/*
 * Categories nested as data.classList; each entry is the same NewsCategoryItem type that can also
 * be built by hand with its constructor.
 */
package com.belrivel.qzzj.bean;

import java.util.List;

import cc.runa.rsupport.network.BaseResult;

/**
 * 新闻分类（News/getNewsClass）
 */
public class NewsCategoryListBean extends BaseResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<NewsCategoryItem> classList;

        public List<NewsCategoryItem> getClassList() {
            return classList;
        }
    }
}

package com.belrivel.qzzj.bean;

import java.util.List;

import cc.runa.rsupport.network.BaseResult;

/**
 * Levels 1 and 2 come in noticeClass, level 3 in noticeStandards, and a search by code or keyword
 * in noticeStandard.
 */
public class ScoreLevelResultBean extends BaseResult {

    public DataBean data;

    public static class DataBean {
        public List<ScoreLevelItem> noticeClass;
        public List<ScoreLevelItem> noticeStandards;
        public List<ScoreLevelItem> noticeStandard;
    }
}

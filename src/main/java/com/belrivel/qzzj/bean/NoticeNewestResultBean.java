/*
 * Latest notices under data.notice as NoticeItem rows; both data and the list may be null and need
 * checks.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

public class NoticeNewestResultBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NoticeItem> notice;

        public List<NoticeItem> getNotice() {
            return notice;
        }
    }
}

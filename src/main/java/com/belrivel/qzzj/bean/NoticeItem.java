/*
 * One notice row with title, image, text, time and an unread count; all fields are read-only, and
 * all names but unread_num are camel-case.
 */
package com.belrivel.qzzj.bean;

/**
 * 消息页头部的一行通知（school_notice/notice 的 notice 列表项）
 */
public class NoticeItem {
    private String noticeTitle;
    private String noticeImg;
    private String content;
    private String createTime;
    /**
     * Reads as 0 when absent, the int default.
     */
    private int unread_num;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeImg() {
        return noticeImg;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getUnread_num() {
        return unread_num;
    }
}

/*
 * Three int fields read from push extras; each reads as 0 when its key is missing.
 */
package com.belrivel.qzzj.bean;

/**
 * 极光推送通知的 extras（JSON）：typeId 13 为个人日程，infoId 为任务 id
 */
public class ResponseNoticeBean {
    private int typeId;
    private int infoId;
    private int type;

    public int getTypeId() {
        return typeId;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getType() {
        return type;
    }
}

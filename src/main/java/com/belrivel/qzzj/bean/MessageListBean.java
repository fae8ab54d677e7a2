/*
 * Shared list shape, extended by InteractiveMessageBean and NoticeListResultBean; both add
 * nothing, so all three parse the same ItemBean rows.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * 消息类列表（公告、系统、互动、验证消息）的共同结构：一行标题、头像、内容、时间，status 0 为未读/未处理
 */
public class MessageListBean extends BaseResult {

    public List<ItemBean> data;

    public static class ItemBean {
        public int id;
        public String title;
        public String avatar;
        public String content;
        public String create_time;
        public int status;
    }
}

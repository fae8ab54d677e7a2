/*
 * Reuses MessageListBean's rows and adds no members.
 */
package com.belrivel.qzzj.bean;

public class NoticeListResultBean extends MessageListBean {
}

/*
 * Reuses MessageListBean's list of ItemBean rows and adds nothing.
 */
package com.belrivel.qzzj.bean;

public class InteractiveMessageBean extends MessageListBean {
}

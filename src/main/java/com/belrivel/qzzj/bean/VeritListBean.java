/*
 * Reuses MessageListBean's shape as is, adding no members of its own.
 */
package com.belrivel.qzzj.bean;

public class VeritListBean extends MessageListBean {
}

/*
 * Reuses MessageListBean's shape unchanged, adding no members of its own.
 */
package com.belrivel.qzzj.bean;

public class SystemInformationBean extends MessageListBean {
}

/*
 * Stand-in for JPush's notification message: the extras (JSON) the push carried.
 */
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationExtras;
}

/*
 * Stand-in for JPush's result of a tag, alias or mobile number operation.
 */
package cn.jpush.android.api;

public class JPushMessage {
}

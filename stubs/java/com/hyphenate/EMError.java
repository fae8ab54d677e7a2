/*
 * Stand-in for the Easemob chat SDK's error codes: the ones the stand-in reports.
 */
package com.hyphenate;

public class EMError {
    public static final int GENERAL_ERROR = 1;
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    /** sending into a group whose members are all muted (the app reads 507 as "本群已禁言") */
    public static final int MESSAGE_ILLEGAL_WHITELIST = 507;
    public static final int GROUP_INVALID_ID = 600;
    public static final int GROUP_NOT_JOINED = 602;
    public static final int GROUP_PERMISSION_DENIED = 603;
}

/*
 * Stand-in for the Easemob chat SDK's user attributes: nickname and avatar of one user id.
 */
package com.hyphenate.chat;

public class EMUserInfo {

    private final String userId;
    private final String nickName = "";
    private final String avatarUrl = "";

    EMUserInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}

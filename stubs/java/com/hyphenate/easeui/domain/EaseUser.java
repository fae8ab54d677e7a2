/*
 * Stand-in for EaseIMKit's user: the chat id with the nickname and avatar shown for it, and the
 * school user id (setUid, from the app's customised EaseIMKit).
 */
package com.hyphenate.easeui.domain;

public class EaseUser {

    private final String username;
    private String nickname = "";
    private String avatar;
    private String uid;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

/*
 * Holds the nicknames and avatars that the EaseUI chat screens look up by chat user id, as one
 * process-wide instance. setUser stores an entry directly. updateAllUserInfo fetches profiles for
 * the partner of every one-to-one conversation and stores those with a nickname. getUser returns
 * null for any id never stored.
 */
package com.belrivel.qzzj.util;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 环信聊天界面显示的昵称和头像：按环信 id 保存
 */
public class MyUserProvider implements EaseUserProfileProvider {

    private static final MyUserProvider INSTANCE = new MyUserProvider();

    /**
     * A concurrent map lets the fetch callback write while getUser reads, with no extra locking.
     */
    private final Map<String, EaseUser> users = new ConcurrentHashMap<>();

    public static MyUserProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public EaseUser getUser(String username) {
        return users.get(username);
    }

    /**
     * userId is both the map key and the EaseUser id, so a later call for the same id replaces the
     * earlier entry.
     */
    public void setUser(String nick, String avatar, String userId) {
        EaseUser user = new EaseUser(userId);
        user.setNickname(nick);
        user.setAvatar(avatar);
        user.setUid(userId);
        users.put(userId, user);
    }

    /**
     * 从环信取所有单聊对方的昵称和头像（环信上设了昵称的才更新）
     */
    public void updateAllUserInfo() {
        List<String> ids = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Only single-chat conversations are collected; group and chat-room conversations are
            // skipped.
            if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                ids.add(conversation.conversationId());
            }
        }
        // With no single chats, no fetch request is made.
        if (ids.isEmpty()) {
            return;
        }
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(ids.toArray(new String[0]), new EMValueCallBack<Map<String, EMUserInfo>>() {
            @Override
            public void onSuccess(Map<String, EMUserInfo> infos) {
                // Entries whose nickname is null or empty are skipped, so any profile set earlier
                // through setUser stays.
                for (EMUserInfo info : infos.values()) {
                    // 环信上没设昵称的用户保留已有资料
                    if (info.getNickName() != null && !info.getNickName().isEmpty()) {
                        setUser(info.getNickName(), info.getAvatarUrl(), info.getUserId());
                    }
                }
            }

            @Override
            public void onError(int error, String errorMsg) {
            }
        });
    }
}

/*
 * Stand-in for the Easemob chat SDK's user-attribute service: one stored EMUserInfo per user id,
 * with no nickname or avatar, as nothing here sets them. The answer leaves out ids that never
 * logged in.
 */
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMUserInfoManager {

    private final Map<String, EMUserInfo> infos = new HashMap<>();

    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callback) {
        Map<String, EMUserInfo> result = new HashMap<>();
        for (String userId : userIds) {
            if (EMClient.getInstance().isRegistered(userId)) {
                result.put(userId, infos.computeIfAbsent(userId, EMUserInfo::new));
            }
        }
        callback.onSuccess(result);
    }
}

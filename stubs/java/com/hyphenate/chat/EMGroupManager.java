/*
 * Stand-in for the Easemob chat SDK's group service: groups kept in memory for the whole process,
 * as the chat server would keep them. The app only reads groups and switches mute-all; whoever
 * plays the chat server's part (the school server creates the real groups) fills them in with
 * createGroup, addUsersToGroup, removeUserFromGroup, addGroupAdmin, changeOwner, destroyGroup and
 * updateGroupAnnouncement.
 * Callbacks run before the call returns, but for asyncFetchGroupAnnouncement's, which comes on a
 * thread of its own, as the SDK's callbacks do.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMGroupManager {

    private final Map<String, EMGroup> groups = new HashMap<>();

    public EMGroup createGroup(String groupId, String groupName, String owner) {
        EMGroup group = new EMGroup(groupId, groupName, owner);
        groups.put(groupId, group);
        return group;
    }

    public EMGroup addUsersToGroup(String groupId, String[] newMembers) throws HyphenateException {
        EMGroup group = find(groupId);
        for (String member : newMembers) {
            if (!group.members.contains(member)) {
                group.members.add(member);
            }
        }
        return group;
    }

    public EMGroup removeUserFromGroup(String groupId, String username) throws HyphenateException {
        EMGroup group = find(groupId);
        group.members.remove(username);
        group.admins.remove(username);
        return group;
    }

    public EMGroup addGroupAdmin(String groupId, String admin) throws HyphenateException {
        EMGroup group = addUsersToGroup(groupId, new String[]{admin});
        if (!group.admins.contains(admin)) {
            group.admins.add(admin);
        }
        return group;
    }

    public EMGroup changeOwner(String groupId, String newOwner) throws HyphenateException {
        EMGroup group = addUsersToGroup(groupId, new String[]{newOwner});
        group.owner = newOwner;
        return group;
    }

    public void destroyGroup(String groupId) {
        groups.remove(groupId);
    }

    public void updateGroupAnnouncement(String groupId, String announcement) throws HyphenateException {
        find(groupId).announcement = announcement;
    }

    /** Groups are in memory already. */
    public void loadAllGroups() {
    }

    public EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    public void asyncGetGroupFromServer(String groupId, EMValueCallBack<EMGroup> callback) {
        try {
            callback.onSuccess(find(groupId));
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
        }
    }

    public void asyncFetchGroupAnnouncement(String groupId, EMValueCallBack<String> callback) {
        new Thread(() -> {
            try {
                callback.onSuccess(find(groupId).announcement);
            } catch (HyphenateException e) {
                callback.onError(e.getErrorCode(), e.getDescription());
            }
        }).start();
    }

    public void muteAllMembers(String groupId, EMValueCallBack<EMGroup> callback) {
        try {
            callback.onSuccess(muteAll(groupId, true));
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
        }
    }

    public void unmuteAllMembers(String groupId, EMValueCallBack<EMGroup> callback) {
        try {
            callback.onSuccess(muteAll(groupId, false));
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
        }
    }

    /** Only the owner and the admins may switch it. */
    private EMGroup muteAll(String groupId, boolean muted) throws HyphenateException {
        EMGroup group = find(groupId);
        if (!mayManage(group, EMClient.getInstance().getCurrentUser())) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "not the owner or an admin of " + groupId);
        }
        group.allMemberMuted = muted;
        return group;
    }

    static boolean mayManage(EMGroup group, String user) {
        return group.owner.equals(user) || group.admins.contains(user);
    }

    private EMGroup find(String groupId) throws HyphenateException {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "no group " + groupId);
        }
        return group;
    }
}

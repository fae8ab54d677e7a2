/*
 * Stand-in for the Easemob chat SDK's group: name, owner, admins, members, announcement and the
 * mute-all switch, kept in memory by EMGroupManager.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    final String groupId;
    final String groupName;
    String owner;
    final List<String> admins = new ArrayList<>();
    /** the owner included */
    final List<String> members = new ArrayList<>();
    String announcement = "";
    boolean allMemberMuted;

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
        members.add(owner);
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getAdminList() {
        return new ArrayList<>(admins);
    }
}

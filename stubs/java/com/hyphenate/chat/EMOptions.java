/*
 * Stand-in for the Easemob chat SDK's options. The in-memory client has no invitations,
 * attachments, thumbnails or server clock, so these settings change nothing.
 */
package com.hyphenate.chat;

public class EMOptions {

    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setAutoTransferMessageAttachments(boolean value) {
    }

    public void setAutoDownloadThumbnail(boolean value) {
    }

    public void setSortMessageByServerTime(boolean value) {
    }
}

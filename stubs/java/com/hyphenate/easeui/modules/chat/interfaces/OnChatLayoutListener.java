/*
 * Stand-in for EaseIMKit's chat screen listener.
 */
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

public interface OnChatLayoutListener {

    void onUserAvatarClick(String username);

    void onUserAvatarLongClick(String username);

    void onChatExtendMenuItemClick(View view, int itemId);

    /** @return true when handled (the stand-in then does not recall the message) */
    boolean onBubbleLongClick(View v, EMMessage message);

    boolean onBubbleClick(EMMessage message);

    void onChatError(int code, String errorMsg);

    void onTextChanged(CharSequence s, int start, int before, int count);
}

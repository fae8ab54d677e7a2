/*
 * Stand-in for EaseIMKit's user provider: what the chat screens show for a chat id.
 */
package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseUser;

public interface EaseUserProfileProvider {

    EaseUser getUser(String username);
}

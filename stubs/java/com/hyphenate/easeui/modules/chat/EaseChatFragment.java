/*
 * Stand-in for EaseIMKit's chat screen, as the app's customised EaseIMKit had it. Arguments:
 * "conversationId" and "chatType" (1 one-to-one, 2 group, 3 chat room). After the view is made:
 * initView() (opens the conversation in chatLayout), then initListener(). Before each text
 * message goes out, addMsgAttrsBeforeSend(message); in a group the extend menu's two items call
 * sendNoticeMessage() and groupSolitaire().
 */
package com.hyphenate.easeui.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;

public class EaseChatFragment extends Fragment {

    protected Activity mContext;
    protected EaseChatLayout chatLayout;
    protected String conversationId;
    protected int chatType;
    private OnChatLayoutListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatLayout = new EaseChatLayout(this);
        return chatLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        conversationId = requireArguments().getString("conversationId");
        chatType = requireArguments().getInt("chatType", 1);
        initView();
        initListener();
    }

    public void initView() {
        chatLayout.init(conversationId, chatType);
    }

    public void initListener() {
        chatLayout.setOnChatLayoutListener(listener);
    }

    public void addMsgAttrsBeforeSend(EMMessage message) {
    }

    protected void sendNoticeMessage() {
    }

    protected void groupSolitaire() {
    }
}

/*
 * Stand-in for EaseIMKit's chat view: the conversation's messages (sender over text), a group's
 * extend menu, and an input with a send button. Opening it marks the conversation read, as does
 * each message arriving while it is shown. Tapping a sender is an avatar click; a long press on a
 * message of one's own recalls it unless the listener's onBubbleLongClick handled the press.
 */
package com.hyphenate.easeui.modules.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnRecallMessageResultListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the conversation's messages, one row per message with the sender line over a text bubble.
 * Any body that is not text gives an empty bubble, and the sender line is plain text with no
 * avatar image, unlike EaseIMKit, whose chat view renders image, voice and other message types.
 */
public class EaseChatLayout extends LinearLayout {

    static final int EXTEND_ITEM_NOTICE = 1;
    static final int EXTEND_ITEM_SOLITAIRE = 2;

    private final EaseChatFragment fragment;
    private final RecyclerView messageList;
    private final LinearLayout extendMenu;
    private final EditText input;
    private String conversationId;
    private EMConversation.EMConversationType type;
    private List<EMMessage> messages = new ArrayList<>();
    private OnChatLayoutListener listener;
    private OnRecallMessageResultListener recallListener;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> received) {
            refresh();
        }

        @Override
        public void onMessageRecalled(List<EMMessage> recalled) {
            refresh();
        }
    };

    EaseChatLayout(EaseChatFragment fragment) {
        super(fragment.requireContext());
        this.fragment = fragment;
        setOrientation(VERTICAL);
        messageList = new RecyclerView(getContext());
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        messageList.setAdapter(new MessageAdapter());
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        extendMenu = new LinearLayout(getContext());
        extendMenu.addView(extendItem("通知", EXTEND_ITEM_NOTICE));
        extendMenu.addView(extendItem("接龙", EXTEND_ITEM_SOLITAIRE));
        addView(extendMenu);

        LinearLayout inputBar = new LinearLayout(getContext());
        input = new EditText(getContext());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> send());
        inputBar.addView(send);
        addView(inputBar);
    }

    private TextView extendItem(String text, int itemId) {
        TextView item = new TextView(getContext());
        item.setId(itemId);
        item.setText(text);
        item.setPadding(32, 16, 32, 16);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChatExtendMenuItemClick(v, itemId);
            }
            if (itemId == EXTEND_ITEM_NOTICE) {
                fragment.sendNoticeMessage();
            } else {
                fragment.groupSolitaire();
            }
        });
        return item;
    }

    /** @param chatType 1 one-to-one, 2 group, 3 chat room */
    void init(String conversationId, int chatType) {
        this.conversationId = conversationId;
        type = EMConversation.EMConversationType.values()[chatType - 1];
        extendMenu.setVisibility(chatType == 2 ? VISIBLE : GONE);
        refresh();
    }

    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }

    public void setOnRecallMessageResultListener(OnRecallMessageResultListener listener) {
        recallListener = listener;
    }

    private void refresh() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId, type, true);
        conversation.markAllMessagesAsRead();
        messages = conversation.getAllMessages();
        messageList.getAdapter().notifyDataSetChanged();
        messageList.scrollToPosition(Math.max(0, messages.size() - 1));
    }

    private void send() {
        String text = input.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, conversationId);
        message.setChatType(EMMessage.ChatType.values()[type.ordinal()]);
        fragment.addMsgAttrsBeforeSend(message);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                if (listener != null) {
                    listener.onChatError(code, error);
                }
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        input.setText("");
        refresh();
    }

    private void recall(EMMessage message) {
        try {
            EMClient.getInstance().chatManager().recallMessage(message);
            refresh();
            if (recallListener != null) {
                recallListener.recallSuccess(message);
            }
        } catch (HyphenateException e) {
            if (recallListener != null) {
                recallListener.recallFail(e.getErrorCode(), e.getDescription());
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDetachedFromWindow();
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(32, 16, 32, 16);
            row.addView(new TextView(parent.getContext()));
            row.addView(new TextView(parent.getContext()));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EMMessage message = messages.get(position);
            ViewGroup row = (ViewGroup) holder.itemView;
            TextView sender = (TextView) row.getChildAt(0);
            TextView bubble = (TextView) row.getChildAt(1);
            sender.setText(message.getStringAttribute("nickName", message.getFrom()));
            bubble.setText(message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
            sender.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onUserAvatarClick(message.getFrom());
                }
            });
            sender.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onUserAvatarLongClick(message.getFrom());
                }
                return true;
            });
            bubble.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBubbleClick(message);
                }
            });
            bubble.setOnLongClickListener(v -> {
                if ((listener == null || !listener.onBubbleLongClick(v, message)) && message.direct() == EMMessage.Direct.SEND) {
                    recall(message);
                }
                return true;
            });
        }
    }
}

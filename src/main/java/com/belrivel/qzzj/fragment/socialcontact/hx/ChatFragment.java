/*
 * Customises the library chat screen for this app. It installs a chat-layout listener before the
 * base view is built: in group chats, an avatar tap looks up that member on the server and may
 * open a one-to-one chat, and a muted-group send error becomes a toast. When the view initialises
 * it fetches the group announcement. It stamps each outgoing message with the sender's profile. It
 * opens web pages for notices and solitaire, carrying the token and conversation id.
 */
package com.belrivel.qzzj.fragment.socialcontact.hx;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnRecallMessageResultListener;
import com.belrivel.qzzj.activity.socialcontact.ChatActivity;
import com.belrivel.qzzj.base.BaseWebActivity;
import com.belrivel.qzzj.base.Constant;
import com.belrivel.qzzj.base.UserHelper;
import com.belrivel.qzzj.bean.MessagePersonalInfoResultBean;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;

import java.util.HashMap;

public class ChatFragment extends EaseChatFragment implements OnRecallMessageResultListener {
    /**
     * Set only by the announcement fetch in initView, and only when the result is non-null, so it
     * stays null until one arrives.
     */
    private String mAnnouncement;

    @Override
    public void initListener() {
        super.initListener();
        // Registers this fragment as the recall-result listener on the layout prepared by
        // super.initListener, which is how recallFail gets its error text.
        chatLayout.setOnRecallMessageResultListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Installed before delegating to super.onCreateView, so the listener is already in place
        // when the base view is created.
        setOnChatLayoutListener(new OnChatLayoutListener() {
            @Override
            public void onUserAvatarClick(String username) {
                FragmentActivity activity = requireActivity();
                // Avatar taps are ignored outside ChatActivity or when its chatType is 1, which
                // the existing comment marks as one-to-one chat.
                if (!(activity instanceof ChatActivity) || ((ChatActivity) activity).chatType == 1) {//单聊不能点击
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("uuid", username);
                HashMap<String, Object> requestbody = new HashMap<>();
                // The uuid map is serialised to JSON and encrypted, and only that ciphertext is
                // sent, under the key param.
                requestbody.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
                RetrofitUtils.getInstance().getservice()
                        .onGetMessagePersonaleInfo(requestbody)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new ResponseSubscriber<MessagePersonalInfoResultBean>() {
                            @Override
                            public void onSuccess(MessagePersonalInfoResultBean response) {
                                // Only a member whose returned role is 2 opens a private chat,
                                // with chatType 1 and the returned username passed along. Any
                                // other role gets a toast.
                                if (response.getData().getRole() == 2) {
                                    ChatActivity.actionStart(mContext, username, 1, response.getData().getUsername());
                                } else {
                                    ToastUtils.showShort("暂不支持与其单聊");
                                }
                            }
                        });
            }

            @Override
            public void onUserAvatarLongClick(String username) {

            }

            @Override
            public void onChatExtendMenuItemClick(View view, int itemId) {

            }

            @Override
            public boolean onBubbleLongClick(View v, EMMessage message) {
                return false;
            }

            @Override
            public boolean onBubbleClick(EMMessage message) {
                return false;
            }

            @Override
            public void onChatError(int code, String errorMsg) {
                Log.e("zbf", "222:" + code);
                // Only the whitelist error is shown to the user, as a muted-group message; every
                // code is logged.
                if (code == EMError.MESSAGE_ILLEGAL_WHITELIST) {
                    ToastUtils.showLong("本群已禁言，暂不能发信息");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // Requires the arguments to hold conversationId. Errors from the asynchronous fetch are
        // dropped, so mAnnouncement keeps its old value.
        EMClient.getInstance().groupManager().asyncFetchGroupAnnouncement(getArguments().getString("conversationId"),
                new EMValueCallBack<String>() {

                    @Override
                    public void onSuccess(String result) {
                        if (result != null) {
                            mAnnouncement = result;
                        }
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                    }
                });
    }

    @Override
    public void addMsgAttrsBeforeSend(EMMessage message) {
        // After the base attributes, the sender's avatar, nickname and id are attached.
        // ConversationListFragment reads nickName and avatar back from a peer's latest message to
        // skip a server lookup.
        super.addMsgAttrsBeforeSend(message);
        //发消息的时候把自己的头像和名字也发过去
        message.setAttribute("avatar", UserHelper.INSTANCE.getUserInfo().getAvatar());
        message.setAttribute("nickName", UserHelper.INSTANCE.getUserInfo().getUsername());
        message.setAttribute("uid", UserHelper.INSTANCE.getUserID());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void recallFail(int code, String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    protected void sendNoticeMessage() {
        // Appends the stored token (empty if none is saved) and conversationId as group_id,
        // unencoded, to the notice page address.
        String url = Constant.SCHOOL_NOTICE + "?token=" + SPUtil.getString(requireContext(), "token", "") + "&group_id=" + conversationId;
        Intent intent = new Intent(requireContext(), BaseWebActivity.class);
        intent.putExtra("type", "url");
        intent.putExtra("url", url);
        // Request codes 13 and 15 tell the notice and solitaire pages apart when a result returns.
        startActivityForResult(intent, 13);
    }

    @Override
    protected void groupSolitaire() {
        String url = Constant.GROUP_SOLITAIRE + "?token=" + SPUtil.getString(requireContext(), "token", "") + "&group_id=" + conversationId;
        Intent intent = new Intent(requireContext(), BaseWebActivity.class);
        intent.putExtra("type", "url");
        intent.putExtra("url", url);
        startActivityForResult(intent, 15);
    }

    @Override
    public void recallSuccess(EMMessage message) {

    }
}

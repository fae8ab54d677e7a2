/*
 * Customises the library conversation list. It lists conversations that have messages, newest
 * first, and opens ChatActivity when one is tapped. A long press asks before deleting a
 * conversation, and a header list shows the latest notices fetched from the server. A Hyphenate
 * message listener caches each peer's nickname and avatar in MyUserProvider. It fetches them from
 * the server when a message lacks them, then reloads the list. EventBus events also trigger
 * reloads. The listener and EventBus registration are added in onViewCreated and removed in
 * onDestroy. The click handlers share the conversation and username fields.
 */
package com.belrivel.qzzj.fragment.socialcontact.hx;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import cc.runa.rsupport.bean.DefaultEvent;
import cc.runa.rsupport.utils.EventBusUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.interfaces.OnItemLongClickListener;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.belrivel.qzzj.activity.fsConnection.PublicNoticActivity;
import com.belrivel.qzzj.activity.socialcontact.ChatActivity;
import com.belrivel.qzzj.bean.HXUserInfoBean;
import com.belrivel.qzzj.bean.NoticeItem;
import com.belrivel.qzzj.bean.NoticeNewestResultBean;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.MyUserProvider;
import com.belrivel.qzzj.util.SPUtil;
import com.belrivel.qzzj.view.dialog.AddFriendDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationListFragment extends EaseConversationListFragment {
    /**
     * The last tapped or long-pressed conversation. It is overwritten by each click, so the delete
     * dialog acts on whichever item was pressed most recently.
     */
    private EMConversation conversation;
    /**
     * The id of that conversation. It is used as the chat target and as the key for deletion.
     */
    private String username;
    /**
     * Adapter for the notice header rows. It is created with the fragment, so getPublicNotic can
     * fill it before or after it is attached as a header.
     */
    private MessageHeaderAdapterV2 mMessageHeaderAdapterV2 = new MessageHeaderAdapterV2();//公告数据

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The EventBus subscription and the message listener start here and are released in
        // onDestroy. Without that pairing, events would keep reaching a destroyed fragment.
        super.onViewCreated(view, savedInstanceState);
        //注册本地事件
        EventBusUtils.register(this);
        //环信消息监听
        EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
        conversationListLayout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items whose info is not an EMConversation are ignored, so the cast below cannot
                // fail on other row kinds.
                if (conversationListLayout.getItem(position).getInfo() instanceof EMConversation) {
                    conversation = (EMConversation) conversationListLayout.getItem(position).getInfo();
                    username = conversation.conversationId();
                    // 判断点击的是谁
                    if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                        if (conversation.getLatestMessageFromOthers() != null) {
                            // The nickName attribute defaults to the conversation id. If the two
                            // are equal, the peer's messages carried no nickname, and the profile
                            // is fetched from the server instead.
                            String nick = conversation.getLatestMessageFromOthers().getStringAttribute("nickName", username);
                            String avatar = conversation.getLatestMessageFromOthers().getStringAttribute("avatar", "");
                            if (nick.equals(username)) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("uuid", nick);
                                HashMap<String, Object> body = new HashMap<>();
                                body.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
                                RetrofitUtils.getInstance().getservice()
                                        .getHXUserInfo(body)
                                        .compose(RxUtils.applySchedulers())
                                        .subscribe(new ResponseSubscriber<HXUserInfoBean>() {
                                            @Override
                                            public void onSuccess(HXUserInfoBean response) {
                                                // Caches the server's username and avatar under the
                                                // peer id (nick equals the id in this branch). Later
                                                // list rows can then show the profile.
                                                MyUserProvider.getInstance().setUser(response.getData().getUsername(), response.getData().getAvatar(), nick);
                                                EaseUser easeUser = new EaseUser(response.getData().getUsername());
                                                easeUser.setNickname(response.getData().getUsername());
                                                easeUser.setAvatar(response.getData().getAvatar());
                                                easeUser.setUid(nick);
                                            }
                                        });
                            } else {
                                // Cached straight from the message attributes, with no network
                                // call. For example, nickName "Ann" on a message from id u42
                                // caches "Ann" under u42.
                                MyUserProvider.getInstance().setUser(nick, avatar, username);
                                EaseUser easeUser = new EaseUser(username);
                                easeUser.setNickname(nick);
                                easeUser.setAvatar(avatar);
                                easeUser.setUid(username);
                            }
                        }

                    }
                    // 不能和自己聊天
                    if (username.equals(EMClient.getInstance().getCurrentUser())) {
                        Toast.makeText(getActivity(), "不能和自己聊天", Toast.LENGTH_SHORT).show();
                    } else {
                        // 启动聊天界面
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        //判断是否为群 设置消息发送类型
                        if (conversation.isGroup()) {
                            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                                intent.putExtra("chatType", 3);
                            } else {
                                intent.putExtra("chatType", 2);
                            }
                        }
                        //传递参数给聊天界面
                        intent.putExtra("conversationId", username);
                        startActivity(intent);
                    }
                }
            }
        });
        //头布局数据绑定
        mMessageHeaderAdapterV2.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NoticeItem data = mMessageHeaderAdapterV2.getItem(position);
                // Only the item titled as public notices opens PublicNoticActivity. Any other
                // title shows a "none yet" toast built from that title.
                if (data.getNoticeTitle().equals("公告通知")) {
                    PublicNoticActivity.startActivity(requireContext());
                } else {
                    ToastUtils.showShort("暂无" + data.getNoticeTitle());
                }
            }
        });
        // Attached after its click listener is set, so header taps work from the first bind.
        conversationListLayout.addHeaderAdapter(mMessageHeaderAdapterV2);
        conversationListLayout.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {

                // The pressed item is cast to EMConversation, and the field is updated so the
                // confirm button deletes this conversation.
                conversation = (EMConversation) conversationListLayout.getItem(position).getInfo();
                username = conversation.conversationId();
                AddFriendDialog.Builder builder = new AddFriendDialog.Builder(mContext, "确定删除会话记录？");
                builder.exit(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.sure(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The true flag also removes the stored messages. The list is then
                        // reloaded because the layout does not refresh itself here.
                        EMClient.getInstance().chatManager().deleteConversation(username, true);
                        conversationListLayout.loadDefaultData();
                    }
                });
                builder.create().show();
                // Returns false whether or not a dialog is shown.
                return false;
            }
        });
        // Loads notices once on view creation; onResume repeats it on later returns.
        getPublicNotic();
        tvBtnSearch.setOnClickListener(view1 -> {
            // Filtering runs only on Android N (API 24) and newer. On older versions the search
            // button has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String key = etSearch.getText().toString();
                conversationListLayout.getListAdapter().filter(key);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box restores the unfiltered list. Typing alone does not
                // filter, since only the button applies the key.
                if (etSearch.getText().toString().isEmpty()) {
                    conversationListLayout.loadDefaultData();
                }
            }
        });
        //启动时更新所有用户信息
        MyUserProvider.getInstance().updateAllUserInfo();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registrations made in onViewCreated.
        EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);
        EventBusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before the base class has built the layout. The guard skips both the
        // reload and the notice request in that case.
        if (conversationListLayout != null) {
            conversationListLayout.loadDefaultData();
            getPublicNotic();
        }
    }

    /**
     * Each finished load posts updateMsgNum before passing the data on, so other screens can
     * refresh their unread count.
     */
    @Override
    public void loadDataFinish(List<EaseConversationInfo> data) {
        //更新App的未读数
        EventBusUtils.sendEvent(new cc.runa.rsupport.bean.DefaultEvent<>("updateMsgNum", 0));
        super.loadDataFinish(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DefaultEvent event) {
        // Only the updateMsgList action reloads the list; other DefaultEvent actions are ignored.
        if (event.getAction().equals("updateMsgList")) {
            conversationListLayout.loadDefaultData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteGroupChat(com.belrivel.qzzj.base.DefaultEvent<Integer> event) {
        // Uses the app's own DefaultEvent type, separate from the library's. The list reloads only
        // for EVENT_DELETE_GROUP_CHAT, and a null message is skipped.
        String Msg = event.getMsg();
        if (Msg != null) {
            if (Msg.equals("EVENT_DELETE_GROUP_CHAT")) {
                conversationListLayout.loadDefaultData();
            }
        }
    }

    @Override
    protected List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Each entry pairs the last message time with its conversation, so sorting compares plain
        // times.
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // Locks the map returned by the SDK while its values are copied out.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no messages are left out of the list.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            // A sort failure is only printed, and the list is returned in whatever order it
            // reached.
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * 按最后一条消息的时间倒序排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> sortList) {
        // Sorts newest first. With times 100 and 200, con2 is larger, so compare returns 1 and the
        // 200 entry moves ahead. Equal times return 0 and keep their order.
        Collections.sort(sortList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /**
     * Sends the stored token, encrypted inside param, and replaces the header list with the
     * returned notices. Missing data or a null notice list leaves the header as it was.
     */
    public void getPublicNotic() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        HashMap<String, Object> body = new HashMap<>();
        body.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice()
                .onGetNewestNotice(body)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<NoticeNewestResultBean>() {
                    @Override
                    public void onSuccess(NoticeNewestResultBean response) {
                        if (response.getData() != null) {
                            if (response.getData().getNotice() != null)
                                mMessageHeaderAdapterV2.setList(response.getData().getNotice());
                        }
                    }
                });
    }

    /**
     * Keeps list rows current as messages arrive. It also posts plain-string EventBus events for
     * certain command messages.
     */
    private EMMessageListener emMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            //收到消息
            EMConversation con = EMClient.getInstance().chatManager().getConversation(list.get(list.size() - 1).conversationId());
            // Only the conversation of the last message in the batch is examined, even when
            // several arrive at once.
            if (con != null) {
                // Profile caching applies to one-to-one chats that have a message from the peer.
                if (con.getType() == EMConversation.EMConversationType.Chat && con.getLatestMessageFromOthers() != null) {
                    String conversationId = con.conversationId();
                    String nick = con.getLatestMessageFromOthers().getStringAttribute("nickName", conversationId);
                    String avatar = con.getLatestMessageFromOthers().getStringAttribute("avatar", "");
                    // Same rule as the item click: a nickName equal to the id means the attribute
                    // was missing, so the profile is fetched.
                    if (nick.equals(conversationId)) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("uuid", conversationId);
                        HashMap<String, Object> body = new HashMap<>();
                        body.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
                        RetrofitUtils.getInstance().getservice()
                                .getHXUserInfo(body)
                                .compose(RxUtils.applySchedulers())
                                .subscribe(new ResponseSubscriber<HXUserInfoBean>() {
                                    @Override
                                    public void onSuccess(HXUserInfoBean response) {
                                        MyUserProvider.getInstance().setUser(response.getData().getUsername(), response.getData().getAvatar(), conversationId);
                                        EaseUser easeUser = new EaseUser(conversationId);
                                        easeUser.setNickname(response.getData().getUsername());
                                        easeUser.setAvatar(response.getData().getAvatar());
                                        easeUser.setUid(conversationId);
                                        // Reloads after the fetched profile is cached, so the row
                                        // shows the new name and avatar.
                                        conversationListLayout.loadDefaultData();
                                    }
                                });
                    } else {
                        // The attributes are present, so the sender's profile is cached at once,
                        // without a request.
                        MyUserProvider.getInstance().setUser(nick, avatar, conversationId);
                        EaseUser easeUser = new EaseUser(conversationId);
                        easeUser.setNickname(nick);
                        easeUser.setAvatar(avatar);
                        easeUser.setUid(conversationId);
                    }
                }

                // 不能和自己聊天
                if (EMClient.getInstance().getCurrentUser().equals(username)) {
                    Toast.makeText(getActivity(), "不能和自己聊天", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    //判断是否为群 设置消息发送类型
                    if (con.isGroup()) {
                        if (con.getType() == EMConversation.EMConversationType.ChatRoom) {
                            intent.putExtra("chatType", 3);
                        } else {
                            intent.putExtra("chatType", 2);
                        }
                    }
                    conversationListLayout.loadDefaultData();
                }
            }
        }


        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            //收到透传
            for (EMMessage message : list) {
                EMCmdMessageBody cmdMsgBody = null;
                try {
                    // A body that is not an EMCmdMessageBody throws on the cast. The catch then
                    // skips just that message and continues with the loop.
                    cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    String action = cmdMsgBody.action();//获取自定义action
                    // isDisable and changePassword are recognised but take no action here. Unknown
                    // actions are ignored too.
                    if (action.equals("isDisable") || action.equals("changePassword")) {
                        // 账号停用或修改密码时不做处理
                    } else if (action.equals("setRights")) {
                        // setRights and reloadNickname are posted as plain strings on the default
                        // EventBus. Subscribers must match those exact strings.
                        EventBus.getDefault().post("修改权限");
                    } else if (action.equals("reloadNickname")) {
                        EventBus.getDefault().post("修改资料");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
            //收到已送达回执
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
            //消息被撤回
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {
            //消息状态变动
        }
    };

}

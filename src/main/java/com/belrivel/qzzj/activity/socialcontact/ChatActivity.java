/*
 * Hosts a one-to-one or group chat screen. It is opened through one of three actionStart
 * overloads, or through a link whose data URI carries uuid and name query parameters. The toolbar
 * title comes from the local user cache, a server user-info fetch or a server group fetch. On the
 * first resume, a ChatFragment is added to the container with the intent extras, or only the
 * link's uuid, as its arguments. In group chats the more icon opens GroupSettingActivity with the
 * title, the silence flag and the announcement cached from an async fetch. EventBus events retitle
 * or close the screen; registration happens in initResView and unregistration in onDestroy.
 */
package com.belrivel.qzzj.activity.socialcontact;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;
import cc.runa.rsupport.utils.EventBusUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.domain.EaseUser;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.base.BaseWebActivity;
import com.belrivel.qzzj.base.Constant;
import com.belrivel.qzzj.base.DefaultEvent;
import com.belrivel.qzzj.databinding.ActivityChatBinding;
import com.belrivel.qzzj.fragment.socialcontact.hx.ChatFragment;
import com.belrivel.qzzj.util.EventType;
import com.belrivel.qzzj.util.MyUserProvider;
import com.belrivel.qzzj.util.PermissionUtil;
import com.belrivel.qzzj.util.SoftHideKeyBoardUtil;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends BaseRxActivity implements View.OnClickListener {
    private ActivityChatBinding binding;
    private ChatFragment chatFragment;
    /**
     * Read from the extras in initResView with default 1; per the code's own note 1 is single chat
     * and 2 is group chat, and onClick opens group settings only for 2.
     */
    public int chatType;

    /**
     * Points at the most recently created instance, set in bindLayoutView; onDestroy clears it
     * only if it still refers to the dying instance, so a newer instance's reference survives.
     */
    public static ChatActivity chatActivity;

    @Override
    protected View bindLayoutView() {
        chatActivity = this;
        // Transparent status bar with dark icons so the light toolbar shows through.
        ImmersionBar.with(this)
                .reset()
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        binding = ActivityChatBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    /**
     * Launch overload carrying groupName and content; unlike the three-string overload it does no
     * self-chat check.
     */
    public static void actionStart(Context context, String conversationId, int chatType, String groupName, String content) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        intent.putExtra("groupName", groupName);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * Refuses to open a chat with the logged-in user: if conversationId or name equals the current
     * user id, only a toast is shown; e.g. current user "u1" and conversationId "u1" gives the
     * toast and no activity. Both strings must be non-null because equals is called on them.
     */
    public static void actionStart(Context context, String conversationId, int chatType, String name) {
        if (!(conversationId.equals(EMClient.getInstance().getCurrentUser()) || name.equals(EMClient.getInstance().getCurrentUser()))) {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("conversationId", conversationId);
            intent.putExtra("chatType", chatType);
            context.startActivity(intent);
        } else Toast.makeText(context, "不能和自己聊天", Toast.LENGTH_SHORT).show();
    }

    /**
     * Overload that also passes title and is_silence; onClick later forwards is_silence to group
     * settings.
     */
    public static void actionStart(Context context, String conversationId, int chatType,  String name, String title, String is_silence) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        intent.putExtra("title",title);
        intent.putExtra("is_silence",is_silence);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the calls here go straight through EMClient.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initResView so the destroyed activity stops receiving
        // events.
        EventBusUtils.unregister(this);
        if (chatActivity == this) {
            chatActivity = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventType type) {
        if (type.getType().equals("changeHXName")) {
            binding.toolbar.tvTitle.setText(type.getIdList().get(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteGroupChat(DefaultEvent<Integer> type) {
        String msg = type.getMsg();

        if (msg != null && msg.equals("EVENT_DELETE_GROUP_CHAT")) {
            finish();
        }
    }

    @Override
    protected void initResView() {
        EventBusUtils.register(this);
        // Asks for media and storage permissions first; a denial later finishes the activity in
        // onRequestPermissionsResult.
        requestLocalPermission();
        SoftHideKeyBoardUtil.assistActivity(this);
        // The default of 1 means intents without the extra, such as link launches, are handled as
        // single chat.
        chatType = getIntent().getIntExtra("chatType", 1);
        // The toolbar starts in the group layout (more icon shown, report text hidden); the
        // single-chat branch swaps the two.
        binding.toolbar.tvRightTitle.setText("举报");
        binding.toolbar.tvRightTitle.setVisibility(View.GONE);
        binding.toolbar.tvRightTitle.setOnClickListener(this);
        binding.toolbar.iv.setVisibility(View.VISIBLE);
        binding.toolbar.iv.setImageResource(R.mipmap.ic_more);
        binding.toolbar.iv.setOnClickListener(this);
        binding.toolbar.back.setOnClickListener(this);
        String conversationId = getIntent().getStringExtra("conversationId");
        String name = getIntent().getStringExtra("name");
//        1是单聊，2是群聊
        if (getIntent().getIntExtra("chatType", 1) == 1) {
            // Link launch: the uuid and name query parameters replace the extras. A missing uuid
            // shows an error toast and closes. A missing name becomes "" so the equals check below
            // cannot throw on it.
            if (getIntent().getData() != null) {
                conversationId = getIntent().getData().getQueryParameter("uuid");
                name = getIntent().getData().getQueryParameter("name");
                if (conversationId == null) {
                    Toast.makeText(this, "出错了", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                if (name == null) {
                    name = "";
                }
                // Same self-chat rule as actionStart, applied to link launches that bypass it.
                if (conversationId.equals(EMClient.getInstance().getCurrentUser()) || name.equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(this, "不能和自己聊天", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            binding.toolbar.iv.setVisibility(View.GONE);
            binding.toolbar.tvRightTitle.setVisibility(View.VISIBLE);
            // Title order is cached nickname, then the passed name; an uncached user is fetched
            // from the server instead.
            EaseUser user = MyUserProvider.getInstance().getUser(conversationId);
            if (user != null) {
                if (user.getNickname().isEmpty()) {
                    binding.toolbar.tvTitle.setText(name);
                } else {
                    binding.toolbar.tvTitle.setText(user.getNickname());
                }
            } else {
                // Copies into effectively final locals so the anonymous callback can capture them.
                String finalConversationId = conversationId;
                String finalName = name;
                EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(new String[]{conversationId}, new EMValueCallBack<Map<String, EMUserInfo>>() {
                    @Override
                    public void onSuccess(Map<String, EMUserInfo> userNames) {
                        EMUserInfo info = userNames.get(finalConversationId);
                        // The title is set inside runOnUiThread so the view is touched on the main
                        // thread; a missing user or empty nickname falls back to the passed name.
                        runOnUiThread(() -> {
                            if (info == null || info.getNickName().isEmpty()) {
                                binding.toolbar.tvTitle.setText(finalName);
                            } else {
                                binding.toolbar.tvTitle.setText(info.getNickName());
                            }
                        });
                        if (info != null) {
                            // Uses the support library's DefaultEvent type, not the app's, so
                            // subscribers to "update_hx_user" on that type get the fetched info.
                            cc.runa.rsupport.bean.DefaultEvent<EMUserInfo> event = new cc.runa.rsupport.bean.DefaultEvent<>("update_hx_user", info);
                            EventBusUtils.sendEvent(event);
                        }
                    }

                    @Override
                    public void onError(int error, String errorMsg) {

                    }
                });
            }
        } else {
            // Placeholder title shown until the server returns the group name.
            binding.toolbar.tvTitle.setText("群聊");
            EMClient.getInstance().groupManager().asyncGetGroupFromServer(conversationId, new EMValueCallBack<EMGroup>() {
                @Override
                public void onSuccess(EMGroup value) {
                    runOnUiThread(() -> {
                        binding.toolbar.tvTitle.setText(value.getGroupName());
                    });
                }

                @Override
                public void onError(int error, String errorMsg) {

                }
            });
            binding.toolbar.iv.setVisibility(View.VISIBLE);
            binding.toolbar.tvRightTitle.setVisibility(View.GONE);
        }
        // Runs for both chat types with the conversation id. A non-null result is kept in
        // mAnnouncement for the settings screen; a tap before this callback passes null.
        EMClient.getInstance().groupManager().asyncFetchGroupAnnouncement(conversationId, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String value) {
                if (value != null) {
                    ChatActivity.this.mAnnouncement = value;
                }
            }

            @Override
            public void onError(int error, String errorMsg) {

            }
        });
    }

    private String mAnnouncement;

    /**
     * From API 23, the first permission found missing triggers one request for the whole set with
     * request code 1; below 23 nothing is requested.
     */
    private void requestLocalPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String everyPermission : perms) {
                if (ActivityCompat.checkSelfPermission(mContext, everyPermission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, perms, 1);
                    return;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any single denial shows a toast, opens the app's permission settings and closes the
        // chat; e.g. microphone granted but camera denied still finishes.
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    showToast("权限未允许,将会影响部分功能,请开启相机和语音权限");
                    PermissionUtil.toPermissionSetting(this);
                    finish();
                    return;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps one fragment: onResume runs on every return to the screen, and after recreation
        // the fragment manager already holds the restored fragment while the field is null.
        if (chatFragment != null || getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        chatFragment = new ChatFragment();
        // Link launches give the fragment only the uuid as conversationId; normal launches hand
        // over all extras, including chatType and name.
        if (getIntent().getData() != null) {
            String uuid = getIntent().getData().getQueryParameter("uuid");
            Bundle bundle = new Bundle();
            bundle.putString("conversationId", uuid);
            chatFragment.setArguments(bundle);
        } else {
            chatFragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, chatFragment)
                .commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv:
                // Only group chats open settings; the title sent is whatever the toolbar shows,
                // e.g. the server group name once it has loaded.
                if (chatType == 2) {
                    getIntent().getStringExtra("conversationId");

                    Intent intent = new Intent(mContext, GroupSettingActivity.class);
                    intent.putExtra("groupId", getIntent().getStringExtra("conversationId"));
                    intent.putExtra("title", binding.toolbar.tvTitle.getText().toString());
                    intent.putExtra("is_silence",  getIntent().getStringExtra("is_silence"));
                    intent.putExtra("announcement", mAnnouncement);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.tv_right_title:
                // Report button, visible only in single chat, opens the report page in the web
                // activity.
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("type", "juBao")
                        .putExtra("title", "举报").putExtra("url", Constant.JU_BAO_URL));
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}

/*
 * Drives a chat group's settings screen: the member grid, the announcement, the mute-all switch,
 * and invite, leave, dissolve and report actions. Data comes from two places: the Hyphenate
 * EMClient group manager (announcement, owner and admin list, muting) and the app backend via
 * Retrofit. Each backend request serialises token and group_id, plus any extra fields, to JSON,
 * AES-encrypts it, and sends it as one "param" value. bindLayoutView must read the intent extras
 * before initResView uses them to fire requests and wire listeners. Dissolving or leaving posts an
 * EventBus event and closes the screen.
 */
package com.belrivel.qzzj.activity.socialcontact;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;
import cc.runa.rsupport.network.BaseResult;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.belrivel.qzzj.adapter.GroupSettingPageAdapter;
import com.belrivel.qzzj.base.BaseWebActivity;
import com.belrivel.qzzj.base.Constant;
import com.belrivel.qzzj.base.DefaultEvent;
import com.belrivel.qzzj.bean.GroupMemberListBean;
import com.belrivel.qzzj.bean.getGroupBean;
import com.belrivel.qzzj.databinding.ActivityGroupSettingBinding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;
import com.belrivel.qzzj.view.dialog.ShareGroupDialog;
import com.belrivel.qzzj.view.dialog.TransferLeaveGroupDialog;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 群组设置界面
 */
public class GroupSettingActivity extends BaseRxActivity implements GroupSettingPageAdapter.GroupChatOperate, TransferLeaveGroupDialog.ChooseMemberInterface {

    private ActivityGroupSettingBinding binding;

    /**
     * Group id from the intent extras; every EMClient and backend call keys on it, and it stays
     * null if the activity was started without extras.
     */
    private String mGroupID;
    private String mTitle;

    /**
     * Starts as an empty string, but the intent extra can replace it with null, which is why the
     * display check in initResView tests for null as well as empty.
     */
    private String mAnnouncement = "";
    private String mSilence;
    /**
     * Full member list from the last backend response; null until the first response arrives. The
     * leave dialog receives whatever it holds at click time.
     */
    private List<GroupMemberListBean.DataBean.ListBean> mList;
    /**
     * Set from the member-list response and read when the invite button is tapped, so the share
     * dialog gets the value from the most recent response.
     */
    private String qrCodeUrl;
    /**
     * Set to true only when the announcement editor is opened, so the next onResume refetches the
     * announcement once and then clears the flag.
     */
    private boolean isFirst = false;


    @Override
    protected View bindLayoutView() {
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).init();
        binding = ActivityGroupSettingBinding.inflate(LayoutInflater.from(mContext));
        // Copies the launch parameters into fields here, before initResView runs, because that
        // method builds requests and views from them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mGroupID = extras.getString("groupId");
            mTitle = extras.getString("title");
            mSilence = extras.getString("is_silence");
            Log.e("zbf", "是否禁言:" + mSilence);
            mAnnouncement = extras.getString("announcement");
        }
        return binding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            // The callback may run off the main thread, so the field is assigned directly while
            // the view update is posted to the UI thread.
            EMClient.getInstance().groupManager().asyncFetchGroupAnnouncement(mGroupID, new EMValueCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    mAnnouncement = s;
                    runOnUiThread(() -> {
                        // An empty announcement leaves the current label text unchanged rather
                        // than blanking it.
                        if (!s.isEmpty()) {
                            binding.tvAnnomecment.setText(s);
                        }
                    });
                }

                @Override
                public void onError(int i, String s) {

                }
            });
            // Cleared as soon as the fetch starts, so later resumes, for example after returning
            // from the members screen, do not fetch again.
            isFirst = false;
        }
    }

    @Override
    protected void initResView() {

        binding.title.iv.setVisibility(View.GONE);
        binding.title.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.title.tvTitle.setText("群组信息");
        //邀请
        binding.tvBtnInviteToGroup.setOnClickListener(view -> {
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(new ShareGroupDialog(this, mGroupID, mTitle, qrCodeUrl))
                    .show();
        });
        //离开群组
        binding.tvBtnLeaveGroup.setOnClickListener(view -> {
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(new TransferLeaveGroupDialog(this, mList, this))
                    .show();
        });
        //解散群组
        binding.tvBtnDishandGroup.setOnClickListener(view -> {
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asConfirm("", "是否想要解散群聊？", () -> {
                        onDeleteGroupChat();
                    })
                    .show();
        });

        // Assumes the stored value contains an underscore; the role is the text before the first
        // one, e.g. "teacher_42" gives "teacher".
        String hx_uuid = SPUtil.getString(mContext, "hx_uuid", "");
        String role = hx_uuid.substring(0, hx_uuid.indexOf("_"));

        // A click listener is used rather than a checked-change listener, so the programmatic
        // setChecked calls below do not start mute requests. isChecked is treated as the state the
        // user asked for.
        binding.switch1.setOnClickListener(view -> {
            boolean isChecked = binding.switch1.isChecked();
            Log.e("zbf", "获取数据:" + isChecked);
            if (isChecked) {
                EMClient.getInstance().groupManager().muteAllMembers(mGroupID, new EMValueCallBack<EMGroup>() {
                    @Override
                    public void onSuccess(EMGroup value) {
                        // The backend is told only after the chat service has accepted the change;
                        // 1 means muted.
                        setGroupSlience(1);
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        runOnUiThread(() -> {
                            ToastUtils.showShort("设置失败");
                            // On failure the switch is set back to its state before the click;
                            // here it was turned on, so it goes back off.
                            binding.switch1.setChecked(false);
                        });
                    }
                });
            } else {
                EMClient.getInstance().groupManager().unmuteAllMembers(mGroupID, new EMValueCallBack<EMGroup>() {
                    @Override
                    public void onSuccess(EMGroup value) {
                        setGroupSlience(0);
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        runOnUiThread(() -> {
                            ToastUtils.showShort("设置失败");
                            // Mirrors the branch above: the unmute failed, so the switch returns
                            // to on.
                            binding.switch1.setChecked(true);
                        });
                    }
                });
            }

        });


        binding.tvGroupName.setText(mTitle);

        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("group_id", mGroupID);

        HashMap<String, Object> params = new HashMap<>();
        params.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        // Loads the stored mute state from the backend to set the switch's initial position. Only
        // the first element of data is read; a null or empty list leaves the switch as it was.
        RetrofitUtils.getInstance().getservice().getGroupSlience(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<getGroupBean>() {
                    @Override
                    public void onSuccess(getGroupBean bean) {
                        if (bean.getData() != null) {
                            if (bean.getData().size() > 0) {
                                getGroupBean.DataBean dataBean = bean.getData().get(0);
                                if (dataBean.getIs_silence() == 1) {
                                    binding.switch1.setChecked(true);
                                } else {
                                    binding.switch1.setChecked(false);
                                }
                            }
                        }

                    }
                });


        getGroupMemberList();

        binding.rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GroupSetting1Activity.class);
                intent.putExtra("groupId", mGroupID);
                intent.putExtra("title", mTitle);
                intent.putExtra("announcement", mAnnouncement);
                // Request code 2312 lets onActivityResult reload the member list when this screen
                // returns RESULT_OK.
                startActivityForResult(intent, 2312);
            }
        });

        // Only the "teacher" role gets the edit arrow and a click handler on the announcement row.
        // The owner/admin check below can still disable the row for a teacher who is neither.
        if (role.equals("teacher")) {
            binding.ivAnnomencement.setVisibility(View.VISIBLE);
            binding.liAnnomecment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flags onResume to refetch the announcement when the user comes back from the
                    // editor, since it is started without a result.
                    isFirst = true;
                    Intent intent = new Intent(GroupSettingActivity.this, AnnouncementActivity.class);
                    intent.putExtra("groupId", mGroupID);
                    intent.putExtra("title", mTitle);
                    intent.putExtra("announcement", mAnnouncement);
                    startActivity(intent);
                }
            });

        } else {
            binding.ivAnnomencement.setVisibility(View.GONE);
        }

        // Shows the announcement passed in the intent, or a placeholder when it is null or empty.
        if (mAnnouncement != null && !mAnnouncement.isEmpty()) {
            binding.tvAnnomecment.setText(mAnnouncement);
        } else {
            binding.tvAnnomecment.setText("暂无公告");
        }
        // Asks the chat server for the group and compares the owner and admin list with the
        // logged-in chat user. Owners and admins see the mute row; everyone else has the
        // announcement row disabled and its arrow hidden. On error the layout defaults stay.
        EMClient.getInstance().groupManager().asyncGetGroupFromServer(mGroupID, new EMValueCallBack<EMGroup>() {
            @Override
            public void onSuccess(EMGroup value) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (value.getOwner().equals(EMClient.getInstance().getCurrentUser())
                                || value.getAdminList().contains(EMClient.getInstance().getCurrentUser())) {
                            binding.viewDivider.setVisibility(View.VISIBLE);
                            binding.liSilence.setVisibility(View.VISIBLE);
                        } else {
                            binding.liAnnomecment.setEnabled(false);
                            binding.ivAnnomencement.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                Log.e("1234", "onError: " + errorMsg);

            }
        });

        binding.tvBtnJuBao.setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                    .putExtra("type", "juBao")
                    .putExtra("title", "举报")
                    .putExtra("url", Constant.JU_BAO_URL));
        });
    }

    /**
     * Fetches the member list and rebuilds the grid. It is called once at start and again after a
     * child screen returns OK.
     */
    private void getGroupMemberList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("group_id", mGroupID);

        HashMap<String, Object> params = new HashMap<>();
        params.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().getGroupMemberList(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<GroupMemberListBean>() {
                    @Override
                    public void onSuccess(GroupMemberListBean bean) {
                        mList = bean.getData().getList();
                        List<GroupMemberListBean.DataBean.ListBean> presentList = new ArrayList<>();

                        // Placeholder cell with id -1 stands for the add button; it is only shown
                        // to admins.
                        GroupMemberListBean.DataBean.ListBean itemAdd = new GroupMemberListBean.DataBean.ListBean();
                        itemAdd.setId(-1);
                        presentList.add(itemAdd);

                        // The remove placeholder (id -2) appears only when the group has more than
                        // two members, e.g. three members gives both add and remove cells.
                        if (mList.size() > 2) {
                            GroupMemberListBean.DataBean.ListBean itemRemove = new GroupMemberListBean.DataBean.ListBean();
                            itemRemove.setId(-2);
                            presentList.add(itemRemove);
                        }

                        //当前显示与加+-数量限制
                        List<GroupMemberListBean.DataBean.ListBean> subList = mList;
                        // Admins see at most 18 real members so that, with the two placeholder
                        // cells, the 5-column grid holds 20 cells. For example, 25 members gives
                        // 18 members plus add and remove, and the "more" row appears. Non-admins
                        // have no placeholders, so they see up to 20 members.
                        if (bean.getData().getIs_admin() == 1) {
                            if (mList.size() > 18) {
                                // subList returns a view backed by mList, not a copy.
                                subList = mList.subList(0, 18);
                                binding.rlMore.setVisibility(View.VISIBLE);
                            } else {
                                binding.rlMore.setVisibility(View.GONE);
                            }
                        } else {

                            if (mList.size() > 20) {
                                subList = mList.subList(0, 20);
                                binding.rlMore.setVisibility(View.VISIBLE);
                            } else {
                                binding.rlMore.setVisibility(View.GONE);
                            }
                        }

                        GridLayoutManager layoutManager = new GridLayoutManager(GroupSettingActivity.this, 5);
                        GroupSettingPageAdapter adapter = new GroupSettingPageAdapter(GroupSettingActivity.this, subList, mTitle, mAnnouncement, GroupSettingActivity.this, false);
                        binding.rvPeople.setLayoutManager(layoutManager);
                        binding.rvPeople.setAdapter(adapter);
                        // For non-admins the invite, dissolve and leave buttons are hidden and no
                        // placeholders are appended. For admins, the add and remove cells follow
                        // the capped member list.
                        if (bean.getData().getIs_admin() == 0) {
                            binding.tvBtnInviteToGroup.setVisibility(View.GONE);
                            binding.vDividerInvite.setVisibility(View.GONE);
                            binding.tvBtnDishandGroup.setVisibility(View.GONE);
                            binding.tvBtnLeaveGroup.setVisibility(View.GONE);
                        } else {
                            adapter.addData(presentList);
                        }
                        qrCodeUrl = bean.getData().getQrimg();
                    }
                });
    }

    /**
     * Records the mute state on the backend after the chat service has applied it; status is sent
     * as the string "1" or "0". On success a confirmation dialog is shown.
     */
    private void setGroupSlience(int status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("group_id", mGroupID);
        map.put("status", status + "");

        HashMap<String, Object> params = new HashMap<>();
        params.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().getGroupSilenceStatus(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(GroupSettingActivity.this);
                        alert.setTitle("提示");
                        alert.setMessage("操作成功");
                        alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alert.show();
                    }
                });
    }

    /**
     * Asks the backend to dissolve the group. On success it shows the server message, notifies
     * other screens through EventBus, and closes this screen.
     */
    private void onDeleteGroupChat() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("group_id", mGroupID);

        HashMap<String, Object> params = new HashMap<>();
        params.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().onDeleteGroupChat(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult bean) {
                        ToastUtils.showShort(bean.getMsg());

                        EventBus.getDefault().post(new DefaultEvent<>("EVENT_DELETE_GROUP_CHAT"));
                        //解散群后返回群聊列表
                        finish();
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this activity makes every request itself.
        return null;
    }

    /**
     * GroupChatOperate callbacks that open the add-member or remove-member screen for this group.
     */
    @Override
    public void addMember() {
        GroupUserAddActivity.startActivity(this, mGroupID);
    }

    @Override
    public void delMember() {
        DeleteGroupMemberActivity.startActivity(this, mGroupID);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the grid only when a child screen returns RESULT_OK. Request code 2312 comes
        // from the "more" row, and 2311 is also accepted.
        if (resultCode == RESULT_OK && (requestCode == 2311 || requestCode == 2312)) {
            getGroupMemberList();
        }
    }

    @Override
    public void onConfirmChooseMemberOK(GroupMemberListBean.DataBean.ListBean chosenMember) {
        onTransferLeaveGroup(chosenMember);
    }

    /**
     * Sends the chosen member's id with the group to the backend and leaves the group. On success
     * it posts the same group-deleted event as dissolving, so the list screen refreshes, then
     * shows the server message and closes this screen.
     */
    private void onTransferLeaveGroup(GroupMemberListBean.DataBean.ListBean member) {
        // The map holds Object values so the member id keeps its own type in the JSON, not a
        // string, unlike the other requests here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("group_id", mGroupID);
        map.put("user_id", member.getId());

        HashMap<String, Object> params = new HashMap<>();
        params.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().onTransferLeaveGroup(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        //通知群聊列表刷新
                        EventBus.getDefault().post(new DefaultEvent<>("EVENT_DELETE_GROUP_CHAT"));
                        ToastUtils.showShort(result.getMsg());
                        //退群后返回群聊列表
                        finish();
                    }
                });
    }

}

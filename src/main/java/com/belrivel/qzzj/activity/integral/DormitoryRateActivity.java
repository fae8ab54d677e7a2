/*
 * Runs the dormitory rating screen for one selected term: on start it fetches the term list, picks
 * the first term, then loads that term's buildings into a horizontal left list and the chosen
 * building's floors into the right list, while a separate request decides whether the bottom
 * settings bar is shown. Picking another term from the wheel dialog, a successful return from the
 * setting screen, or a save all reload the lists through getDormitoryList. mTeamBean is shared
 * state that the loading, saving and settings actions read. Save and clear post comma-joined
 * dormitory ids to the flag or culture endpoint, chosen by the right adapter's current mode.
 */
package com.belrivel.qzzj.activity.integral;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;
import cc.runa.rsupport.network.BaseResult;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belrivel.qzzj.adapter.DormBuildingAdapter;
import com.belrivel.qzzj.adapter.DormBuildingDetailAdapter;
import com.belrivel.qzzj.bean.CheckModulePermissionBeanResult;
import com.belrivel.qzzj.bean.DormitoryListBeanV2;
import com.belrivel.qzzj.bean.TeamWeekListBean;
import com.belrivel.qzzj.databinding.ActivityDormitoryRateBinding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;
import com.belrivel.qzzj.util.wheel.WheelDialog;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 宿舍评比
 */
public class DormitoryRateActivity extends BaseRxActivity {

    private ActivityDormitoryRateBinding binding;
    private DormBuildingAdapter mLeftAdapter = new DormBuildingAdapter();
    private ClickEvent mClickEvent = new ClickEvent();
    /**
     * The right adapter gets mClickEvent so that toggling a dormitory there updates
     * choosedSettingCount and the selection label.
     */
    private DormBuildingDetailAdapter mRightAdapter = new DormBuildingDetailAdapter(mClickEvent);
    /**
     * Stays null until the term list request succeeds, which is why the title, subtitle and
     * settings handlers check it before acting.
     */
    private List<TeamWeekListBean.Data.bean> mTeamList;
    /**
     * The currently selected term; its id is sent as week_id by every dormitory request and passed
     * to the setting screen.
     */
    private TeamWeekListBean.Data.bean mTeamBean;
    /**
     * Built once on first open with the titles known at that moment, then reused for later opens.
     */
    private WheelDialog mWheelDialog;
    /**
     * Number of dormitories currently checked; ClickEvent changes it by one per toggle and
     * resumeSettingBtn resets it to 0.
     */
    private int choosedSettingCount = 0;

    @Override
    protected View bindLayoutView() {
        // The status bar is made transparent with dark icons before the layout is inflated.
        ImmersionBar.with(DormitoryRateActivity.this).reset()
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        binding = ActivityDormitoryRateBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initResView() {
        binding.tvTitle.setText("宿舍评比");
        binding.back.setOnClickListener(view -> finish());
        binding.tvRightTitle.setOnClickListener(view -> {
            if (mTeamList == null) {
                ToastUtils.showShort("该学期文明宿舍评比还未开始");
                return;
            }
            DormitoryActivity.startActivity(DormitoryRateActivity.this);
        });
        binding.rvLeft.setLayoutManager(new LinearLayoutManager(DormitoryRateActivity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvLeft.setAdapter(mLeftAdapter);
        // Selecting a building marks it, hands its floor list and the term id to the right
        // adapter, then scrolls the right list back to the top.
        mLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            mLeftAdapter.setPositionChecked(position);
            mRightAdapter.setWeekIdData(mTeamBean.getId() + "", mLeftAdapter.getData().get(position).getFloorlist());
            if (mLeftAdapter.getItemCount() > 0) {
                binding.rvRight.scrollToPosition(0);
            }
        });
        binding.rvRight.setAdapter(mRightAdapter);

        // The term list and the permission check are independent requests whose responses may
        // arrive in either order.
        getWeekList();
        onCheckModulePermission();
        binding.tvSubTitle.setOnClickListener(view -> {
            if (mTeamList == null) {
                ToastUtils.showShort("该学期文明宿舍评比还未开始");
                return;
            }
            // Titles are added in mTeamList order, so the index i returned by the wheel maps
            // straight back to mTeamList.get(i).
            ArrayList<String> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < mTeamList.size(); i++) {
                list.add(mTeamList.get(i).getTitle());
            }
            if (mWheelDialog == null){
                mWheelDialog = new WheelDialog(mContext, list);
            }
            mWheelDialog.DialogShow("请选择", (i, s) -> {
                // An empty term list leaves nothing to select, so the callback returns without
                // touching mTeamBean.
                if (mTeamList.isEmpty()) return;
                mTeamBean = mTeamList.get(i);
                String title = mTeamList.get(i).getTitle();
                //设置展示学期标题
                binding.tvSubTitle.setText(title);
                //获取当前学期宿舍列表
                getDormitoryList();
                //文化设置是否显示
                setCultureSettingCan();
            });
        });

        //标志宿舍设置
        binding.tvFlagSetting.setOnClickListener(view -> {
            if (mTeamBean == null) {
                ToastUtils.showShort("该学期文明宿舍评比还未开始");
                return;
            }
            // Opens the setting screen with the left adapter's building list and the term id; true
            // selects flag mode, while false further down selects culture mode.
            DormitoryRateSettingActivity.startActivity(DormitoryRateActivity.this, (ArrayList<DormitoryListBeanV2.Data.Floor>) mLeftAdapter.getData(), mTeamBean.getId() + "", true);
        });

        //文化评比设置
        binding.tvCultureSetting.setOnClickListener(view -> {
            if (mTeamBean == null) {
                ToastUtils.showShort("该学期文明宿舍评比还未开始");
                return;
            }
            DormitoryRateSettingActivity.startActivity(DormitoryRateActivity.this, (ArrayList<DormitoryListBeanV2.Data.Floor>) mLeftAdapter.getData(), mTeamBean.getId() + "", false);
        });

        //设置保存
        binding.tvSetingSave.setOnClickListener(view -> {
            // Every id is written after a comma, so checked ids 5 and 9 give ",5,9", and
            // setFlagOrCulture drops the first character to send "5,9"; an empty builder means
            // nothing was checked.
            StringBuilder sb = new StringBuilder();
            List<DormitoryListBeanV2.Data.Floor> data = mLeftAdapter.getData();
            for (DormitoryListBeanV2.Data.Floor dormitory : data) {
                for (DormitoryListBeanV2.Data.Dormitory dorm : dormitory.getFloorlist()) {
                    for (DormitoryListBeanV2.Data.Dormitory.DormitoryList dormitoryList : dorm.getDormitoryList()) {
                        if (dormitoryList.isChecked()) {
                            sb.append(",");
                            sb.append(dormitoryList.getId());
                        }
                    }
                }
            }
            if (sb.length() == 0) {
                ToastUtils.showShort("你没有选择要设置的宿舍");
                return;
            }
            setFlagOrCulture(sb.toString());
        });

        //一键清空
        binding.tvCancelClear.setOnClickListener(view -> {
            XPopup.Builder dialog = new XPopup.Builder(DormitoryRateActivity.this).isDestroyOnDismiss(true);
            dialog.asConfirm("", "确定要清空吗？", () -> {
                // Clearing sends a lone comma, which becomes an empty id value after the leading
                // character is dropped; as with save, the adapter's flag or culture mode decides
                // whether any request goes out.
                setFlagOrCulture(",");
            }).show();
        });

        //取消
        binding.tvCancelSave.setOnClickListener(view -> {
            // An empty message skips the toast, and the call still resets the setting mode and
            // reloads the lists.
            settingDormShowSettingBtn("");
        });

    }

    /**
     * Hides the normal settings row and shows the save row, the reverse of resumeSettingBtn.
     */
    private void settingDormHideSettingBtn() {
        settingDormShowOrHideSettingBtn(View.GONE, View.VISIBLE);
    }

    /**
     * Used after a successful save and on cancel, so both paths leave the setting mode off and the
     * lists reloaded from the server.
     */
    private void settingDormShowSettingBtn(String message) {
        resumeSettingBtn();
        if (!message.isEmpty()) {
            ToastUtils.showShort(message);
        }
        getDormitoryList();
    }

    /**
     * Turns off both adapter modes, so setFlagOrCulture sends nothing until a mode is switched on
     * again.
     */
    private void resumeSettingBtn() {
        choosedSettingCount = 0;
        setChooseDormNumbers();
        settingDormShowOrHideSettingBtn(View.VISIBLE, View.GONE);
        mRightAdapter.settingFlag(false);
        mRightAdapter.settingCultureDorm(false);
    }

    /**
     * The first value goes to the settings row and the second to the save row.
     */
    private void settingDormShowOrHideSettingBtn(int showSetting, int showSetingSave) {
        binding.llSetting.setVisibility(showSetting);
        binding.llSettingSave.setVisibility(showSetingSave);
    }

    /**
     * Each request here follows one pattern: the stored token, with a default of "", plus any
     * fields go into a map that is turned into JSON, AES-encrypted and sent as the single "param"
     * entry.
     */
    private void getWeekList() {
        Map<String, Object> paramsList = new HashMap<>();
        paramsList.put("token", SPUtil.getString(mContext, "token", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("param", AesUtils.encryptECB(GsonUtil.toJson(paramsList)));
        RetrofitUtils.getInstance().getservice().teamWeekList(params).compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<TeamWeekListBean>() {
                    @Override
                    public void onSuccess(TeamWeekListBean result) {
                        if (result.getData() != null) {
                            mTeamList = result.getData().getList();
                            // An empty list returns before mTeamBean is set, so the settings
                            // buttons keep showing the "not started" toast, while the subtitle
                            // picker still opens on an empty list.
                            if (mTeamList.size() ==0) return;
                            mTeamBean = mTeamList.get(0);
                            //设置展示学期标题
                            binding.tvSubTitle.setText(mTeamBean.getTitle());
                            //获取当前学期宿舍列表
                            getDormitoryList();
                            //文化设置是否显示
                            setCultureSettingCan();
                        }
                    }
                });

    }

    private void setCultureSettingCan() {
        // Culture setting is offered only for terms whose isMonth value is 1; any other value
        // hides it.
        if (mTeamBean.getIsMonth() == 1) {
            binding.tvCultureSetting.setVisibility(View.VISIBLE);
        }else {
            binding.tvCultureSetting.setVisibility(View.GONE);
        }
    }


    private void getDormitoryList() {
        // Both lists are emptied before the request, so old data from another term is not shown
        // while the load is in progress.
        mLeftAdapter.setList(null);
        mRightAdapter.setList(null);
        Map<String, Object> paramsList = new HashMap<>();
        paramsList.put("token", SPUtil.getString(mContext, "token", ""));
        paramsList.put("week_id", mTeamBean.getId());
        Map<String, Object> params = new HashMap<>();
        params.put("param", AesUtils.encryptECB(GsonUtil.toJson(paramsList)));
        RetrofitUtils.getInstance().getservice().dormitoryList(params).compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<DormitoryListBeanV2>() {
                    @Override
                    public void onSuccess(DormitoryListBeanV2 result) {
                        if (result != null && result.getData() != null && result.getData().getList() != null) {
                            List<DormitoryListBeanV2.Data.Floor> list = result.getData().getList();
                            Log.e("zbf-list", "获取数据:" + list.size());
                            mLeftAdapter.setList(list);
                            if (list.size() > 0) {
                                // Keeps the previously selected building when it still exists; for
                                // example, index 3 with only 2 buildings falls back to 0.
                                if (mLeftAdapter.getPositionChecked() >= list.size()) mLeftAdapter.setPositionChecked(0);
                                mRightAdapter.setWeekIdData(mTeamBean.getId() + "", list.get(mLeftAdapter.getPositionChecked()).getFloorlist());
                                // Re-applying the position after setList refreshes the highlight
                                // on the newly bound data.
                                mLeftAdapter.setPositionChecked(mLeftAdapter.getPositionChecked());
                            }
                            // Each successful load also clears the selection count and leaves
                            // setting mode.
                            resumeSettingBtn();
                        }
                    }
                });
    }


    private void onCheckModulePermission() {
        Map<String, Object> paramsList = new HashMap<>();
        paramsList.put("token", SPUtil.getString(mContext, "token", ""));
        // Asks the server about module type 2; the Boolean it returns decides whether the bottom
        // bar is shown.
        paramsList.put("type", 2);
        Map<String, Object> params = new HashMap<>();
        params.put("param", AesUtils.encryptECB(GsonUtil.toJson(paramsList)));
        RetrofitUtils.getInstance().getservice().checkModulePermission(params).compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<CheckModulePermissionBeanResult>() {
                    @Override
                    public void onSuccess(CheckModulePermissionBeanResult result) {
                        // A null result is treated the same as false, so the bar is hidden.
                        if (result.getData() != null && result.getData()) {
                            binding.rlBottom.setVisibility(View.VISIBLE);
                        } else {
                            binding.rlBottom.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setFlagOrCulture(String ids) {
        Map<String, Object> paramsList = new HashMap<>();
        paramsList.put("token", SPUtil.getString(mContext, "token", ""));
        paramsList.put("week_id", mTeamBean.getId());
        // Drops the leading comma that the save and clear handlers put in front of the ids.
        paramsList.put("id", ids.substring(1));
        Map<String, Object> params = new HashMap<>();
        params.put("param", AesUtils.encryptECB(GsonUtil.toJson(paramsList)));
        // Flag mode is checked first, so it wins when both modes are on, and no request is sent
        // when neither is.
        if (mRightAdapter.getSetFlag()) {
            RetrofitUtils.getInstance().getservice().setDormFlag(params).compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            settingDormShowSettingBtn("设置成功");
                        }
                    });
        } else if (mRightAdapter.getSetCulture()) {
            RetrofitUtils.getInstance().getservice().setDormCulture(params).compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            settingDormShowSettingBtn("设置成功");
                        }
                    });
        }
    }

    private void setChooseDormNumbers() {
        binding.tvChoosedDormNumber.setText("已选择"+choosedSettingCount+"个宿舍");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code with RESULT_OK reloads the lists, so changes made on the other
        // screen show up here.
        if (requestCode == 2310 || requestCode == 2313) {
            if (resultCode == RESULT_OK) {
                getDormitoryList();
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen keeps no presenter; all requests are made directly in the activity.
        return null;
    }

    /**
     * The count follows item.isChecked() at the moment of the call, adding one when checked and
     * subtracting one when not, so it stays correct only if each toggle is reported once with the
     * item's new state.
     */
    public class ClickEvent {
        public void onItemClick(DormitoryListBeanV2.Data.Dormitory.DormitoryList item) {
            if (item.isChecked()){
                choosedSettingCount++;
            }else {
                choosedSettingCount--;
            }
            setChooseDormNumbers();
        }
    }
}

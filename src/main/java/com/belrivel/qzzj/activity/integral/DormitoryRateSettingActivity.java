/*
 * The static startActivity packs the building list, the week id and the mode flag into the intent,
 * and initResView reads them back. initResView flattens buildings, floors and dormitories into one
 * list, presets each row's checked state from is_red or is_culture, and attaches an adapter that
 * toggles rows on tap. save then comma-joins the checked ids and posts them through setDormFlag or
 * setDormCulture, chosen by the same flag. The flattened list is shared by the adapter, the click
 * listener and save, so a toggled row is the same object save reads. The checked fields of the
 * dormitory objects read from the intent are overwritten on entry.
 */
package com.belrivel.qzzj.activity.integral;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;
import cc.runa.rsupport.network.BaseResult;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.bean.DormitoryListBeanV2;
import com.belrivel.qzzj.databinding.ActivityDormitoryRateSettingBinding;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.Requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sets a week's star (red-flag) dormitories, or its culture dormitories: every dormitory of every
 * building is listed, checked when it holds the mark now; saving sends the checked ids, which
 * replace the week's set. The caller is told by RESULT_OK under request code 2313.
 */
public class DormitoryRateSettingActivity extends BaseRxActivity {

    /**
     * Intent extra keys shared by startActivity and by the reads in initResView and save.
     */
    private static final String FLOORS = "FLOORS";
    private static final String WEEK_ID = "WEEK_ID";
    private static final String IS_FLAG = "IS_FLAG";

    private ActivityDormitoryRateSettingBinding binding;
    /**
     * True selects star mode, which uses is_red and setDormFlag; false selects culture mode, which
     * uses is_culture and setDormCulture. It is read once in initResView and reused by save and by
     * the title.
     */
    private boolean isFlag;

    /**
     * floors must be an ArrayList so it can go in as a Serializable extra. weekId must be a
     * decimal integer string, because save parses it with Integer.parseInt.
     */
    public static void startActivity(Activity context, ArrayList<DormitoryListBeanV2.Data.Floor> floors, String weekId, boolean isFlag) {
        Intent intent = new Intent(context, DormitoryRateSettingActivity.class)
                .putExtra(FLOORS, floors)
                .putExtra(WEEK_ID, weekId)
                .putExtra(IS_FLAG, isFlag);
        // The caller gets RESULT_OK under this request code only after a save whose reply code is
        // 200; leaving by back or the toolbar gives the default canceled result.
        context.startActivityForResult(intent, 2313);
    }

    @Override
    protected View bindLayoutView() {
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).init();
        binding = ActivityDormitoryRateSettingBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initResView() {
        // Defaults to true, so an intent without the flag opens star mode.
        isFlag = getIntent().getBooleanExtra(IS_FLAG, true);
        binding.toolbarTitle.tvTitle.setText(isFlag ? "星级宿舍设置" : "文明宿舍设置");
        binding.toolbarTitle.back.setOnClickListener(v -> finish());

        List<DormitoryListBeanV2.Data.Dormitory.DormitoryList> dorms = new ArrayList<>();
        // Maps each dormitory to its building's name so a row can show the building with the room
        // title. Lookups go through the dormitory class's equals and hashCode.
        Map<DormitoryListBeanV2.Data.Dormitory.DormitoryList, String> buildings = new HashMap<>();
        List<DormitoryListBeanV2.Data.Floor> floors = (List<DormitoryListBeanV2.Data.Floor>) getIntent().getSerializableExtra(FLOORS);
        // Without a floors extra the list stays empty: no rows are shown, and saving sends an
        // empty id string.
        if (floors != null) {
            for (DormitoryListBeanV2.Data.Floor building : floors) {
                for (DormitoryListBeanV2.Data.Dormitory floor : building.getFloorlist()) {
                    for (DormitoryListBeanV2.Data.Dormitory.DormitoryList dorm : floor.getDormitoryList()) {
                        // Only a value of exactly 1 counts as marked; for example, is_red 1 checks
                        // the row, while 0 or 2 leave it unchecked.
                        dorm.setChecked((isFlag ? dorm.getIs_red() : dorm.getIs_culture()) == 1);
                        dorms.add(dorm);
                        buildings.put(dorm, building.getBuilding());
                    }
                }
            }
        }
        BaseQuickAdapter<DormitoryListBeanV2.Data.Dormitory.DormitoryList, BaseViewHolder> adapter =
                new BaseQuickAdapter<DormitoryListBeanV2.Data.Dormitory.DormitoryList, BaseViewHolder>(R.layout.item_dorm_setting, dorms) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, DormitoryListBeanV2.Data.Dormitory.DormitoryList item) {
                        // The label is the building name followed by the room title; for example,
                        // building "A" and title "201" give "A201".
                        holder.setText(R.id.cbDorm, buildings.get(item) + item.getTitle());
                        // The checkbox is set from the model on every bind, so a recycled view
                        // never keeps another row's state.
                        holder.<CheckBox>getView(R.id.cbDorm).setChecked(item.isChecked());
                    }
                };
        // The model is toggled, not the view, and then only that row is rebound. position indexes
        // dorms directly because the adapter was built on that same list.
        adapter.setOnItemClickListener((a, view, position) -> {
            dorms.get(position).setChecked(!dorms.get(position).isChecked());
            a.notifyItemChanged(position);
        });
        binding.rvDorm.setAdapter(adapter);
        binding.tvSave.setOnClickListener(v -> save(dorms));
    }

    private void save(List<DormitoryListBeanV2.Data.Dormitory.DormitoryList> dorms) {
        // Checked ids are joined in list order; for example, checked ids 5 and 9 give "5,9", and a
        // single checked id 7 gives "7" with no comma.
        StringBuilder ids = new StringBuilder();
        for (DormitoryListBeanV2.Data.Dormitory.DormitoryList dorm : dorms) {
            if (dorm.isChecked()) {
                if (ids.length() > 0) ids.append(",");
                ids.append(dorm.getId());
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        // week_id is sent as a number, not as the string that arrived in the intent.
        map.put("week_id", Integer.parseInt(getIntent().getStringExtra(WEEK_ID)));
        map.put("id", ids.toString());
        HashMap<String, Object> params = Requests.param(map);
        (isFlag ? RetrofitUtils.getInstance().getservice().setDormFlag(params)
                : RetrofitUtils.getInstance().getservice().setDormCulture(params))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // When the call succeeds but the reply code is not 200, the server message
                        // is shown and the screen stays open so the user can save again.
                        if (result.getCode() != 200) {
                            ToastUtils.showShort(result.getMsg());
                            return;
                        }
                        ToastUtils.showShort("设置成功");
                        // RESULT_OK is set only here, before finish, so the caller can tell an
                        // accepted save from backing out.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; the network call is made directly from save.
        return null;
    }
}

/*
 * Provides one form screen for three kinds of student application, chosen by the "type" intent
 * extra: a leave request (pageType 0), a stay-at-school application (1) and a leave-school
 * application (2). initResView relabels and hides rows for each kind and wires the pickers. For a
 * leave request it also loads leave types and approvers into two single-choice lists, which are
 * shown in a shared bottom panel. Picker callbacks and the panel's confirm button write the chosen
 * values into plain fields, whose defaults ("", "0", -1) mean "not chosen yet". The submit button
 * checks those fields in a fixed order, uploads any picked images first through getFileNameList,
 * then posts the form and finishes with RESULT_OK when the server returns code 200.
 */
package com.belrivel.qzzj.activity.two;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;
import cc.runa.rsupport.utils.StringUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.adapter.MinePeopleAdapter;
import com.belrivel.qzzj.adapter.MineTypeAdapter;
import com.belrivel.qzzj.bean.MorePicUpBean;
import com.belrivel.qzzj.bean.QJBean;
import com.belrivel.qzzj.bean.QJPeopleBean;
import com.belrivel.qzzj.bean.QJTypeBean;
import com.belrivel.qzzj.databinding.ActivityGotoQjBinding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.BaseBean;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;
import com.belrivel.qzzj.util.picselect.PicSelector;
import com.belrivel.qzzj.view.dialog.ChooseCalendarDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Handles clicks for the panel, submit and range buttons, and receives ChooseCalendarDialog's
 * ClickEvent, so both the time pickers and the stay-at-school calendar popup fill the same
 * start_time and end_time fields.
 */
public class GotoQJActivity extends BaseRxActivity implements View.OnClickListener, ChooseCalendarDialog.ClickEvent {

    /**
     * Assigned in bindLayoutView; every other method reaches its views through this binding.
     */
    private ActivityGotoQjBinding binding;
    /**
     * Form kind: 0 is a leave request, 1 is stay-at-school, and any other parsed value behaves as
     * leave-school. It steers labels, visible rows, which picker opens and which endpoint submit
     * calls.
     */
    private int pageType = 0;
    /**
     * Images from the picker, re-read from picSelector on each submit attempt; a non-empty list
     * routes the submission through the upload step.
     */
    private List<LocalMedia> album = new ArrayList<>();
    private String pic[];

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View bindLayoutView() {
        // Resets earlier bar settings, then applies a transparent status bar with dark icons
        // before the layout is inflated.
        ImmersionBar.with(this).reset()
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        binding = ActivityGotoQjBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    private MineTypeAdapter adapterType;
    private MinePeopleAdapter adapterPeople;

    /**
     * Selected leave type id; "" means none was chosen and blocks a leave-request submit.
     */
    String type = "";
    /**
     * "0" means not chosen. Otherwise it holds "yyyy-MM-dd HH:mm" from the time picker, or
     * "yyyy-MM-dd" from the calendar popup in the stay-at-school form.
     */
    String start_time = "0";
    /**
     * Same sentinel and formats as start_time. The calendar callback also writes it on the first
     * pick, so a one-day range passes the end check.
     */
    String end_time = "0";
    /**
     * Approver id copied from the confirmed panel entry; "" blocks a leave-request submit.
     */
    String teacher_id = "";
    /**
     * -1 means the yes/no question was not answered, 1 means yes and 0 means no; it is sent as
     * is_leaving.
     */
    int needLeaveSchool = -1;
    /**
     * "0" until a date is picked; required when needLeaveSchool is 1 and always required for
     * pageType 2.
     */
    String leaveSchoolDate = "0";
    /**
     * Server names of the uploaded images, joined with ", ". It stays "" when no images were
     * picked, so "file" is sent empty.
     */
    String imgList = "";
    /**
     * Backing lists for the two panel lists; each entry's type field is "2" when selected and "1"
     * otherwise.
     */
    List<QJTypeBean> listType = new ArrayList<>();
    List<QJPeopleBean> listPeople = new ArrayList<>();

    @Override
    protected void initResView() {
        // A missing extra gives 0. A non-numeric extra makes Integer.parseInt throw
        // NumberFormatException.
        pageType = getIntent().getStringExtra("type") == null ? 0 : Integer.parseInt(getIntent().getStringExtra("type"));
        binding.title.back.setOnClickListener(v -> finish());
        // Only titles, labels and hints change here; row visibility is set in the next block.
        // Forms 1 and 2 pre-fill the reason field with a default reason, so it can be submitted
        // untouched.
        if (pageType == 0) {
            binding.title.tvTitle.setText("请假");
        } else if (pageType == 1) {
            binding.title.tvTitle.setText("留校申请");
            binding.tv5.setText("留校事由");
            binding.etReason.setHint("请输入留校事由");
            binding.etReason.setText("周末留校");
            binding.tvTimeRangeTime.setText("留校时间");
        } else {
            binding.title.tvTitle.setText("离校申请");
            binding.tv2.setText("开始时间");
            binding.tv3.setText("结束时间");
            binding.tv5.setText("离校事由");
            binding.etReason.setHint("请输入离校事由");
            binding.etReason.setText("周末离校");
            binding.tvTimeRangeTime.setText("非住校时间");
        }
        // The stay-at-school form replaces the start and end rows with one range row driven by the
        // calendar popup. It drops the type, days, upload, approver and leave-school rows.
        if (pageType == 1) {
            binding.rlLx.setVisibility(View.GONE);
            binding.rlLeaveDays.setVisibility(View.GONE);
            binding.rlUpload.setVisibility(View.GONE);
            binding.rlReporter.setVisibility(View.GONE);
            binding.rlStart.setVisibility(View.GONE);
            binding.rlEnd.setVisibility(View.GONE);
            binding.rlTimeRange.setVisibility(View.VISIBLE);
            binding.rlTimeRangeSelect.setVisibility(View.VISIBLE);
            binding.rlNeedLeaveSchool.setVisibility(View.GONE);
            binding.rlLeaveSchoolDate.setVisibility(View.GONE);

        } else if (pageType == 2) {
            //离校申请
            binding.rlLx.setVisibility(View.GONE);
            // The leave-school form keeps the start, end and upload rows. Its leave date row is
            // shown directly because the yes/no question is hidden, which is why submit always
            // requires the date.
            binding.rlLeaveDays.setVisibility(View.GONE);
            binding.rlReporter.setVisibility(View.GONE);
            binding.rlNeedLeaveSchool.setVisibility(View.GONE);
            binding.rlLeaveSchoolDate.setVisibility(View.VISIBLE);
        }

        binding.rlLx.setOnClickListener(this);
        binding.tvPopQx.setOnClickListener(this);
        binding.tvPopQd.setOnClickListener(this);
        binding.rlSpr.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);


        binding.tvBtnRangeTime.setOnClickListener(this);


        // Placeholder shown in the approver slot until an approver is confirmed; tv_pop_qd then
        // hides it.
        Glide.with(this).load(R.mipmap.icon_jia_pic).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.ivSprSign);

        PicSelector pic_selector = findViewById(R.id.pic_selector);
        pic_selector.setListener(new PicSelector.OnClick() {
            @Override
            public void onAddClick() {
                pic_selector.openGallery();
            }
        });
        // Limits the picker to 9 images; the add tile opens the gallery.
        binding.picSelector.setMax(9);
        binding.picSelector.setListener(new PicSelector.OnClick() {
            @Override
            public void onAddClick() {
                binding.picSelector.openGallery();
            }
        });
        adapterPeople = new MinePeopleAdapter(this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvSpr.setLayoutManager(linearLayoutManager);
        binding.rvSpr.setAdapter(adapterPeople);
        adapterType = new MineTypeAdapter(this, null);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        binding.rvLx.setLayoutManager(linearLayoutManager1);
        binding.rvLx.setAdapter(adapterType);
        // Single choice: a tap marks only the tapped entry "2" and every other entry "1", then
        // refreshes the adapter. tv_pop_qd later reads the entry marked "2".
        adapterType.setClick(new MineTypeAdapter.click1() {
            @Override
            public void click(int position) {
                for (int i = 0; i < listType.size(); i++) {
                    if (i == position) {

                        listType.get(i).setType("2");
                    } else {
                        listType.get(i).setType("1");
                    }
                    adapterType.setData(listType);
                }

            }
        });
        // Same single-choice marking for the approver list, read by tv_pop_qd when popType is 2.
        adapterPeople.setClick1(new MinePeopleAdapter.click1() {
            @Override
            public void click(int position) {
                for (int i = 0; i < listPeople.size(); i++) {
                    if (i == position) {

                        listPeople.get(i).setType("2");
                    } else {
                        listPeople.get(i).setType("1");
                    }
                    adapterPeople.setData(listPeople);
                }

            }
        });

        // Only the leave request fetches choices. The token is turned into JSON, AES-ECB encrypted
        // and sent as the single "param" field. Results are appended to the lists, so this runs
        // once per screen.
        if (pageType == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", SPUtil.getString(mContext, "token", ""));
            Map<String, Object> map1 = new HashMap<>();
            String encryptECB = AesUtils.encryptECB(GsonUtil.toJson(map));
            map1.put("param", encryptECB);
            RetrofitUtils.getInstance().getservice().QJtype(map1).compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<QJBean>() {
                @Override
                public void onSuccess(QJBean qjBean) {
                    // A non-200 code only shows the server message; both lists stay empty, so the
                    // panel opens with nothing to pick.
                    if (qjBean.getCode() == 200) {
                        if (qjBean.getData().getType_list().size() > 0) {
                            for (int i = 0; i < qjBean.getData().getType_list().size(); i++) {
                                QJTypeBean qjTypeBean = new QJTypeBean();
                                // Every fetched entry starts unselected ("1"), so nothing is
                                // pre-chosen until the user taps a row.
                                qjTypeBean.setType("1");
                                qjTypeBean.setName(qjBean.getData().getType_list().get(i).getName());
                                // The numeric id is turned into a String by concatenation so it
                                // matches the String type and teacher_id fields that are later
                                // submitted.
                                qjTypeBean.setId(qjBean.getData().getType_list().get(i).getId() + "");
                                listType.add(qjTypeBean);
                            }
                        }
                        adapterType.setData(listType);
                        if (qjBean.getData().getTeacher_list().size() > 0) {
                            for (int i = 0; i < qjBean.getData().getTeacher_list().size(); i++) {
                                QJPeopleBean qjPeopleBean = new QJPeopleBean();
                                qjPeopleBean.setType("1");
                                qjPeopleBean.setName(qjBean.getData().getTeacher_list().get(i).getUsername());
                                qjPeopleBean.setId(qjBean.getData().getTeacher_list().get(i).getId() + "");
                                qjPeopleBean.setImg(qjBean.getData().getTeacher_list().get(i).getAvatar() + "");
                                listPeople.add(qjPeopleBean);
                            }
                        }
                        adapterPeople.setData(listPeople);
                    } else {
                        ToastUtils.showShort(qjBean.getMsg());
                    }
                }
            });
        }
        // In the stay-at-school form, showChooseDateDialog opens the calendar popup and returns
        // null, so the handler stops here. Otherwise it returns 13, which is used as the picker
        // text size.
        binding.rlStart.setOnClickListener(v -> {
            Integer textSize = showChooseDateDialog();
            if (textSize == null) {
                return;
            }
            // The picker shows year, month and day, plus hour and minute outside the
            // stay-at-school form, and never seconds. Taps outside it do not cancel.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Formats the pick as "yyyy-MM-dd HH:mm" for the request; the darker text
                    // color marks the row as filled.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    start_time = simpleDateFormat.format(date);
                    binding.tvStartTime.setText(start_time);
                    binding.tvStartTime.setTextColor(getResources().getColor(R.color.color333333));
                }
            });

            //选择的的是日期和时间
            timePickerBuilder.setType(new boolean[]{true, true, true, pageType != 1, pageType != 1, false}).setCancelText("取消").setSubmitText("确定").setContentTextSize(textSize).setTitleSize(17).setTitleText("选择时间").setOutSideCancelable(false).isCyclic(true).setTextColorOut(Color.BLACK).setTitleColor(Color.BLACK).setSubmitColor(Color.BLUE).setCancelColor(Color.BLUE).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(pageType == 0).isDialog(true)


                    .build().show();
        });
        // Mirrors the start handler but writes end_time and tvEndTime.
        binding.rlEnd.setOnClickListener(v -> {
            Integer textSize = showChooseDateDialog();
            if (textSize == null) {
                return;
            }
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    end_time = simpleDateFormat.format(date);
                    binding.tvEndTime.setText(end_time);
                    binding.tvEndTime.setTextColor(getResources().getColor(R.color.color333333));
                }
            });

            //选择的的是日期和时间
            timePickerBuilder.setType(new boolean[]{true, true, true, pageType != 1, pageType != 1, false}).setCancelText("取消").setSubmitText("确定").setContentTextSize(textSize).setTitleSize(17).setTitleText("选择时间").setOutSideCancelable(false).isCyclic(true).setTextColorOut(Color.BLACK).setTitleColor(Color.BLACK).setSubmitColor(Color.BLUE).setCancelColor(Color.BLUE).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(pageType == 0).isDialog(true)


                    .build().show();
        });
        // "Yes" sets 1 and shows the leave date row. "No" sets 0 and hides it, but a date picked
        // earlier stays in leaveSchoolDate and is still sent as leave_time.
        binding.rlNeedLeaveSchool.setOnClickListener(v -> {
            new XPopup.Builder(this)
                    .asBottomList("是否要离校", new String[]{"是", "否"},
                            (position, text) -> {
                                if (position == 0) {
                                    needLeaveSchool = 1;
                                    binding.rlLeaveSchoolDate.setVisibility(View.VISIBLE);
                                } else {
                                    needLeaveSchool = 0;
                                    binding.rlLeaveSchoolDate.setVisibility(View.GONE);
                                }
                                binding.tvBtnNeedLeaveSchool.setText(text);
                                binding.tvBtnNeedLeaveSchool.setTextColor(getResources().getColor(R.color.color333333));
                            }).show();
        });
        binding.rlLeaveSchoolDate.setOnClickListener(v -> {
            // Uses a fixed text size of 13 because this row never goes through
            // showChooseDateDialog. Labels are centered for forms 0 and 2.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(GotoQJActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    leaveSchoolDate = simpleDateFormat.format(date);
                    binding.tvBtnLeaveSchoolTime.setText(leaveSchoolDate);
                    binding.tvBtnLeaveSchoolTime.setTextColor(getResources().getColor(R.color.color333333));
                }
            });

            //选择的的是日期和时间
            timePickerBuilder.setType(new boolean[]{true, true, true, pageType != 1, pageType != 1, false}).setCancelText("取消").setSubmitText("确定").setContentTextSize(13).setTitleSize(17).setTitleText("选择时间").setOutSideCancelable(false).isCyclic(true).setTextColorOut(Color.BLACK).setTitleColor(Color.BLACK).setSubmitColor(Color.BLUE).setCancelColor(Color.BLUE).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(pageType == 0 || pageType == 2).isDialog(true)


                    .build().show();
        });
    }

    /**
     * Created lazily on the first range pick and then reused for later openings.
     */
    ChooseCalendarDialog mChooseCalendarDialog;

    /**
     * Returns null after opening the calendar popup, which tells callers to skip the time picker.
     * For every other form it shows nothing and returns 13 as the picker text size.
     */
    private Integer showChooseDateDialog() {
        if (pageType == 1) {
            // The dismiss listener is registered once, when the popup is created, and restores
            // full window alpha each time the popup closes.
            if (mChooseCalendarDialog == null) {
                mChooseCalendarDialog = new ChooseCalendarDialog(this, this::chooseDateCallback);
                mChooseCalendarDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                        bgAlpha(1f);
                    }
                });
            }
            //控制透明度
            bgAlpha(0.4f);
            // Centered in the window; rlStart only serves as the parent view the popup is shown
            // through.
            mChooseCalendarDialog.showAtLocation(binding.rlStart, Gravity.CENTER, 0, 0);
            return null;
        } else {
            return 13;
        }
    }


    @Override
    public void onClick(View v) {
        // The bottom panel (rlBottom) is shared by the type list and the approver list. popType
        // records which list is showing so that tv_pop_qd knows which one to read.
        switch (v.getId()) {
            case R.id.rl_lx:
                popType = 1;
                binding.tvPopTitle.setText("请假类型");
                binding.rvLx.setVisibility(View.VISIBLE);
                binding.rvSpr.setVisibility(View.GONE);
                binding.rlBottom.setVisibility(View.VISIBLE);
                // An empty listener makes the panel clickable, so taps on it are consumed instead
                // of reaching the rows beneath. It is set only in this branch but stays in place
                // for later openings.
                binding.rlBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case R.id.rl_spr:
                popType = 2;
                binding.tvPopTitle.setText("选择审批人");
                binding.rvLx.setVisibility(View.GONE);
                binding.rvSpr.setVisibility(View.VISIBLE);
                binding.rlBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_pop_qd:
                // Copies the entry marked "2". The loops have no break, and if no entry is marked
                // the previous choice remains. A popType of 0, which only happens before any panel
                // was opened, falls into the approver branch.
                if (popType == 1) {
                    for (int i = 0; i < listType.size(); i++) {
                        if (listType.get(i).getType().equals("2")) {
                            type = listType.get(i).getId();
                            binding.tvLx.setText(listType.get(i).getName());
                            binding.tvLx.setTextColor(getResources().getColor(R.color.textBlack));
                        }
                    }
                } else {
                    for (int i = 0; i < listPeople.size(); i++) {

                        if (listPeople.get(i).getType().equals("2")) {
                            teacher_id = listPeople.get(i).getId();
                            // Hides the placeholder and loads the approver's avatar, cropped to a
                            // circle, with a fallback icon while it loads and on error.
                            binding.ivSprSign.setVisibility(View.INVISIBLE);
                            binding.tvSprName.setText(listPeople.get(i).getName());

                            Glide.with(this).load(listPeople.get(i).getImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.icon_touxiang_no).placeholder(R.mipmap.icon_touxiang_no).into(binding.ivSprImg);
                        }
                    }
                }
                // Closes the panel after confirming. tv_pop_qx closes it without copying, but the
                // marks set by taps stay in the lists.
                binding.rlBottom.setVisibility(View.GONE);
                break;
            case R.id.tv_pop_qx:
                binding.rlBottom.setVisibility(View.GONE);
                break;
            case R.id.tv_next:
                // Debounce for the leave request only. lastClickTime is updated before validation,
                // so even a rejected attempt blocks the next one. Example: an accepted tap at t
                // and a second tap at t+1000 give 1000 < 2500, so the toast shows and the method
                // returns.
                if (pageType == 0) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime > DELAY) {
                        lastClickTime = currentTime;
                    } else {
                        Toast.makeText(this, "提交中请稍等", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Picked images are read only now, at submit time.
                    album = binding.picSelector.getPicList();

                    // The checks run in this fixed order and stop at the first missing value, each
                    // with its own toast.
                    if (type.equals("")) {
                        showToast("请选择请假类型");
                        return;
                    } else if (teacher_id.equals("")) {
                        showToast("请选择审批人");

                        return;
                    } else if (binding.etSc.getText().toString().trim().equals("")) {
                        showToast("请填写请假时长");

                        return;
                    } else if (start_time.equals("0")) {
                        showToast("请选择开始时间");

                        return;
                    } else if (end_time.equals("0")) {
                        showToast("请选择结束时间");

                        return;
                    } else if (needLeaveSchool == -1) {
                        showToast("请选择是否离校");
                        return;
                    } else if (needLeaveSchool == 1 && leaveSchoolDate.equals("0")) {
                        showToast("请选择离校时间");
                        return;
                    } else if (album.size() > 0) {
                        getFileNameList(album);
                    } else {
                        // The leave request is posted as a plain map with the token inside it; the
                        // other endpoints wrap an encrypted "param" instead.
                        Map<String, Object> map = new HashMap<>();
                        map.put("token", SPUtil.getString(mContext, "token", ""));
                        map.put("type", type);
                        map.put("start_time", start_time);
                        map.put("end_time", end_time);
                        map.put("rest_time", binding.etSc.getText().toString().trim());
                        map.put("reason", binding.etReason.getText().toString());
                        map.put("file", imgList);
                        map.put("teacher_id", teacher_id);
                        // is_leaving can only be 0 or 1 here because -1 was rejected above;
                        // leave_time stays "0" when the answer was "no" and no date was picked.
                        map.put("is_leaving", needLeaveSchool);
                        map.put("leave_time", leaveSchoolDate);

                        RetrofitUtils.getInstance().getservice().upQJ(map).compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.getCode() == 200) {
                                    showToast(baseBean.getMsg());
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else {
                                    ToastUtils.showShort(baseBean.getMsg());
                                }
                            }
                        });

                    }
                } else if (pageType == 2) {

                    //离校
                    album = binding.picSelector.getPicList();
                    // The leave-school checks need no type, approver or duration, only start, end
                    // and leave date.
                    if (start_time.equals("0")) {
                        showToast("请选择开始时间");

                        return;
                    } else if (end_time.equals("0")) {
                        showToast("请选择结束时间");

                        return;
                    } else if (leaveSchoolDate.equals("0")) {
                        showToast("请选择离校时间");
                        return;
                    } else if (album.size() > 0) {
                        getFileNameList(album);
                    } else {
                        // The loading indicator is hidden only in the response callback.
                        showLoading();
                        Map<String, Object> map = new HashMap<>();
                        map.put("token", SPUtil.getString(mContext, "token", ""));
                        // The type field carries pageType (2 here), which tells the shared
                        // addSchoolApply endpoint which form it received.
                        map.put("type", pageType);
                        map.put("start_time", start_time);
                        map.put("end_time", end_time);
                        map.put("reason", binding.etReason.getText().toString());
                        map.put("leave_time", leaveSchoolDate);
                        map.put("file", imgList);
                        Map<String, Object> map1 = new HashMap<>();
                        String encryptECB = AesUtils.encryptECB(GsonUtil.toJson(map));
                        map1.put("param", encryptECB);
                        RetrofitUtils.getInstance().getservice().addSchoolApply(map1).compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.getCode() == 200) {
                                    showToast(baseBean.getMsg());
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else {
                                    ToastUtils.showShort(baseBean.getMsg());
                                }
                                hideLoading();
                            }
                        });

                    }
                } else {
                    // Stay-at-school: start and end come from chooseDateCallback, which sets
                    // end_time even on the first pick, so a single-day range passes both checks.
                    if (start_time.equals("0")) {
                        showToast("请选择开始时间");

                        return;
                    } else if (end_time.equals("0")) {
                        showToast("请选择结束时间");

                        return;
                    } else {
                        showLoading();
                        Map<String, Object> map = new HashMap<>();
                        map.put("token", SPUtil.getString(mContext, "token", ""));
                        // Sends type 1 and no file or leave_time, since this form has no upload or
                        // leave date rows.
                        map.put("type", pageType);
                        map.put("start_time", start_time);
                        map.put("end_time", end_time);
                        map.put("reason", binding.etReason.getText().toString());

                        Map<String, Object> map1 = new HashMap<>();
                        String encryptECB = AesUtils.encryptECB(GsonUtil.toJson(map));
                        map1.put("param", encryptECB);
                        RetrofitUtils.getInstance().getservice().addSchoolApply(map1).compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.getCode() == 200) {
                                    showToast(baseBean.getMsg());
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else {
                                    ToastUtils.showShort(baseBean.getMsg());
                                }
                                hideLoading();
                            }
                        });

                    }
                }
                break;
            case R.id.tvBtnRangeTime: {
                // The return value is ignored; outside the stay-at-school form the call shows
                // nothing.
                showChooseDateDialog();
            }
            break;
        }
    }


    /**
     * Resolves each picked image to a local file, uploads all of them in one multipart request,
     * stores the returned names in imgList, then submits the form itself. It is reached only from
     * the leave-request and leave-school submits, so its callback handles only those two kinds.
     */
    private String[] getFileNameList(List<LocalMedia> images) {
        List<String> mFileNames = new ArrayList<>();
        for (LocalMedia path : images) {
            // Uses the getAndroidQToPath copy when it is set, otherwise the media's real path.
            if (!StringUtils.isEmpty(path.getAndroidQToPath())) {
                mFileNames.add(path.getAndroidQToPath());
            } else {
                mFileNames.add(path.getRealPath());
            }
        }
        List<File> files = new ArrayList<>();
        for (int i = 0; i < mFileNames.size(); i++) {
            File file = new File(mFileNames.get(i));
            files.add(file);
        }
        List<MultipartBody.Part> body = wrapFileBody(files);
        // The loading indicator stays up until the form response arrives or the upload returns a
        // non-200 code.
        showLoading();
        RetrofitUtils.getInstance().getservice().morePicUp(body).compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<MorePicUpBean>() {
            @Override
            public void onSuccess(MorePicUpBean morePicBean) {
                if (morePicBean.getCode() == 200) {
                    // Arrays.toString gives "[a, b]"; cutting the first and last character leaves
                    // "a, b", and a single name "[a]" becomes "a".
                    String toString = Arrays.toString(morePicBean.getData().getLc_pic());
                    imgList = toString.substring(1, toString.length() - 1);
                    // The leave-school form sends its encrypted addSchoolApply request and
                    // returns; every other kind falls through to the leave-request submit.
                    if (pageType == 2) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("token", SPUtil.getString(mContext, "token", ""));
                        map.put("type", pageType);
                        map.put("start_time", start_time);
                        map.put("end_time", end_time);
                        map.put("reason", binding.etReason.getText().toString());
                        map.put("leave_time", leaveSchoolDate);
                        map.put("file", imgList);
                        Map<String, Object> map1 = new HashMap<>();
                        String encryptECB = AesUtils.encryptECB(GsonUtil.toJson(map));
                        map1.put("param", encryptECB);
                        RetrofitUtils.getInstance().getservice().addSchoolApply(map1).compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.getCode() == 200) {
                                    showToast(baseBean.getMsg());
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else {
                                    ToastUtils.showShort(baseBean.getMsg());
                                }
                                hideLoading();
                            }
                        });
                        return;
                    }
                    // Same fields as the direct leave-request path, now with imgList filled from
                    // the upload.
                    Map<String, Object> map = new HashMap<>();
                    map.put("token", SPUtil.getString(mContext, "token", ""));
                    map.put("type", type);
                    map.put("start_time", start_time);
                    map.put("end_time", end_time);
                    map.put("rest_time", binding.etSc.getText().toString().trim());
                    map.put("reason", binding.etReason.getText().toString());
                    map.put("file", imgList);
                    map.put("teacher_id", teacher_id);
                    map.put("is_leaving", needLeaveSchool);
                    map.put("leave_time", leaveSchoolDate);

                    RetrofitUtils.getInstance().getservice().upQJ(map).compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (baseBean.getCode() == 200) {
                                showToast(baseBean.getMsg());
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.showShort(baseBean.getMsg());
                            }
                            hideLoading();
                        }
                    });
                } else {
                    ToastUtils.showShort(morePicBean.getMsg());
                    hideLoading();
                }
            }
        });
        return pic;
    }

    /**
     * Minimum gap in milliseconds between accepted leave-request submit taps.
     */
    public static final int DELAY = 2500;
    /**
     * Static, so it is shared by every instance in the process. It starts at 0, so the first tap
     * always passes.
     */
    private static long lastClickTime;

    /**
     * Wraps each file as one part under the form name "file[]", using the file's own name and a
     * multipart/form-data body; the list is sized to the file count up front.
     */
    private List<MultipartBody.Part> wrapFileBody(List<File> files) {
        final List<MultipartBody.Part> fileBodies = new ArrayList<>(files.size());
        String mediaType = "multipart/form-data";
        for (File file : files) {
            MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), RequestBody.create(MediaType.parse(mediaType), file));
            fileBodies.add(part);
        }
        return fileBodies;
    }

    /**
     * 1 while the type list is shown, 2 while the approver list is shown, and 0 before the panel
     * was opened.
     */
    private int popType;

    /**
     * Called by the calendar popup. Month and day are zero-padded, so month 3 and day 7 give
     * "-03-07". The first pick (start false) sets both start_time and end_time and shows "1 day".
     * The second pick keeps start_time, sets end_time and shows the range with its listed dates.
     */
    @Override
    public void chooseDateCallback(Calendar calendar, boolean start, int dayCount, List<Calendar> schemeCalendarList) {
        String str = calendar.getYear() + "-" + String.format("%02d", calendar.getMonth()) + "-" + String.format("%02d", calendar.getDay());
        end_time = str;
        if (!start) {
            start_time = str;
            binding.tvStartTime.setText(start_time);
            binding.tvStartTime.setTextColor(getResources().getColor(R.color.color333333));
            binding.tvBtnRangeTime.setTextColor(getResources().getColor(R.color.color333333));
            binding.tvBtnRangeTime.setText(start_time);
            binding.tvTimeRangeTimeSelect.setText(start_time + " 共申请1天");
        } else {
            binding.tvEndTime.setText(end_time);
            binding.tvEndTime.setTextColor(getResources().getColor(R.color.color333333));
            binding.tvBtnRangeTime.setTextColor(getResources().getColor(R.color.color333333));
            binding.tvBtnRangeTime.setText(start_time + "至" + end_time);
            String tag = "";
            // Joins the listed dates with "，" and ends the last one with two spaces: dates A, B
            // and C give "A，B，C  ". The count appended after them comes from dayCount, not from
            // the list size.
            for (int i = 0; i < schemeCalendarList.size(); i++) {
                String c = i == schemeCalendarList.size() - 1 ? "  " : "，";
                Calendar calendar1 = schemeCalendarList.get(i);
                String s = calendar1.getYear() + "-" + String.format("%02d", calendar1.getMonth()) + "-" + String.format("%02d", calendar1.getDay());
                tag += s + c;
            }
            binding.tvTimeRangeTimeSelect.setText(tag + "共申请" + dayCount + "天");
        }

    }

    /**
     * 控制窗口背景的亮度
     */
    private void bgAlpha(float bgAlpha) {
        // Changes the alpha of this activity's whole window: 0.4 while the calendar popup is open,
        // and 1 again when its dismiss listener fires.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp); //设置背景透明度
    }
}

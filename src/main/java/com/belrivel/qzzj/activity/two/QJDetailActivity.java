/*
 * Shows a teacher one student request and lets them approve or reject it. The intent's "type"
 * extra picks the kind: 0 is a leave request, 1 a stay-at-school application and 2 a leave-school
 * application. initResView first hides the rows that do not apply to that kind, then fetches the
 * record from one of two endpoints and fills the binding from the response. Each request builds a
 * small JSON map with the stored token and the "id" extra, encrypts it with AesUtils.encryptECB,
 * and sends it as the single "param" field. The reject and agree buttons call next, which posts
 * the decision to the endpoint that matches pageType and closes the screen once the server answers
 * 200.
 */
package com.belrivel.qzzj.activity.two;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;
import cc.runa.rsupport.network.BaseResult;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.adapter.SignPicAdapter;
import com.belrivel.qzzj.bean.TeacherSignDetailBean;
import com.belrivel.qzzj.databinding.ActivityTwoDetailBinding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;

import java.util.HashMap;

//请假详情
public class QJDetailActivity extends BaseRxActivity {

    /**
     * View binding created in bindLayoutView; every later view access in this class goes through
     * it.
     */
    private ActivityTwoDetailBinding binding;
    /**
     * Request kind read from the "type" extra: 0 leave request, 1 stay-at-school application, 2
     * leave-school application. It decides the layout, the detail endpoint and the decision
     * endpoint.
     */
    private int pageType;

    /**
     * Sets a transparent status bar with dark icons, then inflates the layout and returns its root
     * view to the base activity.
     */
    @Override
    protected View bindLayoutView() {
        ImmersionBar.with(this) .reset()
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        binding = ActivityTwoDetailBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initResView() {
        // Defaults to 0, so an intent without "type" gets the leave-request layout and endpoints.
        pageType = getIntent().getIntExtra("type", 0);
        // Both application kinds have no leave type or attachment section, and they relabel the
        // time and reason rows as application duration and application reason.
        if (pageType != 0) {
            binding.llLeaveType.setVisibility(View.GONE);
            binding.rlFuJian.setVisibility(View.GONE);
            binding.tvTimeTitle.setText("申请时长");
            binding.tvLeaveReastonTitle.setText("申请事由");
            if (pageType == 2) {
                // For a leave-school application the opinion box starts with a default approval
                // text. next treats that exact text like an empty box when rejecting.
                binding.etYj.setText("学生申请离校经由家长/班主任同意，离校后注意安全，及时返校");
                binding.llIsLeave.setVisibility(View.GONE);
            }
            if (pageType == 1) {
                // A stay-at-school application also hides the "is leaving" row and the
                // leaving-time row.
                binding.llIsLeave.setVisibility(View.GONE);
                binding.llLeaveTime.setVisibility(View.GONE);
            }
        }
        binding.title.back.setOnClickListener(view -> {
            finish();
        });
        // Leave requests load from getTeacherSignDetail with the id under "leave_id". Both
        // application kinds load from getSchoolApplyDetailForTeacher with the id under "id".
        if (pageType == 0) {
            // The stored token and the record id are serialized by GsonUtil into one JSON object
            // before encryption.
            HashMap hashMap = new HashMap();
            hashMap.put("token", SPUtil.getString(mContext, "token", ""));
            hashMap.put("leave_id", getIntent().getStringExtra("id"));
            HashMap<String, Object> params = new HashMap<>();
            String json = GsonUtil.toJson(hashMap);
            // The encrypted JSON string is the only entry of the request map, sent under the key
            // "param".
            String s1 = AesUtils.encryptECB(json);
            params.put("param", s1);
            RetrofitUtils.getInstance().getservice()
                    .getTeacherSignDetail(params)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<TeacherSignDetailBean>() {
                        @Override
                        public void onSuccess(TeacherSignDetailBean result) {
                            // Only code 200 fills the screen. Any other code leaves the layout as
                            // inflated and shows the server's message as a toast.
                            if (result.getCode() == 200) {
                                binding.title.tvTitle.setText(result.getData().getTruename() + "的请假");
                                // The pieces are joined with no separator. For example, name "Li",
                                // class "C1" and dormitory "D2" give "Li的请假详情C1D2".
                                binding.tvUserName.setText(result.getData().getTruename() + "的请假详情" + result.getData().getClass_name() + result.getData().getDormitory_name());
                                // Glide crops the student avatar to a circle. The same default
                                // icon shows while the image loads and when loading fails.
                                Glide.with(QJDetailActivity.this).load(result.getData().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .error(R.mipmap.icon_touxiang_no).placeholder(R.mipmap.icon_touxiang_no).into(binding.ivUser);
                                // Same circular load for the approving teacher's avatar into
                                // ivSpr.
                                Glide.with(QJDetailActivity.this).load(result.getData().getTeacher_avatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .error(R.mipmap.icon_touxiang_no).placeholder(R.mipmap.icon_touxiang_no).into(binding.ivSpr);
                                binding.tvSprName.setText(result.getData().getTeacher_name());
                                String isLeave = "";
                                // Only is_leaving equal to 1 shows the leaving-time row and "是".
                                // Any other value hides the row and shows "否".
                                if (result.getData().getIs_leaving() == 1) {
                                    binding.llLeaveTime.setVisibility(View.VISIBLE);
                                    isLeave = "是";
                                } else {
                                    binding.llLeaveTime.setVisibility(View.GONE);
                                    isLeave = "否";
                                }
                                binding.tvIsLeave.setText(isLeave);
                                binding.tvLeavingTime.setText(result.getData().getLeave_time());

                                // Status 1 is pending: an orange badge, and llBottom is made
                                // visible. Statuses 2, 3 and 4 (approved, rejected, cancelled)
                                // swap the editable opinion box for the read-only remark, with a
                                // green badge for 2 and red for 3 and 4. Any other status leaves
                                // the badge and texts as the layout defines them.
                                if (result.getData().getStatus() == 1) {
                                    binding.tvDownType.setText("（未审批）");
                                    binding.tvDownType.setTextColor(getResources().getColor(R.color.cpb_red));
                                    binding.tvType.setText("待审批");
                                    binding.tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_orange_4));
                                    binding.llBottom.setVisibility(View.VISIBLE);
                                } else if (result.getData().getStatus() == 2) {
                                    binding.etYj.setVisibility(View.GONE);
                                    binding.tvYj.setVisibility(View.VISIBLE);
                                    binding.tvYj.setText(result.getData().getRemark());
                                    binding.tvDownType.setText("（已审批）");
                                    binding.tvDownType.setTextColor(getResources().getColor(R.color.cpb_green));
                                    binding.tvType.setText("已处理");
                                    binding.tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_4));
                                } else if (result.getData().getStatus() == 3) {
                                    binding.etYj.setVisibility(View.GONE);
                                    binding.tvYj.setVisibility(View.VISIBLE);
                                    binding.tvYj.setText(result.getData().getRemark());
                                    binding.tvDownType.setText("（已驳回）");
                                    binding.tvDownType.setTextColor(getResources().getColor(R.color.cpb_red));
                                    binding.tvType.setText("已驳回");
                                    binding.tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_4));

                                } else if (result.getData().getStatus() == 4){
                                    binding.etYj.setVisibility(View.GONE);
                                    binding.tvYj.setVisibility(View.VISIBLE);
                                    binding.tvYj.setText(result.getData().getRemark());
                                    binding.tvDownType.setText("（已取消）");
                                    binding.tvDownType.setTextColor(getResources().getColor(R.color.cpb_red));
                                    binding.tvType.setText("已取消");
                                    binding.tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_4));
                                }
                                // These fields are set whatever the status. Rows hidden in
                                // initResView still receive their text.
                                binding.tvTime.setText(result.getData().getCreate_time());
                                binding.tvLx.setText(result.getData().getName());
                                binding.tvStartTime.setText(result.getData().getStart_time());
                                binding.tvEndTime.setText(result.getData().getEnd_time());
                                binding.tvSc.setText(result.getData().getRest_time());
                                binding.tvQjsy.setText(result.getData().getReason());
                                // A non-null, non-empty file list is shown as a horizontal row in
                                // rvPic through SignPicAdapter. A null or empty list shows the
                                // tvNoPic placeholder.
                                if (result.getData().getFile() != null && result.getData().getFile().size() >
                                        0) {
                                    binding.tvNoPic.setVisibility(View.GONE);
                                    binding.rvPic.setVisibility(View.VISIBLE);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    binding.rvPic.setLayoutManager(linearLayoutManager);
                                    SignPicAdapter imgAdapter = new SignPicAdapter(mContext, result.getData().getFile());
                                    binding.rvPic.setAdapter(imgAdapter);
                                } else {
                                    binding.tvNoPic.setVisibility(View.VISIBLE);
                                    binding.rvPic.setVisibility(View.GONE);
                                }

                            } else {
                                ToastUtils.showShort(result.getMsg());
                            }
                        }

                        // Errors go to ResponseSubscriber's default handling only. The screen
                        // keeps its initial layout.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            // The application branch sends the record id under "id" rather than "leave_id".
            HashMap hashMap = new HashMap();
            hashMap.put("token", SPUtil.getString(mContext, "token", ""));
            hashMap.put("id", getIntent().getStringExtra("id"));
            HashMap<String, Object> params = new HashMap<>();
            String json = GsonUtil.toJson(hashMap);
            String s1 = AesUtils.encryptECB(json);
            params.put("param", s1);
            RetrofitUtils.getInstance().getservice()
                    .getSchoolApplyDetailForTeacher(params)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<TeacherSignDetailBean>() {
                        @Override
                        public void onSuccess(TeacherSignDetailBean result) {
                            // This branch also requires getData to be non-null before any field is
                            // read. A null payload falls through to the message toast.
                            if (null != result.getData() && result.getCode() == 200) {
                                // Type 1 titles the screen as a stay-at-school application. Type
                                // 2, and any other nonzero type, titles it as a leave-school
                                // application.
                                if (pageType == 1) {
                                    binding.title.tvTitle.setText(result.getData().getTruename() + "的留校申请");
                                    binding.tvUserName.setText(result.getData().getTruename() + "的留校申请详情" + result.getData().getClass_name() + result.getData().getDormitory_name());
                                } else {
                                    binding.title.tvTitle.setText(result.getData().getTruename() + "的离校申请");
                                    binding.tvUserName.setText(result.getData().getTruename() + "的离校申请详情" + result.getData().getClass_name() + result.getData().getDormitory_name());
                                }
                                Glide.with(QJDetailActivity.this).load(result.getData().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .error(R.mipmap.icon_touxiang_no).placeholder(R.mipmap.icon_touxiang_no).into(binding.ivUser);
                                Glide.with(QJDetailActivity.this).load(result.getData().getTeacher_avatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .error(R.mipmap.icon_touxiang_no).placeholder(R.mipmap.icon_touxiang_no).into(binding.ivSpr);
                                binding.tvSprName.setText(result.getData().getTeacher_name());
                                // Same status-to-badge mapping as the leave-request branch. Only
                                // status 1 reveals llBottom.
                                if (result.getData().getStatus() == 1) {
                                    binding.tvDownType.setText("（未审批）");
                                    binding.tvDownType.setTextColor(getResources().getColor(R.color.cpb_red));
                                    binding.tvType.setText("待审批");
                                    binding.tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_orange_4));
                                    binding.llBottom.setVisibility(View.VISIBLE);
                                } else if (result.getData().getStatus() == 2) {
                                    binding.etYj.setVisibility(View.GONE);
                                    binding.tvYj.setVisibility(View.VISIBLE);
                                    binding.tvYj.setText(result.getData().getRemark());
                                    binding.tvDownType.setText("（已审批）");
                                    binding.tvDownType.setTextColor(getResources().getColor(R.color.cpb_green));
                                    binding.tvType.setText("已处理");
                                    binding.tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_4));
                                } else if (result.getData().getStatus() == 3) {
                                    binding.etYj.setVisibility(View.GONE);
                                    binding.tvYj.setVisibility(View.VISIBLE);
                                    binding.tvYj.setText(result.getData().getRemark());
                                    binding.tvDownType.setText("（已驳回）");
                                    binding.tvDownType.setTextColor(getResources().getColor(R.color.cpb_red));
                                    binding.tvType.setText("已驳回");
                                    binding.tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_4));
                                } else if (result.getData().getStatus() == 4){
                                    binding.etYj.setVisibility(View.GONE);
                                    binding.tvYj.setVisibility(View.VISIBLE);
                                    binding.tvYj.setText(result.getData().getRemark());
                                    binding.tvDownType.setText("（已取消）");
                                    binding.tvDownType.setTextColor(getResources().getColor(R.color.cpb_red));
                                    binding.tvType.setText("已取消");
                                    binding.tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_4));
                                }
                                String isLeave = "";
                                // When is_leaving is 1 this shows llLeaveTime again, even for type
                                // 1, whose initResView hid that row.
                                if (result.getData().getIs_leaving() == 1) {
                                    binding.llLeaveTime.setVisibility(View.VISIBLE);
                                    isLeave = "是";
                                } else {
                                    binding.llLeaveTime.setVisibility(View.GONE);
                                    isLeave = "否";
                                }
                                binding.tvIsLeave.setText(isLeave);
                                binding.tvLeavingTime.setText(result.getData().getLeave_time());
                                binding.tvTime.setText(result.getData().getCreate_time());
                                binding.tvLx.setText(result.getData().getName());
                                binding.tvStartTime.setText(result.getData().getStart_time());
                                binding.tvEndTime.setText(result.getData().getEnd_time());
                                binding.tvSc.setText(result.getData().getRest_time());
                                binding.tvQjsy.setText(result.getData().getReason());
                                // Same attachment handling as the leave-request branch, although
                                // rlFuJian was hidden for both application kinds.
                                if (result.getData().getFile() != null && result.getData().getFile().size() >
                                        0) {
                                    binding.tvNoPic.setVisibility(View.GONE);
                                    binding.rvPic.setVisibility(View.VISIBLE);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    binding.rvPic.setLayoutManager(linearLayoutManager);
                                    SignPicAdapter imgAdapter = new SignPicAdapter(mContext, result.getData().getFile());
                                    binding.rvPic.setAdapter(imgAdapter);
                                } else {
                                    binding.tvNoPic.setVisibility(View.VISIBLE);
                                    binding.rvPic.setVisibility(View.GONE);
                                }

                            } else {
                                ToastUtils.showShort(result.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }

        // Reject sends status "3". The token and id are read again at click time, not cached from
        // the load.
        binding.rlBh.setOnClickListener(view -> {
            next(SPUtil.getString(mContext, "token", ""), getIntent().getStringExtra("id"), "3");
        });
        // Agree sends status "2", which matches the approved status shown after a reload.
        binding.rlTy.setOnClickListener(view -> {
            next(SPUtil.getString(mContext, "token", ""), getIntent().getStringExtra("id"), "2");
        });
    }

    /**
     * Sends the teacher's decision. type is the status string, "2" for agree or "3" for reject,
     * and the remark is taken from the opinion box.
     */
    private void next(String token, String id, String type) {
        String yj = binding.etYj.getText().toString();
        // When rejecting, an empty box or the untouched default approval text is replaced by
        // "你的申请已被驳回". For example, rejecting a type 2 request without editing sends that rejection
        // text. Agreeing sends the box content as it is, even if it is empty.
        if (type.equals("3") && (yj.equals("学生申请离校经由家长/班主任同意，离校后注意安全，及时返校") || TextUtils.isEmpty(yj))) {
            yj = "你的申请已被驳回";
        }
        // Leave requests go to getQJNext keyed by "leave_id". Applications go to auditSchoolApply
        // keyed by "id", the same split as in the detail load.
        if (pageType == 0) {
            HashMap hashMap = new HashMap();
            hashMap.put("token", token);
            hashMap.put("leave_id", id);
            hashMap.put("status", type);
            hashMap.put("remark", yj);
            HashMap<String, Object> params = new HashMap<>();
            // Same payload scheme as the detail request: JSON from GsonUtil, encrypted, then
            // wrapped under "param".
            String json = GsonUtil.toJson(hashMap);
            String s1 = AesUtils.encryptECB(json);
            params.put("param", s1);
            RetrofitUtils.getInstance().getservice()
                    .getQJNext(params)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            // On 200 the server message is shown and the screen closes. Any other
                            // code only shows a toast and keeps the screen open, so the teacher
                            // can try again.
                            if (result.getCode() == 200) {
                                showToast(result.getMsg());
                                finish();
                            } else {
                                ToastUtils.showShort(result.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            // The application decision carries the same four values as the leave decision, only
            // with "id" in place of "leave_id".
            HashMap hashMap = new HashMap();
            hashMap.put("token", token);
            hashMap.put("id", id);
            hashMap.put("status", type);
            hashMap.put("remark", yj);

            HashMap<String, Object> params = new HashMap<>();
            String json = GsonUtil.toJson(hashMap);
            String s1 = AesUtils.encryptECB(json);
            params.put("param", s1);
            RetrofitUtils.getInstance().getservice()
                    .auditSchoolApply(params)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            // Same outcome handling as the leave decision: close on 200, otherwise
                            // toast and stay.
                            if (result.getCode() == 200) {
                                showToast(result.getMsg());
                                finish();
                            } else {
                                ToastUtils.showShort(result.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }

    }

    /**
     * Holds the same text that initResView prefills for type 2 and that next compares against when
     * rejecting.
     */
    private final String agreeText = "学生申请离校经由家长/班主任同意，离校后注意安全，及时返校";

    /**
     * No presenter is used here. All requests go straight through RetrofitUtils from this
     * activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

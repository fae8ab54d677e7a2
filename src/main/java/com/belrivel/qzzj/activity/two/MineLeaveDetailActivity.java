/*
 * Shows the details of one leave request, or of one stay-at-school or leave-school application,
 * chosen by the page type and record id read from the launching intent. initResView picks which
 * presenter request to send and hides rows that do not apply to that kind of record. The presenter
 * later calls onGetDetails, which fills the header, the approval block for the status, the time
 * and reason fields and a horizontal attachment list. The page type is kept in a field and read
 * again when the result arrives, so both steps must agree on what its values mean. The list,
 * cancel and back-sign callbacks of the shared contract do nothing here.
 */
package com.belrivel.qzzj.activity.two;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.activity.BaseRxActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.adapter.SignPicAdapter;
import com.belrivel.qzzj.bean.BackSignResult;
import com.belrivel.qzzj.bean.LeaveDetailsResult;
import com.belrivel.qzzj.bean.LeaveResult;
import com.belrivel.qzzj.contract.LeaveContract;
import com.belrivel.qzzj.databinding.ActivityMineQjDetailBinding;
import com.belrivel.qzzj.present.LeavePresenter;
import com.belrivel.qzzj.view.GlideUtil;

public class MineLeaveDetailActivity extends BaseRxActivity<LeavePresenter> implements LeaveContract.View {

    /**
     * Intent key for the page type: 0 or absent means a leave request, while 1 and 2 switch to the
     * school-application request and layout.
     */
    public static final String PAGE_TYPE = "type";
    /**
     * Intent key for the record id; a missing extra becomes 0 and is still sent to the presenter.
     */
    public static final String EXTRA_LEAVE_ID = "extra_leave_id";
    private ActivityMineQjDetailBinding binding;
    private int pageType;
    private int mLeaveId;

    @Override
    protected View bindLayoutView() {
        // The status bar is made transparent with dark icons before the layout is inflated and
        // handed back to the base activity.
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).init();
        binding = ActivityMineQjDetailBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initResView() {
        // Both extras are read before any request, because the branch below and onGetDetails both
        // depend on pageType.
        pageType = getIntent().getIntExtra(PAGE_TYPE, 0);
        mLeaveId = getIntent().getIntExtra(EXTRA_LEAVE_ID, 0);
        binding.title.back.setOnClickListener(v -> finish());
        // Type 1 hides the type, attachment, left-school and leave-time rows and relabels the
        // duration and reason titles; type 2 keeps the attachment and leave-time rows.
        if (pageType == 1) {
            mPresenter.getSchoolApplyDetail(mLeaveId);
            binding.llLeaveType.setVisibility(View.GONE);
            binding.llFujian.setVisibility(View.GONE);
            binding.llIsLeave.setVisibility(View.GONE);
            binding.llLeaveTime.setVisibility(View.GONE);
            binding.tvApplyTile.setText("申请时长");
            binding.tvLeaveReastonTitle.setText("申请事由");
        } else if (pageType == 2) {
            mPresenter.getSchoolApplyDetail(mLeaveId);
            binding.llLeaveType.setVisibility(View.GONE);
            binding.llIsLeave.setVisibility(View.GONE);
            binding.tvApplyTile.setText("申请时长");
            binding.tvLeaveReastonTitle.setText("申请事由");
        } else {
            // Any other page type, including the default 0, loads the leave request instead.
            mPresenter.getLeaveDetails(mLeaveId);
        }
    }

    @Override
    protected LeavePresenter createPresenter() {
        return new LeavePresenter();
    }


    /**
     * The list, cancel and back-sign callbacks of the shared contract have nothing to show on this
     * page.
     */
    @Override
    public void onQueryDate(LeaveResult result) {
    }

    @Override
    public void onLeaveCancel(int id) {
    }

    @Override
    public void onGetDetails(LeaveDetailsResult result) {
        // A null result or missing data leaves the page as laid out, with no title or fields
        // filled.
        if (result == null || result.data == null) {
            return;
        }
        LeaveDetailsResult.LeaveDetailsBean bean = result.data;
        // Only 0 gives the leave title and only 1 the stay title; every other value, including 2,
        // gets the leave-school title.
        if (pageType == 0) {
            binding.title.tvTitle.setText(bean.truename + "的请假");
            binding.tvUserName.setText(bean.truename + "的请假详情");
        } else if (pageType == 1) {
            binding.title.tvTitle.setText(bean.truename + "的留校申请");
            binding.tvUserName.setText(bean.truename + "的留校申请详情");
        } else {
            binding.title.tvTitle.setText(bean.truename + "的离校申请");
            binding.tvUserName.setText(bean.truename + "的离校申请详情");
        }
        GlideUtil.loadCircleImage(this, bean.avatar, binding.ivUserAvatar);
        // Statuses 1 and 4 hide the approver and note, while 2 and 3 show the approver's avatar
        // and name; a status outside 1 to 4 sets none of these views.
        switch (bean.status) {
            case 1:
                binding.tvLeaveStatus.setText("待审批");
                binding.tvLeaveStatus.setBackgroundResource(R.drawable.bg_orange_4);
                binding.tvApproveStatus.setText("（待审批）");
                binding.tvApproveStatus.setTextColor(Color.parseColor("#FFAA58"));
                binding.ivApproveAvatar.setVisibility(View.GONE);
                binding.tvApproveTeacher.setVisibility(View.GONE);
                binding.tvNoteLabel.setVisibility(View.GONE);
                binding.tvApproveNote.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvLeaveStatus.setText("已审批");
                binding.tvLeaveStatus.setBackgroundResource(R.drawable.bg_green_4);
                binding.tvApproveStatus.setText("（已审批）");
                binding.tvApproveStatus.setTextColor(Color.parseColor("#80CB68"));
                binding.ivApproveAvatar.setVisibility(View.VISIBLE);
                binding.tvApproveTeacher.setVisibility(View.VISIBLE);
                GlideUtil.loadCircleImage(this, bean.teacher_avatar, binding.ivApproveAvatar);
                binding.tvApproveTeacher.setText(bean.teacher_name);
                // The note label and text are shown only when remark is non-empty, so an approval
                // without a note shows no blank note row.
                if (bean.remark.isEmpty()) {
                    binding.tvNoteLabel.setVisibility(View.GONE);
                    binding.tvApproveNote.setVisibility(View.GONE);
                } else {
                    binding.tvNoteLabel.setVisibility(View.VISIBLE);
                    binding.tvApproveNote.setVisibility(View.VISIBLE);
                    binding.tvApproveNote.setText(bean.remark);
                }
                break;
            case 3:
                binding.tvLeaveStatus.setText("已驳回");
                binding.tvLeaveStatus.setBackgroundResource(R.drawable.bg_red_4);
                binding.tvApproveStatus.setText("（已驳回）");
                binding.tvApproveStatus.setTextColor(Color.parseColor("#DE3D3D"));
                binding.ivApproveAvatar.setVisibility(View.VISIBLE);
                binding.tvApproveTeacher.setVisibility(View.VISIBLE);
                GlideUtil.loadCircleImage(this, bean.teacher_avatar, binding.ivApproveAvatar);
                binding.tvApproveTeacher.setText(bean.teacher_name);
                if (bean.remark.isEmpty()) {
                    binding.tvNoteLabel.setVisibility(View.GONE);
                    binding.tvApproveNote.setVisibility(View.GONE);
                } else {
                    binding.tvNoteLabel.setVisibility(View.VISIBLE);
                    binding.tvApproveNote.setVisibility(View.VISIBLE);
                    binding.tvApproveNote.setText(bean.remark);
                }
                break;
            case 4:
                binding.tvLeaveStatus.setText("已取消");
                binding.tvLeaveStatus.setBackgroundResource(R.drawable.bg_grey_4);
                binding.tvApproveStatus.setTextColor(Color.parseColor("#BBBBBB"));
                binding.tvApproveStatus.setText("（已取消）");
                binding.ivApproveAvatar.setVisibility(View.GONE);
                binding.tvApproveTeacher.setVisibility(View.GONE);
                binding.tvNoteLabel.setVisibility(View.GONE);
                binding.tvApproveNote.setVisibility(View.GONE);
                break;
        }
        // The status badge is made visible after the switch for every status, including one the
        // switch did not handle.
        binding.tvLeaveStatus.setVisibility(View.VISIBLE);

        binding.tvApproveNumber.setText(bean.number_id);
        binding.tvCreateTime.setText(bean.create_time);
        binding.tvSchoolName.setText(bean.school_name);
        binding.tvLeaveType.setText(bean.name);
        binding.tvStartTime.setText(bean.start_time);
        binding.tvEndTime.setText(bean.end_time);
        binding.tvLeaveDuration.setText(bean.rest_time);
        String isLeave;
        // An is_leaving of 1 shows the leave-time row; this runs after initResView, so for page
        // type 1 the row hidden there is shown again when is_leaving is 1.
        if (bean.is_leaving == 1) {
            isLeave = "是";
            binding.llLeaveTime.setVisibility(View.VISIBLE);
        } else {
            isLeave = "否";
            binding.llLeaveTime.setVisibility(View.GONE);
        }
        binding.tvIsLeave.setText(isLeave);
        binding.tvLeaveTime.setText(bean.leave_time);
        binding.tvLeaveReason.setText(bean.reason);

        // With no attachments, whether null or empty, the placeholder text is shown and the list
        // is hidden.
        if (bean.file == null || bean.file.isEmpty()) {
            binding.tvLeaveAttachment.setText("无");
            binding.rvLeaveAttachment.setVisibility(View.GONE);
        } else {
            // Clearing the placeholder leaves only the image list; a new layout manager and
            // adapter are set on each result.
            binding.tvLeaveAttachment.setText(null);
            binding.rvLeaveAttachment.setVisibility(View.VISIBLE);
            binding.rvLeaveAttachment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.rvLeaveAttachment.setAdapter(new SignPicAdapter(this, bean.file));
        }
    }

    @Override
    public void onGetBackInfo(BackSignResult result) {

    }

    @Override
    public void onBackSign(int id) {

    }
}

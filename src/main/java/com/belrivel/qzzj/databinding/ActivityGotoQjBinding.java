/*
 * Binds activity_goto_qj to 36 typed fields plus its RelativeLayout root, so the form screen can
 * reach every input, layout, list and label without its own lookups. bind walks the ids one by one
 * in a fixed order, casting each result to the field's type and binding the included title as a
 * nested BaseTitleBinding. The first id it cannot find stops the walk and is reported in a
 * NullPointerException. inflate only creates the tree and delegates to bind, and the private
 * constructor stores what bind found, so bind alone decides which views are required.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.util.picselect.PicSelector;

/**
 * Holds the views of activity_goto_qj, the request form for a leave, a stay at school or leaving
 * school, with its bottom panel for choosing a leave type or an approver.
 */
public final class ActivityGotoQjBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so the layout's top element
   * must stay a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field in this class, it is set once in the constructor and is never null after bind
   * returns, because bind throws rather than passing a missing view through.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etSc;

  @NonNull
  public final ImageView ivSprImg;

  @NonNull
  public final ImageView ivSprSign;

  /**
   * PicSelector is a project view, found under pic_selector like any standard widget; the layout
   * must declare that exact class there or a subclass of it.
   */
  @NonNull
  public final PicSelector picSelector;

  /**
   * The twelve RelativeLayout fields from rlBottom to rlUpload share one type, so the compiler
   * cannot catch two of them being swapped in the constructor call; only argument order ties each
   * one to its id.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlLeaveDays;

  @NonNull
  public final RelativeLayout rlLeaveSchoolDate;

  @NonNull
  public final RelativeLayout rlLx;

  @NonNull
  public final RelativeLayout rlNeedLeaveSchool;

  @NonNull
  public final RelativeLayout rlReporter;

  @NonNull
  public final RelativeLayout rlSpr;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final RelativeLayout rlTimeRange;

  @NonNull
  public final RelativeLayout rlTimeRangeSelect;

  @NonNull
  public final RelativeLayout rlUpload;

  /**
   * Neither RecyclerView gets an adapter or layout manager in this class; bind only finds them.
   */
  @NonNull
  public final RecyclerView rvLx;

  @NonNull
  public final RecyclerView rvSpr;

  /**
   * A nested binding for the included title layout rather than a View; reach its own views through
   * this object.
   */
  @NonNull
  public final BaseTitleBinding title;

  /**
   * The sixteen TextView fields from tv2 to tvTimeRangeTimeSelect likewise share one type and rely
   * only on argument order in the constructor.
   */
  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvBtnLeaveSchoolTime;

  @NonNull
  public final TextView tvBtnNeedLeaveSchool;

  @NonNull
  public final TextView tvBtnRangeTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPopQd;

  @NonNull
  public final TextView tvPopQx;

  @NonNull
  public final TextView tvPopTitle;

  @NonNull
  public final TextView tvSprName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeRangeTime;

  @NonNull
  public final TextView tvTimeRangeTimeSelect;

  /**
   * Stores the 37 references bind resolved; it is private, so bind, directly or through inflate,
   * is the only way to create an instance, which keeps every field non-null.
   */
  private ActivityGotoQjBinding(@NonNull RelativeLayout rootView, @NonNull EditText etReason,
      @NonNull EditText etSc, @NonNull ImageView ivSprImg, @NonNull ImageView ivSprSign,
      @NonNull PicSelector picSelector, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlEnd, @NonNull RelativeLayout rlLeaveDays,
      @NonNull RelativeLayout rlLeaveSchoolDate, @NonNull RelativeLayout rlLx,
      @NonNull RelativeLayout rlNeedLeaveSchool, @NonNull RelativeLayout rlReporter,
      @NonNull RelativeLayout rlSpr, @NonNull RelativeLayout rlStart,
      @NonNull RelativeLayout rlTimeRange, @NonNull RelativeLayout rlTimeRangeSelect,
      @NonNull RelativeLayout rlUpload, @NonNull RecyclerView rvLx, @NonNull RecyclerView rvSpr,
      @NonNull BaseTitleBinding title, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv5, @NonNull TextView tvBtnLeaveSchoolTime,
      @NonNull TextView tvBtnNeedLeaveSchool, @NonNull TextView tvBtnRangeTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvLx, @NonNull TextView tvNext,
      @NonNull TextView tvPopQd, @NonNull TextView tvPopQx, @NonNull TextView tvPopTitle,
      @NonNull TextView tvSprName, @NonNull TextView tvStartTime, @NonNull TextView tvTimeRangeTime,
      @NonNull TextView tvTimeRangeTimeSelect) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.etSc = etSc;
    this.ivSprImg = ivSprImg;
    this.ivSprSign = ivSprSign;
    this.picSelector = picSelector;
    this.rlBottom = rlBottom;
    this.rlEnd = rlEnd;
    this.rlLeaveDays = rlLeaveDays;
    this.rlLeaveSchoolDate = rlLeaveSchoolDate;
    this.rlLx = rlLx;
    this.rlNeedLeaveSchool = rlNeedLeaveSchool;
    this.rlReporter = rlReporter;
    this.rlSpr = rlSpr;
    this.rlStart = rlStart;
    this.rlTimeRange = rlTimeRange;
    this.rlTimeRangeSelect = rlTimeRangeSelect;
    this.rlUpload = rlUpload;
    this.rvLx = rvLx;
    this.rvSpr = rvSpr;
    this.title = title;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv5 = tv5;
    this.tvBtnLeaveSchoolTime = tvBtnLeaveSchoolTime;
    this.tvBtnNeedLeaveSchool = tvBtnNeedLeaveSchool;
    this.tvBtnRangeTime = tvBtnRangeTime;
    this.tvEndTime = tvEndTime;
    this.tvLx = tvLx;
    this.tvNext = tvNext;
    this.tvPopQd = tvPopQd;
    this.tvPopQx = tvPopQx;
    this.tvPopTitle = tvPopTitle;
    this.tvSprName = tvSprName;
    this.tvStartTime = tvStartTime;
    this.tvTimeRangeTime = tvTimeRangeTime;
    this.tvTimeRangeTimeSelect = tvTimeRangeTimeSelect;
  }

  /**
   * Returns the same root instance bind received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the caller must add the returned root
   * to a window or parent itself.
   */
  @NonNull
  public static ActivityGotoQjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGotoQjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the RelativeLayout root bind expects; with
    // attachToParent true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_goto_qj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGotoQjBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value, the id that failed, can still be
    // read after break.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both et_reason and et_sc
      // were absent, only et_reason would be reported.
      id = R.id.et_reason;
      // findChildViewById searches only rootView's descendants, and a view set to GONE or
      // INVISIBLE still counts as present.
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_sc;
      EditText etSc = ViewBindings.findChildViewById(rootView, id);
      if (etSc == null) {
        break missingId;
      }

      id = R.id.iv_spr_img;
      ImageView ivSprImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSprImg == null) {
        break missingId;
      }

      id = R.id.iv_spr_sign;
      ImageView ivSprSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSprSign == null) {
        break missingId;
      }

      id = R.id.pic_selector;
      PicSelector picSelector = ViewBindings.findChildViewById(rootView, id);
      if (picSelector == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rl_leave_days;
      RelativeLayout rlLeaveDays = ViewBindings.findChildViewById(rootView, id);
      if (rlLeaveDays == null) {
        break missingId;
      }

      id = R.id.rl_leave_school_date;
      RelativeLayout rlLeaveSchoolDate = ViewBindings.findChildViewById(rootView, id);
      if (rlLeaveSchoolDate == null) {
        break missingId;
      }

      id = R.id.rl_lx;
      RelativeLayout rlLx = ViewBindings.findChildViewById(rootView, id);
      if (rlLx == null) {
        break missingId;
      }

      id = R.id.rl_need_leave_school;
      RelativeLayout rlNeedLeaveSchool = ViewBindings.findChildViewById(rootView, id);
      if (rlNeedLeaveSchool == null) {
        break missingId;
      }

      id = R.id.rl_reporter;
      RelativeLayout rlReporter = ViewBindings.findChildViewById(rootView, id);
      if (rlReporter == null) {
        break missingId;
      }

      id = R.id.rl_spr;
      RelativeLayout rlSpr = ViewBindings.findChildViewById(rootView, id);
      if (rlSpr == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.rl_time_range;
      RelativeLayout rlTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeRange == null) {
        break missingId;
      }

      id = R.id.rl_time_range_select;
      RelativeLayout rlTimeRangeSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeRangeSelect == null) {
        break missingId;
      }

      id = R.id.rl_upload;
      RelativeLayout rlUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlUpload == null) {
        break missingId;
      }

      // A type mismatch at any lookup, such as rv_lx not being a RecyclerView in the layout,
      // throws ClassCastException at the assignment instead of the missing-view
      // NullPointerException.
      id = R.id.rv_lx;
      RecyclerView rvLx = ViewBindings.findChildViewById(rootView, id);
      if (rvLx == null) {
        break missingId;
      }

      id = R.id.rv_spr;
      RecyclerView rvSpr = ViewBindings.findChildViewById(rootView, id);
      if (rvSpr == null) {
        break missingId;
      }

      // The title id points at an include; its root view is passed to BaseTitleBinding.bind, and
      // that object, not the View, is stored.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_btn_leave_school_time;
      TextView tvBtnLeaveSchoolTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLeaveSchoolTime == null) {
        break missingId;
      }

      id = R.id.tv_btn_need_leave_school;
      TextView tvBtnNeedLeaveSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNeedLeaveSchool == null) {
        break missingId;
      }

      // This id is R.id.tvBtnRangeTime in camel case, unlike the snake_case ids around it, so the
      // layout must use exactly that name.
      id = R.id.tvBtnRangeTime;
      TextView tvBtnRangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRangeTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_lx;
      TextView tvLx = ViewBindings.findChildViewById(rootView, id);
      if (tvLx == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pop_qd;
      TextView tvPopQd = ViewBindings.findChildViewById(rootView, id);
      if (tvPopQd == null) {
        break missingId;
      }

      id = R.id.tv_pop_qx;
      TextView tvPopQx = ViewBindings.findChildViewById(rootView, id);
      if (tvPopQx == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      id = R.id.tv_spr_name;
      TextView tvSprName = ViewBindings.findChildViewById(rootView, id);
      if (tvSprName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_range_time;
      TextView tvTimeRangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRangeTime == null) {
        break missingId;
      }

      // Last of the 36 lookups; reaching the return means every required view was found.
      id = R.id.tv_time_range_time_select;
      TextView tvTimeRangeTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRangeTimeSelect == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several neighbours share
      // a type, so a swap would compile and bind the wrong view to a field.
      return new ActivityGotoQjBinding((RelativeLayout) rootView, etReason, etSc, ivSprImg,
          ivSprSign, picSelector, rlBottom, rlEnd, rlLeaveDays, rlLeaveSchoolDate, rlLx,
          rlNeedLeaveSchool, rlReporter, rlSpr, rlStart, rlTimeRange, rlTimeRangeSelect, rlUpload,
          rvLx, rvSpr, binding_title, tv2, tv3, tv5, tvBtnLeaveSchoolTime, tvBtnNeedLeaveSchool,
          tvBtnRangeTime, tvEndTime, tvLx, tvNext, tvPopQd, tvPopQx, tvPopTitle, tvSprName,
          tvStartTime, tvTimeRangeTime, tvTimeRangeTimeSelect);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name, e.g. one ending in id/rl_spr if rl_spr was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

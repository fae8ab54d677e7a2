/*
 * Binds the activity_two_detail layout, whose LinearLayout root holds 28 required views, one of
 * them the included title bar, which gets its own BaseTitleBinding. Either inflate overload builds
 * the tree and hands it to bind. bind looks up every ID in a fixed order and stops at the first
 * one that is missing. Only when all are found does it call the private constructor, so a returned
 * holder never has a null field. The fields are public and final, and callers use them directly
 * once bind has succeeded.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

/**
 * Holds the views of activity_two_detail, the teacher's view of one request with the approve and
 * reject buttons.
 */
public final class ActivityTwoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etYj;

  @NonNull
  public final ImageView ivSpr;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llIsLeave;

  @NonNull
  public final LinearLayout llLeaveTime;

  @NonNull
  public final LinearLayout llLeaveType;

  @NonNull
  public final RelativeLayout rlBh;

  @NonNull
  public final RelativeLayout rlFuJian;

  @NonNull
  public final RelativeLayout rlTy;

  @NonNull
  public final RecyclerView rvPic;

  /**
   * Holds a nested binding, not a raw View, so the title bar's children are reached as title.back,
   * title.tvTitle and so on. The bar's own root is title.getRoot().
   */
  @NonNull
  public final BaseTitleBinding title;

  @NonNull
  public final TextView tvDownType;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIsLeave;

  @NonNull
  public final TextView tvLeaveReastonTitle;

  @NonNull
  public final TextView tvLeavingTime;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvQjsy;

  @NonNull
  public final TextView tvSc;

  @NonNull
  public final TextView tvSprName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvYj;

  /**
   * Sixteen of the parameters are TextViews in a row, so swapping two at the call in bind still
   * compiles but wires the wrong views. The argument order there must match this list.
   */
  private ActivityTwoDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etYj,
      @NonNull ImageView ivSpr, @NonNull ImageView ivUser, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llIsLeave, @NonNull LinearLayout llLeaveTime,
      @NonNull LinearLayout llLeaveType, @NonNull RelativeLayout rlBh,
      @NonNull RelativeLayout rlFuJian, @NonNull RelativeLayout rlTy, @NonNull RecyclerView rvPic,
      @NonNull BaseTitleBinding title, @NonNull TextView tvDownType, @NonNull TextView tvEndTime,
      @NonNull TextView tvIsLeave, @NonNull TextView tvLeaveReastonTitle,
      @NonNull TextView tvLeavingTime, @NonNull TextView tvLx, @NonNull TextView tvNoPic,
      @NonNull TextView tvQjsy, @NonNull TextView tvSc, @NonNull TextView tvSprName,
      @NonNull TextView tvStartTime, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvType, @NonNull TextView tvUserName, @NonNull TextView tvYj) {
    this.rootView = rootView;
    this.etYj = etYj;
    this.ivSpr = ivSpr;
    this.ivUser = ivUser;
    this.llBottom = llBottom;
    this.llIsLeave = llIsLeave;
    this.llLeaveTime = llLeaveTime;
    this.llLeaveType = llLeaveType;
    this.rlBh = rlBh;
    this.rlFuJian = rlFuJian;
    this.rlTy = rlTy;
    this.rvPic = rvPic;
    this.title = title;
    this.tvDownType = tvDownType;
    this.tvEndTime = tvEndTime;
    this.tvIsLeave = tvIsLeave;
    this.tvLeaveReastonTitle = tvLeaveReastonTitle;
    this.tvLeavingTime = tvLeavingTime;
    this.tvLx = tvLx;
    this.tvNoPic = tvNoPic;
    this.tvQjsy = tvQjsy;
    this.tvSc = tvSc;
    this.tvSprName = tvSprName;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvType = tvType;
    this.tvUserName = tvUserName;
    this.tvYj = tvYj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top of the inflated tree, the one view that must be attached or shown. The
    // fields only reach views below it.
    return rootView;
  }

  @NonNull
  public static ActivityTwoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent lets the inflater size the root for
    // that container. The manual addView below then needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_two_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing view in
    // lookup order.
    int id;
    // Labelled block used as an early exit: any missing view breaks out to the throw below, and
    // the return inside is reached only when all 28 lookups succeed.
    missingId: {
      id = R.id.et_yj;
      // findChildViewById takes its result type from the variable it is assigned to. A view of
      // another class under this ID fails with ClassCastException here instead of reaching the
      // null check.
      EditText etYj = ViewBindings.findChildViewById(rootView, id);
      if (etYj == null) {
        break missingId;
      }

      id = R.id.iv_spr;
      ImageView ivSpr = ViewBindings.findChildViewById(rootView, id);
      if (ivSpr == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_is_leave;
      LinearLayout llIsLeave = ViewBindings.findChildViewById(rootView, id);
      if (llIsLeave == null) {
        break missingId;
      }

      id = R.id.ll_leave_time;
      LinearLayout llLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveTime == null) {
        break missingId;
      }

      id = R.id.ll_leave_type;
      LinearLayout llLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveType == null) {
        break missingId;
      }

      id = R.id.rl_bh;
      RelativeLayout rlBh = ViewBindings.findChildViewById(rootView, id);
      if (rlBh == null) {
        break missingId;
      }

      id = R.id.rl_fu_jian;
      RelativeLayout rlFuJian = ViewBindings.findChildViewById(rootView, id);
      if (rlFuJian == null) {
        break missingId;
      }

      id = R.id.rl_ty;
      RelativeLayout rlTy = ViewBindings.findChildViewById(rootView, id);
      if (rlTy == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      // The include is found as a plain View because its contents are bound by BaseTitleBinding
      // rather than by this class.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // BaseTitleBinding.bind checks the bar's five children and throws its own exception if one
      // is missing. That happens before any ID after title is checked, so a broken title bar is
      // reported ahead of a missing tv_down_type.
      BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

      // The rest of the lookups are all TextViews and follow the same rule: the ID is set first,
      // then null breaks to the throw.
      id = R.id.tv_down_type;
      TextView tvDownType = ViewBindings.findChildViewById(rootView, id);
      if (tvDownType == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_is_leave;
      TextView tvIsLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLeave == null) {
        break missingId;
      }

      id = R.id.tv_leave_reaston_title;
      TextView tvLeaveReastonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveReastonTitle == null) {
        break missingId;
      }

      id = R.id.tv_leaving_time;
      TextView tvLeavingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeavingTime == null) {
        break missingId;
      }

      id = R.id.tv_lx;
      TextView tvLx = ViewBindings.findChildViewById(rootView, id);
      if (tvLx == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPic == null) {
        break missingId;
      }

      id = R.id.tv_qjsy;
      TextView tvQjsy = ViewBindings.findChildViewById(rootView, id);
      if (tvQjsy == null) {
        break missingId;
      }

      id = R.id.tv_sc;
      TextView tvSc = ViewBindings.findChildViewById(rootView, id);
      if (tvSc == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_yj;
      TextView tvYj = ViewBindings.findChildViewById(rootView, id);
      if (tvYj == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityTwoDetailBinding((LinearLayout) rootView, etYj, ivSpr, ivUser, llBottom,
          llIsLeave, llLeaveTime, llLeaveType, rlBh, rlFuJian, rlTy, rvPic, binding_title,
          tvDownType, tvEndTime, tvIsLeave, tvLeaveReastonTitle, tvLeavingTime, tvLx, tvNoPic,
          tvQjsy, tvSc, tvSprName, tvStartTime, tvTime, tvTimeTitle, tvType, tvUserName, tvYj);
    }
    // The name comes out as package:type/entry, for example com.belrivel.qzzj:id/tv_yj, so the
    // message names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_shiwu_detail layout and collects thirteen of its views into public final
 * fields. The inflate overloads build the root and pass it to bind, which finds each view by id in
 * a fixed order and hands them to the private constructor. Twelve fields hold the views
 * themselves, typed as ImageView, LinearLayout, RelativeLayout, RecyclerView or TextView. title1
 * alone is wrapped in BaseTitleBinding. A missing id makes bind throw NullPointerException naming
 * it, so no partly filled object is returned.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityShiwuDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so getRoot hands callers that type
   * directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RelativeLayout rlTalk;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RecyclerView rvTalk;

  /**
   * title1 is the only field holding a wrapper of an included layout rather than the view found by
   * id.
   */
  @NonNull
  public final BaseTitleBinding title1;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind once all thirteen lookups have succeeded.
   */
  private ActivityShiwuDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivPic, @NonNull LinearLayout llNum, @NonNull LinearLayout llZan,
      @NonNull RelativeLayout rlInfo, @NonNull RelativeLayout rlPic, @NonNull RelativeLayout rlTalk,
      @NonNull RecyclerView rvPic, @NonNull RecyclerView rvTalk, @NonNull BaseTitleBinding title1,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivPic = ivPic;
    this.llNum = llNum;
    this.llZan = llZan;
    this.rlInfo = rlInfo;
    this.rlPic = rlPic;
    this.rlTalk = rlTalk;
    this.rvPic = rvPic;
    this.rvTalk = rvTalk;
    this.title1 = title1;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiwuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShiwuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root; with true it would
    // return parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.activity_shiwu_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiwuDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      // The result type comes from the variable, so a view with this id that is not an ImageView
      // fails with ClassCastException here, not with the missing-view message.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rl_talk;
      RelativeLayout rlTalk = ViewBindings.findChildViewById(rootView, id);
      if (rlTalk == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.rv_talk;
      RecyclerView rvTalk = ViewBindings.findChildViewById(rootView, id);
      if (rvTalk == null) {
        break missingId;
      }

      id = R.id.title1;
      // Looked up as a plain View and then wrapped, because the field stores the BaseTitleBinding
      // rather than the view.
      View title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }
      BaseTitleBinding binding_title1 = BaseTitleBinding.bind(title1);

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws; the twelve plain views are passed as
      // found and title1 as its wrapper.
      return new ActivityShiwuDetailBinding((RelativeLayout) rootView, iv, ivPic, llNum, llZan,
          rlInfo, rlPic, rlTalk, rvPic, rvTalk, binding_title1, tvInfo, tvName, tvTime);
    }
    // For example, if iv_pic is absent the message ends in "com.belrivel.qzzj:id/iv_pic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

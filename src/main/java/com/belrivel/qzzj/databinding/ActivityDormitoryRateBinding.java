/*
 * Gives typed access to the children of the activity_dormitory_rate layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and call bind, which looks up each child by
 * id in a fixed order and constructs the binding only when all are present. If any is absent, bind
 * throws and names the first missing id. Unlike ActivityDormitoryBinding, it holds no nested
 * binding; every field is a direct view reference.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityDormitoryRateBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the incoming root to RelativeLayout
   * before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView EarnedText;

  @NonNull
  public final TextView Rulebook;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView blueText;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSettingSave;

  @NonNull
  public final TextView lraderboard;

  @NonNull
  public final FrameLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final RelativeLayout toolbarTitle;

  @NonNull
  public final TextView tvCancelClear;

  @NonNull
  public final TextView tvCancelSave;

  @NonNull
  public final TextView tvChoosedDormNumber;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCultureSetting;

  @NonNull
  public final TextView tvFlagSetting;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvRightTitle1;

  @NonNull
  public final TextView tvSetingSave;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all lookups succeeded, so every stored reference is
   * non-null.
   */
  private ActivityDormitoryRateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView EarnedText, @NonNull TextView Rulebook, @NonNull ImageView back,
      @NonNull TextView blueText, @NonNull TextView done, @NonNull ImageView iv,
      @NonNull ImageView ivCollect, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llSettingSave,
      @NonNull TextView lraderboard, @NonNull FrameLayout rlBottom,
      @NonNull RelativeLayout rlCollect, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvRight, @NonNull RelativeLayout toolbarTitle,
      @NonNull TextView tvCancelClear, @NonNull TextView tvCancelSave,
      @NonNull TextView tvChoosedDormNumber, @NonNull TextView tvCollect,
      @NonNull TextView tvCultureSetting, @NonNull TextView tvFlagSetting,
      @NonNull TextView tvRightTitle, @NonNull TextView tvRightTitle1,
      @NonNull TextView tvSetingSave, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.EarnedText = EarnedText;
    this.Rulebook = Rulebook;
    this.back = back;
    this.blueText = blueText;
    this.done = done;
    this.iv = iv;
    this.ivCollect = ivCollect;
    this.llContent = llContent;
    this.llSetting = llSetting;
    this.llSettingSave = llSettingSave;
    this.lraderboard = lraderboard;
    this.rlBottom = rlBottom;
    this.rlCollect = rlCollect;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.toolbarTitle = toolbarTitle;
    this.tvCancelClear = tvCancelClear;
    this.tvCancelSave = tvCancelSave;
    this.tvChoosedDormNumber = tvChoosedDormNumber;
    this.tvCollect = tvCollect;
    this.tvCultureSetting = tvCultureSetting;
    this.tvFlagSetting = tvFlagSetting;
    this.tvRightTitle = tvRightTitle;
    this.tvRightTitle1 = tvRightTitle1;
    this.tvSetingSave = tvSetingSave;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root handed to bind; every field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static ActivityDormitoryRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDormitoryRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent.
    // Attaching, if requested, happens through addView next.
    View root = inflater.inflate(R.layout.activity_dormitory_rate, parent, false);
    if (attachToParent) {
      // parent is used without a check here, so attachToParent set to true needs a non-null
      // parent.
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a bind failure leaves it inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDormitoryRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from anywhere in this block jumps past the return to the throw below, leaving id set
    // to the lookup that failed. Only the first missing view is reported.
    missingId: {
      id = R.id.Earned_text;
      // findChildViewById returns null when no descendant of rootView carries the id; that null is
      // what triggers the break.
      TextView EarnedText = ViewBindings.findChildViewById(rootView, id);
      if (EarnedText == null) {
        break missingId;
      }

      id = R.id.Rulebook;
      TextView Rulebook = ViewBindings.findChildViewById(rootView, id);
      if (Rulebook == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blue_text;
      TextView blueText = ViewBindings.findChildViewById(rootView, id);
      if (blueText == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llSettingSave;
      LinearLayout llSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (llSettingSave == null) {
        break missingId;
      }

      id = R.id.lraderboard;
      TextView lraderboard = ViewBindings.findChildViewById(rootView, id);
      if (lraderboard == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // The result is cast to the declared local type, so if the view with this id in the layout
      // is a different class, a ClassCastException is thrown rather than the missing-view
      // exception.
      FrameLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rvLeft;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rvRight;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      RelativeLayout toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvCancelClear;
      TextView tvCancelClear = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelClear == null) {
        break missingId;
      }

      id = R.id.tvCancelSave;
      TextView tvCancelSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSave == null) {
        break missingId;
      }

      id = R.id.tvChoosedDormNumber;
      TextView tvChoosedDormNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosedDormNumber == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCultureSetting;
      TextView tvCultureSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCultureSetting == null) {
        break missingId;
      }

      id = R.id.tvFlagSetting;
      TextView tvFlagSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagSetting == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_title1;
      TextView tvRightTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSetingSave;
      TextView tvSetingSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSetingSave == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root passed to bind is not a RelativeLayout, this cast fails even after every child
      // was found.
      return new ActivityDormitoryRateBinding((RelativeLayout) rootView, EarnedText, Rulebook, back,
          blueText, done, iv, ivCollect, llContent, llSetting, llSettingSave, lraderboard, rlBottom,
          rlCollect, rvLeft, rvRight, toolbarTitle, tvCancelClear, tvCancelSave, tvChoosedDormNumber,
          tvCollect, tvCultureSetting, tvFlagSetting, tvRightTitle, tvRightTitle1, tvSetingSave,
          tvSubTitle, tvTitle);
    }
    // For example, if only tvSetingSave is absent, id equals R.id.tvSetingSave here, and its
    // package:id/tvSetingSave name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

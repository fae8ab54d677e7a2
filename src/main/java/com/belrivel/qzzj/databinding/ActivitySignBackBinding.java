/*
 * Inflates the activity_sign_back layout, whose root is a LinearLayoutCompat, and gathers ten of
 * its children for callers. inflate builds the root, bind finds each child by id in a fixed order,
 * and the private constructor stores them in public final fields. The children include AppCompat
 * image and text views, a RadarView and a RichTextView. rlSignTitle is stored as a
 * BaseTitleBinding wrapper instead of a view. A missing id stops bind with a NullPointerException
 * that names it.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.runa.rsupport.widget.rich.RichTextView;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.view.RadarView;

public final class ActivitySignBackBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat to match the cast in bind, so getRoot returns that type without a
   * further cast by callers.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivLeaveAvatar;

  @NonNull
  public final AppCompatImageView ivSignRange;

  @NonNull
  public final RadarView radarSign;

  /**
   * Holds the wrapper of the included layout, not the view found under this id.
   */
  @NonNull
  public final BaseTitleBinding rlSignTitle;

  @NonNull
  public final AppCompatTextView tvLeaveDuration;

  @NonNull
  public final AppCompatTextView tvLeaveName;

  @NonNull
  public final AppCompatTextView tvLeaveReason;

  @NonNull
  public final RichTextView tvSignAddress;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvSignState;

  /**
   * Private; bind is the only caller, passing the found views in lookup order once all ten exist.
   */
  private ActivitySignBackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivLeaveAvatar, @NonNull AppCompatImageView ivSignRange,
      @NonNull RadarView radarSign, @NonNull BaseTitleBinding rlSignTitle,
      @NonNull AppCompatTextView tvLeaveDuration, @NonNull AppCompatTextView tvLeaveName,
      @NonNull AppCompatTextView tvLeaveReason, @NonNull RichTextView tvSignAddress,
      @NonNull AppCompatTextView tvSignIn, @NonNull AppCompatTextView tvSignState) {
    this.rootView = rootView;
    this.ivLeaveAvatar = ivLeaveAvatar;
    this.ivSignRange = ivSignRange;
    this.radarSign = radarSign;
    this.rlSignTitle = rlSignTitle;
    this.tvLeaveDuration = tvLeaveDuration;
    this.tvLeaveName = tvLeaveName;
    this.tvLeaveReason = tvLeaveReason;
    this.tvSignAddress = tvSignAddress;
    this.tvSignIn = tvSignIn;
    this.tvSignState = tvSignState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root element have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout's root; attaching, when asked
    // for, is done separately below.
    View root = inflater.inflate(R.layout.activity_sign_back, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Every later lookup depends on id being set first; after a break it still names the view
      // that was not found.
      id = R.id.iv_leave_avatar;
      AppCompatImageView ivLeaveAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaveAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sign_range;
      AppCompatImageView ivSignRange = ViewBindings.findChildViewById(rootView, id);
      if (ivSignRange == null) {
        break missingId;
      }

      id = R.id.radar_sign;
      // If the view with this id is not a RadarView, the assignment throws ClassCastException
      // before the null check runs.
      RadarView radarSign = ViewBindings.findChildViewById(rootView, id);
      if (radarSign == null) {
        break missingId;
      }

      id = R.id.rl_sign_title;
      // Fetched as a plain View and wrapped right away, so the field holds the BaseTitleBinding.
      View rlSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSignTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_rlSignTitle = BaseTitleBinding.bind(rlSignTitle);

      id = R.id.tv_leave_duration;
      AppCompatTextView tvLeaveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveDuration == null) {
        break missingId;
      }

      id = R.id.tv_leave_name;
      AppCompatTextView tvLeaveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveName == null) {
        break missingId;
      }

      id = R.id.tv_leave_reason;
      AppCompatTextView tvLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveReason == null) {
        break missingId;
      }

      id = R.id.tv_sign_address;
      // Found views are typed by their target variable, so this id must belong to a RichTextView
      // in the layout.
      RichTextView tvSignAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAddress == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      AppCompatTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_state;
      AppCompatTextView tvSignState = ViewBindings.findChildViewById(rootView, id);
      if (tvSignState == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayoutCompat; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivitySignBackBinding((LinearLayoutCompat) rootView, ivLeaveAvatar, ivSignRange,
          radarSign, binding_rlSignTitle, tvLeaveDuration, tvLeaveName, tvLeaveReason,
          tvSignAddress, tvSignIn, tvSignState);
    }
    // For example, a missing tv_sign_in produces "Missing required view with ID:
    // com.belrivel.qzzj:id/tv_sign_in".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached after a break, that is when one of the ten lookups returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the base_title layout: a RelativeLayout root with two ImageViews and three TextViews under
 * it. inflate builds the bar alone. bind works on an existing tree, including an included copy, as
 * ActivityTwoDetailBinding does for its title view. bind finds all five children by ID in a fixed
 * order and throws on the first one that is missing.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

/**
 * Holds the views of base_title, the title bar that screens include (as toolbar, title or title1).
 */
public final class BaseTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView blueText;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a holder only exists after bind has found all five children.
   */
  private BaseTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView blueText, @NonNull ImageView iv, @NonNull TextView tvRightTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.blueText = blueText;
    this.iv = iv;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the bar is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the manual addView below controls attaching. parent is
    // still passed so the root gets matching layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so the throw reports the first missing child in
    // the order back, blue_text, iv, tv_right_title, tv_title.
    missingId: {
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

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a RelativeLayout, for
      // example when an include is bound through a wrapper of another type.
      return new BaseTitleBinding((RelativeLayout) rootView, back, blueText, iv, tvRightTitle,
          tvTitle);
    }
    // For a missing tv_title the message would read "Missing required view with ID:
    // com.belrivel.qzzj:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

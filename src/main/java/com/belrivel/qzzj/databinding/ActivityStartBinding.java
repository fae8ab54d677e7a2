/*
 * Binds the six required views of the activity_start layout to final fields by the same
 * inflate-then-bind path. inflate builds the tree and bind checks each id in order, constructing
 * the binding only when all are found and otherwise throwing a NullPointerException that names the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  /**
   * A LinearLayout despite its rl prefix. The field type must match the layout's class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView tvGuideText;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegiste;

  /**
   * Private and called only from bind. Four TextView parameters sit in a row, so swapped arguments
   * compile yet bind the wrong views.
   */
  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGuide,
      @NonNull LinearLayout rlBottom, @NonNull TextView tvGuideText,
      @NonNull TextView tvGuideTitle, @NonNull TextView tvLogin, @NonNull TextView tvRegiste) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.rlBottom = rlBottom;
    this.tvGuideText = tvGuideText;
    this.tvGuideTitle = tvGuideTitle;
    this.tvLogin = tvLogin;
    this.tvRegiste = tvRegiste;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, never parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the exception below.
    int id;
    // A missing id ends the lookups, so the ids after the first gap are never checked.
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_guide_text;
      TextView tvGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideText == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_registe;
      TextView tvRegiste = ViewBindings.findChildViewById(rootView, id);
      if (tvRegiste == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here.
      return new ActivityStartBinding((RelativeLayout) rootView, ivGuide, rlBottom, tvGuideText,
          tvGuideTitle, tvLogin, tvRegiste);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

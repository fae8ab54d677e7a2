/*
 * Binds the click_item_context layout: a RelativeLayout root with two TextViews, tv_item_context
 * and tv_item_name. inflate builds the tree and hands it to bind. bind finds both children in that
 * order, throws on the first one missing, and otherwise builds the holder.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

public final class ClickItemContextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemContext;

  @NonNull
  public final TextView tvItemName;

  /**
   * Both text parameters are TextViews, so swapping them in bind would compile but fill each field
   * with the other view.
   */
  private ClickItemContextBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvItemContext,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemContext = tvItemContext;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickItemContextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickItemContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching. addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.click_item_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickItemContextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If both children are missing, only tv_item_context is
    // reported, because it is checked first.
    missingId: {
      id = R.id.tv_item_context;
      TextView tvItemContext = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContext == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ClickItemContextBinding((RelativeLayout) rootView, tvItemContext, tvItemName);
    }
    // The message carries the full name, for example com.belrivel.qzzj:id/tv_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

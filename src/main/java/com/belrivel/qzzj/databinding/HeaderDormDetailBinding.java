/*
 * Wraps header_dorm_detail in a LinearLayout-rooted holder with a RecyclerView and a TextView. The
 * inflate overloads create the view and hand it to bind. bind returns a binding only when both ids
 * resolve and otherwise throws naming the first one missing.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

/**
 * Holds the views of header_dorm_detail, the week chooser and member list above a dormitory's records.
 */
public final class HeaderDormDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChengYuan;

  @NonNull
  public final TextView tvChooseWeek;

  /**
   * Private; bind is the only caller and passes the children in field order.
   */
  private HeaderDormDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChengYuan,
      @NonNull TextView tvChooseWeek) {
    this.rootView = rootView;
    this.rvChengYuan = rvChengYuan;
    this.tvChooseWeek = tvChooseWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDormDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDormDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind searches the layout's own root; the parent only contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.header_dorm_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDormDetailBinding bind(@NonNull View rootView) {
    int id;
    // rvChengYuan is checked first, so if both children are missing the message names rvChengYuan.
    missingId: {
      id = R.id.rvChengYuan;
      RecyclerView rvChengYuan = ViewBindings.findChildViewById(rootView, id);
      if (rvChengYuan == null) {
        break missingId;
      }

      id = R.id.tvChooseWeek;
      TextView tvChooseWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseWeek == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new HeaderDormDetailBinding((LinearLayout) rootView, rvChengYuan, tvChooseWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

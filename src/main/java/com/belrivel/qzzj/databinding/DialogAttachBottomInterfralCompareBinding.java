/*
 * Binds the dialog_attach_bottom_interfral_compare layout: a LinearLayout root with a RecyclerView
 * and two TextViews used as cancel and confirm controls. Either inflate overload builds the tree
 * and passes it to bind. bind looks up rvContent, tvBtnCancell and tvBtnConfirm in that order and
 * throws on the first one missing. The holder only exposes the views; setting an adapter or click
 * listeners is up to the caller.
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
 * Holds the views of dialog_attach_bottom_interfral_compare, the list shown under the search box.
 */
public final class DialogAttachBottomInterfralCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvBtnCancell;

  @NonNull
  public final TextView tvBtnConfirm;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private DialogAttachBottomInterfralCompareBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvBtnCancell,
      @NonNull TextView tvBtnConfirm) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvBtnCancell = tvBtnCancell;
    this.tvBtnConfirm = tvBtnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachBottomInterfralCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachBottomInterfralCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent gives the root that parent's layout params.
    // addView below then attaches it, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_attach_bottom_interfral_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachBottomInterfralCompareBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each lookup, so a break leaves id on the first view missing, in the
    // order rvContent, tvBtnCancell, tvBtnConfirm.
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvBtnCancell;
      TextView tvBtnCancell = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancell == null) {
        break missingId;
      }

      id = R.id.tvBtnConfirm;
      TextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      // The two TextViews go in cancel-then-confirm order, matching the constructor. Swapping them
      // would still compile. The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogAttachBottomInterfralCompareBinding((LinearLayout) rootView, rvContent,
          tvBtnCancell, tvBtnConfirm);
    }
    // The message gives the full name, for example com.belrivel.qzzj:id/tvBtnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

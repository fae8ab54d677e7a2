/*
 * Binds the dialog_bu_ka layout: a LinearLayout root with a remark EditText, three RadioButtons
 * and cancel and confirm TextViews. Either inflate overload builds the tree and passes it to bind.
 * bind finds all six children in a fixed order and throws on the first one missing. The holder
 * does not read or link the RadioButtons; which one is checked is left to the caller.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

/**
 * Holds the views of dialog_bu_ka, the sheet for correcting one attendance record.
 */
public final class DialogBuKaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final RadioButton rbAskLeave;

  @NonNull
  public final RadioButton rbLiuXiao;

  @NonNull
  public final RadioButton rbUndoBuka;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The three RadioButton parameters share a type, so mixing their order in bind would compile but
   * bind each option to the wrong field. The same goes for the two TextViews.
   */
  private DialogBuKaBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull RadioButton rbAskLeave, @NonNull RadioButton rbLiuXiao,
      @NonNull RadioButton rbUndoBuka, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.rbAskLeave = rbAskLeave;
    this.rbLiuXiao = rbLiuXiao;
    this.rbUndoBuka = rbUndoBuka;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuKaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuKaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is only attached by the addView below. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bu_ka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuKaBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so after a break it names the first missing view in the
    // order et_remark, rb_ask_leave, rb_liu_xiao, rb_undo_buka, tv_cancel, tv_confirm.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.rb_ask_leave;
      // findChildViewById returns whatever type the variable asks for. A view that is not a
      // RadioButton under this ID throws ClassCastException on assignment.
      RadioButton rbAskLeave = ViewBindings.findChildViewById(rootView, id);
      if (rbAskLeave == null) {
        break missingId;
      }

      id = R.id.rb_liu_xiao;
      RadioButton rbLiuXiao = ViewBindings.findChildViewById(rootView, id);
      if (rbLiuXiao == null) {
        break missingId;
      }

      id = R.id.rb_undo_buka;
      RadioButton rbUndoBuka = ViewBindings.findChildViewById(rootView, id);
      if (rbUndoBuka == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogBuKaBinding((LinearLayout) rootView, etRemark, rbAskLeave, rbLiuXiao,
          rbUndoBuka, tvCancel, tvConfirm);
    }
    // For example, a layout without tv_confirm yields "Missing required view with ID:
    // com.belrivel.qzzj:id/tv_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fourteen views of activity_ti_wen_detail: three EditText fields, four
 * RadioButtons, a RelativeLayout title container, four TextViews and two ImageViews. Unlike the
 * bindings that wrap a toolbar as BaseTitleBinding, this one keeps toolbar_title as a plain
 * RelativeLayout. Both inflate overloads build the tree and call bind. bind checks every id in
 * alphabetical order and throws naming the first one it cannot find.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

public final class ActivityTiWenDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTiWenWan;

  @NonNull
  public final EditText etTiWenWu;

  @NonNull
  public final EditText etTiWenZao;

  /**
   * The four radio buttons are held one by one, and the binding keeps no RadioGroup, so through
   * this binding each button's checked state is read separately.
   */
  @NonNull
  public final RadioButton rbHealth;

  @NonNull
  public final RadioButton rbHealthNo;

  @NonNull
  public final RadioButton rbTravel;

  @NonNull
  public final RadioButton rbTravelNot;

  /**
   * A plain RelativeLayout found by id, not a nested binding, so views inside it are not exposed
   * as fields of this class.
   */
  @NonNull
  public final RelativeLayout toolbarTitle;

  @NonNull
  public final TextView tvBtnRecord;

  @NonNull
  public final TextView tvBtnUpload;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDaysUpload;

  /**
   * Declared as ImageView despite the tv prefix; the view under R.id.tvUploadHealthCode must be an
   * ImageView, or bind throws ClassCastException on the typed assignment. The same holds for
   * tvUploadTravalCode.
   */
  @NonNull
  public final ImageView tvUploadHealthCode;

  @NonNull
  public final ImageView tvUploadTravalCode;

  /**
   * Private, reached only from bind once all fourteen lookups have succeeded; its long positional
   * parameter list must stay in step with the argument list at the end of bind.
   */
  private ActivityTiWenDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etTiWenWan, @NonNull EditText etTiWenWu, @NonNull EditText etTiWenZao, @NonNull RadioButton rbHealth, @NonNull RadioButton rbHealthNo, @NonNull RadioButton rbTravel, @NonNull RadioButton rbTravelNot, @NonNull RelativeLayout toolbarTitle, @NonNull TextView tvBtnRecord, @NonNull TextView tvBtnUpload, @NonNull TextView tvDate, @NonNull TextView tvDaysUpload, @NonNull ImageView tvUploadHealthCode, @NonNull ImageView tvUploadTravalCode) {
    this.rootView = rootView;
    this.etTiWenWan = etTiWenWan;
    this.etTiWenWu = etTiWenWu;
    this.etTiWenZao = etTiWenZao;
    this.rbHealth = rbHealth;
    this.rbHealthNo = rbHealthNo;
    this.rbTravel = rbTravel;
    this.rbTravelNot = rbTravelNot;
    this.toolbarTitle = toolbarTitle;
    this.tvBtnRecord = tvBtnRecord;
    this.tvBtnUpload = tvBtnUpload;
    this.tvDate = tvDate;
    this.tvDaysUpload = tvDaysUpload;
    this.tvUploadHealthCode = tvUploadHealthCode;
    this.tvUploadTravalCode = tvUploadTravalCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiWenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiWenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so inflate returns this layout's root, which bind then casts; any
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_ti_wen_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiWenDetailBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block means every view was found; any break leaves id set to the
    // lookup that failed.
    missingId: {
      id = R.id.etTiWenWan;
      EditText etTiWenWan = ViewBindings.findChildViewById(rootView, id);
      if (etTiWenWan == null) {
        break missingId;
      }

      id = R.id.etTiWenWu;
      EditText etTiWenWu = ViewBindings.findChildViewById(rootView, id);
      if (etTiWenWu == null) {
        break missingId;
      }

      id = R.id.etTiWenZao;
      EditText etTiWenZao = ViewBindings.findChildViewById(rootView, id);
      if (etTiWenZao == null) {
        break missingId;
      }

      id = R.id.rbHealth;
      RadioButton rbHealth = ViewBindings.findChildViewById(rootView, id);
      if (rbHealth == null) {
        break missingId;
      }

      id = R.id.rbHealthNo;
      RadioButton rbHealthNo = ViewBindings.findChildViewById(rootView, id);
      if (rbHealthNo == null) {
        break missingId;
      }

      id = R.id.rbTravel;
      RadioButton rbTravel = ViewBindings.findChildViewById(rootView, id);
      if (rbTravel == null) {
        break missingId;
      }

      id = R.id.rbTravelNot;
      RadioButton rbTravelNot = ViewBindings.findChildViewById(rootView, id);
      if (rbTravelNot == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      RelativeLayout toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvBtnRecord;
      TextView tvBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRecord == null) {
        break missingId;
      }

      id = R.id.tvBtnUpload;
      TextView tvBtnUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnUpload == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDaysUpload;
      TextView tvDaysUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadHealthCode;
      ImageView tvUploadHealthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHealthCode == null) {
        break missingId;
      }

      id = R.id.tvUploadTravalCode;
      ImageView tvUploadTravalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTravalCode == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with another root type throws
      // ClassCastException here after all lookups have passed.
      return new ActivityTiWenDetailBinding((LinearLayout) rootView, etTiWenWan, etTiWenWu, etTiWenZao, rbHealth, rbHealthNo, rbTravel, rbTravelNot, toolbarTitle, tvBtnRecord, tvBtnUpload, tvDate, tvDaysUpload, tvUploadHealthCode, tvUploadTravalCode);
    }
    // With etTiWenZao and tvDate both absent, the break at etTiWenZao comes first, so the message
    // names only a resource of the form package:id/etTiWenZao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

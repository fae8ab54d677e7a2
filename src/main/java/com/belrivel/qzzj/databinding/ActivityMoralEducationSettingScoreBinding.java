/*
 * Wraps the views of the activity_moral_education_setting_score layout in typed final fields, so
 * screen code reaches them without its own id lookups. A caller either inflates the layout through
 * one of the two inflate overloads, which both end in bind, or passes an existing tree straight to
 * bind. bind looks up the eleven child ids one by one and builds the object only when every one is
 * found. Otherwise it throws, naming the first missing id, so an instance never holds a null view.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.util.picselect.PicSelector;
import com.belrivel.qzzj.R;

public final class ActivityMoralEducationSettingScoreBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value getRoot returns; bind casts the passed root to
   * LinearLayout, so a layout with another root type makes bind throw a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etScoreResult;

  @NonNull
  public final PicSelector picSelector;

  @NonNull
  public final RecyclerView rvScoreLevel1;

  @NonNull
  public final TextView tvBanCancell;

  @NonNull
  public final TextView tvBanConfirm;

  @NonNull
  public final TextView tvBtnFind;

  @NonNull
  public final TextView tvChooseDate;

  @NonNull
  public final TextView tvChooseLevel2;

  @NonNull
  public final TextView tvChooseLevel3;

  /**
   * Declared as EditText even though its name starts with tv, so the view under
   * R.id.tvIntergralCode must be an EditText; a plain TextView there would fail the typed
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final EditText tvIntergralCode;

  @NonNull
  public final TextView tvScore;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every argument has proved non-null.
   */
  private ActivityMoralEducationSettingScoreBinding(@NonNull LinearLayout rootView, @NonNull EditText etScoreResult, @NonNull PicSelector picSelector, @NonNull RecyclerView rvScoreLevel1, @NonNull TextView tvBanCancell, @NonNull TextView tvBanConfirm, @NonNull TextView tvBtnFind, @NonNull TextView tvChooseDate, @NonNull TextView tvChooseLevel2, @NonNull TextView tvChooseLevel3, @NonNull EditText tvIntergralCode, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.etScoreResult = etScoreResult;
    this.picSelector = picSelector;
    this.rvScoreLevel1 = rvScoreLevel1;
    this.tvBanCancell = tvBanCancell;
    this.tvBanConfirm = tvBanConfirm;
    this.tvBtnFind = tvBtnFind;
    this.tvChooseDate = tvChooseDate;
    this.tvChooseLevel2 = tvChooseLevel2;
    this.tvChooseLevel3 = tvChooseLevel3;
    this.tvIntergralCode = tvIntergralCode;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoralEducationSettingScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without layout params
    // taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoralEducationSettingScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than the parent; attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_moral_education_setting_score, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoralEducationSettingScoreBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still set to the id that failed, and
    // falling through to the return means all eleven lookups succeeded.
    missingId: {
      // Lookups follow the alphabetical order of the fields and stop at the first miss, so when
      // several ids are absent only the earliest one is reported.
      id = R.id.etScoreResult;
      EditText etScoreResult = ViewBindings.findChildViewById(rootView, id);
      if (etScoreResult == null) {
        break missingId;
      }

      id = R.id.pic_selector;
      PicSelector picSelector = ViewBindings.findChildViewById(rootView, id);
      if (picSelector == null) {
        break missingId;
      }

      id = R.id.rvScoreLevel1;
      RecyclerView rvScoreLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreLevel1 == null) {
        break missingId;
      }

      id = R.id.tvBanCancell;
      TextView tvBanCancell = ViewBindings.findChildViewById(rootView, id);
      if (tvBanCancell == null) {
        break missingId;
      }

      id = R.id.tvBanConfirm;
      TextView tvBanConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBanConfirm == null) {
        break missingId;
      }

      id = R.id.tvBtnFind;
      TextView tvBtnFind = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnFind == null) {
        break missingId;
      }

      id = R.id.tvChooseDate;
      TextView tvChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDate == null) {
        break missingId;
      }

      id = R.id.tvChooseLevel2;
      TextView tvChooseLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLevel2 == null) {
        break missingId;
      }

      id = R.id.tvChooseLevel3;
      TextView tvChooseLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLevel3 == null) {
        break missingId;
      }

      id = R.id.tvIntergralCode;
      EditText tvIntergralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIntergralCode == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new ActivityMoralEducationSettingScoreBinding((LinearLayout) rootView, etScoreResult, picSelector, rvScoreLevel1, tvBanCancell, tvBanConfirm, tvBtnFind, tvChooseDate, tvChooseLevel2, tvChooseLevel3, tvIntergralCode, tvScore);
    }
    // Turns the numeric id into its full resource name for the message; if tvChooseDate were
    // absent, id would hold R.id.tvChooseDate here and the message would end with a name of the
    // form package:id/tvChooseDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

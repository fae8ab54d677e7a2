/*
 * Binds activity_dormitory_rate_setting to typed fields for its list, its included title bar and
 * its save text. bind checks three ids in a fixed order and either returns a filled binding or
 * throws for the first id it cannot find. inflate only inflates and then calls bind.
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
 * Holds the views of activity_dormitory_rate_setting.
 */
public final class ActivityDormitoryRateSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDorm;

  @NonNull
  public final BaseTitleBinding toolbarTitle;

  @NonNull
  public final TextView tvSave;

  private ActivityDormitoryRateSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDorm, @NonNull BaseTitleBinding toolbarTitle,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rvDorm = rvDorm;
    this.toolbarTitle = toolbarTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDormitoryRateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDormitoryRateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to inflate so the returned view is the layout root itself,
    // which bind and its LinearLayout cast expect.
    View root = inflater.inflate(R.layout.activity_dormitory_rate_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDormitoryRateSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so after a break the exception names the view that was missing;
      // e.g. if rvDorm exists but toolbar_title does not, id is R.id.toolbar_title when the block
      // exits.
      id = R.id.rvDorm;
      RecyclerView rvDorm = ViewBindings.findChildViewById(rootView, id);
      if (rvDorm == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      // The include's root is handed to BaseTitleBinding, so the stored field is a nested binding
      // rather than a View.
      BaseTitleBinding binding_toolbarTitle = BaseTitleBinding.bind(toolbarTitle);

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityDormitoryRateSettingBinding((LinearLayout) rootView, rvDorm,
          binding_toolbarTitle, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the children of the dorm-compare-item layout, whose root is a
 * LinearLayout. inflate creates the tree from R.layout.activity_dorm_compare_item and passes it to
 * bind. bind checks each child id in sequence and either builds an instance holding all of them or
 * throws, naming the first one that is absent. Besides platform widgets, the binding holds the
 * app's PicSelector and OneKeyClearEditText views and a nested BaseTitleBinding for the title bar.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.util.picselect.PicSelector;
import com.belrivel.qzzj.view.OneKeyClearEditText;

public final class ActivityDormCompareItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the root view to LinearLayout, so another
   * root class fails with ClassCastException once all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Typed as the app's PicSelector; bind casts the found view to that class, so a different widget
   * under pic_selector throws.
   */
  @NonNull
  public final PicSelector picSelector;

  /**
   * Built from the view with id toolbar_title, not toolbar, so that id must exist in this layout.
   */
  @NonNull
  public final BaseTitleBinding toolbarTitle;

  @NonNull
  public final TextView tvBtnCancell;

  @NonNull
  public final TextView tvBtnConfirm;

  @NonNull
  public final TextView tvBtnFind;

  @NonNull
  public final TextView tvChengYuanListTip;

  @NonNull
  public final TextView tvCompareDetail;

  @NonNull
  public final TextView tvCompareScore;

  @NonNull
  public final TextView tvCompareTime;

  @NonNull
  public final TextView tvDormCategory;

  /**
   * A OneKeyClearEditText rather than a plain EditText; the lookup casts to this class.
   */
  @NonNull
  public final OneKeyClearEditText tvIntergralCode;

  /**
   * Held only as a View, so any widget type with this id is accepted.
   */
  @NonNull
  public final View viewDLeft;

  /**
   * Private, so every instance comes from bind with all references already checked for null.
   */
  private ActivityDormCompareItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDetail, @NonNull LinearLayout llBtn, @NonNull PicSelector picSelector,
      @NonNull BaseTitleBinding toolbarTitle, @NonNull TextView tvBtnCancell,
      @NonNull TextView tvBtnConfirm, @NonNull TextView tvBtnFind,
      @NonNull TextView tvChengYuanListTip, @NonNull TextView tvCompareDetail,
      @NonNull TextView tvCompareScore, @NonNull TextView tvCompareTime,
      @NonNull TextView tvDormCategory, @NonNull OneKeyClearEditText tvIntergralCode,
      @NonNull View viewDLeft) {
    this.rootView = rootView;
    this.etDetail = etDetail;
    this.llBtn = llBtn;
    this.picSelector = picSelector;
    this.toolbarTitle = toolbarTitle;
    this.tvBtnCancell = tvBtnCancell;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvBtnFind = tvBtnFind;
    this.tvChengYuanListTip = tvChengYuanListTip;
    this.tvCompareDetail = tvCompareDetail;
    this.tvCompareScore = tvCompareScore;
    this.tvCompareTime = tvCompareTime;
    this.tvDormCategory = tvDormCategory;
    this.tvIntergralCode = tvIntergralCode;
    this.viewDLeft = viewDLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDormCompareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDormCompareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachToRoot stays false, and the view is added
    // below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dorm_compare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose subtree contains these ids; it does not inflate
   * anything itself.
   */
  @NonNull
  public static ActivityDormCompareItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Children are searched under rootView, and a null result breaks out with id still set. For
      // example, a tree lacking only tvCompareTime passes the first eight checks and reports
      // tvCompareTime.
      id = R.id.etDetail;
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.pic_selector;
      PicSelector picSelector = ViewBindings.findChildViewById(rootView, id);
      if (picSelector == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // Kept as a plain View until BaseTitleBinding.bind wraps it. An exception there skips the
      // remaining eight lookups.
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_toolbarTitle = BaseTitleBinding.bind(toolbarTitle);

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

      id = R.id.tvBtnFind;
      TextView tvBtnFind = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnFind == null) {
        break missingId;
      }

      id = R.id.tvChengYuanListTip;
      TextView tvChengYuanListTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChengYuanListTip == null) {
        break missingId;
      }

      id = R.id.tvCompareDetail;
      TextView tvCompareDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareDetail == null) {
        break missingId;
      }

      id = R.id.tvCompareScore;
      TextView tvCompareScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareScore == null) {
        break missingId;
      }

      id = R.id.tvCompareTime;
      TextView tvCompareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareTime == null) {
        break missingId;
      }

      id = R.id.tvDormCategory;
      TextView tvDormCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvDormCategory == null) {
        break missingId;
      }

      id = R.id.tvIntergralCode;
      OneKeyClearEditText tvIntergralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIntergralCode == null) {
        break missingId;
      }

      id = R.id.viewDLeft;
      View viewDLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewDLeft == null) {
        break missingId;
      }

      // All fourteen lookups succeeded here, so none of the arguments can be null.
      return new ActivityDormCompareItemBinding((LinearLayout) rootView, etDetail, llBtn,
          picSelector, binding_toolbarTitle, tvBtnCancell, tvBtnConfirm, tvBtnFind,
          tvChengYuanListTip, tvCompareDetail, tvCompareScore, tvCompareTime, tvDormCategory,
          tvIntergralCode, viewDLeft);
    }
    // Reached only through a break. id names the first view that was absent, and getResourceName
    // renders it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to activity_my_shop through three final fields: its TabLayout, its ViewPager,
 * and its included title bar held as a BaseTitleBinding. The ids it needs (tb_title, toolbar and
 * vp_order) and the order it checks them in match ActivityMyPapersBinding. Only the inflated
 * layout differs.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_my_shop.
 */
public final class ActivityMyShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbTitle;

  @NonNull
  public final BaseTitleBinding toolbar;

  @NonNull
  public final ViewPager vpOrder;

  /**
   * Private; bind calls it only after all three lookups returned non-null.
   */
  private ActivityMyShopBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tbTitle, @NonNull
      BaseTitleBinding toolbar, @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.tbTitle = tbTitle;
    this.toolbar = toolbar;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts; the parent, if
    // any, only lends layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_my_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tb_title;
      TabLayout tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseTitleBinding binding_toolbar = BaseTitleBinding.bind(toolbar);

      id = R.id.vp_order;
      ViewPager vpOrder = ViewBindings.findChildViewById(rootView, id);
      if (vpOrder == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityMyShopBinding((LinearLayout) rootView, tbTitle, binding_toolbar, vpOrder);
    }
    // tb_title is checked first, so it is the one reported even if toolbar and vp_order are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

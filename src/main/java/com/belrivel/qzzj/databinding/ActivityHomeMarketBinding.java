/*
 * Binds activity_home_market to an image view, a TabLayout, a ViewPager and the included title
 * bar, under a RelativeLayout root. bind checks iv_fabu, tb_title, title and vp_order in that
 * order and throws a NullPointerException naming the first one that is absent. inflate builds the
 * tree and passes its root to bind.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_home_market.
 */
public final class ActivityHomeMarketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFabu;

  /**
   * Only found here; nothing in this class links the TabLayout to the ViewPager or gives the pager
   * an adapter.
   */
  @NonNull
  public final TabLayout tbTitle;

  @NonNull
  public final BaseTitleBinding title;

  @NonNull
  public final ViewPager vpOrder;

  private ActivityHomeMarketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFabu,
      @NonNull TabLayout tbTitle, @NonNull BaseTitleBinding title, @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.ivFabu = ivFabu;
    this.tbTitle = tbTitle;
    this.title = title;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the RelativeLayout root; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_fabu;
      ImageView ivFabu = ViewBindings.findChildViewById(rootView, id);
      if (ivFabu == null) {
        break missingId;
      }

      id = R.id.tb_title;
      // TabLayout is the Material Components class; a different tab widget under tb_title would
      // fail the cast with ClassCastException.
      TabLayout tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

      id = R.id.vp_order;
      ViewPager vpOrder = ViewBindings.findChildViewById(rootView, id);
      if (vpOrder == null) {
        break missingId;
      }

      // ClassCastException if the root element is not a RelativeLayout.
      return new ActivityHomeMarketBinding((RelativeLayout) rootView, ivFabu, tbTitle,
          binding_title, vpOrder);
    }
    // E.g. if vp_order alone is missing, id still holds R.id.vp_order and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_advcanced layout: a LinearLayout root with a TabLayout and a ViewPager2
 * beneath it. Either inflate overload builds the tree and hands it to bind. bind finds tabBar and
 * then viewPage2, throwing on the first one missing. Nothing here links the tabs to the pager; the
 * caller must set an adapter and connect the two.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.belrivel.qzzj.R;

public final class FragmentAdvcancedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * Private, so every instance comes from bind with both views found.
   */
  private FragmentAdvcancedBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabBar,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvcancedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvcancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that addView below controls attaching. parent still sets the root's
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_advcanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvcancedBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a missing tabBar is reported even if viewPage2 is
    // missing too.
    missingId: {
      id = R.id.tabBar;
      TabLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAdvcancedBinding((LinearLayout) rootView, tabBar, viewPage2);
    }
    // The full name, for example com.belrivel.qzzj:id/viewPage2, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

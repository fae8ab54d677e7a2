/*
 * Binds fragment_video_list, giving typed access to a category image, a TabLayout, a placeholder
 * view and a ViewPager2 under a LinearLayout root. The inflate overloads create the view and pass
 * it to bind. bind checks the four ids in order and returns a binding only when all exist;
 * otherwise it throws with the first missing id.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.belrivel.qzzj.R;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowAllCategory;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as a plain View, so any widget carrying the vPlaceHolder id satisfies the lookup.
   */
  @NonNull
  public final View vPlaceHolder;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private FragmentVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowAllCategory, @NonNull TabLayout tabLayout,
      @NonNull View vPlaceHolder, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.ivShowAllCategory = ivShowAllCategory;
    this.tabLayout = tabLayout;
    this.vPlaceHolder = vPlaceHolder;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so bind sees the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    int id;
    // The order is ivShowAllCategory, tabLayout, vPlaceHolder, viewPage2. For example, a missing
    // vPlaceHolder is reported after the first two succeed, and viewPage2 is then skipped.
    missingId: {
      id = R.id.ivShowAllCategory;
      ImageView ivShowAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAllCategory == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vPlaceHolder;
      View vPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceHolder == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new FragmentVideoListBinding((LinearLayout) rootView, ivShowAllCategory, tabLayout,
          vPlaceHolder, viewPage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

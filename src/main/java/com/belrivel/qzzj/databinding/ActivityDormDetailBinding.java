/*
 * Gives typed access to the children of the dorm-detail layout, whose root is a LinearLayout.
 * inflate creates the tree from R.layout.activity_dorm_detail and passes it to bind. bind resolves
 * the children in a fixed order, wrapping the toolbar_title view as a BaseTitleBinding. It either
 * returns an instance with every field non-null or throws with the name of the first id it could
 * not find.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

public final class ActivityDormDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AndroidX ConstraintLayout; bind casts the found view to this type.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBgDorm;

  /**
   * Declared as a TextView despite its name, so the layout must use a TextView or subclass under
   * ivHonor, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivHonor;

  /**
   * Also a TextView, with the same cast requirement in bind.
   */
  @NonNull
  public final TextView ivStar;

  /**
   * Only the RecyclerView itself is bound; any adapter or layout manager has to be set by whoever
   * holds this binding.
   */
  @NonNull
  public final RecyclerView rvDormCompare;

  @NonNull
  public final BaseTitleBinding toolbarTitle;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDormBuilding;

  @NonNull
  public final TextView tvRongYuTip;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStarTip;

  /**
   * Private, and called only from bind after every lookup has returned a view.
   */
  private ActivityDormDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBgDorm, @NonNull TextView ivHonor,
      @NonNull TextView ivStar, @NonNull RecyclerView rvDormCompare,
      @NonNull BaseTitleBinding toolbarTitle, @NonNull TextView tvBtn,
      @NonNull TextView tvDormBuilding, @NonNull TextView tvRongYuTip, @NonNull TextView tvScore,
      @NonNull TextView tvStarTip) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivBgDorm = ivBgDorm;
    this.ivHonor = ivHonor;
    this.ivStar = ivStar;
    this.rvDormCompare = rvDormCompare;
    this.toolbarTitle = toolbarTitle;
    this.tvBtn = tvBtn;
    this.tvDormBuilding = tvDormBuilding;
    this.tvRongYuTip = tvRongYuTip;
    this.tvScore = tvScore;
    this.tvStarTip = tvStarTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDormDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDormDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; with attachToParent true the view is added below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_dorm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDormDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its search so that a break leaves the failing id behind. If
      // clTop and tvScore were both missing, only clTop would be reported.
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBgDorm;
      ImageView ivBgDorm = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDorm == null) {
        break missingId;
      }

      id = R.id.ivHonor;
      TextView ivHonor = ViewBindings.findChildViewById(rootView, id);
      if (ivHonor == null) {
        break missingId;
      }

      id = R.id.ivStar;
      TextView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.rvDormCompare;
      RecyclerView rvDormCompare = ViewBindings.findChildViewById(rootView, id);
      if (rvDormCompare == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // Fetched as a plain View and then wrapped. An exception from BaseTitleBinding.bind stops
      // the lookups for tvBtn through tvStarTip.
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_toolbarTitle = BaseTitleBinding.bind(toolbarTitle);

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvDormBuilding;
      TextView tvDormBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvDormBuilding == null) {
        break missingId;
      }

      id = R.id.tvRongYuTip;
      TextView tvRongYuTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRongYuTip == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvStarTip;
      TextView tvStarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStarTip == null) {
        break missingId;
      }

      // Only reached when no break fired. The root cast to LinearLayout is checked last, after all
      // the children.
      return new ActivityDormDetailBinding((LinearLayout) rootView, clTop, ivBgDorm, ivHonor,
          ivStar, rvDormCompare, binding_toolbarTitle, tvBtn, tvDormBuilding, tvRongYuTip, tvScore,
          tvStarTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so a caller never holds a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

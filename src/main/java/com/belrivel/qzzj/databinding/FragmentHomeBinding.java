/*
 * Binds fragment_home and exposes its twelve child views, including pagers, indicators, a flipper,
 * images, lists and texts, as final fields. The inflate overloads create the view tree and pass it
 * to bind. bind checks the child ids in a fixed order and builds the instance only when every one
 * is present. The first absent id ends the search and is named in the exception. getRoot returns
 * the same LinearLayout that was inflated or handed to bind.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.indicator.RectangleIndicator;

import com.belrivel.qzzj.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 bannerBtn;

  @NonNull
  public final ViewFlipper filpper;

  /**
   * Shares its type with indicatorBanner; the two are told apart only by their ids, indicator and
   * indicator_banner.
   */
  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final RectangleIndicator indicatorBanner;

  @NonNull
  public final ImageView ivGonggao;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivUnuserful;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView tvMoreNews;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Private; bind is the only caller, and it passes views in the same order as the fields.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 bannerBtn,
      @NonNull ViewFlipper filpper, @NonNull RectangleIndicator indicator,
      @NonNull RectangleIndicator indicatorBanner, @NonNull ImageView ivGonggao,
      @NonNull ImageView ivSign, @NonNull ImageView ivUnuserful, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvNews, @NonNull TextView tvMoreNews,
      @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.bannerBtn = bannerBtn;
    this.filpper = filpper;
    this.indicator = indicator;
    this.indicatorBanner = indicatorBanner;
    this.ivGonggao = ivGonggao;
    this.ivSign = ivSign;
    this.ivUnuserful = ivUnuserful;
    this.rlTitle = rlTitle;
    this.rvCategory = rvCategory;
    this.rvNews = rvNews;
    this.tvMoreNews = tvMoreNews;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root and not
    // the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Precondition: a true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the failure path below can still read the last
    // id tried.
    int id;
    // Trace: if iv_sign is absent, bannerBtn through ivGonggao are found, and the break leaves id
    // as R.id.iv_sign. The exception then names iv_sign, and the five later ids are never checked.
    missingId: {
      id = R.id.bannerBtn;
      // ViewBindings.findChildViewById searches beneath the root and skips the root itself, so
      // only descendants can satisfy each id.
      ViewPager2 bannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (bannerBtn == null) {
        break missingId;
      }

      id = R.id.filpper;
      ViewFlipper filpper = ViewBindings.findChildViewById(rootView, id);
      if (filpper == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_banner;
      RectangleIndicator indicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBanner == null) {
        break missingId;
      }

      id = R.id.iv_gonggao;
      ImageView ivGonggao = ViewBindings.findChildViewById(rootView, id);
      if (ivGonggao == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_unuserful;
      ImageView ivUnuserful = ViewBindings.findChildViewById(rootView, id);
      if (ivUnuserful == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tv_more_news;
      TextView tvMoreNews = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreNews == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerBtn, filpper, indicator,
          indicatorBanner, ivGonggao, ivSign, ivUnuserful, rlTitle, rvCategory, rvNews, tvMoreNews,
          tvSchoolName);
    }
    // getResourceName yields the package:id/name form of the id that failed, which makes the
    // message point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the children of the activity_dormitory layout so callers can reach each
 * view without repeating id lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds each required child by id in a fixed order, wraps the
 * layout_bottom1 child in its own LayoutMyRank1Binding, and hands everything to the private
 * constructor. Every field is final and set only there, so an instance exists only when every
 * lookup succeeded. Otherwise bind throws and names the first id it could not find.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.qzzj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDormitoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView EarnedText;

  @NonNull
  public final TextView Rulebook;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView blueText;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivIntegralBg;

  @NonNull
  public final ImageView ivRankType;

  /**
   * A nested binding over the included layout rather than a view, so that layout's children are
   * reached through this object.
   */
  @NonNull
  public final LayoutMyRank1Binding layoutBottom1;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView lraderboard;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rgRankChoose;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RecyclerView rlRank1;

  @NonNull
  public final SmartRefreshLayout smLayout1;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbarTitle;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvRankTime;

  @NonNull
  public final TextView tvRedFlag;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvRightTitle1;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View vPlaceHolder;

  @NonNull
  public final ViewPager2 viewPage2;

  private ActivityDormitoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView EarnedText, @NonNull TextView Rulebook, @NonNull ImageView back,
      @NonNull TextView blueText, @NonNull TextView done, @NonNull ImageView iv,
      @NonNull ImageView ivCollect, @NonNull AppCompatImageView ivIntegralBg,
      @NonNull ImageView ivRankType, @NonNull LayoutMyRank1Binding layoutBottom1,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView lraderboard, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioGroup rgRankChoose,
      @NonNull RelativeLayout rlCollect, @NonNull RecyclerView rlRank1,
      @NonNull SmartRefreshLayout smLayout1, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout toolbarTitle, @NonNull TextView tvCollect, @NonNull TextView tvMid,
      @NonNull TextView tvRankTime, @NonNull TextView tvRedFlag, @NonNull TextView tvRightTitle,
      @NonNull TextView tvRightTitle1, @NonNull TextView tvStar, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull View vPlaceHolder, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.EarnedText = EarnedText;
    this.Rulebook = Rulebook;
    this.back = back;
    this.blueText = blueText;
    this.done = done;
    this.iv = iv;
    this.ivCollect = ivCollect;
    this.ivIntegralBg = ivIntegralBg;
    this.ivRankType = ivRankType;
    this.layoutBottom1 = layoutBottom1;
    this.llContent = llContent;
    this.lraderboard = lraderboard;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgRankChoose = rgRankChoose;
    this.rlCollect = rlCollect;
    this.rlRank1 = rlRank1;
    this.smLayout1 = smLayout1;
    this.tabLayout = tabLayout;
    this.toolbarTitle = toolbarTitle;
    this.tvCollect = tvCollect;
    this.tvMid = tvMid;
    this.tvRankTime = tvRankTime;
    this.tvRedFlag = tvRedFlag;
    this.tvRightTitle = tvRightTitle;
    this.tvRightTitle1 = tvRightTitle1;
    this.tvStar = tvStar;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vPlaceHolder = vPlaceHolder;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDormitoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDormitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the layout root that bind needs. Attaching is done separately below when asked.
    View root = inflater.inflate(R.layout.activity_dormitory, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a caller passing attachToParent as true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDormitoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw with id still holding the failing lookup. Checking stops at the first missing
    // view, and later ids are never tried.
    missingId: {
      id = R.id.Earned_text;
      // findChildViewById searches the descendants of rootView for the id and gives null when none
      // matches, which is what each null check tests.
      TextView EarnedText = ViewBindings.findChildViewById(rootView, id);
      if (EarnedText == null) {
        break missingId;
      }

      id = R.id.Rulebook;
      TextView Rulebook = ViewBindings.findChildViewById(rootView, id);
      if (Rulebook == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blue_text;
      TextView blueText = ViewBindings.findChildViewById(rootView, id);
      if (blueText == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_integral_bg;
      AppCompatImageView ivIntegralBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralBg == null) {
        break missingId;
      }

      id = R.id.ivRankType;
      ImageView ivRankType = ViewBindings.findChildViewById(rootView, id);
      if (ivRankType == null) {
        break missingId;
      }

      id = R.id.layout_bottom1;
      // Fetched as a plain View because it only feeds the nested bind call below.
      View layoutBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom1 == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves this method directly and bypasses the
      // missingId handling here. The later lookups, from ll_content onward, are then never
      // reached.
      LayoutMyRank1Binding binding_layoutBottom1 = LayoutMyRank1Binding.bind(layoutBottom1);

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lraderboard;
      TextView lraderboard = ViewBindings.findChildViewById(rootView, id);
      if (lraderboard == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rgRankChoose;
      RadioGroup rgRankChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgRankChoose == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_rank1;
      RecyclerView rlRank1 = ViewBindings.findChildViewById(rootView, id);
      if (rlRank1 == null) {
        break missingId;
      }

      id = R.id.sm_layout1;
      SmartRefreshLayout smLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (smLayout1 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      RelativeLayout toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tvRankTime;
      TextView tvRankTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTime == null) {
        break missingId;
      }

      id = R.id.tvRedFlag;
      TextView tvRedFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvRedFlag == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_title1;
      TextView tvRightTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle1 == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ActivityDormitoryBinding((ConstraintLayout) rootView, EarnedText, Rulebook, back,
          blueText, done, iv, ivCollect, ivIntegralBg, ivRankType, binding_layoutBottom1, llContent,
          lraderboard, rb1, rb2, rb3, rgRankChoose, rlCollect, rlRank1, smLayout1, tabLayout,
          toolbarTitle, tvCollect, tvMid, tvRankTime, tvRedFlag, tvRightTitle, tvRightTitle1, tvStar,
          tvSubTitle, tvTitle, vPlaceHolder, viewPage2);
    }
    // Reached only through a break. For example, if tv_mid is absent, every earlier lookup passed
    // and id equals R.id.tv_mid, so getResourceName yields its package:id/tv_mid form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // It throws instead of returning null so that callers can rely on the @NonNull result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

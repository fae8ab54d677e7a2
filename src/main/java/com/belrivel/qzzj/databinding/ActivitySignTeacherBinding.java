/*
 * Ties the views of the activity_sign_teacher layout to typed, final fields, so callers reach them
 * without doing their own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required id in a fixed order, wraps the title view in a
 * BaseTitleBinding, and only then calls the private constructor. A missing id stops the lookups at
 * the first gap and raises a NullPointerException naming that id, so a binding object exists only
 * when every looked-up id was found. Instances hold nothing beyond these view references.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.runa.rsupport.widget.rich.RichTextView;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.view.OneKeyClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The fields are public and final. Callers may change the views themselves, but each reference is
 * fixed once bind succeeds and cannot be pointed at another view.
 */
public final class ActivitySignTeacherBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the cast to RelativeLayout in bind decides
   * what type callers get back as the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OneKeyClearEditText etNameSearch;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llChooseDate;

  @NonNull
  public final LinearLayout llChooseDorm;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final RelativeLayout rlPeopleNum;

  @NonNull
  public final RelativeLayout rlQj;

  @NonNull
  public final RelativeLayout rlQk;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RelativeLayout rlZc;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sm;

  /**
   * Holds a nested binding rather than a View, so the title's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final BaseTitleBinding title;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvBtnFilter;

  @NonNull
  public final TextView tvChooseBuilding;

  @NonNull
  public final TextView tvChooseDorm;

  @NonNull
  public final TextView tvChooseEndDate;

  @NonNull
  public final TextView tvChooseStartDate;

  @NonNull
  public final TextView tvDk;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvHavePeople;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as a NestedScrollView despite its tv prefix. A field's type must match the class the
   * layout gives that id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView tvNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvQjnum;

  @NonNull
  public final TextView tvQknum;

  @NonNull
  public final TextView tvSaveExcel;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvShouldNum;

  @NonNull
  public final TextView tvShouldPeople;

  /**
   * Uses RichTextView from the cc.runa library rather than a plain TextView, so the layout must
   * declare that class for tv_sign_date.
   */
  @NonNull
  public final RichTextView tvSignDate;

  @NonNull
  public final TextView tvSqnum;

  @NonNull
  public final TextView tvZcnum;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewMonth;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  /**
   * A TextView, unlike the other view* fields, which are plain Views, so text can be set on it
   * without a cast.
   */
  @NonNull
  public final TextView viewToday;

  @NonNull
  public final View viewTwo;

  /**
   * Private, and bind is its only caller, which it reaches only after every lookup has succeeded;
   * no field of a built instance is null from a failed lookup. Many parameters share the type
   * TextView, so swapping two arguments still compiles but silently binds the wrong views. Keep
   * this order in step with the call in bind.
   */
  private ActivitySignTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull OneKeyClearEditText etNameSearch, @NonNull ImageView ivUser,
      @NonNull LinearLayout llChooseDate, @NonNull LinearLayout llChooseDorm,
      @NonNull LinearLayout llDay, @NonNull LinearLayout llStatistics,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlImg,
      @NonNull RelativeLayout rlOne, @NonNull RelativeLayout rlPeopleNum,
      @NonNull RelativeLayout rlQj, @NonNull RelativeLayout rlQk,
      @NonNull ConstraintLayout rlTop, @NonNull RelativeLayout rlTwo,
      @NonNull RelativeLayout rlUser, @NonNull RelativeLayout rlZc, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout sm, @NonNull BaseTitleBinding title, @NonNull TextView tvAllNum,
      @NonNull TextView tvBtnFilter, @NonNull TextView tvChooseBuilding,
      @NonNull TextView tvChooseDorm, @NonNull TextView tvChooseEndDate,
      @NonNull TextView tvChooseStartDate, @NonNull TextView tvDk, @NonNull TextView tvFind,
      @NonNull TextView tvHavePeople, @NonNull TextView tvName, @NonNull NestedScrollView tvNo,
      @NonNull TextView tvNum, @NonNull TextView tvQjnum, @NonNull TextView tvQknum,
      @NonNull TextView tvSaveExcel, @NonNull TextView tvSchool, @NonNull TextView tvShouldNum,
      @NonNull TextView tvShouldPeople, @NonNull RichTextView tvSignDate,
      @NonNull TextView tvSqnum, @NonNull TextView tvZcnum, @NonNull View viewFour,
      @NonNull View viewMonth, @NonNull View viewOne, @NonNull View viewThree,
      @NonNull TextView viewToday, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.etNameSearch = etNameSearch;
    this.ivUser = ivUser;
    this.llChooseDate = llChooseDate;
    this.llChooseDorm = llChooseDorm;
    this.llDay = llDay;
    this.llStatistics = llStatistics;
    this.rlAll = rlAll;
    this.rlImg = rlImg;
    this.rlOne = rlOne;
    this.rlPeopleNum = rlPeopleNum;
    this.rlQj = rlQj;
    this.rlQk = rlQk;
    this.rlTop = rlTop;
    this.rlTwo = rlTwo;
    this.rlUser = rlUser;
    this.rlZc = rlZc;
    this.rv = rv;
    this.sm = sm;
    this.title = title;
    this.tvAllNum = tvAllNum;
    this.tvBtnFilter = tvBtnFilter;
    this.tvChooseBuilding = tvChooseBuilding;
    this.tvChooseDorm = tvChooseDorm;
    this.tvChooseEndDate = tvChooseEndDate;
    this.tvChooseStartDate = tvChooseStartDate;
    this.tvDk = tvDk;
    this.tvFind = tvFind;
    this.tvHavePeople = tvHavePeople;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNum = tvNum;
    this.tvQjnum = tvQjnum;
    this.tvQknum = tvQknum;
    this.tvSaveExcel = tvSaveExcel;
    this.tvSchool = tvSchool;
    this.tvShouldNum = tvShouldNum;
    this.tvShouldPeople = tvShouldPeople;
    this.tvSignDate = tvSignDate;
    this.tvSqnum = tvSqnum;
    this.tvZcnum = tvZcnum;
    this.viewFour = viewFour;
    this.viewMonth = viewMonth;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewToday = viewToday;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, narrowing ViewBinding's View return type so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySignTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params for the root, and layout_*
    // attributes on the root take no effect until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new layout root rather than
    // parent. Passing parent still lets it build matching layout params. Attaching separately
    // afterwards keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.activity_sign_teacher, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Runs after the attach, so if a view is missing the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySignTeacherBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the exception below.
    int id;
    // The checks run top to bottom, so only the first absent id is reported and later ids are
    // never looked up. Each assignment to id comes before its lookup, so id holds the failing id
    // whenever a break happens.
    missingId: {
      id = R.id.etNameSearch;
      // ViewBindings.findChildViewById searches below the root and returns null instead of
      // throwing when the id is absent. Its generic return type makes the assignment a cast, so a
      // view of a different class throws ClassCastException here rather than breaking out.
      OneKeyClearEditText etNameSearch = ViewBindings.findChildViewById(rootView, id);
      if (etNameSearch == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llChooseDate;
      LinearLayout llChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (llChooseDate == null) {
        break missingId;
      }

      id = R.id.llChooseDorm;
      LinearLayout llChooseDorm = ViewBindings.findChildViewById(rootView, id);
      if (llChooseDorm == null) {
        break missingId;
      }

      id = R.id.ll_day;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.llStatistics;
      LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rl_one;
      RelativeLayout rlOne = ViewBindings.findChildViewById(rootView, id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rl_people_num;
      RelativeLayout rlPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (rlPeopleNum == null) {
        break missingId;
      }

      id = R.id.rl_qj;
      RelativeLayout rlQj = ViewBindings.findChildViewById(rootView, id);
      if (rlQj == null) {
        break missingId;
      }

      id = R.id.rl_qk;
      RelativeLayout rlQk = ViewBindings.findChildViewById(rootView, id);
      if (rlQk == null) {
        break missingId;
      }

      id = R.id.rl_top;
      // The layout must give rl_top a ConstraintLayout, matching the field type, despite the rl
      // prefix.
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_two;
      RelativeLayout rlTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rl_zc;
      RelativeLayout rlZc = ViewBindings.findChildViewById(rootView, id);
      if (rlZc == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sm;
      SmartRefreshLayout sm = ViewBindings.findChildViewById(rootView, id);
      if (sm == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View, because only the nested binding built from it is stored.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // BaseTitleBinding.bind runs before the lookups below it, so anything it throws surfaces
      // before the ids later in this list are checked.
      BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

      id = R.id.tv_allNum;
      TextView tvAllNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tvBtnFilter;
      TextView tvBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnFilter == null) {
        break missingId;
      }

      id = R.id.tvChooseBuilding;
      TextView tvChooseBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBuilding == null) {
        break missingId;
      }

      id = R.id.tvChooseDorm;
      TextView tvChooseDorm = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDorm == null) {
        break missingId;
      }

      id = R.id.tvChooseEndDate;
      TextView tvChooseEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseEndDate == null) {
        break missingId;
      }

      id = R.id.tvChooseStartDate;
      TextView tvChooseStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseStartDate == null) {
        break missingId;
      }

      id = R.id.tv_dk;
      TextView tvDk = ViewBindings.findChildViewById(rootView, id);
      if (tvDk == null) {
        break missingId;
      }

      id = R.id.tvFind;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tv_have_people;
      TextView tvHavePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvHavePeople == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      NestedScrollView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_qjnum;
      TextView tvQjnum = ViewBindings.findChildViewById(rootView, id);
      if (tvQjnum == null) {
        break missingId;
      }

      id = R.id.tv_qknum;
      TextView tvQknum = ViewBindings.findChildViewById(rootView, id);
      if (tvQknum == null) {
        break missingId;
      }

      id = R.id.tvSaveExcel;
      TextView tvSaveExcel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveExcel == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_should_num;
      TextView tvShouldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldNum == null) {
        break missingId;
      }

      id = R.id.tv_should_people;
      TextView tvShouldPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPeople == null) {
        break missingId;
      }

      id = R.id.tv_sign_date;
      RichTextView tvSignDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDate == null) {
        break missingId;
      }

      id = R.id.tv_sqnum;
      TextView tvSqnum = ViewBindings.findChildViewById(rootView, id);
      if (tvSqnum == null) {
        break missingId;
      }

      id = R.id.tv_zcnum;
      TextView tvZcnum = ViewBindings.findChildViewById(rootView, id);
      if (tvZcnum == null) {
        break missingId;
      }

      id = R.id.viewFour;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.view_month;
      View viewMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewMonth == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_today;
      // view_today must be a TextView in the layout; if it were a plain View, this assignment
      // would throw ClassCastException.
      TextView viewToday = ViewBindings.findChildViewById(rootView, id);
      if (viewToday == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // bind accepts any View, but a root that is not a RelativeLayout throws ClassCastException
      // here, and only after every child lookup has passed.
      return new ActivitySignTeacherBinding((RelativeLayout) rootView, etNameSearch, ivUser,
          llChooseDate, llChooseDorm, llDay, llStatistics, rlAll, rlImg, rlOne, rlPeopleNum, rlQj,
          rlQk, rlTop, rlTwo, rlUser, rlZc, rv, sm, binding_title, tvAllNum, tvBtnFilter,
          tvChooseBuilding, tvChooseDorm, tvChooseEndDate, tvChooseStartDate, tvDk, tvFind,
          tvHavePeople, tvName, tvNo, tvNum, tvQjnum, tvQknum, tvSaveExcel, tvSchool, tvShouldNum,
          tvShouldPeople, tvSignDate, tvSqnum, tvZcnum, viewFour, viewMonth, viewOne, viewThree,
          viewToday, viewTwo);
    }
    // getResourceName gives the full package:type/entry form, for example "com.belrivel.qzzj:id/rv"
    // for the rv lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind. The failure appears
    // where the binding is created, with the missing id named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

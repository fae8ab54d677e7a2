/*
 * Gives typed access to the children of the choose-identity layout. inflate builds the tree from
 * R.layout.activity_choose_identity and passes its root to bind. bind looks up each required child
 * by id and either returns an instance holding all of them or throws, naming the first id it could
 * not find. The title bar is kept as a nested BaseTitleBinding instead of a raw view. Instances
 * come only from bind, so every public field of an existing instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

public final class ActivityChooseIdentityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts the root to
   * RelativeLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout choosebtn;

  @NonNull
  public final LinearLayout choosebtn1;

  @NonNull
  public final ImageView ivPatriarch;

  @NonNull
  public final ImageView ivPatriarchHead;

  @NonNull
  public final ImageView ivStudent;

  @NonNull
  public final ImageView ivStudentHead;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final ImageView ivTeacherHead;

  /**
   * Holds the included title bar as its own binding, so its children are reached through this
   * object rather than through one view.
   */
  @NonNull
  public final BaseTitleBinding toolbar;

  @NonNull
  public final LinearLayout top2;

  @NonNull
  public final LinearLayout top3;

  @NonNull
  public final LinearLayout top5;

  @NonNull
  public final LinearLayout top6;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPatriarch;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Private, so only bind can build an instance. The constructor stores its arguments without
   * checking them; the non-null guarantee comes from the lookups in bind.
   */
  private ActivityChooseIdentityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout choosebtn, @NonNull LinearLayout choosebtn1,
      @NonNull ImageView ivPatriarch, @NonNull ImageView ivPatriarchHead,
      @NonNull ImageView ivStudent, @NonNull ImageView ivStudentHead, @NonNull ImageView ivTeacher,
      @NonNull ImageView ivTeacherHead, @NonNull BaseTitleBinding toolbar,
      @NonNull LinearLayout top2, @NonNull LinearLayout top3, @NonNull LinearLayout top5,
      @NonNull LinearLayout top6, @NonNull TextView tvNext, @NonNull TextView tvPatriarch,
      @NonNull TextView tvStudent, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.choosebtn = choosebtn;
    this.choosebtn1 = choosebtn1;
    this.ivPatriarch = ivPatriarch;
    this.ivPatriarchHead = ivPatriarchHead;
    this.ivStudent = ivStudent;
    this.ivStudentHead = ivStudentHead;
    this.ivTeacher = ivTeacher;
    this.ivTeacherHead = ivTeacherHead;
    this.toolbar = toolbar;
    this.top2 = top2;
    this.top3 = top3;
    this.top5 = top5;
    this.top6 = top6;
    this.tvNext = tvNext;
    this.tvPatriarch = tvPatriarch;
    this.tvStudent = tvStudent;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityChooseIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can supply matching layout params, always with
   * attachToRoot false, and the view is added by hand afterwards. attachToParent true therefore
   * needs a non-null parent, or addView fails.
   */
  @NonNull
  public static ActivityChooseIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseIdentityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are absent only the first in this
      // sequence is reported. For example, if both iv_student and tv_next are missing, the message
      // names iv_student.
      id = R.id.choosebtn;
      // The generic result is cast to LinearLayout at this assignment. A view with this id but a
      // different class throws ClassCastException here instead of breaking out.
      LinearLayout choosebtn = ViewBindings.findChildViewById(rootView, id);
      if (choosebtn == null) {
        break missingId;
      }

      id = R.id.choosebtn1;
      LinearLayout choosebtn1 = ViewBindings.findChildViewById(rootView, id);
      if (choosebtn1 == null) {
        break missingId;
      }

      id = R.id.iv_patriarch;
      ImageView ivPatriarch = ViewBindings.findChildViewById(rootView, id);
      if (ivPatriarch == null) {
        break missingId;
      }

      id = R.id.iv_patriarch_head;
      ImageView ivPatriarchHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPatriarchHead == null) {
        break missingId;
      }

      id = R.id.iv_student;
      ImageView ivStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent == null) {
        break missingId;
      }

      id = R.id.iv_student_head;
      ImageView ivStudentHead = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentHead == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.iv_teacher_head;
      ImageView ivTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherHead == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is only handed to BaseTitleBinding.bind. If that call
      // throws, none of the later lookups run.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseTitleBinding binding_toolbar = BaseTitleBinding.bind(toolbar);

      id = R.id.top2;
      LinearLayout top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.top3;
      LinearLayout top3 = ViewBindings.findChildViewById(rootView, id);
      if (top3 == null) {
        break missingId;
      }

      id = R.id.top5;
      LinearLayout top5 = ViewBindings.findChildViewById(rootView, id);
      if (top5 == null) {
        break missingId;
      }

      id = R.id.top6;
      LinearLayout top6 = ViewBindings.findChildViewById(rootView, id);
      if (top6 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_patriarch;
      TextView tvPatriarch = ViewBindings.findChildViewById(rootView, id);
      if (tvPatriarch == null) {
        break missingId;
      }

      id = R.id.tv_student;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      return new ActivityChooseIdentityBinding((RelativeLayout) rootView, choosebtn, choosebtn1,
          ivPatriarch, ivPatriarchHead, ivStudent, ivStudentHead, ivTeacher, ivTeacherHead,
          binding_toolbar, top2, top3, top5, top6, tvNext, tvPatriarch, tvStudent, tvTeacher);
    }
    // id still holds the value set just before the lookup that failed, and getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the 29 views of activity_register: fourteen EditText fields, five
 * ImageViews, three LinearLayouts, one RelativeLayout, five TextViews and an included title bar
 * wrapped as BaseTitleBinding. The fields cover both a student group and a teacher group, and
 * every one of them is required, so the layout must hold both groups for bind to succeed. The
 * inflate overloads create the tree and call bind. bind either returns an instance with every
 * reference set or throws naming the first missing id.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; bind casts it to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Four password fields exist: etPwd and etPwdAgain, plus the Student-suffixed pair below. Each
   * has its own id, so the two pairs never share text.
   */
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final EditText etPwdAgainStudent;

  @NonNull
  public final EditText etPwdStudent;

  @NonNull
  public final EditText etSchoolName;

  @NonNull
  public final EditText etStudentName;

  @NonNull
  public final EditText etStudentNumber;

  @NonNull
  public final EditText etStudentPhoneNumber;

  @NonNull
  public final EditText etTeacherCode;

  @NonNull
  public final EditText etTeacherName;

  @NonNull
  public final EditText etTeacherNumber;

  @NonNull
  public final EditText etTeacherSchoolName;

  /**
   * Plain ImageViews; the binding attaches no listeners, so any reaction to taps is set up by the
   * code that uses it.
   */
  @NonNull
  public final ImageView ivPwdEye1;

  @NonNull
  public final ImageView ivPwdEye1St;

  @NonNull
  public final ImageView ivPwdEye2;

  @NonNull
  public final ImageView ivPwdEye2St;

  @NonNull
  public final ImageView ivYx;

  /**
   * llStudent and llTeacher are both required lookups; bind throws if either container is missing
   * from the layout.
   */
  @NonNull
  public final LinearLayout llStudent;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final LinearLayout llYx;

  @NonNull
  public final RelativeLayout rlLogin;

  /**
   * A TextView whose name starts with th rather than tv; bind looks it up under R.id.th_verify,
   * separately from tv_verify.
   */
  @NonNull
  public final TextView thVerify;

  /**
   * Holds what BaseTitleBinding.bind returned for the view under R.id.toolbar, rather than that
   * view.
   */
  @NonNull
  public final BaseTitleBinding toolbar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvYh;

  @NonNull
  public final TextView tvYs;

  /**
   * Parameters are positional and many share a type, fourteen of them EditText, so swapping two
   * arguments in the call from bind would still compile while wiring fields to the wrong views.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhoneNumber, @NonNull EditText etPwd, @NonNull EditText etPwdAgain,
      @NonNull EditText etPwdAgainStudent, @NonNull EditText etPwdStudent,
      @NonNull EditText etSchoolName, @NonNull EditText etStudentName,
      @NonNull EditText etStudentNumber, @NonNull EditText etStudentPhoneNumber,
      @NonNull EditText etTeacherCode, @NonNull EditText etTeacherName,
      @NonNull EditText etTeacherNumber, @NonNull EditText etTeacherSchoolName,
      @NonNull ImageView ivPwdEye1, @NonNull ImageView ivPwdEye1St, @NonNull ImageView ivPwdEye2,
      @NonNull ImageView ivPwdEye2St, @NonNull ImageView ivYx, @NonNull LinearLayout llStudent,
      @NonNull LinearLayout llTeacher, @NonNull LinearLayout llYx, @NonNull RelativeLayout rlLogin,
      @NonNull TextView thVerify, @NonNull BaseTitleBinding toolbar, @NonNull TextView tvNext,
      @NonNull TextView tvVerify, @NonNull TextView tvYh, @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.etPwdAgainStudent = etPwdAgainStudent;
    this.etPwdStudent = etPwdStudent;
    this.etSchoolName = etSchoolName;
    this.etStudentName = etStudentName;
    this.etStudentNumber = etStudentNumber;
    this.etStudentPhoneNumber = etStudentPhoneNumber;
    this.etTeacherCode = etTeacherCode;
    this.etTeacherName = etTeacherName;
    this.etTeacherNumber = etTeacherNumber;
    this.etTeacherSchoolName = etTeacherSchoolName;
    this.ivPwdEye1 = ivPwdEye1;
    this.ivPwdEye1St = ivPwdEye1St;
    this.ivPwdEye2 = ivPwdEye2;
    this.ivPwdEye2St = ivPwdEye2St;
    this.ivYx = ivYx;
    this.llStudent = llStudent;
    this.llTeacher = llTeacher;
    this.llYx = llYx;
    this.rlLogin = rlLogin;
    this.thVerify = thVerify;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.tvVerify = tvVerify;
    this.tvYh = tvYh;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the register layout's own root; the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Reached only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the alphabetical order of the fields, from et_code to tv_ys; the first
    // one not found ends the block with id naming it.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_again;
      EditText etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.et_pwd_again_student;
      EditText etPwdAgainStudent = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgainStudent == null) {
        break missingId;
      }

      id = R.id.et_pwd_student;
      EditText etPwdStudent = ViewBindings.findChildViewById(rootView, id);
      if (etPwdStudent == null) {
        break missingId;
      }

      id = R.id.et_school_name;
      EditText etSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolName == null) {
        break missingId;
      }

      id = R.id.et_student_name;
      EditText etStudentName = ViewBindings.findChildViewById(rootView, id);
      if (etStudentName == null) {
        break missingId;
      }

      id = R.id.et_student_number;
      EditText etStudentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etStudentNumber == null) {
        break missingId;
      }

      id = R.id.et_student_phone_number;
      EditText etStudentPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etStudentPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_teacher_code;
      EditText etTeacherCode = ViewBindings.findChildViewById(rootView, id);
      if (etTeacherCode == null) {
        break missingId;
      }

      id = R.id.et_teacher_name;
      EditText etTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (etTeacherName == null) {
        break missingId;
      }

      id = R.id.et_teacher_number;
      EditText etTeacherNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTeacherNumber == null) {
        break missingId;
      }

      id = R.id.et_teacher_school_name;
      EditText etTeacherSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (etTeacherSchoolName == null) {
        break missingId;
      }

      id = R.id.iv_pwd_eye1;
      ImageView ivPwdEye1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdEye1 == null) {
        break missingId;
      }

      id = R.id.iv_pwd_eye1_st;
      ImageView ivPwdEye1St = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdEye1St == null) {
        break missingId;
      }

      id = R.id.iv_pwd_eye2;
      ImageView ivPwdEye2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdEye2 == null) {
        break missingId;
      }

      id = R.id.iv_pwd_eye2_st;
      ImageView ivPwdEye2St = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdEye2St == null) {
        break missingId;
      }

      id = R.id.iv_yx;
      ImageView ivYx = ViewBindings.findChildViewById(rootView, id);
      if (ivYx == null) {
        break missingId;
      }

      id = R.id.ll_student;
      LinearLayout llStudent = ViewBindings.findChildViewById(rootView, id);
      if (llStudent == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.ll_yx;
      LinearLayout llYx = ViewBindings.findChildViewById(rootView, id);
      if (llYx == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.th_verify;
      TextView thVerify = ViewBindings.findChildViewById(rootView, id);
      if (thVerify == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and handed straight to BaseTitleBinding.bind, whose result becomes
      // the toolbar field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built in the middle of the checks; if a later id such as tv_next is missing, this nested
      // binding is discarded and bind still throws.
      BaseTitleBinding binding_toolbar = BaseTitleBinding.bind(toolbar);

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tv_yh;
      TextView tvYh = ViewBindings.findChildViewById(rootView, id);
      if (tvYh == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      // The argument list must stay aligned one for one with the constructor's parameter list,
      // since the compiler does not catch a misplaced EditText argument.
      return new ActivityRegisterBinding((LinearLayout) rootView, etCode, etPhoneNumber, etPwd,
          etPwdAgain, etPwdAgainStudent, etPwdStudent, etSchoolName, etStudentName, etStudentNumber,
          etStudentPhoneNumber, etTeacherCode, etTeacherName, etTeacherNumber, etTeacherSchoolName,
          ivPwdEye1, ivPwdEye1St, ivPwdEye2, ivPwdEye2St, ivYx, llStudent, llTeacher, llYx, rlLogin,
          thVerify, binding_toolbar, tvNext, tvVerify, tvYh, tvYs);
    }
    // If both et_teacher_code and tv_next are absent, id still holds R.id.et_teacher_code here
    // because it is checked first, and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

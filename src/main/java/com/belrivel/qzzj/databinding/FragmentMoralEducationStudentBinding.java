/*
 * Binds fragment_moral_education_student, whose FrameLayout root must contain two RecyclerViews,
 * rvClass and rvStudentSearch. The inflate overloads create the view and pass it to bind. bind
 * finds both children or throws naming the first missing id, so a returned binding never has a
 * null list.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

public final class FragmentMoralEducationStudentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvStudentSearch;

  private FragmentMoralEducationStudentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvClass, @NonNull RecyclerView rvStudentSearch) {
    this.rootView = rootView;
    this.rvClass = rvClass;
    this.rvStudentSearch = rvStudentSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoralEducationStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoralEducationStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_moral_education_student, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoralEducationStudentBinding bind(@NonNull View rootView) {
    int id;
    // rvClass is looked up first. If it is missing, rvStudentSearch is not checked and the message
    // names rvClass.
    missingId: {
      id = R.id.rvClass;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rvStudentSearch;
      RecyclerView rvStudentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new FragmentMoralEducationStudentBinding((FrameLayout) rootView, rvClass, rvStudentSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

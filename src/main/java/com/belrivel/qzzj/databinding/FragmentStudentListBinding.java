/*
 * Turns the inflated fragment_student_list tree into typed fields, checked once at bind time. The
 * inflate overloads create the RelativeLayout root and hand it to bind. bind resolves seven
 * children in a fixed order: a bottom LinearLayout, three RelativeLayouts, a RecyclerView, a
 * SmartRefreshLayout and a TextView. It constructs the binding only when all are found; otherwise
 * it throws naming the first missing id.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_student_list: a refreshable list, its empty hint and the batch
 * approval bar.
 */
public final class FragmentStudentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlBh;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final RelativeLayout rlTy;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sm;

  @NonNull
  public final TextView tvNo;

  /**
   * Private; bind is the only caller and passes the seven views in field order.
   */
  private FragmentStudentListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlBh,
      @NonNull RelativeLayout rlSelectAll, @NonNull RelativeLayout rlTy, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout sm, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rlBh = rlBh;
    this.rlSelectAll = rlSelectAll;
    this.rlTy = rlTy;
    this.rv = rv;
    this.sm = sm;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind searches.
    View root = inflater.inflate(R.layout.fragment_student_list, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentListBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if rl_ty is absent, ll_bottom, rl_bh and rl_select_all are found, and the break
    // leaves id as R.id.rl_ty. The exception names rl_ty, and rv, sm and tv_no are never looked
    // up.
    missingId: {
      id = R.id.ll_bottom;
      // ViewBindings.findChildViewById skips the root itself and matches only descendants.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_bh;
      RelativeLayout rlBh = ViewBindings.findChildViewById(rootView, id);
      if (rlBh == null) {
        break missingId;
      }

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_ty;
      RelativeLayout rlTy = ViewBindings.findChildViewById(rootView, id);
      if (rlTy == null) {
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

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentStudentListBinding((RelativeLayout) rootView, llBottom, rlBh, rlSelectAll,
          rlTy, rv, sm, tvNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

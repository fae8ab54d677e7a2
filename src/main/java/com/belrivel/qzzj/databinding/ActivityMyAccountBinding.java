/*
 * Gives typed access to the eight views of activity_my_account. One of them, empty_list, is an
 * included layout kept as its own EmptyPlaceBinding instead of a bare view. The inflate overloads
 * create the tree and call bind, and bind may also be given a tree built elsewhere. bind resolves
 * the ids alphabetically, wraps empty_list as soon as it is found, and throws naming the first id
 * it cannot find.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

/**
 * Holds the views of activity_my_account.
 */
public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds what EmptyPlaceBinding.bind returned for the view under R.id.empty_list, not the view
   * itself.
   */
  @NonNull
  public final EmptyPlaceBinding emptyList;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBili;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvToBeWithdrawn;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawn;

  private ActivityMyAccountBinding(@NonNull LinearLayout rootView, @NonNull EmptyPlaceBinding
      emptyList, @NonNull LinearLayout llBack, @NonNull RecyclerView rv, @NonNull TextView tvBili,
      @NonNull TextView tvMoney, @NonNull TextView tvToBeWithdrawn, @NonNull TextView tvWithdraw,
      @NonNull TextView tvWithdrawn) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.llBack = llBack;
    this.rv = rv;
    this.tvBili = tvBili;
    this.tvMoney = tvMoney;
    this.tvToBeWithdrawn = tvToBeWithdrawn;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawn = tvWithdrawn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind needs, and not
    // the parent; the addView below attaches it instead and requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_list;
      // Fetched as a plain View since only EmptyPlaceBinding.bind consumes it.
      View emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      // Built right after its lookup, before ll_back and the rest are checked; if a later id is
      // missing, this nested binding is dropped along with everything else.
      EmptyPlaceBinding binding_emptyList = EmptyPlaceBinding.bind(emptyList);

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_bili;
      TextView tvBili = ViewBindings.findChildViewById(rootView, id);
      if (tvBili == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_to_be_withdrawn;
      TextView tvToBeWithdrawn = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeWithdrawn == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdrawn;
      TextView tvWithdrawn = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityMyAccountBinding((LinearLayout) rootView, binding_emptyList, llBack, rv,
          tvBili, tvMoney, tvToBeWithdrawn, tvWithdraw, tvWithdrawn);
    }
    // getResourceName maps the failing id back to its name, so a layout lacking tv_money gives a
    // message ending in a name of the form package:id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

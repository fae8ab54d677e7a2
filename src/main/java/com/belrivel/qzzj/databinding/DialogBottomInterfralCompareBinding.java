/*
 * Binds the dialog_bottom_interfral_compare layout: a LinearLayout root with a keyword EditText, a
 * RecyclerView and three TextViews for search, cancel and confirm. Either inflate overload builds
 * the tree and passes it to bind. bind looks up all five children by ID and returns a holder only
 * if every one exists, otherwise it throws naming the first one missing. Reading the keyword,
 * filling the list and handling clicks are left to the code that holds the binding.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

/**
 * Holds the views of dialog_bottom_interfral_compare, the bottom list with a keyword search.
 */
public final class DialogBottomInterfralCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvBtnCancell;

  @NonNull
  public final TextView tvBtnConfirm;

  @NonNull
  public final TextView tvBtnSearch;

  /**
   * Three TextView parameters sit side by side, so the order used in bind is the only thing
   * keeping cancel, confirm and search apart.
   */
  private DialogBottomInterfralCompareBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etKeyword, @NonNull RecyclerView rvContent, @NonNull TextView tvBtnCancell,
      @NonNull TextView tvBtnConfirm, @NonNull TextView tvBtnSearch) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.rvContent = rvContent;
    this.tvBtnCancell = tvBtnCancell;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvBtnSearch = tvBtnSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomInterfralCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomInterfralCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the addView below decides attaching. parent still shapes the root's
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_interfral_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomInterfralCompareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so the throw names the first missing view in the
    // order etKeyword, rvContent, tvBtnCancell, tvBtnConfirm, tvBtnSearch.
    missingId: {
      id = R.id.etKeyword;
      // The variable type sets what findChildViewById returns. A non-EditText view under this ID
      // fails with ClassCastException rather than at the null check.
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvBtnCancell;
      TextView tvBtnCancell = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancell == null) {
        break missingId;
      }

      id = R.id.tvBtnConfirm;
      TextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tvBtnSearch;
      TextView tvBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. Arguments follow the
      // constructor's order.
      return new DialogBottomInterfralCompareBinding((LinearLayout) rootView, etKeyword, rvContent,
          tvBtnCancell, tvBtnConfirm, tvBtnSearch);
    }
    // Gives a name such as com.belrivel.qzzj:id/tvBtnSearch, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

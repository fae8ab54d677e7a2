/*
 * Binds fragment_home_btn, whose RelativeLayout root must contain a RecyclerView with id
 * rv_home_btn. The inflate overloads create that view and hand it to bind, which returns the
 * binding or throws naming the missing id.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

public final class FragmentHomeBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvHomeBtn;

  private FragmentHomeBtnBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvHomeBtn) {
    this.rootView = rootView;
    this.rvHomeBtn = rvHomeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_home_btn, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBtnBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can appear in the failure message is rv_home_btn.
    missingId: {
      id = R.id.rv_home_btn;
      RecyclerView rvHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new FragmentHomeBtnBinding((RelativeLayout) rootView, rvHomeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps item_message_header but captures only its LinearLayout root, with no child fields. The
 * inflate overloads create the view and pass it to bind, which checks for null and casts.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.qzzj.R;

/**
 * Holds the root of item_message_header; its rows are looked up by id.
 */
public final class ItemMessageHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemMessageHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root is returned; attaching happens separately below.
        View root = inflater.inflate(R.layout.item_message_header, parent, false);
        // Precondition: parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageHeaderBinding bind(@NonNull View rootView) {
        // Without child lookups nothing else would touch rootView. A null would pass the cast
        // below and yield a binding with a null root, so it is rejected here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the root to be a LinearLayout; another root type throws
        // ClassCastException.
        return new ItemMessageHeaderBinding((LinearLayout) rootView);
    }
}

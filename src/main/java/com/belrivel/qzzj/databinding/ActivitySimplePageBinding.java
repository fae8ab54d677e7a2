/*
 * Backs activity_simple_page with two final fields, filled by bind after either inflate overload
 * creates the tree; bind wraps the toolbar view in a nested BaseTitleBinding and throws if toolbar
 * or tv_content is missing.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

/**
 * Holds the views of activity_simple_page: a title bar and one text, for screens that only show a title and a text.
 */
public final class ActivitySimplePageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding produced from the view under R.id.toolbar, not a View.
     */
    @NonNull
    public final BaseTitleBinding toolbar;

    @NonNull
    public final TextView tvContent;

    private ActivitySimplePageBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTitleBinding toolbar, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimplePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimplePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root, the view bind expects;
        // attaching, when requested, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_simple_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimplePageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Wrapping happens before tv_content is checked, so a missing tv_content throws even
            // though the toolbar binding was already built.
            BaseTitleBinding binding_toolbar = BaseTitleBinding.bind(toolbar);

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivitySimplePageBinding((LinearLayout) rootView, binding_toolbar, tvContent);
        }
        // A layout lacking tv_content yields a message ending in a name of the form
        // package:id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_chat layout to typed fields. inflate builds the view tree, and bind finds the
 * one required child by id and wraps that included title bar in its own BaseTitleBinding. getRoot
 * hands back the LinearLayout root.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

/**
 * Holds the views of activity_chat: the title bar include; the chat fragment goes into R.id.container.
 */
public final class ActivityChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTitleBinding toolbar;

    private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBinding toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind always receives the layout's own root, then adds it
        // by hand; attachToParent true needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a missing view jump to the throw below, with id still holding the
        // id that failed.
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            BaseTitleBinding binding_toolbar = BaseTitleBinding.bind(toolbar);

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ActivityChatBinding((LinearLayout) rootView, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

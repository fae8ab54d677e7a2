/*
 * Binds activity_group_setting1 to its people list and included title bar. bind resolves rv_people
 * and then title in that order and wraps the title's root in a BaseTitleBinding. It throws a
 * NullPointerException naming the first id that is absent. inflate creates the tree and hands its
 * root to bind.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

/**
 * Holds the views of activity_group_setting1 (all group members).
 */
public final class ActivityGroupSetting1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only located here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvPeople;

    @NonNull
    public final BaseTitleBinding title;

    private ActivityGroupSetting1Binding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvPeople, @NonNull BaseTitleBinding title) {
        this.rootView = rootView;
        this.rvPeople = rvPeople;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupSetting1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupSetting1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the LinearLayout root is what bind receives;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_group_setting1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupSetting1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If rv_people is missing, the title is never checked, because the block is left at
            // the first failure.
            id = R.id.rv_people;
            RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
            if (rvPeople == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

            // ClassCastException here if the layout's root element is not a LinearLayout.
            return new ActivityGroupSetting1Binding((LinearLayout) rootView, rvPeople, binding_title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_system_information layout to typed fields. It holds a divider view, a
 * RecyclerView, a SmartRefreshLayout and two included sections, each wrapped in its own binding:
 * EmptyPlaceBinding for empty_list and BaseTitleBinding for toolbar. inflate hands the inflated
 * root to bind, which finds the five views in order and builds each nested binding as soon as its
 * view is found. It throws a NullPointerException naming the first missing id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySystemInformationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding built from the view with R.id.empty_list; its inner views are reached through
     * it, not through this class.
     */
    @NonNull
    public final EmptyPlaceBinding emptyList;

    /**
     * Typed as plain View, so bind only checks that a view with R.id.line exists, whatever its
     * class.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout sm;

    @NonNull
    public final BaseTitleBinding toolbar;

    private ActivitySystemInformationBinding(@NonNull RelativeLayout rootView,
            @NonNull EmptyPlaceBinding emptyList, @NonNull View line,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout sm,
            @NonNull BaseTitleBinding toolbar) {
        this.rootView = rootView;
        this.emptyList = emptyList;
        this.line = line;
        this.recyclerView = recyclerView;
        this.sm = sm;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySystemInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_system_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySystemInformationBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.empty_list;
            View emptyList = ViewBindings.findChildViewById(rootView, id);
            if (emptyList == null) {
                break missingId;
            }
            // Built before line, recycler_view, sm and toolbar are looked up, so it has already
            // run if one of those is missing.
            EmptyPlaceBinding binding_emptyList = EmptyPlaceBinding.bind(emptyList);

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sm;
            // SmartRefreshLayout comes from the SmartRefresh library; this class only finds it and
            // sets no refresh behavior.
            SmartRefreshLayout sm = ViewBindings.findChildViewById(rootView, id);
            if (sm == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            BaseTitleBinding binding_toolbar = BaseTitleBinding.bind(toolbar);

            // Reached only when all five lookups succeeded; the root must be a RelativeLayout for
            // this cast to pass.
            return new ActivitySystemInformationBinding((RelativeLayout) rootView,
                    binding_emptyList, line, recyclerView, sm, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

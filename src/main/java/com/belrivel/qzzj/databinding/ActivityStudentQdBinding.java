/*
 * Binds the activity_student_qd layout: a TabLayout, a ViewPager and an included title section
 * that is wrapped in its own BaseTitleBinding. inflate hands the inflated root to bind, which
 * finds the three views in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.qzzj.R;

public final class ActivityStudentQdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout tbTitle;

    /**
     * Holds the nested binding built from the view with R.id.title, not that view itself; reach
     * the title's views through this object.
     */
    @NonNull
    public final BaseTitleBinding title;

    @NonNull
    public final ViewPager vpOrder;

    private ActivityStudentQdBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tbTitle,
            @NonNull BaseTitleBinding title, @NonNull ViewPager vpOrder) {
        this.rootView = rootView;
        this.tbTitle = tbTitle;
        this.title = title;
        this.vpOrder = vpOrder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStudentQdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStudentQdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can derive LayoutParams; attaching is done by hand
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_student_qd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStudentQdBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.tb_title;
            TabLayout tbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTitle == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Built as soon as the title view is found, before vp_order is looked up, so this
            // nested bind has already run even when vp_order later turns out missing.
            BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

            id = R.id.vp_order;
            ViewPager vpOrder = ViewBindings.findChildViewById(rootView, id);
            if (vpOrder == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityStudentQdBinding((RelativeLayout) rootView, tbTitle, binding_title,
                    vpOrder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_student_moral_education_list layout to typed final fields, one per required
 * view, so callers reach its views without lookups of their own. Either inflate overload inflates
 * the layout and passes the root to bind, and bind also accepts a root inflated elsewhere. bind
 * looks up all thirty views in a fixed order and builds the object only once every lookup has
 * succeeded, so each view field of an instance refers to a view that was actually found. The first
 * id that cannot be found stops the whole bind with a NullPointerException naming that id.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.belrivel.qzzj.R;

public final class ActivityStudentMoralEducationListBinding implements ViewBinding {
    /**
     * Outermost view of the layout, reachable only through getRoot; bind casts the root it is
     * given to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.Earned_text; the field keeps the capital E of the id and drops its
     * underscore.
     */
    @NonNull
    public final TextView EarnedText;

    @NonNull
    public final TextView Rulebook;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView blueText;

    @NonNull
    public final CollapsingToolbarLayout clContent;

    @NonNull
    public final TextView done;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final TextView lraderboard;

    /**
     * A ConstraintLayout Placeholder, held like any other view; this class does not set which view
     * it shows.
     */
    @NonNull
    public final Placeholder placeholderView;

    /**
     * Chart view from the MPAndroidChart library; this class only finds it and never feeds it
     * data.
     */
    @NonNull
    public final RadarChart radarChart;

    @NonNull
    public final RelativeLayout rlCollect;

    @NonNull
    public final TabLayout tabBar;

    @NonNull
    public final RelativeLayout toolbarTitle;

    @NonNull
    public final TextView tvAllStudent;

    @NonNull
    public final TextView tvBtnAddAssessment;

    @NonNull
    public final TextView tvClassName;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvCurrentStudent;

    @NonNull
    public final TextView tvDormitoryName;

    @NonNull
    public final TextView tvGradeName;

    @NonNull
    public final TextView tvRightTitle;

    @NonNull
    public final TextView tvRightTitle1;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreTip;

    @NonNull
    public final TextView tvStudentName;

    /**
     * Bound from R.id.tv_title, while tvTitle1 below comes from R.id.tvTitle. These are two
     * distinct ids that differ only in underscore and case, so check which one a change means.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    /**
     * Bound from R.id.viewPage2; it is the androidx ViewPager2, not the older ViewPager.
     */
    @NonNull
    public final ViewPager2 viewPage2;

    /**
     * Private, so instances come only from bind, after every lookup has returned a view; the
     * arguments follow the field order.
     */
    private ActivityStudentMoralEducationListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView EarnedText, @NonNull TextView Rulebook, @NonNull ImageView back,
            @NonNull TextView blueText, @NonNull CollapsingToolbarLayout clContent,
            @NonNull TextView done, @NonNull ImageView iv, @NonNull ShapeableImageView ivAvatar,
            @NonNull ImageView ivCollect, @NonNull TextView lraderboard,
            @NonNull Placeholder placeholderView, @NonNull RadarChart radarChart,
            @NonNull RelativeLayout rlCollect, @NonNull TabLayout tabBar,
            @NonNull RelativeLayout toolbarTitle, @NonNull TextView tvAllStudent,
            @NonNull TextView tvBtnAddAssessment, @NonNull TextView tvClassName,
            @NonNull TextView tvCollect, @NonNull TextView tvCurrentStudent,
            @NonNull TextView tvDormitoryName, @NonNull TextView tvGradeName,
            @NonNull TextView tvRightTitle, @NonNull TextView tvRightTitle1,
            @NonNull TextView tvScore, @NonNull TextView tvScoreTip,
            @NonNull TextView tvStudentName, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
            @NonNull ViewPager2 viewPage2) {
        this.rootView = rootView;
        this.EarnedText = EarnedText;
        this.Rulebook = Rulebook;
        this.back = back;
        this.blueText = blueText;
        this.clContent = clContent;
        this.done = done;
        this.iv = iv;
        this.ivAvatar = ivAvatar;
        this.ivCollect = ivCollect;
        this.lraderboard = lraderboard;
        this.placeholderView = placeholderView;
        this.radarChart = radarChart;
        this.rlCollect = rlCollect;
        this.tabBar = tabBar;
        this.toolbarTitle = toolbarTitle;
        this.tvAllStudent = tvAllStudent;
        this.tvBtnAddAssessment = tvBtnAddAssessment;
        this.tvClassName = tvClassName;
        this.tvCollect = tvCollect;
        this.tvCurrentStudent = tvCurrentStudent;
        this.tvDormitoryName = tvDormitoryName;
        this.tvGradeName = tvGradeName;
        this.tvRightTitle = tvRightTitle;
        this.tvRightTitle1 = tvRightTitle1;
        this.tvScore = tvScore;
        this.tvScoreTip = tvScoreTip;
        this.tvStudentName = tvStudentName;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.viewPage2 = viewPage2;
    }

    /**
     * Returns the same root that was passed to bind, which is the view to hand to setContentView
     * or to keep in a parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout attributes get no
     * LayoutParams from a parent until the caller places the root, for example with
     * setContentView.
     */
    @NonNull
    public static ActivityStudentMoralEducationListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is used for addView; when
     * false, parent may be null and only serves the inflater.
     */
    @NonNull
    public static ActivityStudentMoralEducationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams suited to parent from the
        // root's layout attributes without adding it; adding happens in the next step only when
        // asked.
        View root = inflater.inflate(R.layout.activity_student_moral_education_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing the exception
        // comes with the root already added to parent.
        return bind(root);
    }

    /**
     * Looks up the views in the order written below and stops at the first one missing, so when
     * several are absent only the earliest is reported; for example, with both rl_collect and
     * tvScore gone the error names rl_collect.
     */
    @NonNull
    public static ActivityStudentMoralEducationListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        // The block ends either in the return below, once all thirty views are found, or in a
        // break, which is the only way control reaches the error code after it.
        missingId: {
            id = R.id.Earned_text;
            // The generic lookup returns whatever type the assignment asks for, so a view under
            // this id of another class fails with a ClassCastException here rather than being
            // reported as missing.
            TextView EarnedText = ViewBindings.findChildViewById(rootView, id);
            if (EarnedText == null) {
                break missingId;
            }

            id = R.id.Rulebook;
            TextView Rulebook = ViewBindings.findChildViewById(rootView, id);
            if (Rulebook == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.blue_text;
            TextView blueText = ViewBindings.findChildViewById(rootView, id);
            if (blueText == null) {
                break missingId;
            }

            id = R.id.clContent;
            CollapsingToolbarLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.done;
            TextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.lraderboard;
            TextView lraderboard = ViewBindings.findChildViewById(rootView, id);
            if (lraderboard == null) {
                break missingId;
            }

            id = R.id.placeholderView;
            Placeholder placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.radarChart;
            RadarChart radarChart = ViewBindings.findChildViewById(rootView, id);
            if (radarChart == null) {
                break missingId;
            }

            id = R.id.rl_collect;
            RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
            if (rlCollect == null) {
                break missingId;
            }

            id = R.id.tabBar;
            TabLayout tabBar = ViewBindings.findChildViewById(rootView, id);
            if (tabBar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            RelativeLayout toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tvAllStudent;
            TextView tvAllStudent = ViewBindings.findChildViewById(rootView, id);
            if (tvAllStudent == null) {
                break missingId;
            }

            id = R.id.tvBtnAddAssessment;
            TextView tvBtnAddAssessment = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnAddAssessment == null) {
                break missingId;
            }

            id = R.id.tvClassName;
            TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tvCurrentStudent;
            TextView tvCurrentStudent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentStudent == null) {
                break missingId;
            }

            id = R.id.tvDormitoryName;
            TextView tvDormitoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvDormitoryName == null) {
                break missingId;
            }

            id = R.id.tvGradeName;
            TextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
            if (tvGradeName == null) {
                break missingId;
            }

            id = R.id.tv_right_title;
            TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRightTitle == null) {
                break missingId;
            }

            id = R.id.tv_right_title1;
            TextView tvRightTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRightTitle1 == null) {
                break missingId;
            }

            id = R.id.tvScore;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tvScoreTip;
            TextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTip == null) {
                break missingId;
            }

            id = R.id.tvStudentName;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // R.id.tvTitle feeds the field tvTitle1, not tvTitle; see the R.id.tv_title lookup
            // just above.
            id = R.id.tvTitle;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.viewPage2;
            ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPage2 == null) {
                break missingId;
            }

            // Reached only when all thirty lookups succeeded; the LinearLayout cast fails with a
            // ClassCastException if bind was given a root of another type.
            return new ActivityStudentMoralEducationListBinding((LinearLayout) rootView, EarnedText,
                    Rulebook, back, blueText, clContent, done, iv, ivAvatar, ivCollect, lraderboard,
                    placeholderView, radarChart, rlCollect, tabBar, toolbarTitle, tvAllStudent,
                    tvBtnAddAssessment, tvClassName, tvCollect, tvCurrentStudent, tvDormitoryName,
                    tvGradeName, tvRightTitle, tvRightTitle1, tvScore, tvScoreTip, tvStudentName,
                    tvTitle, tvTitle1, viewPage2);
        }
        // id still holds the id of the lookup that broke out, and getResourceName turns it into
        // its package:id/name form, so the message names the view, such as one ending in
        // id/rl_collect.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view is reported as a NullPointerException with the same fixed prefix, so
        // callers catching other exception types will not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

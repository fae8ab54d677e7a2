/*
 * Binds the activity_talk_detail layout to typed fields: fourteen plain views plus an included
 * title section wrapped in a BaseTitleBinding. inflate inflates the layout and passes the root to
 * bind, and bind can also take a root inflated elsewhere. bind finds the fifteen views in a fixed
 * order and constructs the object only when all are present. The first id it cannot find ends bind
 * with a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

public final class ActivityTalkDetailBinding implements ViewBinding {
    /**
     * Outermost view, returned by getRoot; bind requires it to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final ImageView ivZan;

    @NonNull
    public final LinearLayout llDianzan;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final LinearLayout llTalkTop;

    @NonNull
    public final LinearLayout llZan;

    @NonNull
    public final RelativeLayout rlInfo;

    @NonNull
    public final RelativeLayout rlTalk;

    @NonNull
    public final RecyclerView rvTalk;

    /**
     * Nested binding built from the view with R.id.title1, not the view itself; the title's inner
     * views are reached through it.
     */
    @NonNull
    public final BaseTitleBinding title1;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvZanNum;

    /**
     * Private, so only bind creates instances, each after all fifteen lookups have returned a
     * view.
     */
    private ActivityTalkDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUser,
            @NonNull ImageView ivZan, @NonNull LinearLayout llDianzan, @NonNull LinearLayout llNum,
            @NonNull LinearLayout llTalkTop, @NonNull LinearLayout llZan,
            @NonNull RelativeLayout rlInfo, @NonNull RelativeLayout rlTalk,
            @NonNull RecyclerView rvTalk, @NonNull BaseTitleBinding title1, @NonNull TextView tvInfo,
            @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvTime,
            @NonNull TextView tvZanNum) {
        this.rootView = rootView;
        this.ivUser = ivUser;
        this.ivZan = ivZan;
        this.llDianzan = llDianzan;
        this.llNum = llNum;
        this.llTalkTop = llTalkTop;
        this.llZan = llZan;
        this.rlInfo = rlInfo;
        this.rlTalk = rlTalk;
        this.rvTalk = rvTalk;
        this.title1 = title1;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvNo = tvNo;
        this.tvTime = tvTime;
        this.tvZanNum = tvZanNum;
    }

    /**
     * Returns the root given to bind, the view to pass to setContentView or keep in a parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching: the root's layout attributes are not turned into LayoutParams
     * until the caller places it.
     */
    @NonNull
    public static ActivityTalkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the root is then added with addView.
     */
    @NonNull
    public static ActivityTalkDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent shape the LayoutParams without adding the root, so
        // adding stays under this method's control.
        View root = inflater.inflate(R.layout.activity_talk_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws with the root already inside
        // parent.
        return bind(root);
    }

    /**
     * Looks up the views in the order below and stops at the first absent one; for example, with
     * both rl_talk and tv_time missing the message names rl_talk, and tv_time is never checked.
     */
    @NonNull
    public static ActivityTalkDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.iv_user;
            // A view under this id of another class than ImageView fails here with a
            // ClassCastException, not with the missing-view error.
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.iv_zan;
            ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
            if (ivZan == null) {
                break missingId;
            }

            id = R.id.ll_dianzan;
            LinearLayout llDianzan = ViewBindings.findChildViewById(rootView, id);
            if (llDianzan == null) {
                break missingId;
            }

            id = R.id.ll_num;
            LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
            if (llNum == null) {
                break missingId;
            }

            id = R.id.ll_talk_top;
            LinearLayout llTalkTop = ViewBindings.findChildViewById(rootView, id);
            if (llTalkTop == null) {
                break missingId;
            }

            id = R.id.ll_zan;
            LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
            if (llZan == null) {
                break missingId;
            }

            id = R.id.rl_info;
            RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlInfo == null) {
                break missingId;
            }

            id = R.id.rl_talk;
            RelativeLayout rlTalk = ViewBindings.findChildViewById(rootView, id);
            if (rlTalk == null) {
                break missingId;
            }

            id = R.id.rv_talk;
            RecyclerView rvTalk = ViewBindings.findChildViewById(rootView, id);
            if (rvTalk == null) {
                break missingId;
            }

            id = R.id.title1;
            View title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }
            // Built right after the title1 view is found, so it has already run when a later
            // lookup such as tv_info fails.
            BaseTitleBinding binding_title1 = BaseTitleBinding.bind(title1);

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_zan_num;
            TextView tvZanNum = ViewBindings.findChildViewById(rootView, id);
            if (tvZanNum == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the RelativeLayout cast throws
            // ClassCastException for a root of another type.
            return new ActivityTalkDetailBinding((RelativeLayout) rootView, ivUser, ivZan, llDianzan,
                    llNum, llTalkTop, llZan, rlInfo, rlTalk, rvTalk, binding_title1, tvInfo, tvName,
                    tvNo, tvTime, tvZanNum);
        }
        // id still holds the id of the lookup that broke out; getResourceName gives its
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

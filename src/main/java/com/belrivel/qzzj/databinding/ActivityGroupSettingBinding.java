/*
 * Binds activity_group_setting to fifteen typed fields plus its LinearLayout root: layouts, the
 * member list, a SwitchCompat, several text views, two plain divider Views and the included title
 * bar. bind looks up each id in a fixed order, casts each hit to its field's type, and turns the
 * title include into a nested BaseTitleBinding. The first absent id ends the search with a
 * NullPointerException naming it. inflate only builds the tree and delegates to bind, so bind
 * alone decides which views the layout must contain.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;

/**
 * Holds the views of activity_group_setting (group settings).
 */
public final class ActivityGroupSettingBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind's cast requires the layout's top element to stay a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAnnomencement;

    /**
     * liAnnomecment and liSilence are cast as LinearLayouts; changing their element type in the
     * layout without changing these fields ends in ClassCastException inside bind.
     */
    @NonNull
    public final LinearLayout liAnnomecment;

    @NonNull
    public final LinearLayout liSilence;

    @NonNull
    public final RelativeLayout rlMore;

    @NonNull
    public final RecyclerView rvPeople;

    /**
     * SwitchCompat comes from AppCompat; a plain Switch under switch1 would not satisfy this
     * field's type.
     */
    @NonNull
    public final SwitchCompat switch1;

    /**
     * A nested binding for the included title layout, not a View.
     */
    @NonNull
    public final BaseTitleBinding title;

    @NonNull
    public final TextView tvAnnomecment;

    @NonNull
    public final TextView tvBtnDishandGroup;

    @NonNull
    public final TextView tvBtnInviteToGroup;

    @NonNull
    public final TextView tvBtnJuBao;

    @NonNull
    public final TextView tvBtnLeaveGroup;

    @NonNull
    public final TextView tvGroupName;

    /**
     * Typed as plain View, so any widget under these ids passes the lookup.
     */
    @NonNull
    public final View vDividerInvite;

    @NonNull
    public final View viewDivider;

    /**
     * Private; only bind creates instances, after confirming all fifteen views exist, so no field
     * is ever null.
     */
    private ActivityGroupSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAnnomencement, @NonNull LinearLayout liAnnomecment,
            @NonNull LinearLayout liSilence, @NonNull RelativeLayout rlMore,
            @NonNull RecyclerView rvPeople, @NonNull SwitchCompat switch1,
            @NonNull BaseTitleBinding title, @NonNull TextView tvAnnomecment,
            @NonNull TextView tvBtnDishandGroup, @NonNull TextView tvBtnInviteToGroup,
            @NonNull TextView tvBtnJuBao, @NonNull TextView tvBtnLeaveGroup,
            @NonNull TextView tvGroupName, @NonNull View vDividerInvite, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.ivAnnomencement = ivAnnomencement;
        this.liAnnomecment = liAnnomecment;
        this.liSilence = liSilence;
        this.rlMore = rlMore;
        this.rvPeople = rvPeople;
        this.switch1 = switch1;
        this.title = title;
        this.tvAnnomecment = tvAnnomecment;
        this.tvBtnDishandGroup = tvBtnDishandGroup;
        this.tvBtnInviteToGroup = tvBtnInviteToGroup;
        this.tvBtnJuBao = tvBtnJuBao;
        this.tvBtnLeaveGroup = tvBtnLeaveGroup;
        this.tvGroupName = tvGroupName;
        this.vDividerInvite = vDividerInvite;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout's own root; attachToParent true needs a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the id that failed is still known after break.
        int id;
        missingId: {
            // Lookup order fixes which id is reported when several are missing: iv_annomencement
            // is checked first and view_divider last.
            id = R.id.iv_annomencement;
            // findChildViewById searches rootView's descendants; a view set to GONE is still
            // found, so only removing it from the layout triggers the error.
            ImageView ivAnnomencement = ViewBindings.findChildViewById(rootView, id);
            if (ivAnnomencement == null) {
                break missingId;
            }

            id = R.id.li_annomecment;
            LinearLayout liAnnomecment = ViewBindings.findChildViewById(rootView, id);
            if (liAnnomecment == null) {
                break missingId;
            }

            id = R.id.li_silence;
            LinearLayout liSilence = ViewBindings.findChildViewById(rootView, id);
            if (liSilence == null) {
                break missingId;
            }

            id = R.id.rl_more;
            RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
            if (rlMore == null) {
                break missingId;
            }

            id = R.id.rv_people;
            RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
            if (rvPeople == null) {
                break missingId;
            }

            id = R.id.switch1;
            SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
            if (switch1 == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The include's root is wrapped before the remaining text views are checked, so a
            // title binding is built even if a later lookup then fails.
            BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

            id = R.id.tv_annomecment;
            TextView tvAnnomecment = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnomecment == null) {
                break missingId;
            }

            id = R.id.tv_btn_dishand_group;
            TextView tvBtnDishandGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnDishandGroup == null) {
                break missingId;
            }

            id = R.id.tv_btn_invite_to_group;
            TextView tvBtnInviteToGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnInviteToGroup == null) {
                break missingId;
            }

            id = R.id.tv_btn_ju_bao;
            TextView tvBtnJuBao = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnJuBao == null) {
                break missingId;
            }

            id = R.id.tv_btn_leave_group;
            TextView tvBtnLeaveGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnLeaveGroup == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.v_divider_invite;
            View vDividerInvite = ViewBindings.findChildViewById(rootView, id);
            if (vDividerInvite == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; many share TextView or View, so
            // a swapped pair would compile but bind the wrong views.
            return new ActivityGroupSettingBinding((LinearLayout) rootView, ivAnnomencement,
                    liAnnomecment, liSilence, rlMore, rvPeople, switch1, binding_title,
                    tvAnnomecment, tvBtnDishandGroup, tvBtnInviteToGroup, tvBtnJuBao,
                    tvBtnLeaveGroup, tvGroupName, vDividerInvite, viewDivider);
        }
        // getResourceName yields the full name of the id that failed, e.g. one ending in
        // id/switch1 when switch1 is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

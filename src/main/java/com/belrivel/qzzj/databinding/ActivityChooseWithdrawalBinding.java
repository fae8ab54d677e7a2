/*
 * Gives typed access to the children of the withdrawal-choice layout. inflate creates the tree
 * from R.layout.activity_choose_withdrawal and passes it to bind. bind resolves each required
 * child by id in a fixed order and stops at the first one that is absent. A successful bind yields
 * an object whose fields, including the title bar wrapped as a BaseTitleBinding, are all non-null.
 * Otherwise it throws a NullPointerException that names that id.
 */
package com.belrivel.qzzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivel.qzzj.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityChooseWithdrawalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the third-party RoundedImageView, so the layout must declare that class or a subclass
   * under this id, or the cast in bind fails.
   */
  @NonNull
  public final RoundedImageView alipay;

  @NonNull
  public final LinearLayout alipayId;

  /**
   * An EditText field in the binding; reading or writing its text is left to the code that holds
   * the binding.
   */
  @NonNull
  public final EditText etAlipay;

  @NonNull
  public final ImageView ivCodeImg;

  @NonNull
  public final LinearLayout llWxCode;

  @NonNull
  public final RelativeLayout rlAli;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final RelativeLayout rlWxCode;

  @NonNull
  public final ImageView select1;

  @NonNull
  public final ImageView select2;

  /**
   * A nested binding built from the view with id toolbar. Its own lookups happen inside
   * BaseTitleBinding.bind, in the middle of this class's sequence.
   */
  @NonNull
  public final BaseTitleBinding toolbar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView wxId;

  @NonNull
  public final RoundedImageView wxpay;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each stored reference
   * is non-null.
   */
  private ActivityChooseWithdrawalBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView alipay, @NonNull LinearLayout alipayId,
      @NonNull EditText etAlipay, @NonNull ImageView ivCodeImg, @NonNull LinearLayout llWxCode,
      @NonNull RelativeLayout rlAli, @NonNull RelativeLayout rlWx, @NonNull RelativeLayout rlWxCode,
      @NonNull ImageView select1, @NonNull ImageView select2, @NonNull BaseTitleBinding toolbar,
      @NonNull TextView tvSubmit, @NonNull TextView wxId, @NonNull RoundedImageView wxpay) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.alipayId = alipayId;
    this.etAlipay = etAlipay;
    this.ivCodeImg = ivCodeImg;
    this.llWxCode = llWxCode;
    this.rlAli = rlAli;
    this.rlWx = rlWx;
    this.rlWxCode = rlWxCode;
    this.select1 = select1;
    this.select2 = select2;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
    this.wxId = wxId;
    this.wxpay = wxpay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below only when attachToParent is set,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_choose_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each search is what lets the code after the labeled block report the
      // failing view. Every break leaves id pointing at the lookup that returned null.
      id = R.id.alipay;
      RoundedImageView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.alipay_id;
      LinearLayout alipayId = ViewBindings.findChildViewById(rootView, id);
      if (alipayId == null) {
        break missingId;
      }

      id = R.id.et_alipay;
      EditText etAlipay = ViewBindings.findChildViewById(rootView, id);
      if (etAlipay == null) {
        break missingId;
      }

      id = R.id.iv_code_img;
      ImageView ivCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeImg == null) {
        break missingId;
      }

      id = R.id.ll_wx_code;
      LinearLayout llWxCode = ViewBindings.findChildViewById(rootView, id);
      if (llWxCode == null) {
        break missingId;
      }

      id = R.id.rl_ali;
      RelativeLayout rlAli = ViewBindings.findChildViewById(rootView, id);
      if (rlAli == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.rl_wx_code;
      RelativeLayout rlWxCode = ViewBindings.findChildViewById(rootView, id);
      if (rlWxCode == null) {
        break missingId;
      }

      id = R.id.select1;
      ImageView select1 = ViewBindings.findChildViewById(rootView, id);
      if (select1 == null) {
        break missingId;
      }

      id = R.id.select2;
      ImageView select2 = ViewBindings.findChildViewById(rootView, id);
      if (select2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and converted below. If the conversion throws, tv_submit, wx_id
      // and wxpay are never checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseTitleBinding binding_toolbar = BaseTitleBinding.bind(toolbar);

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.wx_id;
      TextView wxId = ViewBindings.findChildViewById(rootView, id);
      if (wxId == null) {
        break missingId;
      }

      id = R.id.wxpay;
      RoundedImageView wxpay = ViewBindings.findChildViewById(rootView, id);
      if (wxpay == null) {
        break missingId;
      }

      // Reached only if no break fired. The cast assumes the root itself is a RelativeLayout,
      // because the lookups only searched its children.
      return new ActivityChooseWithdrawalBinding((RelativeLayout) rootView, alipay, alipayId,
          etAlipay, ivCodeImg, llWxCode, rlAli, rlWx, rlWxCode, select1, select2, binding_toolbar,
          tvSubmit, wxId, wxpay);
    }
    // Turns the numeric id left from the failed lookup into its resource name, so the exception
    // text points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

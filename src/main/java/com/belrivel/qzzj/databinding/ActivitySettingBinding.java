/*
 * Inflates the activity_setting layout and gathers its fifteen child rows into one object. The
 * inflate overloads build the root view and pass it to bind. bind looks up each child by id in a
 * fixed order, wraps it in the binding type of its included layout, and passes the results to the
 * private constructor. Thirteen rows use ClickItemBinding, push uses ClickItemContextBinding and
 * toolbar uses BaseTitleBinding. If any child is absent, bind throws NullPointerException, so
 * callers get either a fully populated object or none.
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

import com.belrivel.qzzj.R;

/**
 * Instances come only from bind, because the constructor is private; each public field is assigned
 * once there and never reassigned.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root is kept as RelativeLayout because bind casts the inflated view to that type; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickItemBinding about;

  @NonNull
  public final ClickItemBinding addInfo;

  @NonNull
  public final ClickItemBinding bindWx;

  @NonNull
  public final ClickItemBinding changePwd;

  @NonNull
  public final ClickItemBinding cleanAccount;

  @NonNull
  public final ClickItemBinding exit;

  @NonNull
  public final ClickItemBinding fkyh;

  @NonNull
  public final ClickItemBinding fkyj;

  @NonNull
  public final ClickItemBinding info;

  @NonNull
  public final ClickItemBinding messageAccept;

  /**
   * push is the only row bound through ClickItemContextBinding, so changing its include in the
   * layout means changing this field type and its lookup in bind together.
   */
  @NonNull
  public final ClickItemContextBinding push;

  @NonNull
  public final ClickItemBinding releas;

  /**
   * Wrapped by BaseTitleBinding, the same type used for title1 and rlSignTitle in the other
   * bindings of this package.
   */
  @NonNull
  public final BaseTitleBinding toolbar;

  @NonNull
  public final ClickItemBinding version;

  @NonNull
  public final ClickItemBinding yisi;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument stands for a missing
   * view and they arrive in lookup order.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ClickItemBinding about,
      @NonNull ClickItemBinding addInfo, @NonNull ClickItemBinding bindWx,
      @NonNull ClickItemBinding changePwd, @NonNull ClickItemBinding cleanAccount,
      @NonNull ClickItemBinding exit, @NonNull ClickItemBinding fkyh,
      @NonNull ClickItemBinding fkyj, @NonNull ClickItemBinding info,
      @NonNull ClickItemBinding messageAccept, @NonNull ClickItemContextBinding push,
      @NonNull ClickItemBinding releas, @NonNull BaseTitleBinding toolbar,
      @NonNull ClickItemBinding version, @NonNull ClickItemBinding yisi) {
    this.rootView = rootView;
    this.about = about;
    this.addInfo = addInfo;
    this.bindWx = bindWx;
    this.changePwd = changePwd;
    this.cleanAccount = cleanAccount;
    this.exit = exit;
    this.fkyh = fkyh;
    this.fkyj = fkyj;
    this.info = info;
    this.messageAccept = messageAccept;
    this.push = push;
    this.releas = releas;
    this.toolbar = toolbar;
    this.version = version;
    this.yisi = yisi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root element's layout_*
    // attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent rather than the
    // inflated root, and bind would then search and cast the wrong view; passing parent still lets
    // it supply layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds exactly the id not found, and
      // no later lookups run; if exit is absent, about through cleanAccount have already been
      // found and wrapped.
      id = R.id.about;
      View about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }
      // Each wrapper's bind runs right after its lookup, before the next id is checked, so any
      // failure it raises is reported ahead of a later missing id.
      ClickItemBinding binding_about = ClickItemBinding.bind(about);

      id = R.id.addInfo;
      View addInfo = ViewBindings.findChildViewById(rootView, id);
      if (addInfo == null) {
        break missingId;
      }
      ClickItemBinding binding_addInfo = ClickItemBinding.bind(addInfo);

      id = R.id.bindWx;
      View bindWx = ViewBindings.findChildViewById(rootView, id);
      if (bindWx == null) {
        break missingId;
      }
      ClickItemBinding binding_bindWx = ClickItemBinding.bind(bindWx);

      id = R.id.changePwd;
      View changePwd = ViewBindings.findChildViewById(rootView, id);
      if (changePwd == null) {
        break missingId;
      }
      ClickItemBinding binding_changePwd = ClickItemBinding.bind(changePwd);

      // The layout id uses an underscore, clean_account, while the field uses the camelCase form.
      id = R.id.clean_account;
      View cleanAccount = ViewBindings.findChildViewById(rootView, id);
      if (cleanAccount == null) {
        break missingId;
      }
      ClickItemBinding binding_cleanAccount = ClickItemBinding.bind(cleanAccount);

      id = R.id.exit;
      View exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }
      ClickItemBinding binding_exit = ClickItemBinding.bind(exit);

      id = R.id.fkyh;
      View fkyh = ViewBindings.findChildViewById(rootView, id);
      if (fkyh == null) {
        break missingId;
      }
      ClickItemBinding binding_fkyh = ClickItemBinding.bind(fkyh);

      id = R.id.fkyj;
      View fkyj = ViewBindings.findChildViewById(rootView, id);
      if (fkyj == null) {
        break missingId;
      }
      ClickItemBinding binding_fkyj = ClickItemBinding.bind(fkyj);

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      ClickItemBinding binding_info = ClickItemBinding.bind(info);

      id = R.id.messageAccept;
      View messageAccept = ViewBindings.findChildViewById(rootView, id);
      if (messageAccept == null) {
        break missingId;
      }
      ClickItemBinding binding_messageAccept = ClickItemBinding.bind(messageAccept);

      id = R.id.push;
      View push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }
      ClickItemContextBinding binding_push = ClickItemContextBinding.bind(push);

      id = R.id.releas;
      View releas = ViewBindings.findChildViewById(rootView, id);
      if (releas == null) {
        break missingId;
      }
      ClickItemBinding binding_releas = ClickItemBinding.bind(releas);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseTitleBinding binding_toolbar = BaseTitleBinding.bind(toolbar);

      id = R.id.version;
      View version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }
      ClickItemBinding binding_version = ClickItemBinding.bind(version);

      id = R.id.yisi;
      View yisi = ViewBindings.findChildViewById(rootView, id);
      if (yisi == null) {
        break missingId;
      }
      ClickItemBinding binding_yisi = ClickItemBinding.bind(yisi);

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new ActivitySettingBinding((RelativeLayout) rootView, binding_about, binding_addInfo,
          binding_bindWx, binding_changePwd, binding_cleanAccount, binding_exit, binding_fkyh,
          binding_fkyj, binding_info, binding_messageAccept, binding_push, binding_releas,
          binding_toolbar, binding_version, binding_yisi);
    }
    // getResourceName yields "package:type/entry", e.g. "com.belrivel.qzzj:id/about", so the
    // message names the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break out of the block; the normal path returns from inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

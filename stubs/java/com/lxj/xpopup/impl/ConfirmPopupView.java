/*
 * Stand-in for XPopup's confirm popup (XPopup.Builder.asConfirm): a title (hidden when empty), a
 * message, and cancel / confirm buttons; confirm runs the listener, both dismiss.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.belrivel.qzzj.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * The confirm text can be set before or after the first show, since setConfirmText also updates an
 * inflated button.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener confirmListener;
    private CharSequence confirmText = "确定";

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_confirm;
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        confirmText = text;
        if (getPopupImplView() != null) {
            ((TextView) findViewById(R.id.xpopup_confirm_ok)).setText(text);
        }
        return this;
    }

    @Override
    protected void onCreate() {
        TextView titleView = findViewById(R.id.xpopup_confirm_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        ((TextView) findViewById(R.id.xpopup_confirm_content)).setText(content);
        TextView ok = findViewById(R.id.xpopup_confirm_ok);
        ok.setText(confirmText);
        ok.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            // Always dismisses, where XPopup does so only when autoDismiss is on.
            dismiss();
        });
        findViewById(R.id.xpopup_confirm_cancel).setOnClickListener(v -> dismiss());
    }
}

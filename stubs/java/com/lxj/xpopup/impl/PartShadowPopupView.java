/*
 * Stand-in for XPopup's part-shadow popup: opens right under the builder's atView, full width
 * unless getPopupWidth() says otherwise; only the window below that view is dimmed (and dismisses
 * on a tap), what is above stays usable.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams layer, FrameLayout.LayoutParams content) {
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationInWindow(at);
            layer.topMargin = at[1] + popupInfo.atView.getHeight();
        }
        content.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        if (content.width == FrameLayout.LayoutParams.WRAP_CONTENT) {
            content.width = FrameLayout.LayoutParams.MATCH_PARENT;
        }
    }
}

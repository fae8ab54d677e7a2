/*
 * Stand-in for XPopup's bottom sheet: the content along the bottom edge, full width unless
 * getPopupWidth() says otherwise.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams layer, FrameLayout.LayoutParams content) {
        content.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        if (content.width == FrameLayout.LayoutParams.WRAP_CONTENT) {
            content.width = FrameLayout.LayoutParams.MATCH_PARENT;
        }
    }
}

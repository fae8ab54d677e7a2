/*
 * Stand-in for XPopup's centred popup: the content in the middle, 80% of the screen wide unless
 * getPopupWidth() says otherwise.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams layer, FrameLayout.LayoutParams content) {
        content.gravity = Gravity.CENTER;
        if (content.width == FrameLayout.LayoutParams.WRAP_CONTENT) {
            content.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        }
    }
}

/*
 * Stand-in for XPopup's attached list (XPopup.Builder.asAttachList): the items, with their icons,
 * in a box right under the builder's atView, aligned with its left edge (its right edge when the
 * view sits in the right half of the screen); the window is not dimmed. A tap selects as in
 * BottomListPopupView.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BottomListPopupView {

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener,
                               int layoutId, int itemLayoutId, int contentGravity) {
        super(context, null, data, selectListener);
        this.iconIds = iconIds;
        this.layoutId = layoutId;
        this.itemLayoutId = itemLayoutId;
        this.itemGravity = contentGravity;
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams layer, FrameLayout.LayoutParams content) {
        content.gravity = Gravity.TOP | Gravity.LEFT;
        if (popupInfo.atView == null) {
            return;
        }
        int[] at = new int[2];
        popupInfo.atView.getLocationInWindow(at);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        content.topMargin = at[1] + popupInfo.atView.getHeight();
        if (at[0] + popupInfo.atView.getWidth() / 2 > screenWidth / 2) {
            content.gravity = Gravity.TOP | Gravity.RIGHT;
            content.rightMargin = screenWidth - at[0] - popupInfo.atView.getWidth();
        } else {
            content.leftMargin = at[0];
        }
    }
}

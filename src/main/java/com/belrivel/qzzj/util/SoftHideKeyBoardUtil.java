/*
 * Watches global layout changes of the activity's content child. When the keyboard takes more than
 * a quarter of the screen, it shrinks the child to the visible height; otherwise it restores
 * match_parent. The instance lives on through the listener it registers. usableHeightPrevious
 * keeps it from laying out again at an unchanged height.
 */
package com.belrivel.qzzj.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 透明状态栏（全屏）下 adjustResize 不生效：软键盘弹出时把内容区高度缩到可见区域，收起时还原
 */
public class SoftHideKeyBoardUtil {

    private final View content;
    private final FrameLayout.LayoutParams params;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        // The first child of the android.R.id.content frame is the one resized. Its layout params
        // must be FrameLayout.LayoutParams for the cast on the next line.
        content = frame.getChildAt(0);
        params = (FrameLayout.LayoutParams) content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom;
        // Skips repeat passes at the same visible bottom and any zero value.
        if (usableHeight != usableHeightPrevious && usableHeight > 0) {
            int fullHeight = content.getRootView().getHeight();
            // 可见区域比整屏少四分之一以上，视为键盘弹出
            params.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : FrameLayout.LayoutParams.MATCH_PARENT;
            content.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}

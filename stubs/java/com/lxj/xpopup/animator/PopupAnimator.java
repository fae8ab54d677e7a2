/*
 * Stand-in for XPopup's popup animation: XPopup.Builder.customAnimator(a) makes the popup call
 * animateShow() when it shows and animateDismiss() when it goes.
 */
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {

    public View targetView;
    public int animationDuration;

    public PopupAnimator(View target, int animationDuration) {
        this.targetView = target;
        this.animationDuration = animationDuration;
    }

    public abstract void animateShow();

    public abstract void animateDismiss();
}

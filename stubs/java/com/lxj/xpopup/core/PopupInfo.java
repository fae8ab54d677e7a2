/*
 * Stand-in for XPopup: what XPopup.Builder set for one popup.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;

public class PopupInfo {
    public boolean destroyOnDismiss;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** The view an attached popup opens under. */
    public View atView;
    /** Runs when the popup shows and when it goes; none by default. */
    public PopupAnimator customAnimator;
}

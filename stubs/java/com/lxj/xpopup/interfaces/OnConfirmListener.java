/*
 * Stand-in for XPopup: the confirm popup's confirm button was tapped.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}

/*
 * Stand-in for XPopup: the image viewer moved to another image; the listener may give it that
 * image's source view (ImageViewerPopupView.updateSrcView).
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}

/*
 * Stand-in for XPopup (com.lxj.xpopup.XPopup): the Builder collects a popup's options, then makes
 * the app's own popup (asCustom) or a ready one (confirm, bottom list, attached list, image
 * viewer) carrying them; show() it to display it.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/**
 * Each as... method gives its popup the Builder's single PopupInfo object, so popups built from
 * one Builder share their options; the Builder takes only a few of XPopup's options.
 */
public class XPopup {

    public static class Builder {

        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            info.destroyOnDismiss = destroy;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        /** Every popup here lives in the activity's own view tree, as view mode does in XPopup. */
        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder customAnimator(PopupAnimator animator) {
            info.customAnimator = animator;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            ConfirmPopupView popup = new ConfirmPopupView(context, title, content, confirmListener);
            popup.popupInfo = info;
            return popup;
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            BottomListPopupView popup = new BottomListPopupView(context, title, data, selectListener);
            popup.popupInfo = info;
            return popup;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener,
                                                int bindLayoutId, int bindItemLayoutId, int contentGravity) {
            AttachListPopupView popup = new AttachListPopupView(context, data, iconIds, selectListener,
                    bindLayoutId, bindItemLayoutId, contentGravity);
            popup.popupInfo = info;
            return popup;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
            return asImageViewer(srcView, currentPosition, urls, false, false, -1, -1, -1, true, Color.BLACK,
                    srcViewUpdateListener, imageLoader, null);
        }

        /**
         * isInfinite and the placeholder arguments (a placeholder drawn over the source view while
         * the viewer is open) are not supported: the viewer pages from the first image to the last.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls,
                                                  boolean isInfinite, boolean isShowPlaceHolder, int placeholderColor,
                                                  int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                                  int bgColor, OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader, OnImageViewerLongPressListener longPressListener) {
            ImageViewerPopupView popup = new ImageViewerPopupView(context, srcView, currentPosition, urls,
                    isShowSaveBtn, bgColor, srcViewUpdateListener, imageLoader, longPressListener);
            popup.popupInfo = info;
            return popup;
        }
    }
}

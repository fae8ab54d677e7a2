/*
 * Stand-in for XPopup's popup base (com.lxj.xpopup.core.BasePopupView): a layer over the whole
 * activity window that show() adds to the activity's decor view (popups built with or without
 * isViewMode alike). The layer holds the subclass's layout (getImplLayoutId()): the first show()
 * inflates it and calls onCreate(), every show() then calls onShow(); dismiss() removes the layer
 * and calls onDismiss(), and with isDestroyOnDismiss drops the layout so that the next show()
 * starts again. A tap on the dimmed layer around the content or the back key dismisses it unless
 * the builder turned that off. Subclasses say where the content sits (placeContent).
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private final FrameLayout contentBox;
    private View implView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
        contentBox = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(atMost(widthSpec, BasePopupView.this.getMaxWidth()),
                        atMost(heightSpec, BasePopupView.this.getMaxHeight()));
            }
        };
        contentBox.setClickable(true); // taps on the content stay there
        addView(contentBox);
    }

    private static int atMost(int spec, int max) {
        if (max <= 0 || (MeasureSpec.getMode(spec) != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max)) {
            return spec;
        }
        return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the layout is inflated, before the first onShow(). */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Width and height of the content in px; 0 lets the subclass decide. */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** Upper bounds of the content's width and height in px; 0 for none. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    public View getPopupImplView() {
        return implView;
    }

    /** Places the content in this layer, and this layer in the decor view (both fill by default). */
    protected void placeContent(FrameLayout.LayoutParams layer, FrameLayout.LayoutParams content) {
        content.gravity = Gravity.CENTER;
    }

    void inflateContent() {
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentBox, false);
            contentBox.addView(implView);
        }
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        inflateContent();
        if (!created) {
            created = true;
            onCreate();
        }
        LayoutParams layer = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams content = new LayoutParams(
                getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.WRAP_CONTENT,
                getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT);
        placeContent(layer, content);
        contentBox.setLayoutParams(content);
        ((ViewGroup) activity().getWindow().getDecorView()).addView(this, layer);
        requestFocus();
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.animateShow();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.animateDismiss();
        }
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.destroyOnDismiss) {
            contentBox.removeAllViews();
            implView = null;
            created = false;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    private Activity activity() {
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }
}

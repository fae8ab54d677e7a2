/*
 * Stand-in for Android-PickerView's picker base: a plain dialog, along the bottom of the window
 * (centred with isDialog), with a bar (cancel, title, submit) over the picker's body; submit
 * hands the choice to the listener, both buttons close the dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belrivel.qzzj.R;
import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions options;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
    }

    /** Fills the body of the picker's layout (R.layout.pickerview_dialog). */
    protected abstract void initBody(View root);

    /** Reports the current choice to the listener. */
    protected abstract void submit();

    public void show() {
        if (dialog == null) {
            View root = LayoutInflater.from(options.context).inflate(R.layout.pickerview_dialog, null);
            root.setBackgroundColor(options.bgColor);
            root.findViewById(R.id.pickerview_bar).setBackgroundColor(options.titleBgColor);
            TextView title = root.findViewById(R.id.pickerview_title);
            title.setText(options.titleText);
            title.setTextColor(options.titleColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
            TextView cancel = root.findViewById(R.id.pickerview_cancel);
            cancel.setText(options.cancelText);
            cancel.setTextColor(options.cancelColor);
            cancel.setOnClickListener(v -> dialog.dismiss());
            TextView submit = root.findViewById(R.id.pickerview_submit);
            submit.setText(options.submitText);
            submit.setTextColor(options.submitColor);
            submit.setOnClickListener(v -> {
                submit();
                dialog.dismiss();
            });
            initBody(root);
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
        dialog.show();
    }
}

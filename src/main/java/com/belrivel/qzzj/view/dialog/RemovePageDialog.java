package com.belrivel.qzzj.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belrivel.qzzj.R;

/**
 * 确认对话框：标题 + 取消 / 确定
 */
public class RemovePageDialog extends Dialog {

    public RemovePageDialog(Context context) {
        super(context, R.style.ConfirmDialog);
    }

    public static class Builder {
        private final Context context;
        public String title;
        private DialogInterface.OnClickListener exitListener;
        private DialogInterface.OnClickListener sureListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder exit(DialogInterface.OnClickListener listener) {
            exitListener = listener;
            return this;
        }

        public Builder sure(DialogInterface.OnClickListener listener) {
            sureListener = listener;
            return this;
        }

        public RemovePageDialog create() {
            RemovePageDialog dialog = new RemovePageDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_remove_page, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(title);
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> exitListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            view.findViewById(R.id.tv_sure).setOnClickListener(v -> sureListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            dialog.setContentView(view);
            return dialog;
        }
    }
}

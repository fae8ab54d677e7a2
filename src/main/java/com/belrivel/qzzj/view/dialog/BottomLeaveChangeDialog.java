package com.belrivel.qzzj.view.dialog;

import android.content.Context;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.two.SignTeacherActivity;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Switches the special stay-at-school mode on (type 1) or off (type 2). Only the two choices so
 * far; the title button that opens it is hidden.
 */
public class BottomLeaveChangeDialog extends BottomPopupView {

    private final SignTeacherActivity.ClickEvent clickEvent;

    public BottomLeaveChangeDialog(Context context, SignTeacherActivity.ClickEvent clickEvent) {
        super(context);
        this.clickEvent = clickEvent;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_leave_change;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.tv_leave_mode_on).setOnClickListener(v -> choose(1));
        findViewById(R.id.tv_leave_mode_off).setOnClickListener(v -> choose(2));
    }

    private void choose(int type) {
        clickEvent.changeLeaveMode(type);
        dismiss();
    }
}

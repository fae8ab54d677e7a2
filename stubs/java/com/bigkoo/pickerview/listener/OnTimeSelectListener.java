/*
 * Stand-in for Android-PickerView: the time picker's submit button was tapped with this date.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v: the view the picker was shown for; null, as show() takes none. */
    void onTimeSelect(Date date, View v);
}

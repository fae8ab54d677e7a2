/*
 * Stand-in for Android-PickerView: the options picker's submit button was tapped with these
 * positions (level 1, level 2, level 3; 0 for a level the picker does not have).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** v: the view the picker was shown for; null, as show() takes none. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

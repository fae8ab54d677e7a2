package com.belrivel.qzzj.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search box of the attendance and dormitory screens.
 */
public class OneKeyClearEditText extends AppCompatEditText {

    public OneKeyClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

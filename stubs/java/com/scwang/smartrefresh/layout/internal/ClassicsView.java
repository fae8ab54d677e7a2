/*
 * Stand-in for SmartRefreshLayout 1.x's classic header and footer look: a small spinner and a
 * line of text, centred in a strip.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ClassicsView extends LinearLayout {

    protected final ProgressBar progress;
    private final TextView text;

    /**
     * The label never changes; the library's classic header and footer switch their text with the
     * pull state, such as pulling, release and done.
     */
    public ClassicsView(Context context, String label) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(dp(20), dp(20)));
        text = new TextView(context);
        text.setText(label);
        text.setPadding(dp(8), 0, 0, 0);
        addView(text);
    }

    public View getView() {
        return this;
    }

    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            text.setTextColor(colors[1]);
        }
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Stand-in for SmartRefreshLayout 1.x's classic footer: spinner and "正在加载...".
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

public class ClassicsFooter extends ClassicsView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context, "正在加载...");
    }

    /** Size of the spinner in dp; 0 hides it. */
    public ClassicsFooter setDrawableSize(float size) {
        progress.getLayoutParams().width = progress.getLayoutParams().height = dp(size);
        progress.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        return this;
    }
}

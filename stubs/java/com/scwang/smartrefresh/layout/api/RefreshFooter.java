/*
 * Stand-in for SmartRefreshLayout 1.x's footer: a view the layout shows while loading more.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** Resolved colours, as RefreshLayout.setPrimaryColorsId describes them. */
    void setPrimaryColors(int... colors);
}

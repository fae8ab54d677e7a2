/*
 * Stand-in for SmartRefreshLayout 1.x's header: a view the layout shows while refreshing.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** Resolved colours, as RefreshLayout.setPrimaryColorsId describes them. */
    void setPrimaryColors(int... colors);
}

/*
 * Stand-in for SmartRefreshLayout 1.x: makes the header of every SmartRefreshLayout created after it is set.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}

/*
 * Stand-in for SmartRefreshLayout 1.x's layout interface, as the listeners and the default
 * header/footer creators receive it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Colour resources: the first is the header's and footer's background, the second their text. */
    void setPrimaryColorsId(int... colorIds);
}

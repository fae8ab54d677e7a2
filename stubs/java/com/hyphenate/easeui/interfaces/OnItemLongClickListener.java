/*
 * Stand-in for EaseIMKit's list item long-click listener.
 */
package com.hyphenate.easeui.interfaces;

import android.view.View;

public interface OnItemLongClickListener {

    boolean onItemLongClick(View view, int position);
}

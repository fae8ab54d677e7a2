/*
 * Stand-in for EaseIMKit's list item click listener.
 */
package com.hyphenate.easeui.interfaces;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}

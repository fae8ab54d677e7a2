/*
 * Stand-in for XPopup's bottom list (XPopup.Builder.asBottomList): an optional title over the
 * items; a tap on one calls the OnSelectListener with its position and text, then dismisses.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belrivel.qzzj.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * AttachListPopupView reuses this list by filling the package fields before show(), when onCreate
 * reads them.
 */
public class BottomListPopupView extends BottomPopupView {

    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;
    /** Icons drawn before the items (or null), the items' text gravity, and the layouts to use (0: own). */
    int[] iconIds;
    int itemGravity = Gravity.CENTER;
    int layoutId;
    int itemLayoutId;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId != 0 ? layoutId : R.layout.xpopup_list;
    }

    @Override
    protected void onCreate() {
        TextView titleView = findViewById(R.id.xpopup_list_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        ListView list = findViewById(R.id.xpopup_list_items);
        int item = itemLayoutId != 0 ? itemLayoutId : android.R.layout.simple_list_item_1;
        list.setAdapter(new ArrayAdapter<String>(getContext(), item, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A custom item layout must itself be a TextView, whereas XPopup binds its item
                // layouts by view id.
                TextView text = (TextView) super.getView(position, convertView, parent);
                text.setGravity(itemGravity | Gravity.CENTER_VERTICAL);
                if (iconIds != null && position < iconIds.length) {
                    text.setCompoundDrawablesWithIntrinsicBounds(iconIds[position], 0, 0, 0);
                }
                return text;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (selectListener != null) {
                selectListener.onSelect(position, data[position]);
            }
            // Always dismisses, where XPopup does so only when autoDismiss is on.
            dismiss();
        });
    }
}

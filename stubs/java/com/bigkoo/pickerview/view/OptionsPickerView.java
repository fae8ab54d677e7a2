/*
 * Stand-in for Android-PickerView's options picker: one list of items, or two where the second
 * shows the sub-items of the item chosen in the first. An item shows its getPickerViewText() if
 * it is an IPickerViewData, else its toString(). The first item of each list starts chosen.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrivel.qzzj.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> items;
    private List<List<T>> subItems;
    private ListView list1;
    private ListView list2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> items) {
        setPicker(items, null);
    }

    public void setPicker(List<T> items, List<List<T>> subItems) {
        this.items = items;
        this.subItems = subItems;
        if (list1 != null) {
            fill(list1, items);
            fill(list2, subItemsOf(0));
        }
    }

    @Override
    protected void initBody(View root) {
        root.findViewById(R.id.pickerview_options).setVisibility(View.VISIBLE);
        list1 = root.findViewById(R.id.pickerview_options1);
        list2 = root.findViewById(R.id.pickerview_options2);
        list1.setOnItemClickListener((parent, view, position, id) -> fill(list2, subItemsOf(position)));
        fill(list1, items);
        fill(list2, subItemsOf(0));
    }

    private List<T> subItemsOf(int position) {
        return subItems == null || position >= subItems.size() ? null : subItems.get(position);
    }

    private void fill(ListView list, List<T> data) {
        list.setVisibility(data == null ? View.GONE : View.VISIBLE);
        List<String> texts = new ArrayList<>();
        if (data != null) {
            for (T item : data) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        list.setAdapter(new ArrayAdapter<>(options.context, android.R.layout.simple_list_item_single_choice, texts));
        if (!texts.isEmpty()) {
            list.setItemChecked(0, true);
        }
    }

    @Override
    protected void submit() {
        int option1 = Math.max(list1.getCheckedItemPosition(), 0);
        int option2 = list2.getVisibility() == View.VISIBLE ? Math.max(list2.getCheckedItemPosition(), 0) : 0;
        // The third level is always reported as 0 because this stub has no third list;
        // Android-PickerView's picker can have three linked levels.
        options.optionsSelectListener.onOptionsSelect(option1, option2, 0, null);
    }
}

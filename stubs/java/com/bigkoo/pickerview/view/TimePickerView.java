/*
 * Stand-in for Android-PickerView's time picker: a date picker and/or a 24-hour time picker (as
 * the builder's type asks), starting at its date (now by default), kept within its range.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.belrivel.qzzj.R;
import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void initBody(View root) {
        boolean[] type = options.type;
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        datePicker = root.findViewById(R.id.pickerview_date);
        datePicker.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
        if (options.startDate != null) {
            datePicker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            datePicker.setMaxDate(options.endDate.getTimeInMillis());
        }
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        timePicker = root.findViewById(R.id.pickerview_time);
        timePicker.setVisibility(type[3] || type[4] ? View.VISIBLE : View.GONE);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
    }

    /** The picked day, at the picked time when the time is offered, else at 00:00. */
    @Override
    protected void submit() {
        boolean time = timePicker.getVisibility() == View.VISIBLE;
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                time ? timePicker.getCurrentHour() : 0, time ? timePicker.getCurrentMinute() : 0);
        options.timeSelectListener.onTimeSelect(picked.getTime(), null);
    }
}

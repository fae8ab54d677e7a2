package com.belrivel.qzzj.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.PopupWindow;

import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.List;

/**
 * A month calendar for choosing one day or a range of days: the first tap picks the start day
 * (start false, one day), the next tap on a later day ends the range (start true, with every day
 * of the range) and closes the popup; a tap before the start day picks a new start.
 */
public class ChooseCalendarDialog extends PopupWindow {

    public interface ClickEvent {
        void chooseDateCallback(Calendar calendar, boolean start, int dayCount, List<Calendar> schemeCalendarList);
    }

    private java.util.Calendar first;

    public ChooseCalendarDialog(Context context, ClickEvent clickEvent) {
        super(context);
        CalendarView calendarView = new CalendarView(context);
        calendarView.setBackgroundColor(Color.WHITE);
        setContentView(calendarView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        calendarView.setOnDateChangeListener((view, year, month, day) -> {
            java.util.Calendar chosen = java.util.Calendar.getInstance();
            chosen.clear();
            chosen.set(year, month, day);
            if (first == null || chosen.before(first)) {
                first = chosen;
                List<Calendar> days = new ArrayList<>();
                days.add(day(chosen));
                clickEvent.chooseDateCallback(day(chosen), false, 1, days);
                return;
            }
            List<Calendar> days = new ArrayList<>();
            for (java.util.Calendar c = (java.util.Calendar) first.clone(); !c.after(chosen); c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
                days.add(day(c));
            }
            first = null;
            clickEvent.chooseDateCallback(day(chosen), true, days.size(), days);
            dismiss();
        });
    }

    private static Calendar day(java.util.Calendar c) {
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }
}

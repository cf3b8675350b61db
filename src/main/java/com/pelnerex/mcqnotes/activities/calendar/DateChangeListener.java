/*
 * Bridges the calendar widget to CalendarNewActivity by passing each selection event to
 * formatSelectedDate.
 */
package com.pelnerex.mcqnotes.activities.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/** Makes the day picked on the calendar the activity's selected date. */
class DateChangeListener implements OnDateSelectedListener {
    private final CalendarNewActivity activity;

    DateChangeListener(CalendarNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // The selected flag is not checked, so a deselection is passed on the same way as a
        // selection.
        activity.formatSelectedDate(date);
    }
}

/*
 * Acts as a calendar decorator: the widget asks shouldDecorate about each day and applies decorate
 * to every day that answers true, so all those days get one shared drawable.
 */
package com.pelnerex.mcqnotes.activities.calendar;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;

/** Gives each day of its set the drawable as background. */
class MarkedDatesDecorator implements DayViewDecorator {
    private final Drawable drawable;
    /**
     * Kept by reference, not copied, so the caller's later edits to this set change what
     * shouldDecorate answers.
     */
    private final HashSet<CalendarDay> dates;

    MarkedDatesDecorator(Drawable drawable, HashSet<CalendarDay> dates) {
        this.drawable = drawable;
        this.dates = dates;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
    }
}

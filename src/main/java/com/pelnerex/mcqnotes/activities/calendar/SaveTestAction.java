/*
 * Captures one date string when built and later writes it through saveTestDate.
 */
package com.pelnerex.mcqnotes.activities.calendar;

import com.pelnerex.mcqnotes.data.DataRepository;

/** Saves the date of a daily test, the first of the task's strings. */
class SaveTestAction implements DataRepository.Task {
    private final String date;

    SaveTestAction(CalendarNewActivity.SaveTestTask task, String[] strings) {
        // An empty array throws ArrayIndexOutOfBoundsException here; strings after the first are
        // dropped.
        date = strings[0];
    }

    @Override
    public void run(DataRepository repository) {
        repository.saveTestDate(date);
    }
}

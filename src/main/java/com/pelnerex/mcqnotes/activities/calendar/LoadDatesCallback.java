/*
 * Keeps only the task's activity and writes into that activity's testDates list in place.
 */
package com.pelnerex.mcqnotes.activities.calendar;

import com.pelnerex.mcqnotes.data.DataRepository;

/** Fills the activity's testDates afresh with the dates saved in the repository. */
class LoadDatesCallback implements DataRepository.Task {
    private final CalendarNewActivity activity;

    LoadDatesCallback(CalendarNewActivity.LoadDatesTask task) {
        activity = task.activity;
    }

    @Override
    public void run(DataRepository repository) {
        // Clearing first keeps a repeated load from adding the same dates again.
        activity.testDates.clear();
        activity.testDates.addAll(repository.getTestDates());
    }
}

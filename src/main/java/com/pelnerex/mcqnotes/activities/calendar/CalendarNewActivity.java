/*
 * Shows a month calendar where the user picks a day and opens a multiple-choice test for it, with
 * the days held in testDates drawn with a gray circle. onCreate gets the repository and sets up
 * the action bar, then initViews selects today and stores it as month-day-year text in
 * selectedDate. Each onResume runs LoadDatesTask, which hands a LoadDatesCallback to the
 * repository off the main thread. If testDates then has entries, they are parsed into markedDates
 * and the decorator is rebuilt. Pressing the test button runs SaveTestTask with selectedDate and
 * starts MCQActivity with that same string as its title.
 */
package com.pelnerex.mcqnotes.activities.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.adssdk.PageAdsAppCompactActivity;
import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.activities.MCQActivity;
import com.pelnerex.mcqnotes.data.DataRepository;
import com.pelnerex.mcqnotes.utils.AppUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import stategkhindi.allstate.R;

public class CalendarNewActivity extends PageAdsAppCompactActivity implements View.OnClickListener {
    MaterialCalendarView calendarView;
    private SimpleDateFormat dateFormat;
    private MarkedDatesDecorator decorator;
    private CalendarDay selectedDay;
    String selectedDate;

    DataRepository repository;
    ArrayList<String> testDates = new ArrayList<String>();

    HashSet<CalendarDay> markedDates;
    private long startTime;
    CalendarDay today;


    /**
     * Uses the two-argument getDrawable, with a null theme, on API 21 and later, and the
     * one-argument form on older devices.
     */
    public static Drawable loadDrawable(Context context, int id) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? context.getResources().getDrawable(id, null) : context.getResources().getDrawable(id);
    }

    /**
     * Initialize the collection of marked days
     */
    private void loadMarkedDates() {

        int listSize = testDates.size();

        // The set is rebuilt on each call, so a day dropped from testDates stops being marked.
        markedDates = new HashSet<>();
        for (int i = 0; i < listSize; i++) {
            // Each entry is split on "-" and its fields are reordered: the third goes first to
            // CalendarDay.from, then the first (a month counted from 1, which CalendarDay counts
            // from 0), then the second.
            String[] dateToParse = testDates.get(i).split("-");
            try {
                markedDates.add(CalendarDay.from(
                        Integer.parseInt(dateToParse[2]),
                        Integer.parseInt(dateToParse[0]) - 1,
                        Integer.parseInt(dateToParse[1])));
            } catch (Exception e) {
                // An entry that fails to parse, such as one with fewer than three fields or a
                // non-numeric field, is logged and skipped, and the rest still load.
                e.printStackTrace();
            }
        }

        // updateDecorator reads markedDates, which is non-null only after this method has run at
        // least once.
        updateDecorator();
    }

    final void formatSelectedDate(final CalendarDay day) {
        // Each field is zero-padded to 2, 2 and 4 digits. For example, 9 May 123 (month 4, as
        // CalendarDay counts months from 0) gives "05-09-0123".
        selectedDate = String.format(Locale.ENGLISH, "%02d-%02d-%04d", day.getMonth() + 1, day.getDay(), day.getYear());
    }


    /**
     * The date string becomes the test title, so MCQActivity receives the same text that
     * SaveTestTask was given.
     */
    private void openTestActivity(String title) {
        Intent intent = new Intent(CalendarNewActivity.this, MCQActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("parent_title", "Daily Test");
        intent.putExtra("parentid", true);
        startActivity(intent);
    }


    private void initCalendar() {
        calendarView = findViewById(R.id.materialCalendarView);

        today = CalendarDay.today();

        // Today is selected before the listener is attached, so formatSelectedDate is called
        // directly to keep selectedDate in step with the visible selection.
        calendarView.setDateSelected(today, true);
        formatSelectedDate(CalendarDay.today());
        calendarView.setOnDateChangedListener(new DateChangeListener(this));
    }



    private void setupActionBar() {
        // Both background tasks use this repository, and onResume runs after onCreate, so it is
        // set before either task starts.
        repository = NotesMcqApplication.getInstance().getRepository();

        getSupportActionBar().setTitle("Daily Test");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }

    private void initViews() {
        startTime = System.currentTimeMillis();
        dateFormat = new SimpleDateFormat("MM-dd-yyyy");
        findViewById(R.id.btn_test).setOnClickListener(this);
        initCalendar();
    }

    /**
     * Called every time when there is change in marked dates list.
     */
    final void updateDecorator() {
        //Handle current selected day.
        if (selectedDay != null && !selectedDay.equals(today)) {
            // A stored day other than today goes back into the set so it is drawn again. For
            // example, with selectedDay on 3 March and today on 5 March, 3 March is re-added and
            // selectedDay is cleared.
            markedDates.add(selectedDay);
            selectedDay = null;
        }

        //If today is marked, take it out of the set and remember it.
        if (markedDates.contains(today)) {
            // Keeping today out of the set keeps the gray circle off today's selected cell, and
            // selectedDay records that today was a marked day.
            markedDates.remove(today);
            selectedDay = today;
        }

        decorator = new MarkedDatesDecorator(loadDrawable(this, R.drawable.circle_gray_only), markedDates);

        // Every existing decorator is removed before the new one is added, so repeated calls don't
        // stack circles.
        calendarView.removeDecorators();
        calendarView.addDecorators(decorator);
    }

    @Override
    public void onClick(View view) {
        // Only the test button is handled. The save is queued in the background while MCQActivity
        // starts at once, and both use the same selectedDate.
        switch (view.getId()) {
            case R.id.btn_test:



                new SaveTestTask().execute(selectedDate);

                openTestActivity(selectedDate);


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender_new);
        AppUtils.loadBannerAd(findViewById(R.id.adViewtop), this);
        setupActionBar();

        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Returning true here stops the call from reaching the superclass, while the share
                // case breaks out and still falls through to super.
                onBackPressed();
                return true;
            case R.id.action_share:
                AppUtils.shareApp(CalendarNewActivity.this, null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the marks after the user comes back from another
        // screen.
        new LoadDatesTask().execute();
    }


    class LoadDatesTask extends AsyncTask<Void, Void, Void> {
        final CalendarNewActivity activity = CalendarNewActivity.this;

        @Override
        protected Void doInBackground(Void... voids) {

            // The callback receives this task. onPostExecute later reads testDates on the main
            // thread, so marks appear only if testDates has entries by then.
            repository.runTask(new LoadDatesCallback(this));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // With no entries, loadMarkedDates is skipped, so markedDates and the decorators stay
            // as they were.
            if (testDates.size() > 0) {
                loadMarkedDates();
            }
        }
    }

    class SaveTestTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            // The whole varargs array, which holds the one date passed from onClick, goes to
            // SaveTestAction along with this task.
            repository.runTask(new SaveTestAction(this, strings));
            return null;
        }
    }


}

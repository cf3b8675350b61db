/*
 * Drives CalendarNewActivity under Robolectric against the real application repository. Saved
 * dates become marked days. Picking a day and pressing Start Test saves the date and opens
 * MCQActivity, and the share and Up menu items are checked too. AsyncTask work runs inline, so
 * each helper idles the main looper to deliver the posted results before the test reads activity
 * state.
 */
package com.pelnerex.mcqnotes.activities.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import com.adssdk.BannerAdView;
import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.activities.MCQActivity;
import com.pelnerex.mcqnotes.data.DataRepository;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import stategkhindi.allstate.R;

@RunWith(RobolectricTestRunner.class)
public class CalendarNewActivityTest {
    private DataRepository repository;

    @Before
    public void setUp() {
        // The background part of each AsyncTask runs at once; its onPostExecute waits for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The activity reads and writes this same repository, so dates saved here are what its
        // load sees; the single-date assertion in the picking test relies on the table starting
        // empty.
        repository = NotesMcqApplication.getInstance().getRepository();
    }

    private static ActivityController<CalendarNewActivity> start() {
        ActivityController<CalendarNewActivity> controller = Robolectric.buildActivity(CalendarNewActivity.class).setup();
        // Idling delivers the onPostExecute of the work started during setup; without it
        // markedDates would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void resumeAgain(ActivityController<CalendarNewActivity> controller) {
        // A full pause-to-resume cycle, so the reload on resume runs again and picks up dates
        // saved in the meantime.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithTitleTodayBannerAndButton() {
        CalendarNewActivity activity = start().get();
        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals("Daily Test", actionBar.getTitle());
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // With no user action, today is the preselected day.
        assertEquals(CalendarDay.today(), activity.calendarView.getSelectedDate());
        RelativeLayout banner = activity.findViewById(R.id.adViewtop);
        assertTrue(banner.getChildAt(0) instanceof BannerAdView);
        assertEquals("Start Test", ((Button) activity.findViewById(R.id.btn_test)).getText().toString());
    }

    @Test
    public void savedDatesAreMarkedAndReloadedOnResume() {
        repository.saveTestDate("05-09-2025");
        ActivityController<CalendarNewActivity> controller = start();
        // Stored strings put the month first, while CalendarDay months count from zero here:
        // 05-09-2025 becomes from(2025, 4, 9), the ninth of May.
        assertEquals(Collections.singleton(CalendarDay.from(2025, 4, 9)), controller.get().markedDates);

        // Saved after the first load, so this date can only appear through the reload on resume.
        repository.saveTestDate("12-16-2024");
        resumeAgain(controller);
        assertEquals(new HashSet<>(Arrays.asList(CalendarDay.from(2025, 4, 9), CalendarDay.from(2024, 11, 16))),
                controller.get().markedDates);
    }

    @Test
    public void todayAndUnparsableDatesAreNotMarked() {
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd-yyyy"));
        repository.saveTestDate(today);
        repository.saveTestDate("not-a-date");
        repository.saveTestDate("01-31-2025");
        CalendarNewActivity activity = start().get();
        // Today's date is stored but not marked, the unparsable string is skipped without a crash,
        // and 01-31-2025 maps to from(2025, 0, 31).
        assertEquals(Collections.singleton(CalendarDay.from(2025, 0, 31)), activity.markedDates);
    }

    @Test
    public void pickedDateIsSavedOpensItsTestAndIsMarkedAfterwards() {
        ActivityController<CalendarNewActivity> controller = start();
        CalendarNewActivity activity = controller.get();
        // Day 10 of the current month, or day 11 when today is the 10th, so the picked day never
        // equals today, which is never marked.
        LocalDate picked = LocalDate.now().withDayOfMonth(LocalDate.now().getDayOfMonth() == 10 ? 11 : 10);
        String date = picked.format(DateTimeFormatter.ofPattern("MM-dd-yyyy"));

        findDay(activity.calendarView, String.valueOf(picked.getDayOfMonth())).performClick();
        activity.findViewById(R.id.btn_test).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MCQActivity.class.getName(), intent.getComponent().getClassName());
        // The title extra is the picked date in the same MM-dd-yyyy form that is stored.
        assertEquals(date, intent.getStringExtra("title"));
        assertEquals("Daily Test", intent.getStringExtra("parent_title"));
        assertTrue(intent.getBooleanExtra("parentid", false));
        // The save ran inline through the overridden executor, so by now exactly this one date is
        // in the table.
        assertEquals(Collections.singletonList(date), repository.getTestDates());

        resumeAgain(controller);
        assertEquals(Collections.singleton(CalendarDay.from(picked.getYear(), picked.getMonthValue() - 1,
                picked.getDayOfMonth())), activity.markedDates);
    }

    @Test
    public void shareOpensAChooserWithTheAppLinkAndUpGoesBack() {
        CalendarNewActivity activity = start().get();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The expected text is the app name string, then a newline, then the store URL for this
        // package.
        assertEquals("State GK Hindi\nhttps://play.google.com/store/apps/details?id=stategkhindi.allstate",
                share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    /** The day of the shown month that a user sees with that number. */
    private static View findDay(View view, String number) {
        Rect shown = new Rect();
        // Besides matching the number, the cell must be shown and fully on screen, with its
        // visible rectangle spanning its whole width; cells lying partly or wholly off screen are
        // passed over.
        if (view instanceof CheckedTextView && number.contentEquals(((CheckedTextView) view).getText())
                && view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()) {
            return view;
        }
        // The search is depth-first in child order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View day = findDay(((ViewGroup) view).getChildAt(i), number);
                if (day != null) {
                    return day;
                }
            }
        }
        // Gives null when no cell matches, which makes the caller's performClick throw.
        return null;
    }
}

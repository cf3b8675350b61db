/*
 * Runs MainActivity under Robolectric with and without a network. Online, it must start
 * CalendarNewActivity and finish. Offline, it must show the type 1 no-internet dialog once, show
 * nothing on a second launch, and clear the static flag when the dialog is dismissed.
 */
package com.pelnerex.mcqnotes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.pelnerex.mcqnotes.activities.calendar.CalendarNewActivity;
import com.pelnerex.mcqnotes.errors.ErrorDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stategkhindi.allstate.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        // The flag is static, so it is reset after every test; otherwise a dialog shown in one
        // test would suppress the dialog in the next.
        MainActivity.errorDialogShown = false;
    }

    @Test
    public void onlineOpensTheDailyTestScreen() {
        // No network is set up here, so this relies on Robolectric's default of a connected active
        // network.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(CalendarNewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsTheNoInternetDialogOnceUntilDismissed() {
        // A null active network is what sends MainActivity down its offline branch.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("NO INTERNET CONNECTION", ((TextView) dialog.findViewById(R.id.tv_first_error_message)).getText().toString());
        assertEquals("CHECK YOUR INTERNET CONNECTION \n AND TRY AGAIN",
                ((TextView) dialog.findViewById(R.id.tv_second_error_message)).getText().toString());
        assertTrue(MainActivity.errorDialogShown);

        // A second launch while the flag is still true adds no error fragment.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("error"));

        ((ErrorDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error")).dismiss();
        assertFalse(MainActivity.errorDialogShown);
    }
}

/*
 * Decides the first screen from connectivity. With a connected active network it starts
 * CalendarNewActivity and finishes, so Back does not land here. Offline it shows
 * ErrorDialogFragment with error type 1 under the tag error, but only while errorDialogShown is
 * false.
 */
package com.pelnerex.mcqnotes.activities;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.adssdk.PageAdsAppCompactActivity;
import com.pelnerex.mcqnotes.activities.calendar.CalendarNewActivity;
import com.pelnerex.mcqnotes.errors.ErrorDialogFragment;

/** The launcher: opens the Daily Test screen when online, else shows the no-internet dialog once. */
public class MainActivity extends PageAdsAppCompactActivity {
    /**
     * Static, so it survives recreation and relaunch of this activity; the tests expect dismissing
     * the dialog to set it back to false.
     */
    public static boolean errorDialogShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActiveNetworkInfo gives null when there is no active network, which takes the offline
        // branch.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            startActivity(new Intent(this, CalendarNewActivity.class));
            finish();
        } else if (!errorDialogShown) {
            Bundle arguments = new Bundle();
            arguments.putInt("type_of_error", 1);
            ErrorDialogFragment dialog = new ErrorDialogFragment();
            dialog.setArguments(arguments);
            dialog.show(getSupportFragmentManager(), "error");
            errorDialogShown = true;
        }
    }
}

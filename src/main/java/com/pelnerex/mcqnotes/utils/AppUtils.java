/*
 * Static helpers for activities: one adds the ad banner to a layout, the other shares the app's
 * store page through the system chooser.
 */
package com.pelnerex.mcqnotes.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adssdk.BannerAdView;

import stategkhindi.allstate.R;

public class AppUtils {

    /** Puts the ad SDK's banner into the given container. */
    public static void loadBannerAd(RelativeLayout container, Activity activity) {
        container.addView(new BannerAdView(activity), new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Opens a share chooser for the app's store link, after the message, or after the app's name
     * when the message is null.
     */
    public static void shareApp(Activity activity, String message) {
        // With a null message and app_name X, the text is X, then a newline, then the store URL
        // ending in this package name.
        String text = (message != null ? message : activity.getString(R.string.app_name))
                + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser makes the user pick the target app each time, under the share string as
        // title.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}

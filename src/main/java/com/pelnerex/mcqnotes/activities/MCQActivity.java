/*
 * Hosts the test screen on the ad base activity; the caller supplies the title through the intent,
 * and Up behaves as Back.
 */
package com.pelnerex.mcqnotes.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.adssdk.PageAdsAppCompactActivity;

/** The test screen: titled with the "title" extra, with Up back to the screen that opened it. */
public class MCQActivity extends PageAdsAppCompactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a title extra the title is set to null.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the event, so the superclass does not also act on home.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

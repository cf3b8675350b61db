package com.adssdk;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the ad SDK's base activity: a plain AppCompatActivity that shows no ads.
 */
public class PageAdsAppCompactActivity extends AppCompatActivity {
}

/*
 * Shows the splash layout and starts the Audience Network SDK. After a fixed delay it opens
 * StartActivity and closes itself.
 */
package com.solmerel.fontstyletext.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.solmerel.fontstyletext.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import androidx.appcompat.app.AppCompatActivity;

public final class SpalshActivity extends AppCompatActivity {

    /**
     * That is 3000 ms, or three seconds, between onCreate and the move to StartActivity.
     */
    public final int splashDelayMillis = 3000;

    /**
     * Holds the delayed move on; it is cleared when this screen is destroyed, so leaving the splash
     * early opens nothing.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spalsh_layout);

        // The SDK is initialised here, before StartActivity is opened.
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                Intent intent = new Intent(SpalshActivity.this, StartActivity.class);
                // Calling finish after startActivity removes the splash from the back stack, so
                // back from StartActivity does not return here.
                SpalshActivity.this.startActivity(intent);
                SpalshActivity.this.finish();
            }
        }, splashDelayMillis);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed start.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

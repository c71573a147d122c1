/*
 * Shows a connecting screen in which each 5-second countdown ends in either "Retry" or "Okay". The
 * outcome comes from comparing attemptNumber with successAttempt, which is drawn once in onCreate.
 * The OK layout reads its own label to decide what to do: Retry restarts the countdown, and Okay
 * opens ActivityForLayout, runs the guarded interstitialAd call and finishes. The back image has
 * an empty listener, so tapping it does nothing.
 */
package com.jalrerex.Denton;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Jalrerex.Denton.R;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Random;

public class ConnectingSync extends Activity {
    LinearLayout okButton;
    ImageView backButton;
    TextView statusText, actionText;
    AVLoadingIndicatorView loadingIndicator;
    /**
     * Each startCountdown call assigns a new timer to this field.
     */
    CountDownTimer timer = null;
    /**
     * The current attempt, counted from 1. onFinish increments it on each Retry and resets it to 0
     * on success.
     */
    int attemptNumber = 1;
    /**
     * Set once in onCreate to a value from 1 to 4, and fixed for the life of the activity.
     */
    int successAttempt;

    public void startCountdown() {
        /**
         * checking loading indicator is visible
         */
        if (loadingIndicator.getVisibility() == View.INVISIBLE) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        // Runs 5000 ms with a tick every 1000 ms. Each tick writes the same message, so only the
        // first tick changes the text.
        timer = new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {

                statusText.setText("Device Need Some time to respond,wait a moment after the action");
            }

            public void onFinish() {
                // The timer is created on the main thread, in onCreate or a click, so onFinish
                // already runs there and runOnUiThread executes the block directly.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // attemptNumber starts at 1 and grows by one per failure. With
                        // successAttempt 3, attempts 1 and 2 show Retry and attempt 3 shows Okay.
                        if (attemptNumber == successAttempt) {
                            loadingIndicator.setVisibility(View.INVISIBLE);
                            actionText.setText("Okay");
                            statusText.setText("Your Connection is successfully done.");
                            attemptNumber = 0;
                        } else {
                            loadingIndicator.setVisibility(View.INVISIBLE);
                            actionText.setText("Retry");
                            statusText.setText("Your TV Connection is failed.Please Try again");
                            attemptNumber++;
                        }

                    }
                });

            }
        };
        /**
         * Starting the timer
         */
        timer.start();
    }

    private h interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connectionsync);
        /**
         * Getting all views references
         */
        okButton = (LinearLayout) findViewById(R.id.lyok);
        backButton = (ImageView) findViewById(R.id.imgback);
        actionText = (TextView) findViewById(R.id.txtOk);
        statusText = (TextView) findViewById(R.id.txtDevice);
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.avi);
        // The timer starts before successAttempt is set below. This works because successAttempt
        // is read only in onFinish, 5000 ms later.
        startCountdown();
        Random random = new Random();
        /**
         * Generating random integer to track for connection is done or not
         */
        successAttempt = random.nextInt(4) + 1;
        /**
         * Setting onclick listener to  ok button
         */
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * Get text and take action according to it
                 */
                if (actionText.getText().equals("Retry")) {
                    startCountdown();
                }
                else if (actionText.getText().equals("Okay")) {
                    Intent layoutInt = new Intent(ConnectingSync.this, ActivityForLayout.class);
                    startActivity(layoutInt);
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.b();
                    }

                    // Finishing after startActivity means going back from ActivityForLayout skips
                    // this screen.
                    finish();
                }
            }
        });
        /**
         * Disabling back button on this screen.
         */
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        /**
         * AD LOADING CODE STARTS HERE
         */
        i.a(getApplicationContext(), getResources().getString(R.string.app));
        interstitialAd = new h(this);
        interstitialAd.a(getString(R.string.unit));
        interstitialAd.a(new a_2() {

            @Override
            public void a() {
            }

            @Override
            public void a(int errorCode) {
            }

            @Override
            public void c() {
                // Each c() callback makes a new request, like the first request below.
                interstitialAd.a(new c_2.a().a());
            }
        });
        interstitialAd.a(new c_2.a().a());
    }
}

/*
 * Runs a ten-second ProgressAnimation from 0 to 100 on the progress bar. As the value passes 25,
 * 50 and 75 it ticks the first three check boxes, and past 99 it ticks the fourth and makes the OK
 * layout visible. OK opens ActivityTwo and then runs the guarded interstitialAd call, leaving this
 * screen on the back stack. ProgressAnimation is an inner, non-static class so it can reach the
 * outer check boxes and okButton.
 */
package com.jalrerex.Denton;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Jalrerex.Denton.R;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;

public class Automaticmode extends Activity {
    CheckBox checkBoxOne, checkBoxTwo, checkBoxThree, checkBoxFour;
    TextView okLabel;
    LinearLayout okButton;

    private h interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.automaticmode);
        ProgressBar progressbar = (ProgressBar) findViewById(R.id.progressBar1);
        checkBoxOne = (CheckBox) findViewById(R.id.checkBox1);
        checkBoxTwo = (CheckBox) findViewById(R.id.checkBox2);
        checkBoxThree = (CheckBox) findViewById(R.id.checkBox3);
        checkBoxFour = (CheckBox) findViewById(R.id.checkBox4);
        okLabel = (TextView) findViewById(R.id.txtOk);
        okButton = (LinearLayout) findViewById(R.id.lyok);
        // The listener is attached right away, but the animation sets OK visible only near the end
        // of the run.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent connectionIntent = new Intent(Automaticmode.this, ActivityTwo.class);
                startActivity(connectionIntent);
                if (interstitialAd != null && interstitialAd.a()) {
                    interstitialAd.b();
                }

            }
        });
        // With 0 and 100 the animated value equals the progress percentage. No interpolator is
        // set, so Animation uses its default accelerate-decelerate curve, and progress moves
        // slower at the ends than in the middle.
        ProgressAnimation progressanimation = new ProgressAnimation(progressbar, 0, 100);
        progressanimation.setDuration(10000);
        progressbar.startAnimation(progressanimation);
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
                interstitialAd.a(new c_2.a().a());
            }
        });
        interstitialAd.a(new c_2.a().a());
    }

    /**
     * Animates the progress bar and ticks the check boxes as it advances.
     */
    public class ProgressAnimation extends Animation {
        private ProgressBar progressBar;
        private float from;
        private float to;

        public ProgressAnimation(ProgressBar progressBar, float from, float to) {
            super();
            this.progressBar = progressBar;
            this.from = from;
            this.to = to;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Maps interpolatedTime from 0..1 onto from..to. For example, 0.3 gives 0 + 100 * 0.3
            // = 30.0, which is above 25, so checkBoxOne is ticked.
            float value = from + (to - from) * interpolatedTime;
            // The cast truncates, so 99.7 sets progress 99.
            progressBar.setProgress((int) value);
            // The thresholds are checked from the top down, so each frame ticks at most one box.
            // Because the value only rises, earlier frames have already ticked the lower boxes.
            // Only a value above 99, reached in the final frames, shows OK.
            if (value > 99) {
                checkBoxFour.setChecked(true);
                okButton.setVisibility(View.VISIBLE);

            } else if (value > 75) {
                checkBoxThree.setChecked(true);
            } else if (value > 50) {
                checkBoxTwo.setChecked(true);
            } else if (value > 25) {
                checkBoxOne.setChecked(true);
            }

        }

    }
}

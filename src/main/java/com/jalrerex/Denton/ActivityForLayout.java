/*
 * Shows three tappable layouts, and each one opens ActivityTwoRemote with an integer "layout"
 * extra of 1, 2 or 3. That screen uses the extra to pick which remote image to show. Each tap
 * starts the screen first and then runs the same guarded call on interstitialAd: b() runs only
 * when the field is set and a() returns true. The end of onCreate builds the h instance, gives it
 * the R.string.unit string, attaches an a_2 callback and makes the first request.
 */
package com.jalrerex.Denton;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.Jalrerex.Denton.R;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;

public class ActivityForLayout extends Activity {
    LinearLayout layoutOne, layoutTwo, layoutThree;

    private h interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layoutactivity);
        layoutOne = (LinearLayout) findViewById(R.id.ly1);
        layoutTwo = (LinearLayout) findViewById(R.id.ly2);
        layoutThree = (LinearLayout) findViewById(R.id.ly3);
        layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent layoutOneInt = new Intent(ActivityForLayout.this, ActivityTwoRemote.class);
                // ActivityTwoRemote reads this key with a default of 1, and any value other than 1
                // or 2 shows its third image.
                layoutOneInt.putExtra("layout", 1);
                startActivity(layoutOneInt);
                // The new screen is already started, so a() returning false or a null field only
                // skips b() and never blocks the navigation.
                if (interstitialAd != null && interstitialAd.a()) {
                    interstitialAd.b();
                }

            }
        });
        layoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent layoutTwoInt = new Intent(ActivityForLayout.this, ActivityTwoRemote.class);
                layoutTwoInt.putExtra("layout", 2);
                startActivity(layoutTwoInt);
                if (interstitialAd != null && interstitialAd.a()) {
                    interstitialAd.b();
                }

            }
        });
        layoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent layoutThreeInt = new Intent(ActivityForLayout.this, ActivityTwoRemote.class);
                layoutThreeInt.putExtra("layout", 3);
                startActivity(layoutThreeInt);
                if (interstitialAd != null && interstitialAd.a()) {
                    interstitialAd.b();
                }

            }
        });

        // Runs before the h instance is made, the same order every screen in this app uses.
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
                // Each c() callback makes a new request with a fresh c_2.a().a() value, the same
                // way the first request below is made.
                interstitialAd.a(new c_2.a().a());
            }
        });
        // First request. Any later ones come only from the c() callback above.
        interstitialAd.a(new c_2.a().a());
    }

}

/*
 * Lets the user choose ip or ir and commits the choice to CON_MODE on each tap. Unlike
 * ActivityTwo, it does not read CON_MODE on start, so both radios keep their layout look until a
 * tap. OK routes by FLAG_CON the same way ActivityTwo does, but its normal path opens
 * Automaticmode, whose OK leads on to ActivityTwo. Cancel and the back image finish without
 * setting a result.
 */
package com.jalrerex.Denton;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Jalrerex.Denton.R;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;

/**
 * Two-way mode picker for ip or ir. It writes the same CON_MODE key that ActivityTwo reads,
 * so a choice here preselects that radio there.
 */
public class ScanMode extends Activity {
    ImageView radioIp, radioIr;
    LinearLayout ipOption, irOption, okButton,cancelButton;
    ImageView backButton;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    private h interstitialAd;

    /**
     * Two-radio form of ActivityTwo's selectRadio: the first argument is switched on and the
     * second is switched off.
     */
    public void selectRadio(ImageView selectImage, ImageView offImage) {
        selectImage.setBackgroundResource(R.mipmap.radio_on);
        offImage.setBackgroundResource(R.mipmap.radio_off);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modeforscan);
        editor = getSharedPreferences(PrefKeys.PREF_FILE, MODE_PRIVATE).edit();
        prefs = getSharedPreferences(PrefKeys.PREF_FILE, MODE_PRIVATE);
        /**
         * Gettting ViewGroup liearlayouts
         */
        ipOption = (LinearLayout) findViewById(R.id.lycon1);
        irOption = (LinearLayout) findViewById(R.id.lycon2);
        okButton = (LinearLayout) findViewById(R.id.lyok);
        cancelButton=(LinearLayout)findViewById(R.id.lycancel);
        /**
         * Getting other view references
         */
        radioIp = (ImageView) findViewById(R.id.imgcon1);
        radioIr = (ImageView) findViewById(R.id.imgcon2);

        backButton = (ImageView) findViewById(R.id.imgback);
        /**
         * Setting onCLick listener to IP option
         */
        ipOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRadio(radioIp, radioIr);
                editor.putString(PrefKeys.CON_MODE, "ip");
                // commit returns only after the value is stored, so the next screen that reads
                // CON_MODE sees this choice.
                editor.commit();
            }
        });
        /**
         * Setting onClick listener to IR option
         */
        irOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRadio(radioIr, radioIp);
                editor.putString(PrefKeys.CON_MODE, "ir");
                editor.commit();

            }
        });
        /**
         * Setting onClick listener to ok button
         */
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With FLAG_CON at 1 the result is set and the screen finishes. Otherwise
                // Automaticmode starts.
                if (prefs.getInt(PrefKeys.FLAG_CON, 0) == 1) {
                    // The result Intent is empty. The selection is passed only through CON_MODE.
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    // If neither option was tapped, CON_MODE keeps its earlier value. If it was
                    // never set, ActivityTwo reads its "Connection" fallback and shows ip
                    // selected.
                    Intent automaticModeIntent = new Intent(ScanMode.this, Automaticmode.class);
                    startActivity(automaticModeIntent);
                    // b() runs only when interstitialAd is set and a() returns true. Automaticmode
                    // is started either way.
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.b();
                    }

                }
            }
        });
        /**
         * Cancel click listener
         */
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No setResult here, so a caller waiting for a result gets RESULT_CANCELED.
                finish();
            }
        });
        /**
         * Setting on back click finish the cuurent activity
         */


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Same setup order as the other screens: this call first, then the h instance, its unit
        // string, the a_2 callback and the first request.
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
                // Each c() callback makes a new request with a fresh c_2.a().a() value.
                interstitialAd.a(new c_2.a().a());
            }
        });
        interstitialAd.a(new c_2.a().a());
    }
}

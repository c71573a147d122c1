/*
 * Lets the user choose ip, ir or wifi. On start it restores the selected radio from the CON_MODE
 * string in shared preferences. OK branches on the FLAG_CON int: 1 sends RESULT_OK back to the
 * caller and finishes, and any other value opens ConnectingSync and then runs the guarded
 * interstitialAd call. Cancel and the back image both finish without setting a result. The h setup
 * at the end of onCreate follows the same order as the app's other screens.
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
 * Connection mode picker for ip, ir and wifi. The choice is saved under CON_MODE on every
 * option tap, not only on OK.
 */
public class ActivityTwo extends Activity {

    ImageView radioIp, radioIr, radioWifi;
    LinearLayout ipOption, irOption, wifiOption,okButton,cancelButton;
    ImageView backButton;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    private h interstitialAd;
    /**
     * Sets the first image to radio_on and the other two to radio_off, so after any call exactly
     * one of the three passed images shows as on. Callers put the chosen radio first, and the
     * order of the other two does not matter.
     */
    public void selectRadio(ImageView selectImage,ImageView offOne,ImageView offTwo){
        selectImage.setBackgroundResource(R.mipmap.radio_on);
        offOne.setBackgroundResource(R.mipmap.radio_off);
        offTwo.setBackgroundResource(R.mipmap.radio_off);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        // The editor and prefs use the same file name with MODE_PRIVATE, so reads through
        // prefs see what the editor commits.
        editor = getSharedPreferences(PrefKeys.PREF_FILE, MODE_PRIVATE).edit();
        prefs = getSharedPreferences(PrefKeys.PREF_FILE, MODE_PRIVATE);
        /**
         * Getting ViewGroup LinearLayouts
         */
        ipOption = (LinearLayout) findViewById(R.id.lycon1);
        irOption = (LinearLayout) findViewById(R.id.lycon2);
        wifiOption=(LinearLayout)findViewById(R.id.lycon3);
        okButton=(LinearLayout)findViewById(R.id.lyok);
        cancelButton = (LinearLayout) findViewById(R.id.lycancel);
        /**
         * Other ImageViews
         */
        radioIp = (ImageView) findViewById(R.id.imgcon1);
        radioIr = (ImageView) findViewById(R.id.imgcon2);
        radioWifi=(ImageView)findViewById(R.id.imgcon3);
        backButton = (ImageView) findViewById(R.id.imgback);
        // "Connection" is the fallback when CON_MODE has never been written, and the check below
        // treats it like "ip", so a first run shows ip selected. A stored value that matches none
        // of the branches leaves the radios as the layout set them.
        String conMode = prefs.getString(PrefKeys.CON_MODE, "Connection");
        /**
         * Check whether ip is selecte
         */
        if (conMode.equalsIgnoreCase("Connection") || conMode.equalsIgnoreCase("ip")) {
            selectRadio(radioIp,radioIr,radioWifi);
        }
        /**
         * Check whether ir is selecte
         */
        else if (conMode.equalsIgnoreCase("ir")) {
            selectRadio(radioIr,radioIp,radioWifi);
        }
        /**
         * Check whether WiFi is selected
         */
        else if (conMode.equalsIgnoreCase("wifi")) {
            selectRadio(radioWifi,radioIp,radioIr);
        }
        /**
         * Ip connection is selected
         */
        ipOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRadio(radioIp,radioIr,radioWifi);
                editor.putString(PrefKeys.CON_MODE, "ip");
                // commit writes synchronously and returns after the value is stored, so the next
                // screen that reads CON_MODE sees this choice.
                editor.commit();
            }
        });
        /**
         * Ir connection is selected
         */

        irOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRadio(radioIr,radioIp,radioWifi);
                editor.putString(PrefKeys.CON_MODE, "ir");
                editor.commit();
            }
        });
        /**
         * WiFi connection is selected
         */
        wifiOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRadio(radioWifi,radioIp,radioIr);
                editor.putString(PrefKeys.CON_MODE, "wifi");
                editor.commit();
            }
        });
        /**
         * Setting onclick to the ok button
         */
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             /**
              * Checking whether result is requested
              */
                if (prefs.getInt(PrefKeys.FLAG_CON, 0) == 1) {
                    // The result Intent is empty. The choice is carried only in CON_MODE, which
                    // the option taps have already committed.
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    Intent connectingIntent = new Intent(ActivityTwo.this, ConnectingSync.class);
                    // This screen is not finished, so going back from ConnectingSync returns here.
                    startActivity(connectingIntent);
                    // b() runs only when interstitialAd is set and a() returns true. Otherwise the
                    // tap just leaves ConnectingSync started.
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.b();
                    }

                }

            }
        });
             /**
              * Setting cancel Click event
              */
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No setResult here, so a caller waiting for a result gets RESULT_CANCELED.
                finish();
            }
        });
        /**
         * Setting on back click finish the current activity
         */
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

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
                // Each c() callback makes a new request with a fresh c_2.a().a() value, like the
                // first request below.
                interstitialAd.a(new c_2.a().a());
            }
        });
        interstitialAd.a(new c_2.a().a());
    }

}

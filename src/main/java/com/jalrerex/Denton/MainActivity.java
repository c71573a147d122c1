/*
 * Lists a fixed set of brand names through TvListAdapter. A tap commits the chosen name under
 * TV_NAME and then routes by FLAG_TV: 1 sends RESULT_OK with an Intent aimed at ScanMode and
 * finishes, and any other value starts ScanMode and runs the guarded interstitialAd call. The item
 * listener is a field, so it is created with the activity object before onCreate assigns the
 * editor and prefs. This order works because taps arrive only after onCreate has run.
 */
package com.jalrerex.Denton;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.Jalrerex.Denton.R;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Brand list screen. The tapped brand name is saved under TV_NAME before moving on to
 * ScanMode.
 */
public class MainActivity extends Activity {


    ListView listView;
    TvListAdapter adapter;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    ImageView backButton;
    /**
     * The array order is the display order and also the index the click listener uses.
     */
    String[] brands = {"Asus",
            "Videocon", "Blue star", "BPL", "Hitachi", "Hyundai", "Citizen", "VU", "Sansui", "Toshiba",
            "Sharp", "Sony", "Scott", "Samsung", "Philips", "Pioneer",
            "Onida", "Panasonic", "Micromax", "Mitsubishi", "LG", "Vizio",
            "RCA", "AOC", "Beltek", "Funai", "Haier", "InFocus", "Konca",
            "LeEco", "Lloyd", "Oscar", "Weston", "Wybor", "TCL"};
    List<String> brandList;
    private h interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefsEditor = getSharedPreferences(PrefKeys.PREF_FILE, MODE_PRIVATE).edit();
        prefs = getSharedPreferences(PrefKeys.PREF_FILE, MODE_PRIVATE);
        listView = (ListView) findViewById(R.id.listview);
        backButton = (ImageView) findViewById(R.id.imgback);
        adapter = new TvListAdapter(getApplicationContext());
        listView.setAdapter(adapter);
        // Arrays.asList wraps the array at a fixed size, and copying it into an ArrayList gives a
        // list that allows add and remove. The click handler indexes this list by row position, so
        // it must stay the same list the adapter shows.
        brandList = new ArrayList<>(Arrays.asList(brands));
        adapter.setItems(brandList);
        /**
         * Listview listener is assinged here.
         */
        listView.setOnItemClickListener(onBrandClickListener);
        /**
         * Setting on back click finish the current activity
         */
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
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
                interstitialAd.a(new c_2.a().a());
            }
        });
        interstitialAd.a(new c_2.a().a());
    }
       /**
        * Listview click listener is handled here
        */
        AdapterView.OnItemClickListener onBrandClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            /**
             * The clicked brand is stored in sharedpreferences
             */
                prefsEditor.putString(PrefKeys.TV_NAME, brandList.get(position));
                prefsEditor.commit();
                // The list itself is unchanged here. This only asks the ListView to redraw its
                // rows.
                adapter.notifyDataSetChanged();
                Intent scanModeIntent = new Intent(MainActivity.this, ScanMode.class);
                /**
                 * Checking for is result is requested or not .If requested the result is passed to caller activity
                 */
                if (prefs.getInt(PrefKeys.FLAG_TV, 0) == 1) {
                    // In this branch ScanMode is not started. The caller gets an Intent whose
                    // component is ScanMode, and the brand travels only through TV_NAME.
                    setResult(RESULT_OK, scanModeIntent);
                    finish();
                } else {
                    startActivity(scanModeIntent);
                    // b() runs only when interstitialAd is set and a() returns true, after
                    // ScanMode has already started.
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.b();
                    }

                }

            }
        };
    }

/*
 * Shows and edits settings kept in the app's private preferences file: on/off toggles for
 * vibration and sound, and the chosen TV name and connection mode. onCreate loads the stored
 * values into the views and attaches click handlers. Each toggle writes 0 for on and 1 for off at
 * once. Picking a TV or connection sets a flag to 1 and starts another activity for a result.
 * onActivityResult then reads the chosen value back from preferences and clears the flag.
 */
package com.jalrerex.Denton;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Jalrerex.Denton.R;

public class Settings extends Activity {

    /**
     * Read side and write side of one preferences file. Both are set in onCreate before any
     * handler can run.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    LinearLayout vibrationLayout, soundLayout, tvLayout, connectionLayout;
    TextView modelNameText, connectionNameText;
    ImageView vibrationImage, soundImage, backButton;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 comes from the TV row and 2 from the connection row. The value is read from
        // preferences, not from data, so it must already be stored when the result arrives. On
        // cancel or an empty value, the flag stays at 1 and the text is unchanged.
        if(requestCode==1 && resultCode==RESULT_OK){
            if(!prefs.getString(PrefKeys.TV_NAME,"").equalsIgnoreCase("")){
                modelNameText.setText(prefs.getString(PrefKeys.TV_NAME,""));
                editor.putInt(PrefKeys.FLAG_TV, 0);
                editor.commit();
            }
        }
        if(requestCode==2 && resultCode==RESULT_OK){
            if(!prefs.getString(PrefKeys.CON_MODE,"").equalsIgnoreCase("")){
                connectionNameText.setText(prefs.getString(PrefKeys.CON_MODE,""));
                editor.putInt(PrefKeys.FLAG_CON, 0);
                editor.commit();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        // Both fields refer to the same private file, so commits made through editor are seen by
        // later prefs reads.
        editor = (getSharedPreferences(PrefKeys.PREF_FILE, MODE_PRIVATE)).edit();
        prefs = (getSharedPreferences(PrefKeys.PREF_FILE, MODE_PRIVATE));

        vibrationLayout = (LinearLayout) findViewById(R.id.lyvibration);
        soundLayout = (LinearLayout) findViewById(R.id.lysound);
        tvLayout = (LinearLayout) findViewById(R.id.lyselecttv);
        connectionLayout = (LinearLayout) findViewById(R.id.lyselectconnection);
        modelNameText = (TextView) findViewById(R.id.txtmodelname);
        connectionNameText = (TextView) findViewById(R.id.txtconnectionname);
        vibrationImage = (ImageView) findViewById(R.id.imgcon1);
        soundImage = (ImageView) findViewById(R.id.imgcon2);
        backButton = (ImageView) findViewById(R.id.imgback);

        // A missing key defaults to 0, which means enabled, so on first use both toggles show as
        // on.
        if (prefs.getInt(PrefKeys.VIBRATION, 0) == 0){
            vibrationImage.setBackgroundResource(R.mipmap.radio_on);
        }
        else{
            vibrationImage.setBackgroundResource(R.mipmap.radio_off);
        }

        if (prefs.getInt(PrefKeys.SOUND, 0) == 0){
            soundImage.setBackgroundResource(R.mipmap.radio_on);
        }
        else{
            soundImage.setBackgroundResource(R.mipmap.radio_off);
        }

        // An empty string means nothing has been chosen yet, and the layout's own text stays in
        // place.
        if(!prefs.getString(PrefKeys.TV_NAME,"").equalsIgnoreCase("")){
            modelNameText.setText(prefs.getString(PrefKeys.TV_NAME,""));
        }

        if(!prefs.getString(PrefKeys.CON_MODE,"").equalsIgnoreCase("")){
            connectionNameText.setText(prefs.getString(PrefKeys.CON_MODE,""));
        }

        vibrationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current state is read from the image itself. Backgrounds loaded from the
                // same resource share one ConstantState, so reference equality tells whether
                // radio_on is showing. Example: after onCreate with VIBRATION 0, a tap matches,
                // shows radio_off and stores 1.
                Drawable.ConstantState current = vibrationImage.getBackground().getConstantState();
                Drawable.ConstantState on = getResources().getDrawable(R.mipmap.radio_on).getConstantState();
                if (current == on){
                    vibrationImage.setBackgroundResource(R.mipmap.radio_off);
                    // commit writes synchronously, so the value is stored before the handler
                    // returns.
                    editor.putInt(PrefKeys.VIBRATION,1).commit();
                }else {
                    vibrationImage.setBackgroundResource(R.mipmap.radio_on);
                    editor.putInt(PrefKeys.VIBRATION,0).commit();
                }
            }
        });

        soundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as vibration, applied to soundImage and SOUND.
                Drawable.ConstantState current = soundImage.getBackground().getConstantState();
                Drawable.ConstantState on = getResources().getDrawable(R.mipmap.radio_on).getConstantState();
                if (current == on){
                    soundImage.setBackgroundResource(R.mipmap.radio_off);
                    editor.putInt(PrefKeys.SOUND,1).commit();
                }else {
                    soundImage.setBackgroundResource(R.mipmap.radio_on);
                    editor.putInt(PrefKeys.SOUND,0).commit();
                }
            }
        });

        tvLayout.setOnClickListener( new View.OnClickListener() {
            @Override
                    public void onClick(View view) {
            // Committing 1 before the launch marks a TV selection as in progress. It is reset to 0
            // only on RESULT_OK with a non-empty name.
            editor.putInt(PrefKeys.FLAG_TV, 1);
            editor.commit();
                        Intent tvIntent = new Intent(Settings.this, MainActivity.class);
                        startActivityForResult(tvIntent, 1);
                    }
                    }
        );

        connectionLayout.setOnClickListener( new View.OnClickListener() {
                                                @Override
                public void onClick(View view) {
                    // Same pattern for the connection mode, using FLAG_CON and request code 2.
                    editor.putInt(PrefKeys.FLAG_CON, 1);
                    editor.commit();
                                                    Intent connectionIntent = new Intent(Settings.this, ActivityTwo.class);
                                                    startActivityForResult(connectionIntent, 2);
                                                }
                }
        );

        backButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes the screen without setting a result. All changes have already
                        // been committed.
                        finish();
                    }
                }
        );
    }
}

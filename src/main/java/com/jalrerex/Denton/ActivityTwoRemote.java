/*
 * Shows one of three remote images, chosen by the "layout" int extra. Each tap on the image
 * vibrates the device for 5 ms. A tap anywhere on the image has the same effect.
 */
package com.jalrerex.Denton;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import com.Jalrerex.Denton.R;

public class ActivityTwoRemote extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remotetwo);
        // Expects the starting Intent to carry extras, as ActivityForLayout's always do. The
        // default of 1 applies only when extras exist but lack this key.
        int layout = getIntent().getExtras().getInt("layout", 1);
        ImageView imageRemote = (ImageView) findViewById(R.id.image);
        if (layout == 1) {
            imageRemote.setBackgroundResource(R.mipmap.remote);
        } else if (layout == 2) {
            imageRemote.setBackgroundResource(R.mipmap.remote2);
        } else {
            imageRemote.setBackgroundResource(R.mipmap.remote3);
        }

        imageRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from getting or using the vibrator is caught and printed, so a tap
                // never ends the screen.
                try {
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(5);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }
}

/*
 * Checks that this app's launcher activities resolve as MainActivity then Settings, and that
 * starting the launch intent shows a list of 35 brands. The list items must be in the same order
 * as MainActivity.brands, and the back image must finish the activity.
 */
package com.jalrerex.Denton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.Jalrerex.Denton.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensBrandListInArrayOrderAndBackFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        // Limiting the query to this package keeps other installed launchers out of the compared
        // list.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<String> entries = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            entries.add(info.activityInfo.name);
        }
        // The order is compared too, so swapping or adding launcher entries fails here.
        assertEquals(Arrays.asList(MainActivity.class.getName(), Settings.class.getName()), entries);

        Intent start = packageManager.getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.listview)).getAdapter();
        // Each adapter item must equal brands at the same index, so the array and the list must
        // stay the same length and order.
        assertEquals(35, adapter.getCount());
        for (int position = 0; position < 35; position++) {
            assertEquals(activity.brands[position], adapter.getItem(position));
        }

        activity.findViewById(R.id.imgback).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Walks the setup path brand list, ScanMode, Automaticmode, ActivityTwo, ConnectingSync,
 * ActivityForLayout, ActivityTwoRemote. Each screen opens the next through an explicit intent. The
 * screens share state in one preferences file: TV_NAME and CON_MODE hold the choices. FLAG_TV and
 * FLAG_CON set to 1 make the brand and connection screens set RESULT_OK and finish instead of
 * opening the next screen. The timed screens run on the main looper, so the tests move its clock
 * on to reach each state.
 */
package com.jalrerex.Denton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Jalrerex.Denton.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The setup flow from brand to remote; the ad stand-in is asked on every screen. */
@RunWith(RobolectricTestRunner.class)
public class SetupFlowTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(PrefKeys.PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Advances the paused main looper's clock, running every delayed task that falls due within
     * that time.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call sees only later
     * starts. Null means nothing was started.
     */
    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void tappedBrandIsStoredTickedAndOpensScanMode() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        shadowOf(list).performItemClick(2);
        // Runs pending main-looper work, so the start and the tick redraw have happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Blue star", prefs().getString(PrefKeys.TV_NAME, null));
        // Only the tapped row shows its tick, and row 0 stays hidden.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.imagetick).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.imagetick).getVisibility());
        assertEquals(ScanMode.class.getName(), nextStarted(activity));
    }

    @Test
    public void brandTappedForSettingsSetsResultInsteadOfOpeningScanMode() {
        // commit writes at once, so the flag is in place before onCreate reads it.
        prefs().edit().putInt(PrefKeys.FLAG_TV, 1).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 34 is the last of the 35 brands, TCL.
        shadowOf((ListView) activity.findViewById(R.id.listview)).performItemClick(34);

        assertEquals("TCL", prefs().getString(PrefKeys.TV_NAME, null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // With the flag set, no next screen is started, and the activity returns RESULT_OK and
        // finishes.
        assertNull(nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scanModeFlipsRadiosStoresModeAndOpensAutomaticScan() {
        ScanMode activity = Robolectric.buildActivity(ScanMode.class).setup().get();
        // The radios are exclusive. lycon2 stores ir and turns radio 1 off, and lycon1 stores ip
        // and turns radio 2 off.
        click(activity, R.id.lycon2);
        assertEquals("ir", prefs().getString(PrefKeys.CON_MODE, null));
        assertEquals(R.mipmap.radio_on, background(activity, R.id.imgcon2));
        assertEquals(R.mipmap.radio_off, background(activity, R.id.imgcon1));
        click(activity, R.id.lycon1);
        assertEquals("ip", prefs().getString(PrefKeys.CON_MODE, null));
        assertEquals(R.mipmap.radio_on, background(activity, R.id.imgcon1));
        assertEquals(R.mipmap.radio_off, background(activity, R.id.imgcon2));

        click(activity, R.id.lyok);
        assertEquals(Automaticmode.class.getName(), nextStarted(activity));
        // OK opens the automatic scan but leaves ScanMode running. Only cancel finishes it.
        assertFalse(activity.isFinishing());
        click(activity, R.id.lycancel);
        assertTrue(activity.isFinishing());

        // A fresh instance is needed because the first is already finishing.
        ScanMode second = Robolectric.buildActivity(ScanMode.class).setup().get();
        click(second, R.id.imgback);
        assertTrue(second.isFinishing());
    }

    @Test
    public void scanModeOkSetsResultWhenSettingsAsked() {
        prefs().edit().putInt(PrefKeys.FLAG_CON, 1).commit();
        ScanMode activity = Robolectric.buildActivity(ScanMode.class).setup().get();
        click(activity, R.id.lyok);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void automaticScanTicksBoxesThenShowsOkThatOpensConnectionChoice() {
        // Starts at resume with the clock paused, so the scan animation has not advanced when the
        // first checks run.
        Automaticmode activity = Robolectric.buildActivity(Automaticmode.class).create().start().resume().get();
        ProgressBar progress = activity.findViewById(R.id.progressBar1);
        CheckBox[] boxes = {activity.findViewById(R.id.checkBox1), activity.findViewById(R.id.checkBox2),
                activity.findViewById(R.id.checkBox3), activity.findViewById(R.id.checkBox4)};
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lyok).getVisibility());

        // Each animation frame moves the clock on by itself: run frames one by one for 5 s.
        long halfway = SystemClock.uptimeMillis() + 5000;
        // runOneTask lets each frame land on the time it asked for, where idleFor would jump
        // straight to the end.
        while (SystemClock.uptimeMillis() < halfway) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Midway, progress lies strictly between 25 and 75, box 1 is ticked, and boxes 3 and 4 are
        // not, so the boxes tick in turn as progress grows.
        assertTrue(progress.getProgress() > 25 && progress.getProgress() < 75);
        assertTrue(boxes[0].isChecked());
        assertFalse(boxes[2].isChecked() || boxes[3].isChecked());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lyok).getVisibility());

        // Six more seconds, about 11 in all, must finish the scan, tick all four boxes and show
        // OK.
        idleFor(6);
        assertEquals(100, progress.getProgress());
        for (CheckBox box : boxes) {
            assertTrue(box.isChecked());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyok).getVisibility());
        click(activity, R.id.lyok);
        assertEquals(ActivityTwo.class.getName(), nextStarted(activity));
    }

    @Test
    public void connectionChoiceDefaultsToIpStoresTapAndOpensConnecting() {
        // With no CON_MODE stored, the ip radio starts selected.
        ActivityTwo activity = Robolectric.buildActivity(ActivityTwo.class).setup().get();
        assertEquals(R.mipmap.radio_on, background(activity, R.id.imgcon1));
        assertEquals(R.mipmap.radio_off, background(activity, R.id.imgcon3));

        // Three exclusive radios: lycon3 stores wifi and turns off both others.
        click(activity, R.id.lycon3);
        assertEquals("wifi", prefs().getString(PrefKeys.CON_MODE, null));
        assertEquals(R.mipmap.radio_on, background(activity, R.id.imgcon3));
        assertEquals(R.mipmap.radio_off, background(activity, R.id.imgcon1));
        assertEquals(R.mipmap.radio_off, background(activity, R.id.imgcon2));

        click(activity, R.id.lyok);
        assertEquals(ConnectingSync.class.getName(), nextStarted(activity));
        // Cancel still finishes the screen after OK has started ConnectingSync.
        click(activity, R.id.lycancel);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void connectionChoicePreselectsStoredModeAndSetsResultWhenSettingsAsked() {
        // A stored ir mode makes radio 2 preselected, and FLAG_CON 1 turns OK into a result.
        prefs().edit().putString(PrefKeys.CON_MODE, "ir").putInt(PrefKeys.FLAG_CON, 1).commit();
        ActivityTwo activity = Robolectric.buildActivity(ActivityTwo.class).setup().get();
        assertEquals(R.mipmap.radio_on, background(activity, R.id.imgcon2));
        assertEquals(R.mipmap.radio_off, background(activity, R.id.imgcon1));

        click(activity, R.id.lyok);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void connectingRetriesUntilTheChosenAttemptThenOpensLayouts() {
        ConnectingSync activity = Robolectric.buildActivity(ConnectingSync.class).setup().get();
        // Set after setup but before the clock moves, so the first attempt, which ends about 6 s
        // later, already sees it. With 2, the first attempt fails and the second succeeds.
        activity.successAttempt = 2;
        TextView action = activity.findViewById(R.id.txtOk);
        TextView status = activity.findViewById(R.id.txtDevice);
        View indicator = activity.findViewById(R.id.avi);
        assertEquals(View.VISIBLE, indicator.getVisibility());

        // After the first attempt the screen shows Retry with the failure text and hides the
        // indicator.
        idleFor(6);
        assertEquals("Retry", action.getText().toString());
        assertEquals("Your TV Connection is failed.Please Try again", status.getText().toString());
        assertEquals(View.INVISIBLE, indicator.getVisibility());
        // Tapping the failed action starts a new attempt and shows the indicator again.
        click(activity, R.id.lyok);
        assertEquals(View.VISIBLE, indicator.getVisibility());

        idleFor(6);
        assertEquals("Okay", action.getText().toString());
        assertEquals("Your Connection is successfully done.", status.getText().toString());
        // Back does not finish the screen here, so it stays open until Okay is tapped.
        click(activity, R.id.imgback);
        assertFalse(activity.isFinishing());
        click(activity, R.id.lyok);
        // Okay opens the layout chooser and finishes ConnectingSync.
        assertEquals(ActivityForLayout.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void layoutTilesOpenTheRemoteThatShowsItsImageAndVibratesOnTap() {
        ActivityForLayout layouts = Robolectric.buildActivity(ActivityForLayout.class).setup().get();
        int[] tiles = {R.id.ly1, R.id.ly2, R.id.ly3};
        int[] images = {R.mipmap.remote, R.mipmap.remote2, R.mipmap.remote3};
        for (int layout = 1; layout <= 3; layout++) {
            click(layouts, tiles[layout - 1]);
            Intent next = shadowOf(layouts).getNextStartedActivity();
            assertEquals(ActivityTwoRemote.class.getName(), next.getComponent().getClassName());
            // Tile n passes n, counted from 1, as the "layout" extra.
            assertEquals(layout, next.getIntExtra("layout", 0));

            ActivityTwoRemote remote = Robolectric.buildActivity(ActivityTwoRemote.class, next).setup().get();
            // Each layout number shows its own remote image: 1 remote, 2 remote2, 3 remote3.
            assertEquals(images[layout - 1], background(remote, R.id.image));
            click(remote, R.id.image);
            Vibrator vibrator = (Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE);
            // Every tap on the image vibrates for 5 ms.
            assertEquals(5, shadowOf(vibrator).getMilliseconds());
        }
    }
}

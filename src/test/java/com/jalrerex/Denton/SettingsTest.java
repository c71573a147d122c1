/*
 * Tests the Settings screen with Robolectric. Its two toggles keep ints in the app's shared
 * preferences, and each screen instance reads them back on creation. Select TV and select
 * connection start MainActivity and ActivityTwo for result with request codes 1 and 2, storing
 * FLAG_TV or FLAG_CON as 1 while the choice is open. A returned result shows the chosen name and
 * clears the flag to 0. returnTo hands the opened screen's result back to Settings, since
 * Robolectric does not do that by itself.
 */
package com.jalrerex.Denton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import com.Jalrerex.Denton.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Settings: the toggles, select TV and select connection. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Opens the same preferences file and mode the activities write, so values they store can be
     * read back here.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(PrefKeys.PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Yields the drawable resource id the view's background was inflated from, so tests can tell
     * radio_on from radio_off.
     */
    private static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Hands what the opened screen set back to Settings, as Android does when it closes. */
    private static void returnTo(Settings settings, IntentForResult request, Activity opened) {
        // Passes on whatever the opened activity gave to setResult. If it never did, the code is
        // Activity's default RESULT_CANCELED with no data.
        shadowOf(settings).receiveResult(request.intent, shadowOf(opened).getResultCode(),
                shadowOf(opened).getResultIntent());
    }

    @Test
    public void togglesFlipTheirRadioStoreOffAsOneAndShowAgainOnReopen() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals(R.mipmap.radio_on, background(settings, R.id.imgcon1));
        assertEquals(R.mipmap.radio_on, background(settings, R.id.imgcon2));

        // One tap turns the vibration radio off and stores 1, so off is kept as 1 and on as 0.
        settings.findViewById(R.id.lyvibration).performClick();
        assertEquals(R.mipmap.radio_off, background(settings, R.id.imgcon1));
        assertEquals(1, prefs().getInt(PrefKeys.VIBRATION, 0));
        // Two taps land back on on and 0, showing that each tap flips the value.
        settings.findViewById(R.id.lysound).performClick();
        settings.findViewById(R.id.lysound).performClick();
        assertEquals(R.mipmap.radio_on, background(settings, R.id.imgcon2));
        assertEquals(0, prefs().getInt(PrefKeys.SOUND, 1));

        // A new instance must show the stored states, off for vibration and on for sound.
        Settings reopened = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals(R.mipmap.radio_off, background(reopened, R.id.imgcon1));
        assertEquals(R.mipmap.radio_on, background(reopened, R.id.imgcon2));
        reopened.findViewById(R.id.imgback).performClick();
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void selectTvOpensBrandListForResultAndShowsTheTappedBrand() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.lyselecttv).performClick();
        // The flag is written before the brand list opens, so MainActivity can see it and return a
        // result instead of going on.
        assertEquals(1, prefs().getInt(PrefKeys.FLAG_TV, 0));
        IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        assertEquals(MainActivity.class.getName(), request.intent.getComponent().getClassName());

        MainActivity brands = Robolectric.buildActivity(MainActivity.class, request.intent).setup().get();
        // Position 13 of the brand list is Samsung.
        shadowOf((ListView) brands.findViewById(R.id.listview)).performItemClick(13);
        returnTo(settings, request, brands);

        assertEquals("Samsung", text(settings, R.id.txtmodelname));
        // A delivered result clears the flag back to 0.
        assertEquals(0, prefs().getInt(PrefKeys.FLAG_TV, 1));
    }

    @Test
    public void selectConnectionOpensChoiceForResultAndShowsTheChosenMode() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.lyselectconnection).performClick();
        assertEquals(1, prefs().getInt(PrefKeys.FLAG_CON, 0));
        IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        assertEquals(ActivityTwo.class.getName(), request.intent.getComponent().getClassName());

        ActivityTwo connection = Robolectric.buildActivity(ActivityTwo.class, request.intent).setup().get();
        // The third radio is wifi, and lyok hands it back as the result.
        connection.findViewById(R.id.lycon3).performClick();
        connection.findViewById(R.id.lyok).performClick();
        returnTo(settings, request, connection);

        assertEquals("wifi", text(settings, R.id.txtconnectionname));
        assertEquals(0, prefs().getInt(PrefKeys.FLAG_CON, 1));
    }

    @Test
    public void cancelledReturnChangesNeitherNameNorFlag() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.lyselecttv).performClick();
        IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        MainActivity brands = Robolectric.buildActivity(MainActivity.class, request.intent).setup().get();
        // Back without a choice sets no result, so the label keeps its default text and FLAG_TV
        // stays 1.
        brands.findViewById(R.id.imgback).performClick();
        returnTo(settings, request, brands);

        assertEquals("Tv Name", text(settings, R.id.txtmodelname));
        assertEquals(1, prefs().getInt(PrefKeys.FLAG_TV, 0));
    }
}

// Stand-in for the ad service's interstitial ad: the ad service is not rebuilt here, and this one
// never has an ad loaded, so a() answers false and nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

public class h {

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String unitId) {
    }

    /** Sets the listener; the stand-in has no ad events to report. */
    public void a(a_2 listener) {
    }

    /** Asks for an ad; the stand-in loads none. */
    public void a(c_2 request) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; with none loaded there is nothing to show. */
    public void b() {
    }
}

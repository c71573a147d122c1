// Stand-in for the ad service's set-up entry point: the ad service is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

public class i {

    /** Set up the ad service for the given app id; the stand-in has nothing to set up. */
    public static void a(Context context, String appId) {
    }
}

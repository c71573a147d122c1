// Stand-in for the ad service's ad request and its builder: the ad service is not rebuilt here.
package com.google.android.gms.ads;

public class c_2 {

    public static class a {

        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}

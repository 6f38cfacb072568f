// Stand-in for Google Mobile Ads (video options): serves no ad, so the options are unused.
package com.google.android.gms.ads;

public class v_2 {

    public static class a_2 {
        public a_2 b(boolean startMuted) {
            return this;
        }

        public v_2 a() {
            return new v_2();
        }
    }
}

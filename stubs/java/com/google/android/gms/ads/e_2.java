// Stand-in for Google Mobile Ads (native ad loader): serves no ad; every load fails later on the
// main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.b_2;

public class e_2 {

    private final c_2 listener;

    private e_2(c_2 listener) {
        this.listener = listener;
    }

    public void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.n(new m_2("No ad: stand-in serves no ads"));
                }
            }
        });
    }

    public static class a_2 {

        private c_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 c(b_2.c_2 onLoaded) {
            return this;
        }

        public a_2 e(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 f(r3.e_2 options) {
            return this;
        }

        public e_2 a() {
            return new e_2(listener);
        }
    }
}

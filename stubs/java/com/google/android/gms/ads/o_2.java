// Stand-in for Google Mobile Ads (initialisation): completes at once, posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class o_2 {

    public static void a(Context context, final u3.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new u3.b_2());
            }
        });
    }
}

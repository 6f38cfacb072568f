// Stand-in for Google Mobile Ads (interstitial ad): serves no ad; every load fails later on the
// main looper, so no instance is ever made.
package v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.m_2;

public abstract class a_2 {

    public static void a(Context context, String adUnitId, f_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(new m_2("No ad: stand-in serves no ads"));
            }
        });
    }

    public abstract void d(Activity activity);
}

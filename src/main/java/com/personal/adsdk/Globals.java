package com.personal.adsdk;

import android.app.Activity;

public class Globals {

    /**
     * Leaves the app: finishes activity and every activity below it with the same affinity.
     */
    public static void exit(Activity activity) {
        activity.finishAffinity();
    }
}

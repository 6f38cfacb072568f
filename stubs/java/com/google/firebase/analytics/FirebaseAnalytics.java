// Stand-in for Firebase Analytics: writes each screen and event to the Android log (tag
// "FirebaseAnalytics") instead of sending it.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * getInstance ignores its context, which the real SDK uses to set itself up.
 */
public class FirebaseAnalytics {

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
    }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.i(TAG, "current screen: " + screenName + " (" + (screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName()) + ")");
    }

    public void logEvent(String event, Bundle params) {
        StringBuilder text = new StringBuilder(event).append(": {");
        if (params != null) {
            List<String> keys = new ArrayList<>(params.keySet());
            Collections.sort(keys);
            // The screen name leads, e.g. "screen_view: {screen_name=Home, screen_class=Home}".
            if (keys.remove(Param.SCREEN_NAME)) {
                keys.add(0, Param.SCREEN_NAME);
            }
            for (int i = 0; i < keys.size(); i++) {
                text.append(i == 0 ? "" : ", ").append(keys.get(i)).append('=').append(params.get(keys.get(i)));
            }
        }
        Log.i(TAG, text.append('}').toString());
    }
}

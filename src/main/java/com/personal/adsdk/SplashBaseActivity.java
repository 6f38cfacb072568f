package com.personal.adsdk;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the launch splash: fetches the remote settings, caches them, and hands routing to
 * AdManager.fetchSettings.
 */
public class SplashBaseActivity extends AppCompatActivity {

    /**
     * When true, the splash moves on only while online.
     */
    public static boolean needInternet = false;

    /**
     * Stores the response as "response" in the package-named preferences, where AdManager reads
     * it, and the more-apps lists in "ad_pref". A failed request falls back to the cached
     * response, or reloads when there is none.
     */
    public void loadSettings(final Activity activity, final int versionCode, final SettingsCallback callback) {
        StringRequest request = new StringRequest(Request.Method.GET, "http://config-host.example/app/settings/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                activity.getSharedPreferences(activity.getPackageName(), MODE_PRIVATE).edit().putString("response", response).commit();
                SharedPreferences.Editor adPref = activity.getSharedPreferences("ad_pref", MODE_PRIVATE).edit();
                try {
                    // optString gives an array's JSON text, and "" for a missing key.
                    JSONObject settings = new JSONObject(response);
                    adPref.putString("MORE_APP_SPLASH", settings.optString("MORE_APP_SPLASH"));
                    adPref.putString("MORE_APP_EXIT", settings.optString("MORE_APP_EXIT"));
                    adPref.commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdManager.getInstance(activity).fetchSettings(callback, versionCode);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (activity.getSharedPreferences(activity.getPackageName(), MODE_PRIVATE).getString("response", "").isEmpty()) {
                    callback.onReload();
                } else {
                    AdManager.getInstance(activity).fetchSettings(callback, versionCode);
                }
            }
        });
        Volley.newRequestQueue(activity).add(request);
    }
}

/*
 * Application class that starts OneSignal and handles opened notifications. Each open reads
 * "external_link" from the notification's additional data. A non-empty link opens in a new task as
 * a VIEW intent; an empty one relaunches this app. If no activity can open it, a toast is shown,
 * and any other exception is swallowed. The static logScreenView lets activities report Firebase
 * screen views.
 */
package tool.video.freefireguide.getdiamondfree.SplashExit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.personal.adsdk.AdSdkApplication;

import org.json.JSONObject;

public class S_MyApp extends AdSdkApplication {

    private Intent launchIntent;
    public static FirebaseAnalytics analytics;

    /**
     * Gets the analytics instance on every call and keeps it in the static field, then sets the
     * current screen and logs a SCREEN_VIEW event with the name as both screen name and class.
     */
    public static void logScreenView(Activity activity, String screenName) {
        analytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName);

        analytics.setCurrentScreen(activity, screenName, null /* class override */);
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.setNotificationOpenedHandler(new OneSignal.OSNotificationOpenedHandler() {
            @Override
            public void notificationOpened(OSNotificationOpenedResult result) {
                try {
                    // When the additional data is null, String.valueOf yields "null", which
                    // JSONObject rejects; the outer catch then swallows the error and nothing is
                    // launched.
                    String externalLink = new JSONObject(String.valueOf(result.getNotification().getAdditionalData())).getString("external_link");
                    if (externalLink != null && !externalLink.equals("")) {
                        Uri uri = Uri.parse(externalLink);
                        launchIntent = new Intent(Intent.ACTION_VIEW, uri);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        // An empty link falls back to this package's launch intent from
                        // PackageManager, used as returned.
                        launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    }
                    try {
                        startActivity(launchIntent);

                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(S_MyApp.this, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            }
        });

    }
}

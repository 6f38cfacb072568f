// Stand-in for OneSignal: keeps the app id and the opened-notification handler; the host delivers
// an opened notification through openNotification.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class y2_2 {

    public interface d0_2 {
        void a(x1_2 result);
    }

    private static String appId;
    private static d0_2 openedHandler;

    public static void L0(Context context) {
    }

    public static void B1(String id) {
        appId = id;
    }

    public static void E1(d0_2 handler) {
        openedHandler = handler;
    }

    /** Host hook: delivers an opened notification with this additional data to the handler, if one is set. */
    public static void openNotification(JSONObject data) {
        if (openedHandler != null) {
            openedHandler.a(new x1_2(new x1_2.a_2(data)));
        }
    }
}

// Stand-in for OneSignal (opened-notification result): holds the notification and its additional data.
package com.onesignal;

import org.json.JSONObject;

public class x1_2 {

    /** The notification. */
    public static class a_2 {
        private final JSONObject additionalData;

        a_2(JSONObject additionalData) {
            this.additionalData = additionalData;
        }

        public JSONObject d() {
            return additionalData;
        }
    }

    private final a_2 notification;

    x1_2(a_2 notification) {
        this.notification = notification;
    }

    public a_2 d() {
        return notification;
    }
}

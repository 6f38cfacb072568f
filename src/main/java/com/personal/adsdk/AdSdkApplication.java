package com.personal.adsdk;

import android.app.Application;

/**
 * Application base of the ad SDK; apps extend it.
 */
public class AdSdkApplication extends Application {
}

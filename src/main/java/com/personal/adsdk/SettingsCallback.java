package com.personal.adsdk;

import org.json.JSONObject;

/**
 * Outcomes of a settings load. AdManager.fetchSettings picks one of onSuccess, onUpdate and
 * onRedirect; SplashBaseActivity calls onReload when there are neither fresh nor cached settings.
 */
public interface SettingsCallback {
    void onSuccess();

    /**
     * link is this app's store page, sent when the running version is in the update list.
     */
    void onUpdate(String link);

    void onReload();

    /**
     * newPackage is the configured app_newPackageName.
     */
    void onRedirect(String newPackage);

    void onExtraData(JSONObject extraData);
}

package com.personal.adsdk;

/**
 * One entry of a more-apps list. Only the name, package and logo are read, so only they are kept.
 */
public class MoreAppItem {
    private final String appName;
    private final String packageName;
    private final String logo;

    public MoreAppItem(String appId, String appName, String packageName, String logo, String status, String rating, String size, boolean installed) {
        this.appName = appName;
        this.packageName = packageName;
        this.logo = logo;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Logo image URL.
     */
    public String getLogo() {
        return logo;
    }
}

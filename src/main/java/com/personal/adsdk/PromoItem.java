/*
 * Plain bean with a getter and setter for each of its four fields. There is no constructor with
 * arguments, so every getter returns null until its setter has run.
 */
package com.personal.adsdk;

/**
 * One promo card entry from EXTRA_DATA.bannerlogo. packageName may hold a URL instead of a
 * package.
 */
public class PromoItem {
    private String appName;
    /**
     * May hold either a package name or a URL, as the class note says; callers must check which
     * before building a link.
     */
    private String packageName;
    private String logo;
    private String shortDescription;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }
}

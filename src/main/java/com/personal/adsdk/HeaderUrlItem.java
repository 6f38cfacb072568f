package com.personal.adsdk;

/**
 * One header click target from EXTRA_DATA.hedearurl.
 */
public class HeaderUrlItem {
    public String url;

    public void setUrl(String url) {
        this.url = url;
    }
}

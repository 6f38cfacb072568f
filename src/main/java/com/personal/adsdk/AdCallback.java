package com.personal.adsdk;

/**
 * Runs once when an ad flow ends, whether or not an ad showed, so the caller always continues.
 */
public interface AdCallback {
    void onComplete();
}

/*
 * Runs after YES in the dialog opened by PromoCardClickListener and repeats its choice for the
 * entry at the captured index. A package name containing "http" opens in a browser tab, anything
 * else opens its Play Store page, and a missing store handler shows a toast. The index is read
 * through the click listener, so both resolve the same entry.
 */
package com.personal.adsdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class PromoCardConfirmListener implements AdManager.RedirectConfirmCallback {
    final PromoCardClickListener clickListener;

    PromoCardConfirmListener(PromoCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        if (AdManager.promoList.get(clickListener.index).getPackageName().contains("http")) {
            AdManager.openUrlInBrowser(clickListener.activity, AdManager.promoList.get(clickListener.index).getPackageName());
        } else {
            try {
                clickListener.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(AdManager.getPlayStoreUrl(AdManager.promoList.get(clickListener.index).getPackageName()))));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(clickListener.activity, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
            }
        }
    }
}

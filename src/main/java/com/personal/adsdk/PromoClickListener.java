/*
 * Opens the promoList entry at a captured index when its view is tapped. Package names containing
 * "http" open in a browser tab and others on their Play Store page, and an
 * ActivityNotFoundException from the store intent shows a toast instead. When thirdPartyDialog is
 * "on", a YES/NO dialog comes first and PromoConfirmListener does the opening. The entry is
 * resolved at click time, not at binding.
 */
package com.personal.adsdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class PromoClickListener implements View.OnClickListener {
    final int index;
    final Activity activity;

    PromoClickListener(int index, Activity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String storeLabel = AdManager.promoList.get(index).getPackageName().contains("http") ? "Web" : "Google Play";

        if (AdManager.thirdPartyDialog.equals("on")) {
            AdManager.showRedirectConfirm(activity, storeLabel, new PromoConfirmListener(this));
        } else if (AdManager.promoList.get(index).getPackageName().contains("http")) {
            AdManager.openUrlInBrowser(activity, AdManager.promoList.get(index).getPackageName());
        } else {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(AdManager.getPlayStoreUrl(AdManager.promoList.get(index).getPackageName()))));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
            }
        }
    }
}

/*
 * Requests and checks the two external-storage permissions and records a granted state under the
 * key permission in the MyPrefFile1 preferences. Both the request path and a successful check
 * write that flag.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class StoragePermission {

    public static void requestStoragePermission(Activity mActivity, int PICK_FROM_GALLERY) {
        // requestPermissions only starts the system prompt, so the flag below is written before
        // the user answers.
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PICK_FROM_GALLERY);
        SharedPreferences sharedpreferences = mActivity.getSharedPreferences("MyPrefFile1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean("permission", true);
        editor.commit();
    }

    public static boolean isStoragePermissionGranted(Context mContext) {
        // Gives the same result as checkStoragePermission, including its preference write on
        // success.
        if (checkStoragePermission(mContext)) {
            return true;
        }
        return false;
    }

    public static boolean checkStoragePermission(Context mContext) {

        // Runtime permissions start at API 23. Below that the method returns true without touching
        // preferences.
        if (Build.VERSION.SDK_INT >= 23) {
            // Both permissions must be granted; one alone returns false.
            if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && mContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //remember that the permissions were granted
                SharedPreferences sharedpreferences = mContext.getSharedPreferences("MyPrefFile1", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putBoolean("permission", true);
                editor.commit();
                return true;
            } else {
                return false;
            }

        } else {
            //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

}

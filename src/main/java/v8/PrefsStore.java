/*
 * Thin typed wrapper over the private preferences file named by FILE_NAME. Each getter returns the
 * caller's default when the key is absent. Each setter writes one key with apply, so the value is
 * visible to later reads in this process at once, while the disk write happens in the background.
 */
package v8;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (diamond total, daily dates and flags), kept in one preferences file.
 */
public class PrefsStore {

    private static final String FILE_NAME = "win_diamond_prefs";
    private final SharedPreferences preferences;

    public PrefsStore(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

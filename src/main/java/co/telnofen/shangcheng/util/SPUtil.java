/*
 * Both methods open the same private preferences file by name, so get returns defaultValue until a
 * put on that key.
 */
package co.telnofen.shangcheng.util;

import android.content.Context;

/**
 * Values kept in the app's SharedPreferences.
 */
public class SPUtil {

    private static final String FILE_NAME = "shangcheng";

    public static String get(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void put(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a get right
        // afterwards already sees the value.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}

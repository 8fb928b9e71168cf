package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tencent MMKV, whose real library is Android native code: a key-value store kept in
 * the app's SharedPreferences. Values are stored as strings.
 */
public class MMKV {
    private static Context context;
    private static final MMKV DEFAULT = new MMKV();

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return MMKV.context.getFilesDir() + "/mmkv";
    }

    /** The default store, or null before initialize. */
    public static MMKV defaultMMKV() {
        return context == null ? null : DEFAULT;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public String decodeString(String key) {
        return prefs().getString(key, null);
    }

    /** Stores the value; null removes the key. */
    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }
}

package com.dranefen.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * App-wide key-value store over one SharedPreferences file. init(Context) must run before the
 * first getInstance(), because MemoryCatch reads the store while its class loads.
 * Strings are kept raw, Booleans typed, any other object as Gson JSON; null removes the key.
 */
public class SharedPreferencesHelper {
    private static final String FILE_NAME = "app_data";

    private static SharedPreferencesHelper mInstance;

    private SharedPreferences mSharedPreferences;
    private Gson mGson = new Gson();

    private SharedPreferencesHelper(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Called once by BaseApplication; only the application context is kept.
     */
    public static void init(Context context) {
        mInstance = new SharedPreferencesHelper(context.getApplicationContext());
    }

    public static SharedPreferencesHelper getInstance() {
        return mInstance;
    }

    public void saveData(String key, Object value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (value == null) {
            // Removing the key lets a cleared value (e.g. the user at logout) stay cleared.
            editor.remove(key);
        } else if (value instanceof String) {
            // Raw, so a JSON text saved by the caller reads back through getData(key, Class).
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, mGson.toJson(value));
        }
        editor.apply();
    }

    /**
     * Parses the stored JSON text into clazz. Returns null when the key is absent or its value
     * cannot be parsed, since a throw here would stop MemoryCatch from loading.
     */
    public Object getData(String key, Class<?> clazz) {
        try {
            String json = mSharedPreferences.getString(key, null);
            if (json == null) {
                return null;
            }
            return mGson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the value by the type of defaultValue: a Boolean default reads a Boolean, anything
     * else a String.
     */
    public Object getData(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return mSharedPreferences.getBoolean(key, (Boolean) defaultValue);
        }
        return mSharedPreferences.getString(key, (String) defaultValue);
    }
}

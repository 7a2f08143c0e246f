/*
 * Reads and writes the game's saved settings (the sound and vibration switches and the best
 * record) in the app's default SharedPreferences. Every method first calls ensureInit, which
 * caches that SharedPreferences object in a static field on first use. Any Context can start it,
 * and the contexts passed to later calls are ignored.
 */
package com.ralvalor.game.fallingball.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class CCPrefs {
    private static SharedPreferences _preferences;

    private static final String SOUND_EFFECT_ENABLED = "sound_enabled";

    private static final String VIBRATE_ENABLED = "vibrate_enabled";

    private static final String ALLTIME_RECORD = "alltime_record";

    public static final long WORST_RECORD = 0;

    private static void ensureInit(Context context) {
        if (_preferences == null) {
            _preferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
        }
    }

    public static boolean isSoundEnabled(Context context) {
        ensureInit(context);
        // Both switches read as true until a value has been stored.
        return _preferences.getBoolean(SOUND_EFFECT_ENABLED, true);
    }

    public static void enableSound(Context context, boolean enable) {
        ensureInit(context);
        Editor editor = _preferences.edit();
        editor.putBoolean(SOUND_EFFECT_ENABLED, enable);
        // commit writes synchronously, and its boolean result is ignored, so a failed write goes
        // unreported.
        editor.commit();
    }

    public static boolean isVibrateEnabled(Context context) {
        ensureInit(context);
        return _preferences.getBoolean(VIBRATE_ENABLED, true);
    }

    public static void enableVibrate(Context context, boolean enable) {
        ensureInit(context);
        Editor editor = _preferences.edit();
        editor.putBoolean(VIBRATE_ENABLED, enable);
        editor.commit();
    }

    public static long getAllTimeHistory(Context context) {
        ensureInit(context);
        // Returns WORST_RECORD, which is 0, when no record has been saved yet.
        return _preferences.getLong(ALLTIME_RECORD, WORST_RECORD);
    }

    /**
     * Overwrites the stored record without comparing; the caller decides whether the new value is
     * better.
     */
    public static void setAllTimeHistory(Context context, long record) {
        ensureInit(context);

        Editor editor = _preferences.edit();
        editor.putLong(ALLTIME_RECORD, record);
        editor.commit();
    }
}

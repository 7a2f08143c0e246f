/*
 * Stores and reads three game settings (input sensitivity, best score and a sound flag) in the
 * app's default SharedPreferences. Every accessor first binds the shared static instance from the
 * Context it receives, and every setter writes synchronously with commit.
 */
package com.ralvalor.game.fallingball;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preference {
    private static final String SENSITIVE = "sensitive";
    private static final String BEST_SCORE = "bestScore";
    private static final String MUSIC = "music";
    /**
     * Bound once, from the first caller's Context; any Context passed later is ignored.
     */
    private static SharedPreferences _preferences;

    public static void setSensitive(Context context, float sensitive) {
	ensureInit(context);
	SharedPreferences.Editor editor = _preferences.edit();
	editor.putFloat(SENSITIVE, sensitive);
	editor.commit();
    }

    public static float getSensitive(Context context) {
	ensureInit(context);
	// Falls back to 0.1 when no sensitivity has been saved.
	return _preferences.getFloat(SENSITIVE, 0.1F);
    }

    public static void setBest(Context context, long best) {
	ensureInit(context);
	SharedPreferences.Editor editor = _preferences.edit();
	editor.putLong(BEST_SCORE, best);
	editor.commit();
    }

    public static long getBest(Context context) {
	ensureInit(context);
	return _preferences.getLong(BEST_SCORE, 0);
    }

    private static void ensureInit(Context context) {
	if (_preferences == null) {
	    _preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}
    }

    /**
     * Reads the same key that setMusic writes, and is true when unset, so sound starts enabled.
     */
    public static boolean isSoundEffortEnable(Context context) {
	ensureInit(context);
	return _preferences.getBoolean(MUSIC, true);
    }

    public static void setMusic(Context context, boolean open) {
	ensureInit(context);
	SharedPreferences.Editor editor = _preferences.edit();
	editor.putBoolean(MUSIC, open);
	editor.commit();
    }
}

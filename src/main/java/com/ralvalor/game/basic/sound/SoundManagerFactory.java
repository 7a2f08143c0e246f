package com.ralvalor.game.basic.sound;

import android.content.Context;

/**
 * Gives the one SoundManager of the process, made on the first call.
 */
public class SoundManagerFactory {

	private static SoundManager _instance;

	/**
	 * synchronized so two first callers can't each make an instance.
	 */
	public static synchronized SoundManager getInstance(Context context) {
		if (_instance == null) {
			// The application context is kept, because the instance outlives the activity that
			// asked first.
			_instance = new SoundManager(context.getApplicationContext());
		}
		return _instance;
	}
}

package com.ralvalor.game.basic.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.ralvalor.game.fallingball.Preference;
import com.ralvalor.game.fallingball.R;

/**
 * Plays the game's sound effects through a SoundPool and its background loop through a
 * MediaPlayer; nothing plays while the "music" preference is off.
 */
public class SoundManager {

	public enum Type {
		Bang(R.raw.bang),
		BangCount(R.raw.bangcount),
		Die(R.raw.die),
		GetHelmet(R.raw.gethelmet),
		HitHelMet(R.raw.hithelmet);

		private final int _resId;

		Type(int resId) {
			_resId = resId;
		}
	}

	private Context _context;
	private SoundPool _soundPool;
	/**
	 * One pool id per Type, indexed by ordinal; the array is sized from Type.values(), so a new
	 * Type needs no other change here.
	 */
	private int[] _soundIds = new int[Type.values().length];
	private MediaPlayer _background;

	SoundManager(Context context) {
		_context = context;
		// At most 4 effects play at the same time.
		_soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (Type type : Type.values()) {
			_soundIds[type.ordinal()] = _soundPool.load(context, type._resId, 1);
		}
		// create gives null when the player can't be set up; the game then runs without the loop.
		_background = MediaPlayer.create(context, R.raw.background);
		if (_background != null) {
			_background.setLooping(true);
		}
	}

	public void playSoundEffect(Type type) {
		// The setting is read on every call, so turning it off silences the very next effect.
		if (Preference.isSoundEffortEnable(_context)) {
			_soundPool.play(_soundIds[type.ordinal()], 1f, 1f, 1, 0, 1f);
		}
	}

	public void playBackground() {
		if (_background != null && Preference.isSoundEffortEnable(_context)) {
			_background.start();
		}
	}

	public void stopBackground() {
		// pause rather than stop, so a later start resumes the loop without preparing the player
		// again.
		if (_background != null && _background.isPlaying()) {
			_background.pause();
		}
	}
}

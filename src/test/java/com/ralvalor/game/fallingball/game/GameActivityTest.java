/*
 * Plays GameActivity through its Game, calling frames by hand. It covers a classic game from tilt
 * to death, bombs and a helmet in advanced mode, pausing by the stop icon and by leaving the
 * screen, the quit dialog behind the back key, and the music switch. Game internals are reached
 * through fields by reflection. Time passes by real sleeps, or by tick when exact frames are
 * needed.
 */
package com.ralvalor.game.fallingball.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.ralvalor.game.basic.sound.SoundManager;
import com.ralvalor.game.basic.sound.SoundManagerFactory;
import com.ralvalor.game.fallingball.GameOverActivity;
import com.ralvalor.game.fallingball.Preference;
import com.ralvalor.game.fallingball.R;
import com.ralvalor.game.fallingball.sprite.Ball;
import com.ralvalor.game.fallingball.sprite.Helmet;
import com.ralvalor.game.fallingball.sprite.NinjaStatus;

import java.util.Random;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class GameActivityTest extends GameTestBase {

	@Test
	public void classicGameRunsTheNinjaToTheWallAndEndsOnAHit() throws Exception {
		// A sensitivity of 0.9 moves the ninja far enough to reach the wall within the twelve
		// frames below.
		Preference.setSensitive(RuntimeEnvironment.getApplication(), 0.9f);
		// With a null mode no extra is sent, and the game still runs classic.
		start(null);
		assertTrue(_game.isClassic());
		// The score paint must carry the font loaded from the assets, not the default typeface.
		Paint scorePaint = ReflectionHelpers.getField(ReflectionHelpers.getField(_game, "_ss"), "paint");
		assertNotNull(scorePaint.getTypeface());
		assertNotEquals(Typeface.DEFAULT, scorePaint.getTypeface());

		tilt(5f);
		for (int i = 0; i < 12; i++) {
			Thread.sleep(30);
			_game.calc();
		}
		// However long the tilt lasts, the ninja stops with its right edge at 478.
		assertEquals(478f, rect(_game.getNinja()).right, 0f);
		assertTrue(factory().getCurrentBallCount() > 0);

		// A ball centred at x 463, just above the ninja pressed against the wall, lands on it and
		// kills it.
		ball(463, 20, false, 0);
		_game.calc();
		assertEquals(NinjaStatus.Die, _game.getNinja().getStatus());
		long score = _game.getScore();
		// The score is game time. Twelve 30 ms sleeps give about 360 ms, and the bound of 330
		// leaves room for the clock.
		assertTrue(score >= 330);
		// A second hit after death must not start a second game-over screen; the null check below
		// proves only one start.
		ball(463, 20, false, 0);
		_game.calc();
		// The end of the game runs from the main looper, so a second of looper time lets it
		// happen.
		idle(1000);

		assertTrue(_activity.isFinishing());
		// The best started at 0 after the reset, so the first score becomes the best.
		assertEquals(score, Preference.getBest(_activity));
		Intent over = shadowOf(_activity).getNextStartedActivity();
		assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
		assertEquals(score, over.getLongExtra("score", -1));
		assertEquals("1", over.getStringExtra("mode"));
		assertNull(shadowOf(_activity).getNextStartedActivity());
		_controller.pause().stop().destroy();
		// Destroying the activity must unregister its accelerometer listener.
		assertTrue(shadowOf(_sensors).getListeners().isEmpty());
	}

	@Test
	public void advancedGameThrowsBombsAndHelmetsAndAHelmetAbsorbsOneBall() throws Exception {
		start("0");
		// Every nextInt returns 0. With the helmet field set to 2000, two short frames already
		// give a bomb as the first ball and a live helmet.
		ReflectionHelpers.setField(_game, "_randomSrc", new Random() {
			public int nextInt(int bound) {
				return 0;
			}
		});
		ReflectionHelpers.setStaticField(SpriteProduceRule.class, "_deltaTimePrHelmet", 2000f);
		Thread.sleep(20);
		_game.calc();
		Thread.sleep(20);
		_game.calc();
		assertTrue(((Ball[]) ReflectionHelpers.getField(factory(), "_ball"))[0].isBomb());
		assertFalse(((Helmet[]) ReflectionHelpers.getField(factory(), "_helmet"))[0].isDispear());

		// a helmet that lands on the ninja in the middle
		ReflectionHelpers.setField(_game, "_randomSrc", new Random() {
			public int nextInt(int bound) {
				// Half of each bound puts the new helmet over the middle of the floor, where the
				// ninja stands.
				return bound / 2;
			}
		});
		factory().getHelmet(_game.getRandom());
		// One tick gives a second of game time so the helmet can fall. calcQuietly keeps new balls
		// out while up to 40 frames run until the ninja wears it.
		tick(1000);
		for (int i = 0; i < 40 && !_game.getNinja().hasHelmet(); i++) {
			calcQuietly();
		}
		assertTrue(_game.getNinja().hasHelmet());

		// The first ball on the middle of the ninja uses up the helmet: the ball goes, the helmet
		// goes, and the ninja keeps running. The second identical ball kills it.
		Ball first = ball(240, 20, false, 0);
		calcQuietly();
		assertTrue(first.isDispear());
		assertFalse(_game.getNinja().hasHelmet());
		assertEquals(NinjaStatus.Run, _game.getNinja().getStatus());
		ball(240, 20, false, 0);
		calcQuietly();
		assertEquals(NinjaStatus.Die, _game.getNinja().getStatus());
	}

	@Test
	public void stopIconPausesAndResumesAndLeavingTheScreenPauses() throws Exception {
		start("1");
		ImageView icon = _activity.findViewById(R.id.game_stop_icon);
		_game.calc();
		// The first click pauses the game and swaps the icon to the resume image; a second click
		// undoes both.
		icon.performClick();
		assertTrue(_game.isPaused());
		assertEquals(R.drawable.game_resume_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
		long before = _game.getGameTime();
		// A 300 ms sleep while paused must not count. After resuming and one frame, game time has
		// grown less than 300 ms.
		Thread.sleep(300);
		icon.performClick();
		assertFalse(_game.isPaused());
		assertEquals(R.drawable.game_stop_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
		_game.calc();
		assertTrue(_game.getGameTime() - before < 300);

		// Leaving the screen pauses the game and shows the resume icon, just as a click does.
		_controller.pause();
		assertTrue(_game.isPaused());
		assertEquals(R.drawable.game_resume_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void backAsksToQuitAndASecondBackSavesTheBest() throws Exception {
		start("1");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Back opens a confirm dialog with the app name and the exit question, and pauses the game
		// while it is open.
		_activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(_activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
		assertEquals(_activity.getString(R.string.exit_confirm_msg), shadowOf(dialog).getMessage());
		assertTrue(_game.isPaused());
		// The negative button resumes the game. idle(0) runs the dialog's posted click handling.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(_game.isPaused());
		_activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// Cancelling the dialog with back also resumes the game.
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		idle(0);
		assertFalse(_game.isPaused());

		_activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The positive button ends the game and finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(_activity.isFinishing());

		start("1");
		_game.calc();
		Thread.sleep(20);
		_game.calc();
		// Two back presses in a row finish a fresh game that has a score above 0, and they store
		// that score as the best.
		_activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		_activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(_activity.isFinishing());
		assertTrue(_game.getScore() > 0);
		assertEquals(_game.getScore(), Preference.getBest(_activity));
	}

	@Test
	public void soundPlaysEffectsAndTheLoopUntilMusicIsOff() throws Exception {
		start("1");
		// The factory keeps one manager per process, and the base clears it before each case, so
		// this is the manager the game uses.
		SoundManager sounds = SoundManagerFactory.getInstance(_activity);
		MediaPlayer loop = ReflectionHelpers.getField(sounds, "_background");
		SoundPool pool = ReflectionHelpers.getField(sounds, "_soundPool");
		// The loop plays as soon as the game starts, because the host's media info gives the
		// player something to play.
		assertTrue(loop.isPlaying());
		_game.calc();
		// A ball dropped on the ninja kills it, and the die effect must be played.
		ball(240, 20, false, 0);
		_game.calc();
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.die));

		ImageView icon = _activity.findViewById(R.id.game_stop_icon);
		icon.performClick();
		// Pausing by the icon stops the loop.
		assertFalse(loop.isPlaying());

		// With music off, resuming does not restart the loop and effects stay silent. The played
		// list is cleared first, so only later plays count.
		Preference.setMusic(_activity, false);
		shadowOf(pool).clearPlayed();
		icon.performClick();
		GameActivity.playSound(SoundManager.Type.Bang);
		assertFalse(loop.isPlaying());
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.bang));
	}
}

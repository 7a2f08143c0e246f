/*
 * Ends an advanced game with a ball on the ninja and opens the game-over screen from the intent
 * the game started. It checks the current score in mm:ss:mss, the stored best, and that restart
 * keeps the mode.
 */
package com.ralvalor.game.fallingball.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralvalor.game.fallingball.GameOverActivity;
import com.ralvalor.game.fallingball.Preference;
import com.ralvalor.game.fallingball.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;

public class GameOverTest extends GameTestBase {

	@Test
	public void gameOverShowsTheScoreAndTheBestAndRestartsInTheSameMode() throws Exception {
		// 125430 ms is 2 min 5 s 430 ms, far above this short game's score, so the best must stay
		// unchanged.
		Preference.setBest(RuntimeEnvironment.getApplication(), 125430);
		start("0");
		_game.calc();
		Thread.sleep(20);
		// A ball at (240, 20) lands on the ninja in the middle. calcQuietly keeps new balls out,
		// and idle(1000) lets the game's end run.
		ball(240, 20, false, 0);
		calcQuietly();
		idle(1000);
		long score = _game.getScore();
		assertEquals(125430, Preference.getBest(_activity));

		GameOverActivity screen = Robolectric
				.buildActivity(GameOverActivity.class, shadowOf(_activity).getNextStartedActivity()).setup().get();
		// The score is under a minute, so minutes are 00, seconds are score / 1000 and
		// milliseconds are score % 1000.
		assertEquals(screen.getString(R.string.score_current, String.format("00:%02d:%03d", score / 1000, score % 1000)),
				((TextView) screen.findViewById(R.id.score_current)).getText().toString());
		assertEquals(screen.getString(R.string.score_high, "02:05:430"),
				((TextView) screen.findViewById(R.id.score_best)).getText().toString());

		screen.findViewById(R.id.btn_restart).performClick();
		Intent restart = shadowOf(screen).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), restart.getComponent().getClassName());
		assertEquals("0", restart.getStringExtra("mode"));
		assertTrue(screen.isFinishing());
	}
}

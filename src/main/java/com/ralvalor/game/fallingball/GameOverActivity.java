/*
 * Shows the result screen that a finished game opens. It reads the mode and the score in
 * milliseconds from the intent, and writes that score and the stored best as minutes, seconds and
 * milliseconds through SetScore. Its restart button opens GameActivity with the same mode and
 * closes this screen.
 */
package com.ralvalor.game.fallingball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvalor.game.fallingball.game.GameActivity;
import com.ralvalor.game.fallingball.global.Constants;
import com.ralvalor.game.fallingball.sprite.SetScore;

/**
 * Shows the score of the game that just ended and the best one, and restarts a game in the same
 * mode.
 */
public class GameOverActivity extends Activity {

	private SetScore _ss = new SetScore();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameover);

		// This is final because the click listener below captures it. A missing extra stays null
		// and is passed on as null.
		final String mode = getIntent().getStringExtra(Constants.KEY_MODE);
		// With no score extra the screen shows 0.
		long score = getIntent().getLongExtra(Constants.SCORE, 0);
		((TextView) findViewById(R.id.score_current)).setText(getString(R.string.score_current, format(score)));
		((TextView) findViewById(R.id.score_best)).setText(getString(R.string.score_high, format(Preference.getBest(this))));

		findViewById(R.id.btn_restart).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GameOverActivity.this, GameActivity.class);
				intent.putExtra(Constants.KEY_MODE, mode);
				startActivity(intent);
				// Finishing removes this screen, so going back from the new game does not return
				// to it.
				finish();
			}
		});
	}

	/**
	 * Milliseconds as mm:ss:mss, the way ScoreSprite draws them.
	 */
	private String format(long score) {
		// The score splits into whole minutes, then the seconds left, then the milliseconds. For
		// example, 125430 gives 125430 / 60000 = 2 minutes, then 5430 / 1000 = 5 seconds, then 430
		// ms, which is shown as 02:05:430.
		return _ss.setScore(new StringBuilder(), (int) (score / (60 * 1000)), (int) ((score % (60 * 1000)) / 1000),
				(int) (score % 1000)).toString();
	}
}

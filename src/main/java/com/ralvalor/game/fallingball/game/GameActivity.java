/*
 * Runs one round of the falling-ball game as a full-screen activity that keeps the screen on.
 * onCreate registers an accelerometer listener whose latest Y reading backs the static direct().
 * It then builds a Game for the mode extra, defaulting to "1", binds it to the game view and
 * starts background sound. The game reports its end through _handler, which saves the best score
 * and passes score and mode to GameOverActivity. The stop icon, onPause and the Back-key exit
 * dialog all drive pausing, and they share the _gamePaused, _isShowPromtDlg and _savedPauseStatus
 * flags.
 */
package com.ralvalor.game.fallingball.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralvalor.game.basic.BasicGameView;
import com.ralvalor.game.basic.sound.SoundManager;
import com.ralvalor.game.basic.sound.SoundManagerFactory;
import com.ralvalor.game.fallingball.GameOverActivity;
import com.ralvalor.game.fallingball.Preference;
import com.ralvalor.game.fallingball.R;
import com.ralvalor.game.fallingball.global.Constants;

public class GameActivity extends Activity {
	
	private boolean _isGameOver;
	private boolean _isShowPromtDlg;
	private Game _game;
	private static SoundManager _soundMng;
	private BasicGameView _gameView;
	private SensorManager sensorMgr; //检测器管理  
	private SensorEventListener sensorListener;
	/**
	 * Latest Y-axis acceleration. It is static so that direct() can read it without an instance.
	 */
	private static float y;
	
	/**
	 * Created during construction on the main thread, so messages are handled there. For
	 * msg_game_over, obj must hold the score as a Long, or the cast throws. _isGameOver is set
	 * first so that the onPause following finish() does not switch to the paused panel.
	 */
	private Handler _handler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case R.id.msg_game_over:
				_isGameOver = true;
				Intent intent = new Intent(GameActivity.this, GameOverActivity.class);
				saveBestIfNeeded();
				intent.putExtra(Constants.SCORE, ((Long) msg.obj).longValue());
				intent.putExtra(Constants.KEY_MODE, _game.getMode());
				startActivity(intent);
				finish();
				break;
			}
		}
	};
	private boolean _savedPauseStatus;
	private boolean _gamePaused;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
        Window window = getWindow();
        window.setFlags(  WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        		 WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,     
        		       WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        

        sensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    	sensorListener = new SensorEventListener() {
    		 public void onAccuracyChanged(Sensor arg0, int arg1) {}
    		@Override
    		public void onSensorChanged(SensorEvent sensorevent) {
    	           y = sensorevent.values[SensorManager.DATA_Y];
    		}
    	};
    	sensorMgr.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
        
		setContentView(R.layout.game);

		Intent intent = getIntent();
		String mode = null;
		if (intent != null) {
			mode = intent.getStringExtra(Constants.KEY_MODE);
		}
		if (mode == null) {
			mode = "1";
		}
		initGame(mode);
		_gamePaused = false;
	}

	private void initGame(String mode) {
		// Set before the Game is built, because SpriteFactory.getBall reads this static width to
		// place balls off-screen.
		Constants.GAME_LOGIC_WIDTH = getWindowManager().getDefaultDisplay().getWidth();

		_gameView = (BasicGameView) findViewById(R.id.game_area);
		// Sensitivity from preferences plus 0.1, so a stored 0 still gives a speed of 0.1.
		Constants.NINJA_RUN_SPEED= Preference.getSensitive(this) + 0.1f;
		_game = new Game(this, _handler, mode);
		_gameView.bindCalcDrawable(_game);
		findViewById(R.id.game_stop_icon).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showPause();
			}
		});
		
        // _soundMng is static, so playSound only works after this line has run once.
        _soundMng = SoundManagerFactory.getInstance(this);
        _soundMng.playBackground();
	}

	/**
	 * Toggles between paused and running. The icon then shows the action the next tap will take.
	 */
	private void showPause() {
		if (!_gamePaused) {
			pauseGame();
			((ImageView)findViewById(R.id.game_stop_icon)).setImageResource(R.drawable.game_resume_icon);
		} else {
			resumeGame();
			((ImageView)findViewById(R.id.game_stop_icon)).setImageResource(R.drawable.game_stop_icon);
		}
		_gamePaused = !_gamePaused;
	}

	public void onResume() {
		super.onResume();
	}

	public void onPause() {
		super.onPause();

		_soundMng.stopBackground();
		if (!_game.isPaused()) {
			_game.pause();
		}
		// Moves the UI into the paused state so the player must tap resume. This is skipped after
		// game over, while the exit dialog is up, or when the game is already paused.
		if (needShowPausedPannel() && !_gamePaused) {
			showPause();
		}
	}

	public void onDestroy() {
		super.onDestroy();
		sensorMgr.unregisterListener(sensorListener);
	}

	private boolean needShowPausedPannel() {

		return _isGameOver ? false : !_isShowPromtDlg;
	}
	
	public static void playSound(SoundManager.Type type) {
		_soundMng.playSoundEffect(type);
	}

	private void pauseGame() {

		_game.pause();
        _soundMng.stopBackground();
	}

	private void resumeGame() {

		_game.resume();
        _soundMng.playBackground();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean processed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// A Back press while the flag is set leaves at once, saving the best score first.
			if (_isShowPromtDlg) {
				saveBestIfNeeded();
				finish();
			} else {
				showExitConfirmDlg();
			}
			// The flag toggles on every Back press. The dialog buttons, and Back or a touch outside
			// the dialog, also reset it to false.
			_isShowPromtDlg = !_isShowPromtDlg;
			processed = true;
		} else {
			processed = super.onKeyDown(keyCode, event);
		}
		return processed;
	}

	private void showExitConfirmDlg() {

		// Remembers whether the game was already paused, so cancelling the dialog resumes only a
		// game that the dialog itself paused.
		_savedPauseStatus = _game.isPaused();
		if (!_savedPauseStatus) {
	        _soundMng.stopBackground();
			_game.pause();
		}
		new AlertDialog.Builder(this)
			.setTitle(R.string.app_name)
			.setIcon(R.drawable.icon)
			.setMessage(R.string.exit_confirm_msg)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							_isShowPromtDlg = false;
							finish();
						}
					})
			.setNegativeButton(android.R.string.cancel,		new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.cancel();
						}
			}).setOnCancelListener(new DialogInterface.OnCancelListener() {
						// The Cancel button, Back or a touch outside the dialog cancels it.
						public void onCancel(DialogInterface dialog) {
							_isShowPromtDlg = false;
							if (!_savedPauseStatus) {
								resumeGame();
							}
						}
			}).show();

	}

	private void saveBestIfNeeded() {
		
		long score = _game.getScore();
		// Only a strictly higher score replaces the stored best.
		if (Preference.getBest(this) < score) {
			Preference.setBest(this, score);
		}
	}

	public static int direct() {
		// Dead zone of plus or minus 0.4: y = 0.3 gives 0, y = -1.2 gives -1 and y = 0.9 gives 1.
		return (y  < -0.4) ? -1 : (y > 0.4 ? 1 : 0);
	}
}

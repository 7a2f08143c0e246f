/*
 * Base for the game cases. Before each one it clears the app's process-wide static state, gives
 * the host media info, and adds an accelerometer. start then launches GameActivity like the app
 * does and takes its Game by reflection. Helpers tilt the device, add game time without the real
 * clock, run frames that throw no ball, place balls, read sprite boxes and idle the main looper.
 */
package com.ralvalor.game.fallingball.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.ralvalor.game.basic.Sprite;
import com.ralvalor.game.basic.sound.SoundManagerFactory;
import com.ralvalor.game.fallingball.Preference;
import com.ralvalor.game.fallingball.global.CCPrefs;
import com.ralvalor.game.fallingball.global.Constants;
import com.ralvalor.game.fallingball.sprite.Ball;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts GameActivity as the app does, on a landscape 480x320 device with an accelerometer, and
 * gives the tests a hold on its Game.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected SensorManager _sensors;
	protected Sensor _accelerometer;
	/**
	 * start replaces this field and the two below, so a case that starts twice works on the latest
	 * game.
	 */
	protected ActivityController<GameActivity> _controller;
	protected GameActivity _activity;
	protected Game _game;

	@Before
	public void setUpHost() {
		// The app's static state lives as long as the process; each test begins it anew.
		ReflectionHelpers.setStaticField(Preference.class, "_preferences", null);
		// Clearing the preference holders makes the next access load the preferences afresh.
		ReflectionHelpers.setStaticField(CCPrefs.class, "_preferences", null);
		// Clearing the factory's instance makes the next getInstance build a new SoundManager for
		// this case.
		ReflectionHelpers.setStaticField(SoundManagerFactory.class, "_instance", null);
		// These static fields go back to 0 so values set by an earlier case do not carry over.
		ReflectionHelpers.setStaticField(SpriteProduceRule.class, "_deltaTimePrHelmet", 0f);
		ReflectionHelpers.setStaticField(GameActivity.class, "y", 0f);
		// Without media info the host's media players have nothing to play. With a 1000 ms length,
		// the background loop can start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		_sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
		_accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(_sensors).addSensor(_accelerometer);
	}

	/**
	 * A null mode adds no extra, as a plain launch would.
	 */
	protected void start(String mode) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
		if (mode != null) {
			intent.putExtra(Constants.KEY_MODE, mode);
		}
		// setup runs create, start and resume, so the game and its listeners exist on return.
		_controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
		_activity = _controller.get();
		_game = ReflectionHelpers.getField(_activity, "_game");
	}

	/**
	 * Only the Y value carries the tilt.
	 */
	protected void tilt(float y) {
		shadowOf(_sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(_accelerometer).setValues(new float[] {0, y, 0}).build());
	}

	/** A frame of ms of game time, without the real clock. */
	protected void tick(long ms) {
		// The next calc sees a frame of exactly ms. For example, a total of 5000 with tick(1000)
		// sets last to 5000 and total to 6000.
		long total = ReflectionHelpers.getField(_game, "_totalGameTime");
		ReflectionHelpers.setField(_game, "_lastGameTime", total);
		ReflectionHelpers.setField(_game, "_totalGameTime", total + ms);
	}

	/** Game.calc with no new ball thrown. */
	protected void calcQuietly() throws InterruptedException {
		// Setting the throw time to the current game time means no time has passed since the last
		// throw.
		_game.setThrowBallTime(_game.getGameTime());
		_game.calc();
	}

	protected SpriteFactory factory() {
		return ReflectionHelpers.getField(_game, "_spriteFactory");
	}

	protected Ball ball(float x, float y, boolean bomb, float life) {
		// x and y are the ball's centre, with y measured up from the floor. bomb and life make a
		// bomb that bangs after life ms, as RulesTest shows with 2000.
		Ball ball = new Ball(_activity.getResources(), _game, factory());
		ball.init(x, y, true, 0.1f, Constants.BALL_G, 0.3f, bomb, life);
		return ball;
	}

	protected RectF rect(Sprite sprite) {
		// getRect fills the box it is given, so a fresh one is made for each call.
		RectF rect = new RectF();
		sprite.getRect(rect);
		return rect;
	}

	/**
	 * Runs the main looper's messages that fall due within ms. idle(0) runs only those due now.
	 */
	protected void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}

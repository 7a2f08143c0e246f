/*
 * Plays one whole game without a device. It gives the host media info and an accelerometer,
 * launches the app's launcher activity with an optional mode, and creates the game surface by hand
 * so the draw thread runs. It sends one accelerometer reading, then idles the main looper in 50 ms
 * steps until the game activity finishes. Finally it opens the activity the game started at its
 * end and prints that screen's two score texts.
 */
package com.ralvalor.game.fallingball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.ralvalor.game.basic.BasicGameView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * The start: runs the app in its host, Robolectric, on a landscape 480x320 device (see
 * robolectric.properties) with an accelerometer, and does the host's part. Settings: -Dmode (0
 * Advanced, 1 Classic, none as a launcher gives none) and -Dtilt (the accelerometer's Y value).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	@SuppressWarnings("unchecked")
	public void run() throws Exception {
		String mode = System.getProperty("mode");
		// Tilt is 0 when unset. A value that is not a float makes parseFloat throw before anything
		// starts.
		float tilt = Float.parseFloat(System.getProperty("tilt", "0"));
		System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());

		// the host gives each media player something to play, so the background loop starts
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The sensor is added before the launch so that it exists when the activity is set up.
		SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);

		// This is the intent a home screen would send. Mode goes in as a string extra only when it
		// is set.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		if (mode != null) {
			launch.putExtra("mode", mode);
		}
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup runs create, start and resume, so the activity is live on return.
		ActivityController<? extends Activity> game = Robolectric.buildActivity(launcher, launch).setup();
		System.out.println("started " + launcher.getSimpleName() + ", mode " + mode);

		// The host creates no surface itself, so the surface callbacks are called here with the
		// device's 480x320 size.
		BasicGameView view = game.get().findViewById(R.id.game_area);
		SurfaceHolder holder = view.getHolder();
		view.surfaceCreated(holder);
		view.surfaceChanged(holder, PixelFormat.RGBA_8888, 480, 320);
		System.out.println("surface created: the draw thread runs the game");

		// Only the Y value carries the tilt; X and Z stay 0.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0, tilt, 0}).build());
		System.out.println("tilt " + tilt);

		long start = System.currentTimeMillis();
		// The real sleep lets the draw thread run, and idleFor moves the main looper's clock so
		// work posted to it runs. If the game never ends, this loop never stops.
		while (!game.get().isFinishing()) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		view.surfaceDestroyed(holder);
		System.out.println("game over after " + (System.currentTimeMillis() - start) + " ms");

		// The game's last started intent carries the score and mode. Building that activity from
		// the same intent lets it read them.
		Intent over = shadowOf(game.get()).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(
				(Class<? extends Activity>) Class.forName(over.getComponent().getClassName()), over).setup().get();
		System.out.println(screen.getClass().getSimpleName() + ": "
				+ ((TextView) screen.findViewById(R.id.score_current)).getText() + ", "
				+ ((TextView) screen.findViewById(R.id.score_best)).getText());
	}
}

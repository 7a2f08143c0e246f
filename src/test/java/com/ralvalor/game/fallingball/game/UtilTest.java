/*
 * Covers the app's helpers outside the game loop. These are preference defaults and setters,
 * toasts and dialogs from ToastUtil, and button redirects. AndroidUtil's device lookups give fixed
 * fallback values on the host. Initializer loads registered bitmaps into BitmapRes's cache on
 * another thread.
 */
package com.ralvalor.game.fallingball.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvalor.game.basic.BitmapRes;
import com.ralvalor.game.fallingball.GameOverActivity;
import com.ralvalor.game.fallingball.Preference;
import com.ralvalor.game.fallingball.R;
import com.ralvalor.game.fallingball.global.CCPrefs;
import com.ralvalor.game.util.AndroidUtil;
import com.ralvalor.game.util.Redirect;
import com.ralvalor.game.util.ToastUtil;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class UtilTest extends GameTestBase {

	@Test
	public void preferencesGiveTheirDefaultsUntilSet() {
		// The base reset the preference holders, so every value starts at its default here.
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(0.1f, Preference.getSensitive(context), 0f);
		assertEquals(0, Preference.getBest(context));
		assertTrue(Preference.isSoundEffortEnable(context));
		assertTrue(CCPrefs.isSoundEnabled(context));
		assertTrue(CCPrefs.isVibrateEnabled(context));
		assertEquals(CCPrefs.WORST_RECORD, CCPrefs.getAllTimeHistory(context));

		// Each setter must change exactly the value its getter reads back below.
		Preference.setSensitive(context, 0.5f);
		Preference.setBest(context, 1234);
		Preference.setMusic(context, false);
		CCPrefs.enableSound(context, false);
		CCPrefs.enableVibrate(context, false);
		CCPrefs.setAllTimeHistory(context, 99);
		assertEquals(0.5f, Preference.getSensitive(context), 0f);
		assertEquals(1234, Preference.getBest(context));
		assertFalse(Preference.isSoundEffortEnable(context));
		assertFalse(CCPrefs.isSoundEnabled(context));
		assertFalse(CCPrefs.isVibrateEnabled(context));
		assertEquals(99, CCPrefs.getAllTimeHistory(context));
	}

	@Test
	public void toastsDialogsRedirectsAndDeviceFallbacks() {
		// A GameOverActivity with no extras gives a live screen to show toasts and dialogs on.
		GameOverActivity screen = Robolectric.buildActivity(GameOverActivity.class).setup().get();
		ToastUtil.alertShort(screen, "hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		ToastUtil.alertLong(screen, R.string.app_name);
		assertEquals(screen.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());

		ToastUtil.showInfoDialog(screen, R.string.exit_confirm_msg);
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.app_name), shadowOf(info).getTitle());
		// The info dialog's view is a ScrollView whose first child is the TextView that holds the
		// message.
		TextView text = (TextView) ((ScrollView) shadowOf(info).getView()).getChildAt(0);
		assertEquals(screen.getString(R.string.exit_confirm_msg), text.getText().toString());
		// An array lets the lambda record the click.
		boolean[] confirmed = {false};
		ToastUtil.showConfirmDialog(screen, "title", "message", (dialog, which) -> confirmed[0] = true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's click handling is posted to the main looper, so idle(0) runs it before the
		// check.
		idle(0);
		assertTrue(confirmed[0]);

		// clickBtnToStart starts the target and leaves this screen open. clickBtnToReplace, set on
		// the same button, replaces that listener and also finishes this screen.
		Redirect.clickBtnToStart(screen, R.id.btn_restart, GameActivity.class);
		screen.findViewById(R.id.btn_restart).performClick();
		// getNextStartedActivity takes the intent off the list, so the second check sees only the
		// second start.
		assertEquals(GameActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertFalse(screen.isFinishing());
		Redirect.clickBtnToReplace(screen, R.id.btn_restart, GameActivity.class);
		screen.findViewById(R.id.btn_restart).performClick();
		assertEquals(GameActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());

		// The host has no phone id or SD card, so the lookups return their fixed fallback values.
		AndroidUtil.requestBookmarkIcons(screen.getContentResolver(), null, null);
		assertEquals(AndroidUtil.IMEI_UNKNOWN, AndroidUtil.getIMEI(screen));
		assertEquals(AndroidUtil.SDCARD_ABSENT_N0, AndroidUtil.getSdcardSerialNumber());
	}

	@Test
	public void initializerLoadsTheRegisteredBitmapsInTheBackground() throws Exception {
		Map<Integer, Bitmap> cache = ReflectionHelpers.getStaticField(BitmapRes.class, "_cache");
		// Removing the icon from the cache means only the initializer can put it back.
		cache.remove(R.drawable.icon);
		Initializer.registerLoadingRes(new int[] {R.drawable.icon});
		Initializer.startInitialize(RuntimeEnvironment.getApplication());
		// Loading runs on another thread, so it is not done right after start. Up to 100 waits of
		// 20 ms give it 2 s.
		assertFalse(Initializer.isInitialized());
		for (int i = 0; i < 100 && !Initializer.isInitialized(); i++) {
			Thread.sleep(20);
		}
		assertTrue(Initializer.isInitialized());
		assertTrue(cache.containsKey(R.drawable.icon));
	}
}

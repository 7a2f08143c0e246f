package com.ralvalor.game.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Activity的轉介工具
 * 
 */
public class Redirect {

	/**
	 * 從目前 Context 開啟 Activity
	 * 
	 * @param context
	 *            過來的 Activity Context
	 * @param activity
	 *            目的去的Activity
	 */
	public static void start(Context context,
			Class<? extends Activity> activity) {
		Intent intent = new Intent(context, activity);
		context.startActivity(intent);
	}

	/**
	 * 開啟新的Activity 並關閉自己
	 * 
	 * @param activity
	 *            過來的 Activity
	 * @param act
	 *            接替的Activity
	 */
	public static void replaceActivity(Activity activity,
			Class<? extends Activity> act) {
		// The new Activity is started before finish(), so the caller is removed only after the
		// replacement has been requested.
		Redirect.start(activity, act);
		activity.finish();
	}

	/**
	 * 由某個 Activity 畫面的按鈕click 後，可開始某個 Activity
	 * 
	 * @param activity
	 *            ActivityObj
	 * @param btnResource
	 *            按鈕resource ID
	 * @param act
	 *            要開啟的Activity
	 */
	public static void clickBtnToStart(final Activity activity,
			final int btnResource,
			final Class<? extends Activity> act) {
		// Throws if btnResource is not found in the current layout; call after setContentView.
		activity.findViewById(btnResource).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Redirect.start(activity, act);
					}
				});
	}

	/**
	 * 按下按鈕開啟新的Activity 並關閉自己
	 * 
	 * @param activity
	 *            父activity
	 * @param btnResource
	 *            按鈕resource ID
	 * @param act
	 *            要開啟的Activity
	 */
	public static void clickBtnToReplace(final Activity activity,
			final int btnResource,
			final Class<? extends Activity> act) {
		// The listener keeps a reference to the Activity for as long as the button exists.
		activity.findViewById(btnResource).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Redirect.replaceActivity(activity, act);
					}
				});
	}

}

package com.ralvalor.game.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.melverio.score.R;

/**
 * Shortcuts for showing toasts and simple AlertDialogs.
 */
public class ToastUtil {
	/**
	 * 長時間 Toast 資訊到畫面空白處
	 * 
	 * @param ctx
	 *            Context object
	 * @param message
	 *            資訊
	 */
	public static final void alertLong(Context ctx, String message) {
		Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 短時間 Toast 資訊到畫面空白處
	 * 
	 * @param ctx
	 *            Context object
	 * @param message
	 *            資訊
	 */
	public static final void alertShort(Context ctx, String message) {
		Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 長時間 Toast 資訊到畫面空白處
	 * 
	 * @param ctx
	 *            Context object
	 * @param resId
	 *            資訊Resource
	 */
	public static final void alertLong(Context ctx, int resId) {
		Toast.makeText(ctx, resId, Toast.LENGTH_LONG).show();
	}

	/**
	 * 短時間 Toast 資訊到畫面空白處
	 * 
	 * @param ctx
	 *            Context object
	 * @param resId
	 *            資訊Resource
	 */
	public static final void alertShort(Context ctx, int resId) {
		Toast.makeText(ctx, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Show a custom Dialog with an auto-linked TextView.
	 * 
	 * @param ctx
	 *            your Context container
	 * @param contentResId
	 *            R.string in your String.xml
	 */
	public static final void showInfoDialog(Context ctx, int contentResId) {
		// Resolves the string resource and shows it through the String overload.
		showInfoDialog(ctx, ctx.getString(contentResId));
	}

	/**
	 * Show a custom Dialog with an auto-linked TextView.
	 * 
	 * @param ctx
	 *            your Context container
	 * @param message
	 *            text to show
	 */
	public static final void showInfoDialog(Context ctx, String message) {

		// The TextView sits in a ScrollView so long messages can scroll inside the dialog.
		AlertDialog.Builder userInfo = new AlertDialog.Builder(ctx);
		ScrollView scroll = new ScrollView(ctx);
		userInfo.setTitle(R.string.app_name);

		TextView tv = new TextView(ctx);
		tv.setTextSize(18);
		// Web URLs and e-mail addresses in the message become tappable links.
		tv.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
		tv.setText(message);
		tv.setClickable(false);
		tv.setPadding(10, 0, 10, 0);
		scroll.addView(tv);
		userInfo.setView(scroll);
		// A null listener means OK only closes the dialog.
		userInfo.setNeutralButton(android.R.string.ok, null);
		userInfo.show();
	}

	public static void showConfirmDialog(Context context, String title,
			String message,
			DialogInterface.OnClickListener positiveListener) {
		// Cancel closes the dialog; only OK calls positiveListener.
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, positiveListener)
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	public static void showConfirmDialog(
			Context context,
			int iconResource,
			String title,
			String message,
			DialogInterface.OnClickListener positiveListener) {
		new AlertDialog.Builder(context)
				.setIcon(iconResource)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, positiveListener)
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}

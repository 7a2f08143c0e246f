package com.ralvalor.game.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.WebIconDatabase;

import com.ralvalor.game.fallingball.global.Constants;

import java.lang.reflect.Method;

/**
 * 一些 Android 常用 function
 * 
 */
public class AndroidUtil {

	/**
	 * Content URI of the built-in browser bookmark table.
	 */
	public static final Uri BOOKMARKS_URI = Uri
			.parse("content://browser/bookmarks");

	/**
	 * 為內部 Bookmark 資料庫中的每個 URL 要求取得 Icon
	 * 
	 * @param cr
	 *            資料庫存取物件
	 * @param where
	 *            where語句
	 * @param req
	 *            icon取得監聽器
	 */
	public static final void requestBookmarkIcons(ContentResolver cr,
			String where, WebIconDatabase.IconListener req) {
		// Only IllegalStateException is caught; the cursor is closed either way. A device with no
		// bookmarks provider gives a null cursor, and then no icon is requested.
		try (Cursor c = cr.query(BOOKMARKS_URI, new String[] { "url" }, where,
					null, null)) {
			if (c != null && c.moveToFirst()) {
				WebIconDatabase wid = WebIconDatabase.getInstance();
				do {
					wid.requestIconForPageUrl(c.getString(0), req);
				} while (c.moveToNext());
			}
		} catch (IllegalStateException e) {
			Log.e(Constants.DEBUG_TAG, "requestAllIcons", e);
		}
	}

	/**
	 * Fallback value, so callers of getIMEI() never receive null.
	 */
	public static final String IMEI_UNKNOWN = "unknown";

	/**
	 * 取得裝置的IMEI，取不到時給 unknown 字串，而非 null
	 * 
	 * @param ctx
	 *            Context object.
	 * @return 系統回報的IMEI，若系統有問題，則傳回定義的IMEI_UNKNOWN值。
	 */
	public static String getIMEI(Context ctx) {
		String retVal = IMEI_UNKNOWN;
		// Any exception, for example a missing telephony service or permission, gives IMEI_UNKNOWN
		// rather than failing.
		try {
			TelephonyManager tm = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			retVal = tm.getDeviceId();
			if (retVal == null)
				retVal = IMEI_UNKNOWN;
		} catch (Exception ex) {
			Log.e(Constants.DEBUG_TAG, "", ex);
			retVal = IMEI_UNKNOWN;
		}
		return retVal;
	}

	public static final int SDCARD_ABSENT_N0 = -1;

	/**
	 * 以 sdcard 的 fat volume id 做為 sdcard 的序號
	 * 
	 * @return sd卡的 volume id值，若取不到，則 return -1
	 */
	public static int getSdcardSerialNumber() {
		// Uses the fixed path "/sdcard"; returns SDCARD_ABSENT_N0 (-1) when the volume id cannot
		// be read.
		return getVolumeFatId("/sdcard");
	}

	/**
	 * 透過反射呼叫 android.os.FileUtils.getFatVolumeId
	 * 
	 * Get the FAT filesystem volume ID from path. Only valid where path points
	 * to a mount point for a FAT volume.
	 * 
	 * @param path
	 *            to FAT filesystem
	 * @return volume ID, or -1 if not exist.
	 */
	private static int getVolumeFatId(String path) {

		// Stays -1 if the class or method lookup or the call fails in any way.
		int volumeFatId = -1;
		try {
			// FileUtils is looked up by name at run time, so a device without it returns -1 rather
			// than failing to load this class.
			Class fileUtils = Class.forName("android.os.FileUtils");
			Method mGetFatVolumeId = fileUtils.getMethod("getFatVolumeId",
					String.class);
			// null target because getFatVolumeId is called as a static method.
			volumeFatId = (Integer) mGetFatVolumeId.invoke(null, path);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return volumeFatId;
	}

}

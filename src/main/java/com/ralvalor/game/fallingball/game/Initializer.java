/*
 * Collects bitmap resource ids in a static set, which drops duplicates. It loads each one through
 * BitmapRes on a minimum-priority background thread after a 500 ms sleep. isInitialized reports
 * when that loop has finished, and ids must be registered before startInitialize for the thread to
 * see them.
 */
package com.ralvalor.game.fallingball.game;

import android.content.Context;
import android.content.res.Resources;

import com.ralvalor.game.basic.BitmapRes;

import java.util.HashSet;
import java.util.Set;

public class Initializer {
	
	private static Set<Integer> _forLoading;

	private static boolean _isInitialized = false;

	static {
		_forLoading = new HashSet<Integer>(100);
	}

	public static void registerLoadingRes(int[] resIds) {
		for (int i = 0; i < resIds.length; i++) {
			_forLoading.add(resIds[i]);
		}
	}
	
	public static void registerLoadingRes(int resId) {

		_forLoading.add(resId);
	}
	

	public static synchronized void startInitialize(final Context ctx) {

		// Reset first so that callers polling isInitialized wait for this new load.
		_isInitialized = false;
		Thread thread = new Thread() {
			public void run() {
				try {
					sleep(500);
				} catch (InterruptedException e) {
				}
				Resources res = ctx.getResources();
				for (Integer resId: _forLoading) {
					BitmapRes.load(res, resId);
				}
				_isInitialized = true;
			}};
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
	}


	public static boolean isInitialized() {
		
		return _isInitialized;
	}

}

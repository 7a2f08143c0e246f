/*
 * Runs the render loop on its own thread: it draws the loading screen every 100 ms until
 * Initializer reports ready, then each frame sleeps to keep a fixed period, advances the
 * CalcDrawable with calc() and draws it. calc() may block while the game is paused. An interrupt,
 * from sleep, wait or the check in sleepFixedTime, ends the thread and pauses the game.
 */
package com.ralvalor.game.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.ralvalor.game.fallingball.game.Initializer;
import com.ralvalor.game.fallingball.global.Constants;

public class BasicDrawThread  extends Thread {
	private SurfaceHolder _holder;

	private long _lastFrameTime;

	private CalcDrawable _calcDrawable;
	
	public BasicDrawThread(Context context, SurfaceHolder holder, CalcDrawable calcDraw) {
		_calcDrawable = calcDraw;
		_holder = holder;
	}

	public void run() {
		try {
			//在初始化完成前显示loading画面
			while (true) {
				drawScreen(_drawLoading);
				sleepFixedTime(100);
				
				if (Initializer.isInitialized()) {
					break;
				}
			}

			while (true) {
				sleepFixedTime(Constants.FRAME_LAST_MS);
				_calcDrawable.calc();
				drawScreen(_drawPlaying);

			}
		} catch (InterruptedException e) {
			System.err.println("draw thread exit");
			_calcDrawable.pause();
			return;
		}

	}

	private void sleepFixedTime(long timespan) throws InterruptedException {
		long cur = System.currentTimeMillis();

		// Sleeps only the rest of the period: a 16 ms period with 5 ms already spent sleeps 11 ms;
		// an overrun skips the sleep, so the interrupt flag must be checked by hand.
		if (cur - _lastFrameTime < timespan) {
			Thread.sleep(timespan - (cur - _lastFrameTime));
			_lastFrameTime = System.currentTimeMillis();
		} else {
			if (Thread.currentThread().isInterrupted()) throw new InterruptedException();
			_lastFrameTime = cur;
		}

	}

	private void drawScreen(DrawScr drawImpl) {
		Canvas canvas = null;
		try {
			canvas = _holder.lockCanvas(null);
			// lockCanvas can return null when the surface is gone, so both drawing and unlocking
			// are skipped then.
			synchronized (_holder) {
				if (canvas != null) drawImpl.draw(canvas);
			}
		} finally {
			if (canvas != null) _holder.unlockCanvasAndPost(canvas);
		}
	}

	private DrawScr _drawPlaying = new DrawScr() {

		public void draw(Canvas canvas) {
			_calcDrawable.draw(canvas);

		}

	};

	private DrawScr _drawLoading = new DrawScr() {

		public void draw(Canvas canvas) {
			_calcDrawable.drawLoading(canvas);

		}

	};


	private interface DrawScr {
		public void draw(Canvas canvas);
	}

	
	

}

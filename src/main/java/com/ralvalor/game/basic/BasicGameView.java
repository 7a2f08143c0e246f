/*
 * Hosts the game on a SurfaceView and ties the draw thread to the surface: a new BasicDrawThread
 * starts each time the surface is created and is interrupted and joined when it is destroyed.
 * bindCalcDrawable must be called before the surface is created, since the thread is built with
 * the current value.
 */
package com.ralvalor.game.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class BasicGameView extends SurfaceView implements SurfaceHolder.Callback {
	/* 刷屏线程 */
	private BasicDrawThread _drawThread;
	
	private CalcDrawable _calcDrawable;
	
	public BasicGameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);

	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Size is passed on only while a thread exists, between surfaceCreated and
		// surfaceDestroyed.
		if (_drawThread != null) {
			_calcDrawable.setActualWidthHeight(width, height);
		}
	}

	//在surface第一次创建时会执行，每次切换回也执行
	public void surfaceCreated(SurfaceHolder holder) {
		System.err.println("surfaceCreated");
		_drawThread = new BasicDrawThread(getContext(), getHolder(),_calcDrawable);
		_drawThread.start();
	}
	
	public void bindCalcDrawable(CalcDrawable calc){
		_calcDrawable = calc;
	}
	
	public void surfaceDestroyed(SurfaceHolder holder) {
		System.err.println("surface destory");
		if (_drawThread != null) {
			_drawThread.interrupt();
			System.err.println("surface destory--interrupt thread");
			try {
				// Waits until the thread has left run() and paused the game, so no drawing
				// continues after this method returns.
				_drawThread.join();
			} catch (InterruptedException e) {
			}
			_drawThread = null;
		}
	}
}

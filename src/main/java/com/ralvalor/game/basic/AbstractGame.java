/*
 * Keeps a game clock for the frame loop: each calc() adds the wall time since the previous mark to
 * a running total, and frame counts, per-frame spans and speed-ups all come from that total.
 * pause() makes the next calc() block in wait() until resume() resets the mark and wakes it, so
 * paused wall time is not counted. The surface size turns into scale factors against the logical
 * game size.
 */
package com.ralvalor.game.basic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Handler;

import com.ralvalor.game.fallingball.global.Constants;

public abstract class AbstractGame implements CalcDrawable {
	private long _prevMarkForTotal;
	
	private long _totalGameTime;
	
	private long _lastGameTime;
	
	private boolean _isGameStarted =false;
	
	private Paint _defaultPaint;
	
	protected Resources _res;
	
	protected Handler _handler;
	
	private boolean _isGamePaused;

	private int _actualWidth;

	private int _actualHeight;

	public AbstractGame(Context context, Handler handler){
		 _res = context.getResources();
		 _handler = handler;
		 _defaultPaint = new Paint();
	}
	
	public Paint getPaint(){
		return _defaultPaint;
	}

	/**
	 * The first call only sets the mark, so it adds about zero; the loop thread is the one that
	 * blocks here while paused.
	 */
	public synchronized boolean calc() throws InterruptedException {
		//初始化起始时间
		if (!_isGameStarted) {
			_prevMarkForTotal = System.currentTimeMillis();
			_totalGameTime = 0;
			_isGameStarted = true;
		}
		
		if (_isGamePaused) {
			wait();		//暂停游戏
		}
		_lastGameTime = _totalGameTime;
		//计算游戏时间
		long cur = System.currentTimeMillis();
		_totalGameTime += cur - _prevMarkForTotal;
		_prevMarkForTotal = cur;
		
		return true;
	}

	public synchronized void pause() {
		_isGamePaused = true;
	}

	public synchronized void resume() {
		_isGamePaused = false;
		
		//排除时间误差
		_prevMarkForTotal = System.currentTimeMillis();
		
		// Wakes the thread waiting in calc(); without it the loop stays frozen after resume.
		notifyAll();
	}
	

	public synchronized boolean isPaused() {
		return _isGamePaused;
	}
	
	/**
	 * 返回当前游戏时间
	 */
	public long getGameTime(){
		return _totalGameTime < 0 ? 0 : _totalGameTime;
	}
	
	/**
	 * 返回上次calc到本次calc的时间总数
	 */
	public long getLastSpanTime(){
		long tmp = _totalGameTime - _lastGameTime;
		return tmp < 0 ? 0 : tmp;
	}
	
	public int getFrameCount(){
		return _totalGameTime < 0 ? 0 : (int) (_totalGameTime/Constants.FRAME_LAST_MS);
	}
	
	public void setActualWidthHeight(int width,int height){
		_actualWidth = width;
		_actualHeight= height;
	}
	
	

	public float getScaleX(){
		return (float) _actualWidth / Constants.GAME_LOGIC_WIDTH;
	}
	
	public float getScaleY(){
		return (float) _actualHeight / Constants.GAME_LOGIC_HEIGHT;
	}
	
	protected void speedUp(float factor){
		// Stretches the last span: a 40 ms span with factor 1.5 adds 20 ms to the total, so that
		// frame counts as 60 ms.
		_totalGameTime += getLastSpanTime() * (factor -1.0f);
	}
	
	
}

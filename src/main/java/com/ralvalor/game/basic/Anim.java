/*
 * Picks a frame bitmap for a given game time from a list of resource ids, loading each frame on
 * first use through BitmapRes and keeping it in this animation's array.
 */
package com.ralvalor.game.basic;

import android.content.res.Resources;
import android.graphics.Bitmap;

public class Anim {

	public Anim(Resources res,int[] ids,boolean isLoop){
		this(res,ids,50,isLoop);
	}
	
	public Anim(Resources res,int[] ids,int animSpeed,boolean isLoop){
		_res = res;
		_ids = ids;
		_animSpeed = animSpeed;
		_isLoop = isLoop;
		_startTime = 0;
		
		_bmps = new Bitmap[_ids.length];
	}
	
	public Bitmap getBitmap(long gameTime){
		// Elapsed time over frame length, e.g. speed 50 with 4 ids at 230 ms gives 4 % 4 = 0; a
		// negative result is clamped to 0 by BitmapRes.
		int pos = (int) ((gameTime - _startTime) / _animSpeed % _ids.length);
		return BitmapRes.getBitmap(_res,_bmps,_ids,pos,_isLoop);
	}
	
	public void start(long gameTime,boolean forceStart){
		if(forceStart){
			_startTime = gameTime;
		}else{
			// A start time of 0 means not started, so a non-forced start only takes effect once.
			if(_startTime == 0) _startTime = gameTime;
		}
		
	}
	
	public Bitmap getBitmapByIndex(int pos){
		return BitmapRes.load(_res,_ids[pos]);
	}
	
	private int[] _ids;
	private Resources _res;
	private boolean _isLoop;
	private Bitmap[] _bmps;
	private int _animSpeed;
	private long _startTime;
	
	
}

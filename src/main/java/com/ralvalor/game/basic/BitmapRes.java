/*
 * Decodes bitmaps from resource ids and keeps each decoded bitmap in a static map keyed by id, so
 * later loads of the same id reuse it; getBitmap adds a caller-owned array cache over a series of
 * ids.
 */
package com.ralvalor.game.basic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

public class BitmapRes {
	
	private static HashMap<Integer,Bitmap> _cache = new HashMap<Integer,Bitmap>();
	
	/**
	 * 加载资源文件
	 */
	public static Bitmap load(Resources res,int id){
		Bitmap ret = _cache.get(id);
		if(ret == null){
			ret = BitmapFactory.decodeResource(res, id);
			_cache.put(id, ret);
		}
		return ret;
	}
	
	/**
	 * 从序列中取出图片，未加载时加载并缓存
	 * @param series 缓存
	 * @param resids id资源
	 * @param index	索引值
	 * @param isLoop 是否循环
	 */
	public static Bitmap getBitmap(Resources res,Bitmap[] series,int[] resids,int index,boolean isLoop){
		// Looping wraps the index (7 over 5 frames gives 2); otherwise it sticks at the last
		// frame, and negatives fall to 0 below.
		if (isLoop) {
			index = index % series.length;
		} else {
			if (index >= series.length) {
				index = series.length - 1;
			} 
		}			
		
		if (index < 0) {
			index = 0;
		}
		
		Bitmap temp = null;
		// series and resids are read with the same index, so they must be the same length; a
		// non-looping empty series fails here and the rethrow carries both lengths and the index.
		try {
			temp = series[index];
		} catch (ArrayIndexOutOfBoundsException e) {			
			String msg = "series.len=" + series.length + ";resids.len=" + resids.length + ";index=" + index;
			throw new RuntimeDebugInfoException(msg,e);
		}
		
		if(temp == null){
			temp = load(res,resids[index]);
			series[index] = temp;
		}
		return temp;
	}
	
	
}

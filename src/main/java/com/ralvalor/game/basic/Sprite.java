/*
 * Per-object contract in the game world: calc advances an object by time, draw paints it, and the
 * disappearance flag, rectangle and screen test let callers test and remove objects.
 */
package com.ralvalor.game.basic;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface Sprite {

	/**
	 * 判断对象是否已消失
	 */
	boolean isDispear();

	/**
	 * 將對象標示為消失
	 */
	void setDispear();

	/**
	 * 获取对象的矩形区域
	 */
	void getRect(RectF outRect);

	boolean inScreen();
	
	void remove();

	/**
	 * 对象根据时间逻辑处理的步骤
	 */
	void calc();

	/**
	 * 对象的绘图逻辑
	 */
	void draw(Canvas canvas);
}

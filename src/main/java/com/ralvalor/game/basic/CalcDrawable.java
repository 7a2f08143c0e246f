/*
 * Contract between the draw thread and the game: calc() advances state each frame and may throw
 * InterruptedException to stop the loop, draw and drawLoading paint, and the scale getters map
 * surface size to logic size.
 */
package com.ralvalor.game.basic;

import android.graphics.Canvas;

public interface CalcDrawable {
	  /**
	   * 返回是否画布发生了改变
	   */
	  public boolean calc() throws InterruptedException;
	  
	  public void draw(Canvas canvas);
	  
	  public void drawLoading(Canvas canvas);

	public void pause();

	public void resume();
	
	public void setActualWidthHeight(int width,int height);
	
	public float getScaleX();
	public float getScaleY();
	

}

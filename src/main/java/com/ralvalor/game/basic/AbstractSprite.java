/*
 * Default sprite behaviour: never disappears, gives no rectangle and always counts as on screen;
 * subclasses supply calc and draw.
 */
package com.ralvalor.game.basic;

import android.graphics.RectF;

public abstract class AbstractSprite implements Sprite {
	public void setDispear() {
		// do nothing;

	}

	public boolean isDispear() {
		return false;
	}

	public void getRect(RectF outRect) {
		//do nothing
	}

	public boolean inScreen() {
		return true;
	}

	public void remove() {
	}

}

/*
 * Draws a bitmap centred on x with its top at y. Flipping mirrors the canvas and negates x, so the
 * mirrored image centres on the same spot; the canvas is restored afterwards.
 */
package com.ralvalor.game.fallingball.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class DrawHelper {
	public static void draw(Canvas canvas, Bitmap bmp, float x, float y,
			boolean flip) {
		draw(canvas, bmp, x, y, flip, null);
	}

	public static void draw(Canvas canvas, Bitmap bmp, float x, float y,
			boolean flip, Paint paint) {
		if (flip) {
			canvas.save();
			canvas.scale(-1f, 1f);
			x = -x;
		}

		x -= bmp.getWidth() / 2;
		canvas.drawBitmap(bmp, x, y, paint);

		if (flip) {
			canvas.restore();
		}
	}
}

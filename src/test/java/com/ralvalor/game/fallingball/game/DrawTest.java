/*
 * Checks drawing into real bitmaps: one full classic frame, DrawHelper placing a bitmap plain and
 * flipped, and SetScore.showScore laying out one character per cell.
 */
package com.ralvalor.game.fallingball.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.ralvalor.game.basic.Anim;
import com.ralvalor.game.basic.BitmapRes;
import com.ralvalor.game.fallingball.R;
import com.ralvalor.game.fallingball.global.Constants;
import com.ralvalor.game.fallingball.sprite.DrawHelper;
import com.ralvalor.game.fallingball.sprite.SetScore;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics make Canvas write real pixels, so getPixel reads what was drawn.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest extends GameTestBase {

	@Test
	public void gameDrawsTheBackgroundTheNinjaAndTheScore() throws Exception {
		start("1");
		// One calc before drawing gives the frame a game state.
		_game.calc();
		Bitmap frame = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		_game.draw(new Canvas(frame));
		int sky = Color.rgb(173, 216, 230);
		// A pixel far from the ninja and the score must be the plain sky colour.
		assertEquals(sky, frame.getPixel(10, 200));
		Resources res = _activity.getResources();
		// Bitmap y grows downward, so the pixel at (240, 310) is near the bottom middle. It must
		// match the top left pixel of one of the two standing ninja frames.
		assertTrue(Arrays.asList(BitmapRes.load(res, R.drawable.stop1).getPixel(0, 0),
				BitmapRes.load(res, R.drawable.stop2).getPixel(0, 0)).contains(frame.getPixel(240, 310)));
		// Counts pixels that differ from the sky in the band x 170..299, y 25..54. Any ink there
		// means the score was drawn.
		int inked = 0;
		for (int x = 170; x < 300; x++) {
			for (int y = 25; y < 55; y++) {
				inked += frame.getPixel(x, y) != sky ? 1 : 0;
			}
		}
		assertNotEquals(0, inked);
	}

	@Test
	public void drawHelperFlipsInPlaceAndShowScoreDrawsADigitACell() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		Bitmap ninja = BitmapRes.load(res, R.drawable.stop1);
		Bitmap target = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(target);
		// The x given is the bitmap's centre: pixels land on 35..64 around 50 and on 135..164
		// around 150. Columns 34 and 134 stay transparent, so the flipped copy keeps the same
		// place.
		DrawHelper.draw(canvas, ninja, 50, 10, false);
		DrawHelper.draw(canvas, ninja, 150, 10, true);
		for (int x : new int[] {35, 64, 135, 164}) {
			assertEquals(ninja.getPixel(0, 0), target.getPixel(x, 20));
		}
		assertEquals(0, target.getPixel(34, 20));
		assertEquals(0, target.getPixel(134, 20));

		// Characters sit in cells 20 pixels apart from x = 0. The 1 is drawn with bangcount1 in
		// the first cell, the colon leaves the second cell (x 25) empty, and the 2 uses bangcount2
		// in the third cell (x 45).
		new SetScore().showScore(new StringBuilder("1:2"), new Anim(res, Constants.BANG_COUNT_IDS, false), canvas, 0,
				60, 20, null);
		assertEquals(BitmapRes.load(res, R.drawable.bangcount1).getPixel(0, 0), target.getPixel(5, 65));
		assertEquals(0, target.getPixel(25, 65));
		assertEquals(BitmapRes.load(res, R.drawable.bangcount2).getPixel(0, 0), target.getPixel(45, 65));
	}
}

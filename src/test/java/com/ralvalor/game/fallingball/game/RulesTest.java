/*
 * Checks the game's rules class by class. This covers how many balls SpriteProduceRule allows as
 * time grows, bombs and helmets only in advanced mode, and CollisionDetector hits and blasts. It
 * also covers SpriteFactory slot reuse and its cap, ball and helmet motion, bomb life and bang,
 * and how BitmapRes and Anim pick frames. Time is mostly driven with tick, so the expected numbers
 * are exact.
 */
package com.ralvalor.game.fallingball.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.ralvalor.game.basic.Anim;
import com.ralvalor.game.basic.BitmapRes;
import com.ralvalor.game.basic.Sprite;
import com.ralvalor.game.fallingball.R;
import com.ralvalor.game.fallingball.sprite.Ball;
import com.ralvalor.game.fallingball.sprite.Helmet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class RulesTest extends GameTestBase {

	/**
	 * A Random whose nextInt always returns 0, so each random pick takes its lowest value.
	 */
	private static final Random ZERO = new Random() {
		public int nextInt(int bound) {
			return 0;
		}
	};

	/**
	 * Builds a circle's box with y up, so top is y + r and bottom is y - r. For example, (240, 20,
	 * 10) gives left 230, top 30, right 250, bottom 10.
	 */
	private RectF circle(float x, float y, float r) {
		return new RectF(x - r, y + r, x + r, y - r);
	}

	private Ball[] balls(SpriteFactory factory) {
		return ReflectionHelpers.getField(factory, "_ball");
	}

	@Test
	public void ballCapRisesAt15And45And70Seconds() {
		start("1");
		// Each case is {game time ms, live balls, balls expected to be added}. At 14999 ms three
		// live balls block a new one, and at 15000 ms they do not. The same edge holds for six
		// balls at 45 s and eight at 70 s.
		long[][] cases = {{14999, 3, 0}, {15000, 3, 1}, {44999, 6, 0}, {45000, 6, 1}, {69999, 8, 0}, {70000, 8, 1}};
		for (long[] c : cases) {
			// A fresh factory for each case keeps counts from carrying over.
			SpriteFactory factory = new SpriteFactory(_game, _activity.getResources());
			for (int i = 0; i < c[1]; i++) {
				factory.getBall(_game.getRandom(), false);
			}
			ReflectionHelpers.setField(_game, "_totalGameTime", c[0]);
			// With the last throw at 0, the time since the last throw is the whole game time.
			_game.setThrowBallTime(0);
			SpriteProduceRule.getNextSprite(_game, factory);
			assertEquals("at " + c[0] + " ms", c[1] + c[2], factory.getCurrentBallCount());
		}
	}

	@Test
	public void bombsAndHelmetsOnlyInAdvanced() {
		// Runs the same steps in classic, then advanced. The first ball's bomb flag and the
		// helmet's presence must both match isAdavanced.
		for (String mode : new String[] {"1", "0"}) {
			start(mode);
			SpriteFactory factory = new SpriteFactory(_game, _activity.getResources());
			ReflectionHelpers.setField(_game, "_randomSrc", ZERO);
			ReflectionHelpers.setStaticField(SpriteProduceRule.class, "_deltaTimePrHelmet", 2000f);
			tick(1000);
			SpriteProduceRule.getNextSprite(_game, factory);
			Helmet[] helmets = ReflectionHelpers.getField(factory, "_helmet");
			assertEquals(_game.isAdavanced(), balls(factory)[0].isBomb());
			assertEquals(_game.isAdavanced(), !helmets[0].isDispear());
		}
	}

	@Test
	public void ballHitsTheNinjaOnEachSideAndInTheMiddle() {
		CollisionDetector detector = new CollisionDetector();
		// The ninja box spans x 225..255 and y -13.5..13.5. A radius 10 ball at (262, 18) is 7
		// right of and 4.5 above the top right corner, about 8.3 away, so it hits. At (265, 25) it
		// is about 15.2 away and misses. The left side mirrors this. Beside the ninja, 7 away hits
		// and 15 misses; above it, 6.5 hits and 16.5 misses.
		RectF ninja = new RectF(225, 13.5f, 255, -13.5f);
		assertTrue(detector.isCollidedBallNinja(ninja, circle(262, 18, 10)));
		assertFalse(detector.isCollidedBallNinja(ninja, circle(265, 25, 10)));
		assertTrue(detector.isCollidedBallNinja(ninja, circle(218, 18, 10)));
		assertFalse(detector.isCollidedBallNinja(ninja, circle(212, 18, 10)));
		assertTrue(detector.isCollidedBallNinja(ninja, circle(262, 0, 10)));
		assertFalse(detector.isCollidedBallNinja(ninja, circle(270, 0, 10)));
		assertTrue(detector.isCollidedBallNinja(ninja, circle(240, 20, 10)));
		assertFalse(detector.isCollidedBallNinja(ninja, circle(240, 30, 10)));
		// Two radius 10 balls touch when their centres are under 20 apart: 15 hits and 25 misses.
		assertTrue(detector.isCollidedBallBall(circle(0, 0, 10), circle(15, 0, 10)));
		assertFalse(detector.isCollidedBallBall(circle(0, 0, 10), circle(25, 0, 10)));
	}

	@Test
	public void bombBangRemovesBallsSetsOffBombsAndRemovesHelmetsNotFading() {
		start("0");
		ReflectionHelpers.setField(_game, "_randomSrc", ZERO);
		// The blast at (240, 100) reaches near, 10 away, and nearBomb, about 15.8 away, but not
		// far, 160 away.
		Ball bomb = ball(240, 100, true, 5000);
		bomb.setBang();
		Ball near = ball(250, 100, false, 0);
		Ball nearBomb = ball(225, 95, true, 5000);
		Ball far = ball(400, 100, false, 0);
		Helmet helmet = new Helmet(_activity.getResources(), _game, factory());
		helmet.init(true);
		Helmet fading = new Helmet(_activity.getResources(), _game, factory());
		fading.init(true);
		for (Helmet h : new Helmet[] {helmet, fading}) {
			ReflectionHelpers.setField(h, "_x", 240f);
			ReflectionHelpers.setField(h, "_y", 100f);
		}
		// A helmet already fading is left alone by the blast; the other helmet is removed.
		ReflectionHelpers.setField(fading, "_startDispear", true);
		List<Sprite> sprites = new ArrayList<Sprite>(Arrays.asList(bomb, near, nearBomb, far, helmet, fading));

		new CollisionDetector().bombbang(sprites, bomb);
		assertTrue(near.isDispear());
		assertTrue(nearBomb.hasBang());
		assertFalse(far.isDispear());
		assertTrue(helmet.isDispear());
		assertFalse(fading.isDispear());

		// the bomb set off shows its bang, and a blast that sets off a banging bomb again doesn't
		// restart its bang
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));
		// The bomb set off by the blast shows its bang on the first draw and stays.
		nearBomb.draw(canvas);
		assertFalse(nearBomb.isDispear());
		tick(250);
		bomb.setBang();
		bomb.draw(canvas);
		assertTrue(bomb.isDispear());
	}

	@Test
	public void factoryReusesFreedSlotsKeepsLiveSpritesPackedAndStopsWhenFull() {
		start("1");
		SpriteFactory factory = new SpriteFactory(_game, _activity.getResources());
		// Three balls fill slots 0 to 2. Removing slot 0 moves the live balls to the front and the
		// freed object to slot 2, and the next getBall brings that same object back to life in
		// place.
		for (int i = 0; i < 3; i++) {
			factory.getBall(_game.getRandom(), false);
		}
		Ball removed = balls(factory)[0];
		removed.remove();
		assertFalse(balls(factory)[0].isDispear());
		assertFalse(balls(factory)[1].isDispear());
		assertSame(removed, balls(factory)[2]);
		factory.getBall(_game.getRandom(), false);
		assertSame(removed, balls(factory)[2]);
		assertFalse(removed.isDispear());

		// 120 more requests stop at the cap of 100 balls.
		for (int i = 0; i < 120; i++) {
			factory.getBall(_game.getRandom(), false);
		}
		assertEquals(100, factory.getCurrentBallCount());
	}

	@Test
	public void ballBouncesAtBothWallsFallsAndRises() {
		start("1");
		// Each ball moves 10 per 100 ms. The right ball would pass 480 and the left ball, started
		// moving left, would pass 0. Each stops with its centre 13.5 from its wall and turns, so
		// the next 100 ms brings it 10 back.
		Ball right = ball(470, 200, false, 0);
		Ball left = new Ball(_activity.getResources(), _game, factory());
		left.init(20, 200, false, 0.1f, 0.00013f, 0.3f, false, 0);
		for (float[] x : new float[][] {{478 - 13.5f, 13.5f}, {478 - 23.5f, 23.5f}}) {
			tick(100);
			right.calc();
			left.calc();
			assertEquals(x[0], rect(right).centerX(), 0.01f);
			assertEquals(x[1], rect(left).centerX(), 0.01f);
		}

		// falls for about 1694 ms from 200 to the floor, then rises back in as long
		tick(800);
		left.calc();
		// One second after the start, the fall is 0.00013 * 1000 * 1000 / 2 = 65, so the centre is
		// at 135.
		assertEquals(200 - 0.00013f * 1000 * 1000 / 2, rect(left).centerY(), 0.5f);
		tick(800);
		left.calc();
		assertEquals(13.5f, rect(left).centerY(), 0.01f);
		tick(1000);
		left.calc();
		assertEquals(200 - 0.00013f * 694 * 694 / 2, rect(left).centerY(), 0.5f);
		tick(800);
		left.calc();
		assertEquals(200, rect(left).centerY(), 0.01f);
	}

	@Test
	public void bombExplodesAfterItsLifeAndGoesAfterTheBang() {
		start("0");
		// With a 2000 ms life the bomb has not banged at 1900 ms but has at 2100 ms. Its bang is
		// still drawn once and gone 250 ms later.
		Ball bomb = ball(240, 200, true, 2000);
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));
		tick(1900);
		bomb.calc();
		assertFalse(bomb.hasBang());
		tick(200);
		bomb.calc();
		assertTrue(bomb.hasBang());
		bomb.draw(canvas);
		assertFalse(bomb.isDispear());
		tick(250);
		bomb.draw(canvas);
		assertTrue(bomb.isDispear());
	}

	@Test
	public void helmetFallsOpensItsParachuteFadesOnTheFloorAndGoes() {
		start("0");
		Helmet helmet = new Helmet(_activity.getResources(), _game, factory());
		helmet.init(true);
		tick(500);
		helmet.calc();
		// After 500 ms the centre is 334.5 - 0.125 - 62.5 = 271.875.
		assertEquals(334.5f - 0.125f - 62.5f, rect(helmet).centerY(), 0.01f);
		tick(500);
		helmet.calc();
		helmet.calc();
		float y = rect(helmet).centerY();
		assertTrue(y < 120);
		helmet.calc();
		// Once the helmet is low, each calc lowers it by exactly 4 even with no time passing.
		assertEquals(y - 4, rect(helmet).centerY(), 0.01f);

		for (int i = 0; i < 40 && !helmet.startDispear(); i++) {
			helmet.calc();
		}
		// The helmet fades with its bottom on the floor. It is still there 300 ms later and gone
		// after 450 ms.
		assertEquals(0f, rect(helmet).bottom, 0.01f);
		tick(300);
		helmet.calc();
		assertFalse(helmet.isDispear());
		tick(150);
		helmet.calc();
		assertTrue(helmet.isDispear());
	}

	@Test
	public void bitmapSeriesLoopOrClampAndAnimCountsFromItsStart() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int[] ids = {R.drawable.bomb1, R.drawable.bomb2,
				R.drawable.ball};
		Bitmap first = BitmapRes.load(res, ids[0]);
		Bitmap second = BitmapRes.load(res, ids[1]);
		Bitmap last = BitmapRes.load(res, ids[2]);
		assertNotSame(first, second);
		// Index 4 over three bitmaps wraps to 4 % 3 = 1, the second one, when looping. Without
		// looping it clamps to the last, and -1 clamps to the first.
		assertSame(second, BitmapRes.getBitmap(res, new Bitmap[3], ids, 4, true));
		assertSame(last, BitmapRes.getBitmap(res, new Bitmap[3], ids, 4, false));
		assertSame(first, BitmapRes.getBitmap(res, new Bitmap[3], ids, -1, false));

		// The frame comes from the time since start. 60 ms after a start at 1000 or at 2000 gives
		// the second frame, and 890 ms before the start gives the last frame.
		Anim anim = new Anim(res, ids, true);
		anim.start(1000, false);
		assertSame(second, anim.getBitmap(1060));
		anim.start(2000, false);
		assertSame(last, anim.getBitmap(1110));
		anim.start(2000, true);
		assertSame(second, anim.getBitmap(2060));
	}
}

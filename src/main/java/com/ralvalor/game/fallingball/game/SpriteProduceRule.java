/*
 * Decides on each call whether to spawn a ball and, in advanced mode, a helmet. Difficulty rises
 * at game times 15000, 45000 and 70000. Live balls are capped at 3, 6 and 8, and then at the pool
 * size.
 */
package com.ralvalor.game.fallingball.game;

import com.ralvalor.game.fallingball.global.Constants;

import java.util.Random;

public class SpriteProduceRule {
	
	/**
	 * Static, so the helmet timer carries over between games.
	 */
	private static float _deltaTimePrHelmet;
	
	private static long THRESHOLD_1 = 15000;
	private static long THRESHOLD_2 = 45000;
	private static long THRESHOLD_3 = 70000;


	public static void getNextSprite(Game game, SpriteFactory spriteCache) {
		int maxCount;
		long gameTime = game.getGameTime();
		if (gameTime < THRESHOLD_1) {
			maxCount = 3;
		} else if (gameTime < THRESHOLD_2) {
			maxCount = 6;
		} else if (gameTime < THRESHOLD_3) {
			maxCount = 8;
		} else {
			maxCount = Constants.BALL_ARRAY;
		}
		if (spriteCache.getCurrentBallCount() < maxCount) {
			genNextBall(game, spriteCache);
		}
		
		if (game.isAdavanced()) {
			genNextHelmet(game, spriteCache);
		}
	}

	private static void genNextHelmet(Game game, SpriteFactory spriteCache) {
		
		_deltaTimePrHelmet += game.getLastSpanTime();
		Random random = game.getRandom();
		
		if (_deltaTimePrHelmet > 1000) {
			//产生helmet
			if (game.getGameTime() < THRESHOLD_3) {
				float base = 0.f;
				// gameTime/1000 is integer division. At 9000 the chance is 10 + 12 = 22%, and from
				// 27000 it is capped at 45%.
				base += (game.getGameTime()/1000/3f) * 4;
				if (base > 35) {
					base = 35;
				}
				if (random.nextInt(100) < 10 + base) {
					spriteCache.getHelmet(random);
				}
			} else {
				if (random.nextInt(100) < 80) {
					//无上限
					spriteCache.getHelmet(random);
				}
			}
			// Reset whether or not a helmet spawned, giving one roll per 1000 of accumulated span
			// time.
			_deltaTimePrHelmet = 0f;
		}
	}

	private static void genNextBall(Game game, SpriteFactory spriteCache) {
		
		Random random = game.getRandom();
		long curTime = game.getGameTime();
		if (game.getThrowBallTime() == 0 && curTime != 0
				|| curTime - game.getThrowBallTime() > 3500) {

			long baseInterval;
			int bombBaseRate;
			if (curTime < THRESHOLD_1) {
				baseInterval = curTime / 30;
				bombBaseRate = 30;
			} else if (curTime < THRESHOLD_2) {
				long base = curTime - THRESHOLD_1;
				baseInterval = 500 + base /60;
				bombBaseRate = 40;
			} else if (curTime < THRESHOLD_3) {
				long base = curTime - THRESHOLD_2;
				baseInterval = 1000  + base /50;
				bombBaseRate = 30;
			} else {
				baseInterval = 2000;
				bombBaseRate = 10;
			}
			// Backdates the last throw by the interval, so the next ball comes 3500 minus the
			// interval later. At 20000 the interval is 583, so the next throw follows about 2917
			// later.
			curTime -= baseInterval;
			if (game.isClassic()) {
				// Classic mode pushes the stored time forward instead: 19417 becomes min(29125,
				// 24417), which is 24417.
				curTime = Math.min(3 * curTime / 2, curTime + 5000);
			}
			game.setThrowBallTime(curTime);
			
			if (game.isAdavanced()) {
				// The bomb chance is bombBaseRate + 1 percent, for example 31% at a rate of 30.
				if (random.nextInt(100) > bombBaseRate) {
					spriteCache.getBall(random, false);
				} else {
					spriteCache.getBall(random, true);
				}
			} else {
				spriteCache.getBall(random, false);
			}
		}
	}

}

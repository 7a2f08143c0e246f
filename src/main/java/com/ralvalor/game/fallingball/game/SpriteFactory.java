/*
 * Keeps fixed pools of Ball and Helmet sprites that are reused instead of allocated. Active
 * sprites are packed at the front of each array. calc and draw stop at the first disappeared
 * entry, spawning fills the first free slot, and clear swaps a finished sprite behind the active
 * ones. Every public method locks this factory, so spawning, clearing and frame updates never
 * touch the arrays at once.
 */
package com.ralvalor.game.fallingball.game;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.ralvalor.game.basic.AbstractSprite;
import com.ralvalor.game.basic.Sprite;
import com.ralvalor.game.fallingball.global.Constants;
import com.ralvalor.game.fallingball.sprite.Ball;
import com.ralvalor.game.fallingball.sprite.Helmet;

import java.util.Random;

public class SpriteFactory extends AbstractSprite {
	
	private Ball[] _ball;
	private Helmet[] _helmet;

	private Game _game;
	
	public SpriteFactory(Game game, Resources res) {
		_game = game;
		_ball = new Ball[Constants.BALL_ARRAY];
		_helmet = new Helmet[Constants.HELMET_ARRAY];
		
		int i;
		for (i = 0; i < _ball.length; i++) {
			_ball[i] = new Ball(res, game, this);
			_ball[i].init(0, 0f, true, 0f, 0f, 0f, false, 0f);
		}
		
		for (i = 0; i < _helmet.length; i++) {
			_helmet[i] = new Helmet(res, game, this);
			_helmet[i].init(false);
		}
	}


	public synchronized void getBall(Random random, boolean bomb) {
		
		// Scale is (0.1 to 0.2) times 3/1.4, which is about 0.214 to 0.429.
		float zoom  = (float)(0.1 + random.nextFloat()/10) * 3f/1.4f;
		float y = 0;
		float x = 0;
		float speedX = 0;
		float half = _game.getBitmapBall().getWidth() * zoom/2;
		
		// Keeps the whole ball inside the vertical band. Y_DELTA must exceed the scaled width, or
		// nextInt throws.
		y = Constants.getY_MIN() + half + random.nextInt((int) (Constants.getY_DELTA() - 2 * half));   
		boolean fromLeft = random.nextBoolean();
		if (!fromLeft) {
			// Starts up to 200 past the edge on the side the ball flies in from.
			x  = Constants.GAME_LOGIC_WIDTH + half + random.nextInt(200);
		} else {
			x = -half   - random.nextInt(200);
		}

		speedX  = 0.1f + random.nextFloat()/8;
		
		int i = 0;
		while ((i < _ball.length) && !_ball[i].isDispear()) {
			i++;
		}

		// No free slot means the pool is full, and no ball is spawned.
		if (i == _ball.length) {
			return;
		}
		
		float bombLife = getBombLife(random, bomb);

		_ball[i].init(x, y, fromLeft, speedX, Constants.BALL_G, zoom, bomb, bombLife);
	}
	
	private static float getBombLife(Random random, boolean bomb) {
		if (bomb) {
			// Bomb life is 2000 plus six draws of 0 to 999, giving 2000 to 7994. A normal ball
			// gets 0.
			int base = 2000;
			for (int i = 0; i < 6; i ++) {
				base += random.nextInt(1000);
			}
			return base; 
		} else {
			return 0f;
		}
	}

	public synchronized void getHelmet(Random random) {

		int i = 0;
		while ((i < _helmet.length) && !_helmet[i].isDispear()) {
			i++;
		}

		if (i == _helmet.length) {
			return;
		}

		_helmet[i].init(true);
	}

	/**
	 * Swaps the sprite with the last active one to keep actives contiguous. For example, with
	 * actives 0, 1 and 2 and slot 0 cleared, slot 2 moves to 0. If no active sprite lies after it,
	 * nothing moves.
	 */
	public synchronized void clear(Sprite sprite, boolean isBall) {
		Sprite[] sprites = isBall ? _ball: _helmet;
		
		int lastIndex = sprites.length - 1;
		for (int i = 0; i < sprites.length; i ++) {
			if (sprites[i] == sprite) {
				while (true) {
					if (!sprites[lastIndex].isDispear()) {
						if (lastIndex > i) {
							Sprite tmp = sprites[i];
							sprites[i] = sprites[lastIndex];
							sprites[lastIndex] = tmp;
						}
						break;
					}
					lastIndex--;
					if (lastIndex < 0) {
						break;
					}
				}
				break;
			}
		}
	}

	public synchronized void calc() {
		int i;
		for (i = 0; i < _ball.length && !_ball[i].isDispear(); i++) {
			_ball[i].calc();
		}
		
		for (i = 0; i < _helmet.length && !_helmet[i].isDispear(); i++) {
			_helmet[i].calc();
		}
	}


	public synchronized void draw(Canvas canvas) {
		int i;
		for (i = 0; i < _ball.length && !_ball[i].isDispear(); i++) {
			_ball[i].draw(canvas);
		}

		for (i = 0; i < _helmet.length && !_helmet[i].isDispear(); i++) {
			_helmet[i].draw(canvas);
		}
	}

	public synchronized int getCurrentBallCount() {
		
		int count = 0;
		for (int i = 0; i < _ball.length; i++) {
			if (!_ball[i].isDispear()) {
				count++;
			}
		}
		return count;
	}
}

/*
 * Player sprite that runs left and right along the bottom of the logical screen until falldown()
 * switches it from Run to Die. Each frame calc() must run before draw() and getRect(), because
 * calc() moves the sprite and caches the climb and stop frames that both of them read. The helmet
 * flag changes both the drawn shell and the collision rectangle.
 */
package com.ralvalor.game.fallingball.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.ralvalor.game.basic.AbstractSprite;
import com.ralvalor.game.basic.Anim;
import com.ralvalor.game.basic.BitmapRes;
import com.ralvalor.game.basic.sound.SoundManager;
import com.ralvalor.game.fallingball.R;
import com.ralvalor.game.fallingball.game.Game;
import com.ralvalor.game.fallingball.game.GameActivity;
import com.ralvalor.game.fallingball.global.Constants;

/**
 * Ninja in Game
 * 
 * Ninja sprite: moves left or right each frame from GameActivity.direct() while in Run, and
 * draws the climb, stop, die or bomb-death animation plus an optional shell.
 */
public class Ninja extends AbstractSprite {

	private Game _game;

	private float _x;
	private float _y;

	/**
	 * Only Run lets calc() move the sprite; in Die the position freezes and draw() picks death
	 * frames itself.
	 */
	private NinjaStatus _status = NinjaStatus.Run;

	private Bitmap _curBitmap;
	private Bitmap _stopCurBitmap;
	private Bitmap _shelllightBmp;
	private Bitmap _shellBitmap;

	private Anim _animClimb;
	private Anim _animStop;
	private Anim _animDie;
	private Anim _animDieBomb;
	private Anim _animShellLight;

	private boolean _isFacingRight;
	private boolean _dieByBlowUp;
	/**
	 * Last direction seen by draw(), so the idle frame keeps facing the way the sprite last moved.
	 */
	private boolean _stopRight;
	private boolean _hasHelmet;

	public Ninja(Resources res, Game game) {
		_game = game;

		_y = 0.0f;
		_x = Constants.getNINJA_INIT_POSITION_X();

		_shellBitmap = BitmapRes.load(res, R.drawable.shell);

		_hasHelmet = false;

		_status = NinjaStatus.Run;

		_animClimb = new Anim(res, Constants.CLIMB_IDS, true);
		_animStop = new Anim(res, Constants.STOP_IDS, true);
		_animDie = new Anim(res, Constants.DIE_IDS, true);
		_animDieBomb = new Anim(res, Constants.DIE_BOMB_IDS, false);
		_animShellLight = new Anim(res, Constants.SHELLLIGHT_IDS, true);
	}

	@Override
	public void calc() {

		switch (_status) {
		case Run:
			calcRun();
			break;
		default:
			break;
		}
	}

	private void calcRun() {
		// Distance scales with the time since the last frame; e.g. a span of 16 times a speed of
		// 0.5 moves 8 units.
		float deltaX = _game.getLastSpanTime() * Constants.NINJA_RUN_SPEED;
		
		if (GameActivity.direct() == 1) {
			// moving right
			if (_x + 15 + deltaX > Constants.getNINJA_MOST_RIGHT()) {
				// The centre stays 15 units inside the right limit; e.g. a limit of 300 caps _x at
				// 285.
				_x = Constants.getNINJA_MOST_RIGHT() - 15;
			} else {
				_x += deltaX;
			}
		} else if (GameActivity.direct() == -1) {
			// moving left
			if (_x - 15 - deltaX < Constants.NINJA_MOST_LEFT) {
				// Same 15-unit margin on the left side.
				_x = Constants.NINJA_MOST_LEFT + 15;
			} else {
				_x -= deltaX;
			}
		}
		
		// Both frames are refreshed every Run frame, so draw() can switch between moving and idle
		// at once.
		_curBitmap = _animClimb.getBitmap(_game.getGameTime());
		_stopCurBitmap = _animStop.getBitmap(_game.getGameTime());
		
	}

	@Override
	public void draw(Canvas canvas) {
		// Nothing is drawn until calc() has run once in Run and set _curBitmap.
		if (_curBitmap != null) {
			// Bottom-aligns the frame with the logical screen height.
			float ninjaTop = Constants.GAME_LOGIC_HEIGHT - _curBitmap.getHeight();

			if (_hasHelmet) {
				float shellTop = Constants.GAME_LOGIC_HEIGHT - _shellBitmap.getHeight();
				DrawHelper.draw(canvas, _shellBitmap, _x, shellTop,true);
				_shelllightBmp = _animShellLight.getBitmap(_game.getGameTime());
				// The light frame sits 8 units above the shell.
				DrawHelper.draw(canvas, _shelllightBmp, _x, shellTop - 8,true);
			}

			if (_status == NinjaStatus.Die) {
				if (_dieByBlowUp) {
					// calc() no longer updates frames in Die, so the death frame is taken here
					// from game time.
					_curBitmap = _animDieBomb.getBitmap(_game.getGameTime());
				} else {
					_curBitmap = _animDie.getBitmap(_game.getGameTime());
				}
				DrawHelper.draw(canvas, _curBitmap, _x, ninjaTop,true);
			} else if (GameActivity.direct()==1){
				_stopRight = true;
				DrawHelper.draw(canvas, _curBitmap, _x, ninjaTop,_isFacingRight);
			} else if (GameActivity.direct()==-1) {
				DrawHelper.draw(canvas, _curBitmap, _x, ninjaTop,!_isFacingRight);
				_stopRight = false;	
			} else {
				DrawHelper.draw(canvas, _stopCurBitmap, _x, ninjaTop,!_stopRight);				
			}
		}
	}

	public NinjaStatus getStatus() {
		return _status;
	}

	public void falldown(boolean dieByBlowUp) {
		// The sound plays on every call, including a repeat call while already in Die.
		GameActivity.playSound(SoundManager.Type.Die);

		_status = NinjaStatus.Die;
		_dieByBlowUp = dieByBlowUp;
	}

	/**
	 * 取得忍者的矩形座標範圍
	 */
	@Override
	public void getRect(RectF rect) {
		if (!_hasHelmet) {
			// Needs _curBitmap, so calc() must have run first; top is _y plus half the height and
			// bottom is _y minus it.
			rect.left = _x - _curBitmap.getWidth() / 2.0f;
			rect.right = _x + _curBitmap.getWidth() / 2.0f;
			rect.top = _y + _curBitmap.getHeight() / 2.0f;
			rect.bottom = _y - _curBitmap.getHeight() / 2.0f;
		} else {
			rect.left = _x - _shellBitmap.getWidth() / 2.0f;
			rect.right = _x + _shellBitmap.getWidth() / 2.0f;
			rect.top = _y + _shellBitmap.getHeight() / 2.0f;
			// Mirrors top about zero; with _y at 0, a 30-high shell gives top 15 and bottom -15.
			rect.bottom = -rect.top;
		}
	}

	
	public void equipHelmet() {
		_hasHelmet = true;
	}

	public void putdownHelmet() {
		_hasHelmet = false;
	}

	public boolean hasHelmet() {
		return _hasHelmet;
	}
}

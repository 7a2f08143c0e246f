/*
 * A bouncing ball or ticking bomb enemy, pooled by SpriteFactory. init resets it and registers it
 * with the Game, calc moves it, draw renders it, and remove returns it to the pool. _y is the
 * centre's height above the bottom; for drawing it becomes GAME_LOGIC_HEIGHT - (_y + half height).
 * The ball moves sideways at constant speed between the walls. It drops from _initY under gravity
 * _g and rises back along the mirrored curve. A bomb stops once its life runs out, shows its blast
 * for BOMB_BANG_TIME, then removes itself from within draw.
 */
package com.ralvalor.game.fallingball.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.ralvalor.game.basic.AbstractSprite;
import com.ralvalor.game.basic.Anim;
import com.ralvalor.game.basic.BitmapRes;
import com.ralvalor.game.basic.sound.SoundManager;
import com.ralvalor.game.fallingball.R;
import com.ralvalor.game.fallingball.game.Game;
import com.ralvalor.game.fallingball.game.GameActivity;
import com.ralvalor.game.fallingball.game.SpriteFactory;
import com.ralvalor.game.fallingball.global.Constants;

public class Ball extends AbstractSprite {

    private Bitmap _curBitmap;
    private Bitmap _ballBitmap;
    private Bitmap _bombInitBitmap;
    private Bitmap _bangCountBitmap;
    private float _x, _y, _scale, _speedX, _initY, _g, _circleTime; //_y是到x轴(水平方向)的距离
    private Game _game;
    private long _runTime;
    private long _start, _startCircle;
    private long _startBang; 
    private boolean _fromLeft, _fromTop;
    private boolean _isBomb;
    private boolean _bang;
    private float _life;
    private Matrix _matrix = new Matrix();
    private SpriteFactory _sf;
    private Anim _animBang;
    private Anim _animBomb;
    private Anim _animBangCount;

    public Ball(Resources res, Game game, SpriteFactory sf) {
        _game = game;
        _ballBitmap = BitmapRes.load(res, R.drawable.ball);
        _bombInitBitmap = BitmapRes.load(res, R.drawable.bomb1);
        _sf = sf;
        _animBang = new Anim(res, Constants.BANG_IDS, false);
        _animBomb = new Anim(res, Constants.BOMB_IDS, true);
        _animBangCount = new Anim(res, Constants.BANG_COUNT_IDS, false);
    }

    /**
     * Bombs ignore the scale argument and always use 1. A non-bomb given scale 0 is never added to
     * the game, and isDispear reports true at once.
     */
    public void init(float x, float y, boolean startLeft, float speedX,
            float G, float scale, boolean isBomb, float life) {
        _x = x;    
        _initY = y;
        _y = y;
        _fromLeft = startLeft;
        _speedX = speedX;
        _g = G;
        if(!isBomb) {
        	_scale = scale;
        }
        else {
        	_scale = 1f;
        }
        _isBomb = isBomb;
        _life = life;
        if(_isBomb) 
        	_curBitmap = _bombInitBitmap;
        else 
        	_curBitmap = _ballBitmap;
        // Milliseconds to fall from _initY until the lower edge touches y = 0, from h = g t^2 / 2.
        // For example, _initY 240, half-height 16 and g 0.00013 give sqrt(2 * 224 / 0.00013),
        // about 1856 ms. The rising half reuses this time.
        _circleTime = (float)Math.sqrt(2 * (_initY - _curBitmap.getHeight()  * _scale/ 2) / _g);
        _fromTop = true;
        _start = _startCircle = _game.getGameTime();
        _runTime = 0;
        if(_scale != 0) {
        	_game.addEnemy(this);
        }
        _bang = false;
        // Setting this a second in the past meets calc's one-second tick gap almost at once, so a
        // bomb's first countdown sound plays right after it appears.
        _startBang = _game.getGameTime() - 1000;
    }

    @Override
    public void calc() {
    	// _startBang holds the time of the last countdown tick. Once this branch fires, it holds
    	// the start time of the blast that bang() shows.
    	if(!_bang && _isBomb && _game.getGameTime() - _start > _life) {
    		_bang = true;
            GameActivity.playSound(SoundManager.Type.Bang);
            _startBang = _game.getGameTime();
    	}else {
    		//播放声音
    		if(!_bang && _isBomb && _game.getGameTime() - _start < _life && inScreen() 
    				&& _game.getGameTime() - _startBang > 1000
    				&& _game.getGameTime() - _start + 1000 < _life) {
    			// Ticks at most once per second, and only while the bomb is fully inside the walls
    			// and more than one second of life remains.
    			GameActivity.playSound(SoundManager.Type.BangCount);
    			_startBang = _game.getGameTime();
    		}
	        //---------------横向计算---------------
	        if (!_bang) {
	            float deltaX = _speedX * _game.getLastSpanTime();
	            if (_fromLeft) {
	                // At the right wall the right edge is pinned to BALL_MOST_RIGHT and the
	                // direction flips. That frame's overshoot is dropped, not reflected.
	                if (_x + deltaX + _curBitmap.getWidth() * _scale / 2 > Constants.getBALL_MOST_RIGHT()) {
	                    _x = Constants.getBALL_MOST_RIGHT() - _curBitmap.getWidth() * _scale / 2;
	                    _fromLeft = false;
	                } else {
	                    _x = _x + deltaX;
	                }
	            } else {
	                if (_x - deltaX - _curBitmap.getWidth() * _scale / 2 < Constants.BALL_MOST_LEFT) {
	                	_x = _curBitmap.getWidth() * _scale / 2;
	                    _fromLeft = true;
	                } else {
	                    _x = _x - deltaX;
	                }
	            }
	
	            //----------------纵向计算-------------
	            _runTime = _game.getGameTime() - _startCircle;
	            if (_fromTop) {
	                // Falling phase: the height is _initY - g t^2 / 2. Once the lower edge would
	                // pass y = 0, it is pinned there and the rising phase starts with a fresh
	                // clock.
	                if (_initY - _g * _runTime * _runTime / 2 < _curBitmap.getHeight() * _scale / 2) {
	                	_fromTop = false;
	                	_y = _curBitmap.getHeight() * _scale / 2;
	                	_runTime = 0;
	                    _startCircle = _game.getGameTime();	                	
	                } else {
	                	_y = _initY - _g * _runTime * _runTime / 2;
	                }
	            } else {
	                if (_circleTime < _runTime) { //完成了一个周期，再次启动.
	                    _fromTop = true;
	                    _y = _initY;
	                    _runTime = 0;
	                    _startCircle = _game.getGameTime();
	                } else {
	                    // The rising phase replays the fall backwards. At t = 0 the ball is at its
	                    // lowest point, and at t = _circleTime it is back at _initY, so every
	                    // bounce reaches the same height.
	                    _y = _initY - _g * (_circleTime - _runTime) * (_circleTime - _runTime) / 2;
	                }
	            }
	        }
    	}
    }

    @Override
    public void getRect(RectF rect) {   	
    	if(_curBitmap == null) {
    		rect.bottom = 0;
	        rect.top = 0;
	        rect.right = 0;
	        rect.left = 0;
    	}
    	else if(_isBomb) {
    		// In this y-up frame top is the larger value. A bomb's box uses the unscaled bitmap
    		// and reaches only 12 units above its centre.
    		rect.left = _x - _curBitmap.getWidth() / 2f;
	        rect.right = _x + _curBitmap.getWidth() / 2f;
    		rect.top = _y + 12;
	        rect.bottom = _y - _curBitmap.getHeight() / 2f;
    	}else if (_bang) {
	        rect.left = _x - _curBitmap.getWidth() * _scale/ 2 + 10;
	        rect.right = _x + _curBitmap.getWidth() * _scale / 2 - 10;
	        rect.top = _y + _curBitmap.getHeight() * _scale / 2 - 10;
	        rect.bottom = _y - _curBitmap.getHeight() * _scale / 2 + 15;
    	}
    	 else {
    	        rect.left = _x - _curBitmap.getWidth() * _scale / 2;
	            rect.right = _x + _curBitmap.getWidth() * _scale / 2;
	            rect.top = _y + _curBitmap.getHeight() * _scale / 2;
	            rect.bottom = _y - _curBitmap.getHeight() * _scale / 2;
    	}
    }

    @Override
    public void draw(Canvas canvas) {
        if (_bang) {
            bang(canvas);
        } else if (_matrix != null) {
        	if(_isBomb) {
        		_animBomb.start(_game.getGameTime(), false);
        		_curBitmap = _animBomb.getBitmap(_game.getGameTime());
        		if(_game.getGameTime() - _start > 0 && _game.getGameTime() - _start < _life) {
        			// Example: a life of 5000 with 1200 ms elapsed gives 3800 / 1000 + 1 = 4.8,
        			// which truncates to frame 4.
        			int index = (int) ((_life - (_game.getGameTime() - _start)) / 1000f + 1);
        			_bangCountBitmap = _animBangCount.getBitmapByIndex(index);
        			canvas.drawBitmap(_bangCountBitmap, _x - _curBitmap.getWidth()* _scale / 2 + 15, 
        					Constants.GAME_LOGIC_HEIGHT - (_y + _curBitmap.getHeight() * _scale / 2) + 38, null);
        		}
        	}
            _matrix.reset();
            _matrix.setScale(_scale, _scale);
            // Scales first, then shifts so the scaled bitmap's centre lands on (_x, _y) once y is
            // flipped to screen rows.
            _matrix.postTranslate(_x - _curBitmap.getWidth() * _scale / 2, 
            		Constants.GAME_LOGIC_HEIGHT - (_y + _curBitmap.getHeight() * _scale / 2));
            canvas.drawBitmap(_curBitmap, _matrix, null);
        }
    }
    
    public boolean hasBang() {
        return _bang;
    }
    
    public void setBang() {
        // A bomb set off by another's blast starts its bang timer now; one already banging keeps
        // its own, so two blasts can't keep restarting each other.
        if (!_bang) {
            _startBang = _game.getGameTime();
        }
        _bang = true;
    }
    
    public boolean isBomb() {
    	return _isBomb;
    }
    
    private void bang(Canvas canvas) {
    	// The blast lasts BOMB_BANG_TIME ms from _startBang. After that the ball removes itself
    	// during drawing, not during calc.
    	if(_game.getGameTime() - _startBang < Constants.BOMB_BANG_TIME) {
    		_animBang.start(_game.getGameTime(), false);
    		_curBitmap = _animBang.getBitmap(_game.getGameTime());
    		canvas.drawBitmap(_curBitmap, 
    					_x - _curBitmap.getWidth() * _scale / 2, Constants.GAME_LOGIC_HEIGHT - (_y + _curBitmap.getHeight() * _scale / 2),
    					null);
    	}else {
    		remove();
    	}
    }

    @Override
    public void remove() {
        _game.removeEnemy(this);
        _sf.clear(this, true);
        // Zero scale is the pooled marker that isDispear reads, and clearing _bang stops further
        // blast drawing.
        _scale = 0;
        _bang = false;   
    }

    @Override
    public boolean isDispear() {
        return _scale == 0f;
    }

    @Override
    public void setDispear() {
    	_scale = 0f;
    }

    @Override
    public boolean inScreen() {
        return  (_x + _curBitmap.getWidth() / 2f) < Constants.getBALL_MOST_RIGHT()
                && (_x - _curBitmap.getWidth() / 2f) > Constants.BALL_MOST_LEFT;
    }
}

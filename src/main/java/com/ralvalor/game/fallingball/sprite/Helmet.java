/*
 * A helmet enemy that drops from just above the top edge, opens a parachute at a set height,
 * drifts to the ground and fades out; SpriteFactory pools it. calc runs the current phase: free
 * fall, parachute descent or fade. draw uses a Paint whose alpha tracks the fade, and remove
 * unregisters the helmet and hands it back to the pool. As in Ball, _y is the centre's height
 * above the bottom.
 */
package com.ralvalor.game.fallingball.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.ralvalor.game.basic.AbstractSprite;
import com.ralvalor.game.basic.BitmapRes;
import com.ralvalor.game.fallingball.R;
import com.ralvalor.game.fallingball.game.Game;
import com.ralvalor.game.fallingball.game.SpriteFactory;
import com.ralvalor.game.fallingball.global.Constants;

public class Helmet extends AbstractSprite {

    private float _x, _y, _startFly, _initY,
            _dispearTime;
    private boolean _fly, _dispear, _startDispear;    
    private int _alpha; // 淡出时的透明度
    private Paint _paint;
    private Game _game;
    private Bitmap _helmetBitmap;
    private Bitmap _parachuteBitmap;
    private SpriteFactory _sf;

    public Helmet(Resources res, Game game, SpriteFactory sf) {
        _game = game;
        _sf = sf;
        _paint = new Paint();
        // 头盔
        _helmetBitmap = BitmapRes.load(res, R.drawable.helmet);

        // 降落伞
        _parachuteBitmap = BitmapRes.load(res, R.drawable.parachute);
    }

    /**
     * _dispear is set to the negation of the argument. init(true) makes the helmet live and
     * registers it with the game; init(false) leaves it hidden and unregistered.
     */
    public void init(boolean dispear) {
        // The centre is a random x from 5 to 474 inclusive.
        _x = _game.getRandom().nextInt(470) + 5;
        _y = Constants.GAME_LOGIC_HEIGHT + Constants.HELMET_HEIGHT / 2;
        _initY = Constants.GAME_LOGIC_HEIGHT + Constants.HELMET_HEIGHT / 2;
        _dispear = !dispear;
        _startFly = _game.getGameTime();
        _paint.setAlpha(255);
        _dispearTime = 0;
        _alpha = 255;
        _fly = true;
        _startDispear = false;
        if(!_dispear)
        	_game.addEnemy(this);
    }

    @Override
    public void calc() {
        if (!_dispear) {
            if (_startDispear) {
                _dispearTime += _game.getLastSpanTime();
                if (_dispearTime > Constants.HELMET_DISPEAR_TIME)
                    remove();
                else if (_alpha - Constants.HELMET_DISPEAR_DELTAVALUE < 0){
                	_alpha = 0;
                	_paint.setAlpha(_alpha);
                }else {
                	_alpha = _alpha - Constants.HELMET_DISPEAR_DELTAVALUE;
                	_paint.setAlpha(_alpha);
                }
            } else {
                float deltaTime = _game.getGameTime() - _startFly;
                if (_fly) {
                    if (_y > Constants.getHELMET_OPEN_PARACHUTE_HEIGHT()) {                                      	
                        // Free fall from _initY. For example, after 500 ms it has dropped 0.00025
                        // * 500 + 0.0005 * 500^2 / 2, about 62.6 units.
                        float deltaY = Constants.HELMET_FLY_SPEED_Y * deltaTime + 
                        				Constants.HELMET_G1 * deltaTime * deltaTime / 2;
                        _y = _initY - deltaY;
                    } else {
                        // Reaching the parachute height restarts the clock and rebases _initY. The
                        // parachute phase then moves a fixed 4 units per calc call.
                        _fly = false;
                        _startFly = _game.getGameTime();
                        _initY = _y;
                    }
                } else {
                    // Once the lower edge reaches y = 0, it is pinned there and the fade begins.
                    if (_y - _helmetBitmap.getHeight() / 2f < 0f) {
                        _y = _helmetBitmap.getHeight() / 2f;
                        _startDispear = true;
                    } else {
                    	_y -= 4f;
                    }
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
    	if (!_dispear) {
            // 画头盔
            canvas.drawBitmap(_helmetBitmap, _x - _helmetBitmap.getWidth() / 2f, 
            		Constants.GAME_LOGIC_HEIGHT - (_y + _helmetBitmap.getHeight() / 2f), _paint);
            // The parachute is drawn only after it has opened, stacked above the helmet with a
            // 5-unit overlap.
            if (!_fly) {
                // 画伞
                canvas.drawBitmap(_parachuteBitmap, _x - (_parachuteBitmap.getWidth()) / 2f, 
                		Constants.GAME_LOGIC_HEIGHT - (_y + _helmetBitmap.getHeight() / 2f + _parachuteBitmap.getHeight()) + 5,
                		_paint);
            }
        }
    }

    @Override
    public void getRect(RectF rect) {
        // A fixed box 30 units wide around the centre, spanning the helmet bitmap's full height.
        // Top is above bottom in the y-up frame.
        rect.left = _x - 15;
        rect.right = _x + 15;
        rect.top = _y + _helmetBitmap.getHeight() / 2f;
        rect.bottom = _y - _helmetBitmap.getHeight() / 2f;

    }

    @Override
    public void remove() {
        _game.removeEnemy(this);
        _sf.clear(this, false);
        _dispear = true;
    }

    @Override
    public boolean isDispear() {
        return _dispear;
    }

    @Override
    public void setDispear() {
        _dispear = true;
    }

    public boolean startDispear() {
        return _startDispear;
    }
}

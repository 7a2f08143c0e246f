/*
 * Draws a still backdrop by stretching the whole background bitmap over the game's logic area;
 * calc is empty because nothing moves. The source rectangle covers the full decoded image, and the
 * target spans 0 to GAME_LOGIC_WIDTH by 0 to GAME_LOGIC_HEIGHT. Both rectangles are fixed in the
 * constructor.
 */
package com.ralvalor.game.fallingball.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.ralvalor.game.basic.AbstractSprite;
import com.ralvalor.game.fallingball.R;
import com.ralvalor.game.fallingball.game.Game;
import com.ralvalor.game.fallingball.global.Constants;

public class Background extends AbstractSprite {

    private Bitmap _background;
    private Rect _srcground = new Rect();
    private Rect _dstground = new Rect();

    public Background(Resources res, Game game) {
        _background = BitmapFactory.decodeResource(res, R.drawable.background);
        
        _dstground.left=0;
        _srcground.left=0;     
        _srcground.right = _background.getWidth();
        // Read only once here, so a later change to GAME_LOGIC_WIDTH does not resize an existing
        // Background.
        _dstground.right = Constants.GAME_LOGIC_WIDTH;
        _dstground.top=0;
        _srcground.top=0;
        _srcground.bottom = _background.getHeight();
        _dstground.bottom = Constants.GAME_LOGIC_HEIGHT;
    }

    @Override
    public void calc() {
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(_background, _srcground, _dstground, null);
    }

}

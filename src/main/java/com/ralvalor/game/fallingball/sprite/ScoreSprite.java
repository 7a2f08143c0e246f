/*
 * Draws the game score each frame as minutes:seconds:milliseconds text in a custom font at the
 * score row, centred roughly on the screen. It neither moves nor collides.
 */
package com.ralvalor.game.fallingball.sprite;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.ralvalor.game.basic.AbstractSprite;
import com.ralvalor.game.fallingball.game.Game;
import com.ralvalor.game.fallingball.global.Constants;
import com.ralvalor.game.util.CustomizeFontMgr;

public class ScoreSprite extends AbstractSprite {

	private Game _game;
	private CustomizeFontMgr _font;

	private StringBuilder _msg=new StringBuilder(20);
	private SetScore _ss;
	/**
	 * Configured once in the constructor and reused for every draw.
	 */
	Paint paint = new Paint();

	public ScoreSprite(Resources res, Game game, Activity gameActivity) {
		_game = game;
		
		_font = new CustomizeFontMgr();
	    _font.init(gameActivity, "Cyclo.ttf");
		
		// The font is applied before size, colour and style are set on the same Paint.
		_font.setFont(paint);

	    paint.setTextSize(24);
	    paint.setColor(Color.rgb(108, 83, 23));
	    // STROKE draws only the outlines of the glyphs.
	    paint.setStyle(Paint.Style.STROKE);
	    paint.setAntiAlias(true);

	   _ss=new SetScore();
	}

	@Override
	public void calc() {

	}

	@Override
	public void draw(Canvas canvas) {

		long score = _game.getScore();
		
		// m score
		int m = (int) (score / (60 * 1000));
		// ss score
		int ss = (int) ((score % (60 * 1000)) / 1000);
		// mss score
		int mss = (int) (score % 1000);

        	// The same builder is cleared and refilled, so no new string is made per frame.
        	_msg=_ss.setScore(_msg,m, ss, mss);
	        // x is half the logical width minus 70.
	        canvas.drawText(_msg, 0, _msg.length(),(int)(Constants.GAME_LOGIC_WIDTH / 2.0f-40-30), Constants.getSCORE_Y(),paint);      
	}

	@Override
	public void getRect(RectF rect) {

	}

}

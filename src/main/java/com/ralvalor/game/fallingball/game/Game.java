/*
 * Drives one round of the falling-ball game. The constructor loads the shared ball bitmap,
 * background, score display, ninja and sprite factory. Each calc frame lets SpriteProduceRule
 * spawn sprites, advances the ninja, background and factory, then asks the CollisionDetector about
 * the sprites registered through addEnemy. A ball hit either costs the ninja its helmet or ends
 * the game, while a helmet hit equips one. Score is elapsed game time, frozen once the ninja dies,
 * and game over reaches the UI as a delayed Handler message.
 */
package com.ralvalor.game.fallingball.game;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;

import com.ralvalor.game.basic.AbstractGame;
import com.ralvalor.game.basic.BitmapRes;
import com.ralvalor.game.basic.Sprite;
import com.ralvalor.game.basic.sound.SoundManager;
import com.ralvalor.game.fallingball.Preference;
import com.ralvalor.game.fallingball.R;
import com.ralvalor.game.fallingball.global.Constants;
import com.ralvalor.game.fallingball.sprite.Background;
import com.ralvalor.game.fallingball.sprite.Ball;
import com.ralvalor.game.fallingball.sprite.Helmet;
import com.ralvalor.game.fallingball.sprite.Ninja;
import com.ralvalor.game.fallingball.sprite.NinjaStatus;
import com.ralvalor.game.fallingball.sprite.ScoreSprite;

import java.util.ArrayList;
import java.util.Random;

public class Game extends AbstractGame {

    private Background _background;
    private Ninja _ninja;
    private ScoreSprite _ss;
    private ArrayList<Sprite> _layer_1;
    private CollisionDetector _detector;
    private SpriteFactory _spriteFactory;
    /**
     * Sprites tested against the ninja each frame; kept in step only through addEnemy and
     * removeEnemy.
     */
    private ArrayList<Sprite> _collisionList;
    /**
     * Starts as the saved best, but getScore overwrites it with live game time, so it holds the
     * current run's score.
     */
    private long _bestScore;
    private Bitmap _bitmapBall;
    private long _throwBallTime;
    private long _throwBombTime;
    private boolean _highScoreShowed;
    private int _addMScore;
    private Random _randomSrc = new Random();
    /**
     * "0" selects advanced and "1" classic; any other value matches neither check.
     */
    private String _mode;

    public Game(GameActivity activity, Handler handler, String mode) {
	super(activity, handler);
	_detector = new CollisionDetector();
	_mode = mode;

	Resources res = activity.getResources();
	_bitmapBall = BitmapRes.load(res, R.drawable.shell);
	_background = new Background(res, this);
	_ss = new ScoreSprite(res, this, activity);
	_collisionList = new ArrayList<Sprite>(20);
	_spriteFactory = new SpriteFactory(this, res);
	_ninja = new Ninja(res, this);
	_bestScore = Preference.getBest(activity);

	_layer_1 = new ArrayList<Sprite>(20);
	_layer_1.add(_background);

	Initializer.startInitialize(activity);
    }

    @Override
    public void draw(Canvas canvas) {
	_background.draw(canvas);
	_spriteFactory.draw(canvas);
	_ninja.draw(canvas);
	_ss.draw(canvas);
    }

    @Override
    public synchronized boolean calc() throws InterruptedException {
	super.calc();
	SpriteProduceRule.getNextSprite(this, _spriteFactory);
	_ninja.calc();
	_background.calc();
	_spriteFactory.calc();
	// Collision runs after every sprite has moved, so hits use this frame's positions.
	Sprite collisionTarget = _detector.detect(_ninja, _collisionList);

	// Hits are ignored once the ninja is in Die status, so a falling ninja triggers no further
	// helmet loss or game over.
	if (_ninja.getStatus() != NinjaStatus.Die && collisionTarget != null) {
	    if (collisionTarget instanceof Ball) {
		// A helmet absorbs exactly one ball: the ball is removed and the helmet dropped.
		if (_ninja.hasHelmet()) {
		    collisionTarget.remove();
		    _ninja.putdownHelmet();
		    GameActivity.playSound(SoundManager.Type.HitHelMet);
		}
		else {
		    Ball ball = (Ball)collisionTarget;
		    // Death counts as a blow-up only when the ball is a bomb that has already gone off.
		    endGameDelayed(ball.isBomb() && ball.hasBang());
		}
	    }
	    else if (collisionTarget instanceof Helmet) {
		// Already wearing a helmet, nothing happens here, because the detector has already removed
		// that helmet.
		if (!_ninja.hasHelmet()) {
		    GameActivity.playSound(SoundManager.Type.GetHelmet);
		    _ninja.equipHelmet();
		    collisionTarget.remove();
		}
	    }
	}

	return true;
    }

    public void endGameDelayed(boolean dieByBlowUp) {
	// The score is captured before the fall freezes it; game over is posted one second later,
	// letting the fall animation play.
	Long score = getScore();
	_ninja.falldown(dieByBlowUp);
	_handler.sendMessageDelayed(_handler.obtainMessage(
		R.id.msg_game_over, score), Constants.NINJA_FALLDOWN_TIME);
    }

    public void addEnemy(Sprite sprite) {
	_collisionList.add(sprite);
    }

    public void removeEnemy(Sprite sprite) {
	_collisionList.remove(sprite);
    }

    /**
     * While alive, the score tracks game time; after death it keeps the last captured value. For
     * example, if game time was 12000 when the ninja died, later calls keep returning 12000.
     */
    public long getScore() {
	if (_ninja.getStatus() != NinjaStatus.Die) {
	    _bestScore = getGameTime();
	}
	return _bestScore;
    }

    public void removeAllEnemies() {
    }

    public boolean highScoreShowed() {
	return _highScoreShowed;
    }

    public void setHighScoreShowed(boolean show) {
	_highScoreShowed = show;
    }

    public Random getRandom() {
	return _randomSrc;
    }

    public Ninja getNinja() {
	return _ninja;
    }

    public int getAddMScore() {
	return _addMScore;
    }

    @Override
    public void drawLoading(Canvas canvas) {
	_background.draw(canvas);
    }

    public Bitmap getBitmapBall() {
	return _bitmapBall;
    }

    public void setThrowBallTime(long time) {
	_throwBallTime = time;
    }

    public long getThrowBallTime() {
	return _throwBallTime;
    }

    public void setThrowBombTime(long time) {
	_throwBombTime = time;
    }

    public long getThrowBombTime() {
	return _throwBombTime;
    }

    /**
     * Matches only the exact string "0", so a null mode is neither advanced nor classic.
     */
    public boolean isAdavanced() {
	return "0".equals(_mode);
    }
    
    public boolean isClassic() {
	return "1".equals(_mode);
    }

    public String getMode() {
	return _mode;
    }
}

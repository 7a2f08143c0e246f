package com.ralvalor.game.fallingball.game;

import android.graphics.RectF;

import com.ralvalor.game.basic.Sprite;
import com.ralvalor.game.fallingball.sprite.Ball;
import com.ralvalor.game.fallingball.sprite.Helmet;
import com.ralvalor.game.fallingball.sprite.Ninja;

import java.util.List;

/**
 * Finds the first sprite the ninja touches, keeping the hit centre and reusing rects so no objects
 * are allocated per frame.
 */
public class CollisionDetector {

    private float _x;
    private float _y;

    private RectF r1 = new RectF();
    private RectF r2 = new RectF();
    private RectF r3 = new RectF();
    private RectF bombR = new RectF();

    public Sprite detect(Ninja ninja, List<Sprite> collisionList) {

	ninja.getRect(r1);
	for (int i = 0; i < collisionList.size(); i++) {
	    Sprite target = collisionList.get(i);
	    target.getRect(r2);

	    // Records this target's centre before any hit test, so after a miss it holds the last
	    // target checked, not a collision point.
	    _x = (r2.left + r2.right) / 2;
	    _y = (r2.top + r2.bottom) / 2;

	    if (target instanceof Ball) {
		if (((Ball) target).hasBang()) {
		    // A banging ball sets off its blast before the ninja test, so blast removals happen
		    // even when the ninja is touched.
		    bombbang(collisionList, target);
		}

		if (!ninja.hasHelmet()) {
		    if (isCollidedBallNinja(r1, r2)) {
			return target;
		    }
		}
		else {
		    // With a helmet the ninja is treated as a circle, so the test uses summed radii
		    // instead of corner points.
		    if (isCollidedBallBall(r1, r2)) {
			return target;
		    }
		}

	    }
	    else if (target instanceof Helmet) {
		if (isCollided(r1, r2)) {
		    if (ninja.hasHelmet()) {
			// Removed here when already helmeted; otherwise Game removes it after equipping.
			target.remove();
		    }

		    return target;
		}
	    }
	}
	return null;
    }

    boolean isCollided(RectF r1, RectF r2) {
	// The top and bottom comparisons expect top above bottom, the reverse of screen rects where
	// top is the smaller value.
	return !(r1.right < r2.left || r1.top < r2.bottom || r1.left > r2.right || r1.bottom > r2.top);
    }

    // return the distance between two points
    private double calcDist(float deltaX, float deltaY) {
	return Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    // it is used to judge whether one point is in the ball
    // which the point is related to
    private boolean isPointInBall(RectF ball, float x, float y) {
	// Assumes a square ball rect; the radius comes from the width only.
	float ballRadius = (ball.right - ball.left) / 2;
	double distancetoballcenter = calcDist(x - ball.centerX(), y
		- ball.centerY());
	// A point exactly on the rim counts as outside.
	return distancetoballcenter < ballRadius;
    }

    // it is used to judge whether the ninja is collided with ball
    boolean isCollidedBallNinja(RectF rect, RectF ball) {
	boolean result = false;
	// ball is either in the left or right part of the ninja
	if (rect.right <= ball.centerX()) {
	    if (rect.top <= ball.centerY()) {
		result = isPointInBall(ball, rect.right, rect.top);
	    } else if (rect.bottom >= ball.centerY()) {
		result = isPointInBall(ball, rect.right, rect.bottom);
	    } else {
		if (ball.left < rect.right) {
		    result = true;
		} else {
		    result = false;
		}
	    }
	} else if (rect.left >= ball.centerX()) {
	    if (rect.top <= ball.centerY()) {
		result = isPointInBall(ball, rect.left, rect.top);
	    } else if (rect.bottom >= ball.centerY()) {
		result = isPointInBall(ball, rect.left, rect.bottom);
	    } else {
		if (ball.right > rect.left) {
		    result = true;
		} else {
		    result = false;
		}
	    }
	} else {
	    // ball is in the middle part of the ninja
	    if (ball.centerY() > rect.top) {
		if (ball.bottom < rect.top) {
		    result = true;
		} else {
		    result = false;
		}
	    } else if (ball.centerY() < rect.bottom) {
		if (ball.top > rect.bottom) {
		    result = true;
		} else {
		    result = false;
		}
	    } else {
		// ball is inside the part of ninja
		result = true;
	    }
	}

	return result;
    }

    // it is used to judge whether one bomb is collided with ball
    public boolean isCollidedBallBall(RectF bomb, RectF ball) {
	// Half of the summed widths equals the sum of both radii, e.g. widths 40 and 20 give 30.
	float totalRadius = ((bomb.right - bomb.left) + (ball.right - ball.left)) / 2;
	double distance = calcDist(bomb.centerX() - ball.centerX(), bomb
		.centerY()
		- ball.centerY());
	return (distance < totalRadius);
    }

    // it is used to find the position of the collision part
    public float getCollisionX() {
	return _x;
    }

    public float getCollisionY() {
	return _y;
    }

    // it is used to deal with a bomb bang: sprites hit by the blast are removed or set off
    public void bombbang(List<Sprite> collisionList, Sprite bomb) {
	bomb.getRect(bombR);
	for (int j = 0; j < collisionList.size(); j++) {
	    Sprite anotherTarget = collisionList.get(j);
	    if (anotherTarget != bomb) {
		anotherTarget.getRect(r3);
		if (anotherTarget instanceof Ball) {
		    if (isCollidedBallBall(bombR, r3)) {

			if (!((Ball) anotherTarget).isBomb()) {
			    anotherTarget.remove();
			} else {
			    ((Ball) anotherTarget).setBang();
			}
		    }
		} else if (anotherTarget instanceof Helmet) {
		    if (isCollidedBallNinja(r3, bombR)) {
			// A helmet that cannot start its vanishing effect is removed at once.
			if (!((Helmet) anotherTarget).startDispear()) {
			    anotherTarget.remove();
			}
		    }
		}
	    }
	}
    }
}

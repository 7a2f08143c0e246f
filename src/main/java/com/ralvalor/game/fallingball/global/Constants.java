/*
 * Holds game-wide settings: logic-space sizes, speeds and gravities per millisecond, timings in
 * milliseconds, pool sizes, and the drawable ID lists used as animation frames. Positions that
 * depend on the screen width are getters rather than constants. GAME_LOGIC_WIDTH is a mutable
 * static, so each call recomputes them from its current value.
 */
package com.ralvalor.game.fallingball.global;

import com.ralvalor.game.fallingball.R;

public class Constants {
    
    public static final String KEY_MODE = "mode";
    public static final String SCORE = "score";
    
    public static final String DEBUG_TAG = "FallingBall Debug";
    
    public static final double PAI = 3.14159;
    
    public static final boolean ISFULLVERSION = false;
    
    public static final boolean DEBUG = true;
    
    public static final int FRAME_LAST_MS = 50;
    
    public static final String TS_EMAIL = "support@studio.example";
    
    //----------------------场景高度--------------------------------------
    public static final int GAME_LOGIC_HEIGHT = 320;
    

    
    //--------------------小人-----------------------------------------
    public static float NINJA_RUN_SPEED = 0.2f; //像素每毫秒
    
    public static final int NINJA_WIDTH = 30;
    public static final int NINJA_HEIGHT = 27;
    public static final int NINJA_INIT_POSITION_Y = 0;
    public static int NINJA_MOST_LEFT = 2;
    public static int NINJA_BOTTOM = 0;
    public static final int NINJA_FALLDOWN_TIME = 1000;

    
    public static final int[] CLIMB_IDS = { R.drawable.you2, R.drawable.you3,
            R.drawable.you4, R.drawable.you5, R.drawable.you6, R.drawable.you7,
            R.drawable.you8,R.drawable.you9, R.drawable.you10,R.drawable.you11};
    
    public static final int[] STOP_IDS = {R.drawable.stop1, R.drawable.stop2};
    
    public static final int[] BANG_IDS = {R.drawable.bang1, 
                                          R.drawable.bang2, 
                                          R.drawable.bang3,
                                          R.drawable.bang4};
    
    public static final int[] BOMB_IDS = {R.drawable.bomb1, R.drawable.bomb2};
    
    /**
     * Each die frame ID appears twice, so the same image fills two consecutive frame slots.
     */
    public static final int[] DIE_IDS = {R.drawable.die1,
                                         R.drawable.die1,
                                         R.drawable.die2,
                                         R.drawable.die2};
    
    
    public static final int[] DIE_BOMB_IDS = {R.drawable.die_bomb1,
        								R.drawable.die_bomb1,
        								R.drawable.die_bomb2,
        								R.drawable.die_bomb2,
        								R.drawable.die_bomb3};
    
    public static final int[] SHELLLIGHT_IDS = {R.drawable.shelllight1,
                                                R.drawable.shelllight2,
                                                R.drawable.shelllight3};
    
    /**
     * Ten entries, indexed 0 to 9. Ball.draw picks one from a bomb's remaining seconds, so its
     * index has to stay in this range.
     */
    public static final int[] BANG_COUNT_IDS = {R.drawable.bangcount0,
        										R.drawable.bangcount1,
        										R.drawable.bangcount2,
        										R.drawable.bangcount3,
        										R.drawable.bangcount4,
        										R.drawable.bangcount5,
        										R.drawable.bangcount6,
        										R.drawable.bangcount7,
        										R.drawable.bangcount8,
        										R.drawable.bangcount9};
    
    public static final float BALL_G = 0.00013f;
    
    public static final int BALL_MOST_LEFT = 2;
    
    /**
     * With the default width of 480 this gives 478, the same two-unit margin as BALL_MOST_LEFT.
     */
    public static int getBALL_MOST_RIGHT() {
        return GAME_LOGIC_WIDTH - 2;
    }
    
    /**
     * The horizontal centre, which is 240 for a width of 480.
     */
    public static int getNINJA_INIT_POSITION_X() {
        return (int)(GAME_LOGIC_WIDTH / 2f);
    }
    
    public static int getNINJA_MOST_RIGHT() {
        return GAME_LOGIC_WIDTH - 2;
    }

    /**
     * These are fixed values, and getY_DELTA returns their difference: 240 - 192 = 48.
     */
    public static int getY_MIN() {
        return 192;
    }

    public static int getY_MAX() {
        return 240;
    }

    public static int getY_DELTA() {
        return getY_MAX() - getY_MIN();
    }

    /**
     * Not final. The getters above read it on every call, but classes that copy it at
     * construction, such as Background's target rectangle, keep the value from that moment.
     */
    public static int GAME_LOGIC_WIDTH = 480;

    public static final int BALL_ARRAY = 100;
    
    public static final float BOMB_BANG_AREA_MULTIPLE = 7;
    
    /**
     * Milliseconds a bomb's blast animation plays before Ball removes it.
     */
    public static final float BOMB_BANG_TIME = 200;
    
    //----------------------降落伞所用到的参数-----------------------------
    public static final float HELMET_FLY_SPEED_Y = 0.00025f;
    public static final float HELMET_G1 = 0.0005f;
    public static final float HELMET_G2 = 0.0004f;
    /**
     * Milliseconds a landed helmet fades before Helmet removes it. HELMET_DISPEAR_DELTAVALUE is
     * the alpha lost on each calc call.
     */
    public static final float HELMET_DISPEAR_TIME = 400;
    public static final int HELMET_DISPEAR_DELTAVALUE = 10;
    
    public static final float HELMET_HEIGHT = 29;
    public static final float HELMET_WIDTH = 30;
    
    public static final int HELMET_ARRAY = 20;
    
    /**
     * Height in logic units, measured up from the bottom, at which a falling helmet switches to
     * its parachute.
     */
    public static float getHELMET_OPEN_PARACHUTE_HEIGHT() {
        return 120;
    }
    
    /**
     * Gives 190 for a width of 480, which is 50 units left of centre.
     */
    public static float getSCORE_X() {
        return GAME_LOGIC_WIDTH / 2f - 50;
    }
    
    public static float getSCORE_Y() {
        return 50;
    }
}

package com.ralvalor.game.fallingball.sprite;

/**
 * Run allows movement; Die stops it and selects death animations.
 */
public enum NinjaStatus {
	Run,
	Die

}

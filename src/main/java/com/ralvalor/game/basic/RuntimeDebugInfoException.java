/*
 * Unchecked exception wrapping a cause with an extra message, used by BitmapRes to report array
 * lengths and the index.
 */
package com.ralvalor.game.basic;

public class RuntimeDebugInfoException extends RuntimeException {

	public RuntimeDebugInfoException(String msg,Exception e){
		super(msg,e);
	}
	
	
}

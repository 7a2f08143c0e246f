package com.ralvalor.game.util;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Loads a typeface from the assets and puts it on paints.
 */
public class CustomizeFontMgr {

	private Typeface _typeface;

	/**
	 * @param fontName
	 *            the font file's name under assets, e.g. "Cyclo.ttf"
	 */
	public void init(Activity activity, String fontName) {
		_typeface = Typeface.createFromAsset(activity.getAssets(), fontName);
	}

	/**
	 * Before init the typeface is null, which clears any typeface the paint had.
	 */
	public void setFont(Paint paint) {
		paint.setTypeface(_typeface);
	}
}

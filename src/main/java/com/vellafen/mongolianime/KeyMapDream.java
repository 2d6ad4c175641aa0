package com.vellafen.mongolianime;

import android.view.KeyEvent;

/**
 * The characters that Alt with a key commits: the full-width form of the punctuation on the
 * key.
 */
public class KeyMapDream {

	/**
	 * Returns 0 for a key that has no such character.
	 */
	public static char getChineseLabel(int keyCode) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_COMMA:
				return '\uff0c';
			case KeyEvent.KEYCODE_PERIOD:
				return '\uff0e';
			case KeyEvent.KEYCODE_APOSTROPHE:
				return '\uff07';
			case KeyEvent.KEYCODE_AT:
				return '\uff20';
			case KeyEvent.KEYCODE_SLASH:
				return '\uff0f';
			default:
				return 0;
		}
	}
}

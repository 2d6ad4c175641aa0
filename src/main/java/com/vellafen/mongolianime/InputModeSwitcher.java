package com.vellafen.mongolianime;

import android.view.inputmethod.EditorInfo;

/**
 * Keeps what the current editor asks of the Enter key.
 */
public class InputModeSwitcher {
	private boolean mEnterKeyNormal = true;

	/**
	 * Enter is in its normal state when the editor asks no action of it.
	 */
	public void setEditorInfo(EditorInfo editorInfo) {
		int action = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
		mEnterKeyNormal = (editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0
				|| action == EditorInfo.IME_ACTION_NONE
				|| action == EditorInfo.IME_ACTION_UNSPECIFIED;
	}

	public boolean isEnterNoramlState() {
		return mEnterKeyNormal;
	}
}

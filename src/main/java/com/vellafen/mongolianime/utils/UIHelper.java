package com.vellafen.mongolianime.utils;

import android.content.Context;

public class UIHelper {

	/**
	 * Pixels for sp scaled points on this screen.
	 */
	public static int sp2px(Context context, int sp) {
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}
}

/*
 * Builds short toasts from the custom_toast layout, so that the message is drawn by a
 * SinglineMongolianText instead of the platform's default toast text.
 */
package com.vellafen.mongolianime.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.vellafen.mongolianime.R;
import com.vellafen.mongolianime.mongol.view.SinglineMongolianText;

public class AlertUtil {

	/**
	 * Shows the string in a toast, drawn like the app's other Mongolian text.
	 */
	public static void showMongolianToast(Context context, int resId) {
		View view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
		SinglineMongolianText text = (SinglineMongolianText) view.findViewById(R.id.custon_toast_text);
		text.setTextSize(UIHelper.sp2px(context, 18));
		text.setText(context.getString(resId));
		// A toast made with the constructor has no view of its own, so setView must run before
		// show.
		Toast toast = new Toast(context);
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
}

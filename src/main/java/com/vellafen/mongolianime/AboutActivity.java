/*
 * Builds a two-line label from the app name resource and this package's version name, and sets it
 * once when the activity is created.
 */
package com.vellafen.mongolianime;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the app's name and its installed version.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_mongolianime_about);
		TextView about = (TextView) findViewById(R.id.id_settings_about);
		String text = getString(R.string.app_name);
		try {
			// If the package lookup throws, the version line is skipped and the label shows only
			// the app name.
			text += "\n" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		about.setText(text);
	}
}

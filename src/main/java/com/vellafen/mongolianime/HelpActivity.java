package com.vellafen.mongolianime;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells how to turn the keyboard on and type with it.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_mongolianime_help);
	}
}

package com.vellafen.mongolianime;

import android.content.SharedPreferences;

/**
 * The IME's settings, kept in the SharedPreferences that the caller hands in. The values are
 * static, so the settings screen and the IME in the same process read the same ones; writeBack
 * saves them.
 */
public class Settings {
	private static final String KEY_FUZZY = "fuzzy";
	private static final String KEY_KEY_SOUND = "key_sound";
	private static final String KEY_VIBRATE = "vibrate";
	private static final String KEY_PREDICTION = "prediction";
	private static final String KEY_CANDIDATE_FONT_SIZE = "candidate_font_size";

	private static Settings mInstance = null;
	private static SharedPreferences mSharedPref = null;

	private static boolean mFuzzy;
	private static boolean mKeySound;
	private static boolean mVibrate;
	private static boolean mPrediction;
	/**
	 * 0 small, 1 normal, 2 large.
	 */
	private static int mCandidateFontSize;

	private Settings() {
	}

	/**
	 * Reads the stored values from pref, which later writeBack calls save to.
	 */
	public static Settings getInstance(SharedPreferences pref) {
		if (mInstance == null) {
			mInstance = new Settings();
		}
		mSharedPref = pref;
		mFuzzy = pref.getBoolean(KEY_FUZZY, false);
		mKeySound = pref.getBoolean(KEY_KEY_SOUND, true);
		mVibrate = pref.getBoolean(KEY_VIBRATE, false);
		mPrediction = pref.getBoolean(KEY_PREDICTION, true);
		mCandidateFontSize = pref.getInt(KEY_CANDIDATE_FONT_SIZE, 1);
		return mInstance;
	}

	public static void writeBack() {
		SharedPreferences.Editor editor = mSharedPref.edit();
		editor.putBoolean(KEY_FUZZY, mFuzzy);
		editor.putBoolean(KEY_KEY_SOUND, mKeySound);
		editor.putBoolean(KEY_VIBRATE, mVibrate);
		editor.putBoolean(KEY_PREDICTION, mPrediction);
		editor.putInt(KEY_CANDIDATE_FONT_SIZE, mCandidateFontSize);
		editor.commit();
	}

	public static boolean getFuzzy() {
		return mFuzzy;
	}

	public static void setFuzzy(boolean fuzzy) {
		mFuzzy = fuzzy;
	}

	public static boolean getKeySound() {
		return mKeySound;
	}

	public static void setKeySound(boolean keySound) {
		mKeySound = keySound;
	}

	public static boolean getVibrate() {
		return mVibrate;
	}

	public static void setVibrate(boolean vibrate) {
		mVibrate = vibrate;
	}

	public static boolean getPrediction() {
		return mPrediction;
	}

	public static void setPrediction(boolean prediction) {
		mPrediction = prediction;
	}

	public static int getCandidateFontSize() {
		return mCandidateFontSize;
	}

	public static void setCandidateFontSize(int candidateFontSize) {
		mCandidateFontSize = candidateFontSize;
	}
}

/*
 * Settings screen for the input method, which shows one of two layouts depending on whether this
 * IME is the system default. The activation layout has buttons to enable the IME and to make it
 * the default. The settings layout has toggles for fuzzy input, key sound, vibration and
 * prediction, plus a candidate font-size selector. onResume picks the layout and registers a
 * receiver for input-method changes that switches to the settings layout once this IME becomes
 * default, and onPause unregisters it. Handlers store values through the static
 * com.vellafen.mongolianime.Settings API and persist them with writeBack, while a version check
 * fetched over HTTP may open ProgressView.
 */
package com.vellafen.mongolianime.mongol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.vellafen.mongolianime.AboutActivity;
import com.vellafen.mongolianime.HelpActivity;
import com.vellafen.mongolianime.R;
import com.vellafen.mongolianime.mongol.borbiir.DBUtil;
import com.vellafen.mongolianime.mongol.view.SettingItem;
import com.vellafen.mongolianime.mongol.view.SinglineMongolianText;
import com.vellafen.mongolianime.utils.AlertUtil;
import com.vellafen.mongolianime.utils.ProgressView;
import com.vellafen.mongolianime.utils.UIHelper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;

@SuppressLint("NewApi")
public class MongolianIMESetting extends Activity
		implements
			SettingItem.OnCheckListener,
			View.OnClickListener,
			RadioGroup.OnCheckedChangeListener {

	/**
	 * 更新服务器地址
	 */
	public final static String BASE_URL = "https://www.imevendor.example/d/mongolianime/";
	/**
	 * Its body is expected to be a plain integer, which checkVersion compares with the installed
	 * versionCode.
	 */
	public final static String APK_CODE = BASE_URL + "/version.txt";
	public final static String APK_PATH = BASE_URL + "/mongolianime.apk";
	static final String TAG = "MongolianIMESetting";

	/**
	 * Created lazily in onResume and reused on later resumes; it is registered in onResume and
	 * unregistered in onPause, so each registration has a matching unregistration.
	 */
	private InputMethodChangeReceiver inputMethodChangeReceiver;
	private IntentFilter filter;

	/**
	 * 默认字体大小
	 */
	private final int DEFAULT_FONT_SIZE = 20;
	/**
	 * button event id
	 */
	private static final int id_help = R.id.id_help;
	/**
	 * Used as case labels in onClick.
	 */
	private static final int id_check_version = R.id.id_check_version;

	/**
	 * The four SettingItem row ids; onChecked receives one of them as its id argument and uses
	 * these constants as case labels.
	 */
	private static final int id_is_fuzzy = R.id.id_is_fuzzy;
	private static final int id_key_sound = R.id.id_key_sound;
	private static final int id_key_vibrate = R.id.id_key_vibrate;
	private static final int id_key_prediction = R.id.id_key_prediction;

	/**
	 * view
	 */
	private SharedPreferences mSharedPref;

	private SettingItem mFuzzy;
	private SettingItem mKeySound;
	private SettingItem mVibrate;
	private SettingItem mPrediction;
	private SinglineMongolianText help;
	private SinglineMongolianText checkVersion;
	private SinglineMongolianText candiFontSizeDesc;
	private RadioGroup radioGroup;
	private ImageView candiFontSizeImageView,helpImageView;

	/**
	 * active view
	 */
	private SinglineMongolianText activeButton;
	/**
	 * Enabled only when the IME is enabled but not yet the default; the receiver also changes its
	 * state.
	 */
	private SinglineMongolianText defaultButton;


	/**
	 * Fetched lazily by whichever needs it first, getMongolianIMEActive or the make-default click.
	 */
	private InputMethodManager inputMethodManager;

	/**
	 * 蒙古字IME的应用包名
	 */
	private final String MONGOLIAN_IME_ID = "com.vellafen.mongolianime/.MongolianIME";
	/**
	 * Package name passed to getPackageInfo to read the installed versionCode for the update
	 * check.
	 */
	private final String MONGOLIAN_IME_APPLICATION = "com.vellafen.mongolianime";

	/**
	 * Guards against overlapping version checks: set before the request and cleared in both
	 * callbacks, so a click while a request is pending does nothing.
	 */
	private boolean isRunning = false;
	/**
	 * Stays true until the first check finishes, so the automatic check at startup shows no "up to
	 * date" toast; the error toast is shown either way.
	 */
	private boolean isFirst = true;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onResume always calls setContentView again and binds the views, so onCreate binds none
		// itself.
		setContentView(R.layout.view_mongolianime_active);
		setTitle(R.string.ime_settings_activity_name);
		// 初始化配置
		initConfs();

		getResources().getDisplayMetrics();
		Point size = new Point();

		getWindowManager().getDefaultDisplay().getSize(size);
		getWindowManager().getDefaultDisplay().getRealSize(size);


		// The automatic check at startup; since isFirst is still true, an up-to-date result stays
		// silent.
		checkVersion();

	}

	/**
	 * Binds the activation layout. If the IME already appears in the enabled list, "activate" is
	 * disabled and "make default" is enabled with the default illustration; otherwise the roles
	 * are reversed.
	 */
	private void initActiveView(){
		activeButton=(SinglineMongolianText) findViewById(R.id.id_btn_active);
		defaultButton = (SinglineMongolianText) findViewById(R.id.id_btn_default);
		activeButton.setTextSize(UIHelper.sp2px(this,DEFAULT_FONT_SIZE));
		defaultButton.setTextSize(UIHelper.sp2px(this,DEFAULT_FONT_SIZE));

		helpImageView = (ImageView)findViewById(R.id.id_help_imageview);

		defaultButton.setText(getResources().getString(R.string.string_button_default_on));
		if(getMongolianIMEActive()){

			activeButton.setText(getResources().getString(R.string.string_button_active_off));
			activeButton.setEnabled(false);
            // Each enabled state change is mirrored with setFlag_isClickable on the custom view,
            // here and in the other branch.
            activeButton.setFlag_isClickable(false);
			activeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_bg_active_disable));
			activeButton.setTextColor(getResources().getColor(R.color.color_vellafen_btn_disable_text));

			defaultButton.setEnabled(true);
            defaultButton.setFlag_isClickable(true);
			defaultButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_bg_active_enable));
			defaultButton.setTextColor(getResources().getColor(R.color.color_vellafen_btn_enable_text));

			helpImageView.setImageDrawable(getResources().getDrawable(R.drawable.img_default));

		}else {
			activeButton.setEnabled(true);
            activeButton.setFlag_isClickable(true);
			activeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_bg_active_enable));
			activeButton.setTextColor(getResources().getColor(R.color.color_vellafen_btn_enable_text));
			activeButton.setText(getResources().getString(R.string.string_button_active_on));

			defaultButton.setEnabled(false);
            defaultButton.setFlag_isClickable(false);
			defaultButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_bg_active_disable));
			defaultButton.setTextColor(getResources().getColor(R.color.color_vellafen_btn_disable_text));

			helpImageView.setImageDrawable(getResources().getDrawable(R.drawable.img_active));
		}

		activeButton.setOnClickListener(this);
		defaultButton.setOnClickListener(this);

	}

	/**
	 * 监测某输入法是否可用
	 */
	private boolean getMongolianIMEActive() {
		// Matches by display label against R.string.ime_name rather than by id, so any enabled
		// method with that same label counts as this one.
		boolean result = false;

		if (inputMethodManager == null){
			inputMethodManager = (InputMethodManager) this
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
		}
		List<InputMethodInfo> methodList = inputMethodManager
				.getEnabledInputMethodList();

		// The loop does not break; once a match sets result to true, later entries cannot reset
		// it.
		for (InputMethodInfo mi : methodList) {
			CharSequence name = mi.loadLabel(getPackageManager());
			if(name.equals(getResources().getString(R.string.ime_name))){
				result = true;
			}
		}
		return result;
	}
	/**
	 * 监测某输入法是否为默认输入法
	 */
	private boolean getMongolianIMEDefault() {
		boolean result;

		// DEFAULT_INPUT_METHOD holds the default method's component id in "package/.Class" form,
		// which is the form MONGOLIAN_IME_ID uses.
		String inputId = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD);
		// Called on the constant, so a null setting simply yields false.
		if(MONGOLIAN_IME_ID.equals(inputId)){
			result = true;
		}else {
			result = false;
		}
		return result;
	}

	/**
	 * Binds the settings layout and shows each stored toggle state, with the "on" text in gray and
	 * the "off" text in black.
	 */
	private void initView(){
		mFuzzy = (SettingItem) findViewById(R.id.id_is_fuzzy);
		mKeySound = (SettingItem) findViewById(R.id.id_key_sound);
		mVibrate = (SettingItem) findViewById(R.id.id_key_vibrate);
		mPrediction = (SettingItem) findViewById(R.id.id_key_prediction);
		help = (SinglineMongolianText) findViewById(R.id.id_help);
		checkVersion = (SinglineMongolianText) findViewById(R.id.id_check_version);
		candiFontSizeDesc = (SinglineMongolianText)findViewById(R.id.id_candi_font_size_desc);
		candiFontSizeImageView = (ImageView)findViewById(R.id.id_candi_font_size_image);
		candiFontSizeDesc.setText(getResources().getString(R.string.string_candi_font_size_desc));
		candiFontSizeDesc.setTextSize(UIHelper.sp2px(this,16));

		help.setTextSize(UIHelper.sp2px(this,DEFAULT_FONT_SIZE));
		checkVersion.setTextSize(UIHelper.sp2px(this,DEFAULT_FONT_SIZE));
		help.setOnClickListener(this);
		checkVersion.setOnClickListener(this);
		help.setFlag_isClickable(true);
		checkVersion.setFlag_isClickable(true);

		mFuzzy.setmOnCheckListener(this);
		mKeySound.setmOnCheckListener(this);
		mVibrate.setmOnCheckListener(this);
		mPrediction.setmOnCheckListener(this);

		checkVersion.setText(getResources().getString(R.string.string_check_version));
		help.setText(getResources().getString(R.string.string_help));

		// Fully qualified because android.provider.Settings is imported under the same simple
		// name.
		boolean isFuzzy = com.vellafen.mongolianime.Settings.getFuzzy();
		mFuzzy.setChecked(isFuzzy);

		if(isFuzzy){

			mFuzzy.setRightText(getString(R.string.string_state_on));
			mFuzzy.setRightTextColor(Color.GRAY);
		}
		else {

			mFuzzy.setRightText(getString(R.string.string_state_off));
			mFuzzy.setRightTextColor(Color.BLACK);
		}

		boolean isSound = com.vellafen.mongolianime.Settings.getKeySound();
		mKeySound.setChecked(isSound);

		if(isSound){

			mKeySound.setRightText(getString(R.string.string_state_on));
			mKeySound.setRightTextColor(Color.GRAY);
		}
		else {

			mKeySound.setRightText(getString(R.string.string_state_off));
			mKeySound.setRightTextColor(Color.BLACK);
		}

		boolean isVibrate = com.vellafen.mongolianime.Settings.getVibrate();
		mVibrate.setChecked(isVibrate);

		if(isVibrate){

			mVibrate.setRightText(getString(R.string.string_state_on));
			mVibrate.setRightTextColor(Color.GRAY);
		}
		else {

			mVibrate.setRightText(getString(R.string.string_state_off));
			mVibrate.setRightTextColor(Color.BLACK);
		}

		boolean isPrediction = com.vellafen.mongolianime.Settings.getPrediction();
		mPrediction.setChecked(isPrediction);

		if(isPrediction){

			mPrediction.setRightText(getString(R.string.string_state_on));
			mPrediction.setRightTextColor(Color.GRAY);
		}
		else {

			mPrediction.setRightText(getString(R.string.string_state_off));
			mPrediction.setRightTextColor(Color.BLACK);
		}

		radioGroup = (RadioGroup)findViewById(R.id.id_candi_font_size_selector);

		// Stored values map 0 to small, 1 to normal and 2 to large; any other value checks
		// "normal" but leaves the preview image as the layout set it.
		if (com.vellafen.mongolianime.Settings.getCandidateFontSize()==0){
			radioGroup.check(R.id.id_candi_font_size_small);
			candiFontSizeImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_canda_font_size_1x));
		}else if (com.vellafen.mongolianime.Settings.getCandidateFontSize()==1){
			radioGroup.check(R.id.id_candi_font_size_normal);
			candiFontSizeImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_canda_font_size_2x));
		}else if (com.vellafen.mongolianime.Settings.getCandidateFontSize()==2){
			radioGroup.check(R.id.id_candi_font_size_large);
			candiFontSizeImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_canda_font_size_3x));
		}else {
			radioGroup.check(R.id.id_candi_font_size_normal);
		}
		// Attached only after the saved value is checked, so restoring it does not fire
		// onCheckedChanged and write it back.
		radioGroup.setOnCheckedChangeListener(this);

	}

	/**
	 * Opens the private preferences file and hands it to Settings.getInstance; this must run
	 * before initView reads any stored value.
	 */
	private void initConfs() {
		mSharedPref = getSharedPreferences("VellafenIME_Confit",
				MODE_PRIVATE);
		com.vellafen.mongolianime.Settings.getInstance(mSharedPref);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the registerReceiver call in onResume.
		unregisterReceiver(inputMethodChangeReceiver);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Chosen again on every resume so returning from system settings or the picker shows the
		// current state. For example, after the user enables the IME in system settings it is
		// still not default, so the activation layout is shown with "make default" now enabled.
		if(getMongolianIMEDefault()){
			setContentView(R.layout.view_mongolianime_setting);
			initView();
		}else {
			setContentView(R.layout.view_mongolianime_active);
			initActiveView();

		}
		if(inputMethodChangeReceiver==null)
			inputMethodChangeReceiver = new InputMethodChangeReceiver();
		if(filter==null)
			filter = new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED);
		// The receiver is registered only while the activity is in the foreground.
		registerReceiver(inputMethodChangeReceiver, filter);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Stores indexes 0, 1 and 2, matching the mapping initView reads back; writeBack runs even
		// for an unknown id.
		switch (checkedId) {
			case R.id.id_candi_font_size_small:
				com.vellafen.mongolianime.Settings.setCandidateFontSize(0);
				candiFontSizeImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_canda_font_size_1x));
				break;
			case R.id.id_candi_font_size_normal:
				com.vellafen.mongolianime.Settings.setCandidateFontSize(1);
				candiFontSizeImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_canda_font_size_2x));
				break;
			case R.id.id_candi_font_size_large:
				com.vellafen.mongolianime.Settings.setCandidateFontSize(2);
				candiFontSizeImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_canda_font_size_3x));
				break;
			default:
				break;
		}
		com.vellafen.mongolianime.Settings.writeBack();

	}

	@Override
	public void onClick(View v) {

		switch(v.getId()){

			// Opens the system input-method settings, where the user enables the IME; the result
			// shows on the next onResume.
			case R.id.id_btn_active:
				Intent intent=new Intent();
				intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
				startActivity(intent);
			break;

			case R.id.id_btn_default:
				if(inputMethodManager==null)
					inputMethodManager = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);

				// The picker lets the user choose the default; the change comes back through the
				// ACTION_INPUT_METHOD_CHANGED broadcast.
				inputMethodManager.showInputMethodPicker();

				break;

			case id_help:
				intent=new Intent();
				intent.setClass(this, HelpActivity.class);
				startActivity(intent);
			break;

			case id_check_version:
				checkVersion();
			break;

			case R.id.id_about_us:
				intent=new Intent();
				intent.setClass(this, AboutActivity.class);
				startActivity(intent);
				break;

			default:
			break;
		}
	}

	/**
	 * Each setter receives !isChecked, so the stored value is the opposite of the flag passed in;
	 * the method returns true for every id.
	 */
	@Override
	public boolean onChecked(boolean isChecked, int id) {
		switch (id) {
			case id_is_fuzzy:
				com.vellafen.mongolianime.Settings.setFuzzy(!isChecked);

				// Only the fuzzy toggle triggers DBUtil.reload; the other three toggles only
				// update settings.
				DBUtil.reload();

				break;

			case id_key_sound:
				com.vellafen.mongolianime.Settings.setKeySound(!isChecked);
				break;

			case id_key_vibrate:
				com.vellafen.mongolianime.Settings.setVibrate(!isChecked);
				break;

			case id_key_prediction:
				com.vellafen.mongolianime.Settings.setPrediction(!isChecked);
				break;

			default:
				break;
		}

		// Persists after every toggle, including unknown ids.
		com.vellafen.mongolianime.Settings.writeBack();

		return true;
	}

	/**
	 * Runs at startup and from the check-version button; the request is asynchronous and its
	 * result arrives in the handler callbacks.
	 */
	public void checkVersion(){
		try{

			if(!isRunning) {
				isRunning = true;

				//check version
				final PackageInfo pi = this.getPackageManager().getPackageInfo(MONGOLIAN_IME_APPLICATION, 0);
				// The versionCode of this app's own package, compared against the number from the
				// server.
				final long localVersion = pi.versionCode;

				AsyncHttpClient client = new AsyncHttpClient();
				client.get(APK_CODE, new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {

						// stripToNull trims whitespace and turns a blank body into null, so "
						// 42\n" becomes "42"; for a blank body neither branch runs, but both flags
						// are still reset below.
						String s = StringUtils.stripToNull(responseString);
						if (s != null && !"".equals(s)) {

							long serverVersion;
							try {
								// "42" parses to 42, while "4.2" throws and is routed to
								// onFailure, which shows the error toast and resets both flags.
								serverVersion = Integer.parseInt(s);
							} catch (NumberFormatException e) {
								// A body that is not a plain number, such as an error page, fails the check.
								onFailure(statusCode, headers, responseString, e);
								return;
							}
							// With local 41 and server 42, ProgressView opens; with 42 on both
							// sides, a toast appears only on a manual check.
							if (localVersion < serverVersion) {

								Intent intent = new Intent();
								intent.setClass(MongolianIMESetting.this, ProgressView.class);
								startActivity(intent);
							} else {
								if (!isFirst)
									AlertUtil.showMongolianToast(MongolianIMESetting.this, R.string.string_check_version_none);
							}
						}
						isRunning = false;
						isFirst = false;
					}

					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						// Shown regardless of isFirst, so an error is reported even for the
						// automatic startup check.
						AlertUtil.showMongolianToast(MongolianIMESetting.this, R.string.string_check_version_error);
						throwable.printStackTrace();
						isRunning = false;
						isFirst = false;
					}
				});
			}
		}catch (Exception e){
			// getPackageInfo throws NameNotFoundException when the package is not installed, and
			// that exception is caught and printed here.
			e.printStackTrace();
		}
	}

	/**
	 * An inner class, so it can call the activity's getMongolianIMEDefault, initView and
	 * setContentView directly.
	 */
	public class InputMethodChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 默认输入法切换为本输入法时，改为显示设置界面
			if (intent.getAction().equals(Intent.ACTION_INPUT_METHOD_CHANGED)){
				// Only becoming the default is handled; switching away leaves the current layout
				// until the next onResume.
				if (getMongolianIMEDefault()) {

					defaultButton.setEnabled(false);
					defaultButton.setFlag_isClickable(false);
					defaultButton.setBackgroundColor(Color.GRAY);
					defaultButton.setTextColor(getResources().getColor(R.color.color_wechat_background));

					// The settings layout replaces the activation layout, and initView then binds
					// its views.
					MongolianIMESetting.this.setContentView(R.layout.view_mongolianime_setting);

					initView();

				}
			}
		}
	}
}

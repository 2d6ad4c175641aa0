package com.vellafen.mongolianime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings.Secure;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.vellafen.mongolianime.mongol.borbiir.DBUtil;
import com.vellafen.mongolianime.mongol.borbiir.Util;
import com.vellafen.mongolianime.utils.AssetsDatabaseManager;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Does the host's part for MongolianIME the way Android does: an editor app with an EditText,
 * the IME bound to its input connection, a window token, and key events from a keyboard.
 */
public class ImeHost {
	public final Activity app;
	public final EditText editor;
	public final MongolianIME ime;

	public ImeHost(boolean singleLine) {
		// The engine's singletons outlive a test; each test is a new process on a device.
		AssetsDatabaseManager.closeAllDatabase();
		ReflectionHelpers.setStaticField(DBUtil.class, "instance", null);
		ReflectionHelpers.setStaticField(AssetsDatabaseManager.class, "mInstance", null);
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
		app = controller.get();
		editor = new EditText(app);
		if (singleLine) {
			editor.setInputType(InputType.TYPE_CLASS_TEXT);
			editor.setImeOptions(EditorInfo.IME_ACTION_DONE);
		}
		app.setContentView(editor);
		editor.requestFocus();
		controller.windowFocusChanged(true);
		ime = Robolectric.buildService(MongolianIME.class).create().get();
		ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken",
				ClassParameter.from(IBinder.class, new Binder()));
		EditorInfo info = new EditorInfo();
		InputConnection ic = editor.onCreateInputConnection(info);
		ime.onCreateInputMethodInterface().startInput(ic, info);
	}

	public void key(int keyCode) {
		key(keyCode, 0);
	}

	public void key(int keyCode, int metaState) {
		long now = SystemClock.uptimeMillis();
		ime.onKeyDown(keyCode, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0, metaState));
		ime.onKeyUp(keyCode, new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0, metaState));
		idle();
	}

	/**
	 * Types a spelling of letters, the upper-case ones with shift.
	 */
	public void type(String spelling) {
		for (char c : spelling.toCharArray()) {
			char lower = Character.toLowerCase(c);
			key(KeyEvent.KEYCODE_A + lower - 'a', c == lower ? 0 : KeyEvent.META_SHIFT_ON);
		}
	}

	public String text() {
		return editor.getText().toString();
	}

	public List<String> candidates() {
		return ime.getmDecInfo().mCandidatesList;
	}

	public MongolianIME.ImeState state() {
		return ReflectionHelpers.getField(ime, "mImeState");
	}

	/**
	 * The Unicode Mongolian that a key string stands for.
	 */
	public static String mongol(String keys) {
		return Util.getInstance().key2char(keys);
	}

	/**
	 * What the system's input-method settings do when the user enables the IME.
	 */
	public static void enableIme(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		shadowOf(imm).setEnabledInputMethodInfoList(Arrays.asList(new InputMethodInfo(context.getPackageName(),
				MongolianIME.class.getName(), context.getString(R.string.ime_name), null)));
	}

	/**
	 * What the input-method picker does when the user makes the IME the default.
	 */
	public static void makeImeDefault(Context context) {
		Secure.putString(context.getContentResolver(), Secure.DEFAULT_INPUT_METHOD,
				context.getPackageName() + "/.MongolianIME");
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the main looper until done, for at most ten seconds.
	 */
	public static boolean waitFor(BooleanSupplier done) {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return done.getAsBoolean();
	}
}

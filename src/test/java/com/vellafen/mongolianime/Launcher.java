/*
 * Prints what the app shows rather than asserting it, and runs as a test so that Robolectric can
 * host the activities and the IME. The settings screen's two activation buttons are printed three
 * times: at first, after the IME is enabled and the screen paused and resumed, and after it is
 * made the default and the input-method-changed broadcast is sent. Then each setting's value, the
 * candidate font size and the result of the update check are printed. Last, the spelling is typed
 * through ImeHost, the page of candidates on show is listed with code points, and space commits a
 * candidate.
 */
package com.vellafen.mongolianime;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.vellafen.mongolianime.mongol.MongolianIMESetting;
import com.vellafen.mongolianime.mongol.view.SettingItem;
import com.vellafen.mongolianime.mongol.view.SinglineMongolianText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in its host here, Robolectric, and prints what it shows: the settings screen
 * as the launcher opens it, then once the user has enabled the IME and made it the default;
 * then the IME bound to an editor, typing the spelling given with -Dspelling and choosing the
 * highlighted candidate with space.
 *
 * mvn -B -q test -Dtest=Launcher -Dspelling=mqnggql
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		ActivityController<MongolianIMESetting> controller = Robolectric.buildActivity(MongolianIMESetting.class).setup();
		MongolianIMESetting screen = controller.get();
		System.out.println("== Settings screen, the IME neither enabled nor default");
		printActivation(screen);

		ImeHost.enableIme(screen);
		controller.pause().resume();
		System.out.println("== Settings screen, the IME enabled");
		printActivation(screen);

		ImeHost.makeImeDefault(screen);
		screen.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
		ImeHost.idle();
		System.out.println("== Settings screen, the IME the default");
		// The second child of each setting item shows that setting's current value as Mongolian
		// text.
		for (int id : new int[] { R.id.id_is_fuzzy, R.id.id_key_sound, R.id.id_key_vibrate, R.id.id_key_prediction }) {
			SettingItem item = (SettingItem) screen.findViewById(id);
			System.out.println(item.getLeftText() + ": " + ((SinglineMongolianText) item.getChildAt(1)).getText());
		}
		RadioGroup sizes = (RadioGroup) screen.findViewById(R.id.id_candi_font_size_selector);
		System.out.println(screen.getString(R.string.string_candi_font_size_desc) + ": "
				+ ((RadioButton) sizes.findViewById(sizes.getCheckedRadioButtonId())).getText());
		checkForUpdates(screen);

		// The spelling falls back to mqnggql when no -Dspelling is given.
		String spelling = System.getProperty("spelling", "mqnggql");
		ImeHost host = new ImeHost(false);
		host.type(spelling);
		System.out.println("== Typed " + spelling + ", the editor composing: " + host.text());
		int page = host.ime.getmCandidatesContainer().getCurrentPage();
		// The page shown is the slice from the page's start, as long as the page's size. With five
		// per page, page 0 prints candidates 0 to 4.
		int start = host.ime.getmDecInfo().getCurrentPageStart(page);
		List<String> shown = host.candidates().subList(start, start + host.ime.getmDecInfo().getCurrentPageSize(page));
		for (int i = 0; i < shown.size(); i++) {
			System.out.println((i + 1) + ". " + shown.get(i) + "  " + codes(shown.get(i)));
		}
		host.key(KeyEvent.KEYCODE_SPACE);
		System.out.println("== Space; the editor holds: " + host.text() + "  " + codes(host.text()));
		// Any candidates left after space are follow-ups of the committed word.
		if (!host.candidates().isEmpty()) {
			System.out.println("followed by: " + host.candidates());
		}
	}

	/**
	 * Waits for the silent check from onCreate, taps the check-version entry and prints what
	 * came of both.
	 */
	private static void checkForUpdates(final MongolianIMESetting screen) {
		// isRunning is read by reflection. The first wait lets the check begun in onCreate finish,
		// and the toast reset then drops that check's result, so only the tapped check is printed.
		ImeHost.waitFor(() -> !(Boolean) ReflectionHelpers.getField(screen, "isRunning"));
		ShadowToast.reset();
		screen.findViewById(R.id.id_check_version).performClick();
		ImeHost.waitFor(() -> !(Boolean) ReflectionHelpers.getField(screen, "isRunning"));
		// Prints the class of the started activity if there is one, otherwise the text of the
		// latest toast.
		Intent next = shadowOf(screen).getNextStartedActivity();
		Toast toast = ShadowToast.getLatestToast();
		System.out.println("Check for updates: " + (next != null ? "opened " + next.getComponent().getClassName()
				: ((SinglineMongolianText) toast.getView().findViewById(R.id.custon_toast_text)).getText()));
	}

	private static void printActivation(MongolianIMESetting screen) {
		for (int id : new int[] { R.id.id_btn_active, R.id.id_btn_default }) {
			SinglineMongolianText button = (SinglineMongolianText) screen.findViewById(id);
			System.out.println("[" + button.getText() + "] " + (button.isEnabled() ? "enabled" : "disabled"));
		}
	}

	/**
	 * Each UTF-16 unit becomes U+ and four hex digits. For example, "Ab" gives "U+0041 U+0062".
	 */
	private static String codes(String text) {
		StringBuilder codes = new StringBuilder();
		for (char c : text.toCharArray()) {
			codes.append(String.format("U+%04X ", (int) c));
		}
		return codes.toString().trim();
	}
}

/*
 * Drives the Mongolian keyboard settings activity under Robolectric. It checks what the activity
 * shows in each input-method state, its toggle rows and font-size choice, and the help and about
 * screens it opens. The two static helpers turn views into values that can be compared: a
 * drawable's resource id and a row's "checked:text" state. Expected texts pass through
 * MongolianConverter.convert, because the screen shows converted strings.
 */
package com.vellafen.mongolianime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.vellafen.mongolianime.mongol.MongolianConverter;
import com.vellafen.mongolianime.mongol.MongolianIMESetting;
import com.vellafen.mongolianime.mongol.view.SettingItem;
import com.vellafen.mongolianime.mongol.view.SinglineMongolianText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
	/**
	 * Robolectric's shadow records the resource id a drawable was loaded from, so images can be
	 * compared with R.drawable constants.
	 */
	private static int drawable(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Joins the row's check box state with the text of its second child, for example "true:"
	 * followed by the converted on-text. The check box is found by the fixed id 9999 inside the
	 * row.
	 */
	private static String state(MongolianIMESetting screen, int id) {
		SettingItem item = (SettingItem) screen.findViewById(id);
		boolean checked = ((CheckBox) item.findViewById(9999)).isChecked();
		return checked + ":" + ((SinglineMongolianText) item.getChildAt(1)).getText();
	}

	@Test
	public void screenFollowsWhetherTheImeIsEnabledAndDefault() {
		// setup() takes the activity through create, start and resume, so the first checks see the
		// screen before the test has touched the IME state.
		ActivityController<MongolianIMESetting> controller = Robolectric.buildActivity(MongolianIMESetting.class).setup();
		MongolianIMESetting screen = controller.get();
		SinglineMongolianText active = (SinglineMongolianText) screen.findViewById(R.id.id_btn_active);
		SinglineMongolianText makeDefault = (SinglineMongolianText) screen.findViewById(R.id.id_btn_default);
		assertEquals(MongolianConverter.convert(screen.getString(R.string.string_button_active_on)), active.getText());
		assertTrue(active.isEnabled());
		assertFalse(makeDefault.isEnabled());
		assertEquals(R.drawable.img_active, drawable((ImageView) screen.findViewById(R.id.id_help_imageview)));
		// While the active button is enabled, tapping it must launch the system input-method
		// settings. getNextStartedActivity returns the intent Robolectric recorded.
		active.performClick();
		assertEquals(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS,
				shadowOf(screen).getNextStartedActivity().getAction());

		ImeHost.enableIme(screen);
		// The activity is paused and resumed after the IME is enabled, and only then are the
		// buttons expected to show the enabled state.
		controller.pause().resume();
		// The views are looked up again, so the checks hit whatever views the resumed screen now
		// holds.
		active = (SinglineMongolianText) screen.findViewById(R.id.id_btn_active);
		makeDefault = (SinglineMongolianText) screen.findViewById(R.id.id_btn_default);
		assertFalse(active.isEnabled());
		assertTrue(makeDefault.isEnabled());
		assertEquals(MongolianConverter.convert(screen.getString(R.string.string_button_active_off)), active.getText());
		assertEquals(R.drawable.img_default, drawable((ImageView) screen.findViewById(R.id.id_help_imageview)));

		ImeHost.makeImeDefault(screen);
		// Becoming default alone does not add the toggle rows. The fuzzy row must appear only
		// after the INPUT_METHOD_CHANGED broadcast and ImeHost.idle().
		assertNull(screen.findViewById(R.id.id_is_fuzzy));
		screen.sendBroadcast(new Intent("android.intent.action.INPUT_METHOD_CHANGED"));
		ImeHost.idle();
		assertNotNull(screen.findViewById(R.id.id_is_fuzzy));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void togglesAndFontSizeShowTheirStateAndKeepItAfterRecreate() {
		// The IME is made default before the activity is built, so the toggle rows exist from the
		// first layout.
		ImeHost.makeImeDefault(org.robolectric.RuntimeEnvironment.getApplication());
		new ImeHost(false);
		ActivityController<MongolianIMESetting> controller = Robolectric.buildActivity(MongolianIMESetting.class).setup();
		MongolianIMESetting screen = controller.get();
		String on = MongolianConverter.convert(screen.getString(R.string.string_state_on));
		String off = MongolianConverter.convert(screen.getString(R.string.string_state_off));
		int[] toggles = { R.id.id_is_fuzzy, R.id.id_key_sound, R.id.id_key_vibrate, R.id.id_key_prediction };
		// The defaults are fuzzy off, key sound on, vibrate off and prediction on. after holds
		// each of them flipped once, which is what one click per row must give.
		String[] before = { "false:" + off, "true:" + on, "false:" + off, "true:" + on };
		String[] after = { "true:" + on, "false:" + off, "true:" + on, "false:" + off };
		ImeHost.idle();
		for (int i = 0; i < toggles.length; i++) {
			SettingItem item = (SettingItem) screen.findViewById(toggles[i]);
			// Label and state stand in two columns side by side.
			assertTrue(item.getChildAt(0).getWidth() > 0);
			// The label's right edge may not pass the state text's left edge, so overlapping
			// columns fail the test.
			assertTrue(item.getChildAt(0).getRight() <= item.getChildAt(1).getLeft());
			assertEquals(before[i], state(screen, toggles[i]));
			screen.findViewById(toggles[i]).performClick();
			assertEquals(after[i], state(screen, toggles[i]));
		}
		// The clicks must reach the stored settings, not only the rows: fuzzy went from off to on
		// and prediction from on to off.
		assertTrue(Settings.getFuzzy());
		assertFalse(Settings.getPrediction());
		((RadioGroup) screen.findViewById(R.id.id_candi_font_size_selector)).check(R.id.id_candi_font_size_large);
		// Choosing the large button must swap the preview to the 3x icon at once.
		assertEquals(R.drawable.icon_canda_font_size_3x, drawable((ImageView) screen.findViewById(R.id.id_candi_font_size_image)));

		// recreate destroys and rebuilds the activity. The checks below pass only if the toggles
		// and the font choice were saved and read back.
		controller.recreate();
		screen = controller.get();
		for (int i = 0; i < toggles.length; i++) {
			assertEquals(after[i], state(screen, toggles[i]));
		}
		assertEquals(R.id.id_candi_font_size_large,
				((RadioGroup) screen.findViewById(R.id.id_candi_font_size_selector)).getCheckedRadioButtonId());
		assertEquals(R.drawable.icon_canda_font_size_3x, drawable((ImageView) screen.findViewById(R.id.id_candi_font_size_image)));
		((RadioGroup) screen.findViewById(R.id.id_candi_font_size_selector)).check(R.id.id_candi_font_size_small);
		// The small choice is stored as 0 and brings back the 1x preview.
		assertEquals(0, Settings.getCandidateFontSize());
		assertEquals(R.drawable.icon_canda_font_size_1x, drawable((ImageView) screen.findViewById(R.id.id_candi_font_size_image)));
	}

	@Test
	public void helpAndAboutOpenAndShowTheirText() {
		ImeHost.makeImeDefault(org.robolectric.RuntimeEnvironment.getApplication());
		MongolianIMESetting screen = Robolectric.buildActivity(MongolianIMESetting.class).setup().get();
		screen.findViewById(R.id.id_help).performClick();
		Intent help = shadowOf(screen).getNextStartedActivity();
		// Each row must open its screen by explicit class, which is checked through the intent's
		// component name.
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		// The recorded intent is handed to a fresh HelpActivity, so its text can be checked as it
		// would be opened.
		HelpActivity helpScreen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
		assertTrue(((TextView) helpScreen.findViewById(R.id.id_settings_help)).getText().toString()
				.contains("Enable the keyboard"));

		screen.findViewById(R.id.id_about_us).performClick();
		Intent about = shadowOf(screen).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		// The about screen shows the app name and the version 1.0 on a second line.
		assertEquals(screen.getString(R.string.app_name) + "\n1.0",
				((TextView) aboutScreen.findViewById(R.id.id_settings_about)).getText().toString());
		assertEquals(View.VISIBLE, aboutScreen.findViewById(R.id.id_settings_about).getVisibility());
	}
}

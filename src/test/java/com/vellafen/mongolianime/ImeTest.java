/*
 * Drives MongolianIME through ImeHost as an editor would. After each key it checks the IME state
 * (IDLE, INPUT, COMPOSING or PREDICT), the text the editor holds and the candidate list. The draw
 * and tap helpers act on the candidate bar the way a window and a finger would: draw records every
 * string passed to drawText, and tap sends a down and an up at one point. Each test sets its
 * Settings values before the keys they should affect.
 */
package com.vellafen.mongolianime;

import static com.vellafen.mongolianime.ImeHost.mongol;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.vellafen.mongolianime.MongolianIME.ImeState;
import com.vellafen.mongolianime.mongol.MongolianConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class ImeTest {
	/**
	 * The first candidate for the spelling mqnggql.
	 */
	private static final String MONGOL = mongol("mqNgql");

	/**
	 * Draws the candidate bar the way the window would, keeping the text it draws.
	 */
	private static List<String> draw(View view) {
		final List<String> drawn = new ArrayList<String>();
		// Exact specs fix the bar at 1000 by 300 pixels, so tap positions can be worked out from
		// its width and height.
		view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 1000, 300);
		// Only the String overload of drawText is overridden, so text drawn through the other
		// overloads is not recorded.
		view.draw(new Canvas(Bitmap.createBitmap(1000, 300, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.add(text);
			}
		});
		return drawn;
	}

	private static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Both events share one time and one point, so the view sees a tap with no movement.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void spellingsShowCandidatesAndDigitSpaceAndTapCommitThem() {
		ImeHost host = new ImeHost(false);
		// While composing, the editor holds the raw Latin spelling and not Mongolian.
		host.type("mqnggql");
		assertEquals(ImeState.STATE_INPUT, host.state());
		assertEquals("mqnggql", host.text());
		assertEquals(MONGOL, host.candidates().get(0));
		host.key(KeyEvent.KEYCODE_BACK);

		host.type("sayin");
		assertEquals(mongol("sayin"), host.candidates().get(0));
		// Space commits the highlighted candidate, which is the first one here.
		host.key(KeyEvent.KEYCODE_SPACE);
		assertEquals(mongol("sayin"), host.text());
		host.key(KeyEvent.KEYCODE_BACK);

		host.type("ba");
		assertEquals(Arrays.asList(mongol("bayarlala"), mongol("bagsi"), mongol("bayar")),
				host.candidates().subList(0, 3));
		// Digit 2 commits the second candidate, bagsi, after the word already in the editor.
		host.key(KeyEvent.KEYCODE_2);
		assertEquals(mongol("sayin") + mongol("bagsi"), host.text());
		host.key(KeyEvent.KEYCODE_BACK);

		host.type("hu");
		View bar = host.ime.getmCandidatesContainer().findViewById(R.id.candidate_view1);
		List<String> drawn = draw(bar);
		// The first string drawn is the first candidate, converted with a leading space.
		assertEquals(MongolianConverter.convert(" " + mongol("humun")), drawn.get(0));
		// The cells are a fifth of the bar each; the third holds the third candidate, at any height.
		tap(bar, bar.getWidth() * 2.5f / 5, bar.getHeight() - 2);
		// On the 1000-pixel bar, x is 500, the middle of the third cell (400 to 600), and y is
		// 298, two pixels above the bottom edge. The third candidate for "hu" is hucu.
		assertEquals(mongol("sayin") + mongol("bagsi") + mongol("hucu"), host.text());
	}

	@Test
	public void predictionShowsFollowUpsOnlyWhenOnAndForDictionaryWords() {
		ImeHost host = new ImeHost(false);
		host.type("mqnggql");
		// With prediction on, committing a dictionary word with key 1 moves the IME to PREDICT
		// with three follow-ups.
		host.key(KeyEvent.KEYCODE_1);
		assertEquals(ImeState.STATE_PREDICT, host.state());
		assertEquals(Arrays.asList(mongol("hele"), mongol("vlvs"), mongol("humun")), host.candidates());
		// Choosing a follow-up commits it after the word and returns the IME to IDLE.
		host.key(KeyEvent.KEYCODE_1);
		assertEquals(MONGOL + mongol("hele"), host.text());
		assertEquals(ImeState.STATE_IDLE, host.state());

		// A word put together from the spelling's parts has no follow-ups.
		host.type("fvtbvl");
		host.key(KeyEvent.KEYCODE_1);
		assertEquals(ImeState.STATE_IDLE, host.state());

		// With prediction off, the chosen word is committed and the IME goes straight back to IDLE
		// with no candidates left.
		Settings.setPrediction(false);
		host.type("mqnggql");
		host.key(KeyEvent.KEYCODE_1);
		assertEquals(ImeState.STATE_IDLE, host.state());
		assertTrue(host.candidates().isEmpty());
		assertEquals(MONGOL + mongol("hele") + mongol("fvtbvl") + MONGOL, host.text());
	}

	@Test
	public void highlightAndPagesMoveAndArrowsFollow() {
		ImeHost host = new ImeHost(false);
		host.type("mq");
		CandidatesContainer container = host.ime.getmCandidatesContainer();
		View left = container.findViewById(R.id.arrow_left_btn);
		View right = container.findViewById(R.id.arrow_right_btn);
		// On the first page only the right arrow is visible.
		assertEquals(View.INVISIBLE, left.getVisibility());
		assertEquals(View.VISIBLE, right.getVisibility());

		// Left and right move the highlight within a page. Down moves to the next page and
		// highlights its first cell, index 5, so the first page held five candidates. The hidden
		// right arrow there shows that page 1 is the last.
		host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(1, container.getActiveCandiatePos());
		host.key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(0, container.getActiveCandiatePos());
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(1, container.getCurrentPage());
		assertEquals(5, container.getActiveCandiatePos());
		assertEquals(View.VISIBLE, left.getVisibility());
		assertEquals(View.INVISIBLE, right.getVisibility());
		host.key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(0, container.getCurrentPage());

		// Up on the first page leaves the candidates for the spelling; keys then act as in input.
		host.key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(ImeState.STATE_COMPOSING, host.state());
		// In COMPOSING the bar has no highlight, yet the arrow still turns the page, and key 1
		// commits the first cell of the page shown, the sixth candidate overall.
		assertFalse(((CandidateView) container.findViewById(R.id.candidate_view1)).isActiveHighlightEnabled());
		right.performClick();
		assertEquals(1, container.getCurrentPage());
		String sixth = host.candidates().get(5);
		host.key(KeyEvent.KEYCODE_1);
		assertEquals(sixth, host.text());
	}

	@Test
	public void deleteEnterBackAndPunctuationKeys() {
		ImeHost host = new ImeHost(false);
		// DEL removes the spelling's last letter and refreshes the candidates. Emptying the
		// spelling returns the IME to IDLE with an empty editor.
		host.type("mqx");
		host.key(KeyEvent.KEYCODE_DEL);
		assertEquals("mq", host.text());
		assertEquals(mongol("mqNgql"), host.candidates().get(0));
		host.key(KeyEvent.KEYCODE_DEL);
		host.key(KeyEvent.KEYCODE_DEL);
		assertEquals(ImeState.STATE_IDLE, host.state());
		assertEquals("", host.text());

		host.type("ehe");
		// In a multi-line editor, Enter commits the raw spelling rather than a candidate. The DEL
		// that follows acts as an ordinary delete on the committed text.
		host.key(KeyEvent.KEYCODE_ENTER);
		assertEquals("ehe", host.text());
		host.key(KeyEvent.KEYCODE_DEL);
		assertEquals("eh", host.text());

		// Comma, Alt+comma and period each add one punctuation character. The pending "nige" is
		// committed as Mongolian before the period's character.
		host.key(KeyEvent.KEYCODE_COMMA);
		host.key(KeyEvent.KEYCODE_COMMA, KeyEvent.META_ALT_ON);
		host.type("nige");
		host.key(KeyEvent.KEYCODE_PERIOD);
		assertEquals("eh\u1802\uff0c" + mongol("nige") + "\u1803", host.text());

		host.type("qn");
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(ImeState.STATE_IDLE, host.state());
		assertEquals("eh\u1802\uff0c" + mongol("nige") + "\u1803", host.text());
		assertTrue(host.candidates().isEmpty());

		// In a single-line editor with IME_ACTION_DONE, Enter commits the first candidate instead
		// and leaves the IME idle.
		ImeHost action = new ImeHost(true);
		action.type("ehe");
		action.key(KeyEvent.KEYCODE_ENTER);
		assertEquals(mongol("ehe"), action.text());
		assertEquals(ImeState.STATE_IDLE, action.state());
	}

	@Test
	public void candidateFontSizeSetsTextAndPageSize() {
		ImeHost host = new ImeHost(false);
		CandidateView bar;
		float[] sizes = new float[3];
		for (int size = 0; size < 3; size++) {
			// For settings 0, 1 and 2 the text paint grows while a page holds 6, 5 and then 4
			// candidates, so larger text gives fewer cells.
			Settings.setCandidateFontSize(size);
			host.type("mq");
			bar = (CandidateView) host.ime.getmCandidatesContainer().findViewById(R.id.candidate_view1);
			sizes[size] = bar.myTextPaintSize;
			assertEquals(new int[] { 6, 5, 4 }[size], host.ime.getmDecInfo().getCurrentPageSize(0));
			host.key(KeyEvent.KEYCODE_BACK);
		}
		assertTrue(sizes[0] < sizes[1] && sizes[1] < sizes[2]);
	}

	/**
	 * Counts playSoundEffect calls instead of playing a sound, so the test can see whether the IME
	 * asked for a key click.
	 */
	static class ClickCounter extends AudioManager {
		int clicks;

		ClickCounter(Context context) {
			super(context);
		}

		@Override
		public void playSoundEffect(int effectType, float volume) {
			clicks++;
		}
	}

	@Test
	public void keysClickAndVibrateAsSet() {
		ImeHost host = new ImeHost(false);
		ClickCounter audio = new ClickCounter(host.ime);
		// The counter is set as the audio service of the IME's base context, which is where the
		// IME's own system-service lookups resolve.
		ShadowContextImpl context = Shadow.extract(host.ime.getBaseContext());
		context.setSystemService(Context.AUDIO_SERVICE, audio);
		Vibrator vibrator = (Vibrator) host.ime.getSystemService(Context.VIBRATOR_SERVICE);
		Settings.setKeySound(true);
		Settings.setVibrate(false);
		host.type("a");
		assertEquals(1, audio.clicks);
		assertFalse(shadowOf(vibrator).isVibrating());

		Settings.setKeySound(false);
		Settings.setVibrate(true);
		// With sound off the count stays at 1, while the vibrator now runs.
		host.type("a");
		assertEquals(1, audio.clicks);
		assertTrue(shadowOf(vibrator).isVibrating());
	}
}

/*
 * Tests the popup that SYM opens to turn the text before the cursor into a picture. It covers the
 * font-size limits, colour choices kept from one opening to the next, saving and sharing the
 * picture as a file, and the toast shown for an empty editor. open builds a fresh ImeHost holding
 * the text with the cursor at its end, presses SYM and takes the latest popup window from the
 * application's shadow. path clicks a button, waits until the popup has closed and reads the
 * picture path with its first two characters dropped.
 */
package com.vellafen.mongolianime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.vellafen.mongolianime.mongol.MongolianConverter;
import com.vellafen.mongolianime.mongol.view.SinglineMongolianText;
import com.vellafen.mongolianime.utils.SelectPicPopupWindow;
import com.vellafen.mongolianime.utils.VerticalProgressBar;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PicturePopupTest {
	private static final String TEXT = ImeHost.mongol("mqNgql hele");
	/**
	 * Every picture the popup writes must begin with these four bytes.
	 */
	private static final byte[] PNG = { (byte) 0x89, 'P', 'N', 'G' };

	private ImeHost host;

	/**
	 * Presses SYM in an editor holding text, and returns the popup that it opened.
	 */
	private SelectPicPopupWindow open(String text) {
		// Each open replaces the host, so the field always refers to the host of the latest popup;
		// later lookups of resources and strings use it.
		host = new ImeHost(false);
		host.editor.setText(text);
		host.editor.setSelection(text.length());
		host.key(KeyEvent.KEYCODE_SYM);
		// This is null when no popup has been shown in this test.
		return (SelectPicPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static void click(SelectPicPopupWindow popup, int id) {
		popup.getContentView().findViewById(id).performClick();
	}

	private static String path(SelectPicPopupWindow popup, int id) {
		click(popup, id);
		// waitFor runs the main looper for up to ten seconds until the popup is no longer showing.
		assertTrue(ImeHost.waitFor(() -> !popup.isShowing()));
		return popup.getPicturePath().substring(2);
	}

	private static void assertPng(String path) throws Exception {
		// Only the first four bytes are compared. copyOf pads a shorter file with zeros, so the
		// check then fails.
		assertArrayEquals(PNG, Arrays.copyOf(Files.readAllBytes(new File(path).toPath()), 4));
	}

	@Test
	public void symOpensTheTextBeforeTheCursorAndSizeStopsAt48And12() {
		SelectPicPopupWindow popup = open(TEXT);
		assertTrue(popup.isShowing());
		TextView content = (TextView) popup.getContentView().findViewById(R.id.id_content_textview);
		assertEquals(MongolianConverter.convert(TEXT), content.getText().toString());
		// The button for the chat share target stays hidden while its package is not installed; a
		// later test installs it and the button appears.
		assertEquals(View.GONE, popup.getContentView().findViewById(R.id.id_btn_share_wechat).getVisibility());

		VerticalProgressBar size = (VerticalProgressBar) popup.getContentView().findViewById(R.id.id_font_size_progress_bar);
		View plus = popup.getContentView().findViewById(R.id.id_font_size_plus);
		View less = popup.getContentView().findViewById(R.id.id_font_size_less);
		// Plus is clicked until it turns itself off, with 50 clicks as a bound. Progress then
		// stops at 36, the span from 12 to 48.
		for (int i = 0; i < 50 && plus.isEnabled(); i++) {
			plus.performClick();
		}
		assertEquals(48 - 12, size.getProgress());
		float largest = content.getTextSize();
		// Opened again at the largest size, plus stays off.
		popup = open(TEXT);
		assertFalse(popup.getContentView().findViewById(R.id.id_font_size_plus).isEnabled());
		size = (VerticalProgressBar) popup.getContentView().findViewById(R.id.id_font_size_progress_bar);
		content = (TextView) popup.getContentView().findViewById(R.id.id_content_textview);
		less = popup.getContentView().findViewById(R.id.id_font_size_less);
		for (int i = 0; i < 50 && less.isEnabled(); i++) {
			less.performClick();
		}
		assertEquals(0, size.getProgress());
		// At the smallest size the text is a quarter of the largest, 12 against 48.
		assertEquals(largest / 4, content.getTextSize(), 0.01);
	}

	@Test
	public void coloursApplyAndAreStillChosenWhenThePopupOpensAgain() {
		// An older build kept the colours as resource ids, which an update may leave naming nothing.
		RuntimeEnvironment.getApplication().getSharedPreferences(SelectPicPopupWindow.PREFERENCES_NAME, 0).edit()
				.putInt("bg_color", 0x7f08ffff).putInt("font_color", 0x7f08fffe).commit();
		SelectPicPopupWindow popup = open(TEXT);
		TextView content = (TextView) popup.getContentView().findViewById(R.id.id_content_textview);
		// With those stale stored values, the background falls back to the default colour.
		assertEquals(host.ime.getResources().getColor(R.color.color_wechat_background),
				((ColorDrawable) content.getBackground()).getColor());
		click(popup, R.id.id_bg_color_red);
		click(popup, R.id.id_font_color_blue);
		// Cancel closes the popup without writing a picture, yet the colours chosen are still in
		// force when it opens again.
		click(popup, R.id.id_btn_cancel);
		assertFalse(popup.isShowing());
		assertNull(popup.getPicturePath());

		popup = open(TEXT);
		content = (TextView) popup.getContentView().findViewById(R.id.id_content_textview);
		assertEquals(host.ime.getResources().getColor(R.color.color_vellafen_red),
				((ColorDrawable) content.getBackground()).getColor());
		assertEquals(host.ime.getResources().getColor(R.color.color_vellafen_blue), content.getCurrentTextColor());
		click(popup, R.id.id_bg_color_green);
		click(popup, R.id.id_font_color_yellow);
		assertEquals(host.ime.getResources().getColor(R.color.color_vellafen_green),
				((ColorDrawable) content.getBackground()).getColor());
		assertEquals(host.ime.getResources().getColor(R.color.color_vellafen_yellow), content.getCurrentTextColor());
	}

	@Test
	public void saveWritesAPngIntoTheCameraFolderAndSaysSo() throws Exception {
		SelectPicPopupWindow popup = open(TEXT);
		String saved = path(popup, R.id.id_btn_share_album);
		// The path is the assertion message, so a failure shows where the file was written.
		assertTrue(saved, new File(saved).getParentFile().getPath().endsWith("DCIM/Camera"));
		assertPng(saved);
		SinglineMongolianText toast = (SinglineMongolianText) ShadowToast.getLatestToast().getView()
				.findViewById(R.id.custon_toast_text);
		assertEquals(MongolianConverter.convert(host.ime.getString(R.string.msg_string_to_picture_saved_album)),
				toast.getText());
	}

	@Test
	public void shareWritesAPngAndSendsItToAChooserOrToWeChat() throws Exception {
		// A device has its DCIM folder; the sandbox makes a new storage folder for each test.
		new File(ReflectionHelpers.<String>getStaticField(SelectPicPopupWindow.class, "IMG_PATH")).mkdirs();
		SelectPicPopupWindow popup = open(TEXT);
		String shared = path(popup, R.id.id_btn_share_all);
		assertPng(shared);
		// Share all starts a chooser that wraps an ACTION_SEND, whose stream is the written file's
		// URI.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(new File(shared)), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// With a package of this name installed, the popup shows that share button, which sends
		// ACTION_SEND to that package directly.
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
		popup = open(TEXT);
		assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.id_btn_share_wechat).getVisibility());
		shared = path(popup, R.id.id_btn_share_wechat);
		assertPng(shared);
		send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("com.tencent.mm", send.getPackage());
		assertEquals(Uri.fromFile(new File(shared)), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void anEmptyEditorGetsAToastInstead() {
		// An empty editor opens no popup; instead a toast carries the converted empty-text
		// message.
		open("");
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		SinglineMongolianText toast = (SinglineMongolianText) ShadowToast.getLatestToast().getView()
				.findViewById(R.id.custon_toast_text);
		assertEquals(MongolianConverter.convert(host.ime.getString(R.string.msg_empty_string_to_picture)),
				toast.getText());
	}
}

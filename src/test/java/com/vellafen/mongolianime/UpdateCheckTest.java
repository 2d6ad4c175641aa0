/*
 * Exercises the settings screen's version check and ProgressView's download against a real HTTPS
 * server process on loopback port 443, started per test. serve writes a version file and a
 * 5000-byte seeded apk into a temp folder, launches the server on them and waits until the port
 * accepts; stopServer ends it after each test. The settings screen runs one check by itself when
 * built, so settingsScreen waits for that check to end, and checkVersionAndWait taps for a further
 * one. A newer version opens ProgressView, the same version toasts only on a tap, and a version
 * that is not a number or cannot be reached toasts an error.
 */
package com.vellafen.mongolianime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.vellafen.mongolianime.mongol.MongolianConverter;
import com.vellafen.mongolianime.mongol.MongolianIMESetting;
import com.vellafen.mongolianime.mongol.view.SinglineMongolianText;
import com.vellafen.mongolianime.utils.ProgressView;

import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the settings screen against the update-server stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	/**
	 * The running server process, or null when serve was not called.
	 */
	private Process server;

	/**
	 * Starts the stand-in serving this version and a made-up apk, which it returns.
	 */
	private byte[] serve(String version) throws Exception {
		// Each call gets a new temp folder, so the files of different tests stay apart.
		Path folder = Files.createTempDirectory("update");
		byte[] apk = new byte[5000];
		// The fixed seed 7 makes the apk bytes the same on every run; the download test compares
		// them byte for byte.
		new Random(7).nextBytes(apk);
		Files.write(folder.resolve("version.txt"), version.getBytes("UTF-8"));
		Files.write(folder.resolve("mongolianime.apk"), apk);
		// Runs the server source file with this JVM's own java launcher, passing the folder,
		// keystore and password. With no port argument the server listens on 443. Its output goes
		// to a log file, so an unread pipe cannot fill and block it.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/UpdateServer.java",
				folder.toString(), "target/stub-server.p12", "changeit").redirectErrorStream(true)
				.redirectOutput(new File("target/update-server.log")).start();
		// Polls the port up to 300 times, 100 ms apart, which is about 30 seconds. The first
		// connection that opens shows the server is up and returns the apk.
		for (int i = 0; i < 300; i++) {
			try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), 443)) {
				return apk;
			} catch (Exception notYet) {
				Thread.sleep(100);
			}
		}
		throw new AssertionError("the update server did not start");
	}

	@After
	public void stopServer() throws Exception {
		if (server != null) {
			// waitFor after destroy makes sure the process has exited before the next test starts
			// another one on the same port.
			server.destroy();
			server.waitFor();
		}
	}

	private static MongolianIMESetting settingsScreen() {
		ImeHost.makeImeDefault(RuntimeEnvironment.getApplication());
		final MongolianIMESetting screen = Robolectric.buildActivity(MongolianIMESetting.class).setup().get();
		// The screen runs a check when built. The test waits until its private isRunning field
		// turns false, so that check's toast or started activity is in place before any assertion.
		assertTrue(ImeHost.waitFor(() -> !(Boolean) ReflectionHelpers.getField(screen, "isRunning")));
		return screen;
	}

	private static String toastText() {
		Toast toast = ShadowToast.getLatestToast();
		// The toast carries a custom view, and its text is read from the SinglineMongolianText
		// inside it.
		return ((SinglineMongolianText) toast.getView().findViewById(R.id.custon_toast_text)).getText();
	}

	private static void checkVersionAndWait(MongolianIMESetting screen) {
		// Counting the toasts first lets the wait tell a new toast from one already shown.
		final int toasts = ShadowToast.shownToastCount();
		screen.findViewById(R.id.id_check_version).performClick();
		assertTrue(ImeHost.waitFor(() -> ShadowToast.shownToastCount() > toasts));
	}

	@Test
	public void newerVersionOpensProgressViewWhoseUpdateDownloadsAndInstallsIt() throws Exception {
		byte[] apk = serve("2");
		final MongolianIMESetting screen = settingsScreen();
		// With version 2 served, the automatic check alone must have started ProgressView, without
		// any tap.
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(ProgressView.class.getName(), next.getComponent().getClassName());

		final ProgressView progress = Robolectric.buildActivity(ProgressView.class, next).setup().get();
		// Clicking the view tagged "20000" must show the progress layout at once, then finish the
		// activity when the download is done.
		progress.findViewById(R.id.id_progress_dialog_linearlayout).findViewWithTag("20000").performClick();
		assertEquals(View.VISIBLE, progress.findViewById(R.id.id_progress_progress_linearlayout).getVisibility());
		assertTrue(ImeHost.waitFor(() -> progress.isFinishing()));
		// The install intent must be a VIEW of the apk MIME type, and its file must hold exactly
		// the served bytes.
		Intent install = shadowOf(progress).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void sameVersionSaysSoOnTapOnlyAndAFailedCheckSaysSoEveryTime() throws Exception {
		serve("1");
		MongolianIMESetting screen = settingsScreen();
		// With version 1 the automatic check stays silent: it shows no toast and starts no
		// activity.
		assertNull(ShadowToast.getLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		checkVersionAndWait(screen);
		assertEquals(MongolianConverter.convert(screen.getString(R.string.string_check_version_none)), toastText());

		// With the server stopped, the next tap cannot connect. It must give the error toast and
		// still start nothing.
		stopServer();
		checkVersionAndWait(screen);
		assertEquals(MongolianConverter.convert(screen.getString(R.string.string_check_version_error)), toastText());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void aServedVersionThatIsNotANumberFailsTheCheck() throws Exception {
		// A version such as 1.2, which is not a whole number, must make the automatic check show
		// the error toast and start nothing.
		serve("1.2");
		MongolianIMESetting screen = settingsScreen();
		assertEquals(MongolianConverter.convert(screen.getString(R.string.string_check_version_error)), toastText());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void cancelClosesProgressViewWithTheCancelCode() {
		// No server is used here: ProgressView is built without an intent. Tapping the view tagged
		// "10000" must finish it with RESPONSE_CODE_CANCEL while the progress layout stays hidden.
		ProgressView progress = Robolectric.buildActivity(ProgressView.class).setup().get();
		progress.findViewById(R.id.id_progress_dialog_linearlayout).findViewWithTag("10000").performClick();
		assertTrue(progress.isFinishing());
		assertEquals(ProgressView.RESPONSE_CODE_CANCEL, shadowOf(progress).getResultCode());
		assertEquals(View.GONE, progress.findViewById(R.id.id_progress_progress_linearlayout).getVisibility());
	}
}

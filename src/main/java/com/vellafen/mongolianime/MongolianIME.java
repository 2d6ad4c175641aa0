package com.vellafen.mongolianime;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.PopupWindow;

import com.vellafen.mongolianime.mongol.MongolianInputProcessor;
import com.vellafen.mongolianime.mongol.borbiir.Controller;
import com.vellafen.mongolianime.utils.AlertUtil;
import com.vellafen.mongolianime.utils.SelectPicPopupWindow;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The input method: hardware keys go through MongolianInputProcessor, spellings are decoded by
 * the borbiir Controller, and the candidates show in a CandidatesContainer.
 */
public class MongolianIME extends InputMethodService {

	public enum ImeState {
		STATE_IDLE, STATE_INPUT, STATE_COMPOSING, STATE_PREDICT, STATE_APP_COMPLETION
	}

	private static final String WECHAT_PACKAGE = "com.tencent.mm";
	/**
	 * How much of the text before the cursor the picture takes.
	 */
	private static final int PICTURE_TEXT_LENGTH = 1024;

	private ImeState mImeState = ImeState.STATE_IDLE;
	private DecodingInfo mDecInfo;
	private Controller mController;
	private MongolianInputProcessor mInputProcessor;
	private InputModeSwitcher mInputModeSwitcher;
	private CandidatesContainer mCandidatesContainer;

	@Override
	public void onCreate() {
		super.onCreate();
		Settings.getInstance(getSharedPreferences(SelectPicPopupWindow.PREFERENCES_NAME, MODE_PRIVATE));
		mController = new Controller(this);
		mDecInfo = new DecodingInfo();
		mInputProcessor = new MongolianInputProcessor(this);
		mInputModeSwitcher = new InputModeSwitcher();
	}

	@Override
	public View onCreateCandidatesView() {
		mCandidatesContainer = (CandidatesContainer) getLayoutInflater().inflate(
				R.layout.candidates_container_mn, null);
		mCandidatesContainer.initialize(this);
		return mCandidatesContainer;
	}

	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) {
		super.onStartInput(attribute, restarting);
		mInputModeSwitcher.setEditorInfo(attribute);
		resetToIdleState(false);
	}

	@Override
	public void onFinishInput() {
		resetToIdleState(false);
		super.onFinishInput();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return processKey(event, true) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return processKey(event, false) || super.onKeyUp(keyCode, event);
	}

	/**
	 * SYM while idle opens the text-to-picture popup; every other key goes to the processor.
	 */
	private boolean processKey(KeyEvent event, boolean realAction) {
		boolean processed;
		if (event.getKeyCode() == KeyEvent.KEYCODE_SYM && mImeState == ImeState.STATE_IDLE) {
			if (realAction) {
				showPicturePopup();
			}
			processed = true;
		} else {
			processed = mInputProcessor.processKey(getCurrentInputConnection(), event,
					event.isShiftPressed() || event.isCapsLockOn(), realAction, mImeState);
		}
		if (processed && realAction) {
			if (Settings.getKeySound()) {
				((AudioManager) getSystemService(AUDIO_SERVICE))
						.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, -1.0f);
			}
			if (Settings.getVibrate()) {
				((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(30);
			}
		}
		return processed;
	}

	public DecodingInfo getmDecInfo() {
		return mDecInfo;
	}

	public CandidatesContainer getmCandidatesContainer() {
		return mCandidatesContainer;
	}

	public InputModeSwitcher getmInputModeSwitcher() {
		return mInputModeSwitcher;
	}

	/**
	 * With candId below 0 the spelling is decoded again; otherwise candidate candId is committed
	 * and, with prediction on, the words that follow it are shown.
	 */
	public void chooseAndUpdate(int candId) {
		if (candId < 0) {
			mDecInfo.setCandidates(mController.execute(mDecInfo.getOrigianlSplStr().toString()));
			changeToStateInput(true);
			return;
		}
		commitResultText(mDecInfo.getCandidate(candId));
		List<String> predicts = Settings.getPrediction() ? mController.execute(candId)
				: Collections.<String>emptyList();
		if (predicts.isEmpty()) {
			resetToIdleState(false);
			return;
		}
		mDecInfo.reset();
		mDecInfo.setCandidates(predicts);
		mImeState = ImeState.STATE_PREDICT;
		showCandidateWindow();
	}

	/**
	 * Chooses candidate activeCandNo, or the highlighted one when it is below 0.
	 */
	public void chooseCandidate(int activeCandNo) {
		if (activeCandNo < 0) {
			activeCandNo = mCandidatesContainer.getActiveCandiatePos();
		}
		if (activeCandNo >= 0) {
			chooseAndUpdate(activeCandNo);
		}
	}

	/**
	 * A letter is added to the spelling and DEL takes its last one away.
	 */
	public boolean processSurfaceChange(int keyChar, int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_DEL) {
			mDecInfo.deleteSplChar();
			if (mDecInfo.getOrigianlSplStr().length() == 0) {
				resetToIdleState(false);
				return true;
			}
		} else {
			mDecInfo.addSplChar((char) keyChar, false);
		}
		chooseAndUpdate(-1);
		return true;
	}

	/**
	 * Commits preEdit with the Mongolian comma or full stop for keyChar, then goes to nextState.
	 */
	public void inputCommaPeriod(String preEdit, int keyChar, boolean dismissCandWindow,
			ImeState nextState) {
		commitResultText(preEdit + (keyChar == ',' ? '\u1802' : '\u1803'));
		if (dismissCandWindow) {
			resetToIdleState(false);
		}
		mImeState = nextState;
	}

	public void commitResultText(String resultText) {
		InputConnection ic = getCurrentInputConnection();
		if (null != ic) {
			ic.commitText(resultText, 1);
		}
	}

	/**
	 * Shows the spelling in the editor as composing text, or takes it away.
	 */
	public void updateComposingText(boolean visible) {
		InputConnection ic = getCurrentInputConnection();
		if (null == ic) {
			return;
		}
		if (visible) {
			ic.setComposingText(mDecInfo.getOrigianlSplStr(), 1);
		} else {
			ic.setComposingText("", 1);
			ic.finishComposingText();
		}
	}

	public void simulateKeyEventDownUp(int keyCode) {
		InputConnection ic = getCurrentInputConnection();
		if (null != ic) {
			ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
			ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		}
	}

	public void changeToStateComposing(boolean updateUi) {
		mImeState = ImeState.STATE_COMPOSING;
	}

	public void changeToStateInput(boolean updateUi) {
		mImeState = ImeState.STATE_INPUT;
		if (updateUi) {
			updateComposingText(true);
			showCandidateWindow();
		}
	}

	/**
	 * Drops the spelling, from the editor too, and the candidates.
	 */
	public void resetToIdleState(boolean resetInlineText) {
		if (ImeState.STATE_IDLE == mImeState) {
			return;
		}
		if (ImeState.STATE_PREDICT != mImeState) {
			// A committed word has already taken the spelling's place; then this changes nothing.
			updateComposingText(false);
		}
		mImeState = ImeState.STATE_IDLE;
		mDecInfo.reset();
		setCandidatesViewShown(false);
		if (null != mCandidatesContainer) {
			mCandidatesContainer.showCandidates(mDecInfo);
		}
	}

	private void showCandidateWindow() {
		setCandidatesViewShown(true);
		mCandidatesContainer.showCandidates(mDecInfo);
	}

	/**
	 * Opens the text-to-picture popup over the IME's window with the text before the cursor.
	 */
	private void showPicturePopup() {
		InputConnection ic = getCurrentInputConnection();
		CharSequence text = null == ic ? null : ic.getTextBeforeCursor(PICTURE_TEXT_LENGTH, 0);
		if (TextUtils.isEmpty(text)) {
			AlertUtil.showMongolianToast(this, R.string.msg_empty_string_to_picture);
			return;
		}
		final SelectPicPopupWindow popup = new SelectPicPopupWindow(this);
		popup.setText(text.toString());
		popup.showWeChatShare(isWeChatInstalled() ? View.VISIBLE : View.GONE);
		popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (ImeState.STATE_IDLE == mImeState) {
					hideWindow();
				}
				sharePicture(popup.getPicturePath());
			}
		});
		// The popup needs the token of a shown window.
		showWindow(false);
		popup.showAtLocation(getWindow().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	private boolean isWeChatInstalled() {
		try {
			getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * picture is what the popup left: "type:path" once it wrote a picture, nothing on cancel.
	 */
	private void sharePicture(String picture) {
		int colon = null == picture ? -1 : picture.indexOf(':');
		if (colon < 0) {
			return;
		}
		int type = Integer.parseInt(picture.substring(0, colon));
		if (type == SelectPicPopupWindow.ACTION_TYPE_ALBUM) {
			AlertUtil.showMongolianToast(this, R.string.msg_string_to_picture_saved_album);
			return;
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/png");
		send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(picture.substring(colon + 1))));
		if (type == SelectPicPopupWindow.ACTION_TYPE_SHARE_WECHAT) {
			send.setPackage(WECHAT_PACKAGE);
		} else {
			send = Intent.createChooser(send, null);
		}
		send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(send);
	}
}

/*
 * Turns hardware key events into input-method actions. processKey maps the Android key code to a
 * character code, then picks one of three handlers based on the current ImeState. Each handler
 * works through the owning MongolianIME, using its decoding info, its candidates container and its
 * commit methods, so no composing state lives here. When realAction is false, the handlers skip
 * their side effects and only work out the return value. That value tells the caller whether the
 * key was consumed here or should be passed on to the application.
 */
package com.vellafen.mongolianime.mongol;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

import com.vellafen.mongolianime.KeyMapDream;
import com.vellafen.mongolianime.MongolianIME;
import com.vellafen.mongolianime.MongolianIME.ImeState;

public class MongolianInputProcessor {
	/**
	 * Owning IME that every action is delegated to; it must be set before processKey runs.
	 */
	private MongolianIME parent;
	private InputConnection inputContext;
	/**
	 * Written only when the state matches none of the handled states.
	 */
	private int mLastKeyCode = 0;

	public MongolianInputProcessor(MongolianIME parent) {
		this.parent = parent;
	}

	/**
	 * Returns false at once for a null connection or event. isUpperCase only affects letters.
	 * realKeyCode stays 0 for keys with no character mapping, such as DEL, ENTER or DPAD, so the
	 * handlers match those by keyCode instead.
	 */
	public boolean processKey(InputConnection inputContext, KeyEvent event,
			boolean isUpperCase, boolean realAction, ImeState mImeState) {
		if (null == inputContext || null == event)
			return false;
		this.inputContext = inputContext;
		int keyCode = event.getKeyCode();
		int realKeyCode = 0;
		if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
			// Letter key codes are contiguous, so the offset gives the letter: KEYCODE_C is
			// KEYCODE_A + 2, which gives 'a' + 2 = 'c', or 'C' when upper case.
			realKeyCode = 'a' + (keyCode - KeyEvent.KEYCODE_A);
			if (isUpperCase)
				realKeyCode = 'A' + (realKeyCode - 'a');
		} else if (keyCode >= KeyEvent.KEYCODE_0
				&& keyCode <= KeyEvent.KEYCODE_9) {
			realKeyCode = '0' + (keyCode - KeyEvent.KEYCODE_0);
		} else if (keyCode == KeyEvent.KEYCODE_COMMA) {
			realKeyCode = ',';
		} else if (keyCode == KeyEvent.KEYCODE_PERIOD) {
			realKeyCode = '.';
		} else if (keyCode == KeyEvent.KEYCODE_APOSTROPHE) {
			realKeyCode = '\'';
		} else if (keyCode == KeyEvent.KEYCODE_AT) {
			realKeyCode = '@';
		} else if (keyCode == KeyEvent.KEYCODE_SLASH) {
			realKeyCode = '/';
		} else if (keyCode == KeyEvent.KEYCODE_SPACE) {
			realKeyCode = ' ';
		}
		// Any other state, including a null one, leaves processed true, so the key is reported as
		// consumed.
		boolean processed = true;
		if (mImeState == ImeState.STATE_IDLE
				|| mImeState == ImeState.STATE_APP_COMPLETION) {
			processed = processStateIdle(realKeyCode, keyCode, event,
					realAction);
		} else if (mImeState == ImeState.STATE_INPUT
				|| mImeState == ImeState.STATE_COMPOSING) {
			processed = processStateInput(realKeyCode, keyCode, event,
					realAction);
		} else if (mImeState == ImeState.STATE_PREDICT) {
			processed = processStatePredict(realKeyCode, keyCode, event,
					realAction);
		} else {
			mLastKeyCode = keyCode;
		}
		return processed;
	}

	/**
	 * Idle or app-completion state: a plain letter starts a new spelling, DEL and ENTER are passed
	 * through as real key actions, Alt combinations commit a mapped label, and other printable
	 * characters are committed directly.
	 */
	private boolean processStateIdle(int realKeyCode, int keyCode,
			KeyEvent event, boolean realAction) {
		boolean processed = true;

		// Alt with a letter skips this branch and is handled by the Alt branch below.
		if ((realKeyCode >= 'a' && realKeyCode <= 'z' && !event.isAltPressed())
				|| (realKeyCode >= 'A' && realKeyCode <= 'Z' && !event
						.isAltPressed())) {
			if (realAction) {
				// The letter is added to the spelling before chooseAndUpdate runs, so the update
				// sees the new character.
				parent.getmDecInfo().addSplChar((char) realKeyCode, true);
				parent.chooseAndUpdate(-1);
			}
		} else if (keyCode == KeyEvent.KEYCODE_DEL) {
			if (realAction) {
				parent.simulateKeyEventDownUp(keyCode);
			}
		} else if (keyCode == KeyEvent.KEYCODE_ENTER) {
			if (realAction) {
				parent.sendKeyChar('\n');
			}
		} else if (keyCode == KeyEvent.KEYCODE_ALT_LEFT
				|| keyCode == KeyEvent.KEYCODE_ALT_RIGHT
				|| keyCode == KeyEvent.KEYCODE_SHIFT_LEFT
				|| keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
			// Modifier keys are consumed without further action
		} else if (event.isAltPressed()) {
			// A key with a label commits that label. Alt with an unlabelled letter is still
			// consumed. Any other unlabelled key returns false, so the application receives it.
			char fullwidth_char = KeyMapDream.getChineseLabel(keyCode);
			if (0 != fullwidth_char) {
				if (realAction) {
					parent.commitResultText(String.valueOf(fullwidth_char));
				}
			} else if (keyCode < KeyEvent.KEYCODE_A
					|| keyCode > KeyEvent.KEYCODE_Z) {
				processed = false;
			}
			return processed;
		} else if (realKeyCode != 0 && realKeyCode != '\t') {
			if (realAction) {
				if (realKeyCode == ',' || realKeyCode == '.') {
					// Nothing is being composed in idle state, so the text passed in before the
					// punctuation is empty.
					parent.inputCommaPeriod("", realKeyCode, false,
							ImeState.STATE_IDLE);
				} else {
					if (0 != realKeyCode) {
						parent.commitResultText(String.valueOf((char) realKeyCode));
					}
				}
			}
		} else {
			processed = false;
		}
		return processed;
	}

	/**
	 * Composing state: letters and DEL edit the spelling, punctuation and ENTER commit the current
	 * sentence, and arrows and digits move through or pick candidates.
	 */
	private boolean processStateInput(int realKeyCode, int keyCode,
			KeyEvent event, boolean realAction) {
		boolean processed = true;
		if (event.isAltPressed()) {
			// 39 is the apostrophe code point, so Alt+apostrophe continues to the checks below as
			// a plain apostrophe. Any other Alt key commits the active sentence plus the key's
			// label and returns to idle.
			if (39 == event.getUnicodeChar(event.getMetaState())) {
				realKeyCode = '\'';
			} else {
				if (realAction) {
					char fullwidth_char = KeyMapDream.getChineseLabel(keyCode);
					if (0 != fullwidth_char) {
						parent.commitResultText(parent.getmDecInfo()
								.getCurrentFullSent(
										parent.getmCandidatesContainer()
												.getActiveCandiatePos())
								+ String.valueOf(fullwidth_char));
						parent.resetToIdleState(false);
					}
				}
				return processed;
			}
		}
		if ((realKeyCode >= 'a' && realKeyCode <= 'z')
				|| (realKeyCode >= 'A' && realKeyCode <= 'Z')
				|| keyCode == KeyEvent.KEYCODE_DEL) {
			if (realAction) {
				// Here processed comes from the parent, so an edit the parent rejects is reported
				// as unhandled.
				processed = parent.processSurfaceChange(realKeyCode, keyCode);
			}
		} else if (realKeyCode == ',' || realKeyCode == '.') {
			if (realAction) {
				// The sentence at the active candidate is passed along, so it is committed
				// together with the punctuation mark.
				parent.inputCommaPeriod(parent.getmDecInfo()
						.getCurrentFullSent(
								parent.getmCandidatesContainer()
										.getActiveCandiatePos()), realKeyCode,
						true, ImeState.STATE_IDLE);
			}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
				|| keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
				|| keyCode == KeyEvent.KEYCODE_DPAD_UP
				|| keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			if (realAction) {
				if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
					parent.getmCandidatesContainer().activeCurseBackward();
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
					parent.getmCandidatesContainer().activeCurseForward();
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
					// Only when pageBackward returns false is highlighting turned off and the
					// state moved back to composing.
					if (!parent.getmCandidatesContainer().pageBackward(false,
							true)) {
						parent.getmCandidatesContainer()
								.enableActiveHighlight(false);
						parent.changeToStateComposing(true);
						parent.updateComposingText(true);
					}
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
					parent.getmCandidatesContainer().pageForward(false, true);
				}
			}
		} else if (keyCode >= KeyEvent.KEYCODE_1
				&& keyCode <= KeyEvent.KEYCODE_9) {
			if (realAction) {
				// Digits pick within the visible page. Pressing 3 gives numKey 2; if the page
				// holds more than 2 items and starts at index 20, candidate 22 is chosen.
				// KEYCODE_0 is outside this range.
				int numKey = keyCode - KeyEvent.KEYCODE_1;
				int pageNo = parent.getmCandidatesContainer().getCurrentPage();
				if (numKey < parent.getmDecInfo().getCurrentPageSize(pageNo)) {
					numKey = numKey
							+ parent.getmDecInfo().getCurrentPageStart(pageNo);
					if (numKey >= 0) {
						parent.chooseAndUpdate(numKey);
					}
				}
			}
		} else if (keyCode == KeyEvent.KEYCODE_ENTER) {
			if (realAction) {
				// Depending on the enter mode, ENTER either commits the raw typed spelling, or
				// commits the selected sentence and then sends a newline.
				if (parent.getmInputModeSwitcher().isEnterNoramlState()) {
					parent.commitResultText(parent.getmDecInfo()
							.getOrigianlSplStr().toString());
					parent.resetToIdleState(false);
				} else {
					parent.commitResultText(parent.getmDecInfo()
							.getCurrentFullSent(
									parent.getmCandidatesContainer()
											.getActiveCandiatePos()));
					parent.sendKeyChar('\n');
					parent.resetToIdleState(false);
				}
			}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
				|| keyCode == KeyEvent.KEYCODE_SPACE) {
			if (realAction) {
				parent.chooseCandidate(-1);
			}
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (realAction) {
				// BACK drops the composition and then hides the keyboard.
				parent.resetToIdleState(false);
				parent.requestHideSelf(0);
			}
		} else {
			processed = false;
		}
		return processed;
	}

	/**
	 * In predict state every key is reported as consumed, even when realAction is false and
	 * nothing happens. A letter leaves prediction and starts new input. DEL only resets to idle
	 * and deletes no text.
	 */
	private boolean processStatePredict(int realKeyCode, int keyCode,
			KeyEvent event, boolean realAction) {
		if (realAction) {
			if (event.isAltPressed()) {
				char fullwidth_char = KeyMapDream.getChineseLabel(keyCode);
				if (0 != fullwidth_char) {
					// The active prediction candidate is committed together with the label.
					parent.commitResultText(parent.getmDecInfo()
							.getCandidate(
									parent.getmCandidatesContainer()
											.getActiveCandiatePos())
							+ String.valueOf(fullwidth_char));
					parent.resetToIdleState(false);
				}
			} else if ((realKeyCode >= 'a' && realKeyCode <= 'z')
					|| (realKeyCode >= 'A' && realKeyCode <= 'Z')) {
				// The state switches to input before the letter is added and the update runs.
				parent.changeToStateInput(true);
				parent.getmDecInfo().addSplChar((char) realKeyCode, true);
				parent.chooseAndUpdate(-1);
			} else if (realKeyCode == ',' || realKeyCode == '.') {
				parent.inputCommaPeriod("", realKeyCode, true,
						ImeState.STATE_IDLE);
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
					|| keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
					|| keyCode == KeyEvent.KEYCODE_DPAD_UP
					|| keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
				if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
					parent.getmCandidatesContainer().activeCurseBackward();
				}
				if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
					parent.getmCandidatesContainer().activeCurseForward();
				}
				if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
					// Unlike in input state, a failed page-back here changes nothing.
					parent.getmCandidatesContainer().pageBackward(false, true);
				}
				if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
					parent.getmCandidatesContainer().pageForward(false, true);
				}
			} else if (keyCode == KeyEvent.KEYCODE_DEL) {
				parent.resetToIdleState(false);
			} else if (keyCode == KeyEvent.KEYCODE_BACK) {
				parent.resetToIdleState(false);
				parent.requestHideSelf(0);
			} else if (keyCode >= KeyEvent.KEYCODE_1
					&& keyCode <= KeyEvent.KEYCODE_9) {
				// Same page-relative selection as in input state: key 1 picks the page's first
				// entry.
				int numKey = keyCode - KeyEvent.KEYCODE_1;
				int pageNo = parent.getmCandidatesContainer().getCurrentPage();
				if (numKey < parent.getmDecInfo().getCurrentPageSize(pageNo)) {
					numKey = numKey
							+ parent.getmDecInfo().getCurrentPageStart(pageNo);
					if (numKey >= 0) {
						parent.chooseAndUpdate(numKey);
					}
				}
			} else if (keyCode == KeyEvent.KEYCODE_ENTER) {
				parent.sendKeyChar('\n');
				parent.resetToIdleState(false);
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
					|| keyCode == KeyEvent.KEYCODE_SPACE) {
				parent.chooseCandidate(-1);
			}
		}
		return true;
	}
}

package com.vellafen.mongolianime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * The candidates window: the candidate view between two arrows that page back and forth.
 */
public class CandidatesContainer extends LinearLayout implements ArrowUpdater, View.OnClickListener {
	private ImageButton mLeftArrowBtn;
	private ImageButton mRightArrowBtn;
	private CandidateView mCandidateView;
	private DecodingInfo mDecInfo;
	private int mCurrentPage = 0;

	public CandidatesContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(MongolianIME ime) {
		mLeftArrowBtn = (ImageButton) findViewById(R.id.arrow_left_btn);
		mRightArrowBtn = (ImageButton) findViewById(R.id.arrow_right_btn);
		mLeftArrowBtn.setOnClickListener(this);
		mRightArrowBtn.setOnClickListener(this);
		mCandidateView = (CandidateView) findViewById(R.id.candidate_view1);
		mCandidateView.initialize(this, ime);
	}

	/**
	 * Shows the first page of decInfo's candidates with the first one highlighted.
	 */
	public void showCandidates(DecodingInfo decInfo) {
		mDecInfo = decInfo;
		mCurrentPage = 0;
		mCandidateView.setDecodingInfo(decInfo);
		mCandidateView.calculatePage(0);
		mCandidateView.showPage(0, 0, true);
		updateArrowStatus();
	}

	public int getCurrentPage() {
		return mCurrentPage;
	}

	/**
	 * The highlighted candidate's index in the whole list, or -1 when there are no candidates.
	 */
	public int getActiveCandiatePos() {
		if (null == mDecInfo || mDecInfo.isCandidatesListEmpty()) {
			return -1;
		}
		return mCandidateView.getActiveCandiatePosGlobal();
	}

	public void enableActiveHighlight(boolean enableActiveHighlight) {
		mCandidateView.enableActiveHighlight(enableActiveHighlight);
	}

	public boolean activeCurseForward() {
		return mCandidateView.activeCursorForward() || pageForward(true, true);
	}

	public boolean activeCurseBackward() {
		return mCandidateView.activeCursorBackward() || pageBackward(true, true);
	}

	/**
	 * Goes to the next page, if there is one. When the highlight moved off the page
	 * (animLeftRight), it lands on the new page's first cell; otherwise it keeps its place.
	 */
	public boolean pageForward(boolean animLeftRight, boolean enableActiveHighlight) {
		if (null == mDecInfo || !mCandidateView.calculatePage(mCurrentPage + 1)) {
			return false;
		}
		mCurrentPage++;
		int activeCandInPage = animLeftRight ? 0 : mCandidateView.getActiveCandiatePosInPage();
		mCandidateView.showPage(mCurrentPage, activeCandInPage, enableActiveHighlight);
		updateArrowStatus();
		return true;
	}

	/**
	 * Goes to the page before, if there is one. When the highlight moved off the page
	 * (animLeftRight), it lands on the new page's last cell; otherwise it keeps its place.
	 */
	public boolean pageBackward(boolean animLeftRight, boolean enableActiveHighlight) {
		if (null == mDecInfo || mCurrentPage == 0) {
			return false;
		}
		mCurrentPage--;
		int activeCandInPage = animLeftRight ? mDecInfo.getCurrentPageSize(mCurrentPage) - 1
				: mCandidateView.getActiveCandiatePosInPage();
		mCandidateView.showPage(mCurrentPage, activeCandInPage, enableActiveHighlight);
		updateArrowStatus();
		return true;
	}

	/**
	 * Shows each arrow only where there is a page to go to.
	 */
	@Override
	public void updateArrowStatus() {
		boolean backward = null != mDecInfo && mCurrentPage > 0;
		boolean forward = null != mDecInfo && mCandidateView.calculatePage(mCurrentPage + 1);
		mLeftArrowBtn.setVisibility(backward ? View.VISIBLE : View.INVISIBLE);
		mRightArrowBtn.setVisibility(forward ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		boolean highlight = mCandidateView.isActiveHighlightEnabled();
		if (v == mLeftArrowBtn) {
			pageBackward(false, highlight);
		} else {
			pageForward(false, highlight);
		}
	}
}

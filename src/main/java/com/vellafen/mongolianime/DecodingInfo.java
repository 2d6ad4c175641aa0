package com.vellafen.mongolianime;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The spelling being typed and the candidates shown for it, split into pages by the candidate
 * view.
 */
public class DecodingInfo {
	private final StringBuffer mSurface = new StringBuffer();

	public final List<String> mCandidatesList = new ArrayList<String>();

	/**
	 * Page n shows the candidates from mPageStart.get(n) up to mPageStart.get(n + 1). The
	 * candidate view adds entries as pages are reached.
	 */
	public final Vector<Integer> mPageStart = new Vector<Integer>();

	public DecodingInfo() {
		mPageStart.add(0);
	}

	/**
	 * With reset, the spelling starts again from ch.
	 */
	public void addSplChar(char ch, boolean reset) {
		if (reset) {
			reset();
		}
		mSurface.append(ch);
	}

	public void deleteSplChar() {
		if (mSurface.length() > 0) {
			mSurface.deleteCharAt(mSurface.length() - 1);
		}
	}

	public StringBuffer getOrigianlSplStr() {
		return mSurface;
	}

	/**
	 * Copies the list, as the engine refills the one it returns on its next call.
	 */
	public void setCandidates(List<String> candidates) {
		mCandidatesList.clear();
		mCandidatesList.addAll(candidates);
		mPageStart.clear();
		mPageStart.add(0);
	}

	public void reset() {
		mSurface.setLength(0);
		setCandidates(new ArrayList<String>());
	}

	public boolean isCandidatesListEmpty() {
		return mCandidatesList.isEmpty();
	}

	public String getCandidate(int candId) {
		return mCandidatesList.get(candId);
	}

	/**
	 * The candidate at activeCandPos, or the spelling itself where there is none.
	 */
	public String getCurrentFullSent(int activeCandPos) {
		if (activeCandPos >= 0 && activeCandPos < mCandidatesList.size()) {
			return mCandidatesList.get(activeCandPos);
		}
		return mSurface.toString();
	}

	public int getCurrentPageSize(int pageNo) {
		if (mPageStart.size() <= pageNo + 1) {
			return 0;
		}
		return mPageStart.get(pageNo + 1) - mPageStart.get(pageNo);
	}

	public int getCurrentPageStart(int pageNo) {
		if (mPageStart.size() <= pageNo) {
			return mCandidatesList.size();
		}
		return mPageStart.get(pageNo);
	}
}

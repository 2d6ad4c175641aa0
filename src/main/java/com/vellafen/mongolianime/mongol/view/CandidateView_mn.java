/*
 * Draws one page of candidates as equal-width cells, with each text run through MongolianConverter
 * and rotated ninety degrees so it runs vertically. Page bounds come from the decoder info's page
 * start list. For each cell the method fills a touch rectangle in mCandRects, highlights the
 * active candidate, and refreshes arrow state once per request.
 */
package com.vellafen.mongolianime.mongol.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.vellafen.mongolianime.CandidateView;
import com.vellafen.mongolianime.mongol.MongolianConverter;

public class CandidateView_mn extends CandidateView {
	public CandidateView_mn(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Taken from the measured width at the time of construction, less the horizontal padding.
		mContentWidth = getMeasuredWidth() - getPaddingLeft()
				- getPaddingRight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (null == mDecInfo || mDecInfo.isCandidatesListEmpty()) {
			return;
		}

		mCandidatesPaint.setTextSize(myTextPaintSize);
		mFmiCandidates = mCandidatesPaint.getFontMetricsInt();
		calculatePage(mPageNo);

		float xPos = getPaddingLeft();
		int yPos = 0;

		// Page n covers list indices from mPageStart[n] up to, but not including, mPageStart[n+1].
		int pStart = mDecInfo.mPageStart.get(mPageNo);
		int pSize = mDecInfo.mPageStart.get(mPageNo + 1) - pStart;

		float candMargin = mCandidateMargin + mCandidateMarginExtra;
		// Pulls the active index back onto the last candidate when this page is shorter.
		if (mActiveCandInPage > pSize - 1)
			mActiveCandInPage = pSize - 1;
		mCandRects.removeAllElements();

		xPos += drawVerticalSeparator(canvas, xPos);
		for (int i = 0; i < pSize; i++) {

			String cand = mDecInfo.mCandidatesList.get(pStart + i);
			// Example: content width 600 with myPageParameter 5 gives 120 per candidate. A
			// combined margin of 10 then makes each cell 140 wide.
			float candidateWidth = mContentWidth / myPageParameter;
			// every candidate gets the same width plus margins on both sides
			float cellWidth = candidateWidth + candMargin * 2;

			// Highlight the current candidate. Use different color and style.
			if (mActiveCandInPage == i && mEnableActiveHighlight) {
				// Highlight candidate position
				mActiveCellRect.set(xPos, getPaddingTop() + 1,
									xPos + cellWidth, getHeight() 
									- getPaddingBottom() - 1);

				mActiveCellDrawable.setBounds((int) mActiveCellRect.left,
						(int) mActiveCellRect.top,
						(int) mActiveCellRect.right,
						(int) mActiveCellRect.bottom);
				mActiveCellDrawable.draw(canvas);

			}
			// touch area is one pixel wider than the candidate on each side
			if (mCandRects.size() < pSize)
				mCandRects.add(new RectF());
			mCandRects.elementAt(i).set(xPos - 1, mFmiCandidates.top + yPos,
										xPos + cellWidth + 1, 
										mFmiCandidates.bottom + yPos);

			// draw candidate string
			xPos += candMargin;
			if (mActiveCandInPage == i && mEnableActiveHighlight) {
				mCandidatesPaint.setColor(mActiveCandidateColor);
			} else {
				mCandidatesPaint.setColor(mNormalCandidateColor);
			}

			// The pivot (xPos, cellWidth) sits at screen point (xPos, 0) after the upward shift,
			// so the text starts at the top edge and runs downward.
			canvas.save();
			canvas.translate(0, -cellWidth);
			canvas.rotate(90, xPos, cellWidth);

			if (cand.charAt(0) != 8239) {
				cand = " " + cand;
			}

			canvas.drawText(MongolianConverter.convert(cand),
							xPos + (candidateWidth - candidateWidth) / 2,
							cellWidth * 3 / 4, mCandidatesPaint);

			canvas.restore();

			xPos += candidateWidth + candMargin;
			xPos += drawVerticalSeparator(canvas, xPos);
		}

		// Draw the left and right arrows if necessary
		if (null != mArrowUpdater && mUpdateArrowStatusWhenDraw) {
			mArrowUpdater.updateArrowStatus();
			mUpdateArrowStatusWhenDraw = false;
		}
	}

}

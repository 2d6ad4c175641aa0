package com.vellafen.mongolianime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vellafen.mongolianime.utils.UIHelper;

import java.util.Vector;

/**
 * The candidate bar's base: pages the candidates of a DecodingInfo, keeps the highlighted one and
 * turns a tap into a choice. Subclasses draw the cells and record them in mCandRects.
 */
public class CandidateView extends View {
	/**
	 * Text size in sp and candidates to a page for the small, normal and large font sizes.
	 */
	private static final int[] TEXT_SIZES = { 18, 24, 30 };
	private static final int[] PAGE_SIZES = { 7, 5, 4 };

	protected DecodingInfo mDecInfo;
	protected int mPageNo;
	protected int mActiveCandInPage;
	protected boolean mEnableActiveHighlight = true;

	protected int myPageParameter = PAGE_SIZES[1];
	protected float myTextPaintSize;
	protected Paint mCandidatesPaint;
	protected Paint.FontMetricsInt mFmiCandidates;
	protected int mNormalCandidateColor;
	protected int mActiveCandidateColor;

	/**
	 * The width left for the cells' text once the margins and separators of a page are taken.
	 */
	protected int mContentWidth;
	protected float mCandidateMargin;
	protected float mCandidateMarginExtra = 0;

	protected Vector<RectF> mCandRects = new Vector<RectF>();
	protected RectF mActiveCellRect = new RectF();
	protected Drawable mActiveCellDrawable;

	protected ArrowUpdater mArrowUpdater;
	protected boolean mUpdateArrowStatusWhenDraw = false;

	private Paint mSeparatorPaint;
	private MongolianIME mIme;

	public CandidateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCandidatesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mCandidatesPaint.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/mnglbaizhengpua.ttf"));
		myTextPaintSize = UIHelper.sp2px(context, TEXT_SIZES[1]);
		mNormalCandidateColor = getResources().getColor(R.color.candidate_color);
		mActiveCandidateColor = getResources().getColor(R.color.active_candidate_color);
		mActiveCellDrawable = new ColorDrawable(getResources().getColor(R.color.balloon_color));
		mCandidateMargin = getResources().getDimension(R.dimen.candidate_margin_left_right);
		mSeparatorPaint = new Paint();
		mSeparatorPaint.setColor(getResources().getColor(R.color.color_vellafen_gray));
	}

	public void initialize(ArrowUpdater arrowUpdater, MongolianIME ime) {
		mArrowUpdater = arrowUpdater;
		mIme = ime;
	}

	/**
	 * Takes the candidates, with the text size and page size of the candidate font size setting.
	 */
	public void setDecodingInfo(DecodingInfo decInfo) {
		mDecInfo = decInfo;
		int size = Settings.getCandidateFontSize();
		if (size < 0 || size >= PAGE_SIZES.length) {
			size = 1;
		}
		myTextPaintSize = UIHelper.sp2px(getContext(), TEXT_SIZES[size]);
		if (myPageParameter != PAGE_SIZES[size]) {
			myPageParameter = PAGE_SIZES[size];
			requestLayout();
		}
	}

	/**
	 * Makes sure mPageStart reaches the end of page pageNo. Returns false when there is no such
	 * page.
	 */
	protected boolean calculatePage(int pageNo) {
		if (null == mDecInfo) {
			return false;
		}
		int total = mDecInfo.mCandidatesList.size();
		while (mDecInfo.mPageStart.size() <= pageNo + 1) {
			int start = mDecInfo.mPageStart.lastElement();
			if (start >= total) {
				return false;
			}
			mDecInfo.mPageStart.add(Math.min(start + myPageParameter, total));
		}
		return true;
	}

	/**
	 * Shows page pageNo, which calculatePage has reached, with the highlight on the given cell or
	 * the page's last one.
	 */
	public void showPage(int pageNo, int activeCandInPage, boolean enableActiveHighlight) {
		mPageNo = pageNo;
		mActiveCandInPage = Math.min(activeCandInPage, mDecInfo.getCurrentPageSize(pageNo) - 1);
		mEnableActiveHighlight = enableActiveHighlight;
		mUpdateArrowStatusWhenDraw = true;
		invalidate();
	}

	public void enableActiveHighlight(boolean enableActiveHighlight) {
		mEnableActiveHighlight = enableActiveHighlight;
		invalidate();
	}

	public boolean activeCursorForward() {
		if (mActiveCandInPage >= mDecInfo.getCurrentPageSize(mPageNo) - 1) {
			return false;
		}
		mActiveCandInPage++;
		mEnableActiveHighlight = true;
		invalidate();
		return true;
	}

	public boolean activeCursorBackward() {
		if (mActiveCandInPage <= 0) {
			return false;
		}
		mActiveCandInPage--;
		mEnableActiveHighlight = true;
		invalidate();
		return true;
	}

	public int getActiveCandiatePosInPage() {
		return mActiveCandInPage;
	}

	public int getActiveCandiatePosGlobal() {
		return mDecInfo.getCurrentPageStart(mPageNo) + mActiveCandInPage;
	}

	public boolean isActiveHighlightEnabled() {
		return mEnableActiveHighlight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		mContentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
				- (int) (myPageParameter * (2 * (mCandidateMargin + mCandidateMarginExtra) + 1)) - 1;
	}

	/**
	 * Draws a one pixel line across the bar at xPos and returns its width.
	 */
	protected float drawVerticalSeparator(Canvas canvas, float xPos) {
		canvas.drawLine(xPos, getPaddingTop(), xPos, getHeight() - getPaddingBottom(), mSeparatorPaint);
		return 1;
	}

	/**
	 * A cell's text runs across the whole height of the bar, so a tap chooses the cell whose
	 * column holds it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && null != mDecInfo) {
			for (int i = 0; i < mCandRects.size(); i++) {
				RectF cell = mCandRects.elementAt(i);
				if (event.getX() >= cell.left && event.getX() < cell.right) {
					mIme.chooseCandidate(mDecInfo.getCurrentPageStart(mPageNo) + i);
					break;
				}
			}
		}
		return true;
	}
}

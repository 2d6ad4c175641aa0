/*
 * Draws one line of Mongolian text turned ninety degrees so it reads top to bottom, using a font
 * loaded from the app assets. Text passes through MongolianConverter when set. Because of the
 * rotation, the view reports the font height as its width and the text's advance width as its
 * height. Changing size or color rebuilds the paint and font metrics. Each text or paint change
 * re-measures, requests layout and redraws. Optional paddingTop and center_verticle attributes
 * choose where along its length the text starts.
 */
package com.vellafen.mongolianime.mongol.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vellafen.mongolianime.R;
import com.vellafen.mongolianime.mongol.MongolianConverter;

public class SinglineMongolianText extends View {

	private Paint paint;
	/**
	 * Holds the converted form, so getText returns converted text rather than what was passed in.
	 */
	private String text = "";

	private float width;
	private float height;
	/**
	 * In pixels, the unit Paint.setTextSize takes.
	 */
	private float textSize = 70;
	private int   textColor = Color.BLACK;
	private Paint.FontMetrics metrics;
	private boolean flag_isClickable = false;
	private Typeface mongolFontFace;
	private float paddingTop = 0.0F;
	private boolean centerVertical = false;

	Context mContext;

	public SinglineMongolianText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Must be set before init, which loads the font asset through it.
		mContext = context;
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.setting_item);
		paddingTop = typedArray.getDimension(R.styleable.setting_item_paddingTop, 0);
		centerVertical = typedArray.getBoolean(R.styleable.setting_item_center_verticle,false);
		typedArray.recycle();
		init();
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = MongolianConverter.convert(text);
		initMeasure();
	}

	/**
	 * Builds a new Paint and loads the typeface again on every call, including each setTextSize
	 * and setTextColor.
	 */
	private void init() {
		paint = new Paint();
		mongolFontFace = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/mnglbaizhengpua.ttf");
		paint.setTypeface(mongolFontFace);
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		metrics = paint.getFontMetrics();
		initMeasure();
	}

	public void setTextSize(float size) {
		this.textSize = size;
		init();
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		init();
	}

	public void setFlag_isClickable(boolean flag_isClickable) {
		this.flag_isClickable = flag_isClickable;
	}

	private void initMeasure() {
		width = paint.measureText(text);
		// Line height from the top to bottom metrics, the same for any text at this size.
		height = metrics.bottom-metrics.top;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}

	/**
	 * The on-screen width is the line height, because the text is drawn rotated.
	 */
	private int measureWidth(int measureSpec) {
		int preferred = (int) height;
		return getMeasurement(measureSpec, preferred);
	}

	private int measureHeight(int measureSpec) {
		int preferred = (int) width;
		return getMeasurement(measureSpec, preferred);
	}

	/**
	 * EXACTLY takes the parent's size. AT_MOST and UNSPECIFIED both return the preferred size,
	 * even above an AT_MOST limit: preferred 300 with AT_MOST 200 gives 300.
	 */
	private int getMeasurement(int measureSpec, int preferred) {
		int specSize = MeasureSpec.getSize(measureSpec);
		int measurement = 0;

		switch (MeasureSpec.getMode(measureSpec)) {
		case MeasureSpec.EXACTLY:
			measurement = specSize;
			break;
		case MeasureSpec.AT_MOST:
			measurement = preferred;
			break;
		default:
			measurement = preferred;
			break;
		}

		return measurement;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		canvas.save();
		// Shifts by the gap between the top and ascent metrics, then rotates about the origin so x
		// runs down the view and negative y reaches into it.
		canvas.translate(0,-metrics.ascent+metrics.top);
		canvas.rotate(90);
		// Centred text starts at half the measured height minus half the text width; otherwise it
		// starts at paddingTop. Either way the y offset centres the line across the width:
		// measured width 100 with line height 80 leaves 10 on each side.
		if (centerVertical){
			canvas.drawText(text,  getMeasuredHeight()/2-width/2
					,-metrics.bottom-(getMeasuredWidth()-height)/2,paint);
		}else {
			canvas.drawText(text, paddingTop, -(metrics.bottom + (getMeasuredWidth() - height) / 2), paint);
		}
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Pressed colors change only when the flag is set. Both paths return the superclass
		// result, so click handling is the same either way.
		if (flag_isClickable) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				setBackgroundColor(0xFFF59563);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				setBackgroundColor(mContext.getResources().getColor(R.color.color_vellafen_btn_enable));
			}
			return super.onTouchEvent(event);
		} else {
			return super.onTouchEvent(event);
		}
	}

}

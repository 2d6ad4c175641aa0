/*
 * Lays text out as an ordinary horizontal TextView, then swaps the measured sides and turns the
 * canvas a quarter turn to draw it. Text, colour, size and direction can come from the
 * verticaltextview XML attributes.
 */
package com.vellafen.mongolianime.mongol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.vellafen.mongolianime.R;

/**
 * A TextView drawn turned a quarter, its lines running up to down (or down to up), so it is
 * measured with width and height swapped.
 */
public class VerticalTextView extends TextView {
	private final boolean upToDown;

	public VerticalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.verticaltextview);
		if (typedArray.hasValue(R.styleable.verticaltextview_text)) {
			setText(typedArray.getString(R.styleable.verticaltextview_text));
		}
		if (typedArray.hasValue(R.styleable.verticaltextview_textColor)) {
			setTextColor(typedArray.getColor(R.styleable.verticaltextview_textColor, 0));
		}
		if (typedArray.hasValue(R.styleable.verticaltextview_textSize)) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX,
					typedArray.getDimension(R.styleable.verticaltextview_textSize, 0));
		}
		// A direction of 0, which is also the default when the attribute is absent, means up to
		// down; any other value turns the text the other way.
		upToDown = typedArray.getInt(R.styleable.verticaltextview_direction, 0) == 0;
		typedArray.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height limit is passed as the width limit, so the text wraps to what becomes the
		// view's height; the two measured sides are then swapped back.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The layout is drawn directly rather than through TextView's own drawing, so the paint's
		// colour and state are set here by hand.
		TextPaint paint = getPaint();
		paint.setColor(getCurrentTextColor());
		paint.drawableState = getDrawableState();
		canvas.save();
		// Turning 90 degrees about the origin would put the text left of the view, so the canvas
		// first moves right by the width; for -90 it moves down by the height instead.
		if (upToDown) {
			canvas.translate(getWidth(), 0);
			canvas.rotate(90);
		} else {
			canvas.translate(0, getHeight());
			canvas.rotate(-90);
		}
		canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
		getLayout().draw(canvas);
		canvas.restore();
	}
}

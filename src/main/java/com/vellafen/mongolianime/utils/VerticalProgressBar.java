/*
 * Shows a standard horizontal ProgressBar turned upright: onMeasure and onSizeChanged give the
 * superclass swapped width and height, and onDraw rotates the canvas a quarter turn
 * counter-clockwise.
 */
package com.vellafen.mongolianime.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A ProgressBar drawn upright, filling from the bottom.
 */
public class VerticalProgressBar extends ProgressBar {

	public VerticalProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.rotate(-90);
		// Moves the origin to the bottom-left corner, so the superclass's left-to-right fill rises
		// from the bottom.
		canvas.translate(-getHeight(), 0);
		super.onDraw(canvas);
	}
}

/*
 * Builds a settings row from three children: a check box pinned top centre and two vertical
 * Mongolian text views below it, one at each side. Colors, sizes, backgrounds, texts and the
 * initial checked state come from the setting_item styled attributes. A tap anywhere on the row
 * first asks the registered OnCheckListener. Only when it returns true does the box flip and the
 * right text switch between the on and off strings. Without a listener, a tap changes nothing.
 */
package com.vellafen.mongolianime.mongol.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.vellafen.mongolianime.R;

public class SettingItem extends RelativeLayout {

	/**
	 * Updates the field and the box, but leaves the right text and its color as they are.
	 */
	public void setChecked(boolean checked){
		this.checked = checked;
		checkBox.setChecked(checked);
	}


	public String getLeftText() {
		return leftText;
	}

	public void setLeftText(String leftText) {
		this.leftText = leftText;
		leftTextView.setText(leftText);
	}

	public String getRightText() {
		return rightText;
	}

	public void setRightText(String rightText) {
		this.rightText = rightText;
		rightTextView.setText(rightText);
	}



	/**
	 * Applies the color to the right text view at once; a later tap still replaces it with black
	 * or gray.
	 */
	public void setRightTextColor(int color){
		this.rightTextColor = color;

		rightTextView.setTextColor(this.rightTextColor);
	}
	private int leftTextColor;
	private Drawable leftbackground;
	private String leftText;
	private float leftTextSize;

	private int rightTextColor;
	private Drawable rightbackground;
	private String rightText;
	private float rightTextSize;
	private boolean checked;
	
	private SinglineMongolianText leftTextView;
	private SinglineMongolianText rightTextView;
	private CheckBox checkBox;
	
	private LayoutParams leftParams,rightParams,checkedParams;


	public OnCheckListener mOnCheckListener;
	/**
	 * The lint suppression covers the View.setBackground calls, which need API level 16.
	 */
	@SuppressLint("NewApi")
	public SettingItem(final Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		// Absent attributes give color 0, size 0, a null drawable, null text and unchecked.
		TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.setting_item);
		leftTextColor  = typedArray.getColor(R.styleable.setting_item_leftTextColor  , 0);
		leftbackground = typedArray.getDrawable(R.styleable.setting_item_leftBackground);
		leftTextSize = typedArray.getDimension(R.styleable.setting_item_leftTextSize,0);
		leftText = typedArray.getString(R.styleable.setting_item_leftText);
		
		rightTextColor = typedArray.getColor(R.styleable.setting_item_rightTextColor, 0);
		rightbackground = typedArray.getDrawable(R.styleable.setting_item_rightBackground);
		rightTextSize = typedArray.getDimension(R.styleable.setting_item_rightTextSize,0);
		rightText = typedArray.getString(R.styleable.setting_item_rightText);
		checked = typedArray.getBoolean(R.styleable.setting_item_checked, false);

		typedArray.recycle();
		
		// Both text views receive the row's attribute set, so they also read its paddingTop and
		// center_verticle values.
		leftTextView = new SinglineMongolianText(context, attributeSet);
		rightTextView = new SinglineMongolianText(context, attributeSet);
		checkBox = new CheckBox(context);
		// The BELOW rules refer to id 9999, which places both text views under the box.
		checkBox.setId(9999);
		
		leftTextView.setTextColor(leftTextColor);
		leftTextView.setBackground(leftbackground);
		leftTextView.setText(leftText);
		leftTextView.setTextSize(leftTextSize);
		rightTextView.setTextColor(rightTextColor);
		rightTextView.setBackground(rightbackground);
		rightTextView.setText(rightText);
		rightTextView.setTextSize(rightTextSize);
		checkBox.setChecked(checked);

        setBackgroundColor(Color.WHITE);

		leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		leftParams.addRule(RelativeLayout.BELOW, 9999);
		leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // The left text keeps a 10-pixel left margin and 20 below. The right text has 20 above and
        // below and 10 on its right.
        leftParams.setMargins(10,0,0,20);
		addView(leftTextView, leftParams);

		rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		rightParams.addRule(RelativeLayout.BELOW, 9999);
		rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightParams.setMargins(0,20,10,20);
		addView(rightTextView, rightParams);

		checkedParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		checkedParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        checkedParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

		// The box cannot take clicks itself, so every tap reaches the row's click listener.
		checkBox.setClickable(false);

		addView(checkBox, checkedParams);
		
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnCheckListener!=null){
					// The listener receives the box state before the flip, plus the row's id.
					// Returning false leaves the row unchanged.
					if (mOnCheckListener.onChecked(checkBox.isChecked(),v.getId())){
						if (checkBox.isChecked()) {
							checkBox.setChecked(false);

							// Unchecking shows the off string in black, while checking shows the
							// on string in gray.
							rightTextView.setText(context.getString(R.string.string_state_off));
							rightTextView.setTextColor(Color.BLACK);

						}else{
							checkBox.setChecked(true);

							rightTextView.setText(context.getString(R.string.string_state_on));
							rightTextView.setTextColor(Color.GRAY);
						}
					}
				}
			}
		});
	}
	/**
	 * Shows a pressed color on down and white on up or cancel. Returning super's result keeps
	 * click handling working.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			setBackgroundColor(0xFFF59563);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
			setBackgroundColor(Color.WHITE);
		}
		return super.onTouchEvent(event);
	}

	public void setmOnCheckListener(OnCheckListener l){
		mOnCheckListener = l;
	}

	/**
	 * Called before every toggle. Returning true lets the row flip its box.
	 */
	public interface OnCheckListener{
		public boolean onChecked(boolean isChecked,int id);
	}
}

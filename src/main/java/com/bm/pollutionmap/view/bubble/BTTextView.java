/*
 * Text view that fades to 60% opacity while pressed or selected and returns to full opacity when
 * the flag is cleared.
 */
package com.bm.pollutionmap.view.bubble;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BTTextView extends AppCompatTextView {
	public BTTextView(Context context) {
		super(context);
	}

	public BTTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BTTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		changeState(pressed);
	}
	
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		changeState(selected);
	}
	
	/**
	 * Only the latest setPressed or setSelected call decides the alpha, so releasing a press on a
	 * selected view restores full opacity.
	 */
	private void changeState(boolean state){
		if(state){
			setAlpha(0.6f);
		}else{
			setAlpha(1.0f);
		}
	}
}

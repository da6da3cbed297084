/*
 * An image view that shows at half opacity while pressed or selected and at full opacity
 * otherwise; each state setter calls the superclass first and then one shared alpha switch.
 */
package com.bm.pollutionmap.view.bubble;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/***
 * 对按钮设置按下和松开状态
 *
 */


public class BTImageView extends AppCompatImageView {
    public BTImageView(Context context) {
        super(context);
    }

    public BTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BTImageView(Context context, AttributeSet attrs, int defStyle) {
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
     * Only the latest flag counts, so releasing a press on a selected view still restores alpha 1.
     */
    private void changeState(boolean state){
        if(state){
            this.setAlpha(0.5f);
        }else{
            this.setAlpha(1f);
        }
    }


}

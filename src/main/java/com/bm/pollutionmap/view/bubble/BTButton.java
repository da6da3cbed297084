/*
 * A button that drops to half opacity while it is pressed or selected, and returns to full opacity
 * otherwise. Both state setters let the framework record the new state first, then pass the flag
 * to one shared alpha switch. The two constructors that take attributes also center the button's
 * content.
 */
package com.bm.pollutionmap.view.bubble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

public class BTButton extends AppCompatButton {
    /***
     * 对按钮设置按下和松开状态
     *
     */

    public BTButton(Context context) {
        super(context);
    }

    public BTButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public BTButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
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

    private void changeState(boolean state){
        if(state){
            this.setAlpha(0.5f);
        }else{
            this.setAlpha(1f);
        }
    }


}

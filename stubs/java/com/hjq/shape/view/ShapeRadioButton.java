// Stand-in for ShapeView's ShapeRadioButton (com.hjq.shape), which no registry here serves: a plain AppCompatRadioButton.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class ShapeRadioButton extends AppCompatRadioButton {

    public ShapeRadioButton(Context context) {
        super(context);
    }

    public ShapeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

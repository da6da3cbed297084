// Stand-in for UIWidget's RadiusEditText (com.aries.ui.view.radius), which no registry here serves: a plain AppCompatEditText.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class RadiusEditText extends AppCompatEditText {

    public RadiusEditText(Context context) {
        super(context);
    }

    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

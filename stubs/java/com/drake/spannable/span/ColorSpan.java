// Stand-in for Drake Spannable (com.drake.spannable), which no registry here serves: text colour span from an int or "#rrggbb".
package com.drake.spannable.span;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

public class ColorSpan extends ForegroundColorSpan {
    public ColorSpan(int color) {
        super(color);
    }

    public ColorSpan(String color) {
        super(Color.parseColor(color));
    }
}

// Stand-in for the zyyoona7 picker's DatePickerView (com.zyyoona7.picker), only a type in the bindings, which no registry here serves: a plain LinearLayout.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DatePickerView extends LinearLayout {

    public DatePickerView(Context context) {
        super(context);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for Android-PickerView's WheelView (com.contrarywind.view), only a type in a binding, which no registry here serves: a plain View.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing and holds no items in this stub, unlike the library's WheelView, which draws and
 * scrolls its picker items.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for DialogX's DialogScrollView (com.kongzue.dialogx.util.views), missing from DialogX 0.0.49 and only a type in the in-tree bindings, which no registry here serves: a plain ScrollView.
package com.kongzue.dialogx.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class DialogScrollView extends ScrollView {

    public DialogScrollView(Context context) {
        super(context);
    }

    public DialogScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Plain stand-in for JPush/JMessage (cn.jpush), a push and chat service that can't run here: the root of the rich-push web page, a plain vertical LinearLayout.
package cn.jpush.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FullScreenView extends LinearLayout {
    public FullScreenView(Context pContext) {
        super(pContext);
        setOrientation(VERTICAL);
    }

    public FullScreenView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        setOrientation(VERTICAL);
    }
}

// Stand-in for Drake Spannable (com.drake.spannable), which no registry here serves: lets ClickableSpans in a TextView take clicks.
package com.drake.spannable.movement;

import android.text.method.LinkMovementMethod;

public class ClickableMovementMethod extends LinkMovementMethod {
    private static ClickableMovementMethod instance;

    public static ClickableMovementMethod getInstance() {
        if (instance == null) instance = new ClickableMovementMethod();
        return instance;
    }
}

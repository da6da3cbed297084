// Stand-in for DialogX's IOSStyle (com.kongzue.dialogx.style), which DialogX 0.0.49 lacks: a plain DialogXStyle,
// so the dialogs use DialogX's own default layouts.
package com.kongzue.dialogx.style;

import com.kongzue.dialogx.interfaces.DialogXStyle;

public class IOSStyle extends DialogXStyle {

    /** Pop tip settings with DialogX's defaults, for subclasses to adjust. */
    public static class DefaultPopTipSettings extends PopTipSettings {
    }

    public static IOSStyle style() {
        return new IOSStyle();
    }
}

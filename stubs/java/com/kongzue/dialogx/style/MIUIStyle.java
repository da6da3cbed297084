// Stand-in for DialogX's MIUIStyle (com.kongzue.dialogx.style), which DialogX 0.0.49 lacks: a plain DialogXStyle,
// so the dialogs use DialogX's own default layouts.
package com.kongzue.dialogx.style;

import com.kongzue.dialogx.interfaces.DialogXStyle;

public class MIUIStyle extends DialogXStyle {

    public static MIUIStyle style() {
        return new MIUIStyle();
    }
}

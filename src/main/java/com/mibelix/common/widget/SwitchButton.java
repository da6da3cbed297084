/*
 * Adds no behaviour to SwitchCompat; both constructors pass straight through, so all state and
 * listeners are SwitchCompat's own.
 */
package com.mibelix.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** An on/off switch (setChecked, setOnCheckedChangeListener). */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

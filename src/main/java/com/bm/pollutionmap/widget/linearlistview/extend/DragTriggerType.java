/*
 * Two constants, SHORT_PRESS and LONG_PRESS, naming which kind of press triggers a drag.
 */
package com.bm.pollutionmap.widget.linearlistview.extend;

public enum DragTriggerType {
    SHORT_PRESS,
    LONG_PRESS;
}

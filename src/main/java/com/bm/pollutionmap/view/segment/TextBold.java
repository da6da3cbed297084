/*
 * Holds three int constants, 0 to 2, used as a bold-text mode value.
 */
package com.bm.pollutionmap.view.segment;

public class TextBold {
    public static final int NONE = 0;
    public static final int SELECT = 1;
    public static final int BOTH = 2;
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the chart description (callers only switch it off).
package com.github.mikephil.charting.components;

/**
 * Has no text or position, unlike MPAndroidChart's Description.
 */
public class Description extends ComponentBase {
}

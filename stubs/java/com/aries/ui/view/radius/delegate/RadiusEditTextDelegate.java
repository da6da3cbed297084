// Stand-in for UIWidget's RadiusEditTextDelegate (com.aries.ui.view.radius.delegate), which no registry here serves:
// keeps a view's corner radius and gives it a rounded background of its background colour once a radius is set.
package com.aries.ui.view.radius.delegate;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.EditText;

public class RadiusEditTextDelegate {

    private final EditText view;
    private final GradientDrawable background = new GradientDrawable();
    private float radius;
    private int color;

    /**
     * attrs is ignored here, so no radius or colour comes from XML; UIWidget's delegate reads them
     * from it.
     */
    public RadiusEditTextDelegate(EditText view, Context context, AttributeSet attrs) {
        this.view = view;
        Drawable original = view.getBackground();
        if (original instanceof ColorDrawable) {
            color = ((ColorDrawable) original).getColor();
        }
    }

    /** Sets the corner radius. */
    public RadiusEditTextDelegate setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    /** Applies the rounded background for the current state. */
    public void init() {
        if (radius <= 0) {
            return;
        }
        background.setColor(color);
        background.setCornerRadius(radius);
        if (view.getBackground() != background) {
            view.setBackground(background);
        }
    }

    /** Follows the view's selected state. */
    public void setSelected(boolean selected) {
        init();
    }

    /** Whether the radius is half the height (a pill shape). */
    public boolean getRadiusHalfHeightEnable() {
        return false;
    }

    /** Whether width and height are kept equal. */
    public boolean getWidthHeightEqualEnable() {
        return false;
    }

    /** Whether set text moves the caret to its end. */
    public boolean isSelectionEndEnable() {
        return false;
    }

    /** Whether that happens only once. */
    public boolean isSelectionEndOnceEnable() {
        return false;
    }
}

/*
 * Wraps EditText with a flag that can switch off drag-and-drop handling: while the flag is false
 * every drag event is refused, otherwise the stock EditText handling runs unchanged.
 */
package com.bm.pollutionmap.widget.draggrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.widget.EditText;

public class DraggableEditText extends EditText {
    /**
     * Starts true, so a new field keeps the stock drag behaviour until setDraggable(false) is
     * called.
     */
    boolean draggable = true;

    public DraggableEditText(Context context) {
        super(context);
    }

    public DraggableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        if (!draggable) {
            return false;
        }
        return super.onDragEvent(event);
    }
}

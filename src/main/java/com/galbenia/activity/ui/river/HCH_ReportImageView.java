/*
 * An image view that paints up to four tag overlays over its picture, driven by a map of the
 * option ids checked for each tag. setImageTags stores the map and invalidates; dispatchDraw then
 * reads each tag key, maps its id to a drawable through the matching helper and stretches that
 * drawable across the whole view.
 */
package com.galbenia.activity.ui.river;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.HashMap;

public class HCH_ReportImageView extends AppCompatImageView {
    /**
     * Keys TAG_COLOR, TAG_SMELL, TAG_SEWAGE and TAG_RUBBISH hold checked option ids; while the map
     * is null nothing extra is drawn.
     */
    public HashMap<String, Integer> tagMap;

    public HCH_ReportImageView(Context context) {
        super(context);
    }

    public HCH_ReportImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HCH_ReportImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Overlays are drawn after the superclass pass, so they sit on top of the image, in the
        // order colour, smell, sewage, rubbish; a later overlay covers an earlier one where they
        // overlap.
        super.dispatchDraw(canvas);
        if (tagMap == null)
            return;

        Integer color = tagMap.get("TAG_COLOR");
        if (color != null) {
            int resId = getColorResId(color);
            // A result of 0 means the id has no overlay, so that tag draws nothing.
            if (resId != 0) {
                Drawable drawable = getResources().getDrawable(resId);
                drawable.setBounds(0, 0, getWidth(), getHeight());
                drawable.draw(canvas);
            }
        }

        Integer smell = tagMap.get("TAG_SMELL");
        if (smell != null) {
            int resId = getSmellResId(smell);
            if (resId != 0) {
                Drawable drawable = getResources().getDrawable(resId);
                drawable.setBounds(0, 0, getWidth(), getHeight());
                drawable.draw(canvas);
            }
        }

        Integer sewage = tagMap.get("TAG_SEWAGE");
        if (sewage != null) {
            int resId = getSewageResId(sewage);
            if (resId != 0) {
                Drawable drawable = getResources().getDrawable(resId);
                drawable.setBounds(0, 0, getWidth(), getHeight());
                drawable.draw(canvas);
            }
        }

        Integer rubbish = tagMap.get("TAG_RUBBISH");
        if (rubbish != null) {
            int resId = getRubbishResId(rubbish);
            if (resId != 0) {
                Drawable drawable = getResources().getDrawable(resId);
                drawable.setBounds(0, 0, getWidth(), getHeight());
                drawable.draw(canvas);
            }
        }
    }

    // Maps the checked option id of a tag to the overlay image drawn on top of the photo.
    public final int getColorResId(int checkId) {
        switch (checkId) {
            case 2131298836:
                return 2131689492;
            case 2131298838:
                return 2131689493;
            default:
                break;
        }
        return 0;
    }

    public final int getSmellResId(int checkId) {
        switch (checkId) {
            case 2131298836:
                return 2131689497;
            case 2131298838:
                return 2131689498;
            default:
                break;
        }
        return 0;
    }

    public final int getSewageResId(int checkId) {
        // Only one option id yields an overlay here; any other value, including the ids the other
        // tags accept, returns 0.
        switch (checkId) {
            case 2131298841:
                return 2131689496;
            default:
                break;
        }
        return 0;
    }

    public final int getRubbishResId(int checkId) {
        switch (checkId) {
            case 2131298836:
                return 2131689494;
            case 2131298838:
                return 2131689495;
            default:
                break;
        }
        return 0;
    }

    public void setImageTags(HashMap<String, Integer> checkIdMap) {
        // The caller's map is kept by reference, so later edits to it show only on the next
        // redraw; invalidate asks for that redraw now.
        tagMap = checkIdMap;
        invalidate();
    }
}

/*
 * Draws up to four overlay images on top of the image's normal drawing, chosen from a map of
 * selected tag views. After the regular drawing, dispatchDraw looks up the keys TAG_COLOR,
 * TAG_SMELL, TAG_SEWAGE and TAG_RUBBISH in that order. It turns each stored view id into a mipmap
 * resource and stretches that image over the whole view, so later overlays paint over earlier
 * ones. setImageTags swaps in a new map and asks for a redraw; while no map is set, only the base
 * image appears.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.galbenia.activity.R;

import java.util.HashMap;

public class HCH_ReportImageView extends AppCompatImageView {

    /**
     * Maps each tag key to the id of the level view selected for it; the reference is stored as
     * given, so edits made later to the same map show up on the next redraw.
     */
    HashMap<String, Integer> tagSelectMap;

    public HCH_ReportImageView(Context context) {
        super(context);
    }

    public HCH_ReportImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HCH_ReportImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (tagSelectMap == null) {
            return;
        }
        // A resolved id of 0 means the selection has no overlay, and that tag is skipped.
        int rID = 0;
        Integer selectedId = tagSelectMap.get("TAG_COLOR");
        if (selectedId != null && 0 != (rID = getColorResIdBySelect(selectedId))) {
            Drawable mResIdDrawable2 = getResources().getDrawable(rID);
            // Bounds fill the view, so each overlay is scaled to the view size, whatever its own
            // size.
            mResIdDrawable2.setBounds(0, 0, getWidth(), getHeight());
            mResIdDrawable2.draw(canvas);
        }
        selectedId = tagSelectMap.get("TAG_SMELL");
        if (selectedId != null && 0 != (rID = getSmellResIdBySelect(selectedId))) {
            Drawable mResIdDrawable2 = getResources().getDrawable(rID);
            mResIdDrawable2.setBounds(0, 0, getWidth(), getHeight());
            mResIdDrawable2.draw(canvas);
        }
        selectedId = tagSelectMap.get("TAG_SEWAGE");
        if (selectedId != null && 0 != (rID = getSewageResIdBySelect(selectedId))) {
            Drawable mResIdDrawable2 = getResources().getDrawable(rID);
            mResIdDrawable2.setBounds(0, 0, getWidth(), getHeight());
            mResIdDrawable2.draw(canvas);
        }
        selectedId = tagSelectMap.get("TAG_RUBBISH");
        if (selectedId != null && 0 != (rID = getRubbishResIdBySelect(selectedId))) {
            Drawable mResIdDrawable2 = getResources().getDrawable(rID);
            mResIdDrawable2.setBounds(0, 0, getWidth(), getHeight());
            mResIdDrawable2.draw(canvas);
        }
    }

    /**
     * invalidate() makes dispatchDraw run again with the new map; passing null removes all
     * overlays on the next draw.
     */
    public void setImageTags(HashMap<String, Integer> tagMap) {
        tagSelectMap = tagMap;
        invalidate();
    }

    /**
     * Only the "bad" and "little" level ids have an image; any other id returns 0 and draws
     * nothing.
     */
    private int getColorResIdBySelect(int viewId) {
        switch (viewId) {
            case R.id.report_level_bad:
                return R.mipmap.bg_hch_report_color_bad;
            case R.id.report_level_little:
                return R.mipmap.bg_hch_report_color_little;
            default:
                return 0;
        }
    }

    private int getSmellResIdBySelect(int viewId) {
        switch (viewId) {
            case R.id.report_level_bad:
                return R.mipmap.bg_hch_report_smell_bad;
            case R.id.report_level_little:
                return R.mipmap.bg_hch_report_smell_little;
            default:
                return 0;
        }
    }

    private int getRubbishResIdBySelect(int viewId) {
        switch (viewId) {
            case R.id.report_level_bad:
                return R.mipmap.bg_hch_report_rubbish_bad;
            case R.id.report_level_little:
                return R.mipmap.bg_hch_report_rubbish_little;
            default:
                return 0;
        }
    }

    /**
     * Sewage has a single overlay, shown only for report_level_sewage2.
     */
    private int getSewageResIdBySelect(int viewId) {
        if (viewId == R.id.report_level_sewage2) {
            return R.mipmap.bg_hch_report_sewage;
        }
        return 0;
    }

}

/*
 * Draws a prize wheel: a background drawable filling the content area, a prize drawable inset
 * inside it, and then each prize name written along its own arc. Each name's arc spans 360/n
 * degrees, starting at the top and going clockwise. setPrizeList stores the entries and their
 * sweep angle, then asks for a redraw. onMeasure picks a square size and also sets `radios`, which
 * onDraw uses to inset the arc that the text follows. The view must be measured before the text
 * lands in the right place, because `radios` is zero until then.
 */
package com.bm.pollutionmap.activity.user.score;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bm.pollutionmap.bean.DrawBean;
import com.bm.pollutionmap.util.DensityUtil;
import com.galbenia.activity.R;

import java.util.List;

public class UserPrizeView extends View {

     /**
      * Half of the square side chosen in onMeasure, before the extra 50dp is added; onDraw uses a
      * quarter of it as the text-arc inset.
      */
     int         radios;
     float       padding;
     /**
      * Sweep of one prize slot in degrees; the default of 45 (eight slots) holds until
      * setPrizeList replaces it with 360 divided by the list size.
      */
     float       degreeOffset = 45f;
     /**
      * Angle where the next label's arc begins; -90 is twelve o'clock because canvas angles start
      * at three o'clock and run clockwise. After a full draw of n labels it ends at -90 + n *
      * degreeOffset, for example 270 for a complete wheel.
      */
     float       startDegree  = -90f;
     Drawable    prizeDrawable;
     Drawable    bg;
     Paint       paint;
     List<DrawBean> list;
     int                      textHeight;

    public UserPrizeView(Context context) {
        this(context, null);
    }

    public UserPrizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserPrizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prizeDrawable = getResources().getDrawable(R.drawable.bg_user_prize_jiangpin);
        bg = getResources().getDrawable(R.drawable.bg_user_prize_draw);

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_size_small));
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        paint.setLetterSpacing(0.2f);
        // Full line height of the label font, used as the step between lines of a multi-line name.
        textHeight = (int) (paint.descent() - paint.ascent());

        padding = getResources().getDimensionPixelSize(R.dimen.dp_8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();

        // The background fills the area inside the view padding.
        bg.setBounds(left, top, right, bottom);
        bg.draw(canvas);

        int margin = 50;
        // The margin is in raw pixels, so the prize drawable sits 50 px inside the background on
        // every side whatever the screen density.
        prizeDrawable.setBounds(left + margin, top + margin, right - margin, bottom - margin);
        prizeDrawable.draw(canvas);

        // Reset on every frame; without it the start angle would keep growing across redraws and
        // the labels would drift around the wheel.
        startDegree = Float.valueOf(-90f);
        // Integer division; for example radios 300 gives 75, so with the fixed 60 the text arc is
        // inset 135 px from each padded edge.
        float mOffset = radios / 4;
        RectF rectF = new RectF();

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                rectF.left = left + mOffset + 60;
                rectF.top = top + mOffset + 60;
                rectF.right = right - mOffset - 60;
                rectF.bottom = bottom - mOffset - 60;

                String text = list.get(i).name;
                measureTextAndDraw(canvas, rectF, text, 0, text.length(), 0);

                // Moving the start by one sweep puts entry i in the slot from -90 + i *
                // degreeOffset, which is the index order that the activity uses to aim the wheel.
                startDegree += degreeOffset;
            }
        }
    }

    private void measureTextAndDraw(Canvas canvas, RectF rectF, String text, int start, int length, int span) {
        Path path = new Path();
        // One arc per slot; with centred alignment, drawTextOnPath places each line at the middle
        // of the slot.
        path.addArc(rectF, startDegree, degreeOffset);

        // Names may hold newlines; each later line gets a larger vertical offset (1.1 line heights
        // more), which on this clockwise arc moves it inward toward the centre.
        String[] texts = text.split("\n");
        float offset = 0;
        for (int i = 0; i < texts.length; i++) {
            canvas.drawTextOnPath(texts[i], path, 0, offset, paint);
            offset += textHeight * 1.1;
        }
    }

    public void setPrizeList(List<DrawBean> list) {
        this.list = list;

        // The list must not be null because its size is read here; for example 6 prizes gives 60°
        // per slot.
        degreeOffset = 360f / list.size();
        invalidate();
    }

    /**
     * Returns the angle left after the most recent onDraw, not the angle of any single slot.
     */
    public float getStartDegree() {
        return startDegree;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int drawableWidth = bg.getIntrinsicWidth();
        int drawableHeight = bg.getIntrinsicHeight();
        // Smallest of the offered width, offered height and the background's intrinsic size; for
        // example a 1080 × 1920 offer with a 900 × 900 background gives 900.
        int size = Math.min(Math.min(widthSpecSize, drawableWidth), Math.min(heightSpecSize, drawableHeight));

        // Adds 50dp to both sides so the view is always square and larger than the background's
        // own size.
        setMeasuredDimension(size+DensityUtil.dip2px(50), size+DensityUtil.dip2px(50));
        // Worked out from the size before the 50dp is added, so the text inset follows the
        // drawable size, not the final view size.
        radios = size / 2;
    }
}

/*
 * Draws a circular gauge: a blue ring, a green arc on it and a translucent filled wedge, with one
 * of three sun bitmaps centered on top. init sets up the paints and bitmaps in every constructor.
 * onSizeChanged derives the center, radius, arc bounds and bitmap offset from the view size.
 * updateUI sets the sweep and level, recenters the bitmap and requests a redraw, and onDraw only
 * reads these fields.
 */
package com.galbenia.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.galbenia.activity.R;

public class MyView1 extends View {
	private Paint paintCircle;
	private Paint paintLast;
	private Paint paintProcess;
	private Bitmap bmp;
	private Bitmap bmp1;
	private Bitmap bmp2;
	/**
	 * Canvas angles start at 3 o'clock and grow clockwise, so 90 starts both arcs at the bottom of
	 * the circle.
	 */
	private float mStart = 90;
	private float mSweep = 200;
	private int mLevel = 1;
	int bmpWidth = 0;
	int bmpHeight = 0;
	float radius, centerX, centerY, width, height;
	RectF mBanOval, mBigOval;
	float bmpX, bmpY;

	/**
	 * score is used directly as degrees of sweep, so 200 covers a little more than half the circle
	 * clockwise from the bottom. A level outside 1 to 3 keeps the old bitmap size, and onDraw then
	 * draws no bitmap.
	 */
	public void updateUI(int level, int score) {
		mSweep = score;
		mLevel = level;
		if (level == 1) {
			bmpWidth = bmp.getWidth();
			bmpHeight = bmp.getHeight();
		} else if (level == 2) {
			bmpWidth = bmp1.getWidth();
			bmpHeight = bmp1.getHeight();
		} else if (level == 3) {
			bmpWidth = bmp2.getWidth();
			bmpHeight = bmp2.getHeight();
		}
		// Before the first onSizeChanged, width and height are 0, so this gives negative offsets
		// until onSizeChanged recomputes them from the real size.
		bmpX = (width - bmpWidth) / 2;
		bmpY = (height - bmpHeight) / 2;
		this.invalidate();
	}

	/**
	 * This constructor runs init like the others, so paints and bitmaps are ready for updateUI
	 * and onDraw.
	 */
	public MyView1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public MyView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyView1(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		paintProcess = new Paint();
		paintProcess.setAntiAlias(true);
		paintProcess.setStyle(Paint.Style.FILL);
		paintProcess.setColor(0xe08de1a9);
		paintCircle = new Paint();
		paintCircle.setAntiAlias(true);
		paintCircle.setStyle(Paint.Style.STROKE);
		paintCircle.setStrokeWidth(10);
		paintCircle.setColor(0xff0084e1);
		paintLast = new Paint();
		paintLast.setAntiAlias(true);
		paintLast.setStyle(Paint.Style.STROKE);
		paintLast.setStrokeWidth(10);
		paintLast.setColor(0xff8ddfaa);
		bmp = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.user_center_s_sun);
		bmp1 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.user_center_m_sun);
		bmp2 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.user_center_b_sun);
		// Matches the default mLevel of 1, so onSizeChanged can center the small bitmap before any
		// updateUI.
		bmpWidth = bmp.getWidth();
		bmpHeight = bmp.getHeight();
		Log.e("moon", "" + bmpWidth);
		Log.e("moon", bmpHeight + "");
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		height = h;
		width = w;
		Log.e("lhm", width + "");
		Log.e("lhm", height + "");
		centerX = width / 2;
		centerY = height / 2;
		// The radius follows the width only and is inset by 5 so the 10-pixel stroke stays inside
		// the view; a 200-wide view gives 95.
		radius = centerX - 5;
		// Inset by half the stroke width, so the green arc follows the same path as the blue ring.
		mBanOval = new RectF(5, 5, width - 5, height - 5);
		mBigOval = new RectF(0, 0, width, height);
		bmpX = (width - bmpWidth) / 2;
		bmpY = (height - bmpHeight) / 2;
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		canvas.drawColor(Color.TRANSPARENT);

		canvas.drawCircle(centerX, centerY, radius, paintCircle);
		canvas.drawArc(mBanOval, mStart, mSweep, false, paintLast);
		// useCenter true closes the arc through the center into a filled wedge, drawn over the
		// ring arc.
		canvas.drawArc(mBigOval, mStart, mSweep, true, paintProcess);
		// Bitmaps are drawn with paintProcess, so they take on its alpha.
		if (mLevel == 1)
			canvas.drawBitmap(bmp, bmpX, bmpY, paintProcess);
		else if (mLevel == 2)
			canvas.drawBitmap(bmp1, bmpX, bmpY, paintProcess);
		else if (mLevel == 3)
			canvas.drawBitmap(bmp2, bmpX, bmpY, paintProcess);
	}

}

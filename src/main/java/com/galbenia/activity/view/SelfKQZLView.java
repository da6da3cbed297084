package com.galbenia.activity.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.galbenia.activity.R;
import com.galbenia.activity.data.AirIndexListItem;
import com.galbenia.activity.utils.StringUtil;

import java.util.List;

public class SelfKQZLView extends View {
	private Paint paint = null;

	private Paint shuPaint = null;
	private String[] scoreArray = { "300", "200", "150", "100", " 50", "  0" };
	/**
	 * Upper bounds of the first five icon bands; any value above 300 uses the sixth icon.
	 */
	private int[] levelArray = { 50, 100, 150, 200, 300 };
	private Bitmap levelOneBmp, levelTwoBmp, levelThreeBmp, levelFourBmp,
			levelFiveBmp, levelSixBmp;
	private List<AirIndexListItem> dayList;
	private int xScorePosition = 5;
	private int yScorePosition = 20;
	private int halfHeight = 60;
	private int bmpWidth, bmpHeight;

	public SelfKQZLView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init(context);
	}

	public SelfKQZLView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}

	public SelfKQZLView(Context context) {
		super(context);
		this.init(context);
	}

	private void init(Context context) {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xFFFFFFFF);
		paint.setStrokeWidth(1.5f);

		paint.setTextSize(30f);
		shuPaint = new Paint();
		shuPaint.setAntiAlias(true);
		shuPaint.setColor(0xFF000000);
		shuPaint.setAlpha(180);
		Resources res = context.getResources();
		levelOneBmp = BitmapFactory.decodeResource(res, R.drawable.kqzl_level_1);
		levelTwoBmp = BitmapFactory.decodeResource(res, R.drawable.kqzl_level_2);
		levelThreeBmp = BitmapFactory.decodeResource(res,
				R.drawable.kqzl_level_3);
		levelFourBmp = BitmapFactory.decodeResource(res, R.drawable.kqzl_level_4);
		levelFiveBmp = BitmapFactory.decodeResource(res, R.drawable.kqzl_level_5);
		levelSixBmp = BitmapFactory.decodeResource(res, R.drawable.kqzl_level_6);

		// The first icon's size sets the bar width and the icon's vertical offset for every icon.
		bmpWidth = levelOneBmp.getWidth();
		bmpHeight = levelOneBmp.getHeight();

	}

	public void updateData(List<AirIndexListItem> list) {
		dayList = list;
		if (dayList != null) {
			this.invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint pFont = new Paint();
		Rect rect = new Rect();

		// Measured with a default Paint, so fontWidth and fontHeight follow the default text size
		// rather than the 30-pixel labels.
		pFont.getTextBounds(scoreArray[0], 0, scoreArray[0].length(), rect);
		int fontWidth = rect.width();
		int fontHeight = rect.height();
		int scoreSize = scoreArray.length;
		for (int i = 0; i < scoreSize; i++) {
			canvas.drawText(scoreArray[i], xScorePosition, yScorePosition
					+ halfHeight * i + 30, paint);
			// The bottom row gets a 10-pixel filled band instead of a line. paint then stays in
			// FILL style for every later draw that uses it.
			if (i == scoreSize - 1) {
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRect(xScorePosition + fontWidth + 40, yScorePosition
						+ fontHeight / 2 + halfHeight * i + 15, this.getWidth(),
						yScorePosition + fontHeight / 2 + halfHeight * i + 25,
						paint);
			} else {
				canvas.drawLine(xScorePosition + fontWidth + 40, yScorePosition
						+ fontHeight / 2 + halfHeight * i + 15, this.getWidth(),
						yScorePosition + fontHeight / 2 + halfHeight * i + 15,
						paint);
			}
		}
		// no day data yet: only the score axis is drawn
		if (dayList == null || dayList.isEmpty()) {
			return;
		}
		int daySize = dayList.size();
		// For example, a 700-wide view with fontWidth 20 and 7 days gives (700 - 30) / 7 - 5 = 90.
		int dayWidth = (this.getWidth() - (fontWidth + 10)) / daySize - 5;
		for (int i = 0; i < daySize; i++) {
			// Dates sit one row below the last label, at a baseline of 20 + 60 * 6 + 30 = 410.
			canvas.drawText(StringUtil.convertTimeStrToDateStr(dayList.get(i)
					.getPubTime()), fontWidth + 60 + (i * (dayWidth)),
					yScorePosition + halfHeight * scoreSize + 30, paint);
		}
		int scoreHeight = halfHeight * (scoreSize - 1);

		float step = bmpWidth;
		for (int i = 0; i < daySize; i++) {
			int data = dayList.get(i).getIndexValue();
			float topHeight = 0;
			// Up to 200, each step of 50 is one 60-pixel row, so 100 gives 120. From 200 to 300
			// the last row spans 100, so 250 gives 270. Above 300 the bar reaches 10 past the top
			// row.
			if (data <= 200) {
				topHeight = scoreHeight * (data / 250f);

			} else if (data > 200 && data <= 300) {
				topHeight = scoreHeight - halfHeight + halfHeight
						* ((data - 200) / 100f);

			} else if (data > 300) {
				topHeight = scoreHeight + 10;

			}

			// For 100, top comes to 215 + fontHeight / 2, the same y as the grid line of the "100"
			// label.
			float bottomHeight = scoreHeight - topHeight + fontHeight / 2 + 15;

			float left = fontWidth + 60 + (i * dayWidth) + 5;
			float top = data > 300 ? bottomHeight + 5 : bottomHeight
					+ yScorePosition;
			float right = fontWidth + 60 + (i * dayWidth) + 5 + step;
			// Every bar ends at the same baseline, 340 with the defaults.
			float bottom = scoreHeight + 20 + yScorePosition;
			canvas.drawRect(left, top, right, bottom, shuPaint);

			// Values of 0 or less get a bar but no icon.
			if (data > 0) {
				Bitmap map = null;
				if (data <= levelArray[0]) {
					map = levelOneBmp;
				} else if (data <= levelArray[1] && data > levelArray[0]) {
					map = levelTwoBmp;
				} else if (data <= levelArray[2] && data > levelArray[1]) {
					map = levelThreeBmp;
				} else if (data <= levelArray[3] && data > levelArray[2]) {
					map = levelFourBmp;
				} else if (data > levelArray[3] && data <= levelArray[4]) {
					map = levelFiveBmp;
				} else if (data > levelArray[4]) {
					map = levelSixBmp;
				}
				// The icon's left edge lines up with the bar, and it is centered vertically on the
				// bar's top.
				if (map != null)
					canvas.drawBitmap(map, left, top - bmpHeight / 2, paint);
			}
		}
	}
}

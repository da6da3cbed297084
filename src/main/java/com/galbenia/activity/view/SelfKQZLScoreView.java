/*
 * Draws a column of score labels from top to bottom in white 30-pixel text. The view always
 * measures 50 by 420, whatever the parent asks. setYAxleText replaces the labels and redraws.
 */
package com.galbenia.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class SelfKQZLScoreView extends View {

	private Paint paint = null;
	private String[] scoreArray = { "500", "400", "300", "200", "100"
			, "  0" };
	private int xScorePosition = 0;
	private int yScorePosition = 20;
	private int halfHeight = 60;
	private int stepWidth = 80;

	public SelfKQZLScoreView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init(context);
	}

	public SelfKQZLScoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}

	public SelfKQZLScoreView(Context context) {
		super(context);
		this.init(context);
	}

	private void init(Context context) {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xFFFFFFFF);
		paint.setStrokeWidth(1.5f);

		paint.setTextSize(30f);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.setMeasuredDimension(50, 420);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Rect rect = new Rect();
		int fontWidth = rect.width();
		int fontHeight = rect.height();
		// The new Rect is empty, so fontHeight is 0 and label i gets its baseline at 35 + 60 * i;
		// the six default labels end at 335.
		for (int i = 0; i < scoreArray.length; i++) {
			canvas.drawText(scoreArray[i], xScorePosition, yScorePosition
					+ fontHeight / 2 + halfHeight * i + 15, paint);
		}

	}

	public void setYAxleText(String[] yAxleText) {
		// A null array is ignored and the current labels stay.
		if (yAxleText != null) {
			this.scoreArray = yAxleText;
			invalidate();
		}
	}
}

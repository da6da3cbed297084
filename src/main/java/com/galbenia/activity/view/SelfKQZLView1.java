/*
 * Draws a daily air-index bar chart. updateData stores the list, rounds its peak up to a multiple
 * of 50 and builds six y-axis labels, which it passes to the registered IPM25DataChanged listener
 * before asking for layout and redraw. onMeasure sizes the view from the item count. onDraw draws
 * six grid rows, one time label and one dark bar per item scaled against the rounded peak, and a
 * level icon on top of each positive bar. Exceptions in measuring or drawing, such as those from a
 * list that was never set, are caught and ignored.
 */
package com.galbenia.activity.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.galbenia.activity.R;
import com.galbenia.activity.data.AirIndexListItem;
import com.galbenia.myinterface.IPM25DataChanged;

import java.util.List;

/**
 * 空气指数view 
 * 
 */
public class SelfKQZLView1 extends View {
	private List<AirIndexListItem> dayList;
	private Paint paint = null;
	private Paint shuPaint=null;
	private Bitmap levelOneBmp, levelTwoBmp, levelThreeBmp, levelFourBmp,
			levelFiveBmp, levelSixBmp, levelSevenBmp;
	private String[] scoreArray = new String[] { "500", "400", "300", "200",
			" 100", "  0" };
	// 各等级指数的上限，从小到大的顺序
	private int[] levelArray = new int[] { 50, 100, 150, 200, 300, 500 };

	private int xScorePosition = 0;
	/**
	 * Top offset added to every grid row, so row i sits at 20 + 60 * i + 15 pixels.
	 */
	private int yScorePosition = 20;
	private int halfHeight = 60;// 纵轴每两个刻度之间的距离
	private int stepWidth=80;// 每一个柱形之间的距离

	/* 柱状最高的刻度顶部对应的index值 */
	private int maxValue = 0;

	/* 图标宽度 */
	private int bmpWidth;

	/* 图标高度 */
	private int bmpHeight;

	/**
	 * Receives the new y-axis labels from updateData; it may stay unset.
	 */
	IPM25DataChanged pm25DataChanged;

	public SelfKQZLView1(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public SelfKQZLView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SelfKQZLView1(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);// 设置默认白色
		paint.setStrokeWidth(1.5f);// 以像素为单位
		paint.setTextSize(24);
		
		shuPaint = new Paint();
		shuPaint.setAntiAlias(true);
		shuPaint.setColor(Color.BLACK);// 设置默认黑色
		shuPaint.setAlpha(180);
		Resources res = context.getResources();
		
		levelOneBmp = BitmapFactory.decodeResource(res, R.drawable.kqzl_level_1);
		levelTwoBmp = BitmapFactory.decodeResource(res, R.drawable.kqzl_level_2);
		levelThreeBmp = BitmapFactory.decodeResource(res,
				R.drawable.kqzl_level_3);
		levelFourBmp = BitmapFactory.decodeResource(res, R.drawable.kqzl_level_4);
		levelFiveBmp = BitmapFactory.decodeResource(res, R.drawable.kqzl_level_5);
		levelSixBmp = BitmapFactory.decodeResource(res, R.drawable.kqzl_level_6);
		levelSevenBmp = BitmapFactory.decodeResource(res,
				R.drawable.kqzl_level_7);
		// The level-one icon's size is used as every bar's width and to centre each icon
		// vertically on its bar top.
		bmpWidth = levelOneBmp.getWidth();
		bmpHeight = levelOneBmp.getHeight();
	}

	public void setOnPM25DataChanged(IPM25DataChanged pm25DataChanged) {
		this.pm25DataChanged = pm25DataChanged;
	}

	/**
	 * 外部调用，更新数据后通知纵轴文字改变并重绘
	 */
	public void updateData(List<AirIndexListItem> dayList) {
		this.dayList = dayList;
		maxValue = 0;
		if (this.dayList != null) {
			for (AirIndexListItem item : dayList) {
				if (item.getIndexValue() > maxValue)
					maxValue = item.getIndexValue();
			}
			// With a peak of 120, (120 + 50) / 50 * 50 gives 150; a peak of 0 is already a
			// multiple of 50 and stays 0.
			if (maxValue % 50 != 0) {// 实际上就是把maxvalue值调整到50的倍数，方便Y坐标的绘制。
				// 比如maxvalue是1，那就是大于0小于50，那就要修改到50，同理51-100就改到100.
				maxValue = (maxValue + 50) / 50 * 50;
			}
			scoreArray=new String[6];
			scoreArray[0]=String.valueOf(maxValue);
			scoreArray[scoreArray.length-1]="0";
			// maxValue is a multiple of 50, so step divides evenly: a peak of 150 gives step 30
			// and labels 150, 120, 90, 60, 30, 0.
			int step=maxValue/5;//五等份

			for (int i = 1; i < scoreArray.length-1; i++) {
				scoreArray[i]=String.valueOf(maxValue-(step*(i)));
			}
			if (null != pm25DataChanged) {
				pm25DataChanged.onYAxleTextChanged(scoreArray);
			}
			// The width follows the item count, so the view is measured again. Both are skipped
			// for a null list, so the old list is cleared but the view is not redrawn.
			requestLayout();
			invalidate();
		}
	}

	public List<AirIndexListItem> getDayList() {
		return dayList;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		try {
			int maxHeight = 420;
			// The width is 80 pixels per item plus 40, so 7 items give 600. A null list throws
			// here, which leaves the size that super.onMeasure set.
			setMeasuredDimension(dayList.size() * stepWidth + 40, maxHeight);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			// The Rect is never filled, so fontWidth and fontHeight are 0 and every offset below
			// reduces to its constants.
			Rect rect = new Rect();// 刻度的总宽度
			int fontWidth = rect.width();
			int fontHeight = rect.height();
			// Rows are 60 pixels apart, with lines at y = 35, 95, 155, 215 and 275; the last row
			// is a 10-pixel filled band from 320 to 330 marking zero.
			for (int i = 0; i < scoreArray.length; i++) {// 先画表格
				if (i == (scoreArray.length-1))// 最后一根线画成实心条
				{
					 paint.setStyle(Paint.Style.FILL);
					 canvas.drawRect(xScorePosition+fontWidth+10,
								yScorePosition+fontHeight/2+halfHeight*i+15, getWidth(),
								yScorePosition+fontHeight/2+halfHeight*i+25, paint);
				} 
					else {
					canvas.drawLine(
							xScorePosition+fontWidth+10,
							yScorePosition+fontHeight/2+halfHeight*i+15, getWidth(),
							yScorePosition+fontHeight/2+halfHeight*i+15, paint);
				}
				

			}

			for (int i = 0, size = dayList.size(); i < size; i++) {// 再画下方文字标识
				// Labels sit at y = 20 + 60 * 6 + 30 = 410, below the zero band, starting at x =
				// 40 and stepping 80.
				canvas.drawText(dayList.get(i).getPubTime(), fontWidth + 40
						+ i * stepWidth, yScorePosition+halfHeight * scoreArray.length + 30,
						paint);
			}

			int height = halfHeight * (scoreArray.length-1);
			// 画柱状图
			for (int i = 0, size = dayList.size(); i < size; i++) {
				int readData = dayList.get(i).getIndexValue();
				// Scales each value so the rounded peak maps to 500; with a peak of 150, a value
				// of 90 becomes 300.
				int data = (int) (readData * 1.0f / maxValue * 500);
				float h = 0;

				if (data <= 500) {
					// h is the bar height out of the 300-pixel chart, so 300 gives 180 pixels; a
					// scaled value above 500 is capped at 310.
					h = (height) * (data / 500f);
				} else if (data > 500) {
					h = (height + 10);
				}
				// 先绘制数据
				float start = (height - h) + fontHeight / 2 + 15;
				
				 // Bars run from start + 20 down to 335, the top of the zero band; for 90 with a
				 // peak of 150, start is 135, so the top is 155, the 90 grid line.
				 canvas.drawRect(fontWidth+60+i*stepWidth+5,data > 500 ?(start+15)
						 :(start+yScorePosition),fontWidth+60+i*stepWidth+5+bmpWidth,(height)+15
						 +yScorePosition,shuPaint);

				// 绘制图片【】
				if (readData > 0) {
					Bitmap bmp = null;

					// Each level covers values above the previous bound up to its own: 1–50 is
					// level one, 51–100 level two, up to 201–300 for level five, 301–499 six, and
					// 500 or more seven.
					if (readData <= levelArray[0]) {
						bmp = levelOneBmp;
					} else if (readData <= levelArray[1]
							&& readData > levelArray[0]) {
						bmp = levelTwoBmp;
					} else if (readData <= levelArray[2]
							&& readData > levelArray[1]) {
						bmp = levelThreeBmp;
					} else if (readData <= levelArray[3]
							&& readData > levelArray[2]) {
						bmp = levelFourBmp;
					} else if (readData > levelArray[3]
							&& readData <= levelArray[4]) {
						bmp = levelFiveBmp;
					} else if (readData > levelArray[4]
							&& readData < levelArray[5]) {
						bmp = levelSixBmp;
					} else if (readData >= levelArray[5]) {
						bmp = levelSevenBmp;
					}
					// The icon is drawn at the bar's x, with its vertical centre on the bar top.
					if (bmp != null)
						canvas.drawBitmap(bmp, fontWidth+60+i*stepWidth+5, (
								(data > 500 ? (start+15)
										:(start+yScorePosition)) - bmpHeight / 2), paint);
				}
			}
		} catch (Exception e) {
		}
	}

}

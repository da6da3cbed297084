/*
 * Baidu map overlay item whose marker can carry a text label painted over its image. Both
 * setMarker overloads copy the bitmap through drawTextAtBitmap, which draws the text centred in
 * white at size 18. They then hand the result to the base OverlayItem. An empty label keeps the
 * plain image. dip2px is a separate static density conversion.
 */
package com.galbenia.activity.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class JuheOverlayItem extends OverlayItem  {

	private Context context;

	public JuheOverlayItem(GeoPoint arg0, String arg1, String arg2) {
		super(arg0, arg1, arg2);
	}

	/**
	 * The drawable must be a BitmapDrawable or the cast throws ClassCastException, even when the
	 * label is empty.
	 */
	public void setMarker(Context context, Drawable arg0, String txtValue) {
		this.context = context;
		BitmapDrawable bd = (BitmapDrawable)arg0;
		if(!"".equals(txtValue)){
			Bitmap bmp = drawTextAtBitmap(bd.getBitmap(), txtValue);
			super.setMarker(new BitmapDrawable(bmp));
		}else{
			super.setMarker(arg0);
		}
	}
	public void setMarker(Context context, Bitmap arg0, String txtValue) {
		this.context = context;
		if(!"".equals(txtValue)){
			Bitmap bmp = drawTextAtBitmap(arg0, txtValue);
			super.setMarker(new BitmapDrawable(bmp));
		}else{
			super.setMarker(new BitmapDrawable(arg0));
		}
	}

	private Bitmap drawTextAtBitmap(Bitmap bitmap, String gText) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Paints onto a new ARGB_8888 bitmap of the same size, so the passed bitmap itself is not
		// drawn on.
		Bitmap tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(tempBitmap);
		Paint p = new Paint();
		canvas.drawBitmap(bitmap, 0, 0, p);
		p.setAntiAlias(true);
		p.setColor(Color.WHITE);
		p.setTextSize(18);
		Rect bounds = new Rect();
		p.getTextBounds(gText, 0, gText.length(), bounds);

		int w = bounds.width();
		int h = bounds.height();
		Paint.FontMetrics fm = p.getFontMetrics();
		float baseline = (fm.bottom - fm.top) / 2;
		// 显示为居中显示, 如果左和上居中,需向左和上移动字体宽高一半的大小 同理右和下需向左和下移动字体的宽高
		canvas.drawText(gText, (width - w) / 2, (height - h) / 2 + baseline, p);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return tempBitmap;
	}

	/**
	 * Multiplies by display density and adds 0.5 so the int cast rounds; at density 1.5, 15 dp
	 * gives 22.5 + 0.5, cast to 23.
	 */
	public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

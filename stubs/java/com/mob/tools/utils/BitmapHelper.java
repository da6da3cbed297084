// Stand-in for MobTools' BitmapHelper (com.mob.tools.utils), which no registry here serves: draws a view into a bitmap.
package com.mob.tools.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapHelper {
    public static Bitmap captureView(View pView, int pWidth, int pHeight) {
        Bitmap bitmap = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888);
        pView.draw(new Canvas(bitmap));
        return bitmap;
    }
}

/*
 * Loads a PNG from the app assets, chosen by a code string whose first character picks the folder:
 * d means day, n means night. The rest of the string is the file name, so "d01" opens day/01.png.
 */
package com.galbenia.activity.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class ResourceUtil {
	public static Bitmap getWeatherBmpFromAssets(Context context,String data){
		Bitmap bmp=null;
		if(data==null||"".equals(data))
			return null;
		// Any other first character leaves the folder empty, so "x01" opens /01.png. A failed open
		// or decode is logged and returns null.
		String fileName = data.substring(1, data.length());
		String path="";
		if(data.startsWith("d")){
			path="day";
		}else if(data.startsWith("n")){
			path="night";
		}
		try {
			AssetManager am = context.getAssets();
			StringBuffer name = new StringBuffer();
			name.append(path).append("/").append(fileName).append(".png");
			InputStream is = am.open(name.toString());
			bmp= BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}
}

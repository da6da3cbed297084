/*
 * Test screen that decodes a PNG from a fixed path under external storage and shows it in one
 * ImageView.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class TestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bitmaptest);
		
		ImageView iv = (ImageView)findViewById(R.id.bitmap_test);
		
		String path =  Environment.getExternalStorageDirectory().toString()+"/lottery/screenshot1"+File.separator+"shasssrescreen9.png";
		Bitmap bitmap = getLoacalBitmap(path);
		
		iv.setImageBitmap(bitmap);
	}
	/**
	 * Returns null when the file does not exist. BitmapFactory.decodeStream also yields null for
	 * undecodable data, and setImageBitmap(null) then shows nothing.
	 */
	public static Bitmap getLoacalBitmap(String url) {
		 try {
		        FileInputStream fis = new FileInputStream(url);
		        Bitmap bitmap = BitmapFactory.decodeStream(fis);
		        return bitmap;
		    } catch (FileNotFoundException e) {
		        e.printStackTrace();
		        return null;
		    }
}

}

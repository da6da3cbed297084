/*
 * Saves bitmaps as PNG files into a screenshot directory, and checks for, deletes or returns the
 * path of a fixed-name screenshot file there. Every method finds that directory through
 * getShareScreenBitmapPath. It uses external storage when that is mounted and otherwise the app's
 * internal files directory, so the location can change between calls if the storage state changes.
 */
package com.galbenia.activity.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 读写文件操作
 * 
 */
public class FileMessage {
	Context mContext = null;
	public FileMessage(Context context){
		mContext = context;
	}
	

	/**
	 * 写文件到本地
	 * 
	 * @param bitmap
	 */
	public void WriteBitmapFile(Bitmap bitmap,int m) {
		Log.e("a", m+"ggggggggggggggggggggg");
		// The file name includes m: for example m = 3 gives shasssrescreen3.png. Any existing file
		// with that name is deleted and recreated first, and every exception is swallowed, so a
		// failed write is never reported to the caller.
		try {
			File dirFile = new File(getShareScreenBitmapPath());
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			File nomediaFile = new File(getShareScreenBitmapPath()
					+ File.separator + ".nomedia");
			// A .nomedia entry tells the Android media scanner to skip this folder. Here it is
			// created as a directory, and only when nothing by that name exists yet.
			if (!nomediaFile.isDirectory() && !nomediaFile.exists()) {
				nomediaFile.mkdir();
			}
			File mFile = new File(getShareScreenBitmapPath() + File.separator
					+ "shasssrescreen"+m+".png");
			if (!mFile.exists()) {
				mFile.createNewFile();
			} else {
				mFile.delete();
				mFile.createNewFile();
			}
			FileOutputStream out = new FileOutputStream(mFile);
			if (out != null) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.flush();
				out.close();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Removes only sharescreen.png, and only if it exists.
	 */
	public void deleteBitmapFile() {
		if (!TextUtils.isEmpty(getShareScreenBitmapPath())) {
			File mFile = new File(getShareScreenBitmapPath(), "sharescreen.png");
			if (mFile.exists()) {
				mFile.delete();
			}
		}
	}

	public boolean hasBitmapFile() {
		File mFile = new File(getShareScreenBitmapPath(), "sharescreen.png");
		return mFile.exists();
	}

	public String getScreenShotPath() {
		return getShareScreenBitmapPath() + File.separator + "sharescreen.png";
	}

	private String getShareScreenBitmapPath() {
		String path = "";
		// Any state other than MEDIA_MOUNTED, such as unmounted or read-only, falls back to the
		// internal files directory under the same relative subpath.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			path = Environment.getExternalStorageDirectory().toString()
					+ "/lottery/screenshot1";
		} else {
			String pathDir = mContext.getFilesDir().toString();
			path = pathDir + "/lottery/screenshot1";
		}
		return path;
	}
}

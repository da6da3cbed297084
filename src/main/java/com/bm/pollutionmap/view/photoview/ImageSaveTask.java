/*
 * Saves a Bitmap as a JPEG on a background thread and gives the resulting path, or null on
 * failure, to a listener along with the caller's position. startRunnable stores the file name and
 * runs the task on a pool of worker threads shared by every instance. doInBackground builds the
 * full path and writes the file through the static saveToFile. onPostExecute then passes the
 * result to the listener on the main thread.
 */
package com.bm.pollutionmap.view.photoview;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.FileUtil;
import com.galbenia.activity.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageSaveTask extends AsyncTask<Bitmap, Void, String> {

	SaveCompeteListener listener;
	private final int position;
	/**
	 * Set by startRunnable before the task runs and read on the worker thread; if it is empty,
	 * doInBackground replaces it with a timestamp name.
	 */
	private String fileName;
	public interface SaveCompeteListener {
	    /**
	     * When the save is successful, return the current dealImg path，otherwise return null
	     * @param filePath
	     * @param position
	     */
		void onSaveCompete(String filePath,int position);
	}
	
	public ImageSaveTask(SaveCompeteListener listener,int position){
		this.listener = listener;
		this.position = position;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}
	// 九个线程同时进行
    private static final int TASK_COUNT = 9;
    /**
     * Static, so all instances share these nine threads; any further saves wait in the queue until
     * a thread is free.
     */
    private static final ExecutorService LIMITED_TASK_EXECUTOR = Executors.newFixedThreadPool(TASK_COUNT);
    public void startRunnable(Bitmap bitmap,String fileName) {
        // Must be assigned before executeOnExecutor, because doInBackground reads it on the worker
        // thread.
        this.fileName = fileName;
        executeOnExecutor(LIMITED_TASK_EXECUTOR, bitmap);
    }

	@Override
	protected void onPostExecute(String filePath) {
		super.onPostExecute(filePath);
		if(listener != null) {
			listener.onSaveCompete(filePath, position);
		}
		if(!TextUtils.isEmpty(filePath)){

		}
	}

	@Override
	protected String doInBackground(Bitmap... params) {
        String fileName_2;
		try {
			Bitmap bitmap = params[0];
            if(TextUtils.isEmpty(fileName)) {
                Date date = new Date();
                // The stamp is only accurate to the second, so two unnamed saves in the same
                // second get the same name and the later one overwrites the earlier.
                String m = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
                fileName = m+".jpg" ;
            }
			fileName_2 = Constant.SDCardConstants.getDir(App.getInstance())+ fileName;
			fileName_2 = saveToFile(fileName_2,false, bitmap);
		} catch (Exception e) {
			// Any exception becomes a null result, which is what the listener receives.
			fileName_2 = null;
            e.printStackTrace();
		}
		return fileName_2;
	}
	/**
	 * @param fileName
	 * @param isFillName 是否在FileName添加图片名称
	 * @param croppedImage
	 * @return
	 * @throws IOException
	 */
	public static String saveToFile(String fileName, boolean isFillName, Bitmap croppedImage) throws IOException {
        File photoFile ;
		// In this branch fileName is a directory; mkdir creates only its last level, and the file
		// gets a timestamp name inside it.
		if(isFillName){
		    File dirFile = new File(fileName);
            Date date = new Date();
            String m = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
            String filenames = m+".jpg" ;
            if(!dirFile.exists()){
                dirFile.mkdir();
            }
            photoFile = new File(dirFile, filenames);
        } else {
			photoFile = new File(fileName);
			if (photoFile.getParentFile().exists() == false) {
				FileUtil.mkdir(photoFile.getParentFile());
			}
		}
		FileOutputStream fout;
		fout = new FileOutputStream(photoFile);
		/* Create a FileOutputStream with the desired path */
		/* Output the bit picture to the path you opened. */
		croppedImage.compress(Bitmap.CompressFormat.JPEG, 80, fout);
		/* close the out stream */
		fout.close();
		return photoFile.getPath();
	}
}

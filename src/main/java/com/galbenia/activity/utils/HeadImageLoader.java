/*
 * Loads an image for a URL on a background thread and posts the bitmap to a Handler. It prefers a
 * copy cached in a given directory under the URL's last path segment. The static load builds a
 * loader and starts it. start optionally sleeps, runs getPic, then clears the handler, URL and
 * directory references. When the cache has no copy, the bitmap fetched through CommonUtil.getImage
 * is passed through CommonUtil.bitmapSizeTo and then written to the cache as PNG. All exceptions
 * are caught and dropped, so a failure simply means no message is sent.
 */
package com.galbenia.activity.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class HeadImageLoader 
{
	Handler _handler = null;
	String _imgUrl = null;
	String _getCacheDir = null;
	int _sleep = 0;
	/**
	 * Set by getPic and used for both the cache read and the cache write.
	 */
	String fileName="";
	
	
	private HeadImageLoader(Handler handler, String _getCacheDir, String _imgUrl,int sleep)
	{
		this._sleep = sleep;
		this._handler = handler;
		this._imgUrl = _imgUrl;
		this._getCacheDir = _getCacheDir;
	}

	
	public static final void load(Handler handler, String _getCacheDir, String _imgUrl,int sleep)
	{
		HeadImageLoader loader = new HeadImageLoader(handler, _getCacheDir, _imgUrl, sleep);
		loader.start();
	}
	
	
	public void start()
	{
		new Thread(new Runnable(){

			public void run() 
			{
				try
				{
					// getPic sleeps _sleep again before posting, so the message arrives at least
					// twice _sleep milliseconds after start.
					if(_sleep > 0)
						Thread.sleep(_sleep);
					
					getPic();
					
					// Once these are cleared, a second start on the same loader finds _imgUrl null
					// and getPic returns at once.
					_handler = null;
					_imgUrl = null;
					_getCacheDir = null;
					
					System.gc();
				}
				catch(Exception ex) { }
			}
			
		}).start();
	}
	
	
	/**
	 * Reads the stream to its end in chunks of up to 1024 bytes and returns all of them; closing
	 * the stream is left to the caller.
	 */
	private byte[] getBytes(InputStream is) throws IOException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
        
        byte[] b = new byte[1024];   
        
        int len; 
        
        while((len=is.read(b, 0, 1024))!=-1)
        {   
            baos.write(b, 0, len);   
            baos.flush();
        }   
        
        byte[] bytes = baos.toByteArray();   
        
        baos.close();
        
        return bytes;
	}
	
	
	private void getPic()
	{
		try
		{
			if(_imgUrl==null||_imgUrl.length()==0){
				return;
			}
			// For example a/b/face.jpg gives face.jpg, and a URL with no slash is used whole
			// (lastIndexOf is -1, plus 1 gives 0). A URL ending in a slash gives an empty name, so
			// the File refers to the cache directory itself.
			fileName = _imgUrl.substring(_imgUrl.lastIndexOf("/") + 1);
			File imageFile = new File(_getCacheDir, fileName);
			Bitmap bmp = null;
	    	
	        if(!imageFile.exists())
	        {
	        	bmp = CommonUtil.getImage(_imgUrl);
	        }
	        else
	        {
	        	FileInputStream is = null;
	        	
	        	try
	        	{
	        		is = new FileInputStream(imageFile);
	        		
	        		byte[] data = getBytes(is);
	    			
	        		// decodeByteArray returns null for bytes it cannot decode, which skips the
	        		// scaling, saving and posting below.
	        		bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
	        	}
	        	catch(Exception ex) { }
	        	finally
	        	{
	        		try
	        		{
	        			if(is != null)
	        			{
	        				is.close();
	        			}
	        		}
	        		catch(Exception ex) { }
	        	}
	        }
	        
	        if(bmp != null)
	        {
	        	Bitmap newbmp = CommonUtil.bitmapSizeTo(bmp, 50,50);
	        	bmp = newbmp;
	        }
	        
	        File file = new File(_getCacheDir, fileName);
	        // 图片不在缓存中时保存到缓存目录
	        if(bmp != null && !file.exists() && !file.isDirectory())
	        {
	        	try
	        	{
	        		FileOutputStream out = new FileOutputStream(file);
	        		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
	        		out.flush();
		        	out.close();
		        	
		        	Thread.sleep(500);
		        	
		            System.gc();
	        	}
	        	catch(Exception ex) { }
	        }
	        
	        if(_sleep > 0)
	        	Thread.sleep(_sleep);
	        
	        if(bmp != null)
	        {
				// The bitmap travels as msg.obj with what set to 0 and is handled on the Handler's
				// own thread, not on this worker.
				_handler.obtainMessage(0, bmp).sendToTarget();
	        }
		}
		catch(Exception ex) { }
	}
}

/*
 * Wraps one static AsyncHttpClient, shared by every caller, whose timeout of 10000 ms is set once
 * in the static initializer. The get and post overloads forward a URL, optional RequestParams and
 * a response handler, and the handler type selects string, JSON or byte delivery. The remaining
 * methods are sample calls: a parameterised GET that logs each callback, multipart POSTs that
 * attach a file from external storage, and binary downloads that write the response bytes to a
 * file.
 */
package com.galbenia.activity.http;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.apache.http.Header;

public class HttpUtil {
	/**
	 * 异步http请求工具类，封装共享的客户端对象
	 */
	   private static AsyncHttpClient client = new AsyncHttpClient();
	   static{
		   // Runs once at class load, before any request can go through the client.
		   client.setTimeout(10000);//设置链接超时
	   }
   
	   public static void get(String urlString,AsyncHttpResponseHandler aHandler){//用一个完整url获取一个string对象
	       client.get(urlString, aHandler);
	   }
	   public static void get(String urlString, RequestParams params,AsyncHttpResponseHandler aHandler){//url里面带参数
	       client.get(urlString, params, aHandler);
	   }
	   /**
	    * The overload is picked at compile time by handler type: passing a JsonHttpResponseHandler
	    * selects this one over the AsyncHttpResponseHandler form.
	    */
	   public static void get(String urlString, JsonHttpResponseHandler jHandler){//不带参数，获取json对象或者数组
	       client.get(urlString, jHandler);

	   }
	   public static void get(String urlString,RequestParams params, JsonHttpResponseHandler jHandler){//带参数，获取json对象或者数组
	       client.get(urlString,params, jHandler);

	   }
	   public static void get(String uString, BinaryHttpResponseHandler bHandler){//下载数据使用，会返回byte数据
		   client.get(uString,bHandler);
	   }
	   	
	   
	  public static void post(String uString, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		  client.post(uString, params,responseHandler);
		}

	  public static void post(String uString, RequestParams params, JsonHttpResponseHandler responseHandler) {
	      client.post(uString, params,responseHandler);

	  }

	  /**
	   * Returns the shared instance itself, so changes made by a caller reach every other request.
	   */
	  public static AsyncHttpClient getClient()//获得Client对象，如有需要，外部直接调用
	  {
	      return client;
	  }
	  
	  
	  /**
	   * Sends a GET with a Uid parameter and logs each lifecycle callback under tag 0000,
	   * overriding both the string onSuccess overloads and both onFailure overloads.
	   */
	  public static void gettest(){//get测试
		  String url="http://app-host.example/app/appsolve.aspx";
		  RequestParams para= new RequestParams();
		  para.add("Uid", "1111");
		  para.add("", "");
		  HttpUtil.get(url, para,new AsyncHttpResponseHandler() {
			  @Override  
			  public void onStart() {  
				  super.onStart();
				  Log.i("0000","onStart");
			    }
			  @Override
			public void onFinish() {
				super.onFinish();
				Log.i("0000","onFinish");
			}
			  @Override  
			    public void onSuccess(int statusCode, Header[] headers,  
			            String content) {
				  super.onSuccess(statusCode, headers, content);

				  Log.i("0000","onSuccess "+content);
			    } 
			  @Override  
			    public void onSuccess(int statusCode,   
			            String content) {
				  super.onSuccess(statusCode, content);
				  Log.i("0000","onSuccess "+content);//success并且有数据回来

			    }  
			  @Override
			@Deprecated
			  public void onFailure(Throwable error){
				  super.onFailure(error);
				  Log.i("0000","onFailure "+error.getMessage());

			  }
			  @Override  
			    public void onFailure(Throwable error,  
			            String content) {  
				  super.onFailure(error, content);
				  Log.i("0000","onFailure "+error.getMessage());
			    }  
			});
	  }

	  
	  /**
	   * Unlike the rest this is an instance method, so callers need an HttpUtil object. On success
	   * the bytes are written to a file under external storage, and any I/O error is only printed.
	   */
	  public void download(){//客户端下载文件测试,
		  String url="";
		  HttpUtil.get(url, new BinaryHttpResponseHandler() {
			  @Override
			public void onSuccess(byte[] data) {
				super.onSuccess(data);
				//下载成功
				File file = Environment.getExternalStorageDirectory();
				File newdir= new File (file,"");
				// mkdir returns false when the directory already exists; the result is ignored and
				// the write goes ahead either way.
				newdir.mkdir();
				File aaa = new File(newdir,"");
				try {
					FileOutputStream oStream=new FileOutputStream(aaa);
					oStream.write(data);
					oStream.flush();
					oStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}) ;
	  }
	  /**
	   * Posts a multipart form with Uid and test_pic.jpg from the external storage root. put with
	   * a File throws FileNotFoundException when the file is missing, and the method then returns
	   * without sending anything.
	   */
	  public static void upload(){//客户端上传文件测试
		  String path="http://app-host.example/app/appsolve_post.aspx";
		  File myFile = new File(Environment.getExternalStorageDirectory().getPath()+"/test_pic.jpg");
		  RequestParams params=new  RequestParams();
		  try {
			params.put("Uid", "1443");
			 params.put("filename", myFile);
			  params.put("", "");
			  HttpUtil.post(path, params,new AsyncHttpResponseHandler() {
				  @Override
				    public void onSuccess(int statusCode, String content) {
					  super.onSuccess(statusCode, content);
					  Log.i("0000","StatusCode is "+statusCode+" "+content);
				    }
				  @Override
				  public void onFailure(Throwable error, String content) {
					  super.onFailure(error, content);
					  Log.i("0000","StatusCode is "+error.getMessage());
					  
				    }
				  @Override
				@Deprecated
				  public void onFailure(Throwable error) {
					  super.onFailure(error);
					  Log.i("0000","StatusCode is1 "+error.getMessage());

				  }
				  @Override  
				  public void onStart() {  
				    // called before request is started  
					  super.onStart();
					  Log.i("0000","onStart");
				  }  
				  @Override
				public void onFinish() {
					super.onFinish();
					Log.i("0000","onFinish");
				}
			});
		} catch (FileNotFoundException e) {
			return;
		}
		  
	  }
	  
	  
	  /**
	   * Downloads a fixed PNG as bytes. The one-argument onSuccess writes them under external
	   * storage and logs the absolute path, while the status-code overload only logs.
	   */
	  public static void getPic(){
		  Log.i("0000", "");
		  HttpUtil.get("http://app-host.example/upload/apphead/20140228175715_head_1443.png", new BinaryHttpResponseHandler() {
			@Override
			public void onSuccess(byte[] binaryData) {
				super.onSuccess(binaryData);
				Log.i("0000","onSuccess");
				//下载成功
				File file = Environment.getExternalStorageDirectory();
				File newdir= new File (file,"");
				newdir.mkdir();
				File aaa = new File(newdir,"");
				Log.i("0000","the filepath is "+aaa.getAbsolutePath());
				try {
					FileOutputStream oStream=new FileOutputStream(aaa);
					oStream.write(binaryData);
					oStream.flush();
					oStream.close();
					Log.i("0000","");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onSuccess(int statusCode, byte[] binaryData) {
				super.onSuccess(statusCode, binaryData);
				Log.i("0000","onSuccess1");

			}
			@Override
			@Deprecated
			public void onFailure(Throwable error, byte[] binaryData) {
				super.onFailure(error, binaryData);
				Log.i("0000","onFailure");

			}
			  
		});
	  }

	  
	/**
	 * Same multipart upload pattern as upload, with extra fields: taskid, a description, and
	 * lat/lng both sent as 0. A missing image again makes it return before any request is made.
	 */
	public static void canyubaohu(){
		String path="http://app-host.example/app/appsolve_post_1.aspx";
		File myFile = new File(Environment.getExternalStorageDirectory().getPath()+"/test_pic.jpg");
		RequestParams params=new  RequestParams();
		try {
			params.put("Uid", "1443");
			params.put("filename", myFile);
			params.put("taskid", "1");
			params.put("describe", "lalalallalalallal");
			params.put("lat", "0");
			params.put("lng", "0");
			params.put("", "1");
			params.put("", "");
			HttpUtil.post(path, params,new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, String content) {
					super.onSuccess(statusCode, content);
					Log.i("0000","StatusCode is "+statusCode+" "+content);
				}
				@Override
				public void onFailure(Throwable error, String content) {
					super.onFailure(error, content);
					Log.i("0000","StatusCode is "+error.getMessage());

				}
				@Override
				@Deprecated
				public void onFailure(Throwable error) {
					super.onFailure(error);
					Log.i("0000","StatusCode is1 "+error.getMessage());

				}
				@Override  
				public void onStart() {  
					// called before request is started  
					super.onStart();
					Log.i("0000","onStart");
				}  
				@Override
				public void onFinish() {
					super.onFinish();
					Log.i("0000","onFinish");
				}
			});
		} catch (FileNotFoundException e) {
			return;
		}

	}

}

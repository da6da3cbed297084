/*
 * Keeps a process-wide cache of a province ranking list fetched from a server. getData hands the
 * cached array to the single registered listener at once, or starts an HTTP request if nothing is
 * cached yet. The response callback parses each "list" entry into an instance, replaces the static
 * array when at least one entry was read, and posts a message so the handler calls the listener.
 * setSZPFDataUpdate should be called before getData, because with no listener the result is only
 * cached.
 */
package com.galbenia.activity.data;

import android.os.Handler;
import android.os.Message;

import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.myinterface.ISZPFDataUpdate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 省指数排名
 */
public class SZPFData {
	static ISZPFDataUpdate _iSZPFDataUpdate;
	/**
	 * Created during class initialisation with no Looper argument, so it is tied to the looper of
	 * the thread that first uses this class. It passes whatever data holds, which is null after a
	 * failed first request.
	 */
	private static Handler handler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			if(_iSZPFDataUpdate != null){
				_iSZPFDataUpdate.update(data);
			}
		}
		
	};
	static SZPFData[] data = null;
	private String name;
	private String nameID;
	private int count;
	private int sore;
	
	private SZPFData(){
		
	}
	
	public static void setSZPFDataUpdate(ISZPFDataUpdate iSZPFDataUpdate){
		_iSZPFDataUpdate = iSZPFDataUpdate;
	}
	
	/**
	 * Once data is set it is reused and never refreshed. Calls made while a request is still
	 * pending each start a new request.
	 */
	public static void getData(){
		if(data != null){
			if(_iSZPFDataUpdate != null){
				_iSZPFDataUpdate.update(data);
			}
		}else{
			doGetViewListDataFromServer();
		}
	}
	
		
	private static void doGetViewListDataFromServer() {
		RequestParams param = new RequestParams();
		param.add("miyao", "YOUR_API_KEY");
		String url = "http://mobile.pollution-map.example/app/app.asmx/Industry_Left_List_6_Province";
		HttpUtil.get(url, param, new AsyncHttpResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				List<SZPFData> list = new ArrayList<SZPFData>();
				try {
					JSONObject jsonObject = new JSONObject(content);
					int isSuccess = jsonObject.getInt("IsSuccess");
					if (1 == isSuccess) {
						JSONArray sub_arr = jsonObject.getJSONArray("list");
						for (int i = 0; i < sub_arr.length(); i++) {
							
							JSONObject subobj = sub_arr.getJSONObject(i);
							int count = subobj.getInt("Count");
							int Sore = subobj.getInt("Sort");
							String Id = subobj.getString("Id");
							String SpaceName = subobj.getString("SpaceName");
							
							SZPFData data = new SZPFData();
							data.name = SpaceName;
							data.nameID = Id;
							data.sore = Sore;
							data.count = count;
							list.add(data);
						}
					} 
					// An empty list or a failed parse leaves data as it was, which is null on the
					// first fetch.
					if(list.size() > 0){
						data = list.toArray(new SZPFData[list.size()]);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The same message is posted on success and on failure, so the listener hears back
				// either way.
				Message msg = handler.obtainMessage(1);
				handler.sendMessage(msg);
			}
			@Override
			public void onFailure(Throwable error, String content) {
				Message msg = handler.obtainMessage(1);
				handler.sendMessage(msg);
			}
			@Override
			public void onFinish() {
				super.onFinish();
				// onFinish is called on the listener directly from the callback rather than
				// through the handler.
				if(_iSZPFDataUpdate != null)
				_iSZPFDataUpdate.onFinish();
			}
		});

	}
	
	public String getName(){
		return name;
	}
	public String getNameID(){
		return nameID;
	}
	public int getCount(){
		return count;
	}
	/**
	 * Returns the value read from the JSON key "Sort".
	 */
	public int getSore(){
		return sore;
	}
	
}

/*
 * Lists the user's followed cities and removes one when its delete area is tapped. When UserDao
 * yields a logged-in user id, removal goes to the server through doGetDataFromServer and the row
 * is dropped only after the server reports success. Otherwise the city is deleted from the local
 * CityAttentionDao store at once. Callers load the list through updateData, and getUserCityInfos
 * returns an array of the current entries.
 */
package com.galbenia.activity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galbenia.activity.R;
import com.galbenia.activity.bean.UserCityInfo;
import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.db.CityAttentionDao;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.utils.DialogUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：	菜单中的城市适配器
 */
public class MenuCityAdapter extends BaseAdapter {

	/**
	 *	当前城市的后缀
	 */
	final String SUBFIX = "(当前城市)";
	
	// 设置List
	private ArrayList<UserCityInfo> mCityList;
	// 上下文
	private Context mContext;
	/**
	 * Created once in the constructor and reused for every server removal: shown in onStart and
	 * dismissed in onFinish.
	 */
	private ProgressDialog progressDialog;
	String _id_UserCityInfo = "";
	/**
	 * Outcome of the current server removal: reset to 0 in onStart, set to 1 in onSuccess only
	 * when IsSuccess is 1, and read in onFinish to choose the success or failure path.
	 */
	int flagUpdate = 0;
	
	public MenuCityAdapter(Context context) {
		mCityList = new ArrayList<UserCityInfo>();
		mContext = context;
		progressDialog = DialogUtil.createLoadDataProgressDialog(mContext,R.string.load_data_title,R.string.msg_del_city);
	}

	public void setDefault(String id_UserCityInfo){
		_id_UserCityInfo = id_UserCityInfo;
	}
	
	/**
	 * Same as setDefault but also asks the list to redraw.
	 */
	public void setDefaultAndInvalidate(String id_UserCityInfo){
		_id_UserCityInfo = id_UserCityInfo;
		notifyDataSetChanged();
	}
	
	public UserCityInfo[] getUserCityInfos(){
		return mCityList.toArray(new UserCityInfo[mCityList.size()]);
	}
	
	/**
	 * Copies the entries into the adapter's own list, so later changes to mList do not affect the
	 * rows; a null argument throws from addAll.
	 */
	public void updateData(ArrayList<UserCityInfo> mList){
		mCityList.clear();
		mCityList.addAll(mList);
		notifyDataSetChanged();
	}
	
	/**
	 * Unlike updateData this does not call notifyDataSetChanged, so the list keeps showing the old
	 * rows until something else refreshes it.
	 */
	public void clearData(){
		mCityList.clear();
	}
	
	@Override
	public int getCount() {
		return mCityList.size();
	}

	@Override
	public Object getItem(int position) {
		return mCityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_menu_city_item,null);
			viewHolder = new ViewHolder();
			viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.cityName = (TextView) convertView.findViewById(R.id.txtCityValue);
			viewHolder.lineDel = (LinearLayout) convertView.findViewById(R.id.lineDel);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String cityName = mCityList.get(position).getName();
		viewHolder.cityName.setText(cityName);
		// The position is copied into a final local so the click listener can use it; each bind
		// installs a new listener, so a recycled row removes the city it now shows.
		final int index = position;
		viewHolder.lineDel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// With no stored user, userID stays empty and the removal goes to the local store
				// instead of the server.
				UserInfo mUserInfomation = UserDao._getInstance().getUserInfo(mContext);
				String userID = "";
				if(mUserInfomation!=null){
					userID = mUserInfomation.getUid();
				}
				String cityId = mCityList.get(index).getId();
				if(!"".equals(userID)){
					doGetDataFromServer(index,cityId,userID);
				}else{
					// Local-only path: the row is removed from the list only if the store reports
					// that the delete succeeded.
					boolean flag = CityAttentionDao._getInstance().deleteCityByCityId(mContext,cityId);
					if(flag){
						mCityList.remove(index);
						notifyDataSetChanged();
						Toast.makeText(mContext, R.string.msg_del_city_success,Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(mContext, R.string.msg_del_city_fail,Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		return convertView;
	}
	
	/**
	 * Sends the removal request with the city id, user id and miyao as parameters. The row is
	 * removed in onFinish rather than onSuccess, so the outcome is handled once the request ends
	 * whatever happened; a failed request or a reply without IsSuccess equal to 1 leaves
	 * flagUpdate at 0.
	 */
	private void doGetDataFromServer(final int index,final String cityId,String userId){
		RequestParams param = new RequestParams();
		param.add("Cityid", cityId);
		param.add("UserId", userId);
		param.add("miyao", "YOUR_API_KEY");

		HttpUtil.get("http://mobile.envdata.example/app/app.asmx/User_City_Remove", param, new AsyncHttpResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				flagUpdate = 0;
				progressDialog.show();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				Log.e("dev", content);
				try {
					JSONObject mJsonObject = new JSONObject(content);
					// Parsing throws JSONException when the reply is not JSON or lacks IsSuccess;
					// the catch then leaves flagUpdate at 0.
					int isSuccess = mJsonObject.getInt("IsSuccess");
					if(1 == isSuccess){
						flagUpdate = 1;
						// The local copy is deleted only after the server confirms; its return
						// value is ignored, so success rests on the server reply alone.
						CityAttentionDao._getInstance().deleteCityByCityId(mContext,cityId);
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
			}

			@Override
			public void onFinish() {
				super.onFinish();
				progressDialog.dismiss();
				// Example: a reply {"IsSuccess":1} removes the row and shows the success toast,
				// while {"IsSuccess":0} or a network failure keeps the row and shows the failure
				// toast.
				if(flagUpdate == 1){
					mCityList.remove(index);
					notifyDataSetChanged();
					Toast.makeText(mContext, R.string.msg_del_city_success,Toast.LENGTH_LONG).show();
				}else{
					Toast.makeText(mContext, R.string.msg_del_city_fail,Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	
	/**
	 * img is cached here but getView does not update it.
	 */
	static class ViewHolder {
		ImageView img;
		TextView cityName;
		LinearLayout lineDel;
	}

}

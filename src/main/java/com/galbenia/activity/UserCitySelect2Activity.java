/*
 * Second step of a city picker: it lists the cities passed in the "select_2_ji_city" extra and, on
 * a tap, asks UserCityDao for that city's children. With no children, the choice is final and is
 * broadcast as "user_select_back_intent" with the city's name and id. Otherwise the children are
 * passed to UserCitySelect3Activity. This screen also listens for the same action, so a final
 * choice made here or in step three closes it; the receiver is registered in onCreate and removed
 * in onDestroy.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galbenia.activity.adapter.UserCitySelectAdapter;
import com.galbenia.activity.bean.UserCityInfo;
import com.galbenia.activity.db.UserCityDao;

import java.util.ArrayList;

public class UserCitySelect2Activity extends Activity {

	private ImageView mBackIv;
	
	private ListView mListView;
	
	private UserCitySelectAdapter adapter;
	
	private ArrayList<UserCityInfo> mCityList;
	
	/**
	 * Finishes on any matching broadcast without reading its extras.
	 */
	private BroadcastReceiver reveiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_city_select2);
		mBackIv = (ImageView)findViewById(R.id.user_city_select2_back2);
		mBackIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Must be an ArrayList of UserCityInfo; list rows map to its entries by position, which
		// the click handler relies on.
		mCityList = (ArrayList<UserCityInfo>) getIntent().getSerializableExtra("select_2_ji_city");
		mListView = (ListView)findViewById(R.id.user_city_select2_city_list);
		adapter = new UserCitySelectAdapter(UserCitySelect2Activity.this, mCityList);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				UserCityInfo info = mCityList.get(position);
				String cityId = info.getId();
				ArrayList<UserCityInfo> list2 = UserCityDao._getInstance().queryCitysFromParent(UserCitySelect2Activity.this, cityId);
				Log.i("0000", "the list2 size is  "+list2.size());
				// An empty child list makes this the final choice. No finish() call is needed
				// here, because the broadcast also reaches reveiver, which closes this screen.
				if(list2.size() == 0){
					Intent it = new Intent();
					it.setAction("user_select_back_intent");
					it.putExtra("user_select_city_name", info.getName());
					it.putExtra("user_select_city_id", cityId);
					
					sendBroadcast(it);
				}else{
					Intent it = new Intent(UserCitySelect2Activity.this,UserCitySelect3Activity.class);
					// The child list travels as a Serializable extra, and step three reads it back
					// under this same key.
					it.putExtra("select_3_ji_city", list2);
					startActivity(it);
				}
			}
			
		});
		
		// This single registration is matched by the unregisterReceiver call in onDestroy.
		registerReceiver(reveiver, new IntentFilter("user_select_back_intent"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.user_city_select2, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(reveiver); 
	}
	
}

/*
 * Last step of the city picker. It lists the cities from the "select_3_ji_city" extra and, on a
 * tap, broadcasts the chosen name and id as "user_select_back_intent", then closes. It registers
 * no receiver itself; the broadcast is what lets earlier steps listening for that action close
 * too.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galbenia.activity.adapter.UserCitySelectAdapter;
import com.galbenia.activity.bean.UserCityInfo;

import java.util.ArrayList;

public class UserCitySelect3Activity extends Activity {

	private ImageView mBackIv;
	
	private ListView mListView;
	
	private UserCitySelectAdapter adapter;
	
	private ArrayList<UserCityInfo> mCityList;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_city_select3);
		
		mBackIv = (ImageView)findViewById(R.id.user_city_select3_back2);
		mBackIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The cast assumes the extra is an ArrayList of UserCityInfo; the adapter and the click
		// handler share this list, so a row's position maps directly to an entry.
		mCityList = (ArrayList<UserCityInfo>) getIntent().getSerializableExtra("select_3_ji_city");
		mListView = (ListView)findViewById(R.id.user_city_select3_city_list);
		adapter = new UserCitySelectAdapter(UserCitySelect3Activity.this, mCityList);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				UserCityInfo info = mCityList.get(position);
				Intent it = new Intent();
				it.setAction("user_select_back_intent");
				
				it.putExtra("user_select_city_name", info.getName());
				it.putExtra("user_select_city_id", info.getId());
				
				sendBroadcast(it);
				// Finishes itself directly, because this screen does not listen for the broadcast
				// it sends.
				finish();
				
			}
			
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.user_city_select3, menu);
		return true;
	}

}

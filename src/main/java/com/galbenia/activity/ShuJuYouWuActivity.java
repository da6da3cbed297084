/*
 * Static screen that inflates its layout and closes when the back image is tapped, with no other
 * controls or state.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class ShuJuYouWuActivity extends Activity {

	ImageView mybrand_back3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shu_ju_you_wu);
		
		
		mybrand_back3=(ImageView) (findViewById(R.id.mybrand_back3));
		mybrand_back3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});

	}

}

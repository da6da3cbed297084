/*
 * Shows a scrolling screen that closes either from the back button or from a rightward swipe. The
 * touch listener stores the start point on each press and tests every move against it.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

public class WCCJRWActivity extends Activity {
	private ScrollView scrollView1;
	Boolean listMouseDown=false;
	Boolean isMenuShow = true;
	float _x_start=0;
	float _x_end=0;
	float _y_start=0;
	float _y_end=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wccjrw);
		ImageView btnBack=(ImageView)findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new ViewClickListener());
		scrollView1=(ScrollView)findViewById(R.id.scrollView1);
		scrollView1.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Each new press resets the start point, so every swipe is measured from where
				// that touch began.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					listMouseDown= true;
					_x_start = event.getX();
					_y_start=event.getY();
				} else if (event.getAction() == MotionEvent.ACTION_UP|| event.getAction() == MotionEvent.ACTION_CANCEL) {

					listMouseDown= false;
				}else if(event.getAction() == MotionEvent.ACTION_MOVE){
					_x_end = event.getX();

					_y_end=event.getY();
					// A mostly horizontal swipe to the right closes the screen
					if (Math.abs(_y_end-_y_start)<Math.abs(_x_end
							- _x_start)) {
						if (_x_end - _x_start > 100) {
							finish();
						}
					}
			}
				// Returning false leaves the event to the ScrollView, so scrolling still works
				// while swipes are watched.
				return false;
			}
			
		});
	}
	/**
	 * Dispatches clicks by view id; only btnBack is handled and it closes the screen.
	 */
	class ViewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.btnBack:
				finish();
				break;
			}
		}
		
	}
	}

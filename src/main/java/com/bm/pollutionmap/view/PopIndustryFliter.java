/*
 * A popup that edits a caller-supplied IndustryFilter for either wastewater or waste-gas sources.
 * The constructor inflates the layout, listens on four radio groups and relabels the three
 * pollutant buttons and the title for the chosen mode. setIndustryFliter takes the filter and
 * checks the matching buttons. After that, every radio change writes straight back into that same
 * object. Nothing is reported while the popup is open. When it is dismissed, including by a touch
 * outside it, the listener receives the edited filter.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.pollutionmap.bean.IndustryFilter;
import com.galbenia.activity.R;

public class PopIndustryFliter extends PopupWindow implements RadioGroup.OnCheckedChangeListener{

	/**
	 * Shared with the caller and changed in place; it stays null until setIndustryFliter is
	 * called.
	 */
	IndustryFilter mFliter;

	RadioGroup mGroupIndustry;
	RadioGroup mGroupData;
	RadioGroup mGroupOver;
	RadioGroup mGroupReform;
	OnIndustryFliterListener listener;

	/**
	 * Fixed at construction. It picks both the button labels and which indexId codes the pollutant
	 * buttons map to.
	 */
	boolean isWater;

	public PopIndustryFliter(Context context, boolean isWater) {
		super(context);
		this.isWater = isWater;
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new BitmapDrawable());
		onTuchListener = new PopUpOnTuchListener();
		// The interceptor dismisses the popup on touches outside it; see PopUpOnTuchListener.
		setTouchInterceptor(onTuchListener);
		setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		View localView = LayoutInflater.from(context).inflate(R.layout.pop_industry_fliter, null);
		setContentView(localView);
		mGroupData = (RadioGroup) localView.findViewById(R.id.industry_data_layout);
		mGroupOver = (RadioGroup) localView.findViewById(R.id.industry_over_layout);
		mGroupReform = (RadioGroup) localView.findViewById(R.id.industry_reform_layout);
		mGroupIndustry = (RadioGroup) localView.findViewById(R.id.industry_industry_layout);
		mGroupData.setOnCheckedChangeListener(this);
		mGroupOver.setOnCheckedChangeListener(this);
		mGroupReform.setOnCheckedChangeListener(this);
		mGroupIndustry.setOnCheckedChangeListener(this);
		// Dismissal is the only point where the listener is told about the result. It gets the
		// same mFliter instance, which is null if setIndustryFliter was never called.
		setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				Log.d("devlog", "PopIndustryFliter  onDismiss ");
				if (listener != null) {
					listener.onIndustryFliter(mFliter);
				}
			}
		});

		TextView localTextView1 = (TextView) localView.findViewById(R.id.pop_title);
		localTextView1.setText(isWater?"废水源筛选":"废气源筛选");

		// The same three buttons serve both modes, and only their text changes. The "all" button
		// keeps its layout label.
		RadioButton industry_1 = (RadioButton) localView.findViewById(R.id.industry_industry_1);
		RadioButton industry_2 = (RadioButton) localView.findViewById(R.id.industry_industry_2);
		RadioButton industry_3 = (RadioButton) localView.findViewById(R.id.industry_industry_3);
		if(isWater) {
			industry_1.setText("COD");
			industry_2.setText("氨氮");
			industry_3.setText("PH");
		}else {
			industry_1.setText("NOx");
			industry_2.setText("SO₂");
			industry_3.setText("烟尘");
		}

	}

	/**
	 * The filter must not be null, because its fields are read right away. It is stored before any
	 * check() call, so the change callbacks those calls fire write into this object, with the
	 * values it already has.
	 */
	public void setIndustryFliter(IndustryFilter fliter) {
		mFliter = fliter;
		// Water codes 1, 3, 19 and 10000 select buttons 1, 2, 3 and "all". Gas codes 7, 8, 13 and
		// 0 do the same. Any other code leaves the group's current selection as it is.
		if(isWater) {
			switch (mFliter.indexId) {
				case 1:
					mGroupIndustry.check(R.id.industry_industry_1);
					break;
				case 3:
					mGroupIndustry.check(R.id.industry_industry_2);
					break;
				case 19:
					mGroupIndustry.check(R.id.industry_industry_3);
					break;
				case 10000:
					mGroupIndustry.check(R.id.industry_industry_all);
					break;
			}
		}else {
			switch(mFliter.indexId){
				case 7:
					mGroupIndustry.check(R.id.industry_industry_1);
					break;
				case 8:
					mGroupIndustry.check(R.id.industry_industry_2);
					break;
				case 13:
					mGroupIndustry.check(R.id.industry_industry_3);
					break;
				case 0:
					mGroupIndustry.check(R.id.industry_industry_all);
					break;
			}
		}
		// 0, 1 and 2 mean default, yes and no for the data group. The overproof group below uses
		// the same mapping.
		switch (mFliter.fliteHaveData) {
		case 0:
			mGroupData.check(R.id.industry_data_default);
			break;
			
		case 1:
			mGroupData.check(R.id.industry_data_yes);
			break;
			
		case 2:
			mGroupData.check(R.id.industry_data_no);
			break;
		}
		switch (mFliter.fliteOverproof) {
		case 0:
			mGroupOver.check(R.id.industry_over_default);
			break;
			
		case 1:
			mGroupOver.check(R.id.industry_over_yes);
			break;
			
		case 2:
			mGroupOver.check(R.id.industry_over_no);
			break;
		}
		// The reform group is ordered differently: 0 checks reform_yes, 1 reform_no and 2
		// reform_over.
		switch (mFliter.fliteReform) {
		case 0:
			mGroupReform.check(R.id.industry_reform_yes);
			break;
			
		case 1:
			mGroupReform.check(R.id.industry_reform_no);
			break;
			
		case 2:
			mGroupReform.check(R.id.industry_reform_over);
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Changes made before a filter is attached are ignored, so there is nothing to write into.
		if (mFliter == null) {
			return;
		}

		switch (group.getId()) {
			case R.id.industry_industry_layout:
				if(isWater) {
					// Uses the group's current checked id, which is the inverse of the mapping in
					// setIndustryFliter. For example, in water mode picking button 3 stores
					// indexId 19.
					switch (mGroupIndustry.getCheckedRadioButtonId()) {
						case R.id.industry_industry_1:
							mFliter.indexId = 1;
							break;

						case R.id.industry_industry_2:
							mFliter.indexId = 3;
							break;

						case R.id.industry_industry_3:
							mFliter.indexId = 19;
							break;

						case R.id.industry_industry_all:
							mFliter.indexId = 10000;
							break;
					}
				}else {
					switch (mGroupIndustry.getCheckedRadioButtonId()) {
						case R.id.industry_industry_1:
							mFliter.indexId = 7;
							break;

						case R.id.industry_industry_2:
							mFliter.indexId = 8;
							break;

						case R.id.industry_industry_3:
							mFliter.indexId = 13;
							break;

						case R.id.industry_industry_all:
							mFliter.indexId = 0;
							break;
					}
				}
				break;
			case R.id.industry_data_layout:
				switch (mGroupData.getCheckedRadioButtonId()) {
				case R.id.industry_data_default:
					mFliter.fliteHaveData = 0;
					mGroupOver.setEnabled(true);
					break;
					
				// Choosing "no data" disables the overproof group, but the stored fliteOverproof
				// value is left unchanged.
				case R.id.industry_data_no:
					mFliter.fliteHaveData = 2;
					mGroupOver.setEnabled(false);
					break;
					
				case R.id.industry_data_yes:
					mFliter.fliteHaveData = 1;
					mGroupOver.setEnabled(true);
					break;
				}
				break;
				
			case R.id.industry_over_layout:
				switch (mGroupOver.getCheckedRadioButtonId()) {
				case R.id.industry_over_default:
					mFliter.fliteOverproof = 0;
					break;
					
				case R.id.industry_over_no:
					mFliter.fliteOverproof = 2;
					break;
					
				case R.id.industry_over_yes:
					mFliter.fliteOverproof = 1;
					break;
				}
				break;
				
			case R.id.industry_reform_layout:
				switch (mGroupReform.getCheckedRadioButtonId()) {
				case R.id.industry_reform_no:
					mFliter.fliteReform = 1;
					break;
					
				case R.id.industry_reform_over:
					mFliter.fliteReform = 2;
					break;
					
				case R.id.industry_reform_yes:
					mFliter.fliteReform = 0;
					break;
				}
				break;
		}
	}

	PopUpOnTuchListener onTuchListener;
	private class PopUpOnTuchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returns false even after dismissing, so the event is not consumed and normal popup
			// handling still runs.
			if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
				PopIndustryFliter.this.dismiss();
	            return false;
	        }
			return false;
		}

	}

	/**
	 * Replaces any previous listener; only one is kept.
	 */
	public void setOnIndustryFliterListener(OnIndustryFliterListener Listener) {
		listener = Listener;
	}

	public interface OnIndustryFliterListener {
		void onIndustryFliter(IndustryFilter fliter);
	}
}

/*
 * Drives a filter panel for the air dynamic map that lets the user pick one of three pollution
 * indexes (AQI, PM2.5 or O3), then confirm or cancel. The chosen button is tracked in preIndexBtn.
 * Selecting one clears the previous button's selected state, marks the new one and swaps the demo
 * image to match. Confirm passes the selected button's label to the listener and hides the panel;
 * cancel only hides it. setMessage fills a city heading and a message line, using the English city
 * name when the app runs in English.
 */
package com.bm.pollutionmap.activity.map.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;

public class AirDynamicMapFilterView extends BaseMapFilterView implements View.OnClickListener {

	private Button indexAQI, indexPM2_5, indexO3;

	/**
	 * The currently selected index button. It is null until setFilterType or a click sets it, and
	 * its displayed text is what confirm reports.
	 */
	private Button preIndexBtn;
	 private ImageView dynamicDemo;
	 private TextView cityText, messageText, messageClickTv;

	public interface IAirMapFilterListener extends OnFilterListener {
		public void onFilter(String airPollutionIndex);
	}

	IAirMapFilterListener listener;

	public AirDynamicMapFilterView(Context context, IAirMapFilterListener listener) {
		super(context, listener);
		this.listener = listener;
	}

	/**
	 * Maps a display label to a button and an image key: "AQI" gives aqi, "PM2.5" gives PM2_5, and
	 * the localised O3 string gives O3. It needs the buttons from onCreateView, and an
	 * unrecognised label re-selects the previous button.
	 */
	public void setFilterType(String type) {
		if (preIndexBtn != null) {
			preIndexBtn.setSelected(false);
		}
		if ("AQI".equals(type)) {
			preIndexBtn = indexAQI;
			setIndexType("aqi");
		} else if ("PM2.5".equals(type)) {
			preIndexBtn = indexPM2_5;
			setIndexType("PM2_5");
		} else if (context.getString(R.string.text_O3).equals(type)) {
			preIndexBtn = indexO3;
			setIndexType("O3");
		}
		preIndexBtn.setSelected(true);
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.layout_map_floot_air_dynamic, null);
		indexAQI = (Button) view.findViewById(R.id.index_aqi);
		indexAQI.setOnClickListener(this);
		indexPM2_5 = (Button) view.findViewById(R.id.index_pm2_5);
		indexPM2_5.setOnClickListener(this);
		indexO3 = (Button) view.findViewById(R.id.index_o3);
		indexO3.setOnClickListener(this);

		view.findViewById(R.id.btn_commit).setOnClickListener(this);
		view.findViewById(R.id.btn_cancel).setOnClickListener(this);

		dynamicDemo = (ImageView) view.findViewById(R.id.air_dynamic_demo);

		cityText = (TextView) view.findViewById(R.id.air_floot_label);
		messageText = (TextView) view.findViewById(R.id.air_floot_text);
		messageClickTv = (TextView) view.findViewById(R.id.air_floot_all_city);
		return view;
	}

	@Override
	public void onClick(View v) {
		// The base class handles its own clicks first; the rest are dispatched here by id.
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.btn_cancel) {
			hide();
		} else if (id == R.id.btn_commit) {
			if (listener != null) {
				// Reports the button's displayed text rather than the key passed to setIndexType.
				listener.onFilter(preIndexBtn.getText().toString());
			}
			hide();
		} else {
			onIndexClick(v);
		}
	}

	/**
	 * Ids other than the three index buttons return early, leaving the selection and the image
	 * untouched.
	 */
	public void onIndexClick(View v) {
		String index;
		int id = v.getId();
		if (id == R.id.index_aqi) {
			index = "aqi";
		} else if (id == R.id.index_o3) {
			index = "O3";
		} else if (id == R.id.index_pm2_5) {
			index = "PM2_5";
		} else {
			return;
		}
		setIndexType(index);
		if (preIndexBtn != null) {
			preIndexBtn.setSelected(false);
		}
		preIndexBtn = (Button) v;
		preIndexBtn.setSelected(true);
	}

	public void setMessage(String cityName, CharSequence text, View.OnClickListener messageClickListener) {
		// Converts the name first, then passes it as the single argument of the today_date format
		// string.
		cityName = App.getInstance().isEnglishLanguage() ? UIUtils.getEnglishCityName(cityName) : cityName;
		cityText.setText(String.format(context.getString(R.string.today_date), cityName));
		messageClickTv.setOnClickListener(messageClickListener);
		messageText.setText(text);
	}
	
	/**
	 * Keys are case-sensitive ("aqi", "PM2_5", "O3"); any other value leaves the current image in
	 * place.
	 */
	public void setIndexType(String index){
		if ("aqi".equals(index)) {
			dynamicDemo.setImageResource(R.drawable.icon_air_dynamic_demo_aqi);
		}else if("PM2_5".equals(index)){
			dynamicDemo.setImageResource(R.drawable.icon_air_dynamic_demo_pm2_5);
		}else if("O3".equals(index)){
			dynamicDemo.setImageResource(R.drawable.icon_air_dynamic_demo_o3);
		}
	}
}

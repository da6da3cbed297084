/*
 * Lazily created singleton wrapping the Baidu location client and the MKSearch geocoder.
 * initLocate must run first, binding an Activity, an optional Intent and one search listener.
 * startLocate then requests a fix, and the listener stops the client after the first fix and asks
 * for a reverse geocode. onGetAddrResult then either stores the address through SharedUtil and
 * broadcasts a fixed action, or keeps it in memory and broadcasts the given Intent.
 * startSearchGeocode goes the other way and broadcasts coordinates for a place name, tagged with a
 * city id.
 */
package com.galbenia.activity.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.galbenia.activity.R;
import com.galbenia.activity.SelfApplication;
import com.galbenia.activity.utils.SharedUtil;

public class LocationHelper {
	/**
	 * Holds the last fix's coordinates, which onGetAddrResult reads when the reverse-geocode
	 * answer arrives.
	 */
	private LocationData locData = null;
	private MKSearch mSearch = null;
	private LocationClient mLocClient;
	MyLocation gpsLocation;
	private Activity context;
	/**
	 * When null, onGetAddrResult saves through SharedUtil and broadcasts a fixed action; otherwise
	 * the result goes into gpsLocation and this Intent is broadcast.
	 */
	Intent _intent;
	/**
	 * Set by startSearchGeocode and sent as the Cityid extra of the next forward-geocode
	 * broadcast; a second call before the answer arrives overwrites it.
	 */
	private String cityId;
	private LocationHelper()
	{
		
	}
	private static LocationHelper helper;
	/**
	 * Creates the instance on the first call and returns the same one afterwards, so state set by
	 * initLocate is shared by every caller.
	 */
	public static LocationHelper getInstance()
	{
		if(helper==null)
			helper=new LocationHelper();
		return helper;
	}
	
	public void initLocate(Activity mContext)
	{
		initLocate(mContext,null);
	}
	/**
	 * Each call builds a new LocationClient and MKSearch and overwrites the fields, so startLocate
	 * and stopLocate act only on the latest client.
	 */
	public void initLocate(Activity  mContext,Intent i)
	{
		this.context=mContext;
		_intent=i;
		mLocClient = new LocationClient(context);
		locData = new LocationData();
		mLocClient.registerLocationListener(new MyLocationListenner());
		 LocationClientOption option = new LocationClientOption();
	     option.setOpenGps(true);
	     option.setCoorType("");
	     // Scan interval of 1000 ms, but only the first fix is used because the listener stops the
	     // client when a fix arrives.
	     option.setScanSpan(1000);
	     mLocClient.setLocOption(option);
	     mSearch = new MKSearch();
	     SelfApplication app = (SelfApplication) mContext.getApplication();
	     mSearch.init(app.mBMapManager, new MKSearchListener() {

			@Override
			public void onGetAddrResult(MKAddrInfo res, int error) {
				// A non-zero error code falls through with no broadcast and no stopLocate call.
				if (error == 0) {
					if (res.type == 1)//反地理编码结果
					{
						if(_intent==null){
							SharedUtil.getInstance(context).saveString("location_data_latitude", String.valueOf(locData.latitude));
							SharedUtil.getInstance(context).saveString("location_data_longitude", String.valueOf(locData.longitude));
							SharedUtil.getInstance(context).saveString("location_data_city", res.addressComponents.city);
							SharedUtil.getInstance(context).saveString("location_data_district", res.addressComponents.district);
							SharedUtil.getInstance(context).saveString("location_data_street", res.addressComponents.street);
							Intent intent = new Intent("com.my.get.location");
							context.sendBroadcast(intent);
						}
						else
						{
							MyLocation loc=new MyLocation();
							loc.setLatitude(String.valueOf(locData.latitude));
							loc.setLongitude(String.valueOf(locData.longitude));
							loc.setCity(res.addressComponents.city);
							loc.setAddress(res.addressComponents.street);
							loc.setMid("0");
							// Goes through the singleton, which is this same object, so
							// getGPSLocation returns it afterwards.
							LocationHelper.getInstance().setGPSLocation(loc);
							context.sendBroadcast(_intent);
						}
						stopLocate();
					}
					else if(res.type==0)//地理编码结果
					{
						// E6 integers divided by 1e6 give degrees, e.g. 39915000 becomes 39.915.
						String strInfo = String.format("纬度：%f 经度：%f",
								res.geoPt.getLatitudeE6() / 1e6,
								res.geoPt.getLongitudeE6() / 1e6);
						Log.e("strInfo",strInfo);
						Intent intent = new Intent();
						intent.setAction("intent_action_city_geocode");
						intent.putExtra("Cityid", cityId);
						intent.putExtra("Lat", res.geoPt.getLatitudeE6() / 1e6);
						intent.putExtra("Lng", res.geoPt.getLongitudeE6() / 1e6);
						context.sendBroadcast(intent);
						stopLocate();
					}
				}
			}

			@Override
			public void onGetDrivingRouteResult(MKDrivingRouteResult arg0,
					int arg1) {

			}

			@Override
			public void onGetPoiDetailSearchResult(int arg0, int arg1) {

			}

			@Override
			public void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2) {

			}

			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult arg0,
					int arg1) {

			}

			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult arg0,
					int arg1) {

			}

			@Override
			public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {

			}

			@Override
			public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {

			}

			@Override
			public void onGetShareUrlResult(MKShareUrlResult arg0, int arg1,
					int arg2) {

			}
	     });
	}
	public void setGPSLocation(MyLocation location)
	{
		this.gpsLocation=location;
	}
	public MyLocation getGPSLocation()
	{
		return gpsLocation;
	}
	/**
	 * Writes the *_current keys, which are separate from the keys onGetAddrResult fills, so the
	 * two stored locations do not overwrite each other.
	 */
	public void setCacheGPSLocation(Context context,MyLocation location)
	{
		MyLocation myGps=new MyLocation();
		SharedUtil share=SharedUtil.getInstance(context);
		share.saveString("location_data_latitude_current", location.getLatitude());
		share.saveString("location_data_longitude_current", location.getLongitude());
		share.saveString("location_data_city_current", location.getCity());
		share.saveString("location_data_street_current",location.getAddress());
		share.saveString("location_data_mid_current",location.getMid());
	
	}
	/**
	 * Reads the *_current keys back; a mid stored as an empty string is returned as "0".
	 */
	public MyLocation getCacheGPSLocation(Context context)
	{
		MyLocation myGps=new MyLocation();
		SharedUtil share=SharedUtil.getInstance(context);
		myGps.setLatitude(share.getString("location_data_latitude_current"));
		myGps.setLongitude(share.getString("location_data_longitude_current"));
		myGps.setCity(share.getString("location_data_city_current"));
		myGps.setAddress(share.getString("location_data_street_current"));
		String mid=share.getString("location_data_mid_current");
		if("".equals(mid))
			mid="0";
		myGps.setMid(mid);
		return myGps;
	
	}
	/**
	 * Reads the keys written by the null-intent path of onGetAddrResult, with the same
	 * empty-mid-to-"0" rule as getCacheGPSLocation.
	 */
	public MyLocation getMyLocation(Context context)
	{
		MyLocation myGps=new MyLocation();
		SharedUtil share=SharedUtil.getInstance(context);
		myGps.setLatitude(share.getString("location_data_latitude"));
		myGps.setLongitude(share.getString("location_data_longitude"));
		myGps.setCity(share.getString("location_data_city"));
		myGps.setAddress(share.getString("location_data_street"));
		String mid=share.getString("location_data_mid");
		if("".equals(mid))
			mid="0";
		myGps.setMid(mid);
		return myGps;
	}
	/**
	 * Does nothing until initLocate has created the client.
	 */
	public void startLocate(){
		if(mLocClient!=null)
			mLocClient.start();
	}
	public void stopLocate(){
		if(mLocClient!=null)
			mLocClient.stop();
	}
	public  class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Stops after the first fix, so one start yields one reverse geocode and one
			// broadcast.
			if(mLocClient!=null)
				mLocClient.stop();
			if (location == null)
			{
				Toast.makeText(context, R.string.dt_net_error, Toast.LENGTH_LONG).show();
				return ;
			}
			locData.latitude = location.getLatitude();
			locData.longitude = location.getLongitude();
			// Degrees are scaled to E6 integers, e.g. 39.915 becomes 39915000; the int cast
			// truncates toward zero.
			GeoPoint ptCenter = new GeoPoint((int)(locData.latitude * 1e6), (int)(locData.longitude * 1e6));
	    	mSearch.reverseGeocode(ptCenter);
		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}

	}

	/**
	 * Needs initLocate first, since mSearch is null until then; the answer arrives in
	 * onGetAddrResult as type 0.
	 */
	public void startSearchGeocode(String cityId,String location){
		this.cityId=cityId;
		mSearch.geocode("", location);
	}
	
	
	
	public void startSearchReverseGeoCode(String lat,String lng){
		// Float.valueOf throws NumberFormatException on a non-numeric string, and float parsing
		// keeps only about seven significant digits before the value is scaled to E6.
		GeoPoint ptCenter = new GeoPoint((int)((Float.valueOf(lat)) * 1e6), (int)((Float.valueOf(lng)) * 1e6));
		mSearch.reverseGeocode(ptCenter);
	}
}

/*
 * Draws weather temperature markers and a temperature image overlay on an AMap map while this
 * controller is showing. Network callbacks fill allPointList (city or all points) and
 * allWorldPointList (visible-region points). addMarkersToMap then turns each point into a
 * rendered-view icon and posts one message per point to handler, which adds the marker only if
 * isShowing and addMarker are still true at delivery. Clearing the lists and flipping addMarker
 * therefore cancels stale batches. setSpace, filter and search reset this state and refetch, and a
 * marker click fetches details and shows a reused dialog fragment.
 */
package com.bm.pollutionmap.activity.map.weather;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.air.AirMapFragment;
import com.bm.pollutionmap.activity.map.air.AirMapPointDialogFragment;
import com.bm.pollutionmap.activity.map.blueindex.BlueIndexDialogFragment;
import com.bm.pollutionmap.activity.map.pop.SamplePopup;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.AirMapWeatherDialogBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.TemperaturePointBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.DistrictBean;
import com.bm.pollutionmap.http.ApiAirUtils;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAirTemperatureApi;
import com.bm.pollutionmap.http.api.GetAllAirTemperaTureApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.mapair.TempHourLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps two marker sets, markerList for city or all-country points and markerWorldList for
 * visible-region points, so each set can be cleared on its own. The switch callbacks are empty.
 */
public class AirMapTemperaturePointController extends MapAreaController
		implements BlueIndexDialogFragment.OnSwitchListener,
		View.OnClickListener {
	private LayoutInflater mInflater;
	/**
	 * currentCId follows the latest Space; lastCityId is the city whose points were last
	 * requested, and setSpace refetches when the two differ.
	 */
	private String currentCId = "33";
	private String lastCityId = "33";
	private String lastCityName = "";
	/**
	 * Bound to the main looper; it delays marker batches and the overlay request by 200 ms.
	 */
	private Handler threadHandler;
	private Marker mPreMarker;
	private TemperaturePointBean bean1;
	private TemperaturePointBean bean2;
	private TemperaturePointBean bean3;

	private GroundOverlay groundOverlay;
	private BaseMapFragment fragment;
	/**
	 * Icon number last chosen by setWeather_img, used to build the mipmap resource name.
	 */
	private int imgFlag;
	private int currentLevel;
	private int lastLevel;
	private FragmentManager fragmentManager;
	private ProgressDialog progressDialog;
	private AirMapPointDialogFragment detailFragment;
	private String searchKey = "";
	private AirMapFragment.SearchCallback searchCallback;
	private String cityName;
	private boolean isChina = true;
	/**
	 * Set in show and cleared in hide; checked in the marker loop and again in handler, so markers
	 * queued before hide are dropped.
	 */
	private boolean isShowing;
	private static final int CODE_ADD_MAP_MARKER = 3;
	private static final int CODE_ADD_MAP_MARKER_WORLD = 4;
	/**
	 * Each message carries one point bean in obj and its MarkerOptions under "markeroptions". Both
	 * flags are checked again at delivery because messages are posted 10 ms ahead and a reset may
	 * happen in between. Added markers go into a list so clearMap can remove them later.
	 */
	Handler handler = new Handler() {
		@SuppressWarnings({ "unchecked" })
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CODE_ADD_MAP_MARKER:
				if (!isShowing) {
					break;
				}
				if (!addMarker) {
					break;
				}
				TemperaturePointBean bean = (TemperaturePointBean) msg.obj;
				Bundle bundle = msg.getData();
				// The options travel as a Parcelable because a Message can carry only a Bundle
				// besides obj.
				MarkerOptions options = bundle.getParcelable(("markeroptions"));
				Marker marker = aMap.addMarker(options);
				marker.setObject(bean);
				marker.setTitle("a");
				markerList.add(marker);
				break;
			case CODE_ADD_MAP_MARKER_WORLD:
				if (!isShowing) {
					break;
				}
				if (!addMarker) {
					break;
				}
				TemperaturePointBean bean1 = (TemperaturePointBean) msg.obj;
				Bundle bundle1 = msg.getData();
				MarkerOptions options1 = bundle1.getParcelable(("markeroptions"));
				Marker marker1 = aMap.addMarker(options1);
				marker1.setObject(bean1);
				marker1.setTitle("a");
				// World markers go into their own list so clearWorldMap and level changes can drop
				// them without touching city markers.
				markerWorldList.add(marker1);
				break;
			default:
				break;
			}
		}
	};
	AirMapPointDialogFragment dialogFragment;
	TempHourLayout temp;
	private List<Marker> mapScreenMarkers;
	private String zhishu;
	private List<TemperaturePointBean> allPointList;
	private List<TemperaturePointBean> allWorldPointList;
	private List<Marker> markerList;
	private List<Marker> markerWorldList;
	/**
	 * False while a fetch is in flight or after a reset. The posting loop breaks on it and handler
	 * skips messages, so markers from an old request are not added.
	 */
	private boolean addMarker;
	private boolean search = false;
	/**
	 * City ids whose points are already in allPointList. getCurrentCityPoints returns at once for
	 * an id in this set, and getAllPoints records "0" here, so every reset path clears it before
	 * refetching.
	 */
	private Set<String> idsList;
	/**
	 * Maps a display label to the index key sent to the API, e.g. "PM2.5" to "PM2_5".
	 */
	private Map<String, String> indexMap;
	/**
	 * Read by getPointsMessage and cleared whenever point data is reset.
	 */
	private Map<String, String> messagesCache;
	private LatLngBounds latLngBounds;
	/**
	 * Lower-case index of the overlay; initGroundOverlay compares against it to decide whether
	 * cached image dates are stale.
	 */
	private String index = "aqi";
	private List<ApiMapUtils.TemLayerDate> imageDateList;
	private View sampleBtn;

	public AirMapTemperaturePointController(Context context, BaseMapFragment fragment,
			FragmentManager fragmentManager) {
		super(context);
		this.fragment = fragment;
		this.fragmentManager = fragmentManager;
		this.aMap = aMap;
		mInflater = LayoutInflater.from(context);
		// The two fixed corners make the bounds that the ground overlay image is stretched across.
		LatLng sw = new LatLng(10.289688560000005, 73.36194508);
		LatLng nw = new LatLng(58.2061676, 135.19842412);
		latLngBounds = new LatLngBounds.Builder().include(sw).include(nw).build();
		threadHandler = new Handler(Looper.getMainLooper());
		addMarker = true;
		idsList = new HashSet<>();
		messagesCache = new HashMap<>();
		allPointList = new ArrayList<>();
		allWorldPointList = new ArrayList<>();
		markerList = new ArrayList<>();
		markerWorldList = new ArrayList<>();

		// zhishu holds the display label, not the API key; it starts as "AQI" to match the first
		// indexMap entry.
		zhishu = "AQI";
		indexMap = new HashMap<>();
		indexMap.put("AQI", "aqi");
		indexMap.put("PM2.5", "PM2_5");
		indexMap.put("PM10", "PM10");
		indexMap.put("CO", "CO");
		// These keys are localized strings, so filter must receive the same localized labels to
		// find a key.
		indexMap.put(context.getString(R.string.text_SO2), "SO2");
		indexMap.put(context.getString(R.string.text_NO2), "NO2");
		indexMap.put(context.getString(R.string.text_O3), "O3");
	}

	@Override
	public void onDestroy() {
		// Only the Java lists are emptied here; map markers are removed through clearMap.
		super.onDestroy();
		markerList.clear();
		markerWorldList.clear();
		allWorldPointList.clear();
		allPointList.clear();
	}

	@Override
	public void switchToPollution(Bundle set) {

	}

	@Override
	public void switchToRecord(Bundle set) {

	}

	@Override
	public View getView(LayoutInflater inflater) {
		// The inflated view is cached, so a null inflater yields null only before the first
		// inflation.
		if (rootView != null)
			return rootView;
		if (inflater == null)
			return null;
		rootView = inflater.inflate(R.layout.layout_air_map_temp_point, null);
		sampleBtn = rootView.findViewById(R.id.ibtn_sample);
		sampleBtn.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void show(ViewGroup parentView) {
		// The old overlay goes before the base show, and isShowing is set before the delayed tasks
		// so that they pass its check.
		initGroundOverlay(index);
		super.show(parentView);
		isShowing = true;
		threadHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Drops queued city-marker messages, then redraws cached points. addMarkersToMap
				// reverses allPointList in place, so each show flips its stored order.
				handler.removeMessages(CODE_ADD_MAP_MARKER);
				addMarkersToMap(allPointList);
			}
		}, 200);
		threadHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadArcGISImages();
			}
		}, 200);

	}

	@Override
	public void hide() {
		super.hide();
		// isShowing is cleared first so a running marker loop stops and queued world messages are
		// skipped at delivery, even though only city messages are removed here.
		isShowing = false;
		handler.removeMessages(CODE_ADD_MAP_MARKER);
		clearMap();
		removeGroundOverlay();
	}


	@Override
	public void onViewCreated(View rootView) {

	}




	/**
	 * The index must be non-null. It is lower-cased before comparing, so "AQI" becomes "aqi" and
	 * matches the default, leaving imageDateList intact; any other index clears it and becomes
	 * current.
	 */
	public void initGroundOverlay(String index) {
		if (groundOverlay != null) {
			groundOverlay.remove();
			groundOverlay = null;
		}
		index = index.toLowerCase();
		if (!this.index.equals(index)) {
			imageDateList = null;
			this.index = index;
		}
	}

	public void removeGroundOverlay() {
		if (groundOverlay != null) {
			groundOverlay.remove();
			groundOverlay = null;
		}
	}

	/**
	 * Shows progress, fetches the temperature layer list and draws only its first entry, and only
	 * if the controller is still showing. Progress is cancelled on both success and failure.
	 */
	public void loadArcGISImages() {
		if (fragment != null) {
			fragment.showProgress();
		}
		ApiMapUtils.getAirTempWeather(new BaseApi.INetCallback<List<ApiMapUtils.TemLayerDate>>() {
			@Override
			public void onSuccess(String message, List<ApiMapUtils.TemLayerDate> temLayerDates) {
				if (isShowing && temLayerDates != null && temLayerDates.size() > 0) {
					displayGraphicOverlay(temLayerDates.get(0));
				}
				if (fragment != null) {
					fragment.cancelProgress();
				}
			}

			@Override
			public void onFail(String errno, String strMsg) {
				if (fragment != null) {
					fragment.cancelProgress();
				}
			}
		});
	}


	/**
	 * Creates the overlay once, with no image yet, over latLngBounds at transparency 0.2. Glide
	 * then loads the layer bitmap, and the image is set 100 ms later on handler. Exceptions from
	 * setImage are caught and printed.
	 */
	private void displayGraphicOverlay(final ApiMapUtils.TemLayerDate layerDate) {
		if (aMap == null) return;
		if (groundOverlay == null) {
			groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
					.anchor(1.0f, 1.0f)
					.transparency( 0.2f)
					.positionFromBounds(latLngBounds));

		}
		if (layerDate != null) {
			String url = layerDate.url;
			Glide.with(context).asBitmap()
					.load(url)
					.into(new CustomTarget<Bitmap>() {
						@Override
						public void onLoadCleared(@Nullable Drawable placeholder) {

						}

						@Override
						public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
							try {
								if (groundOverlay != null && resource != null) {
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											try {
												groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(resource));
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									},100);
								}
							}catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		}
	}

	@Override
	public void filter(String zhishu) {
		// zhishu is a display label; it is mapped through indexMap to the API key. Points are
		// cleared and refetched only when the label changes: at map level 1 for lastCityId,
		// otherwise all points. idsList is cleared so the city fetch is not skipped. Example:
		// switching "AQI" to "PM2.5" sends "PM2_5", while re-selecting "AQI" only notifies the
		// callback.
		int level = this.mapLevel;
		String index = indexMap.get(zhishu);
		if (!zhishu.equals(this.zhishu)) {
			clearMap();
			allPointList.clear();
		    idsList.clear();
            messagesCache.clear();
			if (level == 1) {
				getCurrentCityPoints(index, lastCityId, searchKey);
			}else {
				getAllPoints(index);
			}
		}
		if (searchCallback != null) {
			searchCallback.onIndexChanged(index);
		}
		this.zhishu = zhishu;
	}




	// 设置遮盖物--添加Marker
	private void addMarkersToMap(final List<TemperaturePointBean> data) {
		// Uses the city code, so handler files these markers under markerList.
		addMarkersToMap(data, CODE_ADD_MAP_MARKER);
	}

	/**
	 * Reverses data in place, then turns each point with both coordinates into marker options
	 * whose icon is the view from setImg. It posts one message per point, 10 ms ahead, with what
	 * choosing the target list. Points with an empty latitude or longitude are skipped. A
	 * non-numeric coordinate makes parseDouble throw.
	 */
	private void addMarkersToMap(final List<TemperaturePointBean> data, int what) {
		if (!isShowing) {
			return;
		}
		Collections.reverse(data);
		for (int i = 0; i < data.size(); i++) {
			if (!isShowing) {
				return;
			}
			TemperaturePointBean bean = data.get(i);
			// 添加Marker到地图上

			if (bean != null && !TextUtils.isEmpty(bean.getLat())
					&& !TextUtils.isEmpty(bean.getLng())) {
				MarkerOptions options = new MarkerOptions();
				options.position(new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng())));
				options.icon(BitmapDescriptorFactory.fromView(setImg(bean)));
				Message message = Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putParcelable(("markeroptions"), options);
				message.what = what;
				message.obj = bean;
				message.setData(bundle);
				// Checked after the options are built, so a reset during the loop stops further
				// posts; messages already posted are still filtered in handler.
				if (!addMarker) {
					break;
				}
				handler.sendMessageDelayed(message, 10);

			}
		}
	}

	private void setView(Marker marker, View view) {

	}



	/**
	 * Removes world markers from the map and also drops their point data, unlike clearMap.
	 */
	public void clearWorldMap() {
	    for (Marker marker : markerWorldList) {
            marker.remove();
        }
        markerWorldList .clear();
		allWorldPointList.clear();
	}

	@Override
	public void clearMap() {
		for (Marker mark : markerList) {
			mark.remove();
		}
		markerList.clear();
		for (Marker mark : markerWorldList) {
			mark.remove();
		}
		markerWorldList.clear();
	}

	@Override
	public void setSpace(Space space, int level, boolean conditionChanged, boolean cityChanged) {
		super.setSpace(space, level, conditionChanged, cityChanged);
		if (space != null) {
			currentCId = space.getId();
		}

		// A level or condition change disables pending markers and wipes city data. lastCityId
		// becomes "" so the city check below sees a change.
		if (currentLevel != level || conditionChanged) {
			addMarker = false;
			clearMap();
			allPointList.clear();
			lastCityId = "";
			idsList.clear();
			messagesCache.clear();
		}
		boolean levelChanged = false;
		// World points are dropped only when moving into or out of level 3, e.g. 2 to 3 or 3 to 4,
		// but not 1 to 2.
		if (currentLevel != level) {
			if (currentLevel == 3 || level == 3) {
			    levelChanged = true;
			}
		}
		if (levelChanged) {
            for (Marker marker : markerWorldList) {
                marker.remove();
            }
            markerWorldList.clear();
            allWorldPointList.clear();

        }
		// currentLevel now equals level, so the refetch below depends on cityChanged and
		// lastCityId differing from currentCId. Example: level 2 to 3 with cityChanged makes
		// lastCityId "" differ from currentCId, which calls getAllPoints. Without cityChanged
		// there is no refetch here.
		this.currentLevel = level;
		if (cityChanged && (!lastCityId.equals(currentCId) || currentLevel != level)) {
			if (space != null) {
				lastCityName = space.getName();
			}
			lastCityId = currentCId;
			// Levels 3 and 4 fetch every point; other levels fetch only lastCityId's points. Both
			// receive the display label zhishu.
			if (level == 3 || level ==4) {
				getAllPoints(zhishu);
			}else {
				getCurrentCityPoints(zhishu, lastCityId, searchKey);
			}
		}
		// cityName is the name used in the share text built by mapAreaShare.
		if (level == 3) {
			cityName = getString(R.string.all_country);
		}else if (space != null) {
			// Below level 3 this reads space.getName(); a null space keeps the previous name.
			cityName = space.getName();
		}
		// A city change discards visible-region points; any other call reloads them for the
		// current view.
		if (cityChanged) {
			clearWorldMap();
		}else {
			loadScreenPoint(level == 3);
		}

	}


	/**
	 * Returns the live list, not a copy, so callers see later additions.
	 */
	public List getAllWorldPoint() {
		return allWorldPointList;
	}

	// 点击marker
	@Override
	public boolean onMarkerClick(final Marker oldMarker) {
		// Only markers added by handler carry a point bean. Others return true, which marks the
		// click as handled. Clicks on point markers return false and keep the map's default
		// behaviour.
		MarkerOptions options = new MarkerOptions();
		if (oldMarker.getObject() != null) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage(getString((R.string.request_data)));
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
			final TemperaturePointBean bean = (TemperaturePointBean) oldMarker
					.getObject();
			if (bean != null) {
				Log.e("kjk","ci==="+currentLevel);
				// The detail API takes level 0 when the map is at level 1 and 1 otherwise.
				int level = currentLevel == 1 ? 0 : 1;
				String name = bean.getCity();
				CityBean city1 = null;
				DistrictBean district = null;
				// A name like "A-B" is cut after the first dash to "B" and looked up as a district
				// of lastCityId; other names are looked up as cities.
				if (name.contains("-")) {
					name = name.substring(name.indexOf("-") + 1);
					district = App.getInstance().findDistrictByName(name, lastCityId);
				} else {
					city1 = App.getInstance().findCityByName(name);
				}
				// Points matching no known city or district use the world info-window API with
				// their own coordinates. Matched points use the API keyed by the local city.
				// Either failure dismisses the progress dialog.
				if (city1 == null && district == null) {
					ApiAirUtils.GetTempertureLayer_Point_InfoWindow_V3_World(bean.getId(), 0, 0, bean.getLat(), bean.getLng(),
							new BaseApi.INetCallback<AirMapWeatherDialogBean>() {
								@Override
								public void onSuccess(String message, AirMapWeatherDialogBean airMapWeatherDialogBean) {
									showDialogFragment(airMapWeatherDialogBean, bean);
								}

								@Override
								public void onFail(String errno, String strMsg) {
									fragment.cancelProgress();
									progressDialog.dismiss();
								}
							});
				}else {
					ApiAirUtils.getTemparetureInfoWindow(bean.getId(), fragment.getLocalCity().getCityId(), fragment.getLocalCity().getLatitude(), fragment.getLocalCity().getLongitude(), level, new BaseApi.INetCallback<AirMapWeatherDialogBean>() {
						@Override
						public void onSuccess(String message, AirMapWeatherDialogBean airMapWeatherDialogBean) {
							showDialogFragment(airMapWeatherDialogBean, bean);
						}

						@Override
						public void onFail(String errno, String strMsg) {
							fragment.cancelProgress();
							progressDialog.dismiss();
						}
					});
				}


			}
			mPreMarker = oldMarker;
			return false;
		}

		return true;
	}

	private void showDialogFragment(AirMapWeatherDialogBean airMapWeatherDialogBean, TemperaturePointBean bean) {
		// An empty result dismisses the progress dialog and returns early. The dialog fragment
		// is handed that dialog so it can close it.
		if (airMapWeatherDialogBean.getAirMapWeatherBeans() == null || airMapWeatherDialogBean.getAirMapWeatherBeans().size() == 0) {
			progressDialog.dismiss();
			return;
		}
		// One fragment instance is reused. getDialogFragment dismisses it if it exists, then it is
		// shown again under the tag "dialog" with the new data and city.
		dialogFragment = getDialogFragment();
		dialogFragment.setProgressDialog(progressDialog);
		dialogFragment.setAirMapWeatherDialogBean(airMapWeatherDialogBean);
		dialogFragment.setCity(bean.getCity());
		dialogFragment.show(fragmentManager, "dialog");
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public void onMapClick(LatLng coord) {

	}

	/**
	 * Created on first use through Fragment.instantiate; later calls dismiss the existing instance
	 * and return it.
	 */
	private AirMapPointDialogFragment getDialogFragment() {
		if (detailFragment == null) {
			detailFragment = (AirMapPointDialogFragment) Fragment
					.instantiate(this.getContext(),
							AirMapPointDialogFragment.class.getName());
		} else {
			detailFragment.dismiss();
		}
		return detailFragment;
	}



	/**
	 * Collects the ids of already-known world points inside the visible region as a comma list,
	 * e.g. ids 5 and 7 give "5,7" after the trailing comma is cut. It then requests points for
	 * that box, sending flag 1 at map level 3 or 4 and 0 otherwise. An id that is not an integer
	 * makes parseInt throw.
	 */
	private void loadScreenPoint(boolean isChina) {
		VisibleRegion build = aMap.getProjection().getVisibleRegion();
		StringBuilder idsBuilder= new StringBuilder();
		double minLat = build.latLngBounds.southwest.latitude;
		double minLng = build.latLngBounds.southwest.longitude;
		double maxLat = build.latLngBounds.northeast.latitude;
		double maxLng = build.latLngBounds.northeast.longitude;
		for(TemperaturePointBean bean : allWorldPointList) {
		    if (TextUtils.isEmpty(bean.getLat()) || TextUtils.isEmpty(bean.getLng())) {
		        continue;
            }
			LatLng latLng = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
			if (build.latLngBounds.contains(latLng)) {
				idsBuilder.append(Integer.parseInt(bean.getId()));
				idsBuilder.append(",");
			}
		}
		if (idsBuilder.length() > 0) {
			idsBuilder.deleteCharAt(idsBuilder.length() -1);
		}
		String zhishu1 = indexMap.get(zhishu);
		ApiAirUtils.GetTempertureLayer_Point_World("", (mapLevel == 3 || mapLevel == 4) ? 1 : 0, minLat, minLng, maxLat, maxLng, idsBuilder.toString(), new BaseApi.INetCallback<List<TemperaturePointBean>>() {
			@Override
			public void onSuccess(String message, final List<TemperaturePointBean> integerReturnMapData) {
				// New points are appended to the world list, addMarker is re-enabled, and after
				// 200 ms they are queued as world markers.
				allWorldPointList.addAll(integerReturnMapData);
				addMarker = true;
				fragment.cancelProgress();
				threadHandler.postDelayed(new Runnable() {
					public void run() {
						addMarkersToMap(integerReturnMapData, CODE_ADD_MAP_MARKER_WORLD);
					}
				}, 200);
			}

			@Override
			public void onFail(String errno, String strMsg) {
				fragment.cancelProgress();
			}
		});
	}

	/**
	 * Returns null for an id that has no cached message.
	 */
	public String getPointsMessage(String id) {
		return messagesCache.get(id);
	}

	/**
	 * Disables markers while the request runs. currentLevel maps to the API level as 1 to 0, 2 to
	 * 1, 3 to 2, and anything else to 3.
	 */
	private void getAllPoints(final String zhishu) {
		addMarker = false;
		int level;
		switch (currentLevel) {
			case 1:
				level = 0;
				break;
			case 2:
				level = 1;
				break;
			case 3:
				level = 2;
				break;
			default:
				level = 3;
				break;
		}
		GetAllAirTemperaTureApi api = new GetAllAirTemperaTureApi("0","", level);
		api.setCallback(new BaseApi.INetCallback<List<TemperaturePointBean>>() {
			@Override
			public void onSuccess(String message, final List<TemperaturePointBean> integerReturnMapData) {
				// A success records the pseudo city "0" with the all-country name and drops queued
				// city markers. After 200 ms it appends the points to allPointList and queues
				// their markers.
				lastCityId = "0";
				lastCityName = context.getString(R.string.all_country);
				mPreMarker = null;
				handler.removeMessages(CODE_ADD_MAP_MARKER);
				addMarker = true;
				threadHandler.postDelayed(new Runnable() {
					public void run() {
						allPointList.addAll(integerReturnMapData);
						addMarkersToMap(integerReturnMapData);
					}
				}, 200);
				idsList.add(lastCityId);

				fragment.cancelProgress();
			}

			@Override
			public void onFail(String errno, String strMsg) {
				// On failure markers are re-enabled and the search callback, if any, gets the
				// error.
				handler.removeMessages(CODE_ADD_MAP_MARKER);
				addMarker = true;
				fragment.cancelProgress();
				if (searchCallback != null) {
					searchCallback.onFail(errno, strMsg);
				}
			}
		});
		api.execute();

	}

	/**
	 * Returns at once when cityId was already loaded, so repeated calls without a reset do not
	 * duplicate points. Levels map as 1 to 0, 2 to 1, and anything else to 2, so levels 3 and 4
	 * share API level 2.
	 */
	private void getCurrentCityPoints(final String index, final String cityId, String content) {
		if (idsList.contains(cityId)) {
			return;
		}
		addMarker = false;
		fragment.showProgress();
		if (!"AQI".equals(index)) {
			index.equals("PM2.5");
		}
        int level;
        switch (currentLevel) {
            case 1:
                level = 0;
                break;
            case 2:
                level = 1;
                break;
            default:
                level = 2;
                break;
        }
		GetAirTemperatureApi api = new GetAirTemperatureApi(cityId, content, level);
		api.setCallback(new BaseApi.INetCallback<List<TemperaturePointBean>>() {
			@Override
			public void onSuccess(String message, final List<TemperaturePointBean> integerReturnMapData) {
				lastCityId = cityId;
				mPreMarker = null;
				addMarker = true;
				handler.removeMessages(CODE_ADD_MAP_MARKER);
				// Checked again because another response may have loaded the same city while this
				// request ran; only the first one adds points and marks the id loaded.
				if (!idsList.contains(cityId)) {
					threadHandler.postDelayed(new Runnable() {
						public void run() {
							allPointList.addAll(integerReturnMapData);
							addMarkersToMap(integerReturnMapData);
						}
					}, 200);
					idsList.add(lastCityId);
					fragment.cancelProgress();
				}
			}

			@Override
			public void onFail(String errno, String strMsg) {
				fragment.cancelProgress();
				if (searchCallback != null) {
					searchCallback.onFail(errno, strMsg);
				}
			}
		});
		api.execute();
	}



	/**
	 * Maps a weather code to an icon number and resolves the mipmap "city_weather_N" by name at
	 * run time. Example: code 2 gives 8, so "city_weather_8" is used. Codes not listed fall back
	 * to 1.
	 */
	public void setWeather_img(ImageView weather_img, int weather) {
		if ((weather == 1) || (weather == 12) || (weather == 8) || (weather == 21) || (weather == 36)) {
			this.imgFlag = 13;
		} else if ((weather == 2) || (weather == 3) || (weather == 5) || (weather == 6) || (weather == 9) || (weather == 30)) {
			this.imgFlag = 8;
		} else if ((weather == 4) || (weather == 14)) {
			this.imgFlag = 18;
		} else if ((weather == 7) || (weather == 15) || (weather == 26)) {
			this.imgFlag = 2;
		} else if ((weather == 10) || (weather == 16) || (weather == 18)) {
			this.imgFlag = 16;
		} else if ((weather == 11) || (weather == 33) || (weather == 31)) {
			this.imgFlag = 19;
		} else if (weather == 13) {
			this.imgFlag = 7;
		} else if (weather == 14) {
			this.imgFlag = 18;
		} else if (weather == 17) {
			this.imgFlag = 17;
		} else if ((weather == 19) || (weather == 20) || (weather == 45)) {
			this.imgFlag = 4;
		} else if ((weather == 22) || (weather == 28) || (weather == 29)) {
			this.imgFlag = 10;
		} else if ((weather == 23) || (weather == 39) || (weather == 48) || (weather == 51)) {
			this.imgFlag = 9;
		} else if ((weather == 25) || (weather == 27)) {
			this.imgFlag = 1;
		} else if ((weather == 34) || (weather == 44)) {
			this.imgFlag = 11;
		} else if ((weather == 35) || (weather == 37)) {
			this.imgFlag = 5;
		} else if ((weather == 38) || (weather == 46) || (weather == 49)) {
			this.imgFlag = 12;
		} else if (weather == 40) {
			this.imgFlag = 15;
		} else if (weather == 41) {
			this.imgFlag = 3;
		} else if ((weather == 42) || (weather == 47) || (weather == 50)) {
			this.imgFlag = 6;
		} else if (weather == 43) {
			this.imgFlag = 14;
		} else {
			this.imgFlag = 1;
		}
		String resName = "city_weather_" + this.imgFlag;
		weather_img.setImageResource(getResources().getIdentifier(resName,
				"mipmap", getContext().getPackageName()));

	}

	/**
	 * Created once with the controller, so the AM/PM value setImg reads is the one at construction
	 * time.
	 */
	private GregorianCalendar ca = new GregorianCalendar();

	/**
	 * Inflates one marker icon view. Before noon by ca (AM_PM 0) the title reads max~min,
	 * otherwise min~max; e.g. min "3", max "12" in the morning gives "12~3°". Empty temperatures
	 * return the view with the default width and no highlight.
	 */
	private View setImg(TemperaturePointBean bean) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_air_temp_layer_infowindow, null);
		ImageView weather_img = (ImageView) view.findViewById(R.id.btn_weather);

		TextView weather_name_view = (TextView) view.findViewById(R.id.title);
		String tmpMin = bean.getMinTemp();
		String tmpMax = bean.getMaxTemp();
		if (ca != null) {
			if (ca.get(Calendar.AM_PM) == 0) {
				weather_name_view.setText(tmpMax + "~" + tmpMin
						+ "°");
			} else {
				weather_name_view.setText(tmpMin + "~" + tmpMax
						+ "°");
			}
		} else {
			weather_name_view.setText(tmpMin + "~" + tmpMax
					+ "°");
		}

		int imgFlag = bean.getImgFlag();
		setWeather_img(weather_img, imgFlag);
		LinearLayout backgroud = (LinearLayout) view.findViewById(R.id.id_air_point_backgroud);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) backgroud.getLayoutParams();
		// both temperatures are parsed below
		if (TextUtils.isEmpty(tmpMax) || TextUtils.isEmpty(tmpMin)) {
			return view;
		}
		// Non-integer temperatures make parseInt throw. The width follows the digit and sign
		// widths: max 12 with min 5 gives dp_50, max 5 with min 3 gives dp_45, and max -10 with
		// min -10 gives dp_55. Pairs that match no branch, such as max -12 with min -5, keep the
		// layout width.
		int max = Integer.parseInt(tmpMax);
		int min = Integer.parseInt(tmpMin);
		if (max >= 10) {
			if (min >= 10) {
				layoutParams.width = getDimen(R.dimen.dp_55);
			}else if (min < 10 && min >= 0) {
				layoutParams.width = getDimen(R.dimen.dp_50);
			}else if (min < 0 && min > -10) {
				layoutParams.width = getDimen(R.dimen.dp_50);
			}else if (min <= -10) {
				layoutParams.width = getDimen(R.dimen.dp_50);
			}
		}else if (max < 10 && max >= 0) {
			if (min < 10 && min >= 0) {
				layoutParams.width = getDimen(R.dimen.dp_45);
			}else if (min < 0 && min > -10) {
				layoutParams.width = getDimen(R.dimen.dp_45);
			}else {
				layoutParams.width = getDimen(R.dimen.dp_50);
			}
		}else if (max < 0 && max >= -10){
			if (min < 0 && min > -10) {
				layoutParams.width = getDimen(R.dimen.dp_45);
			}else {
				layoutParams.width = getDimen(R.dimen.dp_55);
			}
		}else if (max < -10) {
			if (min < -10) {
				layoutParams.width = getDimen(R.dimen.dp_65);
			}
		}
		backgroud.setLayoutParams(layoutParams);
		CityBean city = PreferenceUtil.getLocalCity(context);
		// A point whose id equals the stored local city's city or district id gets the highlighted
		// background and white text.
		if (TextUtils.equals(city.getCityId(), bean.getId()) || TextUtils.equals(city.getDistrictId(), bean.getId())) {
			backgroud.setBackgroundResource(R.drawable.info6);
			weather_name_view.setTextColor(getResources().getColor(R.color.color_white));
		}
		return view;
	}

	public void searchFilter(final String key) {
		// The key becomes the index label in search, while the current searchKey, lastCityId and
		// callback are reused and the camera is not moved.
		final String city = lastCityId;
		search(key, city, searchKey, null, searchCallback);
	}

	/**
	 * Camera listeners are detached, so moving to the result does not start a region reload.
	 * Setting the level to 3 means later fetches use API level 2. A null position, as searchFilter
	 * passes, leaves the camera where it is.
	 */
	public void search(final String zhishu, final String cityId, final String key, LatLng position, AirMapFragment.SearchCallback callback) {
		aMap.setOnCameraChangeListener(null);
		aMap.setOnMapLoadedListener(null);
		this.zhishu = zhishu;
		this.lastCityId = cityId;
		this.currentLevel = 3;
		this.searchKey = key;
		this.searchCallback = callback;
		// Pending markers, point data, loaded ids and the cache are cleared so the fetch below is
		// not skipped by idsList.
		handler.removeMessages(CODE_ADD_MAP_MARKER);
		clearMap();
		allPointList.clear();
		idsList.clear();
		messagesCache.clear();
		if (position != null) {
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 5));
		}
		getCurrentCityPoints(this.zhishu, this.lastCityId, searchKey);
	}

	@Override
	public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
		// Builds the share sentence from the current hour and cityName. cityName stays null until
		// setSpace has set it.
		String dataTime = Tools.parse(System.currentTimeMillis()+"", "yyyy年MM月dd日HH点");
		StringBuilder content = new StringBuilder();
		dataTime += "，";
		content.append(dataTime).append("#蔚蓝地图#" + cityName + "天气预报图如图所示：");
		if (listener != null) {
			listener.onContentComplete(content.toString());
		}
	}

	private void showSampleView() {
		// The popup is placed at the bottom of the sample button with dp_20 passed as a negative
		// offset.
		int offset = getDimen(R.dimen.dp_20);
		SamplePopup samplePopup = new SamplePopup(context);
		samplePopup.setSampleImageResource(R.drawable.air_tempareture_img);
		samplePopup.showAlignBottom(sampleBtn, -offset);
	}

	@Override
	public void onClick(View v) {
		// Only the sample button is wired to this listener, in getView.
		if (v.getId() == R.id.ibtn_sample) {
			showSampleView();
		}
	}
}

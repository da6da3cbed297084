/*
 * Shows brand store markers on the map and opens their detail page. Store lists come from
 * ApiMapUtils, either all brands or a keyword search, and are kept in beanList. A copy of that
 * list is walked on a background HandlerThread, where each bean with a logo is loaded through
 * Glide and turned into MarkerOptions. Those options travel in a MSG_ADD_POINT message to the
 * handler bound to the constructing thread's looper, which adds the marker, tags it with its bean
 * and keeps it in markerList. Clicking a marker centres the camera and shows an info window built
 * from the bean; its details button starts GreenDetailNewActivity.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.more.green.GreenDetailNewActivity;
import com.bm.pollutionmap.bean.Rubbish_Bloc_Brand_bean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 品牌门店在地图上显示
 */

public class BlocMapController extends MapAreaController implements View.OnClickListener {

    /**
     * Checked before search results are drawn, and used to hide the keyboard for its search field.
     */
    private final BaseMapFragment fragment;
    /**
     * Replaced by the id of each non-null Space passed to setSpace.
     */
    private String currentCId = "33";
    private String lastCityId = "";
    private String lastCityName = "";
    /**
     * Marker whose info window is open; set on marker click and cleared by a map click or the
     * window's close button.
     */
    private Marker preMarker = null;
    /**
     * Accumulated store beans. Clearing this list also makes the handler drop any marker messages
     * still queued.
     */
    private final List<Rubbish_Bloc_Brand_bean> beanList;
    /**
     * Markers actually added to the map; removed in clearMap, and in setSpace before a redraw.
     */
    private final List<Marker> markerList;
    /**
     * When true, search results first clear the map and hide the keyboard, and the camera is
     * fitted to the results.
     */
    private boolean isUseForSearch = false;
    private String keyword = "";
    private int currentLevel;

    private static final int MSG_ADD_POINT = 2;
    private HandlerThread handlerThread;
    private Handler threadHandler;

    public BlocMapController(@NonNull Context context, BaseMapFragment fragment) {
        super(context);
        this.fragment = fragment;
        beanList = new ArrayList<>();
        markerList = new ArrayList<>();
    }

    /**
     * Each call quits the previous thread, starts a new one and replaces the handler; search and
     * setSpace both call it, and the current thread is quit in hide and onDestroy.
     */
    private void initHandlerThread() {
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        // Later posts go to the new thread; a quit thread's looper no longer runs runnables posted
        // to its old handler.
        threadHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Only stores the values for later fetches and marker passes; nothing is fetched here.
     */
    public void setSearchParams(String keyword, boolean isUseForSearch) {
        this.keyword = keyword;
        this.isUseForSearch = isUseForSearch;
    }


    public void search(int index, String keyword, boolean isUseForSearch) {
        this.keyword = keyword;
        this.isUseForSearch = isUseForSearch;
        // A fresh worker thread and an emptied beanList mean this keyword's results replace
        // earlier ones instead of adding to them.
        initHandlerThread();
        if (beanList != null) {
            beanList.clear();
        }
        getBrandMapSearch(keyword);
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void show(ViewGroup container) {
        super.show(container);
        // With nothing cached the list is fetched; otherwise the cached beans are redrawn. Both
        // paths post to threadHandler, so search or setSpace must have created it first.
        if (beanList.size() == 0) {
            getBrandMap();
        } else {
            // The worker iterates a copy, so clears or additions to beanList on the main thread
            // cannot change the list mid-loop.
            final List<Rubbish_Bloc_Brand_bean> snapshot = new ArrayList<>(beanList);
            threadHandler.postDelayed(() -> {
                // Runs on the worker thread 200 ms later and first drops add-marker messages still
                // queued from an earlier pass.
                handler.removeMessages(MSG_ADD_POINT);
                addMarkerPointsToMap(snapshot);
            }, 200);
        }

    }

    @Override
    public void hide() {
        super.hide();
        // clearMap empties beanList, so the handler ignores any marker messages that arrive after
        // this.
        clearMap();
        handler.removeMessages(MSG_ADD_POINT);
        handlerThread.quitSafely();

    }

    @Override
    public void clearMap() {
        // Removes every tracked marker and forgets the beans, so a following show or setSpace
        // fetches the list again.
        super.clearMap();
        beanList.clear();
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void setSpace(Space data, int level, boolean isSuccess, boolean isVisible) {
        super.setSpace(data, level, isSuccess, isVisible);
        initHandlerThread();
        // Same split as show, but existing markers are removed first so the redraw does not stack
        // duplicates.
        if (beanList.size() == 0) {
            getBrandMap();
        } else {
            for (Marker marker : markerList) {
                marker.remove();
            }
            markerList.clear();
            final List<Rubbish_Bloc_Brand_bean> snapshot = new ArrayList<>(beanList);
            threadHandler.postDelayed(() -> {
                handler.removeMessages(MSG_ADD_POINT);
                addMarkerPointsToMap(snapshot);
            }, 200);
        }
        // A null Space keeps the previous city id and name.
        if (data != null) {
            currentCId = data.getId();
            lastCityName = data.getName();
        }
        currentLevel = level;
        this.lastCityId = this.currentCId;
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * 小区，品牌门店
     */
    private void getBrandMap() {
        ApiMapUtils.GetZongHe_Brands(new BaseApi.INetCallback<List<Rubbish_Bloc_Brand_bean>>() {
            @Override
            public void onSuccess(String identity, final List<Rubbish_Bloc_Brand_bean> data) {
                beanList.addAll(data);
                // The whole list is reversed after appending, including anything already in it,
                // and the marker pass works on a copy of the result.
                Collections.reverse(beanList);
                final List<Rubbish_Bloc_Brand_bean> snapshot = new ArrayList<>(beanList);
                threadHandler.post(() -> addMarkerPointsToMap(snapshot));

            }

            // Failures are ignored and no markers are drawn.
            @Override
            public void onFail(String identity, String msg) {
            }
        });
    }

    /**
     * 品牌搜索(小区、餐厅美甲等)
     */
    private void getBrandMapSearch(String keyword) {
        ApiMapUtils.GetZongHe_BrandsSearch(keyword, new BaseApi.INetCallback<List<Rubbish_Bloc_Brand_bean>>() {
            @Override
            public void onSuccess(String identity, final List<Rubbish_Bloc_Brand_bean> data) {
                // Results that arrive after the fragment is detached or the controller is hidden
                // are discarded.
                if (fragment.isAttached() && isShowing()) {
                    if (isUseForSearch) {
                        fragment.hideSoftInputMethod(fragment.getEditSearch());
                        // Removes the previous markers and beans so only this keyword's stores
                        // remain.
                        clearMap();
                    }
                    // An empty result shows a toast, and the marker pass then has nothing to draw.
                    if (data.size() == 0) {
                        ToastUtils.show(getContext().getString(R.string.no_related_data_found));
                    }
                    beanList.addAll(data);
                    Collections.reverse(beanList);
                    final List<Rubbish_Bloc_Brand_bean> snapshot = new ArrayList<>(beanList);
                    threadHandler.post(() -> addMarkerPointsToMap(snapshot));


                }
            }

            @Override
            public void onFail(String identity, String msg) {
            }
        });
    }


    /**
     * 生成品牌门店点
     */
    private void addMarkerPointsToMap(List<Rubbish_Bloc_Brand_bean> beanList) {
        List<Marker> screenMarkers = aMap.getMapScreenMarkers();
        int spaceMargin = getDimen(com.lihang.R.dimen.dp_5);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Runs on the worker thread; beans with either coordinate equal to zero get no marker.
        for (int index = 0; index < beanList.size(); index++) {
            Rubbish_Bloc_Brand_bean bean = beanList.get(index);
            try {
                // Spaces logo requests 30 ms apart, so 100 beans take at least 3 seconds before
                // the camera step below. An interrupt skips that bean's marker.
                Thread.sleep(30);
                if (bean.getLat() != 0 && bean.getLng() != 0) {
                    setBrandMarker(bean);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        //视图缩放
        if (isUseForSearch) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            boolean hasPoint = false;
            //有效范围
            for (Rubbish_Bloc_Brand_bean bean : beanList) {
                if (bean.getLat() != 0 && bean.getLng() != 0) {
                    builder.include(new LatLng(bean.getLat(), bean.getLng()));
                    hasPoint = true;
                }
            }
            // With no bean having a position, the builder has no points and the camera stays.
            // The camera moves on the main thread.
            if (hasPoint) {
                LatLngBounds bounds = builder.build();
                // The padding of 100 pixels keeps edge markers away from the screen border.
                handler.post(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100)));
            }
        }


    }


    /**
     * 设置logo
     *
     * @param bean
     */
    private void setBrandMarker(Rubbish_Bloc_Brand_bean bean) {
        // Beans without a logo URL get no marker at all.
        if (TextUtils.isEmpty(bean.getLogo())) {
            return;
        }
        // The marker icon is built only once the logo bitmap is ready.
        Glide.with(context).asBitmap().load(bean.getLogo()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // The inflated view holds the framed logo and becomes the marker icon through
                // fromView.
                View markerView = LayoutInflater.from(context).inflate(R.layout.layout_rubbish_bloc_marker_icon, null);
                ImageView imageView = markerView.findViewById(R.id.id_map_brand_icon);
                imageView.setImageBitmap(BitmapUtils.createFramedPhoto(context.getResources().getDimensionPixelOffset(R.dimen.dp_85)
                        , context.getResources().getDimensionPixelOffset(R.dimen.dp_42), bitmap, context.getResources().getDimensionPixelOffset(R.dimen.dp_42)));
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(bean.getLat(), bean.getLng()));
                options.icon(BitmapDescriptorFactory.fromView(markerView));

                //返回生成的标注
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                // The options ride in the message Bundle and the bean in obj; the handler reads
                // both back under these keys.
                bundle.putParcelable("markeroptions", options);
                msg.what = MSG_ADD_POINT;
                msg.obj = bean;
                msg.setData(bundle);
                // The marker is not added here; the handler adds it 10 ms later.
                handler.sendMessageDelayed(msg, 10);

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

    }

    /**
     * Bound to the looper of the thread that constructs the controller, so addMarker runs there.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_ADD_POINT) {
                try {
                    // An empty beanList means the map was cleared after this marker was queued, so
                    // the marker is skipped.
                    if (beanList.size() == 0) {
                        return;
                    }
                    Bundle bundle = msg.getData();
                    Marker marker = aMap.addMarker((MarkerOptions) bundle.getParcelable("markeroptions"));
                    // onMarkerClick and getInfoWindow check this bean tag to recognise brand
                    // markers.
                    marker.setObject(msg.obj);
                    marker.setTitle("point");
                    markerList.add(marker);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        // Closes the open info window, if any.
        if (preMarker != null) {
            preMarker.hideInfoWindow();
            preMarker = null;
        }

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Only brand markers centre the camera and open a window. Returning true for every marker
        // tells the map the click is handled.
        if (marker.getObject() instanceof Rubbish_Bloc_Brand_bean) {
            preMarker = marker;
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(preMarker.getPosition()));
            marker.showInfoWindow();
        }
        return true;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Non-brand markers get null.
        if (marker.getObject() instanceof Rubbish_Bloc_Brand_bean) {
            Rubbish_Bloc_Brand_bean bean = (Rubbish_Bloc_Brand_bean) marker.getObject();
            View popView = LayoutInflater.from(context).inflate(R.layout.layout_pop_bloc, null);
            setInfoWindow(bean, popView);
            return popView;
        }
        return null;
    }

    /**
     * One of two layouts is shown depending on App.isEnglishLanguage. Both show the bean's name,
     * score and ranking.
     */
    private void setInfoWindow(Rubbish_Bloc_Brand_bean bean, View view) {
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_citi_score = view.findViewById(R.id.tv_citi_score);
        TextView tv_plant_ranking_industry = view.findViewById(R.id.tv_plant_ranking_industry);

        LinearLayout ll_zh = view.findViewById(R.id.id_zh_layout);
        LinearLayout ll2_en = view.findViewById(R.id.id_en_layout_one);
        LinearLayout ll3_en = view.findViewById(R.id.id_en_layout_two);
        TextView tv_citi_score_en = view.findViewById(R.id.tv_citi_score_en);
        TextView tv_plant_ranking_industry_en = view.findViewById(R.id.tv_plant_ranking_industry_en);
        view.findViewById(R.id.ibtn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // preMarker is the marker clicked in onMarkerClick, whose window holds this
                // button.
                preMarker.hideInfoWindow();
                preMarker = null;
            }
        });
        view.findViewById(R.id.btn_xiangqing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    Intent intent = new Intent(BlocMapController.this.context, GreenDetailNewActivity.class);
                    // The detail page receives the bean id and a map flag of 1.
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("map", 1);
                    context.startActivity(intent);
                }
            }
        });
        if (bean != null) {
            tv_title.setText(bean.getName());
            if (App.getInstance().isEnglishLanguage()) {
                ll_zh.setVisibility(View.GONE);
                ll2_en.setVisibility(View.VISIBLE);
                ll3_en.setVisibility(View.VISIBLE);
                tv_citi_score_en.setText(bean.getCatiScore());
                tv_plant_ranking_industry_en.setText(bean.getCatiRanking());
            } else {
                ll_zh.setVisibility(View.VISIBLE);
                ll2_en.setVisibility(View.GONE);
                ll3_en.setVisibility(View.GONE);
                tv_citi_score.setText(bean.getCatiScore());
                tv_plant_ranking_industry.setText(bean.getCatiRanking());
            }

        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears markers and beans, then stops the worker thread so no further marker pass runs on
        // it.
        clearMap();
        beanList.clear();
        handlerThread.quitSafely();
    }
}

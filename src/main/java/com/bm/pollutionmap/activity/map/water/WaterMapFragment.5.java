package com.bm.pollutionmap.activity.map.water;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.galbenia.activity.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterMapFragment extends BaseMapFragment implements View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, LocationSource, AMapLocationListener, AMap.OnMultiPointClickListener, IFragmentInteractionActor {

    private int currentLevel;

    private LayoutInflater mInflater;
    private List<MultiPointOverlay> multiPointOverlayList;
    private Map<WaterTypeBean.WaterTypeLevel, List<MultiPointItem>> multiPointListMap;


    private WaterTypeBean.WaterTypeLevel level = null;

    private AMap aMap;

    private boolean isUseForSearch; // 表明是否用来进行搜索

    /**
     * 给点进行分类
     */
    private WaterTypeBean.WaterTypeLevel getMultiTypeLevel(WaterPointBean.PointWaterBean pointWaterBean) {
        switch (pointWaterBean.getWaterType()) {
            // 地表水 ,地下水，近海水
            case SURFACE:
            case GROUND:
            case OFFSHARE:
                return pointWaterBean.getWaterTypeLevel();

            case FOUL: {
                String time = pointWaterBean.getTime();
                int timeType = pointWaterBean.calculateTimeType(time);
                boolean isFinish = false;
                String dealStatus = pointWaterBean.getDealStatus();
                // A foul-water point whose deal status reads as completed keeps its base level,
                // whatever its time. Every other point gets a level derived from the time bucket.
                if("工程竣工".equals(dealStatus) || "完工".equals(dealStatus)) {
                    isFinish = true;
                }
                // Time buckets are checked in the order 0, 4, 3, 2, 1. Any other bucket falls back
                // to the base level, and an unknown base level is treated as FOUL_L.
                switch (pointWaterBean.getWaterTypeLevel()) {
                    case FOUL_L:
                        if(isFinish) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_L;
                        }else if(timeType == 0) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_L_OVER;
                        }else if(timeType == 4) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_L_MORE_12;
                        }else if(timeType == 3) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_L_LESS_12;
                        }else if(timeType == 2) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_L_LESS_6;
                        }else if(timeType == 1) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_L_LESS_3;
                        }
                        return WaterTypeBean.WaterTypeLevel.FOUL_L;
                    case FOUL_W:
                        if(isFinish) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_W;
                        }else if(timeType == 0) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_W_OVER;
                        }else if(timeType == 4) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_W_MORE_12;
                        }else if(timeType == 3) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_W_LESS_12;
                        }else if(timeType == 2) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_W_LESS_6;
                        }else if(timeType == 1) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_W_LESS_3;
                        }
                        return WaterTypeBean.WaterTypeLevel.FOUL_W;
                    default:
                        return WaterTypeBean.WaterTypeLevel.FOUL_L;
                }

            }

            case DRINKING: {
                int level = pointWaterBean.getLevel();

                // The DRINKING_RED levels apply when hasProblem is 1, and the DRINKING_BLUE levels
                // apply when it is 2. For any other value the plain DRINKING levels are used.
                int hasProblem = pointWaterBean.isHasProblem();

                // The numeric level is matched against each enum's value in turn, and the first
                // equal value wins. If no value matches, the point's own level decides between
                // DRINKING_OK and DRINKING_UP.
                if (hasProblem == 1 && level == WaterTypeBean.WaterTypeLevel.DRINKING_RED_1.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_RED_1;
                }
                if (hasProblem == 1 && level == WaterTypeBean.WaterTypeLevel.DRINKING_RED_2.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_RED_2;
                }
                if (hasProblem == 1 && level == WaterTypeBean.WaterTypeLevel.DRINKING_RED_3.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_RED_3;
                }
                if (hasProblem == 1 && level == WaterTypeBean.WaterTypeLevel.DRINKING_RED_4.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_RED_4;
                }
                if (hasProblem == 1 && level == WaterTypeBean.WaterTypeLevel.DRINKING_RED_5.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_RED_5;
                }
                if (hasProblem == 1 && level == WaterTypeBean.WaterTypeLevel.DRINKING_RED_6.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_RED_6;
                }
                if (hasProblem == 1 && level == WaterTypeBean.WaterTypeLevel.DRINKING_RED_100.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_RED_100;
                }


                if (hasProblem == 2 && level == WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_1.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_1;
                }
                if (hasProblem == 2 && level == WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_2.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_2;
                }
                if (hasProblem == 2 && level == WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_3.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_3;
                }
                if (hasProblem == 2 && level == WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_4.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_4;
                }
                if (hasProblem == 2 && level == WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_5.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_5;
                }
                if (hasProblem == 2 && level == WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_6.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_6;
                }
                if (hasProblem == 2 && level == WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_100.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_100;
                }



                if (level == WaterTypeBean.WaterTypeLevel.DRINKING_1.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_1;
                }
                if (level == WaterTypeBean.WaterTypeLevel.DRINKING_2.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_2;
                }
                if (level == WaterTypeBean.WaterTypeLevel.DRINKING_3.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_3;
                }
                if (level == WaterTypeBean.WaterTypeLevel.DRINKING_4.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_4;
                }
                if (level == WaterTypeBean.WaterTypeLevel.DRINKING_5.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_5;
                }
                if (level == WaterTypeBean.WaterTypeLevel.DRINKING_6.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_6;
                }

                if (level == WaterTypeBean.WaterTypeLevel.DRINKING_100.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_100;
                }

                if (pointWaterBean.getWaterTypeLevel() == WaterTypeBean.WaterTypeLevel.DRINKING_OK) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_OK;
                } else {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_UP;
                }
            }

            default:
                return WaterTypeBean.WaterTypeLevel.ALL;
        }
    }

    /**
     * Groups the batch by display level, merges it into multiPointListMap, and adds one enabled
     * MultiPointOverlay per level present. This is synchronized so that two batches never
     * interleave their updates to the shared map and overlay list.
     */
    private synchronized void addMarkersToMap( List<WaterPointBean.PointWaterBean> marks) {
        Map<WaterTypeBean.WaterTypeLevel, List<MultiPointItem>> tempMultiPointMap = new HashMap<>(); // 临时的marker的图标Map

        for (int i = 0; i < marks.size(); i++) {
            // If the activity goes away mid-loop, the method returns before touching the map.
            // Nothing from this batch is added in that case.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Once currentLevel becomes 3, the loop stops before any overlay is built. Points
            // already grouped in this call are then dropped too.
            if (currentLevel == 3) {
                return;
            }
            WaterPointBean.PointWaterBean point = marks.get(i);
            // A zero latitude or longitude is treated as a missing position, and the point is left
            // off the map. This check covers the overlays only; the search bounds below still
            // include every point in marks.
            if(point.getLatitude() == 0.0 || point.getLongitude() == 0.0) // 经纬度有问题，不加载地图上
                continue;

            WaterTypeBean.WaterTypeLevel level = getMultiTypeLevel(point);
            List<MultiPointItem> pointList = tempMultiPointMap.get(level);
            if(pointList == null) {
                pointList =  new ArrayList<>();
                tempMultiPointMap.put(level, pointList);
            }
            MultiPointItem multiPointItem = new MultiPointItem(new LatLng(point.getLatitude(), point.getLongitude()));
            multiPointItem.setObject(point);
            pointList.add(multiPointItem);

        }

          // 为了让同一个Level 随机显示，所以采用随机显示Level
        WaterTypeBean.WaterTypeLevel[] values = WaterTypeBean.WaterTypeLevel.values();
        List<WaterTypeBean.WaterTypeLevel> valueList = Arrays.asList(values);
        // Arrays.asList wraps the values() array, so shuffling reorders that fresh copy and never
        // the enum. Each call adds the levels' overlays in a new random order, so no single level
        // always ends up drawn on top.
        Collections.shuffle(valueList);
        for(WaterTypeBean.WaterTypeLevel level : valueList) {
            if(tempMultiPointMap.containsKey(level)) {
                List<MultiPointItem> pointList = tempMultiPointMap.get(level);
                // multiPointListMap keeps growing across calls. Points from a later batch are
                // appended to the level's existing list, while the new overlay gets only this
                // batch's list.
                if(multiPointListMap.containsKey(level)) {
                    List<MultiPointItem> multiPointItems = multiPointListMap.get(level);
                    multiPointItems.addAll(pointList);
                }else {
                    // The new batch list is stored itself, not a copy. Later batches for this
                    // level will append into the same list that this call's overlay was given.
                    multiPointListMap.put(level, pointList);
                }

                // 拿到第一个点所属的类型去设置 Overlay
                WaterPointBean.PointWaterBean object = (WaterPointBean.PointWaterBean )pointList.get(0).getObject();
                MultiPointOverlay multiPointOverlay = getMapOverlay(object);
                multiPointOverlay.setItems(pointList);
                multiPointOverlay.setEnable(true);
                multiPointOverlayList.add(multiPointOverlay);
            }
        }

        // 地图使用来 搜索的 时候
        if (this.isUseForSearch) {
            // In search mode the camera is fitted to all points of this batch. An empty marks list
            // would give the builder nothing to include.
            LatLngBounds.Builder build = new LatLngBounds.Builder();
            for (WaterPointBean.PointWaterBean point : marks) {
                LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                build.include(latLng);
            }
           LatLngBounds latLngBounds = build.build();
           // 100 is the padding in pixels between the fitted bounds and the edge of the map view.
           aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100)); // 自适应屏幕，边距 100

        }

    }



    /**
     * 生成点位图标，含异常问题时显示标记
     *
     * @param bean
     * @param isPress
     */
    private View setIcon(WaterPointBean.PointWaterBean bean, boolean isPress) {
        View inflate = mInflater.inflate(R.layout.tv_maker, null);
        if (bean == null) {
            return inflate;
        }
        TextView tvNum = (TextView) inflate.findViewById(R.id.tv_num);
        ImageView preView = (ImageView) inflate.findViewById(R.id.iv_image);
        View pointAlert = inflate.findViewById(R.id.point_text);

        // A hasProblem value of 1 shows a red badge and 2 shows a blue one. Any other value hides
        // the badge.
        if (bean.isHasProblem() == 1) {
            pointAlert.setVisibility(View.VISIBLE);
            pointAlert.setBackground(getResources().getDrawable(R.drawable.shape_rect_circle_red));


        } else if (bean.isHasProblem() == 2) {
            pointAlert.setVisibility(View.VISIBLE);
            pointAlert.setBackground(getResources().getDrawable(R.drawable.shape_rect_circle_blue));

        } else {
            pointAlert.setVisibility(View.GONE);
        }

        switch (bean.getWaterType()) {
            case SURFACE:
                setSurfaceIcon(bean, isPress, tvNum, preView);
                break;
            case GROUND:
                //地下水
                setGroundIcon(bean, isPress, tvNum, preView);
                break;
            case OFFSHARE:
                //近海水
                setOffShareIcon(bean, isPress, tvNum, preView);
                break;
            case FOUL:
                //黑臭水
                setHchIcon(bean, isPress, tvNum, preView);
                break;
            case DRINKING:
                //饮用水
                setDrinkingIcon(bean, isPress, tvNum, preView);
                break;
            default:
                break;
        }
        return inflate;
    }

    /**
     * 地表水
     */
    private void setSurfaceIcon(WaterPointBean.PointWaterBean
                                        bean, boolean isPress, TextView tvNum, ImageView iv) {
        switch (bean.getWaterTypeLevel()) {
            case SURFACE_1:
                tvNum.setBackgroundResource(R.drawable.icon_map_water_1);
                break;
            case SURFACE_2:
                tvNum.setBackgroundResource(R.drawable.icon_map_water_2);
                break;
            case SURFACE_3:
                tvNum.setBackgroundResource(R.drawable.icon_map_water_3);
                break;
            case SURFACE_4:
                tvNum.setBackgroundResource(R.drawable.icon_map_water_4);
                break;
            case SURFACE_5:
                tvNum.setBackgroundResource(R.drawable.icon_map_water_5);
                break;
            case SURFACE_6:
                tvNum.setBackgroundResource(R.drawable.icon_map_water_6);
                break;
            default:
                break;
        }

        // A number is shown only for levels with values 1 through 6. The word for class is
        // stripped in either language, so for example a name of "3类" leaves "3".
        if (bean.getWaterTypeLevel().getValue() > 0 && bean.getWaterTypeLevel().getValue() < 7) {
            tvNum.setText(bean.getWaterTypeLevel().getName().replace("类", "").replace("Class", "").trim());
        } else {
            tvNum.setText("");
        }
        // When pressed, the press image is shown and the number is cleared, so the two never show
        // at once.
        if (isPress) {
            iv.setVisibility(View.VISIBLE);
            tvNum.setText("");
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * 地下水
     */
    private void setGroundIcon(WaterPointBean.PointWaterBean bean, boolean isPress, TextView tvNum, ImageView iv) {
        // Ground, offshore and drinking icons set the background on the parent of tvNum. Surface
        // and foul icons set it on tvNum itself.
        ViewGroup parent = (ViewGroup) tvNum.getParent();
        switch (bean.getWaterTypeLevel()) {
            case GROUND_1:
                parent.setBackgroundResource(R.drawable.icon_underground_water);
                break;
            case GROUND_2:
                parent.setBackgroundResource(R.drawable.icon_underground_two);
                break;
            case GROUND_3:
                parent.setBackgroundResource(R.drawable.icon_underground_three);
                break;
            case GROUND_4:
                parent.setBackgroundResource(R.drawable.icon_underground_four);
                break;
            case GROUND_5:
                parent.setBackgroundResource(R.drawable.icon_underground_five);
                break;
            case GROUND_6:
                parent.setBackgroundResource(R.drawable.icon_underground_six);
                break;
            default:
                // Unknown ground levels still get the base underground icon, so the marker is
                // never left without a background.
                parent.setBackgroundResource(R.drawable.icon_underground_water);
                break;
        }
        if (isPress) {
            iv.setVisibility(View.VISIBLE);
            tvNum.setText("");
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * 近海水
     */
    private void setOffShareIcon(WaterPointBean.PointWaterBean
                                         bean, boolean isPress, TextView tvNum, ImageView iv) {

        ViewGroup parent = (ViewGroup) tvNum.getParent();
        switch (bean.getWaterTypeLevel()) {
            case OFFSHARE_1:
                parent.setBackgroundResource(R.drawable.icon_sea_water);
                break;
            case OFFSHARE_2:
                parent.setBackgroundResource(R.drawable.icon_sea_two);
                break;
            case OFFSHARE_3:
                parent.setBackgroundResource(R.drawable.icon_sea_three);
                break;
            case OFFSHARE_4:
                parent.setBackgroundResource(R.drawable.icon_sea_four);
                break;
            case OFFSHARE_5:
                parent.setBackgroundResource(R.drawable.icon_sea_six);
                break;
            default:
                break;
        }

        // The new LayoutParams replace the parent's size with 30dp square. Any margins or rules
        // the layout file gave the parent are dropped.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(getDimen(R.dimen.dp_30), getDimen(R.dimen.dp_30));
        parent.setLayoutParams(layoutParams);
        if (isPress) {
            iv.setVisibility(View.VISIBLE);
            tvNum.setText("");
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * 饮用水
     */
    private void setDrinkingIcon(WaterPointBean.PointWaterBean
                                         bean, boolean isPress, TextView tvNum, ImageView iv) {
        ViewGroup parent = (ViewGroup) tvNum.getParent();
        int level = bean.getLevel();
        // The drinking icon is chosen from the numeric level, in the same order used when
        // classifying drinking points. It ignores hasProblem, which only affects the badge.
        if (level == WaterTypeBean.WaterTypeLevel.DRINKING_1.getValue()) {
            parent.setBackgroundResource(R.drawable.icon_drink_water);
        } else if (level == WaterTypeBean.WaterTypeLevel.DRINKING_2.getValue()) {
            parent.setBackgroundResource(R.drawable.icon_drink_two);
        } else if (level == WaterTypeBean.WaterTypeLevel.DRINKING_3.getValue()) {
            parent.setBackgroundResource(R.drawable.icon_drink_three);
        } else if (level == WaterTypeBean.WaterTypeLevel.DRINKING_4.getValue()) {
            parent.setBackgroundResource(R.drawable.icon_drink_four);
        } else if (level == WaterTypeBean.WaterTypeLevel.DRINKING_5.getValue()) {
            parent.setBackgroundResource(R.drawable.icon_drink_five);
        } else if (level == WaterTypeBean.WaterTypeLevel.DRINKING_6.getValue()) {
            parent.setBackgroundResource(R.drawable.icon_drink_six);
        } else if (level == WaterTypeBean.WaterTypeLevel.DRINKING_100.getValue()) {
            parent.setBackgroundResource(R.drawable.icon_drink_eight_marker);
        } else if (bean.getWaterTypeLevel() == WaterTypeBean.WaterTypeLevel.DRINKING_OK) {
            parent.setBackgroundResource(R.drawable.icon_drink_three);
        } else {
            parent.setBackgroundResource(R.drawable.icon_drink_four);
        }

        // Drinking icons are sized to 35dp square, slightly larger than offshore icons.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(getDimen(R.dimen.dp_35), getDimen(R.dimen.dp_35));
        parent.setLayoutParams(layoutParams);

        // Unlike the other icon setters, a pressed drinking icon keeps its text.
        if (isPress) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * 黑臭水
     */
    private void setHchIcon(WaterPointBean.PointWaterBean
                                    bean, boolean isPress, TextView tvNum, ImageView iv) {

        bean.getTime();
        switch (bean.getWaterTypeLevel()) {
            case FOUL_L:
                tvNum.setBackgroundResource(R.drawable.icon_qingdu_white);
                break;
            case FOUL_W:
                tvNum.setBackgroundResource(R.drawable.icon_hch_water);
                break;
            default:
                break;
        }
        // This cast assumes tvNum sits inside a RelativeLayout in tv_maker. The margin is written
        // to the existing params without calling setLayoutParams, so it only takes effect once a
        // layout pass happens.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvNum.getLayoutParams();
        lp.topMargin = App.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_3);
        if (isPress) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }

    }




}

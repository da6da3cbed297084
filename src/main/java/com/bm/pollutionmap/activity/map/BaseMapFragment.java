/*
 * Shares the area and zoom level of a map screen between its layers. It reaches a host controller
 * that is either set explicitly or found from the parent fragment or activity. Map-tab widgets
 * (search bar, list toggle, share button) are reached only when the direct parent is the map tab;
 * elsewhere those calls do nothing or return null. Every accessor tolerates a missing host by
 * returning null or 0 or skipping the call.
 */
package com.bm.pollutionmap.activity.map;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.MapFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of the map layers. The area and the zoom level are kept by the host (the map tab or a
 * map activity), so every layer opens where the previous one was left; the search bar, the
 * list toggle and the share button belong to the map tab and are switched from here.
 */
public abstract class BaseMapFragment extends BaseFragment implements IMapTarget {

    /**
     * Set by the host through setMapController, or filled lazily by getMapController.
     */
    protected IMapController mapController;

    @Override
    public void setMapController(IMapController controller) {
        this.mapController = controller;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Resolved at attach, when the parent fragment and the activity are already reachable.
        getMapController();
    }

    /** The controller set by the host, else the parent fragment or activity that keeps the area. */
    private IMapController getMapController() {
        // A controller set explicitly always wins. Otherwise the parent fragment is tried before
        // the activity, and if neither is a controller the result stays null.
        if (mapController == null) {
            Fragment parent = getParentFragment();
            if (parent instanceof IMapController) {
                mapController = (IMapController) parent;
            } else if (getActivity() instanceof IMapController) {
                mapController = (IMapController) getActivity();
            }
        }
        return mapController;
    }

    private MapFragment getMapTab() {
        Fragment parent = getParentFragment();
        // Only a direct parent that is the map tab counts; a layer nested anywhere else gets null.
        return parent instanceof MapFragment ? (MapFragment) parent : null;
    }

    public Space getSyncCity() {
        IMapController c = getMapController();
        // Returns null when no host was found.
        return c == null ? null : c.mapGetSpace();
    }

    public void setSyncCity(Space space) {
        IMapController c = getMapController();
        // A null area is ignored, so the host never receives one.
        if (c != null && space != null) {
            c.mapSyncCity(space);
        }
    }

    /** type names the layer whose label follows the area name on the map tab (1 air, 2 water, 3 polluters, 1000 carbon). */
    public void setSyncCity(Space space, int type) {
        // On the map tab the area is synced together with the layer type for the label. Elsewhere
        // it falls back to the plain sync, and the type is dropped.
        MapFragment tab = getMapTab();
        if (tab != null && space != null) {
            tab.mapSyncCity(space, type);
        } else {
            setSyncCity(space);
        }
    }

    public float getMapSyncLevel() {
        IMapController c = getMapController();
        // Gives 0 without a host.
        return c == null ? 0 : c.getSyncMapLevel();
    }

    public void setMapSyncLevel(float level) {
        IMapController c = getMapController();
        if (c != null) {
            c.setSyncMapLevel(level);
        }
    }

    public void setMapSyncLevel(int level) {
        // The int form only widens to the float form.
        setMapSyncLevel((float) level);
    }

    public CityBean getLocalCity() {
        return PreferenceUtil.getLocalCity(getContext());
    }

    /** Area level of a camera zoom: 1 city, 2 province, 3 country. */
    public int getZoomLevel(float mapZoom) {
        // Both bounds are inclusive: zoom 10 gives 1, 7.5 gives 2 and 5.5 gives 3, while exactly 9
        // gives 1 and exactly 6 gives 2.
        if (mapZoom >= 9) {
            return 1;
        } else if (mapZoom >= 6) {
            return 2;
        }
        return 3;
    }

    /**
     * Does nothing here; layers that draw on the map override it.
     */
    public void clearMap() {
    }

    /** Switches between the normal and the satellite map; v is the switch button. */
    protected void changeMapMode(final View v, AMap aMap) {
        // Any type other than normal switches back to normal. The button then shows the mode the
        // next tap switches to, and the analytics event counts only switches to satellite. v must
        // be an ImageButton, or the casts fail.
        if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            ((ImageButton) v).setImageResource(R.drawable.icon_map_mode_2d);
            MobclickAgent.onEvent(getContext(), "EVENT_COUNT_MAP_SATELLITE");
        } else {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            ((ImageButton) v).setImageResource(R.drawable.icon_map_mode_satellite);
        }
    }

    /** The server's area summary carries html markup. */
    public CharSequence parseDescMessage(String message) {
        // A null or empty message gives an empty text instead of being passed to the html parser.
        return TextUtils.isEmpty(message) ? "" : Html.fromHtml(message);
    }

    public void isSearchShowAndHide(boolean show) {
        // This and the following tab helpers call into the map tab only when it is the direct
        // parent.
        MapFragment tab = getMapTab();
        if (tab != null) {
            tab.isShowAndHideSearch(show);
        }
    }

    public void setSearchHide(String hint) {
        MapFragment tab = getMapTab();
        if (tab != null) {
            tab.setSearchHide(hint);
        }
    }

    public EditText getEditSearch() {
        MapFragment tab = getMapTab();
        return tab == null ? null : tab.getSearch_edit();
    }

    public void isVisiable_toggleBtn(boolean show) {
        MapFragment tab = getMapTab();
        if (tab != null) {
            tab.isVisiable_toggleBtn(show);
        }
    }

    public void isShowShare(boolean show) {
        MapFragment tab = getMapTab();
        if (tab != null) {
            tab.isShowShare(show);
        }
    }
}

/*
 * Declares a list of pollution sources that is scoped by a Space, searched with filter, keyword,
 * order and location through a callback, and can report whether it is scrolled to the top.
 */
package com.bm.pollutionmap.activity.map.pollution;

import com.amap.api.maps.model.LatLng;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.Space;
import com.galbenia.activity.ui.map.enterprise.EnterpriseMapFragment;

public interface ISourceListWrapper {
    void setSpace(Space space);

    void search(IndustryFilter industryFilter, String keyName, String order, LatLng coordinates, EnterpriseMapFragment.SearchCallback callback);

    boolean isScrollTop();
}

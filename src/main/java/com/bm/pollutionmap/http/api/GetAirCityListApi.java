/*
 * Sends "GetAirCityList" with an index name and a city group, and parses the reply into an
 * AirSortCity that holds the ranked cities and the publish time.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.db.entities.CityBean;
import java.util.LinkedHashMap;
import java.util.List;

/** Cities ranked by an air index; cityType picks the city group. */
public class GetAirCityListApi extends BaseApi<GetAirCityListApi.AirSortCity> {

    private String indexName;
    private String cityType;

    public GetAirCityListApi(String indexName, String cityType) {
        super("GetAirCityList");
        this.indexName = indexName;
        this.cityType = cityType;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("indexname", indexName);
        // The city group is sent under "type".
        map.put("type", cityType);
        return map;
    }

    @Override
    public GetAirCityListApi.AirSortCity parseData(String data) {
        // gson fills cityList and publishTime from the reply. It skips dataList because that field
        // is transient.
        AirSortCity city = gson.fromJson(data, AirSortCity.class);
        // Both fields then point to the same list object, so a change through one shows in the
        // other; if the reply lacks the list, both are null.
        city.dataList = city.cityList;
        return city;
    }

    public static class AirSortCity {
        public List<CityBean> cityList;
        /** The same list under the name the older screen reads. */
        public transient List<CityBean> dataList;
        public String publishTime;
    }
}

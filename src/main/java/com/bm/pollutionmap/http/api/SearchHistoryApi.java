/*
 * Requests one page of search results for a keyword within a city id and year. The reply's "L"
 * rows are mapped into SearchHistory items on a SearchHistoryBean, which also carries the "M"
 * message.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchHistoryApi extends BaseApi<SearchHistoryBean> {
    String searchkey, cityId, year;
    int pageIndex, pageSize;
    public SearchHistoryApi(String searchkey, String cityId,String year, int pageIndex, int pageSize) {
        super("U1c1a2RTVzVrZFhOMGNubGZVbVZqYjNKa2MxOUpibVIxYzNSeWVRCg");
        this.searchkey = searchkey;
        this.cityId = cityId;
        this.year = year;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("search_key", searchkey);
        map.put("search_spaceid", cityId);
        map.put("year", year);
        // Paging values are sent as decimal strings; for example, pageIndex 2 and pageSize 20
        // become "2" and "20".
        map.put("pageindex", String.valueOf(pageIndex));
        map.put("pagesize", String.valueOf(pageSize));
        return map;
    }

    @Override
    public SearchHistoryBean parseData(String data) {
        SearchHistoryBean bean = new SearchHistoryBean();
        List<SearchHistoryBean.SearchHistory> list = new ArrayList<>();
        Map<String, Object> map = jsonToMap(data);
        List<List<String>> ll = (List<List<String>>) map.get("L");
        // The message is read before the empty check, so an empty result still carries it.
        bean.message = (String) map.get("M");
        if (ll.size() == 0) {
            // When there are no rows, the list field is never assigned here and keeps whatever
            // SearchHistoryBean gives it.
            return bean;
        }
        for (List<String> strList : ll) {
            SearchHistoryBean.SearchHistory h = new SearchHistoryBean.SearchHistory();
            // Each row must have at least six columns in this fixed order: id, name, location,
            // year, record count, url.
            h.setId(strList.get(0));
            h.setName(strList.get(1));
            h.setLocation(strList.get(2));
            h.setYear(strList.get(3));
            h.setRecordCount(strList.get(4));
            h.setUrl(strList.get(5));
            list.add(h);
        }
        bean.list = list;
        return bean;
    }
}

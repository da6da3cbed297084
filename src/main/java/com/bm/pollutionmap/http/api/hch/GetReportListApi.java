/*
 * Requests one page of "GetReportList" with eight filter and paging values, all fixed in the
 * constructor, and turns the reply's "L" entry into BlackReportBean items.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.bean.BlackReportBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** One page of black-water reports of a city or river, or the ones a user follows. */
public class GetReportListApi extends BaseApi<List<BlackReportBean>> {

    private int pageSize;
    private int pageIndex;
    private String cityId;
    private String riverId;
    private String userId;
    private String focusUserId;
    private String type;
    private String keyword;

    /**
     * Argument order matters: pageSize comes before pageIndex and both are ints, so swapped
     * arguments compile but ask for a different page.
     */
    public GetReportListApi(int pageSize, int pageIndex, String cityId, String riverId, String userId, String focusUserId, String type, String keyword) {
        super("GetReportList");
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.cityId = cityId;
        this.riverId = riverId;
        this.userId = userId;
        this.focusUserId = focusUserId;
        this.type = type;
        this.keyword = keyword;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The paging keys are capitalised while the filter keys are lower case; for example,
        // pageSize 20 and pageIndex 1 are sent as "20" and "1".
        map.put("PageSize", String.valueOf(pageSize));
        map.put("PageIndex", String.valueOf(pageIndex));
        // Each string filter is put even when null; LinkedHashMap keeps null values and the
        // insertion order.
        map.put("cityid", cityId);
        map.put("riverid", riverId);
        map.put("userid", userId);
        map.put("focususerid", focusUserId);
        map.put("type", type);
        map.put("keyword", keyword);
        return map;
    }

    @Override
    public List<BlackReportBean> parseData(String data) {
        return gsonList(data, "L", BlackReportBean.class);
    }
}

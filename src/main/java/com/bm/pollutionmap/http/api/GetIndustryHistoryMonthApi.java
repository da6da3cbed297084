/*
 * Requests "GetIndustryHistoryMonth" for one source and index name, and hands back the reply text
 * unparsed, leaving the caller to read the monthly rows.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Monthly history of one index of a polluting source; the callback gets the reply text ("L"). */
public class GetIndustryHistoryMonthApi extends BaseApi<String> {

    private String industryId;
    private String indexName;

    public GetIndustryHistoryMonthApi(String industryId, String indexName) {
        super("GetIndustryHistoryMonth");
        this.industryId = industryId;
        this.indexName = indexName;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("industryid", industryId);
        map.put("indexname", indexName);
        return map;
    }

    @Override
    public String parseData(String data) {
        // Returning data unchanged keeps all reading of the reply in the caller, which must parse
        // it itself.
        return data;
    }
}

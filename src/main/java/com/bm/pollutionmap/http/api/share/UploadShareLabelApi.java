/*
 * Sends a share's labels to "UploadShareLabel" as one comma-joined string of ids, ignoring the
 * reply body.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.bean.ShareLabel;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** Sets the labels of a share (ids joined with commas). */
public class UploadShareLabelApi extends BaseApi<BaseApi.Response> {

    private String shareId;
    /**
     * Only each label's id is read from this list.
     */
    private List<ShareLabel> labels;

    public UploadShareLabelApi(String shareId, List<ShareLabel> labels) {
        super("UploadShareLabel");
        this.shareId = shareId;
        this.labels = labels;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("shareid", shareId);
        StringBuilder ids = new StringBuilder();
        for (ShareLabel label : labels) {
            // A comma goes before every id but the first, so ids 3 and 7 give "3,7" and a single
            // label 3 gives just "3".
            if (ids.length() > 0) ids.append(',');
            ids.append(label.id);
        }
        // An empty list sends an empty "labelids"; a null list throws NullPointerException in the
        // loop above.
        map.put("labelids", ids.toString());
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // resp is returned without reading data.
        return resp;
    }
}

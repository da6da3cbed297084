/*
 * Sends many share ids at once with a token to "ShareViewCount" and reads back a list of ShareBean
 * holding the counters.
 */
package com.bm.pollutionmap.http.api.share;

import android.text.TextUtils;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/** Counts views of the given shares and returns their new counters. */
public class ShareViewCountApi extends BaseApi<List<ShareBean>> {

    /**
     * Being a Set, no id can be sent twice in one call.
     */
    private Set<Integer> ids;
    private String token;

    public ShareViewCountApi(Set<Integer> ids, String token) {
        super("ShareViewCount");
        this.ids = ids;
        this.token = token;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // TextUtils.join writes ids in the set's iteration order, e.g. {4, 9} gives "4,9" with no
        // spaces; an empty set gives "".
        map.put("ids", TextUtils.join(",", ids));
        map.put("token", token);
        return map;
    }

    @Override
    public List<ShareBean> parseData(String data) {
        // The reply list is read via gsonList with key "L".
        return gsonList(data, "L", ShareBean.class);
    }
}

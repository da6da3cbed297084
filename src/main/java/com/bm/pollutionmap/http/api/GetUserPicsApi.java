/*
 * Requests "GetUserPics" for a user and one page index, and maps the reply's "L" array onto
 * UserInfoPhotoBean items through gsonList.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.UserInfoPhotoBean;
import java.util.LinkedHashMap;
import java.util.List;

/** A user's photos grouped by month, one page. */
public class GetUserPicsApi extends BaseApi<List<UserInfoPhotoBean>> {

    private String userId;
    private int pageIndex;

    public GetUserPicsApi(String userId, int pageIndex) {
        super("GetUserPics");
        this.userId = userId;
        this.pageIndex = pageIndex;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        // The page index is stringified under the capitalised key "PageIndex", e.g. 1 becomes "1".
        // Since it is fixed at construction, each further page needs a new instance.
        map.put("PageIndex", String.valueOf(pageIndex));
        return map;
    }

    @Override
    public List<UserInfoPhotoBean> parseData(String data) {
        return gsonList(data, "L", UserInfoPhotoBean.class);
    }
}

/*
 * Requests "GetIntegral" for a user together with the device id, and maps the reply onto
 * InteralGetBean with Gson.
 */
package com.bm.pollutionmap.http.api;

import android.content.Context;
import com.bm.pollutionmap.bean.InteralGetBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import java.util.LinkedHashMap;

/** The score tasks of the user and what each has earned. */
public class GetIntegralApi extends BaseApi<InteralGetBean> {

    private String userId;
    /**
     * Kept so getRequestParams can read the device id from preferences when the parameters are
     * built, not when the object is made.
     */
    private Context context;

    public GetIntegralApi(String userId, Context context) {
        super("GetIntegral");
        this.userId = userId;
        this.context = context;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("UserId", userId);
        map.put("device", PreferenceUtil.getDeviceId(context));
        return map;
    }

    @Override
    public InteralGetBean parseData(String data) {
        return gson.fromJson(data, InteralGetBean.class);
    }
}

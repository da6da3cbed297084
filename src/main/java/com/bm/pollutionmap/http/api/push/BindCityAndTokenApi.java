/*
 * Registers a push token for a city. The constructor stores the city id, token and push type, and
 * getRequestParams adds the device id, the app version and a previously saved token, each read
 * through App.getInstance(). The App instance must therefore exist when the parameters are built.
 * The reply body is not parsed, and parseData returns the inherited resp field.
 */
package com.bm.pollutionmap.http.api.push;

import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.base.App;

import java.util.LinkedHashMap;

/*
* 与推送有关的
*
* */

public class BindCityAndTokenApi extends BaseApi<BaseApi.Response> {
    String cityId;
    String token;
    int pushType;

    public BindCityAndTokenApi(String cityId, String pushToken, int pushType) {
        super("UW1sdVpRbWx1WkZSdmEyVnVRVzVrUTJsMGVWOVdNdwo");
        this.cityId = cityId;
        this.token = pushToken;
        this.pushType = pushType;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("Cityid", cityId);
        params.put("Device", PreferenceUtil.getDeviceId(App.getInstance()));
        // "type" is always sent as "1", regardless of the constructor arguments.
        params.put("type", "1");
        params.put("version", Tools.getVersionName(App.getInstance()));
        params.put("PushType", String.valueOf(pushType));
        params.put("PushToken", token);
        // The OldJPushToken value is read from saved user preferences when parameters are built,
        // not taken from the constructor.
        params.put("OldJPushToken", PreferenceUserUtils.getTokenID(App.getInstance()));

        return params;
    }

    @Override
    public Response parseData(String resp) {
        return this.resp;
    }
}

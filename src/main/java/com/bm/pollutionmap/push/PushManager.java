/*
 * Bridges vendor push receivers to the server and the message counts: setToken binds a token to
 * the saved city, receiveMessage forwards notices.
 */
package com.bm.pollutionmap.push;

import android.content.Context;

import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.push.BindCityAndTokenApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.message.MessageManager;

/** Where the vendor push receivers hand their tokens and pushed notices. */
public final class PushManager {

    /**
     * Built lazily by the synchronized getInstance; the first caller's context is the one kept,
     * later ones are ignored.
     */
    private static PushManager instance;

    private final Context context;

    private PushManager(Context context) {
        // The application context is kept so the singleton holds no screen.
        this.context = context.getApplicationContext();
    }

    public static synchronized PushManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushManager(context);
        }
        return instance;
    }

    /** A push service ("huawei", "xiaomi") gave this device its token: it is bound to the local city. */
    public void setToken(String token, String platform) {
        // With no saved city the token is bound to city id "0".
        CityBean city = PreferenceUtil.getLocalCity(context);
        // "huawei" maps to 2 and any other platform, null included, to 3; e.g. "xiaomi" gives 3.
        new BindCityAndTokenApi(city != null ? city.getCityId() : "0", token, "huawei".equals(platform) ? 2 : 3).execute();
    }

    /** A pushed notice (its extras JSON) arrived: it counts as an unread message. */
    public void receiveMessage(String extras) {
        // The extras text is passed on unparsed.
        MessageManager.getInstance().receiveMessage(extras);
    }
}

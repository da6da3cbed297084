// Part of the stand-in server (see StandInServer): the air health risk screens (AQHI): the risk now
// and by hour for a person's exposure, yearly pollution, advice and nearby risk sources.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RiskApi {
    private static final String[] INDEX = {"PM2.5", "PM10", "O3", "SO2", "NO2", "CO"};
    private static final String[] PART = {"综合", "PM2.5", "PM10", "O₃", "NO₂"};

    private RiskApi() {
    }

    static void register() {
        Js.route("BaoLu_Common_HistoryYear", req -> Js.o("S", "1", "L", history(point(req), 1)));
        Js.route("BaoLu_DingZhi_HistoryYear", req -> Js.o("S", "1", "L", history(point(req), exposure(req))));
        Js.route("BaoLu_Common_ShiKuang_Describe", req -> Js.o("S", "1", "LS", List.of(riskBean(req.i("level", 1)))));
        Js.route("BaoLu_DingZhi_NearIndustry", RiskApi::nearIndustry);
        Js.route("BaoLu_DingZhi_ShiKuang_V2", RiskApi::shiKuang);
        Js.route("BaoLu_DingZhi_ShiKuang_V2_VersionList_DingZhi", RiskApi::versionList);
    }

    static String advice(int level) {
        return Seed.array("riskTexts").get(Math.max(1, Math.min(6, level)) - 1).getAsJsonArray().get(1).getAsString();
    }

    /** AirRiskBean: the advice of an AQI level (1..6). */
    private static Map<String, Object> riskBean(int level) {
        int l = Math.max(1, Math.min(6, level));
        JsonArray t = Seed.array("riskTexts").get(l - 1).getAsJsonArray();
        return Js.o("Pics", Seed.text("imageBase") + "risk/" + l + ".png", "Title", t.get(0).getAsString(), "Des", t.get(1).getAsString());
    }

    /** The station asked for, else the one of the city (by id, or by name as the sports tab sends it) nearest to the coordinates. */
    private static Seed.Place point(StandInServer.Req req) {
        Seed.Place st = Seed.station(req.p("monitoringpointid"));
        if (st != null) return st;
        String space = req.p("cityid").isEmpty() ? req.p("space") : req.p("cityid");
        Seed.Place c = null;
        for (Seed.Place p : Seed.all(2)) if (p.name.equals(space.trim())) c = p;
        c = (c != null ? c : Seed.need(space)).city();
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        return Seed.nearest(4, c.id, lat == 0 ? c.lat : lat, lng == 0 ? c.lng : lng);
    }

    /** How much more than a resting adult a person breathes in over a day, from their hours of hard and medium activity, body and health. */
    private static double exposure(StandInServer.Req req) {
        double high = req.i("highHour", 0) + req.i("highMinute", 0) / 60.0, mid = req.i("middleHour", 0) + req.i("middleMinute", 0) / 60.0;
        double rest = Math.max(0, 24 - high - mid);
        double f = (high * 3 + mid * 1.6 + rest) / 24 * Math.pow(60.0 / Math.max(20, req.i("BW", 60)), 0.25);
        int age = req.i("Age", 30);
        if (age < 12 || age > 65) f *= 1.2;
        if ("1".equals(req.p("sex"))) f *= 0.95;
        // the app's health codes: 29 healthy, 27 serious chronic disease, 28 acute disease
        return f * (1 + 0.15 * Math.max(0, List.of(29, 27, 28).indexOf(req.i("jianKuangType", 29))));
    }

    /** The last five years' mean of each pollutant, scaled by the exposure. */
    private static List<Object> history(Seed.Place p, double factor) {
        int year = LocalDate.now().getYear();
        List<Sky.Air> years = new ArrayList<>();
        for (int y = year - 4; y <= year; y++) years.add(HomeApi.yearAir(p, y));
        List<Object> list = new ArrayList<>();
        for (String index : INDEX) {
            List<Object> points = new ArrayList<>();
            for (int i = 0; i < 5; i++) points.add(Js.o("Year", String.valueOf(year - 4 + i), "Val", HomeApi.round1(years.get(i).value(index) * factor)));
            list.add(Js.o("IndexName", index, "History", points));
        }
        return list;
    }

    /** Risk sources within 30 km, nearest first. */
    private static Object nearIndustry(StandInServer.Req req) {
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        List<Object[]> near = new ArrayList<>();
        for (JsonObject o : Seed.objects("industries")) {
            double km = Seed.km(lat, lng, o.get("lat").getAsDouble(), o.get("lng").getAsDouble());
            if (km <= 30) near.add(new Object[]{km, o});
        }
        near.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        List<Object> list = new ArrayList<>();
        for (Object[] n : near) {
            JsonObject o = (JsonObject) n[1];
            list.add(Js.o("TT", o.get("name").getAsString(), "PP", Seed.text("imageBase") + "industry.png",
                    "DD", o.get("desc").getAsString() + "，距您" + HomeApi.round1((Double) n[0]) + "公里"));
        }
        return Js.o("S", "1", "IsHas", list.isEmpty() ? "0" : "1", "JY", "您附近30公里内有" + list.size() + "家大型环境风险单位", "JY_L", list);
    }

    /** The hour a version names ("yyyy-MM-dd HH:00"), now when it names none. */
    private static LocalDateTime hour(String version) {
        try {
            return LocalDateTime.parse(version + ":00", Js.TIME);
        } catch (RuntimeException e) {
            return Js.now().withMinute(0).withSecond(0).withNano(0);
        }
    }

    /** The AQHI overall and of each pollutant at the station and hour, for the person's exposure. */
    private static Object shiKuang(StandInServer.Req req) {
        Seed.Place st = point(req);
        Sky.Air a = Sky.air(st, hour(req.p("version")));
        double f = exposure(req);
        List<Object> parts = new ArrayList<>();
        int[] only = {-1, 0, 1, 5, 3};
        double worst = -1;
        String primary = "";
        for (int k = 0; k < PART.length; k++) {
            Sky.Air one = new Sky.Air();
            for (int i = 0; i < 6; i++) one.c[i] = only[k] < 0 || only[k] == i ? a.c[i] * f : 0;
            double[] q = Sky.aqhi(one);
            int cat = Sky.risk(q[1]);
            if (k > 0 && q[0] > worst) {
                worst = q[0];
                primary = PART[k];
            }
            parts.add(Js.o("Name", PART[k], "LevelNameSpe", Sky.aqhiText(q[1]), "Aqhi", (float) q[1],
                    "LevelName", Seed.array("aqhiRisk").get(cat - 1).getAsString() + "风险", "Level", cat,
                    "LS", List.of(riskBean(cat == 1 ? 1 : cat + 1))));
        }
        int type = Sky.risk(Sky.aqhi(a)[1]);
        return Js.o("S", 1, "Primary", primary, "Mid", Integer.parseInt(st.id), "L", parts, "BKNum", String.valueOf(type));
    }

    /** The past six hours and the next three (forecast) as versions. */
    private static Object versionList(StandInServer.Req req) {
        Seed.Place st = point(req);
        LocalDateTime now = Js.now().withMinute(0).withSecond(0).withNano(0);
        List<Object> list = new ArrayList<>();
        for (int h = -5; h <= 3; h++) {
            String v = Js.time(now.plusHours(h)).substring(0, 16);
            list.add(Js.o("Version", v, "IsForcast", h > 0 ? 1 : 0, "ImgName", "aqhi_" + v.replaceAll("\\D", "") + ".png"));
        }
        return Js.o("S", 1, "QZ", Seed.text("imageBase") + "aqhi/", "Mid", Integer.parseInt(st.id), "LS", list);
    }
}

// Part of the stand-in server (see StandInServer): the noise and radiation layers. Noise stations are
// made up per city, of a type (seed "noiseTypes": flag, name, day limit in dB), with a level by the
// hour; radiation is the gamma dose rate of a station in each city (environment) and of stations
// around the nuclear plants of the seed, higher near the one of the 2011 accident.
package standin;

import com.google.gson.JsonArray;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class MapNoiseRadiationApi {
    static final int NOISE = 520_000, RADIATION = 560_000, PLANTS = 600_000;

    private MapNoiseRadiationApi() {
    }

    static void register() {
        Js.route("GetNoiseList", MapNoiseRadiationApi::noiseList);
        Js.route("GetNoiseWindow", MapNoiseRadiationApi::noiseWindow);
        Js.route("Nuclear_Map", MapNoiseRadiationApi::radiationMap);
        Js.route("Nuclear_Detail", MapNoiseRadiationApi::radiationDetail);
    }

    // ---- noise ----

    private static List<Spots.Spot> stations(Seed.Place city) {
        return Spots.of("noise", NOISE, city, 2, 8);
    }

    private static JsonArray type(Spots.Spot s) {
        JsonArray types = Seed.array("noiseTypes");
        return types.get((int) (s.u("type") * types.size())).getAsJsonArray();
    }

    /** The noise (dB) of an hour: the type's typical level, quieter at night, busier at rush hours. */
    private static double db(Spots.Spot s, LocalDateTime t) {
        int h = t.getHour();
        double base = type(s).get(2).getAsDouble() - 6 + 12 * s.u("loud");
        double day = h >= 6 && h < 22 ? 0 : -9, rush = h == 8 || h == 18 ? 3 : 0;
        return Math.round((base + day + rush + 4 * (Sky.u(s.id, t.toLocalDate(), h) - 0.5)) * 10) / 10.0;
    }

    /** The limit of the hour: the type's by day, 10 dB lower at night. */
    private static double limit(Spots.Spot s, LocalDateTime t) {
        return type(s).get(2).getAsDouble() - (t.getHour() >= 6 && t.getHour() < 22 ? 0 : 10);
    }

    /** Standard map (type 1): "1" over the limit, "0" within; numerical map: 1..11 by 5 dB from 35. */
    private static String level(Spots.Spot s, LocalDateTime t, String mapType) {
        double v = db(s, t);
        if ("1".equals(mapType)) return v > limit(s, t) ? "1" : "0";
        return String.valueOf(Math.max(1, Math.min(11, 1 + (int) ((v - 35) / 5))));
    }

    /** Rows [id, name, lat, lng, level, value]: of a type (flags, 0 all) in the box, or matching a keyword when the box is all 0. */
    private static Object noiseList(StandInServer.Req req) {
        double a = Js.d(req, "dlat"), b = Js.d(req, "dlng"), c = Js.d(req, "ulat"), d = Js.d(req, "ulng");
        boolean box = a != 0 || b != 0 || c != 0 || d != 0;
        int flags = req.i("typeid", 0);
        String key = req.p("keyword"), mapType = req.p("type");
        LocalDateTime now = Js.now();
        List<Object> rows = new ArrayList<>();
        for (Seed.Place city : Seed.all(2)) {
            for (Spots.Spot s : stations(city)) {
                if (box && !(s.lat >= Math.min(a, c) && s.lat <= Math.max(a, c) && s.lng >= Math.min(b, d) && s.lng <= Math.max(b, d))) continue;
                if (!key.isEmpty() && !s.name.contains(key) || flags != 0 && (flags & type(s).get(0).getAsInt()) == 0) continue;
                rows.add(Js.row(s.id, s.name, s.lat, s.lng, level(s, now, mapType), db(s, now)));
            }
        }
        return Js.o("S", "1", "L", rows);
    }

    /** A station's window: its noise now against its limit; at the airports, whether a plane is passing. */
    private static Object noiseWindow(StandInServer.Req req) {
        Spots.Spot s = Spots.find("noise", NOISE, 2, 8, req.p("id"));
        Js.need(s != null, "没有该监测点：" + req.p("id"));
        LocalDateTime now = Js.now();
        double v = db(s, now), lim = limit(s, now);
        boolean airport = type(s).get(0).getAsInt() == 8;
        String level = "1".equals(req.p("type")) ? (v > lim ? "超标" : "达标") : level(s, now, "2");
        return Js.o("S", "1", "Id", String.valueOf(s.id), "Title", s.name, "Lat", s.lat, "Lng", s.lng, "Level", level, "Value", String.valueOf(v),
                "Time", Js.time(now.withMinute(0).withSecond(0).withNano(0)), "Unit", "dB(A)", "SubTitle", type(s).get(1).getAsString(),
                "Type", airport ? "0" : String.valueOf(1 + List.of(1, 2, 4, 8, 16).indexOf(type(s).get(0).getAsInt())),
                "Decibel", String.valueOf(HomeApi.round1(v + 3 * s.u("lep"))), "IsWarning", airport && v > lim ? 1 : 0);
    }

    // ---- radiation ----

    /** A radiation station: id, name, type (1841 environment, 1842 near a plant), position, plant, its country and dose scale. */
    private static final class Station {
        int id, type, country;
        String name, plant = "";
        double lat, lng, scale = 1;
    }

    /** The environment station of a city and the four stations around each plant (-1: the plant itself). */
    private static List<Station> radiationStations() {
        List<Station> list = new ArrayList<>();
        for (Seed.Place c : Seed.all(2)) {
            Station s = new Station();
            s.id = RADIATION + Integer.parseInt(c.id) * 100 + 1;
            s.type = 1841;
            s.country = 1;
            s.name = c.name + "辐射环境自动监测站";
            s.lat = Spots.round(c.lat + 0.03);
            s.lng = Spots.round(c.lng - 0.03);
            list.add(s);
        }
        JsonArray plants = Seed.array("nuclearPlants");
        for (int p = 0; p < plants.size(); p++) {
            JsonArray pl = plants.get(p).getAsJsonArray();
            for (int j = 0; j <= 4; j++) {
                Station s = new Station();
                s.id = j == 0 ? -1 : PLANTS + p * 10 + j;
                s.type = 1842;
                s.country = pl.get(3).getAsInt();
                s.plant = pl.get(0).getAsString();
                double a = 2 * Math.PI * j / 4 + Sky.u("pa", p), km = j == 0 ? 0 : 3 + 10 * Sky.u("pk", p, j);
                s.lat = Spots.round(pl.get(1).getAsDouble() + km / 111 * Math.sin(a));
                s.lng = Spots.round(pl.get(2).getAsDouble() + km / 111 * Math.cos(a) / Math.cos(Math.toRadians(pl.get(1).getAsDouble())));
                s.name = j == 0 ? s.plant : s.plant + new String[]{"", "北", "西", "南", "东"}[j] + "侧监测点";
                s.scale = s.country == 2 ? 3 + 30 / Math.max(1, km) : 1.1;
                list.add(s);
            }
        }
        return list;
    }

    /** The dose rate (nGy/h) of an hour: background by place, a little higher when it rains. */
    private static double dose(Station s, LocalDateTime t) {
        double rain = Sky.wet(Sky.hourCode(Seed.nearest(2, null, s.lat, s.lng), t)) ? 12 : 0;
        return Math.round((55 + 50 * Sky.u("bg", s.id) + rain + 6 * Sky.u(s.id, t.toLocalDate(), t.getHour())) * s.scale * 10) / 10.0;
    }

    private static String icon(double v) {
        int[] steps = {70, 100, 130, 160, 250, 400, 600, 800, 1000, 1200, 1400, 1600, 1800, 2000, 2500, 3000};
        for (int i = 0; i < steps.length; i++) if (v <= steps[i]) return String.format("img%02d_%d", i + 1, steps[i]);
        return "img17_999999";
    }

    /** RadiationBean (under "List") of the stations of a kind (0 all, 1841, 1842, 10000 around the accident plant) in the box or named like monitorName. */
    private static Object radiationMap(StandInServer.Req req) {
        int type = req.i("type", 0);
        Spots.View v = new Spots.View(req);
        String key = req.p("monitorName");
        LocalDateTime now = Js.now().withMinute(0).withSecond(0).withNano(0);
        List<Object> list = new ArrayList<>();
        for (Station s : radiationStations()) {
            if (type == 10000 ? s.country != 2 : s.country == 2 || type != 0 && type != s.type) continue;
            if (!v.has(s.lat, s.lng) || !key.isEmpty() && !s.name.contains(key)) continue;
            double d = dose(s, now);
            list.add(Js.o("id", s.id, "F_DataTime", Js.time(now), "F_Val", s.id == -1 ? "" : String.valueOf(d), "lat", s.lat, "lng", s.lng,
                    "T_MonitorId", s.id == -1 ? 0 : s.id, "monitorName", s.name, "typeName", s.type == 1841 ? "环境辐射" : "核电站周边",
                    "PlantName", s.plant, "icon", s.id == -1 ? "" : icon(d)));
        }
        return Js.o("S", 1, "List", list);
    }

    /** RadiationDetailsBean: the station's last 24 hours up to the time asked, each with the same hour the day before. */
    private static Object radiationDetail(StandInServer.Req req) {
        int id = req.i("monitorId", req.i("id", 0));
        Station st = null;
        for (Station s : radiationStations()) if (s.id == id) st = s;
        Js.need(st != null, "没有该监测点：" + id);
        LocalDateTime at;
        try {
            at = LocalDateTime.parse(req.p("datetime"), Js.TIME);
        } catch (RuntimeException e) {
            at = Js.now();
        }
        at = at.withMinute(0).withSecond(0).withNano(0);
        List<Object> items = new ArrayList<>();
        for (int h = 23; h >= 0; h--) {
            LocalDateTime t = at.minusHours(h);
            items.add(Js.o("Val", (float) dose(st, t), "Before", (float) dose(st, t.minusDays(1)), "Time", String.format("%02d:00", t.getHour())));
        }
        double v = dose(st, at);
        return Js.o("S", 1, "ishistory", at.isBefore(Js.now().minusHours(1)) ? 1 : 0, "CountryId", st.country, "unit", "nGy/h",
                "MonitorName", st.name, "Value", String.valueOf(v), "Time", Js.time(at), "DataList", items, "Color", v <= 130 ? "#3CB371" : v <= 400 ? "#F5A623" : "#E02020");
    }
}

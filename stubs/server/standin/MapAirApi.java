// Part of the stand-in server (see StandInServer): the map tab's air layer: air points of cities,
// stations and the rest of the world, temperature points and their weather windows, the AQHI and
// image layers with their values at a point, long-term (yearly) layers, weather warnings, the
// photos users shared placed on the map, and wind history.
package standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MapAirApi {
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyyMMddHH");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    /** Temperature and air point ids of stations are offset so they never meet city ids. */
    private static final int STATION = 1_000_000;

    private MapAirApi() {
    }

    static void register() {
        Js.route("GetAllAirPoint", req -> points(req.p("IndexName"), allCities(req.p("keystr")), false));
        Js.route("GetAirPoint_V2", MapAirApi::cityPoints);
        Js.route("GetWorldAirMonitorPoints", MapAirApi::worldPoints);
        Js.route("GetCityIdByMonitorId", MapAirApi::cityIdByMonitorId);
        Js.route("UjJWMFFSMlYwUVdseVgwMXZibWwwYjNKcGJtZHdiMmx1ZEhOZlRHbHpkQQo", MapAirApi::getAQICityMonitorPointApi);
        Js.route("UjJWMFFSMlYwUVdseVgwTnBkSGxmVEdsemRGOVdNMTh4Cg", MapAirApi::getAirAVGCityListApi);
        Js.route("GetAirTempWeather", req -> Js.o("S", 1, "L", List.of(Js.o("url", image("temperature", hour(Js.now()))))));
        Js.route("GetAllAirTemperaTure", req -> temperatures(allCities(req.p("keystr"))));
        Js.route("GetAirTemperature", MapAirApi::cityTemperatures);
        Js.route("GetTempertureLayer_Point_World", MapAirApi::worldTemperatures);
        Js.route("GetTempertureLayer_Point_InfoWindow_V3", req -> weatherWindow(point(req.p("id"), 0, 0)));
        Js.route("GetTempertureLayer_Point_InfoWindow_V3_World", req -> weatherWindow(point(req.p("id"), Js.d(req, "lat"), Js.d(req, "lng"))));
        Js.route("GetTempertureLayer_Point_InfoWindow", MapAirApi::hourTemperatures);
        Js.route("BaoLu_DingZhi_ShiKuang_V2_VersionList", MapAirApi::aqhiVersions);
        Js.route("BaoLu_DingZhi_ShiKuang_V2_MapInfoWindow", MapAirApi::aqhiAt);
        Js.route("GetArcGISImages", MapAirApi::layerFrames);
        Js.route("GetWeiLanIndexFromArcGIS", MapAirApi::layerValue);
        Js.route("GetWindyUrl", req -> Js.o("S", 1, "url", Seed.text("mapBase") + "wind/?time=" + hour(Js.now())));
        Js.route("GetAirLongYears", MapAirApi::longYears);
        Js.route("GetAirLongValue", MapAirApi::longValue);
        Js.route("GetAirPointsLong", req -> longPoints(req, citiesOrStations(req)));
        Js.route("GetAllAirPointsLong", req -> longPoints(req, allCities(req.p("keyword"))));
        Js.route("GetAllAirWeaning", MapAirApi::warnings);
        Js.route("GetWeaningInfoWindow", MapAirApi::warning);
        Js.route("GetWindDirectHistory", MapAirApi::windHistory);
        Js.route("GetBobao", req -> bobao(req, "0", new Spots.View(req), cityScope(req.p("cityid"))));
        Js.route("GetBobao_prvience", req -> bobao(req, "0", new Spots.View(req), cityScope(req.p("provinceid"))));
        Js.route("GetBirdBobao", req -> bobao(req, req.p("type"), new Spots.View(req), cityScope(req.p("cityid"))));
        Js.route("GetBirdBobao_prvience", req -> bobao(req, req.p("type"), new Spots.View(req), cityScope(req.p("provinceid"))));
        Js.route("GetBobao_detail", MapAirApi::bobaoDetail);
        Js.route("AirShiPinList", MapAirApi::videos);
    }

    // ---- points ----

    private static String hour(LocalDateTime t) {
        return HOUR.format(t);
    }

    private static String image(String layer, String name) {
        return Seed.text("mapBase") + layer + "/" + name + ".png";
    }

    /** An air index as the app names it (PM2_5, O3...). */
    private static String index(String name) {
        return name.isEmpty() ? "aqi" : name.replace("PM2.5", "PM2_5").replace("₃", "3").replace("₂", "2");
    }

    private static List<Seed.Place> allCities(String key) {
        List<Seed.Place> list = new ArrayList<>();
        for (Seed.Place c : Seed.all(2)) if (key.isEmpty() || c.name.contains(key) || c.en.toLowerCase().contains(key.toLowerCase())) list.add(c);
        return list;
    }

    /** The place a map point id names: a lattice point, a station (offset), else a city or district. */
    private static Seed.Place point(String id, double lat, double lng) {
        Seed.Place p = Spots.lattice(id);
        if (p != null) return p;
        try {
            int n = Integer.parseInt(id.trim());
            if (n > STATION && n < 2 * STATION) p = Seed.station(String.valueOf(n - STATION));
        } catch (NumberFormatException ignored) {
        }
        if (p == null) p = Seed.place(id);
        if (p == null && (lat != 0 || lng != 0)) p = new Seed.Place(2, id, "0", Math.round(lat * 100) / 100.0 + "," + Math.round(lng * 100) / 100.0, "", lat, lng);
        Js.need(p != null, "没有该点的数据：" + id);
        return p;
    }

    private static String pointId(Seed.Place p) {
        return p.lv == 4 ? String.valueOf(STATION + Integer.parseInt(p.id)) : p.id;
    }

    /** The air of a place; outside the seeded region, the air of the seeded city at its latitude, cleaner by a fixed share. */
    static Sky.Air air(Seed.Place p, LocalDateTime t) {
        if (Spots.known(p)) return Sky.air(p, t);
        Seed.Place twin = null;
        for (Seed.Place c : Seed.all(2)) if (twin == null || Math.abs(c.lat - p.lat) < Math.abs(twin.lat - p.lat)) twin = c;
        Sky.Air a = Sky.air(twin, t), b = new Sky.Air();
        double f = 0.35 + 0.5 * Sky.u(p.id, "clean");
        for (int i = 0; i < 6; i++) b.c[i] = a.c[i] * f;
        b.time = a.time;
        return Sky.mean(List.of(b));
    }

    /** Rows [name, index, value, level, lat, lng, isPoint, id, time] as GetAirPointApi.parseCountBean reads them. */
    private static Object points(String name, List<Seed.Place> places, boolean isPoint) {
        String index = index(name);
        LocalDateTime now = Js.now();
        List<Object> rows = new ArrayList<>();
        for (Seed.Place p : places) {
            Sky.Air a = air(p, now);
            double v = a.value(index);
            rows.add(Js.row(p.name, index, value(index, v), Spots.airLevel(index, v), p.lat, p.lng, isPoint ? 1 : 0, p.id, a.time));
        }
        return Js.o("S", "1", "M", places.isEmpty() ? "暂无数据" : "", "CityMonitorPoint", rows);
    }

    private static String value(String index, double v) {
        return index.equalsIgnoreCase("CO") ? String.valueOf(HomeApi.round1(v)) : String.valueOf(Math.round(v));
    }

    /** A city's stations; a search (type 1 with a key) looks through every city's stations by name. */
    private static Object cityPoints(StandInServer.Req req) {
        String key = req.p("keystr");
        List<Seed.Place> list = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Seed.Place st : Seed.all(4)) if (st.name.contains(key)) list.add(st);
        } else if (req.p("CityId").isEmpty() || "0".equals(req.p("CityId"))) {
            return points(req.p("IndexName"), allCities(""), false);
        } else {
            list.addAll(Seed.children(4, Seed.need(req.p("CityId")).city().id));
        }
        return points(req.p("IndexName"), list, true);
    }

    /** The points in view: the seeded cities' stations (level 2) or cities (level 1), and the world's lattice points. */
    private static Object worldPoints(StandInServer.Req req) {
        Spots.View v = new Spots.View(req);
        List<Seed.Place> list = new ArrayList<>(Spots.world(v));
        if (!"1".equals(req.p("isworld"))) list.clear();
        if (req.i("level", 1) == 2) {
            for (Seed.Place st : Seed.all(4)) if (v.has(st.lat, st.lng) && list.size() < 600) list.add(st);
        }
        String key = req.p("keyword");
        if (!key.isEmpty()) list.removeIf(p -> !p.name.contains(key));
        return points(req.p("indexname"), list, true);
    }

    private static Object cityIdByMonitorId(StandInServer.Req req) {
        Seed.Place st = Seed.station(req.p("monitoringpointid"));
        Js.need(st != null, "没有该监测点：" + req.p("monitoringpointid"));
        return Js.o("S", "1", "cityid", st.pid);
    }

    /** Rows [name, index, value, level, yesterday's value, month mean, isPoint, id, time]. */
    private static List<Object> dayRows(String name, List<Seed.Place> places) {
        String index = index(name);
        LocalDateTime now = Js.now();
        LocalDate today = now.toLocalDate();
        List<Object> rows = new ArrayList<>();
        for (Seed.Place p : places) {
            Sky.Air a = Sky.air(p, now);
            double month = 0;
            for (int d = 1; d <= today.getDayOfMonth(); d += 5) month += Sky.dayAir(p, today.withDayOfMonth(d)).value(index);
            double v = a.value(index);
            rows.add(Js.row(p.name, index, value(index, v), Spots.airLevel(index, v), value(index, Sky.dayAir(p, today.minusDays(1)).value(index)),
                    value(index, month / ((today.getDayOfMonth() + 4) / 5)), p.lv == 4 ? 1 : 0, p.id, a.time));
        }
        return rows;
    }

    private static Object getAQICityMonitorPointApi(StandInServer.Req req) {
        Seed.Place c = Seed.need(req.p("CityId")).city();
        return Js.o("S", "1", "CityMonitorPoint", dayRows(req.p("IndexName"), Seed.children(4, c.id)));
    }

    /** Every city, best first. */
    private static Object getAirAVGCityListApi(StandInServer.Req req) {
        List<Object> rows = dayRows(req.p("IndexName"), allCities(""));
        rows.sort((a, b) -> Double.compare(Double.parseDouble(((List<?>) a).get(2).toString()), Double.parseDouble(((List<?>) b).get(2).toString())));
        return Js.o("S", "1", "CityMonitorPoint", rows);
    }

    // ---- temperature ----

    /** TemperaturePointBean: today's range and the temperature now. */
    private static Map<String, Object> temperature(Seed.Place p, LocalDateTime t) {
        Sky.Day d = Sky.day(p, t.toLocalDate());
        return Js.o("id", pointId(p), "city", p.name, "lat", String.valueOf(p.lat), "lng", String.valueOf(p.lng),
                "maxTemp", String.valueOf(d.high), "minTemp", String.valueOf(d.low), "tem", (int) Math.round(Sky.temp(p, t)),
                "time", Js.time(t.withMinute(0).withSecond(0).withNano(0)), "allIcon", String.valueOf(Sky.hourCode(p, t)), "imgFlag", Sky.wet(d.code) ? 1 : 0);
    }

    private static Object temperatures(List<Seed.Place> places) {
        LocalDateTime now = Js.now();
        List<Object> list = new ArrayList<>();
        for (Seed.Place p : places) list.add(temperature(p, now));
        return Js.o("S", "1", "L", list);
    }

    /** A city's districts and stations (a search looks through all cities' stations). */
    private static Object cityTemperatures(StandInServer.Req req) {
        String key = req.p("keystr");
        List<Seed.Place> list = new ArrayList<>();
        if (key.isEmpty()) {
            Seed.Place c = Seed.need(req.p("cityid")).city();
            list.addAll(Seed.children(3, c.id));
            list.addAll(Seed.children(4, c.id));
        } else {
            for (Seed.Place st : Seed.all(4)) if (st.name.contains(key)) list.add(st);
        }
        return temperatures(list);
    }

    /** The lattice points in view that the app does not hold yet (ids). */
    private static Object worldTemperatures(StandInServer.Req req) {
        List<String> held = List.of(req.p("ids").split(","));
        String key = req.p("keyword");
        List<Seed.Place> list = new ArrayList<>();
        for (Seed.Place p : Spots.world(new Spots.View(req))) if (!held.contains(p.id) && (key.isEmpty() || p.name.contains(key))) list.add(p);
        return temperatures(list);
    }

    private static String week(LocalDate d) {
        return "周" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1);
    }

    /** AirMapWeatherDialogBean: the next 24 hours by two hours, and yesterday to five days on with the day's air grade (-1 where there is none). */
    private static Object weatherWindow(Seed.Place p) {
        LocalDateTime now = Js.now().withMinute(0).withSecond(0).withNano(0);
        List<Object> hours = new ArrayList<>();
        for (int h = 0; h < 24; h += 2) {
            LocalDateTime t = now.plusHours(h);
            int code = Sky.hourCode(p, t);
            hours.add(Js.o("currentTemp", String.valueOf(Math.round(Sky.temp(p, t))), "currentWeather", Sky.name(code),
                    "currentTime", String.format("%02d:00", t.getHour()), "allIcon", String.valueOf(code), "currentTempIcon", code));
        }
        boolean seeded = Spots.known(p);
        List<Object> days = new ArrayList<>();
        for (int i = -1; i <= 5; i++) {
            LocalDate date = now.toLocalDate().plusDays(i);
            Sky.Day d = Sky.day(p, date);
            days.add(Js.o("time", DAY.format(date), "week", week(date), "dayWeather", Sky.name(d.code), "dayTemp", String.valueOf(d.high),
                    "dayIcon", d.code, "nightTemp", String.valueOf(d.low), "airqualitygrade", seeded ? Sky.dayAir(p, date).level : -1));
        }
        return Js.o("S", "1", "itemTitle", p.name, "airMapCurrentWeatherBeans", hours, "airMapWeatherBeans", days);
    }

    /** Today's temperatures of a point by three hours. */
    private static Object hourTemperatures(StandInServer.Req req) {
        Seed.Place p = point(req.p("id"), 0, 0);
        LocalDate today = LocalDate.now();
        List<Object> list = new ArrayList<>();
        for (int h = 0; h < 24; h += 3) list.add(temperature(p, today.atTime(h, 0)));
        return Js.o("S", "1", "L", list);
    }

    // ---- AQHI layer ----

    /** The last six hours and the next three (forecast), as the map names them (yyyyMMddHH). */
    private static Object aqhiVersions(StandInServer.Req req) {
        LocalDateTime now = Js.now().withMinute(0).withSecond(0).withNano(0);
        List<Object> list = new ArrayList<>();
        for (int h = -5; h <= 3; h++) {
            String v = hour(now.plusHours(h));
            list.add(Js.o("Version", v, "IsForcast", h > 0 ? 1 : 0, "ImgName", "aqhi_" + v + ".png"));
        }
        return Js.o("S", 1, "QZ", Seed.text("mapBase") + "aqhi/", "Mid", 0, "LS", list);
    }

    /** The AQHI at the station nearest to the point, at the version's hour; Level 1..8 over the 1..10+ scale. */
    private static Object aqhiAt(StandInServer.Req req) {
        LocalDateTime t;
        try {
            t = LocalDateTime.parse(req.p("version"), HOUR);
        } catch (RuntimeException e) {
            t = Js.now();
        }
        Seed.Place st = Seed.nearest(4, null, Js.d(req, "lat"), Js.d(req, "lng"));
        double[] q = Sky.aqhi(Sky.air(st, t));
        int level = q[1] <= 3 ? (int) q[1] : q[1] <= 5 ? 4 : q[1] <= 6 ? 5 : q[1] <= 7 ? 6 : q[1] <= 10 ? 7 : 8;
        return Js.o("S", 1, "AQHI", (float) (Math.round(q[0] / 1.88 * 10) / 10.0), "Level", level,
                "LevelName", Seed.array("aqhiRisk").get(Sky.risk(q[1]) - 1).getAsString() + "风险");
    }

    // ---- image layers ----

    /** The past 24 hours by three hours, then three forecast frames; file names are QZ/name_index_isnew.png. */
    private static Object layerFrames(StandInServer.Req req) {
        LocalDateTime now = Js.now().withMinute(0).withSecond(0).withNano(0);
        now = now.withHour(now.getHour() / 3 * 3);
        List<Object> list = new ArrayList<>();
        for (int h = -24; h <= 9; h += 3) {
            LocalDateTime t = now.plusHours(h);
            list.add(Js.o("name", hour(t), "date", Js.time(t).substring(0, 16), "isnew", h == 0 ? "1" : "0", "tag", "", "isforcast", h > 0 ? "1" : "0"));
        }
        return Js.o("S", "1", "url", Seed.text("mapBase") + "layer/" + index(req.p("indexname")).toLowerCase(), "list", list);
    }

    private static LocalDateTime frameTime(String date, String time) {
        for (String s : new String[]{date, time, date + " " + time}) {
            try {
                return LocalDateTime.parse(s.length() == 10 ? s : s.length() == 16 ? s + ":00" : s, s.length() == 10 ? HOUR : Js.TIME);
            } catch (RuntimeException ignored) {
            }
        }
        return Js.now();
    }

    /** The value ("V") of an index at a point: the nearest station's at the frame's hour, temperature for temp. */
    private static Object layerValue(StandInServer.Req req) {
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        LocalDateTime t = frameTime(req.p("date"), req.p("time"));
        String index = index(req.p("indexname"));
        Seed.Place p = Spots.seeded(lat, lng) ? Seed.nearest(4, null, lat, lng) : new Seed.Place(2, "w" + Math.round(lat) + "_" + Math.round(lng), "0", "", "", lat, lng);
        double v = index.toLowerCase().startsWith("tem") ? Sky.temp(p, t) : air(p, t).value(index);
        return Js.o("S", "1", "V", HomeApi.round1(v));
    }

    // ---- long-term layers ----

    /** One frame a year for the last five years. */
    private static Object longYears(StandInServer.Req req) {
        String index = index(req.p("indexname"));
        int year = LocalDate.now().getYear();
        List<Object> list = new ArrayList<>();
        for (int y = year - 5; y < year; y++) list.add(Js.o("date", String.valueOf(y), "showName", y + "年", "url", image("long/" + index.toLowerCase(), String.valueOf(y))));
        return Js.o("S", "1", "L", list);
    }

    private static int year(String date) {
        try {
            return Integer.parseInt(date.substring(0, 4));
        } catch (RuntimeException e) {
            return LocalDate.now().getYear() - 1;
        }
    }

    /** The year's mean AQI at the station nearest to the point. */
    private static Object longValue(StandInServer.Req req) {
        Seed.Place st = Seed.nearest(4, null, Js.d(req, "lat"), Js.d(req, "lng"));
        return Js.o("S", "1", "value", String.valueOf(HomeApi.yearAir(st, year(req.p("date"))).aqi));
    }

    private static List<Seed.Place> citiesOrStations(StandInServer.Req req) {
        Seed.Place c = Seed.place(req.p("cityid"));
        return c == null || "0".equals(req.p("cityid")) ? allCities(req.p("keyword")) : Seed.children(4, c.city().id);
    }

    /** Points with their year's mean value of the index. */
    private static Object longPoints(StandInServer.Req req, List<Seed.Place> places) {
        String index = index(req.p("indexname"));
        int year = year(req.p("date"));
        List<Object> rows = new ArrayList<>();
        for (Seed.Place p : places) {
            double v = HomeApi.yearAir(p, year).value(index);
            rows.add(Js.row(p.name, index, value(index, v), Spots.airLevel(index, v), p.lat, p.lng, p.lv == 4 ? 1 : 0, p.id, year + "-12-31 00:00:00"));
        }
        return Js.o("S", "1", "M", "", "CityMonitorPoint", rows);
    }

    // ---- warnings ----

    /** What another endpoint of this server answers to the given fields. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> ask(String name, String... kv) throws Exception {
        StandInServer.Req r = new StandInServer.Req(name);
        for (int i = 0; i + 1 < kv.length; i += 2) r.params.put(kv[i], kv[i + 1]);
        return (Map<String, Object>) StandInServer.ROUTES.get(name).handle(r);
    }

    /** WeaningWeatherBean of each city (one city's when a city is given) with warnings in force today. */
    @SuppressWarnings("unchecked")
    private static Object warnings(StandInServer.Req req) throws Exception {
        String key = req.p("keystr");
        Seed.Place only = Seed.place(req.p("cityid"));
        List<Object> list = new ArrayList<>();
        for (Seed.Place c : only != null && !"0".equals(req.p("cityid")) ? List.of(only.city()) : allCities(key)) {
            Map<String, Object> w = ask("GetEarlyWarningByCityId", "CityId", c.id);
            List<List<String>> rows = (List<List<String>>) w.get("L");
            if (rows.isEmpty()) continue;
            List<Object> items = new ArrayList<>();
            for (List<String> r : rows) items.add(Js.o("weaningId", r.get(3), "qz", w.get("QZ"), "identify", r.get(0)));
            list.add(Js.o("name", c.name, "lat", String.valueOf(c.lat), "lon", String.valueOf(c.lng), "weaning", items));
        }
        return Js.o("S", "1", "L", list);
    }

    /** WeaningInfoWindowBean: kind (t), colour (l) and text (i) of a warning in force. */
    private static Object warning(StandInServer.Req req) throws Exception {
        Map<String, Object> w = ask("GetEarlyWarningContentByCityId", "id", req.p("weaningid"));
        Js.need("1".equals(String.valueOf(w.get("S"))), String.valueOf(w.get("M")));
        String level = (String) w.get("warningLevel");
        return Js.o("S", "1", "t", ((String) w.get("warningType")).replace(level + "预警", ""), "l", level, "i", w.get("body"));
    }

    /** The last seven days' wind directions. */
    private static Object windHistory(StandInServer.Req req) {
        Seed.Place c = Seed.need(req.p("cityid")).city();
        List<Object> list = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            LocalDate d = LocalDate.now().minusDays(i);
            list.add(Js.o("date", d.toString(), "directName", Sky.day(c, d).wind));
        }
        return Js.o("S", "1", "L", list);
    }

    // ---- shared photos on the map ----

    /** The cities of a city or province id (all when none). */
    private static List<Seed.Place> cityScope(String id) {
        return Spots.citiesOf(id);
    }

    /** Where a shared photo was taken: a fixed spot near its city. */
    private static double[] where(JsonObject post) {
        Seed.Place c = Seed.city(post.get("city").getAsString());
        String id = post.get("id").getAsString();
        return new double[]{Spots.round(c.lat + 0.2 * (Sky.u(id, "la") - 0.5)), Spots.round(c.lng + 0.2 * (Sky.u(id, "lo") - 0.5))};
    }

    /** Whether a post is of a kind: "0" any, "18" birds (animals and plants tab), "2"/"6" water (rivers tab). */
    private static boolean kind(JsonObject post, String type) {
        String tab = post.get("tab").getAsString();
        return type.isEmpty() || "0".equals(type) || ("18".equals(type) ? "4".equals(tab) : ("2".equals(type) || "6".equals(type)) && "2".equals(tab));
    }

    /** BobaoBean of the posts of the cities in view, of the kind and within the last days (days "-183"); the user's own in red. */
    private static Object bobao(StandInServer.Req req, String type, Spots.View v, List<Seed.Place> cities) {
        String user = req.p("userid"), days = req.p("days");
        String from = days.isEmpty() ? "" : Js.time(Js.now().minusDays(Math.abs(Integer.parseInt(days))));
        List<String> ids = new ArrayList<>();
        for (Seed.Place c : cities) ids.add(c.id);
        List<Object> list = new ArrayList<>();
        for (JsonObject p : StartApi.posts()) {
            double[] at = where(p);
            if (!ids.contains(p.get("city").getAsString()) || !v.has(at[0], at[1]) || !kind(p, type) || p.get("time").getAsString().compareTo(from) < 0) continue;
            String id = p.get("id").getAsString();
            list.add(Js.o("shareId", id, "img", Seed.text("imageBase") + "share/" + id + ".jpg", "lat", at[0], "lng", at[1],
                    "red", !user.isEmpty() && user.equals(p.get("uid").getAsString())));
        }
        return Js.o("S", "1", "L", list);
    }

    /** BoBao_detailBean: the photo, the day's air and temperature where it was taken, its likes (table share_zan). */
    private static Object bobaoDetail(StandInServer.Req req) {
        String id = req.p("shareid"), user = req.p("userid");
        for (JsonObject p : StartApi.posts()) {
            if (!id.equals(p.get("id").getAsString())) continue;
            Seed.Place c = Seed.city(p.get("city").getAsString());
            LocalDateTime t = LocalDateTime.parse(p.get("time").getAsString(), Js.TIME);
            Sky.Air a = Sky.air(c, t);
            List<Map<String, Object>> zan = Js.rows("share_zan", "shareid", id);
            List<String> u = StartApi.userOf(p.get("uid").getAsString());
            return Js.o("S", "1", "imgUrl", Seed.text("imageBase") + "share/" + id + ".jpg", "time", p.get("time").getAsString(), "aqi", String.valueOf(a.aqi),
                    "tem", (int) Math.round(Sky.temp(c, t)), "tou", String.valueOf(p.get("zan").getAsInt() + zan.size()), "aqiLevel", a.level,
                    "userId", u.get(0), "shareId", id, "userUrl", u.get(2), "isZan", zan.stream().anyMatch(z -> user.equals(z.get("userid"))));
        }
        throw new Js.Fail("该分享已删除");
    }

    /**
     * AirVideoBean: a sky time-lapse a day over the last 120 days, in turn of the seed's hot
     * cities, with the day's air; newest first, between start and end when sent, 20 a page.
     */
    private static Object videos(StandInServer.Req req) {
        List<String> hot = Seed.strings(Seed.array("hotCities"));
        String start = req.p("start"), end = req.p("end");
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= 120; i++) {
            LocalDate d = LocalDate.now().minusDays(i);
            if (!start.isEmpty() && d.toString().compareTo(start) < 0 || !end.isEmpty() && d.toString().compareTo(end) > 0) continue;
            Seed.Place c = Seed.city(hot.get((int) (d.toEpochDay() % hot.size())));
            Sky.Air a = Sky.dayAir(c, d);
            String id = d.format(DateTimeFormatter.BASIC_ISO_DATE);
            list.add(Js.o("id", Integer.parseInt(id), "title", c.name + "天空延时摄影", "url", Seed.text("mapBase") + "video/" + id + "_" + c.id + ".mp4",
                    "info", "AQI " + a.aqi + " " + Sky.LEVEL[a.level - 1] + (a.primary.isEmpty() ? "" : "，首要污染物" + a.primary), "year", String.valueOf(d.getYear()),
                    "time", d.format(DateTimeFormatter.ofPattern("MM-dd")), "cover", Seed.text("mapBase") + "video/" + id + "_" + c.id + ".jpg"));
        }
        return Js.o("S", 1, "L", Spots.page(req, list));
    }
}

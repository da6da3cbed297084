// Part of the stand-in server (see StandInServer): cities: lists, search, location lookup, the
// pickers, and the followed cities of each user or device (table "focus": who, place, sort).
package standin;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CityApi {
    private CityApi() {
    }

    static void register() {
        Js.route("GetCity", CityApi::getCityApi);
        Js.route("UjJWMFVSMlYwVTNCaFkyVkJibVJCY21WaFgxZHZjbXhrWDFZMFh6QQo", CityApi::searchCities);
        Js.route("UjJWMFJSMlYwUjFwRGFYUjVYMWR2Y214a1gxWTBYekEK", CityApi::getMonitoringPoints);
        Js.route("UjJWMFFSMlYwUTJsMGVVbGtRbmxEYVhSNVRtRnRaVU52ZFc1MGNubE9ZVzFsUVc1a1RHRjBURzVu\n    WDFZMFh6QQo", CityApi::getCityByLocation);
        Js.route("UjJWMFVSMlYwVTNCaFkyVmZRWEpsWVY5Q2VVTnBkSGxKWkVGdVpFNWhiV1UK", CityApi::getAreaId);
        Js.route("AddOrRemoveCity", CityApi::follow);
        Js.route("CityFocus", CityApi::follow);
        Js.route("UpdateCitySort", CityApi::updateCitySortApi);
        Js.route("GetSpace", CityApi::getSpaceApi);
        Js.route("GetDistrict", req -> Js.o("S", "1", "L", spaces(Seed.children(3, req.p("cityid")))));
        Js.route("GetCountryCode", CityApi::getCountryCodeApi);
        Js.route("BaoLu_DingZhi_ShiKuang_V2_SpaceList", CityApi::spaceList);
    }

    static Map<String, Object> space(Seed.Place p) {
        return Js.o("id", p.id, "fid", p.pid, "name", p.name, "latitude", p.lat, "longitude", p.lng, "type", p.lv);
    }

    private static List<Object> spaces(Iterable<Seed.Place> places) {
        List<Object> list = new ArrayList<>();
        for (Seed.Place p : places) list.add(space(p));
        return list;
    }

    /** The places a user or device follows, in their order. */
    static List<Map<String, Object>> followed(String who) {
        List<Map<String, Object>> list = Js.rows("focus", "who", who);
        list.sort(Comparator.comparingInt(r -> (Integer) r.get("sort")));
        return list;
    }

    private static boolean follows(String who, String id) {
        return followed(who).stream().anyMatch(r -> id.equals(r.get("place")));
    }

    static Map<String, Object> cityBean(Seed.Place p, String who) {
        Seed.Place prov = p.province();
        return Js.o("cityId", p.city().id, "cityName", p.name, "groupId", p.id, "province", prov.name, "provinceId", prov.id,
                "latitude", p.lat, "longitude", p.lng, "isFocus", follows(who, p.id) ? "1" : "0",
                "allIcon", String.valueOf(Sky.day(p, LocalDate.now()).code));
    }

    /** Cities of a province (type 1, 20 a page), or the hot ones (type 2): the most followed first, then the seed's order. */
    private static Object getCityApi(StandInServer.Req req) {
        String who = Js.who(req);
        List<Object> list = new ArrayList<>();
        if ("2".equals(req.p("type"))) {
            List<String> hot = new ArrayList<>();
            for (JsonElement e : Seed.array("hotCities")) hot.add(e.getAsString());
            List<String> ids = new ArrayList<>(hot);
            synchronized (Db.class) {
                for (Map<String, Object> r : Db.table("focus")) if (!ids.contains(r.get("place"))) ids.add((String) r.get("place"));
            }
            ids.removeIf(id -> Seed.city(id) == null);
            ids.sort(Comparator.comparingInt((String id) -> -Js.rows("focus", "place", id).size())
                    .thenComparingInt(id -> hot.contains(id) ? hot.indexOf(id) : hot.size()));
            for (String id : ids.subList(0, Math.min(12, ids.size()))) list.add(cityBean(Seed.city(id), who));
        } else {
            List<Seed.Place> cities = Seed.children(2, req.p("id"));
            int from = Math.max(0, req.i("pageindex", 0)) * 20;
            for (Seed.Place c : cities.subList(Math.min(from, cities.size()), Math.min(from + 20, cities.size()))) list.add(cityBean(c, who));
        }
        return Js.o("S", "1", "L", list);
    }

    private static boolean matches(Seed.Place p, String key) {
        return p.name.contains(key) || key.contains(p.name) || p.en.toLowerCase(Locale.ROOT).startsWith(key.toLowerCase(Locale.ROOT));
    }

    /** Cities and districts whose name holds the keyword: rows [group id, name, lat, lng, city id]. */
    private static Object searchCities(StandInServer.Req req) {
        String key = req.p("keyword").trim();
        Js.need(!key.isEmpty(), "请输入城市名称");
        List<Object> rows = new ArrayList<>();
        for (int lv = 2; lv <= 3; lv++) {
            for (Seed.Place p : Seed.all(lv)) if (matches(p, key)) rows.add(Js.row(p.id, p.name, p.lat, p.lng, p.city().id));
        }
        return Js.o("S", "1", "List", rows);
    }

    /**
     * The followed places with their weather and air, as rows [group id, name, focus, AQI level,
     * AQI, weather, high, low, lat, lng, city id, "", icon]; a given (local) point comes first under
     * group id "0", and its city is left out of the followed ones.
     */
    private static Object getMonitoringPoints(StandInServer.Req req) {
        Seed.Place local = Seed.station(req.p("monitoringpointid"));
        List<Object> rows = new ArrayList<>();
        if (local != null) rows.add(row("0", local));
        for (Map<String, Object> r : followed(Js.who(req))) {
            Seed.Place p = Seed.place((String) r.get("place"));
            if (p == null || local != null && p.city() == local.city()) continue;
            rows.add(row(p.id, p));
        }
        return Js.o("S", "1", "L", rows);
    }

    private static List<String> row(String group, Seed.Place p) {
        Sky.Day d = Sky.day(p, LocalDate.now());
        Sky.Air a = Sky.air(p, Js.now());
        return Js.row(group, p.name, "1", a.level, a.aqi, Sky.name(d.code), d.high, d.low, p.lat, p.lng, p.city().id, "", d.code);
    }

    /** The city of a located place: by its name, else the nearest to the coordinates. */
    private static Object getCityByLocation(StandInServer.Req req) {
        String name = req.p("cityname").trim();
        Seed.Place city = null;
        for (Seed.Place c : Seed.all(2)) {
            if (!name.isEmpty() && (name.startsWith(c.name) || c.en.equalsIgnoreCase(name))) city = c;
        }
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        if (city == null && (lat != 0 || lng != 0)) city = Seed.nearest(2, null, lat, lng);
        Js.need(city != null, "未找到城市：" + name);
        return Js.o("S", "1", "CityId", city.id, "CityName", city.name, "Lat", city.lat, "Lng", city.lng);
    }

    private static Object getAreaId(StandInServer.Req req) {
        String name = req.p("name");
        for (Seed.Place d : Seed.children(3, req.p("cityid"))) {
            if (!name.isEmpty() && (name.startsWith(d.name) || d.name.startsWith(name))) return Js.o("S", "1", "AreaId", d.id);
        }
        return Js.o("S", "1", "AreaId", "");
    }

    /** Follows (type 1) or unfollows (type 0) a place for the user or device. */
    private static Object follow(StandInServer.Req req) {
        String who = Js.who(req), id = req.p("cityid").replace("-", "");
        Js.need(!who.isEmpty(), "缺少用户或设备");
        Seed.Place p = Seed.need(id);
        if ("1".equals(req.p("type"))) {
            Js.need(!follows(who, p.id), "已关注" + p.name);
            Db.insert("focus", Js.o("who", who, "place", p.id, "sort", followed(who).size()));
            return Js.o("S", "1", "M", "已添加" + p.name);
        }
        Js.need(follows(who, p.id), "未关注" + p.name);
        synchronized (Db.class) {
            Db.table("focus").removeIf(r -> who.equals(r.get("who")) && p.id.equals(r.get("place")));
        }
        return Js.o("S", "1", "M", "已删除" + p.name);
    }

    /** Puts the followed places in the order of the ids sent. */
    private static Object updateCitySortApi(StandInServer.Req req) {
        String who = Js.who(req);
        List<String> ids = List.of(req.p("ids").split(","));
        synchronized (Db.class) {
            for (Map<String, Object> r : followed(who)) {
                int i = ids.indexOf(r.get("place"));
                r.put("sort", i < 0 ? ids.size() + (Integer) r.get("sort") : i);
            }
        }
        return Js.o("S", "1", "M", "排序已保存");
    }

    /** Spaces of a kind: 2 provinces, 3 cities, otherwise both. */
    private static Object getSpaceApi(StandInServer.Req req) {
        String type = req.p("type");
        List<Seed.Place> list = new ArrayList<>();
        if (!"3".equals(type)) Seed.all(1).forEach(list::add);
        if (!"2".equals(type)) Seed.all(2).forEach(list::add);
        return Js.o("S", "1", "L", spaces(list));
    }

    private static Object getCountryCodeApi(StandInServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Seed.array("countries")) {
            var r = e.getAsJsonArray();
            list.add(Js.o("id", r.get(0).getAsString(), "code", r.get(1).getAsString(), "name", r.get(2).getAsString()));
        }
        return Js.o("S", "1", "L", list);
    }

    /** Cities matching the keyword (all when empty) with their city station and current AQHI. */
    private static Object spaceList(StandInServer.Req req) {
        String key = req.p("keyword").trim();
        List<Object> list = new ArrayList<>();
        for (Seed.Place c : Seed.all(2)) {
            if (!key.isEmpty() && !matches(c, key)) continue;
            Seed.Place st = Seed.children(4, c.id).get(0);
            double[] q = Sky.aqhi(Sky.air(st, Js.now()));
            list.add(Js.o("MId", Integer.parseInt(st.id), "SpaceId", c.id, "Lat", c.lat, "Lng", c.lng, "Space", c.name,
                    "Aqhi", Sky.aqhiText(q[1]), "Level", String.valueOf(Sky.risk(q[1]))));
        }
        return Js.o("S", "1", "LS", list);
    }
}

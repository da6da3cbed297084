// Part of the stand-in server (see StandInServer): the ecology layer: wetlands (protect type 126)
// and nature reserves (protect type 1) made up per city, with their protection level, size and the
// protected species of the seed they shelter; clusters by province; the animal and plant photos
// users shared (the share posts of the animals and plants tab) placed on the map; the submitted
// walking tracks ranked by their likes; and wetland survey reports users send (table "wet_reports").
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MapEcologyApi {
    static final int WETLAND = 480_000, RESERVE = 640_000;
    private static final String[] LEVEL = {"", "国家级", "省级", "市级"};

    private MapEcologyApi() {
    }

    static void register() {
        Js.route("Wet_Map_V1", MapEcologyApi::areas);
        Js.route("GetWetlandJuhe", MapEcologyApi::clusters);
        Js.route("Wet_Map_InfoWindow", MapEcologyApi::infoWindow);
        Js.route("GetWetlandDetail", MapEcologyApi::wetlandDetail);
        Js.route("Wet_Map_Detail", MapEcologyApi::reserveDetail);
        Js.route("Wet_Map_SpeciesType", MapEcologyApi::speciesTypes);
        Js.route("Wet_GuiJi_Map_V1", MapEcologyApi::photos);
        Js.route("Wet_GuiJi_Map_Juhe", MapEcologyApi::photoClusters);
        Js.route("Wet_GuiJi_Map_InfoWindow", MapEcologyApi::photo);
        Js.route("GetWetTopList", MapEcologyApi::ranking);
        Js.route("GetWet_GuiJi_ImgBiaoQian", MapEcologyApi::photoLabels);
        Js.route("GetWetReportLabel", req -> Js.o("S", "1", "L", reportLabels()));
        Js.route("Wet_SubmitReport", MapEcologyApi::submitReport);
        Js.route("Wet_ReportDetail", MapEcologyApi::reportDetail);
        Js.route("Wet_ReportList", MapEcologyApi::reportList);
    }

    // ---- protected areas ----

    /** A wetland or reserve with its protection level (1 national .. 3 city). */
    private static final class Area {
        final Spots.Spot spot;
        final boolean wetland;

        Area(Spots.Spot spot, boolean wetland) {
            this.spot = spot;
            this.wetland = wetland;
        }

        int level() {
            return 1 + (int) (spot.u("lv") * 3);
        }

        /** icon_wetland_N: 1 national / 2 other reserves; 4 important / 3 other wetlands. */
        int icon() {
            return wetland ? (level() == 1 ? 4 : 3) : (level() == 1 ? 1 : 2);
        }

        double km2() {
            return Math.round((wetland ? 2 : 20) * (1 + 40 * Math.pow(spot.u("mj"), 2)) * 100) / 100.0;
        }

        /** The seed species it protects: two to four. */
        List<String[]> species() {
            List<String[]> all = new ArrayList<>();
            for (JsonElement g : Seed.array("protectedSpecies")) {
                for (JsonElement s : g.getAsJsonArray().get(2).getAsJsonArray()) all.add(new String[]{s.getAsJsonArray().get(0).getAsString(), s.getAsJsonArray().get(1).getAsString()});
            }
            List<String[]> list = new ArrayList<>();
            int n = 2 + (int) (spot.u("sn") * 3);
            for (int i = 0; list.size() < n && i < 20; i++) {
                String[] s = all.get((int) (spot.u("sp", i) * all.size()));
                if (!list.contains(s)) list.add(s);
            }
            return list;
        }

        JsonArray zoneType() {
            JsonArray t = Seed.array("zoneTypes");
            return t.get(wetland ? 1 : (int) (spot.u("zt") * t.size())).getAsJsonArray();
        }
    }

    private static List<Area> areasOf(Seed.Place city, int protectType) {
        List<Area> list = new ArrayList<>();
        if (protectType != 1) for (Spots.Spot s : Spots.of("wetland", WETLAND, city, 1, 4)) list.add(new Area(s, true));
        if (protectType != 126) for (Spots.Spot s : Spots.of("reserve", RESERVE, city, 0, 3)) list.add(new Area(s, false));
        return list;
    }

    private static Area find(String id) {
        Spots.Spot s = Spots.find("wetland", WETLAND, 1, 4, id);
        if (s != null) return new Area(s, true);
        s = Spots.find("reserve", RESERVE, 0, 3, id);
        Js.need(s != null, "没有该保护地：" + id);
        return new Area(s, false);
    }

    /** Whether an area passes the filters: protection level (0 all), species or zone type (typeid, "0" none). */
    private static boolean passes(Area a, int level, String typeId) {
        if (level != 0 && a.level() != level) return false;
        if (typeId.isEmpty() || "0".equals(typeId)) return true;
        if (a.zoneType().get(0).getAsString().equals(typeId)) return true;
        for (String[] s : a.species()) if (s[0].equals(typeId)) return true;
        return false;
    }

    /** Rows [id, lat, lng, type (level), iconType, userId] of the areas of a city (cityid) or in view. */
    private static Object areas(StandInServer.Req req) {
        String city = req.p("cityid");
        int type = req.i("protecttype", 0), level = req.i("protectlevel", 0);
        Spots.View v = new Spots.View(req);
        boolean inView = city.isEmpty() || "0".equals(city);
        List<Object> rows = new ArrayList<>();
        for (Seed.Place c : inView ? Spots.cities(v) : Spots.citiesOf(city)) {
            for (Area a : areasOf(c, type)) {
                if (passes(a, level, req.p("typeid")) && (!inView || v.has(a.spot.lat, a.spot.lng))) rows.add(Js.row(a.spot.id, a.spot.lat, a.spot.lng, a.level(), a.icon(), "0"));
            }
        }
        return Js.o("S", "1", "L", rows);
    }

    private static Object clusters(StandInServer.Req req) {
        int type = req.i("protecttype", 0), level = req.i("protectlevel", 0);
        List<Object> list = new ArrayList<>();
        for (Seed.Place p : Seed.all(1)) {
            int n = 0;
            for (Seed.Place c : Seed.children(2, p.id)) for (Area a : areasOf(c, type)) if (passes(a, level, "0")) n++;
            if (n > 0) list.add(Js.o("provinceId", p.id, "provinceName", p.name, "count", n, "latitude", p.lat, "longitude", p.lng));
        }
        return Js.o("S", "1", "L", list);
    }

    private static String district(Area a) {
        Seed.Place d = a.spot.district();
        return d == a.spot.city ? "" : d.name;
    }

    private static Object infoWindow(StandInServer.Req req) {
        Area a = find(req.p("id"));
        List<String[]> sp = a.species();
        return Js.o("S", "1", "name", a.spot.name, "spacename", a.spot.city.name, "areaname", district(a), "prolevel", LEVEL[a.level()],
                "addtime", String.valueOf(1985 + (int) (a.spot.u("year") * 35)), "projectname1", sp.get(0)[1], "projectname2", sp.size() > 1 ? sp.get(1)[1] : "");
    }

    private static String info(Area a) {
        return a.spot.name + "位于" + a.spot.city.name + district(a) + "，面积约" + a.km2() + "平方公里，是" + LEVEL[a.level()]
                + (a.wetland ? "重要湿地" : "自然保护地") + "，主要保护" + a.zoneType().get(1).getAsString() + "及其中的珍稀动植物。";
    }

    /** The size as the app shows it (it adds the unit 公顷 itself). */
    private static String hectares(Area a) {
        return String.valueOf(Math.round(a.km2() * 100));
    }

    private static String speciesImage(String id) {
        return Seed.text("imageBase") + "species/" + id + ".jpg";
    }

    /** WetlandDetailBean with the animals it shelters. */
    private static Object wetlandDetail(StandInServer.Req req) {
        Area a = find(req.p("id"));
        List<Object> animals = new ArrayList<>();
        for (String[] s : a.species()) animals.add(Js.o("animName", s[1], "animPic", speciesImage(s[0])));
        return Js.o("S", "1", "name", a.spot.name, "spacename", a.spot.city.name, "areaname", district(a), "mj", hectares(a), "info", info(a),
                "prolevel", LEVEL[a.level()], "proobj", a.zoneType().get(1).getAsString(), "protype", a.wetland ? "湿地" : "自然保护区",
                "sd_type", a.wetland ? Seed.array("wetlandEnds").get(a.spot.end()).getAsString() : "", "zr_type", a.zoneType().get(1).getAsString(), "animals", animals);
    }

    /** ProtectionDetails (keys as its SerializedName) with the species rows "wz" [id, name, picture]. */
    private static Object reserveDetail(StandInServer.Req req) {
        Area a = find(req.p("id"));
        List<Object> wz = new ArrayList<>();
        for (String[] s : a.species()) wz.add(Js.row(s[0], s[1], speciesImage(s[0])));
        return Js.o("S", 1, "Name", a.spot.name, "spacename", a.spot.city.name, "areaname", district(a), "prolevel", LEVEL[a.level()],
                "protype", a.wetland ? "湿地" : "自然保护区", "zr_type", a.zoneType().get(1).getAsString(), "sd_type", a.wetland ? Seed.array("wetlandEnds").get(a.spot.end()).getAsString() : "",
                "mj", hectares(a), "proobj", a.zoneType().get(1).getAsString(), "info", info(a),
                "AnLi", Seed.text("mapBase") + "ecology/legend_" + a.zoneType().get(0).getAsString() + ".png",
                "Des", "保护对象：" + String.join("、", a.species().stream().map(s -> s[1]).toArray(String[]::new)), "wz", wz);
    }

    /** ProtectionZone: the seed's animal and plant groups and the zone types. */
    private static Object speciesTypes(StandInServer.Req req) {
        List<Object> animal = new ArrayList<>(), plant = new ArrayList<>(), type = new ArrayList<>();
        int g = 0;
        for (JsonElement e : Seed.array("protectedSpecies")) {
            JsonArray group = e.getAsJsonArray();
            List<Object> data = new ArrayList<>();
            for (JsonElement s : group.get(2).getAsJsonArray()) {
                String id = s.getAsJsonArray().get(0).getAsString();
                data.add(Js.o("name", s.getAsJsonArray().get(1).getAsString(), "id", id, "imgUrl", speciesImage(id)));
            }
            ("plant".equals(group.get(0).getAsString()) ? plant : animal).add(Js.o("name", group.get(1).getAsString(), "id", ++g, "data", data));
        }
        for (JsonElement e : Seed.array("zoneTypes")) {
            String id = e.getAsJsonArray().get(0).getAsString();
            type.add(Js.o("name", e.getAsJsonArray().get(1).getAsString(), "id", id, "imgUrl", Seed.text("mapBase") + "ecology/type_" + id + ".png"));
        }
        return Js.o("S", "1", "animal", animal, "plant", plant, "type", type);
    }

    // ---- animal and plant photos ----

    /** The shared posts of the animals and plants tab, of a label and within some days (days "-183"). */
    private static List<JsonObject> photoPosts(StandInServer.Req req) {
        String label = req.p("labelid"), days = req.p("days");
        String from = days.isEmpty() || "0".equals(days) ? "" : Js.time(Js.now().minusDays(Math.abs(Integer.parseInt(days))));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : StartApi.posts()) {
            if (!"4".equals(p.get("tab").getAsString()) || !label.isEmpty() && !"0".equals(label) && !label.equals(p.get("label").getAsString())) continue;
            if (p.get("time").getAsString().compareTo(from) >= 0) list.add(p);
        }
        return list;
    }

    private static double[] where(JsonObject post) {
        Seed.Place c = Seed.city(post.get("city").getAsString());
        String id = post.get("id").getAsString();
        return new double[]{Spots.round(c.lat + 0.2 * (Sky.u(id, "la") - 0.5)), Spots.round(c.lng + 0.2 * (Sky.u(id, "lo") - 0.5))};
    }

    private static List<String> photoRow(JsonObject p, String user) {
        double[] at = where(p);
        String id = p.get("id").getAsString();
        return Js.row(id, Seed.text("imageBase") + "share/" + id + ".jpg", at[0], at[1], user.equals(p.get("uid").getAsString()) ? "1" : "0");
    }

    /** Rows [id, picture, lat, lng, the user's own 1/0] of the photos in view (or of a region, a user, a keyword). */
    private static Object photos(StandInServer.Req req) {
        Spots.View v = new Spots.View(req);
        String user = req.p("userid"), who = req.p("duserid"), key = req.p("keyword");
        List<String> cities = new ArrayList<>();
        String region = !req.p("areaid").isEmpty() && !"0".equals(req.p("areaid")) ? req.p("areaid") : req.p("spaceid");
        for (Seed.Place c : Spots.citiesOf(region)) cities.add(c.id);
        List<Object> rows = new ArrayList<>();
        for (JsonObject p : photoPosts(req)) {
            double[] at = where(p);
            if (!cities.contains(p.get("city").getAsString()) || !v.has(at[0], at[1])) continue;
            if (!who.isEmpty() && !"0".equals(who) && !who.equals(p.get("uid").getAsString()) || !p.get("desc").getAsString().contains(key)) continue;
            rows.add(photoRow(p, user));
        }
        return Js.o("S", "1", "L", rows);
    }

    /** The newest photo of each province (of one province when provinceid is sent). */
    private static Object photoClusters(StandInServer.Req req) {
        Map<String, JsonObject> newest = new LinkedHashMap<>();
        for (JsonObject p : photoPosts(req)) {
            Seed.Place prov = Seed.city(p.get("city").getAsString()).province();
            String only = req.p("provinceid");
            if (!only.isEmpty() && !"0".equals(only) && !only.equals(prov.id)) continue;
            JsonObject have = newest.get(prov.id);
            if (have == null || have.get("time").getAsString().compareTo(p.get("time").getAsString()) < 0) newest.put(prov.id, p);
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject p : newest.values()) rows.add(photoRow(p, req.p("userid")));
        return Js.o("S", "1", "L", rows);
    }

    private static String labelName(String id) {
        for (JsonElement e : Seed.array("shareLabels")) if (e.getAsJsonArray().get(0).getAsString().equals(id)) return e.getAsJsonArray().get(1).getAsString();
        return "";
    }

    /** WetBobaoBean (with WetBobao_Info's keys too) of a photo, with the weather and air where and when it was taken. */
    private static Object photo(StandInServer.Req req) {
        for (JsonObject p : StartApi.posts()) {
            String id = p.get("id").getAsString();
            if (!id.equals(req.p("id"))) continue;
            Seed.Place c = Seed.city(p.get("city").getAsString());
            LocalDateTime t = LocalDateTime.parse(p.get("time").getAsString(), Js.TIME);
            List<String> u = StartApi.userOf(p.get("uid").getAsString());
            double[] at = where(p);
            String img = Seed.text("imageBase") + "share/" + id + ".jpg", label = labelName(p.get("label").getAsString());
            int aqi = Sky.air(c, t).aqi;
            Map<String, Object> m = Js.o("S", "1", "id", id, "imageUrl", img, "lat", at[0], "lng", at[1], "user", p.get("uid").getAsString().equals(req.p("userid")),
                    "userName", u.get(1), "avatarType", "0", "avatarUrl", u.get(2), "address", c.province().name + c.name, "cityName", c.name,
                    "content", p.get("desc").getAsString(), "grade", String.valueOf(1 + Math.min(5, p.get("zan").getAsInt() / 20)), "observeTime", p.get("time").getAsString(),
                    "speciesName", label, "speciesNum", "1", "iconType", 11, "isTop", p.get("zan").getAsInt() >= 50 ? 1 : 0, "markType", 0);
            m.putAll(Js.o("userid", u.get(0), "username", u.get(1), "headimg", u.get(2), "url", img, "time", p.get("time").getAsString(), "airesult", label,
                    "labelname", label, "des", p.get("desc").getAsString(), "temperature", String.valueOf(Math.round(Sky.temp(c, t))),
                    "wet", Sky.day(c, t.toLocalDate()).humidity + "%", "aqi", String.valueOf(aqi)));
            return m;
        }
        throw new Js.Fail("该记录不存在");
    }

    /** WetTopbean: the submitted wetland tracks ranked by their likes (the newer first on a tie), of a city when cityid is sent; a row opens its track's report by id. */
    private static Object ranking(StandInServer.Req req) {
        String city = req.p("cityid");
        List<Map<String, Object>> tracks = new ArrayList<>();
        for (Map<String, Object> t : Js.rows("tracks", "submitted", true)) if (city.isEmpty() || "0".equals(city) || city.equals(t.get("city"))) tracks.add(t);
        Map<Object, Integer> likes = new LinkedHashMap<>();
        for (Map<String, Object> t : tracks) likes.put(t.get("id"), Threads.praises("guiji", t.get("id").toString()).size());
        tracks.sort(Comparator.comparingInt((Map<String, Object> t) -> -likes.get(t.get("id"))).thenComparing(t -> (String) t.get("time"), Comparator.reverseOrder()));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < tracks.size(); i++) {
            Map<String, Object> t = tracks.get(i);
            List<String> u = StartApi.userOf((String) t.get("userid"));
            list.add(Js.o("id", t.get("id").toString(), "sort", String.valueOf(i + 1), "name", u.get(1), "userUrl", u.get(2), "time", t.get("time"),
                    "zanNum", String.valueOf(likes.get(t.get("id")))));
        }
        return Js.o("S", "1", "L", Spots.page(req, list));
    }

    /** Labels of the animals and plants tab, read as ShareLabel and as LabelBean. */
    private static Object photoLabels(StandInServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Seed.array("shareLabels")) {
            JsonArray l = e.getAsJsonArray();
            if ("4".equals(l.get(2).getAsString())) list.add(Js.o("id", l.get(0).getAsInt(), "name", l.get(1).getAsString(), "tabId", l.get(2).getAsString(), "type", 1));
        }
        return Js.o("S", "1", "L", list);
    }

    private static List<Object> reportLabels() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Seed.array("reportLabels")) {
            JsonArray l = e.getAsJsonArray();
            list.add(Js.o("id", l.get(0).getAsInt(), "name", l.get(1).getAsString(), "type", l.get(2).getAsInt()));
        }
        return list;
    }

    // ---- survey reports ----

    /** Keeps a signed-in user's survey of a wetland (name and what they remember needed); raw answer. */
    private static Object submitReport(StandInServer.Req req) {
        String user = req.p("userid");
        Js.need(!user.isEmpty() && !"0".equals(user), "请先登录");
        Js.need(!req.p("name").trim().isEmpty(), "请填写湿地名称");
        Js.need(!req.p("remember").trim().isEmpty(), "请填写你记得的湿地现状");
        Map<String, Object> r = Db.insert("wet_reports", Js.o("userid", user, "time", Js.time(Js.now().withNano(0))));
        for (String k : new String[]{"name", "spaceid", "areaid", "address", "pics", "remember", "jianyi", "lat", "lng", "nowwz", "historywz"}) r.put(k, req.p(k));
        return Js.o("S", "1", "M", "提交成功", "id", String.valueOf(r.get("id")));
    }

    /** ReportDetailBean: the report with its species now ("pictures@name@label" items) and before ("name@label"). */
    private static Object reportDetail(StandInServer.Req req) {
        for (Map<String, Object> r : Js.rows("wet_reports", "id", req.p("id"))) {
            List<Object> now = new ArrayList<>(), before = new ArrayList<>();
            for (String item : ((String) r.get("nowwz")).split(",")) {
                String[] f = item.split("@", -1);
                if (f.length == 3) now.add(Js.o("biologyName", f[1], "biologLabel", f[2], "pics", f[0].isEmpty() ? List.of() : List.of(f[0].split("\\|"))));
            }
            for (String item : ((String) r.get("historywz")).split(",")) if (item.contains("@")) before.add(Js.o("name", item.split("@")[0]));
            Seed.Place space = Seed.place((String) r.get("spaceid")), area = Seed.place((String) r.get("areaid"));
            return Js.o("S", "1", "name", r.get("name"), "space", space == null ? "" : space.name, "area", area == null ? "" : area.name, "address", r.get("address"),
                    "remember", r.get("remember"), "jianyi", r.get("jianyi"), "lat", parse(r.get("lat")), "lng", parse(r.get("lng")),
                    "imgs", ((String) r.get("pics")).isEmpty() ? List.of() : List.of(((String) r.get("pics")).split(",")), "biologyStates", now, "labels", before);
        }
        throw new Js.Fail("该报告不存在");
    }

    private static double parse(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Object reportList(StandInServer.Req req) {
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> rows = Js.rows("wet_reports", "userid", req.p("userid"));
        for (int i = rows.size() - 1; i >= 0; i--) list.add(Js.o("id", String.valueOf(rows.get(i).get("id")), "name", rows.get(i).get("name"), "time", rows.get(i).get("time")));
        return Js.o("S", "1", "L", Spots.page(req, list));
    }
}

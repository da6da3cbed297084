// Part of the stand-in server (see StandInServer): the map tab's water layer: surface, ground,
// drinking and offshore water points made up per city (coastal cities only have offshore ones),
// their monthly water class, counts by region, basins, details, history and problems, the points a
// user follows and the comments on them, and the long-term water index ranking of cities.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MapWaterApi {
    /** The kinds as waterkind numbers them: 1 surface, 2 ground, 3 drinking, 5 offshore (4, black-odorous: MapRiverApi's rivers). */
    static final String[] KIND = {"", "surface", "ground", "drinking", "", "offshore"};
    private static final String[] TYPE = {"", "SURFACE", "GROUND", "DRINKING", "", "OFFSHARE"};
    private static final int[] BASE = {0, 200_000, 240_000, 280_000, 0, 320_000};
    private static final String[] CLASS = {"Ⅰ类", "Ⅱ类", "Ⅲ类", "Ⅳ类", "Ⅴ类", "劣Ⅴ类"};
    private static final String[] SEA = {"一类", "二类", "三类", "四类", "劣四类"};
    private static final String[] COLOR = {"#00C0FF", "#1E90FF", "#19C35E", "#F5C518", "#F58220", "#E02020"};
    private static final String[] PROBLEM = {"排污口", "垃圾堆放", "岸线侵占", "畜禽养殖", "农业面源", "工业企业", "生活污水", "航运污染", "围网养殖", "采砂", "油污", "藻类异常"};
    private static final String[][] INDEX = {{"pH", "6-9"}, {"溶解氧", "5"}, {"高锰酸盐指数", "6"}, {"氨氮", "1.0"}, {"总磷", "0.2"}, {"化学需氧量", "20"}};

    private MapWaterApi() {
    }

    static void register() {
        Js.route("GetWaterMenuList", MapWaterApi::menu);
        Js.route("GetWaterCountList", MapWaterApi::counts);
        Js.route("GetWaterPointList", MapWaterApi::pointList);
        Js.route("GetWaterSevenPoint", MapWaterApi::cityPoints);
        Js.route("GetWaterInfoWindow", MapWaterApi::infoWindow);
        Js.route("GetWaterDetail", MapWaterApi::detail);
        Js.route("GetWaterHistoryData", MapWaterApi::history);
        Js.route("GetWaterProblemData", req -> Js.o("S", "1", "waterProblems", problems(need(req.p("mid")))));
        Js.route("WaterFocus", req -> focus(req, true));
        Js.route("WaterUnFocus", req -> focus(req, false));
        Js.route("GetWaterCommentList", req -> Js.o("S", "1", "L", Comments.list("water", req.p("mid"))));
        Js.route("WaterAddComment", req -> Comments.add(req, "water", req.p("mid")));
        Js.route("WaterDeleteComment", req -> Comments.delete(req, "water", req.p("commentid")));
        Js.route("GetWater_Long", MapWaterApi::ranking);
        Js.route("GetWater_Long_Detail", MapWaterApi::rankOf);
        Js.route("GetWaterRivers_V", MapWaterApi::rivers);
        Js.route("GetWater_Long_Img", req -> Js.o("S", "1", "url", Seed.text("mapBase") + "water/long_" + req.i("level", 0) + "_" + (LocalDate.now().getYear() - 1) + ".png"));
    }

    // ---- points ----

    /** A water point: its place and kind (1, 2, 3, 5). */
    static final class Point {
        final Spots.Spot spot;
        final int kind;

        Point(Spots.Spot spot, int kind) {
            this.spot = spot;
            this.kind = kind;
        }

        /** The class of a month, 1..6 (offshore 1..5): the point's own, moved a step by the season and the month. */
        int level(YearMonth m) {
            double base = 1 + spot.u("q") * (kind == 3 ? 3 : 5), wet = Math.sin(2 * Math.PI * (m.getMonthValue() - 4) / 12.0);
            int l = (int) Math.round(base + 0.6 * wet + (Sky.u(spot.id, m, "m") - 0.5));
            return Math.max(1, Math.min(kind == 5 ? 5 : 6, l));
        }

        String levelName(int l) {
            return kind == 5 ? SEA[l - 1] : CLASS[l - 1];
        }

        boolean standard(int l) {
            return l <= (kind == 3 ? 3 : kind == 2 ? 3 : 4);
        }

        /** The basin whose centre lies nearest. */
        JsonArray basin() {
            JsonArray best = null;
            for (JsonElement e : Seed.array("basins")) {
                JsonArray b = e.getAsJsonArray();
                if (best == null || Seed.km(spot.lat, spot.lng, b.get(2).getAsDouble(), b.get(3).getAsDouble())
                        < Seed.km(spot.lat, spot.lng, best.get(2).getAsDouble(), best.get(3).getAsDouble())) best = b;
            }
            return best;
        }

        boolean problem() {
            return spot.u("p") < 0.3;
        }
    }

    static boolean coastal(Seed.Place city) {
        for (JsonElement e : Seed.array("coastal")) if (city.province().name.equals(e.getAsString())) return true;
        return false;
    }

    /** A city's points of a kind (offshore only for coastal cities). */
    static List<Point> points(Seed.Place city, int kind) {
        List<Point> list = new ArrayList<>();
        if (kind < 1 || kind > 5 || BASE[kind] == 0 || kind == 5 && !coastal(city)) return list;
        int max = kind == 1 ? 8 : kind == 5 ? 3 : 4;
        for (Spots.Spot s : Spots.of(KIND[kind], BASE[kind], city, 1, max)) list.add(new Point(s, kind));
        return list;
    }

    /** The point of an id (its kind told by the id's range), null when there is none. */
    static Point find(String id) {
        for (int kind : new int[]{1, 2, 3, 5}) {
            Spots.Spot s = Spots.find(KIND[kind], BASE[kind], 1, kind == 1 ? 8 : kind == 5 ? 3 : 4, id);
            if (s != null && (kind != 5 || coastal(s.city))) return new Point(s, kind);
        }
        return null;
    }

    private static Point need(String id) {
        Point p = find(id);
        Js.need(p != null, "没有该监测点：" + id);
        return p;
    }

    /** The kinds a waterkind asks for (0: all). */
    private static int[] kinds(String waterKind) {
        int k = waterKind.isEmpty() ? 0 : Integer.parseInt(waterKind.trim());
        return k == 0 || k == 1000 ? new int[]{1, 2, 3, 5} : k == 6 ? new int[]{1, 5} : new int[]{k > 10 ? k / 10 : k};
    }

    private static Object menu(StandInServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Seed.array("basins")) {
            JsonArray b = e.getAsJsonArray();
            list.add(Js.o("valleyId", b.get(0).getAsString(), "valleyName", b.get(1).getAsString(), "latitude", b.get(2).getAsString(), "longitude", b.get(3).getAsString()));
        }
        return Js.o("S", "1", "L", list);
    }

    private static boolean inBasin(Point p, String valley) {
        return valley.isEmpty() || "0".equals(valley) || valley.equals(p.basin().get(0).getAsString());
    }

    /** Rows [id, name, lng, lat, counts of classes I..VII, total]: of each city of a province, of each province when none is given. */
    private static Object counts(StandInServer.Req req) {
        Seed.Place space = Seed.place(req.p("SpaceId"));
        boolean provinces = space == null || "0".equals(req.p("SpaceId"));
        List<Seed.Place> regions = new ArrayList<>();
        if (provinces) Seed.all(1).forEach(regions::add);
        else if (space.lv == 1) regions.addAll(Seed.children(2, space.id));
        else regions.add(space.city());
        YearMonth m = YearMonth.now().minusMonths(1);
        List<Object> rows = new ArrayList<>();
        for (Seed.Place r : regions) {
            int[] n = new int[8];
            for (Seed.Place c : r.lv == 1 ? Seed.children(2, r.id) : List.of(r)) {
                for (int kind : kinds(req.p("waterkind"))) {
                    for (Point p : points(c, kind)) {
                        if (!inBasin(p, req.p("valleyid")) || !p.spot.name.contains(req.p("keystr"))) continue;
                        n[p.level(m) - 1]++;
                        n[7]++;
                    }
                }
            }
            if (n[7] > 0) rows.add(Js.row(r.id, r.name, r.lng, r.lat, n[0], n[1], n[2], n[3], n[4], n[5], n[6], n[7]));
        }
        return Js.o("S", "1", "M", rows.isEmpty() ? "暂无数据" : "", "L", rows);
    }

    static boolean focused(String user, String id) {
        return Js.rows("water_focus", "mid", id).stream().anyMatch(r -> user.equals(r.get("userid")));
    }

    /** PointWaterBean of a point in the last month. */
    private static Map<String, Object> bean(Point p, String user) {
        if (p.kind == 4) return MapRiverApi.bean(p.spot, user);
        YearMonth m = YearMonth.now().minusMonths(1);
        int l = p.level(m);
        String level = p.kind == 3 ? (p.standard(l) ? "DRINKING_OK" : "DRINKING_UP") : TYPE[p.kind] + "_" + l;
        return Js.o("pointId", p.spot.id, "pointName", p.spot.name, "waterType", TYPE[p.kind], "waterTypeLevel", level, "level", l,
                "levelName", p.levelName(l), "extraLevel", 1, "blackLevel", "", "dealStatus", "", "time", m.atEndOfMonth().toString(),
                "latitude", p.spot.lat, "longitude", p.spot.lng, "focused", focused(user, String.valueOf(p.spot.id)), "hasProblem", p.problem() ? 2 : 1);
    }

    /**
     * The points of a region (spaceid), else of the cities in view; a keyword looks through every
     * city; isfocus "1" keeps the ones the user follows; valleyid keeps one basin.
     */
    private static Object pointList(StandInServer.Req req) {
        String key = req.p("keyword"), user = req.p("userid"), space = req.p("spaceid");
        List<Seed.Place> cities = !key.isEmpty() || "1".equals(req.p("isfocus")) ? Spots.citiesOf("0")
                : !space.isEmpty() && !"0".equals(space) ? Spots.citiesOf(space) : Spots.cities(new Spots.View(req));
        List<Object> list = new ArrayList<>();
        for (Seed.Place c : cities) {
            for (int kind : kinds(req.p("waterkind"))) {
                List<Point> points = points(c, kind);
                // the black-odorous rivers (waterType FOUL, 4) come with the surface points
                if (kind == 1 || kind == 4) for (Spots.Spot r : MapRiverApi.rivers(c)) points.add(new Point(r, 4));
                for (Point p : points) {
                    if (!inBasin(p, req.p("valleyid")) || !p.spot.name.contains(key)) continue;
                    if ("1".equals(req.p("isfocus")) && !focused(user, String.valueOf(p.spot.id))) continue;
                    list.add(bean(p, user));
                }
            }
        }
        return Js.o("S", "1", "M", list.isEmpty() ? "暂无数据" : "", "L", list);
    }

    /** The water list of a city (cityid "-1": none chosen yet), of one kind (typeid) and class (levelid, 0 any). */
    private static Object cityPoints(StandInServer.Req req) {
        String city = req.p("cityid"), key = req.p("keyword");
        int level = req.i("levelid", 0);
        YearMonth m = YearMonth.now().minusMonths(1);
        List<Object> list = new ArrayList<>();
        for (Seed.Place c : "-1".equals(city) ? List.<Seed.Place>of() : Spots.citiesOf(city)) {
            for (int kind : kinds(req.p("typeid"))) {
                for (Point p : points(c, kind)) {
                    if (inBasin(p, req.p("valleyid")) && p.spot.name.contains(key) && (level == 0 || p.level(m) == level)) list.add(bean(p, req.p("userid")));
                }
            }
        }
        return Js.o("S", "1", "message", "", "list", list);
    }

    /** A point's window (raw): name, class, time, standard (LC 1 met, 2 not), problem kinds (WT) and kind (ITY). */
    private static Object infoWindow(StandInServer.Req req) {
        Point p = need(req.p("id"));
        YearMonth m = YearMonth.now().minusMonths(1);
        int l = p.level(m);
        List<Integer> kinds = new ArrayList<>();
        for (Map<String, Object> pr : problems(p)) kinds.add((Integer) pr.get("problemType"));
        return Js.o("S", "1", "N", p.spot.name, "L", p.levelName(l), "T", m.atEndOfMonth().toString(), "LC", p.standard(l) ? 1 : 2,
                "WT", kinds, "ITY", p.kind == 3 ? (p.spot.u("g") < 0.3 ? "地下水" : "地表水") : "");
    }

    /** The readings of a month: each index's value, its standard and its water class (near the point's class). */
    private static List<Object> indexes(Point p, YearMonth m, int l) {
        List<Object> list = new ArrayList<>();
        for (String[] ix : INDEX) {
            double f = (l - 1) / 5.0 + 0.15 * (Sky.u(p.spot.id, m, ix[0]) - 0.5);
            double v;
            switch (ix[0]) {
                case "pH": v = 7 + 1.6 * (f - 0.4); break;
                case "溶解氧": v = 8.5 - 6 * f; break;
                default: v = Double.parseDouble(ix[1]) * (0.3 + 1.3 * f);
            }
            v = Math.round(v * 100) / 100.0;
            long c = Math.max(1, Math.min(6, Math.round(f * 5) + 1)); // the index's water class, I to 劣V as 1 to 6
            list.add(Js.o("name", ix[0], "value", String.valueOf(v), "standard", ix[0].equals("溶解氧") ? "" : ix[1], "level", String.valueOf(c)));
        }
        return list;
    }

    /** WaterBean: the point's basics, last month's class and readings, and its problems. */
    private static Object detail(StandInServer.Req req) {
        Point p = need(req.p("mid"));
        YearMonth m = YearMonth.now().minusMonths(1);
        int l = p.level(m);
        Seed.Place d = p.spot.district();
        String basin = p.basin().get(1).getAsString();
        List<Object> sources = List.of(Js.o("from", p.spot.city.name + "生态环境局", "yinzi", p.standard(l) ? "" : "氨氮、总磷", "time", m.atEndOfMonth().toString(),
                "level", p.levelName(l), "color", COLOR[l - 1], "indexList", indexes(p, m, l)));
        int target = Math.min(p.kind == 5 ? 4 : 5, 2 + (int) (p.spot.u("t") * 3));
        return Js.o("S", "1", "name", p.spot.name, "area", d == p.spot.city ? d.name : d.city().name + d.name, "basin", p.kind == 1 || p.kind == 5 ? basin : "",
                "observeObject", p.kind == 5 ? "近岸海域" : p.kind == 2 ? "地下水" : p.kind == 3 ? "集中式饮用水水源地" : "河流", "riverSystem", basin + "水系",
                "targetLevel", p.levelName(target), "currentLevel", p.levelName(l), "gs", "", "standard", p.standard(l) ? 1 : 0,
                "focus", focused(req.p("userid"), String.valueOf(p.spot.id)), "underground", p.kind == 2 || p.kind == 3 && p.spot.u("g") < 0.3,
                "reachStandard", p.standard(l), "waterSources", sources, "waterProblems", problems(p));
    }

    /** The last twelve months' classes; for drinking water the two divider names. */
    private static Object history(StandInServer.Req req) {
        Point p = need(req.p("mid"));
        List<Object> list = new ArrayList<>();
        YearMonth now = YearMonth.now();
        for (int i = 12; i >= 1; i--) {
            YearMonth m = now.minusMonths(i);
            int l = p.level(m);
            list.add(Js.o("type", TYPE[p.kind], "time", m.toString(), "level", p.kind == 3 ? (p.standard(l) ? 1 : 2) : l,
                    "levelName", p.kind == 3 ? (p.standard(l) ? "达标" : "超标") : p.levelName(l)));
        }
        return Js.o("S", "1", "L", list, "D", p.kind == 3 ? List.of("达标", "超标") : List.of());
    }

    /** 河流风采 (WaterRiversBean_v): the photos posted on the share wall's 河流 tab in the point's city, by month (newest first), each month by its posters. */
    private static Object rivers(StandInServer.Req req) {
        Point p = need(req.p("mid"));
        String tab = "";
        for (JsonElement e : Seed.array("shareTabs")) if (Seed.strings(e).get(1).equals("河流")) tab = Seed.strings(e).get(0);
        List<JsonObject> posts = StartApi.posts();
        posts.sort(Comparator.comparing((JsonObject s) -> s.get("time").getAsString()).reversed());
        Map<String, Map<String, List<JsonObject>>> months = new LinkedHashMap<>();
        for (JsonObject s : posts) {
            if (!tab.equals(s.get("tab").getAsString()) || !p.spot.city.id.equals(s.get("city").getAsString())) continue;
            months.computeIfAbsent(s.get("time").getAsString().substring(0, 7), k -> new LinkedHashMap<>())
                    .computeIfAbsent(s.get("uid").getAsString(), k -> new ArrayList<>()).add(s);
        }
        List<Object> list = new ArrayList<>();
        months.forEach((month, users) -> {
            List<Object> rows = new ArrayList<>();
            users.forEach((uid, shares) -> {
                List<Object> photos = new ArrayList<>();
                for (JsonObject s : shares) {
                    List<String> pics = ShareApi.pictures(s);
                    for (int k = 0; k < pics.size(); k++) {
                        photos.add(Js.o("photoId", String.valueOf(s.get("id").getAsInt() * 10 + k), "photoUrl", pics.get(k), "shaishaiId", s.get("id").getAsString(), "uId", uid));
                    }
                }
                List<String> u = StartApi.userOf(uid);
                rows.add(Js.o("userId", uid, "userName", u.get(1), "userTime", shares.get(0).get("time").getAsString().substring(0, 10), "userUrl", u.get(2), "waterRiversImgList", photos));
            });
            list.add(Js.o("year", month.substring(0, 4), "month", month.substring(5), "waterUserImgList", rows));
        });
        return Js.o("S", "1", "L", list);
    }

    /** The problems found at a point (three in ten points have some), each with the steps taken. */
    static List<Map<String, Object>> problems(Point p) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (!p.problem()) return list;
        int n = 1 + (int) (p.spot.u("pn") * 3);
        for (int i = 0; i < n; i++) {
            int type = 1 + (int) (p.spot.u("pt", i) * PROBLEM.length);
            LocalDate found = LocalDate.now().minusDays(20 + (int) (p.spot.u("pd", i) * 300));
            boolean done = found.isBefore(LocalDate.now().minusDays(180));
            list.add(Js.o("title", PROBLEM[type - 1] + "问题", "time", found.toString(), "concreteProblem", p.spot.name + "附近发现" + PROBLEM[type - 1] + "问题",
                    "concreteMeasures", "责令限期整改，加强巡查", "tConcreprocess", done ? "已完成整改" : "整改中", "isComplete", done ? "1" : "0",
                    "problemType", type, "proId", p.spot.id * 10 + i, "proName", PROBLEM[type - 1], "proNum", String.valueOf(i + 1)));
        }
        return list;
    }

    private static Object focus(StandInServer.Req req, boolean on) {
        String user = req.p("userid"), id = req.p("mid");
        Js.need(!user.isEmpty() && !"0".equals(user), "请先登录");
        need(id);
        synchronized (Db.class) {
            Db.table("water_focus").removeIf(r -> user.equals(r.get("userid")) && id.equals(r.get("mid")));
            if (on) Db.insert("water_focus", Js.o("mid", id, "userid", user));
        }
        return Js.o("S", "1", "M", on ? "关注成功" : "已取消关注");
    }

    // ---- long-term water index ----

    /** The water index of a city (kind 0 overall): the mean class of its points over the last year, times two. */
    private static double index(Seed.Place c, int kind) {
        double sum = 0;
        int n = 0;
        YearMonth now = YearMonth.now();
        for (int k : kind == 0 ? new int[]{1, 2, 3} : new int[]{kind}) {
            for (Point p : points(c, k)) {
                for (int i = 1; i <= 12; i += 3) {
                    sum += p.level(now.minusMonths(i));
                    n++;
                }
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 200) / 100.0;
    }

    private static Map<String, Object> indexClass(int rank, Seed.Place c, double v) {
        int g = Math.min(5, (int) (v / 2.4));
        return Js.o("paiming", String.valueOf(rank), "cityId", c.id, "spaceId", c.id, "spaceName", c.name, "index", String.valueOf(v),
                "grade", new String[]{"优", "良好", "轻度污染", "中度污染", "重度污染", "严重污染"}[g], "color", COLOR[g]);
    }

    private static List<Object[]> ranked(int kind) {
        List<Object[]> list = new ArrayList<>();
        for (Seed.Place c : Seed.all(2)) {
            double v = index(c, kind);
            if (v > 0) list.add(new Object[]{c, v});
        }
        list.sort(Comparator.comparingDouble(o -> (Double) o[1]));
        return list;
    }

    /** The cities, best first. */
    private static Object ranking(StandInServer.Req req) {
        String key = req.p("keyword");
        List<Object> list = new ArrayList<>();
        List<Object[]> all = ranked(req.i("type", 0));
        for (int i = 0; i < all.size(); i++) {
            Seed.Place c = (Seed.Place) all.get(i)[0];
            if (c.name.contains(key)) list.add(indexClass(i + 1, c, (Double) all.get(i)[1]));
        }
        return Js.o("S", "1", "L", list);
    }

    private static Object rankOf(StandInServer.Req req) {
        Seed.Place c = Seed.need(req.p("spaceid")).city();
        List<Object[]> all = ranked(req.i("type", 0));
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i)[0] != c) continue;
            Map<String, Object> m = indexClass(i + 1, c, (Double) all.get(i)[1]);
            m.put("S", "1");
            return m;
        }
        throw new Js.Fail(c.name + "暂无水质指数");
    }
}

// Part of the stand-in server (see StandInServer): rubbish-sorting snapshot reports (table "rubbish"; questionnaire seed "rubbishQuestions") on residential areas (Spots kind "village"), their comments (Threads kind "rubbish") and lists.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RubbishApi {
    private RubbishApi() {
    }

    static void register() {
        Js.route("GetQuestionList", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject q : Seed.objects("rubbishQuestions")) if (q.get("Type").getAsString().equals(req.p("type"))) list.add(q);
            return Js.o("S", "1", "L", list);
        });
        Js.route("SubmitReport", RubbishApi::submit);
        Js.route("Garbage_Detail_V3", RubbishApi::detail);
        Js.route("Garbage_Detail_Message", req -> {
            report(req.p("id")).put("unread", false);
            return Js.o("S", "1", "M", "已读");
        });
        Js.route("Garbage_List_UserCenter", RubbishApi::mine);
        Js.route("Garbage_AddComment", req -> {
            Map<String, Object> r = report(req.p("id"));
            Object a = Threads.add(req, "rubbish", req.p("id"));
            if (!req.p("userid").equals(r.get("userid"))) r.put("unread", true);
            return a;
        });
        Js.route("Garbage_XiaoQu_Map_V3", req -> {
            Spots.View v = new Spots.View(req);
            List<Object> rows = new ArrayList<>();
            for (Seed.Place city : Spots.cities(v)) {
                for (Spots.Spot s : villages(city)) {
                    List<Map<String, Object>> rs = Js.rows("rubbish", "village", String.valueOf(s.id));
                    if (v.has(s.lat, s.lng) && s.name.contains(req.p("keyword").trim())) rows.add(Js.row(s.id, s.name, s.lat, s.lng, rs.size(), fl(rs), rs.isEmpty() ? "0" : "1"));
                }
            }
            return Js.o("S", "1", "HC", "", "L", rows);
        });
        Js.route("GetGarbage_Map", req -> {
            Spots.View v = new Spots.View(req);
            List<Map<String, Object>> rs = new ArrayList<>();
            synchronized (Db.class) {
                rs.addAll(Db.table("rubbish"));
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : rs) {
                double lat = num(r.get("lat")), lng = num(r.get("lng"));
                boolean one = !req.p("id").isEmpty() && !"0".equals(req.p("id"));
                if (one ? !req.p("id").equals(r.get("village")) : !v.has(lat, lng) || !inCity(r, req.p("cityid"))) continue;
                List<?> pics = (List<?>) r.get("pics");
                list.add(Js.o("id", r.get("id").toString(), "imgUrl", pics.isEmpty() ? "" : pics.get(0), "isfl", isfl(r), "lat", lat, "lng", lng, "istj", false));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("Garbage_XiaoQu_Info", req -> {
            Spots.Spot s = Spots.find("village", VILLAGE, 4, 10, req.p("id"));
            Js.need(s != null, "小区不存在");
            List<Map<String, Object>> rs = Js.rows("rubbish", "village", String.valueOf(s.id));
            long done = rs.stream().filter(r -> !"0".equals(isfl(r))).count();
            return Js.o("S", "1", "name", s.name, "address", s.name, "spacename", s.city.name, "addtime", rs.isEmpty() ? "" : rs.get(0).get("time"),
                    "c", String.valueOf(rs.size()), "isFL", fl(rs), "FL", String.valueOf(done), "WFL", String.valueOf(rs.size() - done));
        });
        Js.route("GetGarbage_XiaoQu_List", req -> {
            Map<String, List<Object>> byDistrict = new java.util.LinkedHashMap<>();
            for (Seed.Place city : Spots.citiesOf(req.p("cityid"))) {
                for (Spots.Spot s : villages(city)) {
                    List<Map<String, Object>> rs = Js.rows("rubbish", "village", String.valueOf(s.id));
                    long done = rs.stream().filter(r -> "1".equals(isfl(r))).count();
                    byDistrict.computeIfAbsent(s.district().name, k -> new ArrayList<>()).add(Js.o("villageId", String.valueOf(s.id), "villageName", s.name,
                            "reportTime", rs.isEmpty() ? "" : rs.get(rs.size() - 1).get("time"), "isfl", rs.isEmpty() ? "4" : done == rs.size() ? "1" : done == 0 ? "2" : "3"));
                }
            }
            List<Object> list = new ArrayList<>();
            byDistrict.forEach((name, items) -> list.add(Js.o("countryName", name, "countryNum", String.valueOf(items.size()), "list", items)));
            return Js.o("S", "1", "L", list);
        });
        Js.route("Garbage_XiaoQu_ReportList", req -> {
            List<Map<String, Object>> all = Js.rows("rubbish", "village", req.p("id")), rows = new ArrayList<>();
            for (int k = all.size() - 1; k >= 0; k--) rows.add(all.get(k));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : Spots.page(req, rows)) {
                List<String> u = StartApi.userOf((String) r.get("userid"));
                Seed.Place city = Seed.place(String.valueOf(r.get("city")));
                list.add(Js.o("id", r.get("id").toString(), "userId", u.get(0), "cityName", city == null ? r.get("city") : city.name, "nickName", u.get(1),
                        "userAvatar", u.get(2), "reportTime", Js.slashed(r.get("time")), "isfl", isfl(r), "istj", false, "images", r.get("pics")));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("Garbage_User_XiaoQuCount", req -> {
            long villages = Js.rows("rubbish", "userid", FieldApi.user(req)).stream().map(r -> r.get("village")).distinct().count();
            int goal = Integer.parseInt(Seed.text("rubbishGoal"));
            return Js.o("S", "1", "M", "", "C", villages, "TC", goal, "ZS", villages >= goal ? 1 : 0, "isget", 0);
        });
        Js.route("Garbage_PaiHang_Citys", req -> {
            List<Seed.Place> cities = new ArrayList<>();
            Seed.all(2).forEach(cities::add);
            cities.sort(java.util.Comparator.comparingInt(c -> -Js.rows("rubbish", "city", c.id).size() - Js.rows("rubbish", "city", c.name).size()));
            List<Object> list = new ArrayList<>();
            for (Seed.Place c : cities) list.add(Js.o("id", c.id, "fid", c.pid, "name", c.name, "latitude", c.lat, "longitude", c.lng, "type", 2));
            return Js.o("S", "1", "L", list);
        });
        Js.route("Garbage_Score_List", RubbishApi::index);
        Js.route("GetWet_Garbage_PaiHang", RubbishApi::ranking);
        Js.route("Garbage_PaiHang_UserXiaoQu", req -> {
            Map<Object, Map<String, Object>> last = new java.util.LinkedHashMap<>();
            List<Map<String, Object>> all = Js.rows("rubbish", "userid", req.p("userid"));
            for (int k = all.size() - 1; k >= 0; k--) if (inCity(all.get(k), req.p("cityid"))) last.putIfAbsent(all.get(k).get("village"), all.get(k));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : Spots.page(req, new ArrayList<>(last.values()))) {
                Spots.Spot v = Spots.find("village", VILLAGE, 4, 10, String.valueOf(r.get("village")));
                List<?> pics = (List<?>) r.get("pics");
                list.add(Js.o("id", String.valueOf(r.get("village")), "name", v == null || !String.valueOf(r.get("xiaoqu")).isEmpty() ? r.get("xiaoqu") : v.name, "cityName", v == null ? r.get("city") : v.city.name,
                        "imgUrl", pics.isEmpty() ? "" : pics.get(0), "time", r.get("time")));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("Map_Garbage_NGOHuoBan_Detail", req -> {
            List<String> n = MineApi.ngo(req.p("ngoid"));
            Js.need(n != null && Seed.array("ngos").asList().stream().anyMatch(e -> Seed.strings(e).get(0).equals(n.get(0))), "机构不存在");
            Seed.Place c = home(n.get(0));
            long done = Js.rows("users", "ngoId", n.get(0)).stream().mapToLong(u -> Js.rows("rubbish", "userid", u.get("id").toString()).size()).sum();
            return Js.o("S", "1", "Id", n.get(0), "Name", n.get(1), "Space", c.name, "Lat", c.lat, "Lng", c.lng, "Info", n.get(2), "Citys", c.province().name + c.name,
                    "Anli", done == 0 ? "" : "成员已提交" + done + "份垃圾分类报告", "Logo", Seed.text("imageBase") + "ngo/" + n.get(0) + ".png", "SpaceId", c.id);
        });
        Js.route("Map_Garbage_AnLi_Solve_MapList_V2", req -> {
            List<Object> list = new ArrayList<>();
            for (Spots.Spot c : cases(req)) {
                list.add(Js.o("id", String.valueOf(c.id), "lat", c.lat, "lng", c.lng, "ProjectName", c.name, "TypeId", c.word() + 1, "IconName", "case" + (c.word() + 1),
                        "IsDetail", 1, "TanChuang", List.of(Js.o("name", "处理类型", "val", caseType(c)), Js.o("name", "实施机构", "val", agency(c)))));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("Map_Garbage_AnLi_Solve_List", req -> {
            List<Object> list = new ArrayList<>();
            for (Spots.Spot c : Spots.page(req, cases(req))) {
                list.add(Js.o("id", String.valueOf(c.id), "lat", c.lat, "lng", c.lng, "projectname", c.name, "cityname", c.city.name, "areaname", c.district().name,
                        "zx_jigou", agency(c), "chulitype", caseType(c)));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("Map_Garbage_AnLi_Solve_PointDetail", req -> {
            Spots.Spot c = Spots.find("case", CASE, 1, 3, req.p("infoid"));
            Js.need(c != null, "案例不存在");
            int tons = 100 + (int) (c.u("t") * 1900);
            return Js.o("S", "1", "Title", c.name, "SubTitle", "处理类型", "SubContent", caseType(c),
                    "toptitle", List.of(Js.o("Title", "所在地", "Content", c.city.province().name + c.district().name), Js.o("Title", "实施机构", "Content", agency(c)),
                            Js.o("Title", "日处理能力", "Content", tons + "吨")),
                    "otherList", List.of(Js.o("title", "项目简介", "Content", c.name + "位于" + c.district().name + "，日处理" + caseType(c) + "相关垃圾约" + tons + "吨。", "style", "", "Imgs", List.of(), "L", List.of())));
        });
        Js.route("Map_Garbage_NGOHuoBan_Map", req -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : Seed.array("ngos")) {
                List<String> n = Seed.strings(e);
                Seed.Place c = home(n.get(0));
                if (n.get(1).contains(req.p("keyword").trim())) rows.add(Js.row(n.get(0), n.get(1), c.name, c.lng, c.lat, Seed.text("imageBase") + "ngo/" + n.get(0) + ".png"));
            }
            return Js.o("S", "1", "L", rows);
        });
        Js.route("Map_Garbage_NGOHuoBan_List", req -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : Seed.array("ngos")) {
                List<String> n = Seed.strings(e);
                Seed.Place c = home(n.get(0));
                boolean in = "0".equals(req.p("spaceid")) || req.p("spaceid").isEmpty() || req.p("spaceid").equals(c.id) || req.p("spaceid").equals(c.province().id);
                if (in && n.get(1).contains(req.p("keyword").trim())) rows.add(Js.o("Id", n.get(0), "Name", n.get(1), "Space", c.name, "lat", c.lat, "lng", c.lng, "Logo", Seed.text("imageBase") + "ngo/" + n.get(0) + ".png"));
            }
            return Js.o("S", "1", "L", Spots.page(req, rows));
        });
        Js.route("Garbage_CommentList", req -> Js.o("S", "1", "L", Threads.list("rubbish", req.p("id"), req)));
        Js.route("Garbage_DeleteComment", req -> Threads.delete(req, "rubbish"));
    }

    private static final int VILLAGE = 60_000_000;

    private static final int CASE = 61_000_000;

    /** The solved cases (Spots kind "case") of a city or province (cityid, else provinceid), of one treatment type when chulitypeid is not 0. */
    private static List<Spots.Spot> cases(StandInServer.Req req) {
        String area = req.p("cityid").isEmpty() || "0".equals(req.p("cityid")) ? req.p("provinceid") : req.p("cityid");
        List<Spots.Spot> list = new ArrayList<>();
        for (Seed.Place city : Spots.citiesOf(area)) {
            for (Spots.Spot c : Spots.of("case", CASE, city, 1, 3)) if (req.i("chulitypeid", 0) == 0 || req.i("chulitypeid", 0) == c.word() + 1) list.add(c);
        }
        return list;
    }

    private static double num(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String caseType(Spots.Spot c) {
        return Seed.array("caseWords").get(c.word()).getAsString();
    }

    private static String agency(Spots.Spot c) {
        List<JsonElement> ngos = Seed.array("ngos").asList();
        return Seed.strings(ngos.get((int) (c.u("ngo") * ngos.size()))).get(1);
    }

    /** The city a partner organisation works from, fixed by its id. */
    private static Seed.Place home(String ngo) {
        List<Seed.Place> cities = new ArrayList<>();
        Seed.all(2).forEach(cities::add);
        return cities.get((int) (Sky.u("ngo", ngo) * cities.size()));
    }

    private static boolean inCity(Map<String, Object> r, String city) {
        Seed.Place c = Seed.place(String.valueOf(r.get("city")));
        return city.isEmpty() || "0".equals(city) || city.equals(String.valueOf(r.get("city"))) || c != null && city.equals(c.city().id);
    }

    /** A score 0..100 of a place: the share of its reports showing rubbish sorted, else fixed by the place. */
    private static long score(String id, List<Map<String, Object>> reports) {
        if (reports.isEmpty()) return 40 + Math.round(Sky.u("rubbish", id) * 50);
        return Math.round(100.0 * reports.stream().filter(r -> "1".equals(isfl(r))).count() / reports.size());
    }

    /** Rows [province id, city id, name, average, mechanism, final, [[district id, name, score]...]], best final score first. */
    private static Object index(StandInServer.Req req) {
        List<Object[]> cities = new ArrayList<>();
        for (Seed.Place c : Spots.citiesOf(req.p("cityid"))) {
            if (!c.name.contains(req.p("keyword").trim())) continue;
            List<Map<String, Object>> rs = new ArrayList<>();
            synchronized (Db.class) {
                for (Map<String, Object> r : Db.table("rubbish")) if (inCity(r, c.id)) rs.add(r);
            }
            long avg = score(c.id, rs), mech = 60 + Math.round(Sky.u("mechanism", c.id) * 40), fin = Math.round(avg * 0.7 + mech * 0.3);
            List<Object> districts = new ArrayList<>();
            for (Seed.Place d : Seed.children(3, c.id)) {
                List<Map<String, Object>> ds = new ArrayList<>(rs);
                ds.removeIf(r -> !d.id.equals(String.valueOf(r.get("city"))) && !d.name.equals(r.get("area")));
                districts.add(Js.row(d.id, d.name, score(d.id, ds)));
            }
            cities.add(new Object[]{fin, Js.row(c.pid, c.id, c.name, avg, mech, fin), districts});
        }
        cities.sort(java.util.Comparator.comparingLong(o -> -(Long) o[0]));
        List<Object> rows = new ArrayList<>();
        for (Object[] c : Spots.page(req, cities)) {
            @SuppressWarnings("unchecked") List<Object> row = new ArrayList<>((List<Object>) c[1]);
            row.add(c[2]);
            rows.add(row);
        }
        return Js.o("S", "1", "L", rows);
    }

    /** GarbagePaiHangBean: users ranked by the residential areas they reported in the place (spaceid, 0 for all). */
    private static Object ranking(StandInServer.Req req) {
        Map<String, java.util.Set<Object>> by = new java.util.LinkedHashMap<>();
        synchronized (Db.class) {
            for (Map<String, Object> r : Db.table("rubbish")) if (inCity(r, req.p("spaceid"))) by.computeIfAbsent((String) r.get("userid"), k -> new java.util.HashSet<>()).add(r.get("village"));
        }
        List<String> order = new ArrayList<>(by.keySet());
        order.sort(java.util.Comparator.comparingInt(u -> -by.get(u).size()));
        List<Object> items = new ArrayList<>();
        for (String id : order) {
            List<String> u = StartApi.userOf(id);
            items.add(Js.o("id", id, "name", u.get(1), "imgUrl", u.get(2), "num", String.valueOf(by.get(id).size()), "location", "", "sort", String.valueOf(items.size() + 1)));
        }
        return Js.o("S", "1", "DT", Js.time(Js.now()), "item", Spots.page(req, items));
    }

    private static List<Spots.Spot> villages(Seed.Place city) {
        return Spots.of("village", VILLAGE, city, 4, 10);
    }

    private static String isfl(Map<String, Object> r) {
        for (String part : String.valueOf(r.get("answers")).split("\\|")) {
            String[] qa = part.split("/");
            if (qa.length < 2) continue;
            for (JsonObject q : Seed.objects("rubbishQuestions")) {
                if (!q.get("Qid").getAsString().equals(qa[0])) continue;
                for (JsonElement a : q.getAsJsonArray("Ans")) {
                    JsonObject o = a.getAsJsonObject();
                    if (List.of(qa[1].split(",")).contains(o.get("AnId").getAsString()) && "0".equals(o.get("HC").getAsString())) return "0";
                }
            }
        }
        return "1";
    }

    private static String fl(List<Map<String, Object>> reports) {
        return reports.isEmpty() ? "-1" : isfl(reports.get(reports.size() - 1));
    }

    private static Map<String, Object> report(String id) {
        List<Map<String, Object>> r = Js.rows("rubbish", "id", id);
        Js.need(!r.isEmpty(), "报告不存在");
        return r.get(0);
    }

    private static List<Object> describe(String answers) {
        List<Object> lines = new ArrayList<>();
        for (String part : answers.split("\\|")) {
            String[] qa = part.split("/");
            if (qa.length < 2) continue;
            for (JsonObject q : Seed.objects("rubbishQuestions")) {
                if (!q.get("Qid").getAsString().equals(qa[0])) continue;
                List<String> names = new ArrayList<>();
                for (JsonElement a : q.getAsJsonArray("Ans")) {
                    if (List.of(qa[1].split(",")).contains(a.getAsJsonObject().get("AnId").getAsString())) names.add(a.getAsJsonObject().get("AnName").getAsString());
                }
                lines.add(Js.o("des", q.get("Title").getAsString() + "：" + String.join("、", names)));
            }
        }
        return lines;
    }

    private static Object submit(StandInServer.Req req) {
        String user = FieldApi.user(req);
        Js.need(!req.p("xiaoqu").trim().isEmpty() || !req.p("address").trim().isEmpty(), "请选择小区");
        List<String> pics = new ArrayList<>();
        for (String p : req.p("pics").split(",")) if (!p.isBlank()) pics.add(Uploads.url(p.trim()));
        Js.need(!pics.isEmpty(), "请上传照片");
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        Seed.Place city = Seed.nearest(2, null, lat, lng);
        Spots.Spot village = villages(city).stream().min(java.util.Comparator.comparingDouble(v -> Seed.km(lat, lng, v.lat, v.lng))).orElse(null);
        Map<String, Object> r = Db.insert("rubbish", Js.o("village", village == null ? "" : String.valueOf(village.id), "userid", user, "province", req.p("province"), "city", req.p("city"), "area", req.p("area"),
                "lat", req.p("lat"), "lng", req.p("lng"), "xiaoqu", req.p("xiaoqu").trim(), "address", req.p("address").trim(), "street", req.p("street"),
                "answers", req.p("wenjuanstr"), "info", req.p("info").trim(), "pics", pics, "type", req.p("type"), "time", Js.time(Js.now()), "unread", false));
        MineApi.scored(user, "44", 5);
        String place = r.get("xiaoqu").toString().isEmpty() ? r.get("address").toString() : r.get("xiaoqu").toString();
        return Js.o("S", "1", "M", "提交成功", "id", r.get("id").toString(), "Des", "我在" + place + "拍下了垃圾分类的情况，一起来关注吧");
    }

    private static Object detail(StandInServer.Req req) {
        Map<String, Object> r = report(req.p("id"));
        List<String> u = StartApi.userOf((String) r.get("userid"));
        List<Object> lines = describe(String.valueOf(r.get("answers")));
        return Js.o("S", "1", "username", u.get(1), "himg", u.get(2), "time", Js.slashed(r.get("time")), "xiaoqu", r.get("xiaoqu"), "address", r.get("address"),
                "info", r.get("info"), "tjjy", "", "isgys", "0", "noPassReason", "", "message", Boolean.TRUE.equals(r.get("unread")) ? "1" : "0",
                "isfl", Integer.parseInt(isfl(r)), "imageUrls", r.get("pics"), "describes", lines);
    }

    private static Object mine(StandInServer.Req req) {
        String user = FieldApi.user(req);
        List<Map<String, Object>> all = Js.rows("rubbish", "userid", user), rows = new ArrayList<>();
        for (int k = all.size() - 1; k >= 0; k--) rows.add(all.get(k));
        List<Object> list = new ArrayList<>();
        List<String> u = StartApi.userOf(user);
        for (Map<String, Object> r : Spots.page(req, rows)) {
            Seed.Place city = Seed.place(String.valueOf(r.get("city")));
            list.add(Js.o("id", r.get("id").toString(), "time", r.get("time"), "userId", user, "userName", u.get(1), "userHead", u.get(2),
                    "latitude", r.get("lat"), "longitude", r.get("lng"), "isRecommend", false, "category", r.get("type"), "isUnread", Boolean.TRUE.equals(r.get("unread")),
                    "address", r.get("xiaoqu").toString().isEmpty() ? r.get("address") : r.get("xiaoqu"), "cityName", city == null ? r.get("city") : city.name, "hc", ""));
        }
        return Js.o("S", "1", "L", list);
    }
}

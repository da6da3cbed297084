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
        Js.route("Garbage_XiaoQu_Info", req -> {
            Spots.Spot s = Spots.find("village", VILLAGE, 4, 10, req.p("id"));
            Js.need(s != null, "小区不存在");
            List<Map<String, Object>> rs = Js.rows("rubbish", "village", String.valueOf(s.id));
            long done = rs.stream().filter(r -> !"0".equals(isfl(r))).count();
            return Js.o("S", "1", "name", s.name, "address", s.name, "spacename", s.city.name, "addtime", rs.isEmpty() ? "" : rs.get(0).get("time"),
                    "c", String.valueOf(rs.size()), "isFL", fl(rs), "FL", String.valueOf(done), "WFL", String.valueOf(rs.size() - done));
        });
        Js.route("Garbage_XiaoQu_ReportList", req -> {
            List<Map<String, Object>> all = Js.rows("rubbish", "village", req.p("id")), rows = new ArrayList<>();
            for (int k = all.size() - 1; k >= 0; k--) rows.add(all.get(k));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : Spots.page(req, rows)) {
                List<String> u = StartApi.userOf((String) r.get("userid"));
                Seed.Place city = Seed.place(String.valueOf(r.get("city")));
                list.add(Js.o("id", r.get("id").toString(), "userId", u.get(0), "cityName", city == null ? r.get("city") : city.name, "nickName", u.get(1),
                        "userAvatar", u.get(2), "reportTime", r.get("time"), "isfl", isfl(r), "istj", false, "images", r.get("pics")));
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
        Js.route("Garbage_CommentList", req -> Js.o("S", "1", "L", Threads.list("rubbish", req.p("id"), req)));
        Js.route("Garbage_DeleteComment", req -> Threads.delete(req, "rubbish"));
    }

    private static final int VILLAGE = 60_000_000;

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
        return Js.o("S", "1", "username", u.get(1), "himg", u.get(2), "time", r.get("time"), "xiaoqu", r.get("xiaoqu"), "address", r.get("address"),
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

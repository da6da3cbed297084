// Part of the stand-in server (see StandInServer): the mine tab's score (daily sign-in, tasks, history), message centre and delivery addresses.
package standin;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MineApi {
    private MineApi() {
    }

    static void register() {
        Js.route("UserSign", req -> sign(req.p("UserId"), LocalDate.now(), 1));
        Js.route("GetBuSign", req -> {
            LocalDate day = LocalDate.parse(req.p("date").trim());
            Js.need(day.isBefore(LocalDate.now()) && !day.isBefore(monday()), "只能补签本周之前的日期");
            Js.need(StartApi.score(req.p("UserId")) >= 2, "积分不足");
            scored(req.p("UserId"), "busign", -2);
            return sign(req.p("UserId"), day, 1);
        });
        Js.route("UserSign_V_List", MineApi::week);
        Js.route("GetIntegral", MineApi::tasks);
        Js.route("UserCenter_ScoreList_Now", req -> {
            List<Object> list = new ArrayList<>();
            List<Map<String, Object>> rows = Js.rows("scores", "userid", AccountApi.need(req.p("UserId")).get("id").toString());
            for (int k = rows.size() - 1; k >= 0; k--) {
                Map<String, Object> r = rows.get(k);
                list.add(Js.o("from", taskName(String.valueOf(r.get("task"))), "score", String.valueOf(r.get("points")), "time", r.getOrDefault("time", r.get("day"))));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("UserCenter_MessageSum_V1", MineApi::messageSum);
        Js.route("User_Message_Delete", req -> {
            Js.need(Js.rows("messages", "id", req.p("UserMessageId")).size() == 1, "消息不存在");
            synchronized (Db.class) {
                Db.table("messages").removeIf(m -> req.p("UserMessageId").equals(String.valueOf(m.get("id"))));
            }
            return Js.o("S", "1", "M", "删除成功");
        });
        Js.route("User_Message_SetAllRead", req -> {
            for (Map<String, Object> m : Js.rows("messages", "userid", req.p("UserId"))) m.put("read", true);
            return Js.o("S", "1", "M", "已全部标为已读");
        });
        Js.route("VlhObGNWWE5sY2tObGJuUmxjbDlTWlhCc2VVTnZiVzFsYm5STWFYTjBYMVkK", req -> Js.o("S", "1", "L", shareMessages(req, "1")));
        Js.route("VlhObGNWWE5sY2tObGJuUmxjbDlTWlhCc2VWQnlZV2x6WlV4cGMzUmZWZwo", req -> Js.o("S", "1", "L", shareMessages(req, "2")));
        Js.route("U1c1a2RTVzVrZFhOMGNubFZjMlZ5VlhObGNrWmxaV1JDWVdOclgweHBjM1JmVmpJCg", req -> {
            List<Object> rows = new ArrayList<>();
            boolean inbox = !req.p("IndustryId").isEmpty() && !"0".equals(req.p("IndustryId"));
            List<Map<String, Object>> all = inbox ? Js.rows("company_feedback", "company", req.p("IndustryId"))
                    : Js.rows("company_feedback", "userid", AccountApi.need(req.p("UserId")).get("id").toString());
            for (int k = all.size() - 1; k >= 0; k--) {
                Map<String, Object> f = all.get(k);
                String company = String.valueOf(f.getOrDefault("company", ""));
                rows.add(Js.row(f.get("id"), f.getOrDefault("type", "1"), f.get("time"), Boolean.TRUE.equals(f.get("read")) ? "1" : "0", company, f.get("content"),
                        Boolean.TRUE.equals(f.get("read")) ? "0" : "1"));
            }
            return Js.o("S", "1", "L", rows);
        });
        Js.route("U1c1a2RTVzVrZFhOMGNubFZjMlZ5VlhObGNrWmxaV1JDWVdOclgwRmtaQQo", req -> {
            String user = AccountApi.need(req.p("UserId")).get("id").toString();
            Js.need(!req.p("Content").trim().isEmpty(), "请填写反馈内容");
            Db.insert("company_feedback", Js.o("company", "", "userid", user, "content", req.p("Content").trim(), "imgurl", req.p("pics"), "type", req.p("type"),
                    "location", req.p("Location"), "time", Js.time(Js.now()), "read", false));
            return Js.o("S", "1", "M", "提交成功");
        });
        Js.route("U1c1a2RTVzVrZFhOMGNubFZjMlZ5VlhObGNrWmxaV1JDWVdOclgwUmxkR0ZwYkY5V01nCg", req -> {
            Object company = AccountApi.need(req.p("UserId")).get("companyId");
            Map<String, Object> f = Js.rows("company_feedback", "id", req.p("Id")).stream()
                    .filter(r -> req.p("UserId").equals(r.get("userid")) || String.valueOf(r.get("company")).equals(String.valueOf(company))).findFirst()
                    .orElseThrow(() -> new Js.Fail("反馈不存在"));
            f.put("read", true);
            Spots.Spot c = MapCompanyApi.find(String.valueOf(f.get("company")));
            return Js.o("S", "1", "N", c == null ? f.get("content") : c.name, "St", "0");
        });
        Js.route("U1c1a2RTVzVrZFhOMGNubFZjMlZ5VlhObGNrWmxaV1JDWVdOclgxSmxZV1EK", req -> {
            for (Map<String, Object> f : Js.rows("company_feedback", "userid", req.p("UserId"))) f.put("read", true);
            return Js.o("S", "1", "M", "已读");
        });
        Js.route("UjJWMFNSMlYwU1c1a2RYTjBjbmxmVDI1c2FXNWxYMVkK", req -> {
            List<Object> rows = new ArrayList<>();
            java.time.LocalDateTime hour = Js.now().withMinute(0).withSecond(0).withNano(0);
            for (Spots.Spot c : companies(req)) {
                if (!MapCompanyApi.online(c)) continue;
                for (Object[] ix : MapCompanyApi.indexes(c)) {
                    double v = MapCompanyApi.reading(c, ix, hour), limit = ((Number) ix[3]).doubleValue();
                    rows.add(Js.row(c.id + "_1", "排放口1", v, ix[3], v <= limit ? "1" : "0", limit > 0 && v > limit ? Math.round(v / limit * 100) / 100.0 : 0,
                            ix[1], Js.time(hour), c.name, c.id, ix[2], c.id));
                }
            }
            return Js.o("S", "1", "L", rows);
        });
        Js.route("NGOList", MineApi::ngos);
        Js.route("NGO_Detail", req -> {
            List<String> n = ngo(req.p("id"));
            Js.need(n != null, "组织不存在");
            return Js.o("S", 1, "Info", n.get(2), "id", n.get(0), "name", n.get(1), "num", String.valueOf(Js.rows("users", "ngoId", n.get(0)).size()));
        });
        Js.route("ModifyUser_NGO_V2", req -> joinNgo(req.p("UserId"), req.p("ngoid"), req.p("teamid")));
        Js.route("ModifyUser_NGO_V1", req -> joinNgo(req.p("userid"), req.p("ngoid"), "0"));
        Js.route("ModifyUser_NGO_Team", req -> joinNgo(req.p("userid"), req.p("ngoid"), req.p("teamid")));
        Js.route("GetIndustry_Industry_GZ_Industries_V3", req -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> f : Js.rows("company_focus", "userid", req.p("Userid"))) {
                Spots.Spot c = MapCompanyApi.find(String.valueOf(f.get("company")));
                if (c != null) rows.add(Js.row(f.get("id"), c.id, c.name, c.city.name, c.id));
            }
            return Js.o("S", "1", "L", Spots.page(req, rows));
        });
        Js.route("GetIndustry_RecordYears_V", req -> {
            List<Object> rows = new ArrayList<>();
            for (Spots.Spot c : companies(req)) {
                for (int y : MapCompanyApi.recordYears(c)) rows.add(Js.row(c.id + "_" + y, c.id, y, y + "-12-31", "企业自行监测", "1", c.name, c.id));
            }
            return Js.o("S", "1", "L", rows);
        });
        Js.route("UserFeedBack_V3_2", req -> {
            String user = AccountApi.need(req.p("UserId")).get("id").toString(), text = req.p("Message").trim();
            Js.need(!text.isEmpty(), "请填写反馈内容");
            List<String> pics = new ArrayList<>();
            for (String p : req.p("Pics").split(",")) if (!p.isBlank()) pics.add(Uploads.url(p.trim()));
            Db.insert("app_feedback", Js.o("userid", user, "content", text, "contact", req.p("Con").trim(), "pics", pics, "time", Js.time(Js.now())));
            return Js.o("S", "1", "M", "感谢您的反馈");
        });
        Js.route("UserFeedBack_List", req -> {
            List<Map<String, Object>> all = Js.rows("app_feedback", "userid", AccountApi.need(req.p("UserId")).get("id").toString()), rows = new ArrayList<>();
            for (int k = all.size() - 1; k >= 0; k--) if ("0".equals(req.p("Id")) || req.p("Id").isEmpty() || req.p("Id").equals(all.get(k).get("id").toString())) rows.add(all.get(k));
            int from = (Math.max(1, req.i("PageIndex", 1)) - 1) * 20;
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> f : rows.subList(Math.min(from, rows.size()), Math.min(from + 20, rows.size()))) {
                List<Object> pics = new ArrayList<>();
                for (Object p : (List<?>) f.get("pics")) pics.add(Js.o("Url", p));
                list.add(Js.o("Id", f.get("id").toString(), "De", f.get("content"), "Time", f.get("time"), "HF", new ArrayList<>(), "Con", f.get("contact"),
                        "Pics", pics, "num", String.valueOf(pics.size())));
            }
            return Js.o("S", "1", "C", all.size(), "L", list);
        });
        Js.route("UserCenter_AddressList", req -> Js.o("S", "1", "L", addresses(AccountApi.need(req.p("userid")).get("id").toString())));
        Js.route("UserCenter_SaveAddress", MineApi::saveAddress);
        Js.route("UserCenter_DeleteAddress", req -> {
            String user = AccountApi.need(req.p("userid")).get("id").toString();
            Js.need(Js.rows("addresses", "id", req.p("id")).stream().anyMatch(a -> user.equals(a.get("userid"))), "地址不存在");
            synchronized (Db.class) {
                Db.table("addresses").removeIf(a -> req.p("id").equals(String.valueOf(a.get("id"))));
            }
            return Js.o("S", "1", "M", "删除成功");
        });
        Js.route("GetAirCitiesByProid", req -> {
            String index = req.p("indexname").isEmpty() ? "aqi" : req.p("indexname");
            List<Object> list = new ArrayList<>();
            for (Seed.Place c : Seed.children(2, req.p("proid"))) {
                list.add(Js.o("id", c.id, "name", c.name, "indexName", index, "indexValue", String.valueOf(HomeApi.round1(Sky.air(c, Js.now()).value(index)))));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("GetAQIDetailByMonthCity", req -> {
            Seed.Place c = Seed.need(req.p("cityid")).city();
            List<Object> list = new ArrayList<>();
            for (int i = 11; i >= 0; i--) {
                LocalDate m = LocalDate.now().withDayOfMonth(1).minusMonths(i);
                Sky.Air a = Sky.mean(List.of(Sky.dayAir(c, m), Sky.dayAir(c, m.withDayOfMonth(11)), Sky.dayAir(c, m.withDayOfMonth(21))));
                list.add(Js.o("year", m.toString().substring(0, 7), "value", HomeApi.round1(a.value(req.p("indexname")))));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("GetIndustryCount", MineApi::industryCount);
        Js.route("GetFocusUser", req -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> f : Js.rows("follows", "userid", req.p("userid"))) {
                List<String> u = StartApi.userOf(String.valueOf(f.get("otheruserid")));
                list.add(Js.o("id", Integer.parseInt(u.get(0)), "userName", u.get(1), "avatarUrl", u.get(2), "sunValue", String.valueOf(StartApi.score(u.get(0))), "focus", true));
            }
            return Js.o("S", "1", "L", list);
        });
    }

    /** A city's companies under a statistics filter (0 all, 1 over standard, 2 within it, 3 without data): how many, and how many have data. */
    private static Object industryCount(StandInServer.Req req) {
        Seed.Place city = Seed.need(req.p("cityid")).city();
        java.time.LocalDateTime now = Js.now();
        int n = 0, online = 0, over = 0;
        for (Spots.Spot c : MapCompanyApi.companies(city, false)) {
            boolean on = MapCompanyApi.online(c), exceeds = on && MapCompanyApi.indexes(c).stream().anyMatch(ix -> MapCompanyApi.reading(c, ix, now) > (Double) ix[3]);
            int f = req.i("indexname", 0);
            if (f == 1 && !exceeds || f == 2 && (!on || exceeds) || f == 3 && on) continue;
            n++;
            if (on) online++;
            if (exceeds) over++;
        }
        return Js.o("S", "1", "titleCount", String.valueOf(n), "dataCount", String.valueOf(online),
                "description", city.name + "共" + n + "家企业，" + online + "家有在线监测数据，" + over + "家当前超标");
    }

    static LocalDate monday() {
        LocalDate d = LocalDate.now();
        return d.minusDays(d.getDayOfWeek().getValue() - 1);
    }

    /** The company a company user's page names (id: their own), else, with none named, the companies the user follows. */
    private static List<Spots.Spot> companies(StandInServer.Req req) {
        return companies(req.p("id"), req.p("userid"));
    }

    /** The company of the id, else the companies the user follows. */
    static List<Spots.Spot> companies(String id, String user) {
        List<Spots.Spot> list = new ArrayList<>();
        if (!id.isEmpty() && !"0".equals(id)) {
            if (MapCompanyApi.find(id) != null) list.add(MapCompanyApi.find(id));
            return list;
        }
        for (Map<String, Object> f : Js.rows("company_focus", "userid", user)) {
            Spots.Spot c = MapCompanyApi.find(String.valueOf(f.get("company")));
            if (c != null) list.add(c);
        }
        return list;
    }

    static void scored(String user, String task, int points) {
        Db.insert("scores", Js.o("userid", user, "task", task, "day", LocalDate.now().toString(), "points", points, "time", Js.time(Js.now())));
    }

    private static boolean signed(String user, LocalDate day) {
        return Js.rows("signs", "userid", user).stream().anyMatch(s -> day.toString().equals(s.get("day")));
    }

    private static Object sign(String user, LocalDate day, int points) {
        AccountApi.need(user);
        Js.need(!signed(user, day), "已经签到过了");
        Db.insert("signs", Js.o("userid", user, "day", day.toString()));
        scored(user, "sign", points);
        return Js.o("S", "1", "M", "签到成功，积分+" + points);
    }

    private static Object week(StandInServer.Req req) {
        String user = AccountApi.need(req.p("UserId")).get("id").toString();
        List<Object> days = new ArrayList<>();
        int count = 0;
        for (LocalDate d = monday(); d.isBefore(monday().plusDays(7)); d = d.plusDays(1)) {
            boolean s = signed(user, d);
            if (s) count++;
            days.add(Js.o("date", d.toString(), "signState", s ? "1" : d.isBefore(LocalDate.now()) ? "2" : "0"));
        }
        return Js.o("S", "1", "dr", signed(user, LocalDate.now()) ? "1" : "0", "qdcount", String.valueOf(count), "list", days);
    }

    private static String taskName(String task) {
        if ("sign".equals(task)) return "每日签到";
        if ("busign".equals(task)) return "补签";
        if ("shop".equals(task)) return "积分兑换";
        if ("climate".equals(task)) return "气候行动";
        if ("draw".equals(task)) return "幸运抽奖";
        if ("carbon".equals(task)) return "碳足迹随手拍";
        for (JsonElement e : Seed.array("scoreTasks")) if (Seed.strings(e).get(0).equals(task)) return Seed.strings(e).get(1);
        return "积分任务";
    }

    private static Object tasks(StandInServer.Req req) {
        String user = req.p("UserId"), today = LocalDate.now().toString();
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Seed.array("scoreTasks")) {
            List<String> t = Seed.strings(e);
            long done = Js.rows("scores", "userid", user).stream().filter(r -> t.get(0).equals(r.get("task")) && today.equals(r.get("day"))).count();
            list.add(Js.o("id", t.get(0), "img", Seed.text("imageBase") + "task/" + t.get(0) + ".png", "smallItem", t.get(1), "score", t.get(2),
                    "isComplete", done >= Integer.parseInt(t.get(3)) ? "1" : "0", "task_num", t.get(3), "task_complete_num", String.valueOf(done)));
        }
        return Js.o("S", "1", "dayTaskList", list, "newTaskList", new ArrayList<>());
    }

    private static Object messageSum(StandInServer.Req req) {
        String user = AccountApi.need(req.p("UserId")).get("id").toString();
        String[][] modules = {{"1", "点赞", "share", "2"}, {"2", "回复", "share", "1"}, {"3", "系统通知", "system", ""}};
        List<Object> rows = new ArrayList<>();
        for (String[] m : modules) {
            List<Map<String, Object>> list = StartApi.messages(user, m[2]);
            if (!m[3].isEmpty()) list.removeIf(x -> !m[3].equals(x.get("type")));
            rows.add(Js.row(m[0], m[1], list.isEmpty() ? "" : list.get(0).get("time"), Seed.text("imageBase") + "msg/" + m[0] + ".png"));
        }
        return Js.o("S", "1", "L", rows);
    }

    private static List<Object> shareMessages(StandInServer.Req req, String type) {
        String user = AccountApi.need(req.p("UserId")).get("id").toString();
        List<Map<String, Object>> all = StartApi.messages(user, "share");
        all.removeIf(m -> !type.equals(m.get("type")));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : Spots.page(req, all)) {
            m.put("read", true);
            List<String> from = StartApi.userOf(String.valueOf(m.get("from")));
            com.google.gson.JsonObject p;
            try {
                p = ShareApi.post(String.valueOf(m.get("externalId")));
            } catch (Js.Fail gone) {
                continue;
            }
            String desc = p.get("desc").getAsString(), cover = ShareApi.cover(p);
            rows.add("1".equals(type) ? Js.row(m.get("keyId"), m.get("externalId"), p.get("tab").getAsString(), type, desc, m.get("keyId"), from.get(0), from.get(1), from.get(2),
                    m.get("content"), m.get("time"), p.get("uid").getAsString())
                    : Js.row(m.get("externalId"), desc, type, cover, m.get("id"), from.get(0), from.get(1), from.get(2), m.get("time")));
        }
        return rows;
    }

    static List<String> ngo(String id) {
        for (String key : new String[]{"ngos", "ngoTeams"}) for (JsonElement e : Seed.array(key)) if (Seed.strings(e).get(0).equals(id)) return Seed.strings(e);
        return null;
    }

    private static Object ngos(StandInServer.Req req) {
        String parent = req.p("ngoid"), key = req.p("keyword").trim();
        List<Object> list = new ArrayList<>();
        boolean top = parent.isEmpty() || "0".equals(parent);
        for (JsonElement e : Seed.array(top ? "ngos" : "ngoTeams")) {
            List<String> n = Seed.strings(e);
            String name = top ? n.get(1) : n.get(2);
            if ((!top && !parent.equals(n.get(1))) || !name.contains(key)) continue;
            list.add(Js.o("I", n.get(0), "V", name, "id", n.get(0), "name", name, "num", String.valueOf(Js.rows("users", top ? "ngoId" : "teamId", n.get(0)).size())));
        }
        return Js.o("S", "1", "L", list);
    }

    private static Object joinNgo(String userId, String ngoId, String teamId) {
        Map<String, Object> u = AccountApi.need(userId);
        boolean leave = ngoId.isEmpty() || "0".equals(ngoId);
        Js.need(leave || ngo(ngoId) != null, "组织不存在");
        List<String> team = ngo(teamId);
        Js.need(leave || teamId.isEmpty() || "0".equals(teamId) || team != null && ngoId.equals(team.get(1)), "小组不存在");
        u.putAll(Js.o("ngoId", leave ? "0" : ngoId, "teamId", leave || team == null ? "0" : teamId));
        return Js.o("S", "1", "M", leave ? "已退出组织" : "加入成功");
    }

    static List<Object> addresses(String user) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> a : Js.rows("addresses", "userid", user)) {
            Map<String, Object> b = new java.util.LinkedHashMap<>(a);
            b.put("id", a.get("id").toString());
            for (String[] k : new String[][]{{"provinceid", "province"}, {"cityid", "city"}, {"areaid", "area"}}) {
                Seed.Place p = Seed.place(String.valueOf(a.get(k[0])));
                b.put(k[1], p == null ? "" : p.name);
            }
            list.add(b);
        }
        return list;
    }

    private static Object saveAddress(StandInServer.Req req) {
        String user = AccountApi.need(req.p("userid")).get("id").toString(), id = req.p("id");
        Js.need(!req.p("name").trim().isEmpty() && !req.p("phone").trim().isEmpty() && !req.p("address").trim().isEmpty(), "请填写完整的收货信息");
        Map<String, Object> a = Js.o("userid", user, "name", req.p("name").trim(), "phone", req.p("phone").trim(), "provinceid", req.p("provinceid"),
                "cityid", req.p("cityid"), "areaid", req.p("quxianid"), "address", req.p("address").trim(), "isdefault", "1".equals(req.p("isdefault")) ? "1" : "0");
        if ("1".equals(a.get("isdefault"))) for (Map<String, Object> o : Js.rows("addresses", "userid", user)) o.put("isdefault", "0");
        if (id.isEmpty() || "0".equals(id)) return Js.o("S", "1", "M", "添加成功", "id", Db.insert("addresses", a).get("id").toString());
        Map<String, Object> old = Js.rows("addresses", "id", id).stream().filter(o -> user.equals(o.get("userid"))).findFirst().orElseThrow(() -> new Js.Fail("地址不存在"));
        old.putAll(a);
        return Js.o("S", "1", "M", "修改成功", "id", id);
    }
}

// Part of the stand-in server (see StandInServer): climate actions (seed "climateTypes"/"climateActions"; posts kept in table "climate"), their totals, rankings, records and rules.
package standin;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class ClimateApi {
    private ClimateApi() {
    }

    static void register() {
        Js.route("ClimateActionTypeList", req -> Js.o("S", "1", "L", groups(req.p("userid"), req.p("actiontypeid"), all -> true)));
        Js.route("ClimateActionDetail", ClimateApi::detail);
        Js.route("ClimateActionSubmit", ClimateApi::submit);
        Js.route("ClimateActionHomeList", ClimateApi::homeList);
        Js.route("GetClimateData", ClimateApi::home);
        Js.route("GetClimateStatus", req -> {
            List<Map<String, Object>> mine = Js.rows("climate", "userid", req.p("userid"));
            int level = mine.size() / 5;
            return Js.o("IsShowZhengShu", mine.isEmpty() ? "0" : "1", "ZhengShuMoBan", Seed.text("imageBase") + "climate/certificate.png",
                    "ZhengShuDes", "已完成" + mine.size() + "次气候行动，累计减排" + total(mine) + "kg", "IsShowXunZhang", level > 0 ? "1" : "0",
                    "XunZhangName", "气候行动者", "XunZhangImg", Seed.text("imageBase") + "climate/medal.png", "XunZhangImg_JB",
                    Seed.text("imageBase") + "climate/medal_" + level + ".png", "XunZhangLevel", String.valueOf(level), "XunZhangDes", "每完成5次气候行动升一级");
        });
        Js.route("ClimateActionFirstDay", req -> {
            boolean first = Js.rows("climate", "userid", req.p("userid")).isEmpty();
            return Js.o("S", 1, "IsFirst", first ? 1 : 0, "Msg", first ? "欢迎加入气候行动，拍下你的第一次低碳行动吧" : "继续你的气候行动",
                    "ZhuYi", "请上传本人真实拍摄的行动照片，每项行动每天有次数上限");
        });
        Js.route("ClimateActionUserTongJi", req -> {
            // userid "0" (the statistics screen's call) counts every user's actions, as duserid "0" lists every user's posts
            String user = "0".equals(req.p("userid")) ? "" : req.p("userid");
            List<Map<String, Object>> mine = period(user.isEmpty() ? new ArrayList<>(Db.table("climate")) : Js.rows("climate", "userid", user), req.p("zhouqitype"));
            Map<String, Object> a = Js.o("S", "1", "Count", String.valueOf(mine.size()), "Total", total(mine));
            a.put("L", groups(user, "", mine::contains));
            return a;
        });
        Js.route("ClimateActionUserPaiHangBang", ClimateApi::ranking);
        Js.route("ClimateActionUserList", req -> {
            List<Map<String, Object>> mine = period(Js.rows("climate", "userid", req.p("userid")), req.p("type"));
            return Js.o("S", "1", "Total", total(mine), "Unit", "kg", "Count", String.valueOf(mine.size()),
                    "Dt", Js.time(Js.now()), "L", records(mine, req, false));
        });
        Js.route("ClimateActionUserHistory", req -> Js.o("S", "1", "L", records(Js.rows("climate", "userid", req.p("userid")), req, false)));
        Js.route("ClimateActionUserRecord", req -> Js.o("S", 1, "QianZhui", "", "L", records(Js.rows("climate", "userid", req.p("userid")), req, true)));
        Js.route("GetRule", req -> {
            Js.need(Seed.DATA.has("rules") && Seed.DATA.getAsJsonObject("rules").has(req.p("id")), "规则不存在");
            return Seed.DATA.getAsJsonObject("rules").get(req.p("id"));
        });
    }

    private static List<String> action(String id) {
        for (JsonElement e : Seed.array("climateActions")) if (Seed.strings(e).get(0).equals(id)) return Seed.strings(e);
        throw new Js.Fail("行动不存在");
    }

    private static List<String> type(String id) {
        for (JsonElement e : Seed.array("climateTypes")) if (Seed.strings(e).get(0).equals(id)) return Seed.strings(e);
        return Js.row(id, "", "", "");
    }

    private static String total(List<Map<String, Object>> rows) {
        double t = 0;
        for (Map<String, Object> r : rows) t += Double.parseDouble(String.valueOf(r.get("xishu")));
        return String.valueOf(Spots.round(t));
    }

    private static String img(String kind, String id) {
        return Seed.text("imageBase") + "climate/" + kind + id + ".png";
    }

    private static List<Map<String, Object>> period(List<Map<String, Object>> rows, String type) {
        LocalDate now = LocalDate.now();
        LocalDate from = "1".equals(type) ? MineApi.monday() : "2".equals(type) ? now.withDayOfMonth(1) : "3".equals(type) ? now.withDayOfYear(1) : null;
        if (from != null) rows.removeIf(r -> String.valueOf(r.get("dt")).compareTo(from.toString()) < 0);
        return rows;
    }

    private static List<Object> groups(String user, String typeId, Predicate<Map<String, Object>> keep) {
        List<Object> list = new ArrayList<>();
        for (JsonElement te : Seed.array("climateTypes")) {
            List<String> t = Seed.strings(te);
            if (!typeId.isEmpty() && !"0".equals(typeId) && !typeId.equals(t.get(0))) continue;
            List<Object> items = new ArrayList<>();
            List<Map<String, Object>> ofType = new ArrayList<>();
            for (JsonElement ae : Seed.array("climateActions")) {
                List<String> a = Seed.strings(ae);
                if (!a.get(1).equals(t.get(0))) continue;
                List<Map<String, Object>> done = Js.rows("climate", "actionid", a.get(0));
                done.removeIf(r -> !user.isEmpty() && !user.equals(r.get("userid")) || !keep.test(r));
                ofType.addAll(done);
                items.add(Js.o("Id", Integer.parseInt(a.get(0)), "Name", a.get(2), "Show", a.get(3), "XiShu", a.get(4), "Count", done.size(),
                        "TotalXiShu", total(done), "Img", img("action", a.get(0))));
            }
            list.add(Js.o("Title", t.get(1), "Img", img("type", t.get(0)), "Total", String.valueOf(ofType.size()), "Count", String.valueOf(ofType.size()), "L", items));
        }
        return list;
    }

    private static Object detail(StandInServer.Req req) {
        List<String> a = action(req.p("actionid"));
        String who = Js.who(req), user = who.startsWith("u:") ? who.substring(2) : "", today = LocalDate.now().toString();
        List<Map<String, Object>> done = Js.rows("climate", "actionid", a.get(0));
        long todayCount = done.stream().filter(r -> user.equals(r.get("userid")) && String.valueOf(r.get("dt")).startsWith(today)).count();
        List<Object> cases = new ArrayList<>();
        for (int k = done.size() - 1; k >= 0 && cases.size() < 6; k--) {
            cases.add(Js.o("AnLiImg", done.get(k).get("fmurl"), "AnLiDes", done.get(k).get("describe"), "redId", 0));
        }
        return Js.o("S", 1, "WeiBoHuaTi", "#" + type(a.get(1)).get(1) + "#", "Name", a.get(2), "XiShu", a.get(4), "XiShuUnit", a.get(5), "Info", a.get(7),
                "Info1", a.get(3), "Des", a.get(7), "TodayCount", todayCount, "ShangXian", Integer.parseInt(a.get(6)),
                "GuiZe", "每人每天最多记录" + a.get(6) + "次", "Img", List.of(img("action", a.get(0))), "L", cases);
    }

    private static Object submit(StandInServer.Req req) {
        Js.who(req);
        String user = AccountApi.need(req.p("userid")).get("id").toString(), today = LocalDate.now().toString();
        List<String> a = action(req.p("actionid"));
        Js.need(!req.p("fmurl").isEmpty(), "请上传行动照片");
        long todayCount = Js.rows("climate", "actionid", a.get(0)).stream().filter(r -> user.equals(r.get("userid")) && String.valueOf(r.get("dt")).startsWith(today)).count();
        Js.need(todayCount < Integer.parseInt(a.get(6)), "今天该行动已达上限");
        Map<String, Object> row = Js.o("userid", user, "actionid", a.get(0), "xishu", a.get(4), "dt", Js.time(Js.now()), "describe", req.p("describe"),
                "describe1", req.p("describe1"), "fmurl", Uploads.url(req.p("fmurl")), "width", req.i("fmurl_width", 0), "height", req.i("fmurl_height", 0),
                "address", req.p("address"), "province", req.p("province"), "city", req.p("city"), "area", req.p("area"), "lat", req.p("lat"), "lng", req.p("lng"));
        String id = Db.insert("climate", row).get("id").toString();
        MineApi.scored(user, "climate", 5);
        return Js.o("S", 1, "M", "提交成功", "Score", 5, "IsTip", 0, "id", id);
    }

    private static Object homeList(StandInServer.Req req) {
        String type = req.p("actiontypeid"), author = req.p("duserid"), viewer = req.p("userid");
        // the 低碳生活 page's tabs (-20000 热门, -10000 关注, -30000 最新) list the climate actions with the carbon snapshots posted whole
        boolean feed = type.startsWith("-");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (Db.class) {
            rows.addAll(Db.table("climate"));
            if (feed) for (Map<String, Object> r : Db.table("carbon")) if (r.keySet().containsAll(List.of("unit", "class", "fmurl", "width", "height", "city", "time"))) rows.add(r);
        }
        rows.removeIf(r -> (!feed && !type.isEmpty() && !"0".equals(type) && !type.equals(action(String.valueOf(r.get("actionid"))).get(1)))
                || (!author.isEmpty() && !"0".equals(author) && !author.equals(r.get("userid"))) || ("-10000".equals(type) && !AccountApi.follows(viewer, (String) r.get("userid"))));
        Comparator<Map<String, Object>> newest = Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.getOrDefault("dt", r.get("time")))).reversed();
        rows.sort("1".equals(req.p("sorttype")) || "-20000".equals(type) ? Comparator.comparingInt((Map<String, Object> r) -> -Threads.praises(r.containsKey("actionid") ? "climate" : "carbon", r.get("id").toString()).size()).thenComparing(newest) : newest);
        int from = (Math.max(1, req.i("pageindex", 1)) - 1) * 20;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : rows.subList(Math.min(from, rows.size()), Math.min(from + 20, rows.size()))) {
            if (!r.containsKey("actionid")) {
                List<String> u = StartApi.userOf((String) r.get("userid"));
                List<String> zan = Threads.praises("carbon", r.get("id").toString());
                list.add(Js.o("Id", r.get("id").toString(), "Name", r.get("name"), "XiShu", r.get("xishu"), "Unit", r.get("unit"), "Cover", r.get("fmurl"), "CoverWidth", r.get("width"),
                        "CoverHeight", r.get("height"), "Space", r.get("city"), "UserId", u.get(0), "UserName", u.get(1), "UserHead", u.get(2), "Time", r.get("time"),
                        "PraiseCount", zan.size(), "IsPraise", zan.contains(viewer) ? 1 : 0, "IsZan", zan.contains(viewer) ? 1 : 0, "WMoBan", "", "PaiXu", from + list.size() + 1,
                        "Color", "Carbon_1", "ActionName", r.get("class"), "ActionId", "", "ActionTypeName", "", "ActionTypeId", "", "ActionShortName", ""));
                continue;
            }
            List<String> a = action(String.valueOf(r.get("actionid"))), t = type(a.get(1)), u = StartApi.userOf((String) r.get("userid"));
            List<String> zan = Threads.praises("climate", r.get("id").toString());
            list.add(Js.o("Id", r.get("id").toString(), "Name", a.get(2), "XiShu", a.get(4), "Unit", a.get(5), "Cover", r.get("fmurl"), "CoverWidth", r.get("width"),
                    "CoverHeight", r.get("height"), "Space", r.get("city"), "UserId", u.get(0), "UserName", u.get(1), "UserHead", u.get(2), "Time", r.get("dt"),
                    "PraiseCount", zan.size(), "IsPraise", zan.contains(viewer) ? 1 : 0, "IsZan", zan.contains(viewer) ? 1 : 0, "WMoBan", "", "PaiXu", from + list.size() + 1,
                    "Color", t.get(2), "ActionName", a.get(2), "ActionId", a.get(0), "ActionTypeName", t.get(1), "ActionTypeId", t.get(0), "ActionShortName", a.get(3)));
        }
        return Js.o("S", "1", "HC", "", "L", list);
    }

    private static Object home(StandInServer.Req req) {
        List<Map<String, Object>> all;
        synchronized (Db.class) {
            all = new ArrayList<>(Db.table("climate"));
        }
        List<Object> types = new ArrayList<>();
        for (JsonElement te : Seed.array("climateTypes")) {
            List<String> t = Seed.strings(te);
            List<Object> subs = new ArrayList<>();
            List<String> heads = new ArrayList<>();
            for (JsonElement ae : Seed.array("climateActions")) {
                List<String> a = Seed.strings(ae);
                if (!a.get(1).equals(t.get(0))) continue;
                subs.add(Js.o("Id", a.get(0), "AN", a.get(2), "AN_Short", a.get(3), "AI", "action" + a.get(0), "Color", t.get(2), "imgUrl", img("action", a.get(0))));
                for (int k = all.size() - 1; k >= 0 && heads.size() < 5; k--) {
                    String head = StartApi.userOf((String) all.get(k).get("userid")).get(2);
                    if (a.get(0).equals(all.get(k).get("actionid")) && !head.isEmpty() && !heads.contains(head)) heads.add(head);
                }
            }
            types.add(Js.o("N", t.get(1), "I", img("type", t.get(0)), "Color", t.get(2), "HeadPics", heads, "Des", t.get(3), "AL", subs));
        }
        return Js.o("S", "1", "QianZhui", "累计减排", "Total", total(all), "TotalUnit", "kg", "L", types);
    }

    private static Object ranking(StandInServer.Req req) {
        Map<String, List<Map<String, Object>>> by = new LinkedHashMap<>();
        synchronized (Db.class) {
            for (Map<String, Object> r : period(new ArrayList<>(Db.table("climate")), req.p("type"))) by.computeIfAbsent((String) r.get("userid"), k -> new ArrayList<>()).add(r);
        }
        List<String> order = new ArrayList<>(by.keySet());
        order.sort(Comparator.comparingDouble(u -> -Double.parseDouble(total(by.get(u)))));
        List<Object> rows = new ArrayList<>(), mine = new ArrayList<>();
        for (int k = 0; k < order.size(); k++) {
            String u = order.get(k);
            List<String> who = StartApi.userOf(u);
            Map<String, Object> row = Js.o("Id", u, "Name", who.get(1), "Img", who.get(2), "Total", total(by.get(u)), "Unit", "kg",
                    "Count", String.valueOf(by.get(u).size()), "Rank", String.valueOf(k + 1));
            rows.add(row);
            if (u.equals(req.p("userid"))) mine.add(row);
        }
        if (mine.isEmpty() && !req.p("userid").isEmpty()) {
            List<String> who = StartApi.userOf(req.p("userid"));
            mine.add(Js.o("Id", who.get(0), "Name", who.get(1), "Img", who.get(2), "Total", "0", "Unit", "kg", "Count", "0", "Rank", ""));
        }
        return Js.o("S", "1", "L_Mine", mine, "L", Spots.page(req, rows));
    }

    private static List<Object> records(List<Map<String, Object>> rows, StandInServer.Req req, boolean state) {
        List<Object> list = new ArrayList<>();
        int from = (Math.max(1, req.i("pageindex", 1)) - 1) * 20;
        for (int k = rows.size() - 1 - from; k >= 0 && list.size() < 20; k--) {
            Map<String, Object> r = rows.get(k);
            Map<String, Object> o = Js.o("WallId", r.get("id"), "Dt", r.get("dt"), "Name", action(String.valueOf(r.get("actionid"))).get(2),
                    "XiShu", r.get("xishu"), "Img", r.get("fmurl"));
            if (state) o.putAll(Js.o("State", 1, "Des", r.get("describe")));
            list.add(o);
        }
        return list;
    }
}

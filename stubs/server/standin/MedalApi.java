// Part of the stand-in server (see StandInServer): medals (seed "medals": id, type, name, info, what is counted, how many) earned from what a user did, claimed into table "medal_claims".
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MedalApi {
    private MedalApi() {
    }

    static void register() {
        Js.route("UserCenter_ScoreShop_XunZhangUserList_V1", req -> Js.o("S", "1", "L", earned(AccountApi.need(req.p("userid")).get("id").toString())));
        Js.route("UserCenter_ScoreShop_XunZhangList_V1", req -> {
            String user = req.p("userid");
            List<Object> list = new ArrayList<>();
            for (JsonObject m : Seed.objects("medals")) list.add(bean(m, user));
            return Js.o("S", "1", "TotalCount", earned(user).size(), "L", list);
        });
        Js.route("UserCenter_ScoreShop_XunZhangUserList_Year_V1", req -> {
            Map<String, List<Object>> years = new LinkedHashMap<>();
            List<Map<String, Object>> mine = earned(AccountApi.need(req.p("userid")).get("id").toString());
            mine.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("Time"))).reversed());
            for (Map<String, Object> m : mine) years.computeIfAbsent(String.valueOf(m.get("Time")).substring(0, 4), k -> new ArrayList<>()).add(m);
            List<Object> list = new ArrayList<>();
            years.forEach((y, l) -> list.add(Js.o("Year", y, "C", l.size(), "SL", l)));
            return Js.o("S", "1", "TotalCount", mine.size(), "L", list);
        });
        Js.route("UserCenter_ScoreShop_XunZhangUserList_Level", req -> Js.o("S", "1", "Level", String.valueOf(1 + StartApi.score(req.p("userid")) / 100),
                "Count", String.valueOf(earned(req.p("userid")).size())));
        Js.route("UserCenter_ScoreShop_HuanXunZhang_Detail_V1", req -> {
            String user = AccountApi.need(req.p("userid")).get("id").toString();
            List<Object> list = new ArrayList<>();
            for (JsonObject m : Seed.objects("medals")) {
                if (!m.get("type").getAsString().equals(req.p("typeid"))) continue;
                Map<String, Object> b = bean(m, user);
                list.add(Js.o("Id", b.get("Id"), "Name", b.get("Name"), "Info", b.get("Info"), "Img", b.get("Img"), "Img_JB", b.get("Img_JB"),
                        "Level", Integer.parseInt((String) b.get("Level")), "IsCanUp", state(m, user), "HaveCount", String.valueOf(have(m, user)),
                        "Line", m.get("count").getAsString(), "SubInfo", have(m, user) + "/" + m.get("count").getAsString()));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("DuiHuan_XunZhang_V1", req -> {
            String user = AccountApi.need(req.p("userid")).get("id").toString();
            JsonObject m = Seed.objects("medals").stream().filter(x -> x.get("id").getAsString().equals(req.p("xunzhangid"))).findFirst()
                    .orElseThrow(() -> new Js.Fail("勋章不存在"));
            Js.need(!"1".equals(state(m, user)), "已领取该勋章");
            Js.need("2".equals(state(m, user)), "还未达到领取条件");
            Db.insert("medal_claims", Js.o("userid", user, "medal", m.get("id").getAsString(), "time", Js.time(Js.now())));
            Map<String, Object> b = bean(m, user);
            return Js.o("S", 1, "M", "领取成功", "Img", b.get("Img"), "OldJB", "", "NewJB", b.get("Img_JB"), "Info", m.get("info").getAsString());
        });
        Js.route("UserCenter_GetYaoQingCode", req -> Js.o("S", 1, "Code", Integer.toString(Integer.parseInt(AccountApi.need(req.p("userid")).get("id").toString()) * 7 + 100000, 36).toUpperCase()));
    }

    private static int have(JsonObject m, String user) {
        switch (m.get("by").getAsString()) {
            case "posts":
                return (int) StartApi.posts().stream().filter(p -> user.equals(p.get("uid").getAsString())).count();
            case "comments":
                return Js.rows("share_comments", "userid", user).size();
            default:
                return StartApi.score(user);
        }
    }

    private static String state(JsonObject m, String user) {
        if (Js.rows("medal_claims", "userid", user).stream().anyMatch(c -> m.get("id").getAsString().equals(c.get("medal")))) return "1";
        return have(m, user) >= m.get("count").getAsInt() ? "2" : "0";
    }

    private static Map<String, Object> bean(JsonObject m, String user) {
        String id = m.get("id").getAsString(), when = "";
        for (Map<String, Object> c : Js.rows("medal_claims", "userid", user)) if (id.equals(c.get("medal"))) when = String.valueOf(c.get("time"));
        if (when.isEmpty() && have(m, user) >= m.get("count").getAsInt()) when = Js.time(Js.now());
        return Js.o("Id", id, "TypeId", m.get("type").getAsString(), "Name", m.get("name").getAsString(), "Info", m.get("info").getAsString(),
                "Img", Seed.text("imageBase") + "medal/" + id + ".png", "Img_JB", Seed.text("imageBase") + "medal/" + id + "_badge.png",
                "Level", String.valueOf(Math.min(5, have(m, user) / m.get("count").getAsInt())), "IsCanUp", "2".equals(state(m, user)) ? 1 : 0, "Time", when);
    }

    private static List<Map<String, Object>> earned(String user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject m : Seed.objects("medals")) if (!"0".equals(state(m, user))) list.add(bean(m, user));
        return list;
    }
}

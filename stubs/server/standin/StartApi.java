// Part of the stand-in server (see StandInServer): what the app asks from its start to the main
// screen: the server clock, the version checks, the badge counts, the first-run city lists, the
// holiday window and the share tab's first page.
package standin;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class StartApi {
    private StartApi() {
    }

    static void register() {
        Js.route("GetSecondCount", StartApi::getSecondCount);
        Js.route("ShangXianVersion", StartApi::shangXianVersion);
        Js.route("GetVersion_V2", StartApi::getVersion);
        Js.route("IP_404", req -> Js.o("S", "1", "Url", System.getProperty("app.server", "")));
        Js.route("ShareWall_MyMessageCount", req -> Js.o("S", "1", "C", messages(req.p("userId"), "share").stream().filter(m -> !Boolean.TRUE.equals(m.get("read"))).count()));
        Js.route("User_Message_List_V1", StartApi::userMessageList);
        Js.route("UserMedalLevelAll", StartApi::userMedalLevelAll);
        Js.route("VTJOdmNVMk52Y21WQlpHUQo", StartApi::addScoreApi);
        Js.route("GetSpace_L", StartApi::getSpaceL);
        Js.route("U1c1a1pTVzVrWlhoZlNXNW1iMWRwYm1SdmR3Cg", StartApi::getAdsWindowApi);
        Js.route("ReportAdsOpen", req -> {
            Db.insert("ads_open", Js.o("ad", req.p("id"), "type", req.p("type"), "userid", req.p("UserId"), "time", Js.time(Js.now())));
            return Js.o("S", "1", "C", Js.rows("ads_open", "ad", req.p("id")).size());
        });
        Js.route("BindDevice", StartApi::bindDevice);
        Js.route("ShareWallTab_V1", req -> Js.o("S", "1", "L", Seed.array("shareTabs"), "X", Seed.text("shareDefaultTab")));
        Js.route("GetShareWallType_V4", StartApi::getShareWallType);
        Js.route("GetShareAds", StartApi::getShareAds);
        Js.route("ShareList_V4_1_Base64", StartApi::shareList);
    }

    /** The server clock, which the app keeps as its key: day of month, hour, minute, second. */
    private static Object getSecondCount(StandInServer.Req req) {
        LocalDateTime t = Js.now();
        return Js.o("S", "1", "D", t.getDayOfMonth(), "H", t.getHour(), "M", t.getMinute(), "Se", t.getSecond());
    }

    /** Dotted versions compared part by part. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A version newer than the released one is still under store review. */
    private static Object shangXianVersion(StandInServer.Req req) {
        String released = Seed.DATA.getAsJsonObject("release").get("version").getAsString();
        return Js.o("S", "1", "IsShenHe", compareVersions(req.p("version"), released) > 0 ? "1" : "0");
    }

    /** The released version; it is forced (isq 1) only for apps older than the release's major version. */
    private static Object getVersion(StandInServer.Req req) {
        JsonObject r = Seed.DATA.getAsJsonObject("release");
        String v = r.get("version").getAsString();
        boolean old = num(req.p("Version").split("\\.")[0]) < num(v.split("\\.")[0]);
        return Js.o("IsSuccess", 1, "name", r.get("name").getAsString(), "version", v, "url", r.get("url").getAsString(),
                "des", r.get("des").getAsString(), "isq", old ? 1 : 0);
    }

    /**
     * A user's messages of a kind ("share": replies and likes on the share wall, "system"), newest
     * first: rows of table "messages" (userid, kind, title, content, time, read, type, externalId, iconType, keyId).
     */
    static List<Map<String, Object>> messages(String userId, String kind) {
        List<Map<String, Object>> list = Js.rows("messages", "userid", userId);
        list.removeIf(m -> !kind.equals(m.get("kind")));
        list.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("time"))).reversed());
        return list;
    }

    /** System messages, 50 a page: IsNew 1 those of the last seven days, otherwise all. */
    private static Object userMessageList(StandInServer.Req req) {
        String week = Js.time(Js.now().minusDays(7));
        List<Map<String, Object>> all = messages(req.p("UserId"), "system");
        if ("1".equals(req.p("IsNew"))) all.removeIf(m -> String.valueOf(m.get("time")).compareTo(week) < 0);
        int from = (Math.max(1, req.i("PageIndex", 1)) - 1) * 50;
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : all.subList(Math.min(from, all.size()), Math.min(from + 50, all.size()))) {
            rows.add(Js.row(m.get("id"), m.get("title"), m.get("time"), m.get("content"), Boolean.TRUE.equals(m.get("read")) ? "1" : "0",
                    m.get("type"), m.get("externalId"), m.get("iconType"), m.get("keyId")));
        }
        return Js.o("IsSuccess", 1, "S", "1", "list", rows);
    }

    static int score(String userId) {
        int total = 0;
        for (Map<String, Object> r : Js.rows("scores", "userid", userId)) total += (Integer) r.get("points");
        return total;
    }

    private static Object userMedalLevelAll(StandInServer.Req req) {
        String user = req.p("UserId");
        Js.need(!user.isEmpty() && !"0".equals(user), "请先登录");
        return Js.o("S", "1", "Level", String.valueOf(1 + score(user) / 100));
    }

    /** A score task: 5 points the first time a user does it on a day. */
    private static Object addScoreApi(StandInServer.Req req) {
        String user = req.p("UserId"), task = req.p("Typeid"), today = LocalDate.now().toString();
        Js.need(!user.isEmpty() && !"0".equals(user), "请先登录");
        for (Map<String, Object> r : Js.rows("scores", "userid", user)) {
            if (task.equals(r.get("task")) && today.equals(r.get("day"))) return Js.o("S", "1", "M", "今日已获得该任务积分");
        }
        Db.insert("scores", Js.o("userid", user, "task", task, "setup", req.p("SetupId"), "day", today, "points", 5));
        return Js.o("S", "1", "M", "积分+5，共" + score(user) + "分");
    }

    /** Provinces (pid "0") and their cities as rows [id, pid, name, lat, lng]; "L" holds the provinces as objects. */
    private static Object getSpaceL(StandInServer.Req req) {
        List<Object> rows = new ArrayList<>(), provinces = new ArrayList<>();
        for (Seed.Place p : Seed.all(1)) {
            rows.add(Js.row(p.id, "0", p.name, p.lat, p.lng));
            provinces.add(CityApi.space(p));
        }
        for (Seed.Place c : Seed.all(2)) rows.add(Js.row(c.id, c.pid, c.name, c.lat, c.lng));
        return Js.o("IsSuccess", "1", "S", "1", "List", rows, "L", provinces);
    }

    /** The holiday window of today, if a festival's days (MM-dd, from..to) hold it. */
    private static Object getAdsWindowApi(StandInServer.Req req) {
        String today = LocalDate.now().toString().substring(5);
        for (JsonObject f : Seed.objects("festivals")) {
            if (today.compareTo(f.get("from").getAsString()) >= 0 && today.compareTo(f.get("to").getAsString()) <= 0) {
                String id = f.get("id").getAsString();
                return Js.o("S", "1", "id", id, "N", f.get("name").getAsString(), "I", Seed.text("imageBase") + "festival/" + id + ".jpg",
                        "U", Seed.text("imageBase") + "festival/" + id + ".html", "isopenev", f.get("open").getAsString(), "Is", "1", "ac", "", "ap", "");
            }
        }
        return Js.o("S", "1", "I", "", "U", "", "isopenev", "0", "Is", "0", "ac", "", "ap", "");
    }

    private static Object bindDevice(StandInServer.Req req) {
        Seed.need(req.p("Cityid"));
        synchronized (Db.class) {
            Db.table("devices").removeIf(r -> req.p("Device").equals(r.get("device")));
        }
        Db.insert("devices", Js.o("device", req.p("Device"), "token", req.p("PushToken"), "city", req.p("Cityid"), "version", req.p("version")));
        return Js.o("S", "1", "M", "绑定成功");
    }

    /** Share posts: the seed's and those the app posted (table "shares", same keys as the seed's). */
    static List<JsonObject> posts() {
        List<JsonObject> list = Seed.objects("shares");
        synchronized (Db.class) {
            for (Map<String, Object> r : Db.table("shares")) list.add(StandInServer.GSON.toJsonTree(r).getAsJsonObject());
        }
        return list;
    }

    /** Labels as rows [id, name, tab id]: of one tab, or the most used ones (ishot 1). */
    private static Object getShareWallType(StandInServer.Req req) {
        String tab = req.p("tabid");
        List<List<String>> rows = new ArrayList<>();
        for (com.google.gson.JsonElement e : Seed.array("shareLabels")) {
            List<String> r = Seed.strings(e);
            if (tab.isEmpty() || "0".equals(tab) || tab.equals(r.get(2))) rows.add(r);
        }
        if ("1".equals(req.p("ishot"))) {
            List<JsonObject> posts = posts();
            rows.sort(Comparator.comparingLong(r -> -posts.stream().filter(p -> r.get(0).equals(p.get("label").getAsString())).count()));
        }
        return Js.o("S", "1", "L", rows);
    }

    /** Running banners, each with the number of posts on its tab; those with a video get its thumbnail (the play button). */
    private static Object getShareAds(StandInServer.Req req) {
        String today = LocalDate.now().toString();
        List<Object> list = new ArrayList<>();
        for (JsonObject b : Seed.objects("shareBanners")) {
            if (today.compareTo(b.get("time").getAsString()) < 0 || today.compareTo(b.get("endTime").getAsString()) > 0) continue;
            String tab = b.get("type").getAsString();
            b.addProperty("imageUrl", Seed.text("imageBase") + "banner/" + b.get("id").getAsString() + ".jpg");
            b.addProperty("smallImgUrl", b.has("videoUrl") ? Seed.text("imageBase") + "banner/" + b.get("id").getAsString() + "_s.jpg" : "");
            b.addProperty("PeopleSum", String.valueOf(posts().stream().filter(p -> tab.equals(p.get("tab").getAsString())).count()));
            list.add(b);
        }
        return Js.o("S", "1", "L", list);
    }

    /**
     * A page of posts: of the tab given as type (the first tab holds all), of a city, of a label, matching a
     * keyword; sorttype 0 nearest first, 1 most liked first, otherwise newest first.
     */
    static Object shareList(StandInServer.Req req) {
        String tab = req.p("type"), city = req.p("cityid"), label = req.p("typelabelid"), key = req.p("keyword"), user = req.p("duserid");
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        String firstTab = Seed.array("shareTabs").get(0).getAsJsonArray().get(0).getAsString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : posts()) {
            if (!tab.isEmpty() && !"0".equals(tab) && !tab.equals(firstTab) && !tab.equals(p.get("tab").getAsString())) continue;
            if (!city.isEmpty() && !"0".equals(city) && !city.equals(p.get("city").getAsString())) continue;
            if (!label.isEmpty() && !"0".equals(label) && !label.equals(p.get("label").getAsString())) continue;
            if (!key.isEmpty() && !p.get("desc").getAsString().contains(key)) continue;
            if (AccountApi.blocked(user, p.get("uid").getAsString())) continue;
            Seed.Place c = Seed.city(p.get("city").getAsString());
            p.addProperty("km", lat == 0 && lng == 0 ? 0 : Math.round(Seed.km(lat, lng, c.lat, c.lng) * 10) / 10.0);
            list.add(p);
        }
        Comparator<JsonObject> order = "0".equals(req.p("sorttype")) ? Comparator.comparingDouble(p -> p.get("km").getAsDouble())
                : "1".equals(req.p("sorttype")) ? Comparator.comparingInt(p -> -ShareApi.zan(p))
                : Comparator.comparing((JsonObject p) -> p.get("time").getAsString()).reversed();
        list.sort(order);
        int size = Math.max(1, req.i("pagesize", 20)), from = (Math.max(1, req.i("pageindex", 1)) - 1) * size;
        List<Object> rows = new ArrayList<>();
        for (JsonObject p : list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()))) rows.add(ShareApi.row(p, user).subList(0, 20));
        return Js.o("S", "1", "Key", "", "L", rows);
    }

    /** A share user [id, name, head picture]: the seed's, else a plain name. */
    static List<String> userOf(String id) {
        Map<String, Object> a = AccountApi.user(id);
        if (a != null) return Js.row(id, a.get("nickname"), a.get("avatar"));
        List<String> s = shareUser(id);
        return s != null ? s : Js.row(id, "用户" + id, "");
    }

    /** The seed's share user of the id ([id, name, head picture]), or null. */
    static List<String> shareUser(String id) {
        for (com.google.gson.JsonElement e : Seed.array("shareUsers")) {
            if (id.equals(e.getAsJsonArray().get(0).getAsString())) return Seed.strings(e);
        }
        return null;
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}

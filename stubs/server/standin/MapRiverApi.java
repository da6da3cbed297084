// Part of the stand-in server (see StandInServer): black-odorous rivers: the rivers made up per city
// with their level, clean-up stage and course, the reports and observations made on them (a few
// made up per river, and those users send, table "hch_reports"), follows (table "hch_follows":
// type 0 report, 1 river body, 2 observation, 3 river), comments, official replies and report
// clusters by region.
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MapRiverApi {
    static final int BASE = 360_000;
    private static final int REPORTS = 3_700_000, OBSERVES = 4_200_000;
    private static final String[] STAGE = {"未启动", "方案制定", "治理中", "完成治理"};
    private static final String[] LEVEL = {"不黑", "轻度黑臭", "重度黑臭"};

    private MapRiverApi() {
    }

    static void register() {
        Js.route("GetBlackWaterPoint", MapRiverApi::points);
        Js.route("GetBlackWaterInfoWindow", MapRiverApi::infoWindow);
        Js.route("GetWaterBlackWaterPath", MapRiverApi::paths);
        Js.route("GetHCHWaterDeatail", MapRiverApi::waterDetail);
        Js.route("GetRiverDetails", MapRiverApi::riverDetail);
        Js.route("GetRiverList", MapRiverApi::riverList);
        Js.route("GetReportList", req -> Js.o("S", "1", "L", Spots.page(req, reportBeans(req, false))));
        Js.route("GetWaterObserve", req -> Js.o("S", "1", "L", Spots.page(req, reportBeans(req, true))));
        Js.route("GetHCHReportDetail", req -> withS(reportBean(needReport(req.p("id"), false), req.p("userid"))));
        Js.route("GetObserveDetails", MapRiverApi::observeDetail);
        Js.route("GetHCHReplyContent", MapRiverApi::replies);
        Js.route("GetHCHCommentList", req -> Js.o("S", "1", "L", Comments.list("hch", req.p("type") + ":" + req.p("id"))));
        Js.route("AddHCHComment", req -> Comments.add(req, "hch", req.p("type") + ":" + req.p("id")));
        Js.route("DeleteComment", MapRiverApi::deleteComment);
        Js.route("GetReportListOthFollow", req -> follow(req, true));
        Js.route("GetReportListOthUnFollow", req -> follow(req, false));
        Js.route("UploadSupMessage_V4_1", MapRiverApi::report);
        Js.route("UploadObserve", MapRiverApi::observe);
        Js.route("UjJWMFVSMlYwVW1Wd2IzSjBUR2x6ZEU5MGFGOUtkV2hsWDFZelh6RmZVdwo", MapRiverApi::clusters);
    }

    private static Map<String, Object> withS(Map<String, Object> m) {
        m.put("S", "1");
        return m;
    }

    // ---- rivers ----

    static List<Spots.Spot> rivers(Seed.Place city) {
        return Spots.of("river", BASE, city, 1, 5);
    }

    static Spots.Spot river(String id) {
        return Spots.find("river", BASE, 1, 5, id);
    }

    private static Spots.Spot needRiver(String id) {
        Spots.Spot r = river(id);
        Js.need(r != null, "没有该水体：" + id);
        return r;
    }

    /** 0 not black, 1 light, 2 heavy; a river in its last stage is no longer black. */
    private static int level(Spots.Spot r) {
        return stage(r) == 3 ? 0 : r.u("l") < 0.7 ? 1 : 2;
    }

    private static int stage(Spots.Spot r) {
        return (int) (r.u("s") * 4);
    }

    private static LocalDate deadline(Spots.Spot r) {
        return LocalDate.of(LocalDate.now().getYear(), 1, 1).plusDays((int) (r.u("d") * 540));
    }

    /** The river's course: a bent line of 8 points from its spot. */
    private static List<double[]> course(Spots.Spot r) {
        List<double[]> list = new ArrayList<>();
        double a = 2 * Math.PI * r.u("dir"), lat = r.lat, lng = r.lng;
        for (int i = 0; i < 8; i++) {
            list.add(new double[]{Spots.round(lat), Spots.round(lng)});
            a += 0.6 * (Sky.u(r.id, "bend", i) - 0.5);
            lat += 0.006 * Math.sin(a);
            lng += 0.006 * Math.cos(a);
        }
        return list;
    }

    private static boolean followed(String user, String type, Object id) {
        return !user.isEmpty() && Js.rows("hch_follows", "id", id).stream().anyMatch(f -> user.equals(f.get("userid")) && kind(type, f.get("type")));
    }

    private static int followers(String type, Object id) {
        return (int) Js.rows("hch_follows", "id", id).stream().filter(f -> kind(type, f.get("type"))).map(f -> f.get("userid")).distinct().count();
    }

    /** Whether a follow is of the type: a river's follow on its black-odorous water page (1) and on its river page (3) are one. */
    private static boolean kind(String type, Object followType) {
        return type.equals(followType) || List.of("1", "3").containsAll(List.of(type, String.valueOf(followType)));
    }

    /**
     * The rivers of a city (cityid), else of a region (areaid), else all; the ones a user follows
     * when userid is sent. Some screens send a district id (or "0") where the keyword goes: then
     * it keeps that district's rivers.
     */
    private static List<Spots.Spot> riversOf(String cityId, String areaId, String key, String user) {
        List<Spots.Spot> list = new ArrayList<>();
        boolean mine = !user.isEmpty() && !"0".equals(user), district = key.matches("\\d+");
        for (Seed.Place c : Spots.citiesOf(mine ? "0" : !cityId.isEmpty() && !"0".equals(cityId) ? cityId : areaId)) {
            for (Spots.Spot r : rivers(c)) {
                if (district ? !"0".equals(key) && Seed.place(key) != null && Seed.place(key).lv == 3 && r.district() != Seed.place(key)
                        : !key.isEmpty() && !r.name.contains(key) && !c.name.contains(key)) continue;
                if (mine && !followed(user, "1", String.valueOf(r.id)) && !followed(user, "3", String.valueOf(r.id))) continue;
                list.add(r);
            }
        }
        return list;
    }

    /** PointWaterBean of a river body (whole answer "message", "list"). */
    private static Object points(StandInServer.Req req) {
        String user = req.p("userid");
        List<Object> list = new ArrayList<>();
        for (Spots.Spot r : riversOf(req.p("cityid"), req.p("areaid"), req.p("keyword"), user)) list.add(bean(r, user));
        return Js.o("S", "1", "message", list.isEmpty() ? "暂无数据" : "", "list", list);
    }

    /** PointWaterBean of a river body (also among the water layer's surface points). */
    static Map<String, Object> bean(Spots.Spot r, String user) {
        int l = level(r);
        return Js.o("pointId", r.id, "pointName", r.name, "waterType", "FOUL", "waterTypeLevel", l == 2 ? "FOUL_W" : "FOUL_L", "level", Math.max(1, l),
                "levelName", LEVEL[l], "extraLevel", 1, "blackLevel", LEVEL[l], "dealStatus", STAGE[stage(r)], "time", deadline(r).toString(),
                "latitude", r.lat, "longitude", r.lng, "focused", followed(user, "1", String.valueOf(r.id)), "hasProblem", 0);
    }

    private static String responsible(Spots.Spot r) {
        return r.district().name + "河长办";
    }

    private static Object infoWindow(StandInServer.Req req) {
        Spots.Spot r = needRiver(req.p("id"));
        return Js.o("S", "1", "N", r.name, "V", LEVEL[level(r)], "L", responsible(r), "D", deadline(r).toString(), "WT", r.pick("wt", "河流", "湖泊", "坑塘", "沟渠"),
                "G", r.city.name + "生态环境局", "MS", STAGE[stage(r)]);
    }

    /** Rows {level, type, path}: the courses of a city's rivers (spaceid), else a region's (valleyid). */
    private static Object paths(StandInServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (Spots.Spot r : riversOf(req.p("spaceid"), req.p("valleyid"), "", "")) {
            List<Object> path = new ArrayList<>();
            for (double[] p : course(r)) path.add(List.of(p[0], p[1]));
            list.add(Js.o("level", level(r), "type", 4, "path", path));
        }
        return Js.o("S", "1", "L", list);
    }

    private static List<String> images(String prefix, Object id, int n) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) list.add(Seed.text("imageBase") + prefix + "/" + id + "_" + i + ".jpg");
        return list;
    }

    /** A river body's page (raw keys). */
    private static Object waterDetail(StandInServer.Req req) {
        Spots.Spot r = needRiver(req.p("id"));
        List<double[]> c = course(r);
        double km = 0;
        for (int i = 1; i < c.size(); i++) km += Seed.km(c.get(i - 1)[0], c.get(i - 1)[1], c.get(i)[0], c.get(i)[1]);
        int l = level(r);
        return Js.o("S", "1", "N", r.name, "V", LEVEL[l], "L", responsible(r), "D", deadline(r).toString(), "G", r.city.name + "生态环境局",
                "SP", r.district().name, "ST", r.name + "上游" + r.pick("st", "桥", "闸", "路口"), "ED", r.name + "入" + r.pick("ed", "江口", "湖口", "河口"),
                "LEN", HomeApi.round1(km) + "公里", "MJ", l == 0 ? "" : HomeApi.round1(km * 18) + "万平方米", "Phone", "12345", "LY", "住房和城乡建设部",
                "ZZJD", STAGE[stage(r)], "Code", "HC" + r.id, "ZB", List.of(List.of("透明度(cm)", String.valueOf(10 + (int) (r.u("tmd") * 20))),
                        List.of("溶解氧(mg/L)", String.valueOf(HomeApi.round1(0.5 + r.u("rjy") * 2))), List.of("氨氮(mg/L)", String.valueOf(HomeApi.round1(8 + r.u("ad") * 10))),
                        List.of("氧化还原电位(mV)", String.valueOf((int) (-200 + r.u("orp") * 250)))),
                "IsGZ", followed(req.p("userid"), "1", req.p("id")) ? 1 : 0, "PH", images("river", r.id, 3), "JBWaterId", String.valueOf(r.id));
    }

    // ---- reports and observations ----

    /** A report (or an observation) on a river: made up, or sent by a user. */
    static final class Report {
        String id, user, time, street, content = "", rivername;
        Spots.Spot river;
        double lat, lng;
        int smell, color, rubbish, sewage, stream, satisfied, construction, change, images;
        boolean observe;
    }

    private static Report made(Spots.Spot r, int j, boolean observe) {
        Report p = new Report();
        p.observe = observe;
        p.id = String.valueOf((observe ? OBSERVES : REPORTS) + (r.id - BASE) * 10 + j);
        p.river = r;
        p.rivername = r.name;
        p.user = Seed.array("shareUsers").get((int) (r.u("u", j, observe) * Seed.array("shareUsers").size())).getAsJsonArray().get(0).getAsString();
        p.time = Js.time(Js.now().minusHours(6 + (long) (r.u("t", j, observe) * 24 * 90)).withSecond(0).withNano(0));
        p.lat = Spots.round(r.lat + 0.004 * (r.u("la", j) - 0.5));
        p.lng = Spots.round(r.lng + 0.004 * (r.u("lo", j) - 0.5));
        p.street = r.district().name + r.pick("street" + j, "人民路", "解放路", "建设路", "滨河路");
        int l = Math.max(1, level(r));
        p.smell = l;
        p.color = l;
        p.rubbish = r.u("g", j) < 0.5 ? 1 : 0;
        p.sewage = r.u("w", j) < 0.4 ? 1 : 0;
        p.stream = p.sewage;
        p.satisfied = 1 + (int) (r.u("sa", j) * 3);
        p.construction = 1 + (int) (r.u("co", j) * 3);
        p.change = 1 + (int) (r.u("ch", j) * 3);
        p.images = 1 + (int) (r.u("i", j) * 3);
        p.content = observe ? "河道" + (stage(r) >= 2 ? "整治后水面干净了不少" : "仍有异味，希望尽快整治") : "水体发黑发臭，岸边有垃圾";
        return p;
    }

    private static Report sent(Map<String, Object> m) {
        Report p = new Report();
        p.observe = "1".equals(m.get("observe"));
        p.id = String.valueOf(m.get("id"));
        p.river = river(String.valueOf(m.get("river")));
        p.rivername = (String) m.get("rivername");
        p.user = (String) m.get("userid");
        p.time = (String) m.get("time");
        p.street = (String) m.get("street");
        p.content = (String) m.get("content");
        p.lat = (Double) m.get("lat");
        p.lng = (Double) m.get("lng");
        int[] v = (int[]) m.get("values");
        p.smell = v[0];
        p.color = v[1];
        p.rubbish = v[2];
        p.sewage = v[3];
        p.stream = v[4];
        p.satisfied = v[5];
        p.construction = v[6];
        p.change = v[7];
        p.images = (Integer) m.get("images");
        return p;
    }

    /** The reports (or observations) on a river, newest first. */
    private static List<Report> on(Spots.Spot r, boolean observe) {
        List<Report> list = new ArrayList<>();
        int n = (int) (r.u("n", observe) * (observe ? 2 : 3));
        for (int j = 0; j < n; j++) list.add(made(r, j, observe));
        for (Map<String, Object> m : Js.rows("hch_reports", "river", r.id)) if ("1".equals(m.get("observe")) == observe) list.add(sent(m));
        list.sort(Comparator.comparing((Report p) -> p.time).reversed());
        return list;
    }

    private static Report needReport(String id, boolean observe) {
        for (Map<String, Object> m : Js.rows("hch_reports", "id", id)) return sent(m);
        try {
            int n = Integer.parseInt(id.trim()) - (observe ? OBSERVES : REPORTS);
            Spots.Spot r = river(String.valueOf(BASE + n / 10));
            if (r != null && n % 10 < (int) (r.u("n", observe) * (observe ? 2 : 3))) return made(r, n % 10, observe);
        } catch (NumberFormatException ignored) {
        }
        throw new Js.Fail("该记录不存在");
    }

    private static String type(Report p) {
        return p.observe ? "2" : "0";
    }

    /** BlackReportBean, or BlackObserveBean with the same keys and its own names for the three ratings. */
    private static Map<String, Object> reportBean(Report p, String user) {
        List<String> u = StartApi.userOf(p.user);
        Seed.Place city = p.river != null ? p.river.city : Seed.nearest(2, null, p.lat, p.lng);
        Map<String, Object> m = Js.o("id", p.id, "riverName", p.rivername, "cityName", city.name, "street", p.street, "userName", u.get(1), "userImage", u.get(2),
                "time", p.time, "latitude", p.lat, "longitude", p.lng, "images", images(p.observe ? "observe" : "report", p.id, p.images),
                "focusCount", followers(type(p), p.id), "focused", followed(user, type(p), p.id), "smell", p.smell, "color", p.color, "rubbish", p.rubbish,
                "sewage", p.sewage, "sewageStream", p.stream, "isSatisfied", p.satisfied, "isConstruction", p.construction, "isChange", p.change,
                "otherOpinions", p.content);
        if (p.observe) m.putAll(Js.o("replyContent", replyOf(p).isEmpty() ? "" : replyOf(p).get(0).get("content"),
                "currentSatisfaction", p.satisfied, "renovateConstruction", p.construction, "renovateChange", p.change));
        return m;
    }

    /**
     * A page of reports (or observations): of a river, else a city; those a user (focususerid,
     * duserid) follows or sent; matching a keyword.
     */
    private static List<Map<String, Object>> reportBeans(StandInServer.Req req, boolean observe) {
        String who = observe ? req.p("duserid") : req.p("focususerid"), key = req.p("keyword"), user = req.p("userid");
        boolean mine = !who.isEmpty() && !"0".equals(who);
        List<Spots.Spot> rivers = new ArrayList<>();
        Spots.Spot one = river(req.p("riverid"));
        if (one != null) rivers.add(one);
        else for (Seed.Place c : Spots.citiesOf(mine ? "0" : req.p("cityid"))) rivers.addAll(rivers(c));
        List<Report> all = new ArrayList<>();
        for (Spots.Spot r : rivers) {
            for (Report p : on(r, observe)) {
                if (mine && !who.equals(p.user) && !followed(who, type(p), p.id)) continue;
                if (!key.isEmpty() && !p.rivername.contains(key) && !p.street.contains(key)) continue;
                all.add(p);
            }
        }
        all.sort(Comparator.comparing((Report p) -> p.time).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Report p : all) list.add(reportBean(p, user));
        return list;
    }

    private static Object observeDetail(StandInServer.Req req) {
        Report p = needReport(req.p("id"), true);
        List<String> u = StartApi.userOf(p.user);
        return Js.o("S", "1", "riverName", p.rivername, "userName", u.get(1), "userImage", u.get(2), "time", p.time, "street", p.street,
                "otherOpinions", p.content, "satisfaction", p.satisfied, "renovate", p.construction, "renovateChange", p.change,
                "latitude", p.lat, "longitude", p.lng, "focused", followed(req.p("userid"), "2", p.id), "images", images("observe", p.id, p.images));
    }

    /** The official reply to a report, given three days after it when the river's work has begun. */
    private static List<Map<String, Object>> replyOf(Report p) {
        LocalDateTime t = LocalDateTime.parse(p.time, Js.TIME).plusDays(3);
        if (p.river == null || stage(p.river) == 0 || t.isAfter(Js.now())) return List.of();
        return List.of(Js.o("content", "您好，" + p.river.name + "已列入" + p.river.city.name + "黑臭水体整治计划，目前处于" + STAGE[stage(p.river)] + "阶段，感谢您的监督。",
                "time", Js.time(t.withHour(10).withMinute(0))));
    }

    private static Object replies(StandInServer.Req req) {
        return Js.o("S", "1", "L", replyOf(needReport(req.p("id"), false)));
    }

    /** HchDetailBean: a river's reports (type 1) and observations (type 2) with counts. */
    private static Object riverDetail(StandInServer.Req req) {
        Spots.Spot r = needRiver(req.p("id"));
        List<Report> reports = on(r, false), observes = on(r, true);
        List<Object> list = new ArrayList<>();
        List<Report> all = new ArrayList<>(reports);
        all.addAll(observes);
        all.sort(Comparator.comparing((Report p) -> p.time).reversed());
        for (Report p : all) {
            List<String> u = StartApi.userOf(p.user);
            list.add(Js.o("id", p.id, "type", p.observe ? 2 : 1, "userName", u.get(1), "userImage", u.get(2), "time", p.time, "latitude", p.lat, "longitude", p.lng,
                    "colorOrBuild", p.observe ? p.construction : p.color, "airOrWater", p.observe ? p.satisfied : p.smell, "lajiOrChanged", p.observe ? p.change : p.rubbish,
                    "wushui", p.sewage, "replyCount", Comments.count("hch", type(p) + ":" + p.id), "images", images(p.observe ? "observe" : "report", p.id, p.images)));
        }
        return Js.o("S", "1", "name", r.name, "spaceName", r.city.name + r.district().name, "dealState", STAGE[stage(r)], "reprotCount", reports.size(),
                "observeCount", observes.size(), "followCount", followers("3", String.valueOf(r.id)), "commentCount", Comments.count("hch", "3:" + r.id),
                "focused", followed(req.p("userid"), "3", req.p("id")), "list", list);
    }

    /** RiverListBean of a city's rivers, or of those the user follows. */
    private static Object riverList(StandInServer.Req req) {
        String user = req.p("userid"), city = req.p("cityid");
        List<Object> list = new ArrayList<>();
        for (Spots.Spot r : riversOf(city, "0", req.p("keyword"), "0".equals(city) || city.isEmpty() ? user : "")) {
            List<Report> reports = on(r, false), observes = on(r, true);
            int pics = 0;
            for (Report p : reports) pics += p.images;
            list.add(Js.o("id", String.valueOf(r.id), "name", r.name, "time", reports.isEmpty() ? "" : reports.get(0).time, "images", images("river", r.id, 1),
                    "picNum", pics, "reportNum", reports.size(), "observeNum", observes.size(), "focusPersonNum", followers("3", String.valueOf(r.id)),
                    "focused", followed(user, "3", String.valueOf(r.id))));
        }
        return Js.o("S", "1", "L", Spots.page(req, list));
    }

    // ---- what users send ----

    private static Object follow(StandInServer.Req req, boolean on) {
        String user = req.p("userid"), id = req.p("id"), type = req.p("type");
        Js.need(!user.isEmpty() && !"0".equals(user), "请先登录");
        synchronized (Db.class) {
            Db.table("hch_follows").removeIf(f -> user.equals(f.get("userid")) && id.equals(f.get("id")) && kind(type, f.get("type")));
            if (on) Db.table("hch_follows").add(Js.o("userid", user, "id", id, "type", type));
        }
        return Js.o("S", "1", "M", on ? "关注成功" : "已取消关注");
    }

    /** The river a user names near a position: the one of that name among the nearest city's, else the nearest. */
    private static Spots.Spot riverAt(String name, double lat, double lng) {
        Seed.Place c = Seed.nearest(2, null, lat, lng);
        Spots.Spot best = null;
        for (Spots.Spot r : rivers(c)) {
            if (!name.isEmpty() && (r.name.contains(name) || name.contains(r.name))) return r;
            if (best == null || Seed.km(lat, lng, r.lat, r.lng) < Seed.km(lat, lng, best.lat, best.lng)) best = r;
        }
        return best;
    }

    private static Map<String, Object> keep(StandInServer.Req req, boolean observe, int[] values) {
        String user = req.p("userid"), name = req.p("rivername").trim();
        Js.need(!user.isEmpty() && !"0".equals(user), "请先登录");
        Js.need(!name.isEmpty(), "请填写河流名称");
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        Js.need(lat != 0 || lng != 0, "请选择位置");
        int images = 0;
        for (String k : new String[]{"imageurla", "imageurlb", "imageurlc"}) if (!req.p(k).isEmpty()) images++;
        Js.need(images > 0, "请至少上传一张图片");
        return Db.insert("hch_reports", Js.o("observe", observe ? "1" : "0", "river", riverAt(name, lat, lng).id, "rivername", name, "userid", user,
                "time", Js.time(Js.now().withNano(0)), "street", req.p("area") + req.p("street"), "content", req.p("reportcontent"), "lat", lat, "lng", lng,
                "values", values, "images", images));
    }

    /** A report sent from the report screen (raw answer: S, R the new id, msg). */
    private static Object report(StandInServer.Req req) {
        Map<String, Object> m = keep(req, false, new int[]{req.i("smell", 0), req.i("color", 0), req.i("garbage", 0), req.i("whethersewage", 0),
                req.i("WasteWaterDischarge", 0), req.i("isSatisfied", 0), req.i("isConstruction", 0), req.i("isChange", 0)});
        return Js.o("S", 1, "R", String.valueOf(m.get("id")), "msg", "举报成功，感谢您的监督");
    }

    private static Object observe(StandInServer.Req req) {
        Map<String, Object> m = keep(req, true, new int[]{0, 0, 0, 0, 0, req.i("isSatisfied", 0), req.i("isConstruction", 0), req.i("isChange", 0)});
        return Js.o("S", "1", "id", String.valueOf(m.get("id")), "M", "提交成功");
    }

    /** Comments of rivers (type 3) here; those of shares (1) and news (2) in the tables their screens use. */
    private static Object deleteComment(StandInServer.Req req) {
        String type = req.p("type");
        return Comments.delete(req, "1".equals(type) ? "share" : "2".equals(type) ? "news" : "hch", req.p("id"));
    }

    /** Rows [id, name, lng, lat, count, cover] of reports: by province (level 1), city (2), district (3), river (4) of spaceid. */
    private static Object clusters(StandInServer.Req req) {
        int level = req.i("level", 1);
        List<Object> rows = new ArrayList<>();
        List<Seed.Place> cities = Spots.citiesOf(level >= 3 ? req.p("spaceid") : "0");
        List<Seed.Place> groups = level == 1 ? new ArrayList<>() : level == 2 ? cities : new ArrayList<>();
        if (level == 1) Seed.all(1).forEach(groups::add);
        if (level == 3) for (Seed.Place c : cities) groups.addAll(Seed.children(3, c.id).isEmpty() ? List.of(c) : Seed.children(3, c.id));
        if (level >= 4) {
            for (Seed.Place c : cities) {
                for (Spots.Spot r : rivers(c)) {
                    List<Report> ps = on(r, false);
                    if (!ps.isEmpty()) rows.add(Js.row(r.id, r.name, r.lng, r.lat, ps.size(), images("report", ps.get(0).id, 1).get(0)));
                }
            }
            return Js.o("S", "1", "L", rows);
        }
        for (Seed.Place g : groups) {
            int n = 0;
            String cover = "";
            for (Seed.Place c : g.lv == 1 ? Seed.children(2, g.id) : List.of(g.city())) {
                for (Spots.Spot r : rivers(c)) {
                    if (g.lv == 3 && r.district() != g) continue;
                    List<Report> ps = on(r, false);
                    if (!ps.isEmpty() && cover.isEmpty()) cover = images("report", ps.get(0).id, 1).get(0);
                    n += ps.size();
                }
            }
            if (n > 0) rows.add(Js.row(g.id, g.name, g.lng, g.lat, n, cover));
        }
        return Js.o("S", "1", "L", rows);
    }
}

// Part of the stand-in server (see StandInServer): the share wall past its first page: the rows of a
// post in the feed and on a user's timeline, a post's detail, pictures, labels, views (table
// "share_views"), likes ("share_zan"), comments ("share_comments", see Comments) and the messages
// they leave the post's author, search, publishing a photo report (table "shares", its pictures
// uploaded after it) and the watermark list.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShareApi {
    private ShareApi() {
    }

    static void register() {
        Js.route("VTJoaGNVMmhoY21WTWFYTjBYMVkwWHpGZlFtRnpaVFkwSUEK", ShareApi::pagedList);
        Js.route("VTJoaGNVMmhoY21WTWFYTjBYMVl6WHpGZlZYTmxja3hwYzNSZlFtRnpaVFkwCg", ShareApi::timeline);
        Js.route("GetShareContentV1", ShareApi::content);
        Js.route("GetShareContent", ShareApi::content);
        Js.route("SharePictureList", req -> {
            List<Object> list = new ArrayList<>();
            for (String url : pictures(post(req.p("id")))) list.add(Js.o("imageUrl", url));
            return Js.o("S", "1", "L", list);
        });
        Js.route("ShareCommentList", req -> Js.o("S", "1", "L", Comments.list("share", post(req.p("id")).get("id").getAsString())));
        Js.route("VTJoaGNVMmhoY21WUWNtRnBjMlZNYVhOMFgxWXpYekUK", ShareApi::likers);
        Js.route("UjJWMFVSMlYwVTJoaGNtVlhZV3hzVkhsd1pVSjVWMkZzYkVsa1gxWXpYekUK", ShareApi::labels);
        Js.route("ShareWall_See", req -> {
            post(req.p("id"));
            Db.insert("share_views", Js.o("shareid", req.p("id"), "userid", req.p("userid"), "time", Js.time(Js.now())));
            return Js.o("S", "1", "C", views(post(req.p("id"))));
        });
        Js.route("ShareZan", req -> like(req, true));
        Js.route("ShareZanRemove", req -> like(req, false));
        Js.route("AddShareComment", ShareApi::comment);
        Js.route("ShareWall_AddComment_V1", ShareApi::comment);
        Js.route("SharePostAddComment", req -> Comments.add(req, "circle", req.p("shareid")));
        Js.route("CircleCommentList", req -> Js.o("S", "1", "L", Comments.list("circle", req.p("shareid"))));
        Js.route("ShareDelete", ShareApi::delete);
        Js.route("ShareWall_MyMessage", ShareApi::myMessages);
        Js.route("AddShare_V6_3", ShareApi::publish);
        Js.route("UploadShareLabel", ShareApi::setLabels);
        Js.route("CommonUpload_APP.ashx", ShareApi::upload);
        Js.route("ShareWall_GetPicAI_FeedBack_V1", req -> {
            own(req.p("wallid"), "");
            Db.insert("ai_feedback", Js.o("shareid", req.p("wallid"), "selectname", req.p("selectname"), "writename", req.p("writename")));
            return Js.o("S", "1", "M", "感谢反馈");
        });
        Js.route("Share_EditDes", req -> {
            Map<String, Object> p = own(req.p("wallid"), req.p("userid"));
            p.put("desc", req.p("des").trim());
            return Js.o("S", "1", "M", "修改成功");
        });
        Js.route("GetShareWallWaterMark", req -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : Seed.array("watermarks")) {
                List<String> w = Seed.strings(e);
                rows.add(Js.row(w.get(0), w.get(1), Seed.text("imageBase") + "watermark/" + w.get(0) + ".png", w.get(2)));
            }
            return Js.o("S", "1", "L", rows);
        });
        Js.route("GetIdentifyResult", req -> {
            throw new Js.Fail(req.p("url").isEmpty() ? "请先上传图片" : "识别服务暂不可用");
        });
        Js.route("GetCity_ForShareWall", ShareApi::cities);
        Js.route("GetShareWallHotUsers_V2", ShareApi::hotUsers);
    }

    // ---- posts ----

    static JsonObject post(String id) {
        for (JsonObject p : StartApi.posts()) if (p.get("id").getAsString().equals(id.trim())) return p;
        // the waterfalls open a carbon snapshot's or a climate action's post page by its id: read as a post of its photo and words, its likes kept on it
        for (String kind : List.of("carbon", "climate")) {
            for (Map<String, Object> r : Js.rows(kind, "id", id.trim())) {
                return StandInServer.GSON.toJsonTree(Js.o("id", r.get("id"), "kind", kind, "uid", r.get("userid"), "city", cityOf(0, 0, String.valueOf(r.get("city"))).id,
                        "time", r.getOrDefault("dt", r.get("time")), "desc", r.getOrDefault("describe1", r.get("describe")), "address", r.get("address"), "pics", List.of(r.get("fmurl")),
                        "views", 0, "zan", Threads.praises(kind, id.trim()).size(), "labels", List.of())).getAsJsonObject();
            }
        }
        throw new Js.Fail("该分享已删除");
    }

    /** A post the app published (a row of table "shares"), if the user (when given) is its author. */
    private static Map<String, Object> own(String id, String user) {
        for (Map<String, Object> r : Js.rows("shares", "id", id.trim())) {
            Js.need(user.isEmpty() || user.equals(r.get("uid")), "只能修改自己的分享");
            return r;
        }
        throw new Js.Fail("该分享已删除");
    }

    private static String text(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    static int zan(JsonObject p) {
        return p.get("zan").getAsInt() + Js.rows("share_zan", "shareid", p.get("id").getAsString()).size();
    }

    static int views(JsonObject p) {
        return p.get("views").getAsInt() + Js.rows("share_views", "shareid", p.get("id").getAsString()).size();
    }

    static boolean liked(JsonObject p, String user) {
        return Js.rows("share_zan", "shareid", p.get("id").getAsString()).stream().anyMatch(z -> user.equals(z.get("userid")))
                || Threads.praises(text(p, "kind"), p.get("id").getAsString()).contains(user);
    }

    /** The pictures of a post: those uploaded for it, else the seed's. */
    static List<String> pictures(JsonObject p) {
        List<String> list = new ArrayList<>();
        if (p.has("pics")) {
            for (JsonElement e : p.getAsJsonArray("pics")) list.add(e.getAsString());
            return list;
        }
        String id = p.get("id").getAsString();
        for (int k = 0; k < p.get("images").getAsInt(); k++) list.add(Seed.text("imageBase") + "share/" + id + (k == 0 ? "" : "_" + k) + ".jpg");
        return list;
    }

    static String cover(JsonObject p) {
        List<String> pics = pictures(p);
        return p.has("cover") ? p.get("cover").getAsString() : pics.isEmpty() ? "" : pics.get(0);
    }

    /**
     * The 31 texts of a post in a list: id, author id, name and head picture, time, cover, views,
     * likes, pictures, comments, place, km, followed, river flag and page, calendar id, calendar
     * post id, its start and end, text, commented, within a day, two unused, district, title,
     * liked, word template and count, picture kind, recognised car.
     */
    static List<String> row(JsonObject p, String viewer) {
        String id = p.get("id").getAsString(), uid = p.get("uid").getAsString();
        List<String> u = StartApi.userOf(uid);
        Seed.Place c = Seed.city(p.get("city").getAsString());
        boolean calendar = !text(p, "riliid").isEmpty();
        String desc = text(p, "desc");
        return Js.row(id, uid, StartApi.enc(u.get(1)), u.get(2), text(p, "time"), cover(p), views(p), zan(p), pictures(p).size(),
                Comments.count("share", id), StartApi.enc(text(p, "address").isEmpty() ? c.name : text(p, "address")), p.has("km") ? p.get("km").getAsDouble() : 0,
                AccountApi.follows(viewer, uid) ? "1" : "0", "0", "", text(p, "riliid"), calendar ? id : "", text(p, "start"), text(p, "end"), StartApi.enc(desc),
                Js.rows("share_comments", "target", id).stream().anyMatch(m -> viewer.equals(m.get("userid"))) ? "1" : "0",
                LocalDateTime.parse(text(p, "time"), Js.TIME).isAfter(Js.now().minusDays(1)) ? "1" : "0", "", "",
                text(p, "area").isEmpty() ? c.name : text(p, "area"), text(p, "title"), liked(p, viewer) ? "1" : "0", "", desc.length(), text(p, "type").isEmpty() ? "0" : text(p, "type"), "");
    }

    /** The feed page of StartApi's list, each row in its long form, with the page's key under "Key". */
    @SuppressWarnings("unchecked")
    private static Object pagedList(StandInServer.Req req) {
        Map<String, Object> page = (Map<String, Object>) StartApi.shareList(req);
        List<Object> rows = new ArrayList<>();
        for (Object r : (List<Object>) page.get("L")) {
            JsonObject p = post(((List<String>) r).get(0));
            p.addProperty("km", Double.parseDouble(((List<String>) r).get(11)));
            rows.add(row(p, req.p("duserid")));
        }
        page.put("L", rows);
        return page;
    }

    /**
     * A user's posts (userid) for the viewer (duserid): sorttype 1 those from dt_start on, else
     * those before dt_end, newest first, each with its pictures, labels [kind, name, level] and source.
     */
    private static Object timeline(StandInServer.Req req) {
        String user = req.p("userid"), viewer = req.p("duserid"), from = req.p("dt_start"), to = req.p("dt_end");
        boolean newer = "1".equals(req.p("sorttype"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : StartApi.posts()) {
            String t = text(p, "time");
            if (!user.equals(p.get("uid").getAsString()) || (newer && t.compareTo(from) < 0) || (!newer && !to.isEmpty() && t.compareTo(to) >= 0)) continue;
            list.add(p);
        }
        list.sort(Comparator.comparing((JsonObject p) -> text(p, "time")));
        int size = Math.max(1, req.i("pagesize", 10));
        List<JsonObject> page = newer ? list.subList(0, Math.min(size, list.size())) : list.subList(Math.max(0, list.size() - size), list.size());
        List<Object> rows = new ArrayList<>();
        for (int k = page.size() - 1; k >= 0; k--) {
            JsonObject p = page.get(k);
            List<Object> r = new ArrayList<>(row(p, viewer).subList(0, 20));
            r.add(pictures(p));
            List<Object> labels = new ArrayList<>();
            for (List<String> l : labelsOf(p)) labels.add(Js.row("1", l.get(1), "0"));
            r.add(labels);
            r.add(text(p, "type").isEmpty() ? "0" : text(p, "type"));
            rows.add(r);
        }
        return Js.o("S", "1", "L", rows);
    }

    /** ShareBean of one post for the viewer (userid): its text (content) in Base64, as the page decodes it; isFocus and isPraise tell whether they liked it. */
    private static Object content(StandInServer.Req req) {
        JsonObject p = post(req.p("id"));
        String viewer = req.p("userid"), id = p.get("id").getAsString();
        List<String> u = StartApi.userOf(p.get("uid").getAsString());
        Seed.Place c = Seed.city(p.get("city").getAsString());
        double lat = p.has("lat") ? p.get("lat").getAsDouble() : c.lat, lng = p.has("lng") ? p.get("lng").getAsDouble() : c.lng;
        double here = Js.d(req, "lat"), there = Js.d(req, "lng");
        boolean liked = liked(p, viewer);
        return Js.o("S", "1", "id", p.get("id").getAsInt(), "uid", u.get(0), "userName", u.get(1), "userImage", u.get(2), "publishTime", text(p, "time"),
                "coverImageUrl", cover(p), "imageUrl", cover(p), "viewCount", views(p), "zanCount", zan(p), "imageCount", pictures(p).size(),
                "commentCount", Comments.count("share", id), "address", text(p, "address").isEmpty() ? c.name : text(p, "address"),
                "distance", here == 0 && there == 0 ? 0 : Math.round(Seed.km(here, there, lat, lng) * 10) / 10.0, "latitude", lat, "longitude", lng,
                "isFocus", liked, "isPraise", liked, "isFollow", AccountApi.follows(viewer, u.get(0)), "content", java.util.Base64.getEncoder().encodeToString(text(p, "desc").getBytes(java.nio.charset.StandardCharsets.UTF_8)), "desc", "",
                "title", text(p, "title"), "area", text(p, "area").isEmpty() ? c.name : text(p, "area"), "imageList", pictures(p),
                "calendarId", text(p, "riliid"), "rId", text(p, "riliid").isEmpty() ? "" : id, "calendarStartTime", text(p, "start"), "calendarEndTime", text(p, "end"),
                "cacheStr", req.p("huancun"), "imgBlur", cover(p), "carName", "", "carImage", "", "cameraNum", pictures(p).size(), "cityName", c.name,
                "provinceName", c.province() == null ? "" : c.province().name);
    }

    /** The label rows [id, name, tab] of a post. */
    private static List<List<String>> labelsOf(JsonObject p) {
        List<String> ids = new ArrayList<>();
        if (p.has("labels")) for (JsonElement e : p.getAsJsonArray("labels")) ids.add(e.getAsString());
        else ids.add(p.get("label").getAsString());
        List<List<String>> rows = new ArrayList<>();
        for (JsonElement e : Seed.array("shareLabels")) if (ids.contains(Seed.strings(e).get(0))) rows.add(Seed.strings(e));
        return rows;
    }

    /** Rows [id, name, kind, posts that carry it] of a post's labels; kind 1 scenery. */
    private static Object labels(StandInServer.Req req) {
        List<Object> rows = new ArrayList<>();
        for (List<String> l : labelsOf(post(req.p("wallid")))) rows.add(Js.row(l.get(0), l.get(1), "1", StartApi.posts().stream().filter(p -> labelsOf(p).contains(l)).count()));
        return Js.o("S", "1", "L", rows);
    }

    /** Rows [id, name, head picture] of the last users (count) who liked a post. */
    private static Object likers(StandInServer.Req req) {
        JsonObject p = post(req.p("id"));
        List<String> zan = new ArrayList<>(Js.rows("share_zan", "shareid", req.p("id")).stream().map(z -> (String) z.get("userid")).toList());
        zan.addAll(Threads.praises(text(p, "kind"), req.p("id")));
        List<Object> rows = new ArrayList<>();
        for (int k = zan.size() - 1; k >= 0 && rows.size() < req.i("count", 6); k--) rows.add(StartApi.userOf(zan.get(k)));
        return Js.o("S", "1", "L", rows);
    }

    /** Leaves a share message (table "messages", kind "share") for the author of a post. */
    private static void tell(String to, String from, JsonObject p, String commentId, String content) {
        if (to.equals(from)) return;
        Db.insert("messages", Js.o("userid", to, "kind", "share", "title", StartApi.userOf(from).get(1), "content", content, "time", Js.time(Js.now()),
                "read", false, "type", commentId.isEmpty() ? "2" : "1", "externalId", p.get("id").getAsString(), "iconType", "1", "keyId", commentId, "from", from));
    }

    private static Object like(StandInServer.Req req, boolean on) {
        String user = AccountApi.need(req.p("userid")).get("id").toString(), id = req.p("wallid");
        JsonObject p = post(id);
        // the detail page sends a carbon snapshot's or a climate action's like here too (by its id): kept on it as its lists count them
        if (!text(p, "kind").isEmpty()) return Threads.praise(req, text(p, "kind"), id, on);
        boolean had = liked(p, user);
        Js.need(on != had, on ? "已经赞过了" : "还没有赞过");
        synchronized (Db.class) {
            Db.table("share_zan").removeIf(z -> id.equals(z.get("shareid")) && user.equals(z.get("userid")));
        }
        if (on) {
            Db.insert("share_zan", Js.o("shareid", id, "userid", user, "time", Js.time(Js.now())));
            tell(p.get("uid").getAsString(), user, p, "", "赞了你的分享");
        }
        return Js.o("S", "1", "M", on ? "点赞成功" : "已取消点赞", "C", zan(post(id)));
    }

    /** A comment on a post (wallid), or a reply to one of its comments (parentid). */
    private static Object comment(StandInServer.Req req) {
        JsonObject p = post(req.p("wallid"));
        String parent = req.p("parentid");
        if (!parent.isEmpty() && !"0".equals(parent)) Js.need(!Js.rows("share_comments", "id", parent).isEmpty(), "回复的评论已删除");
        @SuppressWarnings("unchecked") Map<String, Object> a = (Map<String, Object>) Comments.add(req, "share", p.get("id").getAsString());
        String from = req.p("userid"), cid = a.get("id").toString(), text = req.p("content").trim();
        tell(p.get("uid").getAsString(), from, p, cid, text);
        for (Map<String, Object> r : Js.rows("share_comments", "id", parent)) {
            if (!r.get("userid").equals(p.get("uid").getAsString())) tell((String) r.get("userid"), from, p, cid, text);
        }
        return a;
    }

    private static Object delete(StandInServer.Req req) {
        String user = AccountApi.need(req.p("userid")).get("id").toString(), kind = text(post(req.p("id")), "kind");
        // a carbon snapshot's or a climate action's post page deletes it here too (by its id, told by the kind post() gives it), with its likes
        Map<String, Object> r = kind.isEmpty() ? own(req.p("id"), user) : Js.rows(kind, "id", req.p("id").trim()).get(0);
        Js.need(kind.isEmpty() || user.equals(r.get("userid")), "只能删除自己的分享");
        String id = r.get("id").toString();
        synchronized (Db.class) {
            Db.table(kind.isEmpty() ? "shares" : kind).remove(r);
            Db.table("praises").removeIf(z -> kind.equals(z.get("kind")) && id.equals(z.get("target")));
            for (String t : new String[]{"share_zan", "share_views"}) Db.table(t).removeIf(z -> id.equals(z.get("shareid")));
            Db.table("share_comments").removeIf(c -> id.equals(c.get("target")));
        }
        return Js.o("S", "1", "M", "删除成功");
    }

    /** 20 share messages a page: isread "0" the unread ones (then read), otherwise all. */
    private static Object myMessages(StandInServer.Req req) {
        List<Map<String, Object>> all = StartApi.messages(req.p("userId"), "share");
        if ("0".equals(req.p("isread"))) all.removeIf(m -> Boolean.TRUE.equals(m.get("read")));
        int from = (Math.max(1, req.i("pageindex", 1)) - 1) * 20;
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : all.subList(Math.min(from, all.size()), Math.min(from + 20, all.size()))) {
            List<String> u = StartApi.userOf((String) m.get("from"));
            String shareId = (String) m.get("externalId");
            JsonObject p = StartApi.posts().stream().filter(o -> o.get("id").getAsString().equals(shareId)).findFirst().orElse(null);
            rows.add(Js.row(m.get("keyId"), u.get(0), u.get(1), u.get(2), m.get("content"), m.get("time"), Boolean.TRUE.equals(m.get("read")) ? "1" : "0",
                    shareId, p == null ? "" : cover(p), m.get("type"), p == null ? "" : p.get("uid").getAsString()));
            m.put("read", true);
        }
        return Js.o("S", "1", "L", rows);
    }

    // ---- publishing ----

    /** The city of a post: nearest to its place, else named like the city sent, else the app's default city. */
    private static Seed.Place cityOf(double lat, double lng, String name) {
        if (lat != 0 || lng != 0) return Seed.nearest(2, null, lat, lng);
        for (Seed.Place c : Seed.all(2)) if (!name.isEmpty() && (name.startsWith(c.name) || c.name.startsWith(name))) return c;
        return Seed.city("33");
    }

    /**
     * A post: a photo report (type 0; its pictures follow by upload), a calendar (1) or a year
     * calendar (2), whose picture (rpath "address@width@height") and days (riliid, start, end) come with it.
     */
    private static Object publish(StandInServer.Req req) {
        String user = AccountApi.need(req.p("userid")).get("id").toString(), type = req.p("type").isEmpty() ? "0" : req.p("type");
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        Seed.Place c = cityOf(lat, lng, req.p("city"));
        String time = req.p("dt");
        try {
            LocalDateTime.parse(time, Js.TIME);
        } catch (RuntimeException e) {
            time = Js.time(Js.now());
        }
        List<String> pics = new ArrayList<>();
        if (!req.p("rpath").isEmpty()) for (String s : req.p("rpath").split(",")) pics.add(Uploads.url(s.split("@")[0]));
        if (!"0".equals(type)) {
            Js.need(!pics.isEmpty(), "请上传日历图片");
            Js.need(!req.p("start").isEmpty() && !req.p("end").isEmpty(), "请选择日历的时间");
        }
        String firstTab = Seed.array("shareTabs").get(0).getAsJsonArray().get(0).getAsString();
        Map<String, Object> row = Db.insert("shares", Js.o("uid", user, "tab", firstTab, "label", "0", "city", c.id, "time", time, "images", pics.size(),
                "desc", req.p("content").trim(), "views", 0, "zan", 0, "pics", pics, "title", req.p("title"), "address", req.p("address"), "lat", lat, "lng", lng,
                "area", req.p("area"), "type", type, "aqi", req.p("aqi"), "level", req.p("level"), "temp", req.p("temp"), "labels", new ArrayList<String>()));
        if (!"0".equals(type)) row.putAll(Js.o("riliid", CalendarApi.calendarOf(user, req.p("riliid")), "start", req.p("start"), "end", req.p("end"), "cover", pics.get(0)));
        return Js.o("S", "1", "M", "发布成功", "shareid", row.get("id").toString(), "WeiBoHuaTi", "#" + c.name + "随手拍#");
    }

    /** The labels of a post (labelids, at most three); the first decides its tab. */
    private static Object setLabels(StandInServer.Req req) {
        Map<String, Object> r = own(req.p("shareid"), "");
        List<String> ids = new ArrayList<>();
        String tab = null;
        for (String id : req.p("labelids").split(",")) {
            for (JsonElement e : Seed.array("shareLabels")) {
                List<String> l = Seed.strings(e);
                if (!l.get(0).equals(id.trim()) || ids.size() >= 3) continue;
                ids.add(l.get(0));
                if (tab == null) tab = l.get(2);
            }
        }
        Js.need(!ids.isEmpty(), "请选择标签");
        r.putAll(Js.o("labels", ids, "label", ids.get(0), "tab", tab));
        return Js.o("S", "1", "M", "标签已保存");
    }

    /** An uploaded picture; with a shareid it joins that post of the user (iscover "1" makes it the cover). */
    @SuppressWarnings("unchecked")
    private static Object upload(StandInServer.Req req) {
        Map<String, Object> post = req.p("shareid").isEmpty() ? null : own(req.p("shareid"), AccountApi.need(req.p("userid")).get("id").toString());
        String path = Uploads.store(req);
        if (post != null) {
            List<String> pics = (List<String>) post.get("pics");
            pics.add(Uploads.url(path));
            post.put("images", pics.size());
            if ("1".equals(req.p("iscover")) || !post.containsKey("cover")) post.put("cover", Uploads.url(path));
        }
        return Uploads.answer(path);
    }

    // ---- search ----

    /** Rows [id, name, lat, lng, cover, province, country] of cities: ishot 1 those with most posts, else those named like the keyword. */
    private static Object cities(StandInServer.Req req) {
        String key = req.p("keyword").trim();
        Map<String, List<JsonObject>> byCity = new LinkedHashMap<>();
        for (JsonObject p : StartApi.posts()) byCity.computeIfAbsent(p.get("city").getAsString(), k -> new ArrayList<>()).add(p);
        List<Seed.Place> list = new ArrayList<>();
        if ("1".equals(req.p("ishot")) && key.isEmpty()) {
            for (String id : byCity.keySet()) list.add(Seed.city(id));
            list.sort(Comparator.comparingInt(c -> -byCity.get(c.id).size()));
        } else {
            Js.need(!key.isEmpty(), "请输入城市名称");
            for (Seed.Place c : Seed.all(2)) if (c.name.contains(key) || c.en.toLowerCase().contains(key.toLowerCase())) list.add(c);
        }
        List<Object> rows = new ArrayList<>();
        for (Seed.Place c : list) {
            JsonObject last = byCity.getOrDefault(c.id, List.of()).stream().max(Comparator.comparing(p -> text(p, "time"))).orElse(null);
            rows.add(Js.row(c.id, c.name, c.lat, c.lng, last == null ? "" : cover(last), c.province() == null ? "" : c.province().name, "中国"));
        }
        return Js.o("S", "1", "L", rows);
    }

    /** Rows [id, name, head picture, posts, followed] of users with posts, most posts first; with a keyword every user so named. */
    private static Object hotUsers(StandInServer.Req req) {
        String key = req.p("keyword").trim(), viewer = req.p("userid");
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JsonObject p : StartApi.posts()) count.merge(p.get("uid").getAsString(), 1, Integer::sum);
        if (!key.isEmpty()) {
            for (JsonElement e : Seed.array("shareUsers")) count.putIfAbsent(e.getAsJsonArray().get(0).getAsString(), 0);
            for (Map<String, Object> u : Db.table("users").toArray(new Map[0])) count.putIfAbsent(u.get("id").toString(), 0);
        }
        List<Object> rows = new ArrayList<>();
        count.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            List<String> u = StartApi.userOf(e.getKey());
            if (!u.get(1).contains(key) || AccountApi.blocked(viewer, e.getKey())) return;
            rows.add(Js.row(u.get(0), u.get(1), u.get(2), e.getValue(), AccountApi.follows(viewer, e.getKey()) ? "1" : "0"));
        });
        return Js.o("S", "1", "L", rows);
    }
}

// Part of the stand-in server (see StandInServer): news: channels, lists, search and hot words,
// articles, comments (table "news_comments"), likes, follows and reads.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NewsApi {
    private NewsApi() {
    }

    static void register() {
        Js.route("JK_NewsTypeList", NewsApi::typeList);
        Js.route("JK_NewsList", req -> page(req, filter(req.p("typeid"), ""), req.p("userid")));
        Js.route("JK_NewsListSearch", NewsApi::search);
        Js.route("JK_NewsListTop", NewsApi::top);
        Js.route("JK_NewsSearchKey", NewsApi::searchKeys);
        Js.route("JK_NewsContent", NewsApi::content);
        Js.route("JK_NewsList_Recommend", NewsApi::recommend);
        Js.route("JK_NewsCommentList", req -> Js.o("S", "1", "L", comments(req.p("newsid"), req.p("userid"), false)));
        Js.route("JK_NewsCommentList_V1", req -> Js.o("S", "1", "L", comments(req.p("newsid"), req.p("userid"), true)));
        Js.route("JK_NewsComment", NewsApi::comment);
        Js.route("JK_NewsCommentRemove", NewsApi::removeComment);
        Js.route("JK_NewsCommentPraise", req -> mark("news_comment_zan", "commentid", req, true));
        Js.route("JK_NewsCommentPraiseRemove", req -> mark("news_comment_zan", "commentid", req, false));
        Js.route("JK_NewsPraise", req -> mark("news_zan", "newsid", req, true));
        Js.route("JK_NewsPraiseRemove", req -> mark("news_zan", "newsid", req, false));
        Js.route("JK_NewsPraise_V1", req -> mark("news_zan", "newsid", req, true));
        Js.route("JK_NewsPraise_Remove_V1", req -> mark("news_zan", "newsid", req, false));
        Js.route("JK_NewsFocus", req -> mark("news_focus", "newsid", req, true));
        Js.route("JK_NewsFocusRemove", req -> mark("news_focus", "newsid", req, false));
        for (String read : new String[]{"JK_NewsRead", "JK_NewsReadFinish", "JK_NewsSee_Push", "JK_NewsForward"}) {
            Js.route(read, req -> {
                item(req.p("newsid"));
                Db.insert("news_reads", Js.o("kind", read, "newsid", req.p("newsid"), "userid", req.p("userid"), "time", Js.time(Js.now())));
                return Js.o("S", "1", "C", Js.rows("news_reads", "newsid", req.p("newsid")).size());
            });
        }
    }

    private static Object typeList(StandInServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Seed.array("newsTypes")) {
            String id = e.getAsJsonArray().get(0).getAsString(), name = e.getAsJsonArray().get(1).getAsString();
            list.add(Js.o("id", id, "name", name, "typeId", id, "typeName", name));
        }
        return Js.o("S", "1", "L", list);
    }

    private static String typeName(String type) {
        for (JsonElement e : Seed.array("newsTypes")) {
            if (type.equals(e.getAsJsonArray().get(0).getAsString())) return e.getAsJsonArray().get(1).getAsString();
        }
        return "";
    }

    private static JsonObject item(String id) {
        for (JsonObject n : Seed.objects("news")) if (n.get("id").getAsString().equals(id)) return n;
        throw new Js.Fail("资讯不存在");
    }

    /** News of a channel (all for "0" or none) holding the keyword, newest first. */
    private static List<JsonObject> filter(String type, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : Seed.objects("news")) {
            if (!type.isEmpty() && !"0".equals(type) && !type.equals(n.get("type").getAsString())) continue;
            if (!key.isEmpty() && !n.get("title").getAsString().contains(key) && !n.get("content").getAsString().contains(key)) continue;
            list.add(n);
        }
        list.sort(Comparator.comparing((JsonObject n) -> n.get("time").getAsString()).reversed());
        return list;
    }

    private static long millis(JsonObject n) {
        return LocalDateTime.parse(n.get("time").getAsString(), Js.TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The app's NewsBean of an item, with its counts and whether the user liked it. */
    private static Map<String, Object> bean(JsonObject n, String user, int pageIndex) {
        String id = n.get("id").getAsString();
        int comments = Js.rows("news_comments", "newsid", id).size();
        List<Map<String, Object>> zan = Js.rows("news_zan", "newsid", id);
        String image = Seed.text("imageBase") + "news/" + id;
        return Js.o("id", id, "type", n.get("type").getAsString(), "title", n.get("title").getAsString(), "content", n.get("content").getAsString(),
                "time", n.get("time").getAsString(), "source", n.get("source").getAsString(), "url", n.has("url") ? n.get("url").getAsString() : "",
                "isUrl", !n.has("url") ? "0" : n.get("url").getAsString().endsWith(".mp4") ? "2" : "1", "imageUrl", image + ".jpg", "imageUrl2", image + "_2.jpg", "imageUrl3", image + "_3.jpg",
                "commentCount", String.valueOf(comments), "sumComment", String.valueOf(comments), "sunZan", String.valueOf(zan.size()),
                "hc", String.valueOf(Js.rows("news_reads", "newsid", id).size()), "pageIndex", pageIndex, "isTopOrSun", 0, "isTop", false,
                "isZan", zan.stream().anyMatch(z -> user.equals(z.get("userid"))));
    }

    /** A page (pageindex from 1) of the list as the app's NewsList. */
    private static Object page(StandInServer.Req req, List<JsonObject> all, String user) {
        int size = Math.max(1, req.i("pagesize", 10)), index = Math.max(1, req.i("pageindex", 1));
        List<Object> list = new ArrayList<>();
        for (JsonObject n : all.subList(Math.min((index - 1) * size, all.size()), Math.min(index * size, all.size()))) list.add(bean(n, user, index));
        long early = all.isEmpty() ? 0 : millis(all.get(all.size() - 1)), last = all.isEmpty() ? 0 : millis(all.get(0));
        return Js.o("S", "1", "L", list, "total", all.size(), "pageIndex", index, "pageSize", size, "pageCount", (all.size() + size - 1) / size,
                "currentPage", index, "earlyPubTime", early, "lastPubTime", last, "earlyCrawTime", early, "lastCrawTime", last);
    }

    private static Object search(StandInServer.Req req) {
        String key = req.p("keyword").trim();
        Js.need(!key.isEmpty(), "请输入搜索内容");
        Db.insert("news_search", Js.o("keyword", key, "userid", req.p("userid")));
        return page(req, filter(req.p("typeid"), key), req.p("userid"));
    }

    /** The channel's most liked and commented item, marked top. */
    private static Object top(StandInServer.Req req) {
        List<JsonObject> all = filter(req.p("typeid"), "");
        all.sort(Comparator.comparingInt(n -> -(Js.rows("news_zan", "newsid", n.get("id").getAsString()).size()
                + Js.rows("news_comments", "newsid", n.get("id").getAsString()).size())));
        List<Object> list = new ArrayList<>();
        if (!all.isEmpty()) {
            Map<String, Object> b = bean(all.get(0), "", 1);
            b.put("isTop", true);
            b.put("isTopOrSun", 1);
            list.add(b);
        }
        return Js.o("S", "1", "L", list, "total", list.size(), "pageIndex", 1, "pageSize", list.size());
    }

    /** The words searched most, then the words of the newest titles that a news text also holds (the longest such piece at each place). */
    private static Object searchKeys(StandInServer.Req req) {
        Map<String, Integer> count = new LinkedHashMap<>();
        synchronized (Db.class) {
            for (Map<String, Object> r : Db.table("news_search")) count.merge((String) r.get("keyword"), 1, Integer::sum);
        }
        List<String> keys = new ArrayList<>(count.keySet());
        keys.sort(Comparator.comparingInt(k -> -count.get(k)));
        List<JsonObject> news = filter("0", "");
        for (JsonObject n : news) {
            String title = n.get("title").getAsString();
            for (int i = 0; i < title.length() - 1; i++) {
                int end = i + 1;
                while (end < title.length() && inText(news, title.substring(i, end + 1))) end++;
                if (end - i < 2) continue;
                if (!keys.contains(title.substring(i, end))) keys.add(title.substring(i, end));
                i = end - 1;
            }
        }
        return Js.o("S", "1", "L", keys.subList(0, Math.min(8, keys.size())));
    }

    private static boolean inText(List<JsonObject> news, String piece) {
        for (JsonObject n : news) if (n.get("content").getAsString().contains(piece)) return true;
        return false;
    }

    /** The article as the page script takes it: [id, title, time, image, source, url, text, comments, likes, liked, reads, "", "", followed, channel id, channel name]. */
    private static Object content(StandInServer.Req req) {
        JsonObject n = item(req.p("newsid"));
        Map<String, Object> b = bean(n, req.p("userid"), 1);
        String id = n.get("id").getAsString(), user = req.p("userid");
        boolean focus = Js.rows("news_focus", "newsid", id).stream().anyMatch(r -> user.equals(r.get("userid")));
        return Js.o("S", "1", "L", Js.row(id, StartApi.enc((String) b.get("title")), b.get("time"), b.get("imageUrl"), b.get("source"), b.get("url"),
                StartApi.enc("<p>" + b.get("content") + "</p>"), b.get("commentCount"), b.get("sunZan"), (Boolean) b.get("isZan") ? 1 : 0,
                b.get("hc"), "", "", focus ? 1 : 0, n.get("type").getAsString(), typeName(n.get("type").getAsString())));
    }

    /** Other items, the same channel's first: rows [id, title, time, image, source]. */
    private static Object recommend(StandInServer.Req req) {
        JsonObject n = item(req.p("newsid"));
        String type = n.get("type").getAsString();
        List<JsonObject> others = filter("0", "");
        others.removeIf(o -> o.get("id").getAsString().equals(n.get("id").getAsString()));
        others.sort(Comparator.comparingInt(o -> type.equals(o.get("type").getAsString()) ? 0 : 1));
        List<Object> rows = new ArrayList<>();
        for (JsonObject o : others.subList(0, Math.min(3, others.size()))) {
            String id = o.get("id").getAsString();
            rows.add(Js.row(id, StartApi.enc(o.get("title").getAsString()), o.get("time").getAsString(), Seed.text("imageBase") + "news/" + id + ".jpg",
                    o.get("source").getAsString()));
        }
        return Js.o("S", "1", "L", rows);
    }

    /** A comment as the app's PopularCommentBean (content in Base64 where the list is read by it), its replies under "list". */
    private static Map<String, Object> commentBean(Map<String, Object> c, String user, Map<String, Object> parent, boolean b64) {
        String id = String.valueOf(c.get("id")), uid = (String) c.get("userid");
        List<Map<String, Object>> zan = Js.rows("news_comment_zan", "commentid", id);
        List<String> u = StartApi.userOf(uid);
        return Js.o("id", id, "topCommentId", c.get("rootid"), "commentUserId", uid, "commentUserName", u.get(1), "commentTouxiang", u.get(2),
                "commentTime", c.get("time"), "content", b64 ? Base64.getEncoder().encodeToString(((String) c.get("content")).getBytes(StandardCharsets.UTF_8)) : c.get("content"), "replyUserName", parent == null ? "" : StartApi.userOf((String) parent.get("userid")).get(1),
                "zanNum", zan.size(), "zan", zan.stream().anyMatch(z -> user.equals(z.get("userid"))), "list", new ArrayList<>());
    }

    /** Top comments, newest first, each with its replies in order. */
    @SuppressWarnings("unchecked")
    private static List<Object> comments(String newsId, String user, boolean b64) {
        item(newsId);
        List<Map<String, Object>> all = Js.rows("news_comments", "newsid", newsId);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : all) {
            if (!"0".equals(c.get("rootid"))) continue;
            Map<String, Object> bean = commentBean(c, user, null, b64);
            for (Map<String, Object> r : all) {
                if (!String.valueOf(c.get("id")).equals(r.get("rootid"))) continue;
                Map<String, Object> parent = all.stream().filter(p -> String.valueOf(p.get("id")).equals(r.get("parentid"))).findFirst().orElse(c);
                ((List<Object>) bean.get("list")).add(commentBean(r, user, parent, b64));
            }
            list.add(0, bean);
        }
        return list;
    }

    private static void signedIn(String user) {
        Js.need(!user.isEmpty() && !"0".equals(user), "请先登录");
    }

    private static Object comment(StandInServer.Req req) {
        String user = req.p("userid"), content = req.p("content").trim();
        signedIn(user);
        item(req.p("newsid"));
        Js.need(!content.isEmpty(), "评论内容不能为空");
        String root = req.p("rootid").isEmpty() ? "0" : req.p("rootid");
        Db.insert("news_comments", Js.o("newsid", req.p("newsid"), "userid", user, "parentid", req.p("parentid").isEmpty() ? "0" : req.p("parentid"),
                "rootid", root, "content", content, "time", Js.time(Js.now())));
        return Js.o("S", "1", "M", "评论成功");
    }

    /** Removes one's own comment and its replies. */
    private static Object removeComment(StandInServer.Req req) {
        String user = req.p("userid"), id = req.p("commentid");
        signedIn(user);
        Js.need(Js.rows("news_comments", "id", id).stream().anyMatch(c -> user.equals(c.get("userid"))), "只能删除自己的评论");
        synchronized (Db.class) {
            Db.table("news_comments").removeIf(c -> id.equals(String.valueOf(c.get("id"))) || id.equals(c.get("rootid")));
        }
        return Js.o("S", "1", "M", "删除成功");
    }

    /** Sets (on) or clears a user's mark on a news item or comment; answers the new count under "C". */
    private static Object mark(String table, String key, StandInServer.Req req, boolean on) {
        String user = req.p("userid"), id = req.p(key);
        signedIn(user);
        synchronized (Db.class) {
            Db.table(table).removeIf(r -> user.equals(r.get("userid")) && id.equals(r.get(key)));
            if (on) Db.insert(table, Js.o(key, id, "userid", user));
        }
        return Js.o("S", "1", "M", on ? "操作成功" : "已取消", "C", Js.rows(table, key, id).size());
    }
}

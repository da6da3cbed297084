// Part of the stand-in server (see StandInServer): share calendars and a user's photo pages. Every
// user has one calendar, whose id is the user's id; its days show the user's photo posts, and the
// month, week and year calendars users publish are posts of type 1 and 2 (table "shares", with
// riliid, start and end). Kept here: the picture chosen for a day (table "calendar_days"), comments
// on a calendar ("calendar_comments", see Comments), its likes ("calendar_zan") and visits.
package standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CalendarApi {
    private CalendarApi() {
    }

    static void register() {
        Js.route("VlhObGNWWE5sY2xKcFRHbEVaWFJoYVd4ZlZqUmZNUQo", CalendarApi::calendar);
        Js.route("VlhObGNWWE5sY2xKcFRHbGZUbWxoYmt4cAo", CalendarApi::yearBuilder);
        Js.route("VlhObGNWWE5sY2xKcFRHbGZUbWxoYmt4cFgwUmxkR0ZwYkY5Q2RXbHNaQQo", CalendarApi::yearBuild);
        Js.route("VW1sTWFVbWxNYVY5RVlXNVNhVXhwWDFZMFh6QQo", CalendarApi::published);
        Js.route("VW1sTWFVbWxNYVY5T2FXRnVUR2xmUkdGdVVtbE1hVjlXTkY4dwo", CalendarApi::years);
        Js.route("UVdSa1VRV1JrVW1sTWFVbHRZV2RsWDAxaGJubGZWalJmTUEK", CalendarApi::chooseDays);
        Js.route("UjJWMFVSMlYwVW1sTWFVTnZiVzFsYm5STWFYTjBYMVkwWHpBCg", CalendarApi::comments);
        Js.route("VW1sTWFVbWxNYVY5QlpHUkRiMjF0Wlc1MFgxWTBYekEK", req -> {
            owner(req.p("riliid"), "0");
            return Comments.add(req, "calendar", target(req));
        });
        Js.route("VW1sTWFVbWxNYVY5VGFHRnlaVmRoYkd4ZlFXUmtRMjl0YldWdWRGOVdORjh3Cg", req -> {
            ShareApi.post(req.p("wallid"));
            return Comments.add(req, "share", req.p("wallid").trim());
        });
        Js.route("VW1sTWFVbWxNYVY5VmMyVnlYMFJsYkdWMFpWOU5lVU52YlcxbGJuUQo", req -> Comments.delete(req, "calendar", req.p("id")));
        Js.route("VW1sTWFVbWxNYVY5VGFHRnlaVmRoYkd4ZlJHVnNaWFJsUTI5dGJXVnVkRjlXTkY4dwo", req -> Comments.delete(req, "share", req.p("id")));
        Js.route("VW1sTWFVbWxNYVY5RVlXNVNhVXhwWDBSbGJHVjBaVjlXTkY4dwo", CalendarApi::deletePublished);
        Js.route("UjJWMFVSMlYwVW1sTWFWQnlZV2x6WlV4cGMzUmZWalJmTUEK", CalendarApi::likers);
        Js.route("UjJWMFVSMlYwVW1sTWFVbHpVSEpoYVhObFgxWTBYekEK", req -> Js.o("S", "1", "I", liked(key(req), req.p("userid")) ? "1" : "0"));
        Js.route("VW1sTWFVbWxNYVY5UWNtRnBjMlZmVmpSZk1BCg", req -> like(req, true));
        Js.route("VW1sTWFVbWxNYVY5UWNtRnBjMlZmVmpSZk1GOVNaVzF2ZG1VCg", req -> like(req, false));
        Js.route("VW1sc2FVbWxzYVY5VFpXVmZWalJmTUEK", req -> {
            Db.insert("calendar_visits", Js.o("calendar", key(req), "userid", req.p("userid"), "time", Js.time(Js.now())));
            return Js.o("S", "1", "C", Js.rows("calendar_visits", "calendar", key(req)).size());
        });
        Js.route("GetUserPics", req -> months(req.p("userid"), req.i("PageIndex", 1), null));
        Js.route("GetUserPicsDetail", req -> month(req.p("userid"), req.p("year"), req.p("month"), null));
        Js.route("Wet_GuiJi_FenMonth_List", req -> months(req.p("userid"), req.i("pageindex", 1), wetTab()));
        Js.route("GetUserWetPicsDetail", req -> month(req.p("userid"), req.p("year"), req.p("month"), wetTab()));
    }

    /** A user's calendar: the one named, else the user's own (its id is the user's id). */
    static String calendarOf(String user, String given) {
        return given.isEmpty() || "0".equals(given) ? user : given;
    }

    /** The user whose calendar is shown: the author of the published calendar rid, else the calendar's. */
    private static String owner(String calendar, String rid) {
        if (!rid.isEmpty() && !"0".equals(rid)) return ShareApi.post(rid).get("uid").getAsString();
        Js.need(!calendar.isEmpty() && !"0".equals(calendar), "日历不存在");
        return calendar;
    }

    private static String text(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    /** The photo posts (type 0) of a user between two days, by day. */
    private static Map<String, List<JsonObject>> days(String user, String start, String end) {
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        List<JsonObject> posts = StartApi.posts();
        posts.sort(Comparator.comparing(p -> text(p, "time")));
        for (JsonObject p : posts) {
            String day = text(p, "time").substring(0, 10);
            if (!user.equals(p.get("uid").getAsString()) || !text(p, "riliid").isEmpty() || day.compareTo(start) < 0 || day.compareTo(end) > 0) continue;
            days.computeIfAbsent(day, k -> new ArrayList<>()).add(p);
        }
        return days;
    }

    /** The air level of the day of a post: the one sent with it, else the city's at that time. */
    private static int level(JsonObject p) {
        try {
            return Integer.parseInt(text(p, "level"));
        } catch (NumberFormatException e) {
            return Sky.air(Seed.city(p.get("city").getAsString()), LocalDateTime.parse(text(p, "time"), Js.TIME)).level;
        }
    }

    private static String day(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    /**
     * ShareCalendar of a calendar between start and end: its owner, id, text and template, and a
     * row a day with photos [date, weekday, picture, air level, label, post, pictures [level, address,
     * post], count], the picture being the one chosen for the day, else the day's first.
     */
    private static Object calendar(StandInServer.Req req) {
        String rid = req.p("rid"), user = owner(calendarOf(req.p("userid"), req.p("riliid")), rid);
        String calendar = calendarOf(user, "0"), start = day(req.p("start")), end = day(req.p("end"));
        JsonObject post = rid.isEmpty() || "0".equals(rid) ? null : ShareApi.post(rid);
        if (post != null && start.isEmpty()) {
            start = day(text(post, "start"));
            end = day(text(post, "end"));
        }
        Js.need(!start.isEmpty() && !end.isEmpty(), "请选择日期");
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> d : days(user, start, end).entrySet()) {
            List<Object> pictures = new ArrayList<>();
            for (JsonObject p : d.getValue()) pictures.add(Js.row(level(p), ShareApi.cover(p), p.get("id").getAsString()));
            JsonObject first = d.getValue().get(0);
            List<String> chosen = Js.row(ShareApi.cover(first), level(first), first.get("id").getAsString());
            for (Map<String, Object> c : Js.rows("calendar_days", "calendar", calendar)) {
                if (d.getKey().equals(c.get("date"))) chosen = Js.row(c.get("url"), c.get("level"), c.get("shareid"));
            }
            rows.add(List.of(d.getKey(), String.valueOf(LocalDate.parse(d.getKey()).getDayOfWeek().getValue()), chosen.get(0), chosen.get(1), "1",
                    chosen.get(2), pictures, String.valueOf(pictures.size())));
        }
        List<String> u = StartApi.userOf(user);
        String temp = "0";
        for (Map<String, Object> t : Js.rows("calendar_temp", "calendar", calendar)) temp = (String) t.get("temp");
        return Js.o("S", "1", "Uid", user, "N", u.get(1), "I", u.get(2), "Rid", calendar, "WZ", post == null ? "" : text(post, "desc"),
                "IsEdit", "1".equals(req.p("isbuild")) ? "1" : "0", "TempId", temp, "L", rows);
    }

    /** The picture chosen for days (solvestr "date,address,level,post|..."), and the calendar's template. */
    private static Object chooseDays(StandInServer.Req req) {
        String calendar = req.p("riliid");
        owner(calendar, "0");
        for (String item : req.p("solvestr").split("\\|")) {
            String[] f = item.split(",");
            if (f.length < 4) continue;
            synchronized (Db.class) {
                Db.table("calendar_days").removeIf(c -> calendar.equals(c.get("calendar")) && f[0].equals(c.get("date")));
            }
            Db.insert("calendar_days", Js.o("calendar", calendar, "date", day(f[0]), "url", f[1], "level", f[2], "shareid", f[3]));
        }
        Db.insert("calendar_temp", Js.o("calendar", calendar, "temp", req.p("TempId").isEmpty() ? "0" : req.p("TempId")));
        return Js.o("S", "1", "M", "保存成功");
    }

    /** The published calendars of a user (type 1 month and week, 2 year). */
    private static List<JsonObject> publishedOf(String user, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : StartApi.posts()) if (user.equals(p.get("uid").getAsString()) && type.equals(text(p, "type"))) list.add(p);
        list.sort(Comparator.comparing((JsonObject p) -> text(p, "start")));
        return list;
    }

    /** Rows [post, time, picture] of the month and week calendars a user published that overlap start..end. */
    private static Object published(StandInServer.Req req) {
        String user = owner(calendarOf(req.p("userid"), req.p("riliid")), "0"), start = day(req.p("start")), end = day(req.p("end"));
        List<Object> rows = new ArrayList<>();
        for (JsonObject p : publishedOf(user, "1")) {
            if (day(text(p, "start")).compareTo(end) > 0 || day(text(p, "end")).compareTo(start) < 0) continue;
            rows.add(Js.row(p.get("id").getAsString(), text(p, "time"), ShareApi.cover(p)));
        }
        return Js.o("S", "1", "RiliId", calendarOf(user, "0"), "L", rows);
    }

    /** Rows [post, time, picture, air level, post, landscape, portrait, text] of the year calendars a user published in start..end. */
    private static Object years(StandInServer.Req req) {
        String user = owner(calendarOf(req.p("userid"), req.p("riliid")), "0"), start = day(req.p("start")), end = day(req.p("end"));
        List<Object> rows = new ArrayList<>();
        for (JsonObject p : publishedOf(user, "2")) {
            if (day(text(p, "start")).compareTo(end) > 0 || day(text(p, "end")).compareTo(start) < 0) continue;
            List<String> pics = ShareApi.pictures(p);
            rows.add(Js.row(p.get("id").getAsString(), text(p, "time"), ShareApi.cover(p), text(p, "level"), p.get("id").getAsString(),
                    pics.get(0), pics.get(pics.size() - 1), text(p, "desc")));
        }
        return Js.o("S", "1", "L", rows);
    }

    /**
     * The year builder: a row a month [month, calendars, [[post, picture, text, days of air level 1..6,
     * days with photos, days without, pictures]]] of the month calendars the user published.
     */
    private static Object yearBuilder(StandInServer.Req req) {
        String user = AccountApi.need(req.p("userid")).get("id").toString(), year = req.p("year");
        List<Object> rows = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            String month = String.format("%s-%02d", year, m);
            List<Object> items = new ArrayList<>();
            for (JsonObject p : publishedOf(user, "1")) {
                if (!text(p, "start").startsWith(month)) continue;
                Map<String, List<JsonObject>> days = days(user, day(text(p, "start")), day(text(p, "end")));
                int[] levels = new int[7];
                List<String> pics = new ArrayList<>();
                for (List<JsonObject> d : days.values()) {
                    levels[Math.min(6, Math.max(1, level(d.get(0))))]++;
                    pics.add(ShareApi.cover(d.get(0)));
                }
                long span = LocalDate.parse(day(text(p, "end"))).toEpochDay() - LocalDate.parse(day(text(p, "start"))).toEpochDay() + 1;
                items.add(List.of(p.get("id").getAsString(), ShareApi.cover(p), text(p, "desc"), String.valueOf(levels[1]), String.valueOf(levels[2]),
                        String.valueOf(levels[3]), String.valueOf(levels[4]), String.valueOf(levels[5]), String.valueOf(levels[6]),
                        String.valueOf(days.size()), String.valueOf(span - days.size()), pics));
            }
            rows.add(List.of(String.valueOf(m), String.valueOf(items.size()), items));
        }
        return Js.o("S", "1", "M", StartApi.userOf(user).get(1) + "的" + year + "年", "RiliId", calendarOf(user, "0"), "L", rows);
    }

    /** The days of the chosen month calendars (monthids): rows [month calendar, picture's post, date, picture, air level, post]. */
    private static Object yearBuild(StandInServer.Req req) {
        List<Object> rows = new ArrayList<>();
        for (String id : req.p("monthids").split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject cal = ShareApi.post(id);
            for (Map.Entry<String, List<JsonObject>> d : days(cal.get("uid").getAsString(), day(text(cal, "start")), day(text(cal, "end"))).entrySet()) {
                JsonObject p = d.getValue().get(0);
                String post = p.get("id").getAsString();
                rows.add(Js.row(id.trim(), post, d.getKey(), ShareApi.cover(p), level(p), post));
            }
        }
        Js.need(!rows.isEmpty(), "请选择月历");
        return Js.o("S", "1", "Mid", req.p("monthids"), "L", rows);
    }

    private static Object deletePublished(StandInServer.Req req) {
        String user = AccountApi.need(req.p("userid")).get("id").toString(), rid = req.p("rid");
        List<Map<String, Object>> mine = Js.rows("shares", "id", rid);
        Js.need(!mine.isEmpty() && user.equals(mine.get(0).get("uid")) && mine.get(0).containsKey("riliid"), "只能删除自己发布的日历");
        synchronized (Db.class) {
            Db.table("shares").remove(mine.get(0));
        }
        return Js.o("S", "1", "M", "删除成功");
    }

    // ---- comments and likes ----

    /** What a calendar comment is on: a published calendar (rid), else the calendar's days start..end. */
    private static String target(StandInServer.Req req) {
        String rid = req.p("rid");
        return req.p("riliid") + ":" + (rid.isEmpty() || "0".equals(rid) ? day(req.p("start")) + "~" + day(req.p("end")) : rid);
    }

    /**
     * Comment rows [id, text, author id, name, head picture, time, the comment answered: id, text,
     * time, author id, name, head picture; unused, what it is on, "1" a calendar]; isall "1" adds
     * the comments on the photos of the days.
     */
    @SuppressWarnings("unchecked")
    private static Object comments(StandInServer.Req req) {
        List<Object[]> found = new ArrayList<>();
        for (Object c : Comments.list("calendar", target(req))) found.add(new Object[]{c, "1", req.p("riliid")});
        if ("1".equals(req.p("isall"))) {
            String rid = req.p("rid"), user = owner(req.p("riliid"), rid);
            for (List<JsonObject> d : days(user, day(req.p("start")), day(req.p("end"))).values()) {
                for (JsonObject p : d) for (Object c : Comments.list("share", p.get("id").getAsString())) found.add(new Object[]{c, "0", p.get("id").getAsString()});
            }
        }
        found.sort(Comparator.comparing((Object[] f) -> String.valueOf(((Map<String, Object>) f[0]).get("time"))).reversed());
        List<Object> rows = new ArrayList<>();
        for (Object[] f : found) {
            Map<String, Object> c = (Map<String, Object>) f[0];
            rows.add(Js.row(c.get("id"), c.get("comment"), c.get("uid"), c.get("userName"), c.get("userImage"), c.get("time"), c.get("replyCommentId"),
                    c.get("replyComment"), c.get("replyTime"), c.get("replyUserId"), c.get("replyUserName"), c.get("replyUserImage"), "", f[2], f[1]));
        }
        return Js.o("S", "1", "L", rows);
    }

    private static String key(StandInServer.Req req) {
        return req.p("riliid") + ":" + (req.p("rid").isEmpty() ? "0" : req.p("rid"));
    }

    private static boolean liked(String key, String user) {
        return Js.rows("calendar_zan", "calendar", key).stream().anyMatch(z -> user.equals(z.get("userid")));
    }

    private static Object like(StandInServer.Req req, boolean on) {
        String user = AccountApi.need(req.p("userid")).get("id").toString(), key = key(req);
        owner(req.p("riliid"), req.p("rid"));
        synchronized (Db.class) {
            Db.table("calendar_zan").removeIf(z -> key.equals(z.get("calendar")) && user.equals(z.get("userid")));
        }
        if (on) Db.insert("calendar_zan", Js.o("calendar", key, "userid", user));
        return Js.o("S", "1", "M", on ? "点赞成功" : "已取消点赞");
    }

    /** Rows [id, name, head picture] of the last users (count) who liked a calendar, and their number ("TT"). */
    private static Object likers(StandInServer.Req req) {
        List<Map<String, Object>> zan = Js.rows("calendar_zan", "calendar", key(req));
        List<Object> rows = new ArrayList<>();
        for (int k = zan.size() - 1; k >= 0 && rows.size() < req.i("count", 11); k--) rows.add(StartApi.userOf((String) zan.get(k).get("userid")));
        return Js.o("S", "1", "TT", String.valueOf(zan.size()), "L", rows);
    }

    // ---- a user's photos ----

    /** The tab whose posts are the wetland photos (seed "wetlandTab"). */
    private static String wetTab() {
        return Seed.text("wetlandTab");
    }

    private static List<JsonObject> photos(String user, String tab) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : StartApi.posts()) {
            if (user.equals(p.get("uid").getAsString()) && text(p, "riliid").isEmpty() && (tab == null || tab.equals(p.get("tab").getAsString()))) list.add(p);
        }
        list.sort(Comparator.comparing((JsonObject p) -> text(p, "time")).reversed());
        return list;
    }

    private static List<Object> pics(List<JsonObject> posts) {
        List<Object> list = new ArrayList<>();
        for (JsonObject p : posts) for (String url : ShareApi.pictures(p)) list.add(Js.o("id", p.get("id").getAsString(), "imgUrl", url));
        return list;
    }

    /** Months with photos, newest first, 12 a page: year, month, number and the pictures. */
    private static Object months(String user, int page, String tab) {
        Map<String, List<JsonObject>> byMonth = new LinkedHashMap<>();
        for (JsonObject p : photos(user, tab)) byMonth.computeIfAbsent(text(p, "time").substring(0, 7), k -> new ArrayList<>()).add(p);
        List<String> keys = new ArrayList<>(byMonth.keySet());
        List<Object> list = new ArrayList<>();
        for (String m : keys.subList(Math.min((Math.max(1, page) - 1) * 12, keys.size()), Math.min(Math.max(1, page) * 12, keys.size()))) {
            List<Object> pics = pics(byMonth.get(m));
            list.add(Js.o("year", m.substring(0, 4), "month", String.valueOf(Integer.parseInt(m.substring(5))), "num", pics.size(), "picsList", pics));
        }
        return Js.o("S", "1", "L", list);
    }

    /** The photo posts of a month, newest first: post, time, number and the pictures. */
    private static Object month(String user, String year, String month, String tab) {
        String m;
        try {
            m = String.format("%s-%02d", year.trim(), Integer.parseInt(month.trim()));
        } catch (NumberFormatException e) {
            throw new Js.Fail("请选择月份");
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject p : photos(user, tab)) {
            if (!text(p, "time").startsWith(m)) continue;
            List<Object> pics = pics(List.of(p));
            list.add(Js.o("id", p.get("id").getAsString(), "time", text(p, "time"), "num", pics.size(), "picsList", pics));
        }
        return Js.o("S", "1", "L", list);
    }
}

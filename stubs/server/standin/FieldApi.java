// Part of the stand-in server (see StandInServer): the ecology field features: wetland walking tracks
// (table "tracks": the points sent in batches, name, distance, weather; the photos taken on a track
// and the species records users post are kept as share posts of the animals and plants tab), their
// comments and likes, species recognised from an uploaded picture (the seed's species ranked by the
// picture's bytes), each user's species records, and users and organisations ranked by them.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FieldApi {
    private FieldApi() {
    }

    static void register() {
        Js.route("GetWet_GuiJi_Start", req -> Js.o("S", "1", "id", Db.insert("tracks", Js.o("userid", user(req), "batches", new ArrayList<String>(),
                "submitted", false, "time", Js.time(Js.now()), "views", 0)).get("id").toString()));
        Js.route("GetWet_GuiJi_PushLngLat", FieldApi::pushPoints);
        Js.route("GetWet_GuiJi_Submit", FieldApi::submit);
        Js.route("GetWet_GuiJi_Delete", FieldApi::delete);
        Js.route("GetWet_GuiJi_Detail", FieldApi::detail);
        Js.route("GetWet_GuiJi_Detail_V1", FieldApi::detail);
        Js.route("GetWet_GuiJi_GetLastNoSubmit", FieldApi::lastNotSubmitted);
        Js.route("GetWet_GetWater_WetLand", FieldApi::wetlandLevel);
        Js.route("GetWet_GuiJi_PushImg", FieldApi::pushPhoto);
        Js.route("Wet_GuiJi_List", FieldApi::trackList);
        Js.route("Wet_GuiJi_EditName", req -> {
            Js.need(!req.p("name").trim().isEmpty(), "请输入轨迹名称");
            own(req).put("name", req.p("name").trim());
            return Js.o("S", "1", "M", "修改成功");
        });
        Js.route("Wet_GuiJi_CommentList", req -> Js.o("S", "1", "L", Threads.list("guiji", track(req.p("guijiid")).get("id").toString(), req)));
        Js.route("Wet_GuiJi_AddComment", req -> Threads.add(req, "guiji", track(req.p("guijiid")).get("id").toString()));
        Js.route("Wet_GuiJi_DeleteComment", req -> Threads.delete(req, "guiji"));
        Js.route("Wet_GuiJi_Praise", req -> Threads.praise(req, "guiji", track(req.p("guijiid")).get("id").toString(), true));
        Js.route("Wet_GuiJi_Praise_Remove", req -> Threads.praise(req, "guiji", track(req.p("guijiid")).get("id").toString(), false));
        Js.route("GetIdentifyResult", FieldApi::identify);
        Js.route("CorporationRanking", FieldApi::corporations);
        Js.route("ZeroCarbonSchool_User", FieldApi::people);
        Js.route("SpeciesRecords", FieldApi::speciesRecords);
        Js.route("SpeciesRecordChildren", FieldApi::speciesPhotos);
    }

    /** The signed-in user of the request (userid), who is then the one last heard. */
    static String user(StandInServer.Req req) {
        Js.who(req);
        return AccountApi.need(req.p("userid")).get("id").toString();
    }

    // ---- tracks ----

    static Map<String, Object> track(String id) {
        List<Map<String, Object>> r = Js.rows("tracks", "id", id.trim());
        Js.need(!r.isEmpty(), "该轨迹不存在");
        return r.get(0);
    }

    /** The signed-in user's own track (guijiid). */
    private static Map<String, Object> own(StandInServer.Req req) {
        Map<String, Object> t = track(req.p("guijiid"));
        Js.need(t.get("userid").equals(user(req)), "只能修改自己的轨迹");
        return t;
    }

    @SuppressWarnings("unchecked")
    private static List<String> batches(Map<String, Object> t) {
        return (List<String>) t.get("batches");
    }

    /** The points [lng, lat] of a track, in the order sent. */
    private static List<double[]> points(Map<String, Object> t) {
        List<double[]> list = new ArrayList<>();
        for (String b : batches(t)) {
            for (String p : b.replace("#", "").split(";")) {
                String[] xy = p.split("\\|");
                if (xy.length == 2) list.add(new double[]{Double.parseDouble(xy[0]), Double.parseDouble(xy[1])});
            }
        }
        return list;
    }

    /** A batch "lng|lat;lng|lat" (a trailing "#" closes its segment). */
    private static Object pushPoints(StandInServer.Req req) {
        Map<String, Object> t = own(req);
        String batch = req.p("lnglat").trim();
        Js.need(batch.replace("#", "").matches("-?[\\d.]+\\|-?[\\d.]+(;-?[\\d.]+\\|-?[\\d.]+)*;?"), "轨迹点格式不正确");
        batches(t).add(batch);
        return Js.o("S", 1, "M", "已保存" + points(t).size() + "个轨迹点");
    }

    /** The walked distance in metres, from the points. */
    private static int metres(Map<String, Object> t) {
        List<double[]> p = points(t);
        double km = 0;
        for (int i = 1; i < p.size(); i++) km += Seed.km(p.get(i - 1)[1], p.get(i - 1)[0], p.get(i)[1], p.get(i)[0]);
        return (int) Math.round(km * 1000);
    }

    private static Object submit(StandInServer.Req req) {
        Map<String, Object> t = own(req);
        Js.need(!req.p("name").trim().isEmpty(), "请输入轨迹名称");
        Js.need(points(t).size() >= 2, "轨迹点太少，无法提交");
        int sent = req.i("distance", 0);
        t.putAll(Js.o("name", req.p("name").trim(), "city", req.p("cityid"), "isopen", req.p("isopen"), "isshowmap", req.p("isshowmap"),
                "distance", sent > 0 ? sent : metres(t), "img", Uploads.url(req.p("imgurl")), "temp", req.p("temp"), "pressure", req.p("pressure"),
                "level", req.p("level"), "lat", Js.d(req, "lat"), "lng", Js.d(req, "lng"), "wet", req.p("wet"), "address", req.p("address"),
                "submitted", true, "time", Js.time(Js.now())));
        return Js.o("S", 1, "M", "轨迹已提交");
    }

    private static Object delete(StandInServer.Req req) {
        Map<String, Object> t = own(req);
        String id = t.get("id").toString();
        synchronized (Db.class) {
            Db.table("tracks").remove(t);
            Db.table("shares").removeIf(p -> id.equals(String.valueOf(p.get("guiji"))));
            Db.table("threads").removeIf(c -> "guiji".equals(c.get("kind")) && id.equals(c.get("target")));
        }
        return Js.o("S", 1, "M", "轨迹已删除");
    }

    /** The share posts of a track's photos, oldest first. */
    private static List<JsonObject> photos(String trackId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : StartApi.posts()) if (trackId.equals(text(p, "guiji"))) list.add(p);
        return list;
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** TrailDetailBean: the track, its points joined as sent, its photos counted by kind, and whether the viewer (userid) liked it. */
    private static Object detail(StandInServer.Req req) {
        Map<String, Object> t = track(req.p("guijiid"));
        String id = t.get("id").toString();
        t.put("views", (Integer) t.get("views") + 1);
        List<String> u = StartApi.userOf((String) t.get("userid"));
        List<Object> items = new ArrayList<>();
        int[] kinds = new int[3];
        for (JsonObject p : photos(id)) {
            items.add(Js.o("id", text(p, "id"), "img", p.getAsJsonArray("pics").get(0).getAsString(), "sec", text(p, "time"), "lat", text(p, "lat"), "lng", text(p, "lng")));
            kinds["31".equals(text(p, "label")) ? 0 : "32".equals(text(p, "label")) ? 1 : 2]++;
        }
        List<double[]> pts = points(t);
        return Js.o("S", "1", "name", t.getOrDefault("name", ""), "username", u.get(1), "headimg", u.get(2), "addTime", Js.slashed(t.get("time")),
                "address", t.getOrDefault("address", ""), "guiji", String.join(";", batches(t)), "len", String.valueOf(t.getOrDefault("distance", metres(t))),
                "temperature", t.getOrDefault("temp", ""), "humidity", t.getOrDefault("wet", ""), "waterLevel", t.getOrDefault("level", "0"),
                "seecount", String.valueOf(t.get("views")), "praisecount", String.valueOf(Threads.praises("guiji", id).size()),
                "commentcount", String.valueOf(Js.rows("threads", "target", id).stream().filter(c -> "guiji".equals(c.get("kind"))).count()),
                "imgcount", String.valueOf(items.size()), "dongwucount", String.valueOf(kinds[0]), "zhiwucount", String.valueOf(kinds[1]), "hjcount", String.valueOf(kinds[2]),
                "praise", Threads.praises("guiji", id).contains(req.p("userid")), "lat", pts.isEmpty() ? "" : String.valueOf(pts.get(0)[1]),
                "lng", pts.isEmpty() ? "" : String.valueOf(pts.get(0)[0]), "list", items);
    }

    /** LastNotSubmitBean of the user's newest track not yet submitted that holds points or photos. */
    private static Object lastNotSubmitted(StandInServer.Req req) {
        String user = user(req);
        List<Map<String, Object>> mine = Js.rows("tracks", "userid", user);
        for (int i = mine.size() - 1; i >= 0; i--) {
            Map<String, Object> t = mine.get(i);
            String id = t.get("id").toString();
            if (Boolean.TRUE.equals(t.get("submitted")) || points(t).isEmpty() && photos(id).isEmpty()) continue;
            List<Object> pts = new ArrayList<>(), imgs = new ArrayList<>();
            for (double[] p : points(t)) pts.add(Js.o("latitude", p[1], "longitude", p[0]));
            for (JsonObject p : photos(id)) {
                imgs.add(Js.o("url", p.getAsJsonArray("pics").get(0).getAsString(), "title", text(p, "desc"), "lat", p.get("lat").getAsDouble(), "lng", p.get("lng").getAsDouble()));
            }
            return Js.o("S", "1", "guijiId", id, "latLngList", pts, "list", imgs);
        }
        throw new Js.Fail("没有未提交的轨迹");
    }

    /** WaterWetLandBean: the protection level of the wetland within 3 km of the position ("0" when none). */
    private static Object wetlandLevel(StandInServer.Req req) {
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        Seed.Place c = Seed.nearest(2, null, lat, lng);
        String level = "0";
        double best = 3;
        for (Spots.Spot s : Spots.of("wetland", MapEcologyApi.WETLAND, c, 1, 4)) {
            double km = Seed.km(lat, lng, s.lat, s.lng);
            if (km < best) {
                best = km;
                level = String.valueOf(1 + (int) (s.u("lv") * 3));
            }
        }
        return Js.o("S", "1", "levelid", level);
    }

    /** Rows [id, name, time, distance] of the user's submitted tracks, newest first. */
    private static Object trackList(StandInServer.Req req) {
        List<Map<String, Object>> mine = Js.rows("tracks", "userid", user(req));
        mine.removeIf(t -> !Boolean.TRUE.equals(t.get("submitted")));
        mine.sort(Comparator.comparing((Map<String, Object> t) -> (String) t.get("time")).reversed());
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : Spots.page(req, mine)) rows.add(Js.row(t.get("id"), t.get("name"), t.get("time"), t.get("distance")));
        return Js.o("S", "1", "L", rows);
    }

    /**
     * A photo of a track (guijiid), or a species record (guijiid "0"): kept as a share post of the
     * animals and plants tab under its label, named by the species recognised (airesult), else the one typed (name).
     */
    private static Object pushPhoto(StandInServer.Req req) {
        String user = user(req), trackId = req.p("guijiid"), label = req.p("biaoqianid");
        if (!trackId.isEmpty() && !"0".equals(trackId)) Js.need(track(trackId).get("userid").equals(user), "只能向自己的轨迹上传照片");
        Js.need(!req.p("imgurl").isEmpty(), "请上传图片");
        Js.need(Seed.array("shareLabels").asList().stream().anyMatch(l -> l.getAsJsonArray().get(0).getAsString().equals(label)), "请选择标签");
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        Seed.Place c = Seed.nearest(2, null, lat, lng);
        for (Seed.Place p : Seed.all(2)) if (!req.p("city").isEmpty() && req.p("city").startsWith(p.name)) c = p;
        String species = req.p("airesult").trim().isEmpty() ? req.p("name").trim() : req.p("airesult").trim();
        List<String> pics = new ArrayList<>(List.of(Uploads.url(req.p("imgurl"))));
        Map<String, Object> row = Db.insert("shares", Js.o("uid", user, "tab", Seed.text("wetlandTab"), "label", label, "city", c.id, "time", Js.time(Js.now()),
                "images", 1, "desc", req.p("content").trim(), "views", 0, "zan", 0, "pics", pics, "cover", pics.get(0), "address", req.p("address"),
                "lat", lat, "lng", lng, "area", req.p("area"), "type", "0", "labels", new ArrayList<>(List.of(label)), "guiji", trackId.isEmpty() ? "0" : trackId,
                "species", species, "airesult", req.p("airesult"), "temp", req.p("temp"), "wet", req.p("humidity"), "aqi", req.p("aqi")));
        return Js.o("S", 1, "M", "发布成功", "id", row.get("id").toString());
    }

    // ---- species ----

    /** The picture of an uploaded image's address (/img/<name>). */
    static byte[] picture(String url) throws Exception {
        String name = url.substring(url.lastIndexOf('/') + 1);
        StandInServer.Handler h = name.startsWith("img") ? StandInServer.ROUTES.get(name) : null;
        Js.need(h != null, url.isEmpty() ? "请先上传图片" : "图片不存在，请重新上传");
        return (byte[]) h.handle(null);
    }

    /** Candidates ranked by the picture's bytes: each gets a similarity from 40 to 99.9, best first. */
    static List<Object[]> rank(byte[] picture, List<JsonElement> candidates, int n) {
        int hash = Arrays.hashCode(picture);
        List<Object[]> list = new ArrayList<>();
        for (JsonElement e : candidates) list.add(new Object[]{e, Math.round((40 + 59.9 * Sky.u(hash, e.getAsJsonArray().get(1).getAsString())) * 10) / 10.0});
        list.sort(Comparator.comparingDouble(o -> -(Double) o[1]));
        return list.subList(0, Math.min(n, list.size()));
    }

    /** IdentifyBean rows: the seed species (of the label, when a bird or plant label is sent) that the picture most resembles. */
    private static Object identify(StandInServer.Req req) throws Exception {
        byte[] pic = picture(req.p("url"));
        String label = req.p("labelid");
        List<JsonElement> species = new ArrayList<>(Seed.array("species").asList());
        if (species.stream().anyMatch(s -> s.getAsJsonArray().get(2).getAsString().equals(label))) {
            species.removeIf(s -> !s.getAsJsonArray().get(2).getAsString().equals(label));
        }
        List<Object> list = new ArrayList<>();
        for (Object[] r : rank(pic, species, 5)) {
            List<String> s = Seed.strings((JsonElement) r[0]);
            list.add(Js.o("name", s.get(1), "similarity", String.valueOf(r[1]), "labelType", s.get(2), "labelId", List.of(s.get(2)),
                    "describe", java.util.Base64.getEncoder().encodeToString(s.get(3).getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                    "imgUrl", Seed.text("imageBase") + "species/" + s.get(0) + ".jpg"));
        }
        return Js.o("S", "1", "L", list);
    }

    /** The species posts (animals and plants tab) by user. */
    private static Map<String, List<JsonObject>> speciesPosts() {
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject p : StartApi.posts()) if (Seed.text("wetlandTab").equals(text(p, "tab"))) by.computeIfAbsent(text(p, "uid"), k -> new ArrayList<>()).add(p);
        return by;
    }

    private static String species(JsonObject p) {
        if (!text(p, "species").isEmpty()) return text(p, "species");
        for (JsonElement e : Seed.array("shareLabels")) if (e.getAsJsonArray().get(0).getAsString().equals(text(p, "label"))) return e.getAsJsonArray().get(1).getAsString();
        return "";
    }

    /** A user's organisation name ("" when none). */
    static String ngoName(String user) {
        Map<String, Object> u = AccountApi.user(user);
        String ngo = u == null ? "" : String.valueOf(u.getOrDefault("ngoId", ""));
        for (JsonElement e : Seed.array("ngos")) if (e.getAsJsonArray().get(0).getAsString().equals(ngo)) return e.getAsJsonArray().get(1).getAsString();
        return "";
    }

    /** CorporationBean rows: the organisations ranked by their members' species photos. */
    private static Object corporations(StandInServer.Req req) {
        Map<String, List<JsonObject>> by = speciesPosts();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : Seed.array("ngos")) {
            String id = e.getAsJsonArray().get(0).getAsString();
            int n = 0;
            for (Map<String, Object> u : Js.rows("users", "ngoId", id)) n += by.getOrDefault(u.get("id").toString(), List.of()).size();
            list.add(Js.o("id", id, "name", e.getAsJsonArray().get(1).getAsString(), "photoNumber", n));
        }
        list.sort(Comparator.comparingInt(m -> -(Integer) m.get("photoNumber")));
        for (int i = 0; i < list.size(); i++) list.get(i).put("sort", i + 1);
        return Js.o("S", "1", "L", Spots.page(req, list));
    }

    /** PersonageBean: the people (of an organisation, TeamId) ranked by species photos, and the asking user's own place. */
    private static Object people(StandInServer.Req req) {
        Map<String, List<JsonObject>> by = speciesPosts();
        String team = req.p("TeamId");
        List<String> ids = new ArrayList<>();
        if (team.isEmpty() || "0".equals(team)) ids.addAll(by.keySet());
        else for (Map<String, Object> u : Js.rows("users", "ngoId", team)) ids.add(u.get("id").toString());
        ids.sort(Comparator.comparingInt(id -> -by.getOrDefault(id, List.of()).size()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) {
            List<String> u = StartApi.userOf(id);
            list.add(Js.o("userId", id, "userName", u.get(1), "imgUrl", u.get(2), "corporateName", ngoName(id),
                    "photoNumber", by.getOrDefault(id, List.of()).size(), "sort", list.size() + 1));
        }
        String who = Js.who(req);
        List<Object> self = new ArrayList<>();
        for (Map<String, Object> m : list) if (who.equals("u:" + m.get("userId"))) self.add(m);
        return Js.o("S", "1", "personNumber", String.valueOf(list.size()), "datas", Spots.page(req, list), "oneselfData", self);
    }

    /** SpeciesRecordBean rows: the species a user recorded, with how many photos of each. */
    private static Object speciesRecords(StandInServer.Req req) {
        Map<String, Integer> count = new LinkedHashMap<>();
        List<JsonObject> mine = speciesPosts().getOrDefault(req.p("userId"), List.of());
        for (int i = mine.size() - 1; i >= 0; i--) count.merge(species(mine.get(i)), 1, Integer::sum);
        List<Object> list = new ArrayList<>();
        count.forEach((name, n) -> list.add(Js.o("speciesName", name, "shareNumber", n, "isShow", false)));
        return Js.o("S", "1", "L", Spots.page(req, list));
    }

    /** SpeciesRecordChildBean rows: a user's photos of one species, newest first. */
    private static Object speciesPhotos(StandInServer.Req req) {
        List<JsonObject> mine = new ArrayList<>(speciesPosts().getOrDefault(req.p("userId"), List.of()));
        mine.removeIf(p -> !species(p).equals(req.p("airesult")));
        mine.sort(Comparator.comparing((JsonObject p) -> text(p, "time")).reversed());
        List<Object> list = new ArrayList<>();
        for (JsonObject p : Spots.page(req, mine)) {
            String img = p.has("pics") ? p.getAsJsonArray("pics").get(0).getAsString() : Seed.text("imageBase") + "share/" + text(p, "id") + ".jpg";
            list.add(Js.o("id", p.get("id").getAsInt(), "imgUrl", img, "shootDate", text(p, "time").substring(0, 10)));
        }
        return Js.o("S", "1", "L", list);
    }
}

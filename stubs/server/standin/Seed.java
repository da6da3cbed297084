// Part of the stand-in server (see StandInServer): the seed data. Places come from the app's own
// src/main/assets/city_seed.json (so ids match the app's database), the rest from seed.json here.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seed {
    /** A province (lv 1), city (lv 2), district (lv 3) or monitoring station (lv 4). */
    static final class Place {
        final int lv;
        final String id, pid, name, en;
        final double lat, lng;

        Place(int lv, String id, String pid, String name, String en, double lat, double lng) {
            this.lv = lv;
            this.id = id;
            this.pid = pid;
            this.name = name;
            this.en = en;
            this.lat = lat;
            this.lng = lng;
        }

        /** The city a district or station belongs to (a city is its own). */
        Place city() {
            return lv <= 2 ? this : Seed.city(pid);
        }

        Place province() {
            Place c = city();
            return c.lv == 1 ? c : LV.get(0).get(c.pid);
        }
    }

    private static final List<Map<String, Place>> LV = new ArrayList<>();
    private static final Map<String, List<Place>> CHILDREN = new LinkedHashMap<>();
    static final JsonObject DATA = load();

    private Seed() {
    }

    private static JsonObject load() {
        try {
            for (int i = 0; i < 4; i++) LV.add(new LinkedHashMap<>());
            for (String line : Files.readAllLines(Paths.get("src/main/assets/city_seed.json"), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (!line.startsWith("{")) continue;
                JsonObject o = JsonParser.parseString(line.endsWith(",") ? line.substring(0, line.length() - 1) : line).getAsJsonObject();
                int lv = "pcd".indexOf(o.get("t").getAsString()) + 1;
                add(new Place(lv, o.get("id").getAsString(), o.has("p") ? o.get("p").getAsString() : "0",
                        o.get("n").getAsString(), o.get("e").getAsString(), o.get("la").getAsDouble(), o.get("lo").getAsDouble()));
            }
            JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/standin/seed.json"))).getAsJsonObject();
            JsonArray st = data.getAsJsonArray("stations");
            for (Place c : new ArrayList<>(LV.get(1).values())) {
                for (int k = 0; k < st.size(); k++) {
                    JsonObject s = st.get(k).getAsJsonObject();
                    add(new Place(4, String.valueOf(Integer.parseInt(c.id) * 100 + k + 1), c.id, c.name + s.get("suffix").getAsString(),
                            c.en + " " + s.get("en").getAsString(), c.lat + s.get("dlat").getAsDouble(), c.lng + s.get("dlng").getAsDouble()));
                }
            }
            return data;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void add(Place p) {
        LV.get(p.lv - 1).put(p.id, p);
        CHILDREN.computeIfAbsent(p.lv + ":" + p.pid, k -> new ArrayList<>()).add(p);
    }

    static JsonArray array(String key) {
        return DATA.getAsJsonArray(key);
    }

    static List<JsonObject> objects(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(key)) list.add(e.getAsJsonObject().deepCopy());
        return list;
    }

    /** A row of texts. */
    static List<String> strings(JsonElement row) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : row.getAsJsonArray()) list.add(e.getAsString());
        return list;
    }

    static String text(String key) {
        return DATA.get(key).getAsString();
    }

    static Iterable<Place> all(int lv) {
        return LV.get(lv - 1).values();
    }

    static Place city(String id) {
        return LV.get(1).get(id);
    }

    static Place station(String id) {
        return LV.get(3).get(id);
    }

    /** A place for any id the app holds for a city page: a city, then a district, then a province. */
    static Place place(String id) {
        for (int lv : new int[]{1, 2, 0}) {
            Place p = LV.get(lv).get(id);
            if (p != null) return p;
        }
        return null;
    }

    /** As place, failing with a message the app shows when the id is unknown. */
    static Place need(String id) {
        Place p = place(id == null ? "" : id.trim().replace("-", ""));
        if (p == null) throw new Js.Fail("未知的地点：" + id);
        return p;
    }

    static List<Place> children(int lv, String pid) {
        return new ArrayList<>(CHILDREN.getOrDefault(lv + ":" + pid, List.of()));
    }

    /** The nearest place of a level (within the parent when pid is given). */
    static Place nearest(int lv, String pid, double lat, double lng) {
        Place best = null;
        double bd = Double.MAX_VALUE;
        for (Place p : pid == null ? all(lv) : children(lv, pid)) {
            double d = km(lat, lng, p.lat, p.lng);
            if (d < bd) {
                bd = d;
                best = p;
            }
        }
        return best;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 12742 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }
}

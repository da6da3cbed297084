// Part of the stand-in server (see StandInServer): what the map layers share: the map view a request
// names, places made up per city (companies, rivers, water points, wetlands...) at fixed spots around
// the city with names from the seed, a lattice of points for the parts of the world the seed lacks,
// and paging.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

final class Spots {
    private Spots() {
    }

    /** The map view (lat_leftdown, lng_leftdown, lat_rightup, lng_rightup); all the world when not sent. */
    static final class View {
        final double lat1, lng1, lat2, lng2;

        View(StandInServer.Req req) {
            double a = Js.d(req, "lat_leftdown"), b = Js.d(req, "lng_leftdown"), c = Js.d(req, "lat_rightup"), d = Js.d(req, "lng_rightup");
            boolean none = a == 0 && b == 0 && c == 0 && d == 0;
            lat1 = none ? -90 : Math.min(a, c);
            lat2 = none ? 90 : Math.max(a, c);
            lng1 = none ? -180 : Math.min(b, d);
            lng2 = none ? 180 : Math.max(b, d);
        }

        boolean has(double lat, double lng) {
            return lat >= lat1 && lat <= lat2 && lng >= lng1 && lng <= lng2;
        }
    }

    /** A made-up place of one kind near a city: id = kind base + city id * 100 + k. */
    static final class Spot {
        final String kind;
        final int id, k;
        final Seed.Place city;
        final double lat, lng;
        final String name;

        Spot(String kind, int base, Seed.Place city, int k) {
            this.kind = kind;
            this.city = city;
            this.k = k;
            this.id = base + Integer.parseInt(city.id) * 100 + k;
            double r = 0.04 + 0.22 * Math.sqrt(u("r")), a = 2 * Math.PI * u("a");
            lat = round(city.lat + r * Math.sin(a));
            lng = round(city.lng + r * Math.cos(a) / Math.cos(Math.toRadians(city.lat)));
            JsonArray words = Seed.array(kind + "Words"), ends = Seed.array(kind + "Ends");
            JsonElement end = ends.get(end());
            // An ending that is a list (the 垃圾处理 plants' kinds) gives each place one of its kinds.
            if (end.isJsonArray()) end = end.getAsJsonArray().get((int) (u("kind") * end.getAsJsonArray().size()));
            name = city.name + words.get(word()).getAsString() + end.getAsString();
        }

        /** A number in [0, 1) fixed by this place and the keys. */
        double u(Object... keys) {
            Object[] all = new Object[keys.length + 2];
            all[0] = kind;
            all[1] = id;
            System.arraycopy(keys, 0, all, 2, keys.length);
            return Sky.u(all);
        }

        /** Which of the seed's name words the place has: different ones for the places of a city. */
        int word() {
            return ((int) (Sky.u(kind, city.id, "w") * Seed.array(kind + "Words").size()) + k) % Seed.array(kind + "Words").size();
        }

        /** Which of the seed's name endings the place has (its sector, for companies). */
        int end() {
            return (int) (u("e") * Seed.array(kind + "Ends").size());
        }

        /** One of the choices, fixed by this place and the key. */
        String pick(String key, String... choices) {
            return choices[(int) (u(key) * choices.length)];
        }

        /** The district of the city nearest to the place, else the city. */
        Seed.Place district() {
            Seed.Place d = Seed.nearest(3, city.id, lat, lng);
            return d != null && Seed.km(lat, lng, d.lat, d.lng) < 30 ? d : city;
        }
    }

    static double round(double v) {
        return Math.round(v * 1e5) / 1e5;
    }

    /** The places of a kind near a city: between min and max of them, more for bigger (provincial) cities. */
    static List<Spot> of(String kind, int base, Seed.Place city, int min, int max) {
        List<Spot> list = new ArrayList<>();
        if (city == null || city.lv != 2) return list;
        int n = min + (int) (Sky.u(kind, city.id, "n") * (max - min + 1));
        for (int k = 1; k <= n; k++) list.add(new Spot(kind, base, city, k));
        return list;
    }

    /** The place of a kind with this id, null when the id is not one. */
    static Spot find(String kind, int base, int min, int max, String id) {
        try {
            int n = Integer.parseInt(id.trim()) - base;
            Seed.Place c = Seed.city(String.valueOf(n / 100));
            if (c != null) for (Spot s : of(kind, base, c, min, max)) if (s.k == n % 100) return s;
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    /** The cities whose position lies in the view. */
    static List<Seed.Place> cities(View v) {
        List<Seed.Place> list = new ArrayList<>();
        for (Seed.Place c : Seed.all(2)) if (v.has(c.lat, c.lng)) list.add(c);
        return list;
    }

    /** The cities of a region id: a province's, a city itself, a district's city; all when 0 or empty. */
    static List<Seed.Place> citiesOf(String id) {
        List<Seed.Place> list = new ArrayList<>();
        Seed.Place p = id == null || id.isEmpty() || "0".equals(id) ? null : Seed.place(id);
        if (p == null) Seed.all(2).forEach(list::add);
        else if (p.lv == 1) list.addAll(Seed.children(2, p.id));
        else list.add(p.city());
        return list;
    }

    /** Whether a place is one of the seed's (not a lattice point or a spot made up from a position). */
    static boolean known(Seed.Place p) {
        return (p.lv == 4 ? Seed.station(p.id) : Seed.place(p.id)) == p;
    }

    // ---- the rest of the world: a lattice of 5° cells, one point a cell ----

    private static final int LATTICE = 9_000_000;

    /** Whether a position lies in the region the seed's cities cover. */
    static boolean seeded(double lat, double lng) {
        return lat > 18 && lat < 54 && lng > 73 && lng < 135;
    }

    /** The lattice point of a cell (row 0..35 from the south pole, column 0..71 from 180° W), as a place. */
    static Seed.Place latticePoint(int row, int col) {
        int id = LATTICE + row * 100 + col;
        double lat = round(-90 + 5 * row + 1 + 3 * Sky.u("lat", id)), lng = round(-180 + 5 * col + 1 + 3 * Sky.u("lng", id));
        String name = (lat >= 0 ? "北纬" : "南纬") + Math.round(Math.abs(lat)) + "°" + (lng >= 0 ? "东经" : "西经") + Math.round(Math.abs(lng)) + "°";
        return new Seed.Place(2, String.valueOf(id), "0", name, name, lat, lng);
    }

    /** A lattice point by its id, null when the id is not one. */
    static Seed.Place lattice(String id) {
        try {
            int n = Integer.parseInt(id.trim()) - LATTICE;
            return n >= 0 && n < 3600 && n % 100 < 72 ? latticePoint(n / 100, n % 100) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The lattice points in a view outside the seeded region (land or sea alike), 400 at most. */
    static List<Seed.Place> world(View v) {
        List<Seed.Place> list = new ArrayList<>();
        for (int row = Math.max(0, (int) ((v.lat1 + 90) / 5)); row <= Math.min(35, (int) ((v.lat2 + 90) / 5)); row++) {
            for (int col = Math.max(0, (int) ((v.lng1 + 180) / 5)); col <= Math.min(71, (int) ((v.lng2 + 180) / 5)); col++) {
                Seed.Place p = latticePoint(row, col);
                if (v.has(p.lat, p.lng) && !seeded(p.lat, p.lng) && list.size() < 400) list.add(p);
            }
        }
        return list;
    }

    // ---- lists ----

    /** A page of a list (pageindex from 1, pagesize 20 unless sent). */
    static <T> List<T> page(StandInServer.Req req, List<T> all) {
        int size = Math.max(1, req.i("pagesize", 20)), from = (Math.max(1, req.i("pageindex", 1)) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    /** The level (1..6) of an air index's value, as its own AQI sub-index would give. */
    static int airLevel(String index, double value) {
        Sky.Air one = new Sky.Air();
        String n = index.toUpperCase().replace(".", "_");
        if (n.equals("AQI")) return value <= 50 ? 1 : value <= 100 ? 2 : value <= 150 ? 3 : value <= 200 ? 4 : value <= 300 ? 5 : 6;
        for (int i = 0; i < 6; i++) if (Sky.POLLUTANT[i].replace(".", "_").equals(n)) one.c[i] = value;
        return Sky.mean(List.of(one)).level;
    }
}

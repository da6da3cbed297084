// Part of the stand-in server (see StandInServer): brand pages (seed "brands"): detail, follows, likes and dislikes (table "brand_marks") and comments (Comments kind "brand"); the brands' shops on the map (seed "brandShops").
package standin;

import com.google.gson.JsonElement;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class BrandApi {
    private BrandApi() {
    }

    static void register() {
        Js.route("GetBrandDetail", req -> {
            List<String> b = brand(req.p("brandid"));
            String user = req.p("userid"), id = b.get(0), logo = Seed.text("imageBase") + "brand/" + id + ".png";
            return Js.o("S", "1", "id", id, "name", b.get(1), "logo", logo, "desc", b.get(2), "image", logo, "level", "", "score", String.valueOf(AccountApi.brandScore(id, "brand")),
                    "catiScore", String.valueOf(AccountApi.brandScore(id, "cati")), "sort", "", "cai", String.valueOf(marks("step", id).size()),
                    "ding", String.valueOf(marks("zan", id).size()), "weibo", "", "defaultCategoryName", "", "showStatus", "1", "remarkable", false,
                    "isFocus", marks("focus", id).contains(user), "isExcellent", false, "isStep", marks("step", id).contains(user), "isZan", marks("zan", id).contains(user),
                    "categoreis", categories(id));
        });
        Js.route("GetBrandAllList", req -> {
            List<Object> list = new ArrayList<>();
            for (List<String> t : types("0")) {
                List<Object> subs = new ArrayList<>();
                for (List<String> c : types(t.get(0))) subs.add(Js.o("id", c.get(0), "name", c.get(1), "list", new ArrayList<>()));
                list.add(Js.o("id", t.get(0), "name", t.get(1), "list", subs));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("Brand_CITI_Ranking", req -> ranking(req.p("brandid"), "brand"));
        Js.route("Brand_CATI_Ranking", req -> ranking(req.p("brandid"), "cati"));
        Js.route("GetBrandIndustry", req -> {
            String id = brand(req.p("brandid")).get(0);
            List<Seed.Place> cities = new ArrayList<>();
            Seed.all(2).forEach(cities::add);
            List<Object> list = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (Spots.Spot c : MapCompanyApi.companies(cities.get((int) (Sky.u("brand", id) * cities.size())), false).subList(0, 2)) {
                list.add(supplier(String.valueOf(c.id), c.name, c));
                ids.add(String.valueOf(c.id));
            }
            synchronized (Db.class) {
                for (Map<String, Object> u : Db.table("users")) {
                    String company = String.valueOf(u.get("companyId"));
                    if (!List.of(String.valueOf(u.getOrDefault("brandids", "")).split(",")).contains(id) || "0".equals(company) || ids.contains(company)) continue;
                    list.add(supplier(company, String.valueOf(u.get("company")), MapCompanyApi.find(company)));
                }
            }
            return Js.o("S", "1", "HC", String.valueOf(list.size()), "list", list);
        });
        Js.route("GetBrandHistoryNewsV1", req -> {
            List<String> b = brand(req.p("brandid"));
            int from = Integer.parseInt(b.get(3).substring(0, 4)), to = Js.now().getYear() - 1;
            List<Object> all = new ArrayList<>();
            for (int y = to; y > from; y--) {
                all.add(Js.o("id", b.get(0) + "-" + y, "title", y + "年度CITI评价", "summary", b.get(1) + y + "年度CITI指数评价结果发布",
                        "desc", "得分" + AccountApi.brandScore(b.get(0), "brand" + y), "space", b.get(1), "time", y + "-12-31 00:00:00", "history", true));
            }
            all.add(Js.o("id", b.get(0) + "-0", "title", "入选", "summary", b.get(1) + "入选绿色精选品牌", "desc", b.get(2), "space", b.get(1), "time", b.get(3) + " 00:00:00", "history", true));
            int start = Math.max(0, req.i("PageIndex", 0) - 1) * 5;
            return Js.o("S", "1", "L", all.subList(Math.min(start, all.size()), Math.min(start + 5, all.size())));
        });
        for (JsonElement e : Seed.array("brands")) {
            String id = Seed.strings(e).get(0);
            StandInServer.route(mapLogo(id), req -> mapLogoImage(id));
        }
        Js.route("GetZongHe_Brands", req -> shops(""));
        Js.route("GetZongHe_BrandsSearch", req -> shops(req.p("keyword").trim()));
        Js.route("BrandFollow", req -> mark(req, "focus", true));
        for (String[] k : new String[][]{{"Praise", "zan"}, {"Step", "step"}}) {
            Js.route("Brand" + k[0], req -> mark(req, k[1], true));
            Js.route("Brand" + k[0] + "Remove", req -> mark(req, k[1], false));
        }
        Js.route("BrandRemoveFollow", req -> mark(req, "focus", false));
        Js.route("GetBrandScores", req -> {
            String id = brand(req.p("brandid")).get(0);
            return Js.o("S", "1", "list", List.of(Js.o("id", 1, "parentId", 0, "name", "CITI", "score", String.valueOf(AccountApi.brandScore(id, "brand")), "focus", false),
                    Js.o("id", 2, "parentId", 0, "name", "CATI", "score", String.valueOf(AccountApi.brandScore(id, "cati")), "focus", false)));
        });
        Js.route("GetMyBrand", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : Seed.array("brands")) {
                String id = Seed.strings(e).get(0);
                if (marks("focus", id).contains(req.p("userid"))) list.add(Js.o("id", id, "logo", Seed.text("imageBase") + "brand/" + id + ".png"));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("BrandAddComment", req -> {
            brand(req.p("brandid"));
            return Comments.add(req, "brand", req.p("brandid"));
        });
        Js.route("BrandCommentList", req -> {
            List<Object> list = new ArrayList<>();
            for (Object o : Comments.list("brand", req.p("brandid"))) {
                Map<?, ?> c = (Map<?, ?>) o;
                list.add(Js.o("commentName", c.get("userName"), "commentTouxiang", c.get("userImage"), "commentContent", c.get("comment"), "commentTime", c.get("time"),
                        "replyName", c.get("replyUserName"), "replyContent", c.get("replyComment"), "replyTime", c.get("replyTime")));
            }
            return Js.o("S", "1", "L", list);
        });
    }

    /** A supplier company of a brand: two of the map's companies of a city fixed by the brand, and the company accounts that run it; its filings open its page. */
    private static Map<String, Object> supplier(String id, String name, Spots.Spot c) {
        List<Integer> years = c == null ? List.of() : MapCompanyApi.recordYears(c);
        return Js.o("id", id, "name", name, "province", c == null ? "" : c.city.province().name, "city", c == null ? "" : c.city.name, "colorLevel", "-",
                "recordYear", years.isEmpty() ? "" : String.valueOf(years.get(0)), "record_num", String.valueOf(years.size()), "score", "", "feedBack", "-", "focus", false);
    }

    /** The brands' shops on the map (seed "brandShops": [brand id, lat, lng]) of the brands a keyword names, by their name or a type of theirs (all for none), with the brand's CATI score and rank. */
    private static Object shops(String key) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Seed.array("brandShops")) {
            List<String> shop = Seed.strings(e), b = brand(shop.get(0));
            boolean named = b.get(1).contains(key);
            for (JsonElement t : Seed.array("brandTypes")) named |= Seed.strings(t).get(1).contains(key) && List.of(Seed.strings(t).get(3).split(",")).contains(b.get(0));
            if (!named) continue;
            list.add(Js.o("id", b.get(0), "name", b.get(1), "logo", Uploads.url("/img/" + mapLogo(b.get(0))),
                    "catiScore", String.valueOf(AccountApi.brandScore(b.get(0), "cati")), "catiRanking", String.valueOf(AccountApi.brandRank(b.get(0), "cati")),
                    "lat", Double.parseDouble(shop.get(1)), "lng", Double.parseDouble(shop.get(2))));
        }
        return Js.o("S", "1", "L", list);
    }

    /** The name a brand's map logo is served under. */
    private static String mapLogo(String id) {
        return "brand_logo_" + id + ".jpg";
    }

    /** A brand's logo on the map, served here (the seed's image host answers nothing): a square of a colour fixed by the brand. */
    private static byte[] mapLogoImage(String id) throws java.io.IOException {
        BufferedImage img = new BufferedImage(42, 42, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((float) Sky.u("brand", id, "logo"), 0.5f, 0.9f));
        g.fillRect(0, 0, 42, 42);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    private static List<String> brand(String id) {
        for (JsonElement e : Seed.array("brands")) if (Seed.strings(e).get(0).equals(id)) return Seed.strings(e);
        throw new Js.Fail("品牌不存在");
    }

    /** Brand types under a parent ("0": the top ones): rows [id, name, parent, brand ids]. */
    private static List<List<String>> types(String parent) {
        List<List<String>> list = new ArrayList<>();
        for (JsonElement e : Seed.array("brandTypes")) if (Seed.strings(e).get(2).equals(parent)) list.add(Seed.strings(e));
        return list;
    }

    /** The brands of a type and its sub-types, best score first. */
    private static List<String> ranked(String type, String key) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : Seed.array("brandTypes")) {
            List<String> t = Seed.strings(e);
            if (t.get(0).equals(type) || t.get(2).equals(type)) for (String id : t.get(3).split(",")) if (!ids.contains(id)) ids.add(id);
        }
        ids.sort(Comparator.comparingLong((String id) -> AccountApi.brandScore(id, key)).reversed());
        return ids;
    }

    private static Object ranking(String type, String key) {
        List<Object> list = new ArrayList<>();
        for (String id : ranked(type, key)) {
            long score = AccountApi.brandScore(id, key);
            list.add(Js.o("id", id, "name", brand(id).get(1), "logo", Seed.text("imageBase") + "brand/" + id + ".png", "level", String.valueOf(score / 20),
                    "score", String.valueOf(score), "catiScore", String.valueOf(AccountApi.brandScore(id, "cati")), "sort", String.valueOf(list.size() + 1),
                    "showStatus", "", "remarkable", false));
        }
        return Js.o("S", "1", "L", list);
    }

    /** The types a brand is ranked in, with its place there. */
    private static List<Object> categories(String id) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Seed.array("brandTypes")) {
            List<String> t = Seed.strings(e);
            if (List.of(t.get(3).split(",")).contains(id)) list.add(Js.o("id", t.get(0), "name", t.get(1), "sort", String.valueOf(ranked(t.get(0), "brand").indexOf(id) + 1)));
        }
        return list;
    }

    private static List<String> marks(String kind, String brand) {
        List<String> users = new ArrayList<>();
        for (Map<String, Object> m : Js.rows("brand_marks", "brandid", brand)) if (kind.equals(m.get("kind"))) users.add((String) m.get("userid"));
        return users;
    }

    private static Object mark(StandInServer.Req req, String kind, boolean on) {
        String user = AccountApi.need(req.p("userid")).get("id").toString(), id = brand(req.p("brandid")).get(0);
        Js.need(on != marks(kind, id).contains(user), on ? "已经操作过了" : "还没有操作过");
        synchronized (Db.class) {
            Db.table("brand_marks").removeIf(m -> kind.equals(m.get("kind")) && id.equals(m.get("brandid")) && user.equals(m.get("userid")));
        }
        if (on) Db.insert("brand_marks", Js.o("kind", kind, "brandid", id, "userid", user));
        return Js.o("S", "1", "M", on ? "操作成功" : "已取消", "C", String.valueOf(marks(kind, id).size()));
    }
}

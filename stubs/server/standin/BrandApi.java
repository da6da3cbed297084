// Part of the stand-in server (see StandInServer): brand pages (seed "brands"): detail, follows, likes and dislikes (table "brand_marks") and comments (Comments kind "brand").
package standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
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
                    "categoreis", new ArrayList<>());
        });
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

    private static List<String> brand(String id) {
        for (JsonElement e : Seed.array("brands")) if (Seed.strings(e).get(0).equals(id)) return Seed.strings(e);
        throw new Js.Fail("品牌不存在");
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

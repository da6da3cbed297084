// Part of the stand-in server (see StandInServer): the score shop (seed "shopProducts", "shopBanners"), exchanges paid with score points (table "exchanges").
package standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ShopApi {
    private ShopApi() {
    }

    static void register() {
        Js.route("UserCenter_ScoreShop_Products", req -> {
            List<Object> goods = new ArrayList<>(), coupons = new ArrayList<>();
            for (JsonElement e : Seed.array("shopProducts")) {
                List<String> p = Seed.strings(e);
                ("Q".equals(p.get(1)) ? coupons : goods).add(Js.o("Id", p.get(0), "Name", p.get(2), "Info", p.get(3), "Img", img(p.get(0)),
                        "TotalCount", p.get(4), "Score", p.get(5), "SYCount", String.valueOf(left(p))));
            }
            return Js.o("S", "1", "status", "1", "L_SW", goods, "L_Q", coupons);
        });
        Js.route("UserCenter_ScoreShop_GuangGao", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : Seed.array("shopBanners")) {
                List<String> b = Seed.strings(e);
                list.add(Js.o("id", b.get(0), "info", b.get(1), "Img", Seed.text("imageBase") + "shop/banner" + b.get(0) + ".jpg", "Url", b.get(2),
                        "IsLink", b.get(2).isEmpty() ? "0" : "1", "ios_class", "", "ios_property", "", "andriod_class", "", "andriod_property", ""));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("UserCenter_LuckDrawList_V1", req -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : Seed.array("prizes")) rows.add(Seed.strings(e).subList(0, 3));
            return Js.o("S", "1", "L", rows);
        });
        Js.route("UserCenter_AddLuckDraw_V1", ShopApi::draw);
        Js.route("UserCenter_GetLuckList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (Db.class) {
                for (Map<String, Object> d : Db.table("draws")) if ("0".equals(req.p("userid")) ? "1".equals(d.get("win")) : d.get("userid").equals(req.p("userid"))) rows.add(0, d);
            }
            List<Object> list = new ArrayList<>();
            int from = Math.max(0, req.i("pageindex", 0) - 1) * 20;
            for (Map<String, Object> d : rows.subList(Math.min(from, rows.size()), Math.min(from + 20, rows.size()))) {
                List<String> p = Seed.strings(Seed.array("prizes").asList().stream().filter(e -> Seed.strings(e).get(0).equals(d.get("prize"))).findFirst().orElseThrow());
                list.add(Js.o("userName", StartApi.userOf((String) d.get("userid")).get(1), "prizeName", p.get(1), "time", d.get("time"), "changeState", !"goods".equals(p.get(3)),
                        "score", "score".equals(p.get(3))));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("UserCenter_ScoreShop_DuiHuanProducts_IsCan", req -> {
            String user = AccountApi.need(req.p("userid")).get("id").toString();
            int c = can(user, product(req.p("productid")));
            return Js.o("S", "1", "C", c, "M", new String[]{"", "可以兑换", "本月已兑换过该商品", "积分不足", "商品已兑完"}[c]);
        });
        Js.route("UserCenter_ScoreShop_DuiHuanProducts", ShopApi::exchange);
        Js.route("UserCenter_ScoreShop_DuiHuanLists", req -> {
            List<Object> list = new ArrayList<>();
            List<Map<String, Object>> rows = Js.rows("exchanges", "userid", AccountApi.need(req.p("userid")).get("id").toString());
            for (int k = rows.size() - 1; k >= 0; k--) {
                Map<String, Object> x = rows.get(k);
                List<String> p = product(String.valueOf(x.get("productid")));
                list.add(Js.o("Id", x.get("id").toString(), "Name", p.get(2), "Img", img(p.get(0)), "Score", p.get(5), "Time", x.get("time"), "State", "待发货", "StateId", "1"));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("UserCenter_ScoreShop_DuiHuanDetail", req -> {
            String user = AccountApi.need(req.p("userid")).get("id").toString();
            Map<String, Object> x = Js.rows("exchanges", "id", req.p("id")).stream().filter(r -> user.equals(r.get("userid"))).findFirst()
                    .orElseThrow(() -> new Js.Fail("兑换记录不存在"));
            @SuppressWarnings("unchecked") Map<String, Object> a = (Map<String, Object>) x.get("address");
            List<String> p = product(String.valueOf(x.get("productid")));
            java.util.function.Function<String, Object> f = k -> a.getOrDefault(k, "");
            return Js.o("S", "1", "id", x.get("id").toString(), "Img", img(p.get(0)), "Name", p.get(2), "Time", x.get("time"), "UserName", f.apply("name"),
                    "Phone", f.apply("phone"), "Province", f.apply("province"), "City", f.apply("city"), "Area", f.apply("area"), "Address", f.apply("address"),
                    "DHState", "兑换成功", "DHStateId", "1", "State", "待发货", "StateId", "1", "KD_Name", "", "KD_Code", "", "Msg", "");
        });
    }

    private static List<String> product(String id) {
        for (JsonElement e : Seed.array("shopProducts")) if (Seed.strings(e).get(0).equals(id)) return Seed.strings(e);
        throw new Js.Fail("商品不存在");
    }

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    private static Object draw(StandInServer.Req req) {
        String user = AccountApi.need(req.p("userid")).get("id").toString();
        int cost = Integer.parseInt(Seed.text("drawCost"));
        Js.need(StartApi.score(user) >= cost, "积分不足");
        MineApi.scored(user, "draw", -cost);
        List<JsonElement> prizes = Seed.array("prizes").asList();
        int total = prizes.stream().mapToInt(e -> Integer.parseInt(Seed.strings(e).get(5))).sum(), pick = RANDOM.nextInt(total);
        List<String> won = null;
        for (JsonElement e : prizes) if ((pick -= Integer.parseInt(Seed.strings(e).get(5))) < 0 && won == null) won = Seed.strings(e);
        boolean win = !"none".equals(won.get(3));
        if ("score".equals(won.get(3))) MineApi.scored(user, "draw", Integer.parseInt(won.get(4)));
        Db.insert("draws", Js.o("userid", user, "prize", won.get(0), "win", win ? "1" : "0", "time", Js.time(Js.now())));
        return Js.o("S", "1", "M", win ? "恭喜获得" + won.get(1) : "谢谢参与", "Z", win ? "1" : "0", "I", won.get(0), "R", won.get(0), "IsScore", "score".equals(won.get(3)) ? "1" : "0");
    }

    private static String img(String id) {
        return Seed.text("imageBase") + "shop/" + id + ".jpg";
    }

    private static int left(List<String> p) {
        return Integer.parseInt(p.get(4)) - Js.rows("exchanges", "productid", p.get(0)).size();
    }

    private static int can(String user, List<String> p) {
        String month = Js.time(Js.now()).substring(0, 7);
        long mine = Js.rows("exchanges", "productid", p.get(0)).stream().filter(x -> user.equals(x.get("userid")) && String.valueOf(x.get("time")).startsWith(month)).count();
        return left(p) <= 0 ? 4 : mine >= Integer.parseInt(p.get(6)) ? 2 : StartApi.score(user) < Integer.parseInt(p.get(5)) ? 3 : 1;
    }

    @SuppressWarnings("unchecked")
    private static Object exchange(StandInServer.Req req) {
        String user = AccountApi.need(req.p("userid")).get("id").toString();
        List<String> p = product(req.p("productid"));
        int c = can(user, p);
        Js.need(c == 1, new String[]{"", "", "本月已兑换过该商品", "积分不足", "商品已兑完"}[c]);
        Map<String, Object> address = null;
        for (Object a : MineApi.addresses(user)) if (((Map<?, ?>) a).get("id").equals(req.p("addressid"))) address = (Map<String, Object>) a;
        Js.need(address != null || "Q".equals(p.get(1)), "请选择收货地址");
        Db.insert("exchanges", Js.o("userid", user, "productid", p.get(0), "address", address == null ? Js.o() : address, "time", Js.time(Js.now())));
        MineApi.scored(user, "shop", -Integer.parseInt(p.get(5)));
        Db.insert("messages", Js.o("userid", user, "kind", "system", "title", "兑换成功", "content", "您已成功兑换" + p.get(2) + "，我们会尽快发货",
                "time", Js.time(Js.now()), "read", false, "type", "1", "externalId", "", "iconType", "1", "keyId", ""));
        return Js.o("S", "1", "M", "兑换成功");
    }
}

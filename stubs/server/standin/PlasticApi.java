// Part of the stand-in server (see StandInServer): plastic reduction: shops near a place (Spots kind "shop"), questionnaires (seed "plasticQuestions") and check-ins (table "plastic").
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PlasticApi {
    private static final int BASE = 50_000_000;

    private PlasticApi() {
    }

    static void register() {
        Js.route("JianSu_NearbyShops", req -> {
            double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
            Seed.Place city = Seed.nearest(2, null, lat, lng);
            List<Spots.Spot> shops = Spots.of("shop", BASE, city, 6, 12);
            shops.sort(java.util.Comparator.comparingDouble(s -> Seed.km(lat, lng, s.lat, s.lng)));
            List<Object> list = new ArrayList<>();
            for (Spots.Spot s : shops) {
                if (!s.name.contains(req.p("keyword").trim())) continue;
                list.add(Js.o("id", String.valueOf(s.id), "name", s.name, "lat", s.lat, "lng", s.lng, "address", s.city.name + "路" + (s.k + 1) + "号",
                        "province", s.city.province().name, "city", s.city.name, "area", ""));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("JianSu_XiaoFei_Map", req -> {
            Spots.View v = new Spots.View(req);
            List<Object> list = new ArrayList<>();
            for (Seed.Place city : Spots.cities(v)) {
                for (Spots.Spot s : Spots.of("shop", BASE, city, 6, 12)) {
                    if (!v.has(s.lat, s.lng) || !s.name.contains(req.p("keyword").trim())) continue;
                    List<Map<String, Object>> done = Js.rows("plastic", "address", s.name);
                    list.add(Js.o("companyId", String.valueOf(s.id), "companyName", s.name, "lat", s.lat, "lng", s.lng, "count", String.valueOf(done.size()),
                            "dataId", String.valueOf(s.id), "surveyCount", String.valueOf(done.stream().map(r -> r.get("userid")).distinct().count()), "score", "",
                            "isPartner", "0", "type", "2"));
                }
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("JianSu_XiaoFei_Map_JuHe", PlasticApi::provinces);
        Js.route("JianSu_Common_Map_JuHe", PlasticApi::provinces);
        // the reusable-cup layer: the shops of the city in view, each with its reusable-cup check-ins (menu 7)
        Js.route("JianSu_Cup_Map", req -> {
            Spots.View v = new Spots.View(req);
            List<Object> list = new ArrayList<>();
            for (Seed.Place city : Spots.citiesOf(req.p("cityid"))) {
                for (Spots.Spot s : Spots.of("shop", BASE, city, 6, 12)) {
                    if (!v.has(s.lat, s.lng)) continue;
                    long cups = Js.rows("plastic", "address", s.name).stream().filter(r -> "7".equals(r.get("menuid"))).count();
                    list.add(Js.o("companyId", String.valueOf(s.id), "companyName", s.name, "lat", s.lat, "lng", s.lng, "imgType", "",
                            "dataId", String.valueOf(s.id), "isPartner", "0", "type", "7", "count", String.valueOf(cups)));
                }
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("JianSu_Questions", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject q : Seed.objects("plasticQuestions")) if (q.get("MenuId").getAsString().equals(req.p("menuid"))) list.add(q);
            return Js.o("S", "1", "L", list);
        });
        Js.route("JianSu_Detail", req -> {
            Spots.Spot s = Spots.find("shop", BASE, 6, 12, req.p("companyid"));
            Map<String, Object> r = form(req);
            Js.need(s != null || r != null, "门店不存在");
            return s != null ? Js.o("S", "1", "Name", s.name, "Address", s.city.name + "路" + (s.k + 1) + "号", "Lat", String.valueOf(s.lat), "Lng", String.valueOf(s.lng),
                    "L", List.of(), "Type", "2", "TypeId", "", "JianYi", "", "State", 1, "NoPassReason", "")
                    : Js.o("S", "1", "Name", r.get("address"), "Address", r.get("street"), "Lat", String.valueOf(r.get("lat")), "Lng", String.valueOf(r.get("lng")),
                    "L", List.of(), "Type", "2", "TypeId", String.valueOf(r.get("poitype")), "JianYi", String.valueOf(r.get("remark")), "State", 1, "NoPassReason", "");
        });
        Js.route("JianSu_GuanChaList", req -> {
            Spots.Spot s = Spots.find("shop", BASE, 6, 12, req.p("companyid"));
            Map<String, Object> r = s == null && !"0".equals(req.p("companyid")) ? form(req) : null;
            Object shop = s != null ? s.name : r != null ? r.get("address") : null;
            String menu = req.p("menuid"), user = req.p("userid");
            boolean byMenu = Seed.objects("plasticQuestions").stream().anyMatch(q -> q.get("MenuId").getAsString().equals(menu));
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (Db.class) {
                for (Map<String, Object> o : Db.table("plastic")) {
                    if ((shop == null || shop.equals(o.get("address"))) && (!byMenu || menu.equals(o.get("menuid"))) && ("0".equals(user) || user.isEmpty() || user.equals(o.get("userid")))) rows.add(0, o);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> o : Spots.page(req, rows)) {
                List<String> u = StartApi.userOf(String.valueOf(o.get("userid")));
                list.add(Js.o("Id", o.get("id").toString(), "Name", o.get("address"), "AddTime", o.get("time"), "UserId", u.get(0), "UserName", u.get(1), "HdImg", u.get(2),
                        "Cover", "", "State", 1, "hc", "", "shopNumber", "", "observeNumber", String.valueOf(rows.size())));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("JianSu_SubMit", PlasticApi::submit);
        Js.route("JianSu_GuanChaPaiHang", PlasticApi::ranking);
        Js.route("JianSu_MenDianList", req -> {
            String user = FieldApi.user(req);
            List<Map<String, Object>> all = Js.rows("plastic", "userid", user), rows = new ArrayList<>();
            for (int k = all.size() - 1; k >= 0; k--) if ("0".equals(req.p("menuid")) || req.p("menuid").equals(all.get(k).get("menuid"))) rows.add(all.get(k));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : Spots.page(req, rows)) {
                long same = rows.stream().filter(o -> r.get("address").equals(o.get("address"))).count();
                list.add(Js.o("id", r.get("id").toString(), "Name", r.get("address"), "spacename", r.get("city"), "C", same, "Img", "",
                        "AddTime", r.get("time"), "icount", rows.size(), "maxid", rows.isEmpty() ? "" : rows.get(0).get("id").toString()));
            }
            return Js.o("S", 1, "L", list);
        });
    }

    /** PlaRankBean: users ranked by their check-ins (of a city, when cityid is not 0; of a menu, when type is not 0) this month. */
    private static Object ranking(StandInServer.Req req) {
        String month = Js.time(Js.now()).substring(0, 7), city = req.p("cityid");
        Map<String, Integer> by = new java.util.LinkedHashMap<>();
        synchronized (Db.class) {
            for (Map<String, Object> r : Db.table("plastic")) {
                Seed.Place c = Seed.place(String.valueOf(r.get("city")));
                if (String.valueOf(r.get("time")).startsWith(month) && ("0".equals(req.p("type")) || req.p("type").equals(r.get("menuid"))) && ("0".equals(city) || city.isEmpty() || city.equals(r.get("city")) || c != null && city.equals(c.city().id))) by.merge((String) r.get("userid"), 1, Integer::sum);
            }
        }
        List<String> order = new ArrayList<>(by.keySet());
        order.sort(java.util.Comparator.comparingInt(u -> -by.get(u)));
        List<Object> list = new ArrayList<>();
        for (String id : order) {
            List<String> u = StartApi.userOf(id);
            list.add(Js.o("PM", list.size() + 1, "UserId", id, "UserName", u.get(1), "HeadImg", u.get(2), "C", by.get(id)));
        }
        return Js.o("S", 1, "Month", Integer.parseInt(month.substring(5)), "DT", Js.time(Js.now()), "L", Spots.page(req, list));
    }

    /** The check-in named by companyid (a row of the user's shop list), else by formid. */
    private static Map<String, Object> form(StandInServer.Req req) {
        List<Map<String, Object>> r = Js.rows("plastic", "id", req.p("companyid"));
        if (r.isEmpty()) r = Js.rows("plastic", "id", req.p("formid"));
        return r.isEmpty() ? null : r.get(0);
    }

    /** The shops of each province, counted, for the layers' province view. */
    private static Object provinces(StandInServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (Seed.Place p : Seed.all(1)) {
            long n = 0;
            for (Seed.Place c : Seed.children(2, p.id)) n += Spots.of("shop", BASE, c, 6, 12).size();
            if (n > 0) list.add(Js.o("companyId", p.id, "companyName", p.name, "lat", p.lat, "lng", p.lng, "count", String.valueOf(n)));
        }
        return Js.o("S", "1", "L", list);
    }

    private static Object submit(StandInServer.Req req) {
        String user = FieldApi.user(req), today = Js.time(Js.now()).substring(0, 10);
        String place = !req.p("status").isBlank() ? req.p("status").trim() : req.p("address").trim().isEmpty() ? req.p("companyid") : req.p("address").trim();
        Js.need(!place.isEmpty(), "请选择门店");
        Js.need(!req.p("answer").isEmpty(), "请完成问卷");
        if (Js.rows("plastic", "userid", user).stream().anyMatch(r -> place.equals(r.get("address")) && String.valueOf(r.get("time")).startsWith(today))) {
            return Js.o("S", "2", "M", "今天已在该门店打过卡");
        }
        Db.insert("plastic", Js.o("userid", user, "menuid", req.p("menuid"), "companyid", req.p("companyid"), "address", place, "street", req.p("address"),
                "province", req.p("province"), "city", req.p("city"), "area", req.p("area"), "lat", req.p("lat"), "lng", req.p("lng"), "answer", req.p("answer"),
                "remark", req.p("remark"), "poitype", req.p("poitype"), "time", Js.time(Js.now())));
        MineApi.scored(user, "47", 5);
        return Js.o("S", "1", "M", "打卡成功，积分+5", "SM", "我在" + place + "完成了减塑打卡", "TongBuImg", 86);
    }
}

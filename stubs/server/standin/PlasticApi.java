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
        Js.route("JianSu_XiaoFei_Map_JuHe", req -> {
            List<Object> list = new ArrayList<>();
            for (Seed.Place p : Seed.all(1)) {
                long n = 0;
                for (Seed.Place c : Seed.children(2, p.id)) n += Spots.of("shop", BASE, c, 6, 12).size();
                if (n > 0) list.add(Js.o("companyId", p.id, "companyName", p.name, "lat", p.lat, "lng", p.lng, "count", String.valueOf(n)));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("JianSu_Questions", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject q : Seed.objects("plasticQuestions")) if (q.get("MenuId").getAsString().equals(req.p("menuid"))) list.add(q);
            return Js.o("S", "1", "L", list);
        });
        Js.route("JianSu_SubMit", PlasticApi::submit);
        Js.route("JianSu_MenDianList", req -> {
            String user = FieldApi.user(req);
            List<Map<String, Object>> all = Js.rows("plastic", "userid", user), rows = new ArrayList<>();
            for (int k = all.size() - 1; k >= 0; k--) if (req.p("menuid").equals(all.get(k).get("menuid"))) rows.add(all.get(k));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : Spots.page(req, rows)) {
                long same = rows.stream().filter(o -> r.get("address").equals(o.get("address"))).count();
                list.add(Js.o("id", r.get("id").toString(), "Name", r.get("address"), "spacename", r.get("city"), "C", same, "Img", "",
                        "AddTime", r.get("time"), "icount", rows.size(), "maxid", rows.isEmpty() ? "" : rows.get(0).get("id").toString()));
            }
            return Js.o("S", 1, "L", list);
        });
    }

    private static Object submit(StandInServer.Req req) {
        String user = FieldApi.user(req), today = Js.time(Js.now()).substring(0, 10);
        String place = req.p("address").trim().isEmpty() ? req.p("companyid") : req.p("address").trim();
        Js.need(!place.isEmpty(), "请选择门店");
        Js.need(!req.p("answer").isEmpty(), "请完成问卷");
        if (Js.rows("plastic", "userid", user).stream().anyMatch(r -> place.equals(r.get("address")) && String.valueOf(r.get("time")).startsWith(today))) {
            return Js.o("S", "2", "M", "今天已在该门店打过卡");
        }
        Db.insert("plastic", Js.o("userid", user, "menuid", req.p("menuid"), "companyid", req.p("companyid"), "status", req.p("status"), "address", place,
                "province", req.p("province"), "city", req.p("city"), "area", req.p("area"), "lat", req.p("lat"), "lng", req.p("lng"), "answer", req.p("answer"),
                "remark", req.p("remark"), "poitype", req.p("poitype"), "time", Js.time(Js.now())));
        MineApi.scored(user, "plastic", 5);
        return Js.o("S", "1", "M", "打卡成功，积分+5", "SM", "我在" + place + "完成了减塑打卡", "TongBuImg", 86);
    }
}

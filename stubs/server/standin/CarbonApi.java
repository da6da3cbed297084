// Part of the stand-in server (see StandInServer): carbon snapshots: things recognised on an uploaded picture (seed "carbonItems"), their emission data, the posts (table "carbon"), lists, rankings, messages and the carbon talk articles.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CarbonApi {
    private CarbonApi() {
    }

    static void register() {
        Js.route("GetAIResult_WithCar.ashx", req -> Js.o("S", "1", "L", recognise(req.p("imgurl"), 5, true)));
        Js.route("IdentifyObjectNew", req -> Js.o("S", "1", "L", recognise(req.p("url"), 5, false)));
        Js.route("GetCarAIResult.ashx", req -> {
            List<Object> list = new ArrayList<>();
            for (Object[] r : FieldApi.rank(FieldApi.picture(req.p("imgurl")), Seed.array("carModels").asList(), 3)) {
                List<String> c = Seed.strings((JsonElement) r[0]);
                list.add(Js.o("carTypeName", c.get(1), "similarity", String.valueOf(r[1]), "year", c.get(2)));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("CarbonCommonPanDuan_V3", req -> kind(req.p("keyword")));
        Js.route("CarbonCalculatorIndexDetail", req -> kind(req.p("airesult")));
        Js.route("GetCarSeries", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : Seed.array("carModels")) {
                List<String> c = Seed.strings(e);
                if ((c.get(3) + c.get(1)).contains(req.p("carinfo").trim())) list.add(Js.o("Name", c.get(1), "Url", Seed.text("imageBase") + "car/" + c.get(0) + ".png", "ShowName", c.get(3) + " " + c.get(1)));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("GetCarCarbonRanLiaoType", req -> {
            Map<String, Object> fuels = new LinkedHashMap<>();
            for (JsonElement e : Seed.array("carModels")) {
                List<String> c = Seed.strings(e);
                if (c.get(1).equals(req.p("name").trim()) || c.get(3).equals(req.p("name").trim())) fuels.put(c.get(5), Js.o("id", Integer.parseInt(c.get(5)), "name", c.get(6)));
            }
            return Js.o("S", 1, "L", new ArrayList<>(fuels.values()));
        });
        Js.route("GetCarCarbonInfo", CarbonApi::carInfo);
        Js.route("CarbonSubmit", CarbonApi::submit);
        Js.route("GetCarbonList", CarbonApi::list);
        Js.route("GetCarbonSameList", CarbonApi::list);
        Js.route("RequestCarbonRecords", CarbonApi::list);
        Js.route("ShareList_V4_2_Carbon_Count", CarbonApi::list);
        Js.route("ShareList_V4_3_Carbon_Count", CarbonApi::list);
        Js.route("CarbonBangDan_User", CarbonApi::ranking);
        Js.route("CarbonMessage", req -> {
            String user = AccountApi.need(req.p("userid")).get("id").toString(), content = req.p("content").trim();
            Js.need(!content.isEmpty(), "请输入内容");
            Db.insert("carbon_messages", Js.o("userid", user, "content", content, "time", Js.time(Js.now())));
            return Js.o("S", "1", "M", "感谢反馈");
        });
        Js.route("CarbonCalculatorClass", req -> {
            Map<String, List<Object>> classes = new LinkedHashMap<>();
            for (JsonElement e : Seed.array("carbonItems")) {
                List<String> c = Seed.strings(e);
                classes.computeIfAbsent(c.get(2), k -> new ArrayList<>()).add(Js.o("Sid", c.get(0), "Sname", c.get(1), "Simg", Seed.text("imageBase") + "carbon/" + c.get(0) + ".png"));
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<Object>> k : classes.entrySet()) {
                list.add(Js.o("Zid", String.valueOf(list.size() + 1), "Zname", k.getKey(), "Zimg", Seed.text("imageBase") + "carbon/class" + (list.size() + 1) + ".png", "Sub", k.getValue()));
            }
            return Js.o("S", "1", "L", list);
        });
        Js.route("GetCarbonComputed", req -> {
            List<Object> list = new ArrayList<>();
            String sub = req.p("typeid");
            for (JsonElement e : Seed.array("carbonItems")) {
                List<String> c = Seed.strings(e);
                if (c.get(1).contains(req.p("name").trim()) && (sub.isEmpty() || "0".equals(sub) || sub.equals(c.get(0)))) list.add(Js.o("Id", c.get(0), "Name", c.get(1), "Img", Seed.text("imageBase") + "carbon/" + c.get(0) + ".png",
                        "Xishu", Double.parseDouble(c.get(4)), "IndexUnit", c.get(5), "XiShuUnit", "kg/" + c.get(5), "ClassId", c.get(2), "Class2_Img", "", "ClassName", c.get(2)));
            }
            return Js.o("S", "1", "L", Spots.page(req, list));
        });
        Js.route("Carbon_NewsList", req -> {
            List<Object> list = new ArrayList<>();
            String type = req.p("typeId"), cls = req.p("classId");
            for (JsonObject n : Seed.objects("news")) {
                if (!n.get("title").getAsString().contains(req.p("keyword").trim())) continue;
                String id = n.get("id").getAsString();
                // typeId 1 lists the videos, 2 the articles; classId 1 is all the classes, 2, 4 and 8 one class each
                boolean video = n.has("url") && n.get("url").getAsString().endsWith(".mp4");
                if (("1".equals(type) && !video) || ("2".equals(type) && video)) continue;
                if (!cls.isEmpty() && !"1".equals(cls) && Seed.array("carbonTalkClasses").asList().stream().noneMatch(c -> Seed.strings(c).equals(List.of(id, cls)))) continue;
                list.add(Js.o("Id", Integer.parseInt(id), "IsHeJi", 0, "Title", n.get("title").getAsString(), "Img", Seed.text("imageBase") + "news/" + id + ".jpg",
                        "Count", Js.rows("news_reads", "newsid", id).size(), "Url", Seed.text("imageBase").replace("/img/", "/apphelp/news/index.html?id=") + id));
            }
            return Js.o("S", "1", "L", list);
        });
    }

    private static List<String> item(String name) {
        for (JsonElement e : Seed.array("carbonItems")) if (Seed.strings(e).get(1).equals(name.trim())) return Seed.strings(e);
        throw new Js.Fail("暂不支持识别该物品");
    }

    /** A car model (seed "carModels") named by its model or brand name, else null. */
    private static List<String> car(String name) {
        for (JsonElement e : Seed.array("carModels")) if (Seed.strings(e).get(1).equals(name.trim()) || Seed.strings(e).get(3).equals(name.trim())) return Seed.strings(e);
        return null;
    }

    private static String b64(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static Object kind(String name) {
        List<String> m = car(name);
        if (m != null) return Js.o("S", 1, "M", "", "Type", 1, "BrandName", m.get(3), "Name", m.get(1), "XiShu", m.get(8), "Unit", "公里", "XiShuUnit", "kg/公里",
                "Img", Seed.text("imageBase") + "car/" + m.get(0) + ".png", "ClassName", "汽车", "EnClassName", "car", "GuiGe", new ArrayList<>(), "Des", m.get(3) + m.get(1), "L", cases(m.get(1)));
        List<String> c = item(name);
        String img = Seed.text("imageBase") + "carbon/" + c.get(0) + ".png";
        return Js.o("S", 1, "M", "", "Type", 3, "BrandName", "", "Name", c.get(1), "XiShu", c.get(4), "xiShu", c.get(4), "Unit", c.get(5), "XiShuUnit", "kg/" + c.get(5),
                "Img", img, "ShuiYin", c.get(4) + "kg/" + c.get(5), "ClassName", c.get(2), "EnClassName", c.get(3), "QianZhui", "每" + c.get(5) + "约排放" + c.get(4) + "kg", "GuiGe", new ArrayList<>(), "Des", c.get(6), "L", cases(c.get(1)).isEmpty() ? List.of(Js.o("AnLiImg", img, "AnLiDes", c.get(6))) : cases(c.get(1)));
    }

    /** The things (with cars, when asked) the picture most resembles; a car row's type is "汽车" and its carAiId the model's id. */
    private static List<Object> recognise(String url, int n, boolean cars) throws Exception {
        List<JsonElement> all = new ArrayList<>(Seed.array("carbonItems").asList());
        if (cars) all.addAll(Seed.array("carModels").asList());
        List<Object> list = new ArrayList<>();
        for (Object[] r : FieldApi.rank(FieldApi.picture(url), all, n)) {
            List<String> c = Seed.strings((JsonElement) r[0]);
            if (car(c.get(1)) != null) {
                list.add(Js.o("name", c.get(1), "similarity", String.valueOf(r[1]), "baikeLink", "", "imgUrl", Seed.text("imageBase") + "car/" + c.get(0) + ".png",
                        "describe", c.get(3) + c.get(1), "type", "汽车", "carAiId", c.get(0), "labelType", "汽车"));
                continue;
            }
            list.add(Js.o("name", c.get(1), "similarity", String.valueOf(r[1]), "baikeLink", "", "imgUrl", Seed.text("imageBase") + "carbon/" + c.get(0) + ".png",
                    "describe", c.get(6), "type", c.get(2), "carAiId", "", "labelType", c.get(2)));
        }
        return list;
    }

    private static Object carInfo(StandInServer.Req req) {
        List<List<String>> fit = new ArrayList<>();
        for (JsonElement e : Seed.array("carModels")) {
            List<String> c = Seed.strings(e);
            if ((req.p("name").isEmpty() || c.get(1).equals(req.p("name")) || c.get(3).equals(req.p("name"))) && (req.i("ranliaoid", 0) == 0 || c.get(5).equals(req.p("ranliaoid")))
                    && c.get(1).contains(req.p("keyword").trim())) fit.add(c);
        }
        List<String> c = fit.stream().filter(m -> m.get(0).equals(req.p("carinfoid"))).findFirst().orElse(fit.isEmpty() ? null : fit.get(0));
        Js.need(c != null, "没有找到该车型");
        List<Object> cars = new ArrayList<>();
        for (List<String> m : fit) cars.add(Js.o("id", Integer.parseInt(m.get(0)), "carInfo", m.get(1), "identify", m.get(2), "carType", m.get(7), "carlevelName", m.get(7),
                "saleType", "在售", "quality", "", "fuel", m.get(6), "roadHaul", "", "industryAverage", m.get(8)));
        return Js.o("S", 1, "carinfoId", Integer.parseInt(c.get(0)), "type", req.i("type", 0), "xiShu", c.get(8), "XiShuUnit", "kg/公里", "carInfo", c.get(1),
                "carType", c.get(7), "ranliaoType", c.get(6), "ranliaotypeId", c.get(5), "carlevelname", c.get(7), "des", b64(c.get(3) + c.get(1) + "每公里约排放" + c.get(8) + "千克二氧化碳"),
                "brandName", c.get(3), "companyName", c.get(4), "subData", cases(c.get(1)), "carList", cars, "titleDes", b64(c.get(3) + " " + c.get(1) + " " + c.get(8) + "kg/公里"));
    }

    private static List<Object> cases(String name) {
        List<Map<String, Object>> rows = Js.rows("carbon", "name", name);
        List<Object> list = new ArrayList<>();
        for (int k = rows.size() - 1; k >= 0 && list.size() < 6; k--) list.add(Js.o("AnLiImg", rows.get(k).get("fmurl"), "AnLiDes", rows.get(k).get("describe")));
        return list;
    }

    private static Object submit(StandInServer.Req req) {
        String user = AccountApi.need(req.p("userid")).get("id").toString();
        String name = req.p("airesult").isEmpty() ? req.p("carbonclass") : req.p("airesult");
        List<String> m = car(name), c = m != null ? List.of(m.get(0), m.get(1), "汽车", "car", m.get(8), "公里") : item(name);
        Js.need(!req.p("fmurl").isEmpty(), "请先上传图片");
        Map<String, Object> row = Db.insert("carbon", Js.o("userid", user, "name", c.get(1), "xishu", req.p("carbonxishu").isEmpty() ? c.get(4) : req.p("carbonxishu"),
                "unit", c.get(5), "class", c.get(2), "describe", req.p("describe"), "fmurl", Uploads.url(req.p("fmurl")), "width", req.i("fmurl_width", 0),
                "height", req.i("fmurl_height", 0), "city", req.p("city"), "address", req.p("address"), "carinfoid", req.p("carinfoid"), "time", Js.time(Js.now())));
        MineApi.scored(user, "carbon", 5);
        return Js.o("S", "1", "M", "发布成功", "id", row.get("id").toString(), "Score", 5);
    }

    private static Object list(StandInServer.Req req) {
        String author = req.p("duserid"), name = req.p("name").trim(), key = req.p("keyword").trim(), viewer = req.p("userid");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (Db.class) {
            for (Map<String, Object> r : Db.table("carbon")) {
                if ((author.isEmpty() || "0".equals(author) || author.equals(r.get("userid"))) && (name.isEmpty() || name.equals(r.get("name")))
                        && String.valueOf(r.get("name")).contains(key)) rows.add(0, r);
            }
        }
        List<Object> list = new ArrayList<>();
        int n = 0;
        for (Map<String, Object> r : Spots.page(req, rows)) {
            List<String> u = StartApi.userOf((String) r.get("userid"));
            List<String> zan = Threads.praises("carbon", r.get("id").toString());
            list.add(Js.o("Id", r.get("id").toString(), "Name", r.get("name"), "XiShu", r.get("xishu"), "Unit", r.get("unit"), "Cover", r.get("fmurl"),
                    "CoverWidth", r.get("width"), "CoverHeight", r.get("height"), "Space", r.get("city"), "UserName", u.get(1), "UserHead", u.get(2), "UserId", u.get(0),
                    "C", Js.rows("carbon", "name", r.get("name")).size(), "Time", r.get("time"), "PraiseCount", zan.size(), "IsPraise", zan.contains(viewer) ? 1 : 0,
                    "IsZan", zan.contains(viewer) ? 1 : 0, "WMoBan", "", "PaiXu", ++n, "Color", "", "ActionName", r.get("class"), "ActionId", "", "ActionTypeName", "",
                    "ActionTypeId", "", "ActionShortName", ""));
        }
        return Js.o("S", "1", "HC", "", "WC", rows.stream().map(r -> r.get("name")).distinct().count(), "C", rows.size(), "L", list);
    }

    private static Object ranking(StandInServer.Req req) {
        Map<String, List<Map<String, Object>>> by = new LinkedHashMap<>();
        synchronized (Db.class) {
            for (Map<String, Object> r : Db.table("carbon")) by.computeIfAbsent((String) r.get("userid"), k -> new ArrayList<>()).add(r);
        }
        List<String> order = new ArrayList<>(by.keySet());
        order.sort(Comparator.comparingInt(u -> -by.get(u).size()));
        List<Object> rows = new ArrayList<>(), me = new ArrayList<>();
        for (int k = 0; k < order.size(); k++) {
            List<String> u = StartApi.userOf(order.get(k));
            Map<String, Object> row = Js.o("P", k + 1, "I", u.get(0), "N", u.get(1), "C", by.get(order.get(k)).size(),
                    "SC", by.get(order.get(k)).stream().map(r -> r.get("name")).distinct().count(), "M", u.get(2));
            rows.add(row);
            if (order.get(k).equals(req.p("userid"))) me.add(row);
        }
        int size = 20, from = (Math.max(1, req.i("PageIndex", 1)) - 1) * size;
        return Js.o("S", "1", "T", order.size(), "IC", order.indexOf(req.p("userid")) + 1, "L_Me", me, "L", rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }
}

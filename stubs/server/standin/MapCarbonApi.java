// Part of the stand-in server (see StandInServer): the map tab's carbon layer: emissions of
// provinces and cities by year (total, per person, per GDP) with their sector shares, the big
// emitting companies, energy use of provinces by kind and year, the world's emissions by country
// (seed "carbonCountries": name, lat, lng, people in millions, GDP in trillion dollars, CO2 of 2020
// in 100 million tonnes) and where regions stand on the way to their carbon peak.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class MapCarbonApi {
    private static final String[] SECTOR = {"电力", "工业", "交通", "建筑", "农业", "其他"};
    private static final String[] COLOR = {"#E8544E", "#F5A623", "#4A90E2", "#50E3C2", "#7ED321", "#9B9B9B"};
    private static final String[] PEAK = {"vanguard", "leading", "flat", "potential", "following", "chasing"};
    private static final String[] PEAK_NAME = {"已达峰", "率先达峰", "平台期", "达峰潜力", "跟随达峰", "追赶达峰"};

    private MapCarbonApi() {
    }

    static void register() {
        Js.route("GetGisImg", req -> Js.o("S", "1", "L", images("carbon/" + req.p("configid"))));
        Js.route("GetLowCarbon_Detail", MapCarbonApi::detail);
        Js.route("GetLowCarbon_Industry", MapCarbonApi::industry);
        Js.route("GetLowCarbon_Energy_Images", req -> Js.o("S", "1", "L", images("energy/" + req.p("typeid"))));
        Js.route("GetLowCarbon_Energy_Detail", MapCarbonApi::energy);
        Js.route("GetLowCarbon_Global_ZhiBiao_V2", MapCarbonApi::globalIndexes);
        Js.route("GetLowCarbon_Global_QiZhi", MapCarbonApi::flags);
        Js.route("GetLowCarbon_Global_Detail", MapCarbonApi::globalDetail);
        Js.route("GetDaFeng_Index", MapCarbonApi::peaks);
        Js.route("GetDaFeng_Index_Detail", MapCarbonApi::peak);
        Js.route("GetLowCarbon_List", req -> ranked(req, level(req.p("typeid")), p -> value(p, req.i("zhibiaotype", 2), year(req.p("year"))),
                new String[]{"", "人均碳排放", "碳排放总量", "碳排放强度"}[Math.max(1, Math.min(3, req.i("zhibiaotype", 2)))]));
        Js.route("GetLowCarbon_Energy_FenYe", req -> ranked(req, level("1"), p -> energyValue(p, req.p("zhibiao"), year(req.p("year"))), "能源消费"));
        Js.route("GetLowCarbon_GetTraffic", MapCarbonApi::traffic);
        Js.route("GetLowCarbon_GetTraffic_Detail", MapCarbonApi::trafficDetail);
        Js.route("GetLowCarbon_Global_List", MapCarbonApi::globalList);
        Js.route("GetLowCarbon_Global_ZhiBiao", MapCarbonApi::globalIndexesOld);
        Js.route("MapPower_BaseImg_V1", req -> Js.o("S", 1, "jidupic", Seed.text("mapBase") + "power/quarter_" + quarter(0)[0] + "Q" + quarter(0)[1] + ".png",
                "global", Seed.text("mapBase") + "power/global_" + lastYear() + ".png"));
        Js.route("MapPower_Tagets_JiDuLeiJi_InfoWindow_V1", MapCarbonApi::quarterly);
        Js.route("MapPower_Tagets_NianDuFaDianLiang_InfoWindow_V1", MapCarbonApi::annual);
        Js.route("MapPower_Tagets_MapPoints_V1", MapCarbonApi::plants);
        Js.route("MapPower_Tagets_MapPoints_InfoWindow_V2", MapCarbonApi::plant);
    }

    private static int lastYear() {
        return LocalDate.now().getYear() - 1;
    }

    /** One image a year from 2015 to last year; last year's is the default. */
    private static List<Object> images(String layer) {
        List<Object> list = new ArrayList<>();
        for (int y = 2015; y <= lastYear(); y++) {
            list.add(Js.o("year", String.valueOf(y), "imgUrl", Seed.text("mapBase") + layer + "_" + y + ".png", "isDefault", y == lastYear()));
        }
        return list;
    }

    private static int year(String s) {
        try {
            return Integer.parseInt(s.trim().substring(0, 4));
        } catch (RuntimeException e) {
            return lastYear();
        }
    }

    // ---- China ----

    /** A city's CO2 of a year in 10 000 t: its own size, growing until its peak year, then falling. */
    private static double total(Seed.Place c, int y) {
        double base = 300 + 9000 * Math.pow(Sky.u("co2", c.id), 2);
        int peak = 2018 + (int) (Sky.u("peak", c.id) * 12);
        double g = 0.03 * (y <= peak ? y - 2015 : peak - 2015) - 0.02 * Math.max(0, y - peak);
        return base * (1 + g);
    }

    private static double people(Seed.Place c) {
        return 80 + 900 * Sky.u("pop", c.id);
    }

    private static double gdp(Seed.Place c, int y) {
        return (500 + 20000 * Math.pow(Sky.u("gdp", c.id), 1.6)) * Math.pow(1.05, y - 2015);
    }

    /** kind 2 total (10 000 t), 1 per person (t), 3 per GDP (t per 10 000 yuan), of a city or of all a province's cities. */
    private static double value(Seed.Place p, int kind, int y) {
        double t = 0, n = 0, g = 0;
        for (Seed.Place c : p.lv == 1 ? Seed.children(2, p.id) : List.of(p.city())) {
            t += total(c, y);
            n += people(c);
            g += gdp(c, y);
        }
        return Math.round((kind == 1 ? t / n : kind == 3 ? t / g : t) * 100) / 100.0;
    }

    private static Seed.Place byName(int level, String name) {
        String n = name.replace("省", "").replace("市", "").replace("自治区", "").replace("壮族", "").replace("回族", "").replace("维吾尔", "");
        for (Seed.Place p : Seed.all(level)) if (!n.isEmpty() && (n.startsWith(p.name) || p.name.startsWith(n))) return p;
        throw new Js.Fail("暂无" + name + "的数据");
    }

    /** CarbonDetailBean: a province's (typeid 1) or city's (0) value of the year and its sector shares. */
    private static Object detail(StandInServer.Req req) {
        Seed.Place p = "1".equals(req.p("typeid")) ? byName(1, req.p("province")) : byName(2, req.p("city"));
        int kind = req.i("zhibiaotype", 2), y = year(req.p("year"));
        String[] name = {"", "人均碳排放(吨/人)", "碳排放总量(万吨)", "碳排放强度(吨/万元)"};
        double v = value(p, kind, y);
        List<Object> datas = new ArrayList<>();
        double[] w = new double[SECTOR.length];
        double sum = 0;
        for (int i = 0; i < w.length; i++) sum += w[i] = (i == 0 ? 3 : 1) * (0.3 + Sky.u("sector", p.id, i));
        for (int i = 0; i < w.length; i++) {
            datas.add(Js.o("key", String.valueOf(i + 1), "name", SECTOR[i], "value", String.valueOf(Math.round(v * w[i] / sum * 100) / 100.0), "color", COLOR[i]));
        }
        return Js.o("S", "1", "spaceName", p.name, "score", String.valueOf(v), "ziduan", name[Math.max(1, Math.min(3, kind))], "datas", datas);
    }

    /** IndustryCarbonBean of the power, steel and building material companies in view: emissions of the online ones (type 1), else their filings (2). */
    private static Object industry(StandInServer.Req req) {
        Spots.View v = new Spots.View(req);
        String key = req.p("keyword");
        List<Object> list = new ArrayList<>();
        for (Seed.Place city : key.isEmpty() ? Spots.cities(v) : Spots.citiesOf("0")) {
            for (Spots.Spot c : MapCompanyApi.companies(city, false)) {
                String sector = MapCompanyApi.sector(c).get(1).getAsString();
                if (!List.of("电力", "钢铁", "建材").contains(sector) || !c.name.contains(key) || key.isEmpty() && !v.has(c.lat, c.lng)) continue;
                List<Integer> years = MapCompanyApi.recordYears(c);
                boolean online = MapCompanyApi.online(c);
                list.add(Js.o("id", String.valueOf(c.id), "industryName", c.name, "type", online ? "1" : "2",
                        "typeContent", online ? String.valueOf(Math.round(total(c.city, lastYear()) * (0.02 + 0.1 * c.u("share")) * 100) / 100.0) : String.valueOf(years.size()),
                        "year", years.isEmpty() ? "" : String.valueOf(years.get(0)), "iconType", online ? 0 : 1, "latitude", c.lat, "longitude", c.lng));
            }
        }
        return Js.o("S", "1", "L", list);
    }

    /** EnergyDetailBean: a province's use of an energy kind in the year and the five years before. */
    private static Object energy(StandInServer.Req req) {
        Seed.Place p = byName(1, req.p("province"));
        int y = year(req.p("year"));
        JsonArray type = null;
        for (JsonElement e : Seed.array("energyTypes")) if (e.getAsJsonArray().get(0).getAsString().equals(req.p("typeid"))) type = e.getAsJsonArray();
        Js.need(type != null, "没有该能源类型");
        List<Object> datas = new ArrayList<>();
        double now = 0;
        for (int i = y - 5; i <= y; i++) {
            now = energyValue(p, type.get(0).getAsString(), i);
            datas.add(Js.o("key", String.valueOf(i), "value", String.valueOf(now), "color", i == y ? "#F5A623" : "#4A90E2"));
        }
        return Js.o("S", "1", "spacename", p.name, "score", String.valueOf(now), "ziduan", type.get(1).getAsString() + "(" + type.get(2).getAsString() + ")", "datas", datas);
    }

    /** A province's use of an energy kind (seed "energyTypes" id) in a year, in the kind's unit. */
    private static double energyValue(Seed.Place p, String type, int y) {
        double[] f = {1, 0.55, 0.12, 0.004, 0.75};
        int k = Math.max(0, List.of("1", "2", "5", "11", "12").indexOf(type));
        double t = 0;
        for (Seed.Place c : Seed.children(2, p.id)) t += total(c, y) * 0.42;
        return Math.round(t * f[k] * (0.7 + 0.6 * Sky.u("energy", p.id, k)) * 100) / 100.0;
    }

    /** CarbonNumberBean rows, highest first, of places whose name holds spacename. */
    private static Object ranked(StandInServer.Req req, List<Seed.Place> places, java.util.function.ToDoubleFunction<Seed.Place> value, String target) {
        List<Object[]> all = new ArrayList<>();
        for (Seed.Place p : places) if (p.name.contains(req.p("spacename"))) all.add(new Object[]{p, value.applyAsDouble(p)});
        all.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
        List<Object> list = new ArrayList<>();
        for (Object[] o : all) {
            Seed.Place p = (Seed.Place) o[0];
            list.add(Js.o("cityAndProvinceName", p.lv == 1 ? p.name : p.province().name + p.name, "year", String.valueOf(year(req.p("year"))),
                    "target", target, "value", String.valueOf(o[1])));
        }
        return Js.o("S", "1", "L", Spots.page(req, list));
    }

    private static List<Seed.Place> level(String typeId) {
        List<Seed.Place> list = new ArrayList<>();
        Seed.all("1".equals(typeId) ? 1 : 2).forEach(list::add);
        return list;
    }

    // ---- traffic ----

    /** Airports (type 1) at each province's first city, ports (2) at the coastal ones; id "A"/"P" + city id. */
    private static List<Seed.Place> hubs(int type) {
        List<Seed.Place> list = new ArrayList<>();
        for (Seed.Place prov : Seed.all(1)) {
            List<Seed.Place> cities = Seed.children(2, prov.id);
            if (!cities.isEmpty() && (type != 2 || MapWaterApi.coastal(cities.get(0)))) list.add(cities.get(0));
        }
        return list;
    }

    private static Object traffic(StandInServer.Req req) {
        int type = req.i("traffictype", 1);
        List<Object> list = new ArrayList<>();
        for (Seed.Place c : hubs(type)) {
            list.add(Js.o("id", (type == 2 ? "P" : "A") + c.id, "address", c.name + (type == 2 ? "港" : "机场"), "lat", Spots.round(c.lat + 0.15), "lng", Spots.round(c.lng + 0.12),
                    "trafficType", type, "iconSizeStyle", String.valueOf(1 + (int) (Sky.u("hub", c.id) * 3))));
        }
        return Js.o("S", "1", "L", list);
    }

    /** A hub's emissions (10 000 t) by year, or by month of last year (ismonth 1): in all, at take-off (leaving), at landing (arriving). */
    private static Object trafficDetail(StandInServer.Req req) {
        String id = req.p("id");
        Seed.Place c = Seed.city(id.length() > 1 ? id.substring(1) : "");
        Js.need(c != null, "没有该交通枢纽：" + id);
        boolean months = "1".equals(req.p("ismonth"));
        double size = 20 + 180 * Sky.u("hub", c.id);
        List<Object> datas = new ArrayList<>();
        for (int i = months ? 1 : lastYear() - 5; i <= (months ? 12 : lastYear()); i++) {
            double v = Math.round((months ? size / 12 * (0.85 + 0.3 * Sky.u(id, lastYear(), i)) : size * Math.pow(1.04, i - 2019) * (i == 2020 ? 0.6 : 1)) * 100) / 100.0;
            double off = Math.round(v * (0.5 + 0.1 * Sky.u(id, i, "off")) * 100) / 100.0;
            datas.add(Js.o("xYear", months ? i + "月" : String.valueOf(i), "yDischarge", v, "yTakeOffEmission", off, "yLandEmisson", Math.round((v - off) * 100) / 100.0));
        }
        return Js.o("S", "1", "datas", datas);
    }

    // ---- the world ----

    /** A country's value of an index (1 total in 100 million t, 2 per person, 3 per GDP) of a year. */
    private static double global(JsonArray c, String index, int y) {
        double g = -0.02 + 0.06 * Sky.u("g", c.get(0).getAsString());
        double t = c.get(5).getAsDouble() * (1 + g * (y - 2020));
        double v = "2".equals(index) ? t * 100 / c.get(3).getAsDouble() : "3".equals(index) ? t * 10 / c.get(4).getAsDouble() : t;
        return Math.round(v * 100) / 100.0;
    }

    private static JsonArray index(String id) {
        for (JsonElement e : Seed.array("carbonIndexes")) if (e.getAsJsonArray().get(0).getAsString().equals(id)) return e.getAsJsonArray();
        return Seed.array("carbonIndexes").get(0).getAsJsonArray();
    }

    /** MenuItem of each index, with one world image a year. */
    private static Object globalIndexes(StandInServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Seed.array("carbonIndexes")) {
            String id = e.getAsJsonArray().get(0).getAsString();
            List<Object> years = new ArrayList<>();
            for (int y = 2015; y <= lastYear(); y++) years.add(Js.o("year", String.valueOf(y), "imgName", Seed.text("mapBase") + "global/" + id + "_" + y + ".png"));
            list.add(Js.o("id", id, "name", e.getAsJsonArray().get(1).getAsString(), "icon", Seed.text("mapBase") + "global/icon_" + id + ".png",
                    "selectedIcon", Seed.text("mapBase") + "global/icon_" + id + "_on.png", "imageList", years, "legend", Seed.text("mapBase") + "global/legend_" + id + ".png"));
        }
        return Js.o("S", 1, "L", list);
    }

    /** FlagBean of the ten countries with the highest value of the index in the year (matching a keyword). */
    private static Object flags(StandInServer.Req req) {
        String id = req.p("zhibiaoid"), key = req.p("keyword");
        int y = year(req.p("year"));
        List<JsonArray> all = new ArrayList<>();
        for (JsonElement e : Seed.array("carbonCountries")) if (e.getAsJsonArray().get(0).getAsString().contains(key)) all.add(e.getAsJsonArray());
        all.sort((a, b) -> Double.compare(global(b, id, y), global(a, id, y)));
        List<Object> list = new ArrayList<>();
        for (JsonArray c : all.subList(0, Math.min(10, all.size()))) {
            list.add(Js.o("countryName", c.get(0).getAsString(), "typename", index(id).get(1).getAsString(), "year", String.valueOf(y),
                    "lat", c.get(1).getAsDouble(), "lng", c.get(2).getAsDouble()));
        }
        return Js.o("S", "1", "L", list);
    }

    /** GlobalDetailBean of the country named, else the one nearest to the point. */
    private static Object globalDetail(StandInServer.Req req) {
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        JsonArray best = null;
        for (JsonElement e : Seed.array("carbonCountries")) {
            JsonArray c = e.getAsJsonArray();
            if (c.get(0).getAsString().equals(req.p("countryname"))) {
                best = c;
                break;
            }
            if (best == null || Seed.km(lat, lng, c.get(1).getAsDouble(), c.get(2).getAsDouble()) < Seed.km(lat, lng, best.get(1).getAsDouble(), best.get(2).getAsDouble())) best = c;
        }
        JsonArray ix = index(req.p("zhibiaoid"));
        int y = year(req.p("year"));
        return Js.o("S", "1", "countryname", best.get(0).getAsString(), "indexName", ix.get(1).getAsString(),
                "indexValue", global(best, ix.get(0).getAsString(), y) + ix.get(2).getAsString(), "year", y);
    }

    /** GlobalListBean of the countries, highest first. */
    private static Object globalList(StandInServer.Req req) {
        String id = req.p("zhibiaoid");
        int y = year(req.p("year"));
        List<JsonArray> all = new ArrayList<>();
        for (JsonElement e : Seed.array("carbonCountries")) if (e.getAsJsonArray().get(0).getAsString().contains(req.p("keyword"))) all.add(e.getAsJsonArray());
        all.sort((a, b) -> Double.compare(global(b, id, y), global(a, id, y)));
        List<Object> list = new ArrayList<>();
        JsonArray ix = index(id);
        for (JsonArray c : all) list.add(Js.o("countryname", c.get(0).getAsString(), "indexName", ix.get(1).getAsString(), "indexValue", global(c, id, y) + ix.get(2).getAsString(), "year", y));
        return Js.o("S", "1", "L", Spots.page(req, list));
    }

    /** GlobalCarbonBean of each index with its yearly images. */
    private static Object globalIndexesOld(StandInServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : Seed.array("carbonIndexes")) {
            String id = e.getAsJsonArray().get(0).getAsString();
            List<Object> years = new ArrayList<>();
            for (int y = 2015; y <= lastYear(); y++) years.add(Js.o("year", String.valueOf(y), "imgName", Seed.text("mapBase") + "global/" + id + "_" + y + ".png"));
            list.add(Js.o("id", id, "typeName", e.getAsJsonArray().get(1).getAsString(), "imgList", years));
        }
        return Js.o("S", "1", "L", list);
    }

    // ---- carbon peak ----

    /** Where a region stands: by the year its cities' emissions peak (or will). */
    private static int peakType(Seed.Place p) {
        double sum = 0;
        int n = 0;
        for (Seed.Place c : p.lv == 1 ? Seed.children(2, p.id) : List.of(p)) {
            sum += 2018 + (int) (Sky.u("peak", c.id) * 12);
            n++;
        }
        return Math.min(5, Math.max(0, (int) ((sum / n - 2018) / 2)));
    }

    /** CylinderBean of each province (typeid 0) or city (1): the higher, the further from its peak. */
    private static Object peaks(StandInServer.Req req) {
        List<Object> list = new ArrayList<>();
        List<Seed.Place> places = new ArrayList<>();
        Seed.all("1".equals(req.p("typeid")) ? 2 : 1).forEach(places::add);
        for (Seed.Place p : places) {
            int t = peakType(p);
            list.add(Js.o("area", p.name, "type", PEAK[t], "value", 40 + 40 * t + Math.round(30 * Sky.u("h", p.id)), "lat", p.lat, "lng", p.lng));
        }
        return Js.o("S", "1", "L", list);
    }

    private static Object peak(StandInServer.Req req) {
        Seed.Place p = byName("1".equals(req.p("typeid")) ? 2 : 1, req.p("area"));
        int t = peakType(p);
        return Js.o("S", "1", "spacename", p.name, "indexName", PEAK_NAME[t], "tid", p.id, "type", PEAK[t]);
    }

    // ---- solar power ----

    static final int SOLAR = 680_000;

    /** [year, quarter] of the last finished quarter, back by n quarters. */
    private static int[] quarter(int n) {
        LocalDate d = LocalDate.now().minusMonths(3L * (n + 1));
        return new int[]{d.getYear(), (d.getMonthValue() - 1) / 3 + 1};
    }

    /** A province's solar capacity (10 000 kW) added up to the end of a quarter: growing a fifth a year. */
    private static double capacity(Seed.Place prov, int year, int q) {
        double base = 100 + 1500 * Math.pow(Sky.u("pv", prov.id), 1.5);
        return Math.round(base * Math.pow(1.2, year - 2020 + (q - 1) / 4.0) * 10) / 10.0;
    }

    /** QuarterBean: a province's capacity at the end of each quarter of this year against the last. */
    private static Object quarterly(StandInServer.Req req) {
        Seed.Place p = byName(1, req.p("province").isEmpty() ? req.p("city") : req.p("province"));
        int[] last = quarter(0);
        List<Object> items = new ArrayList<>();
        for (int q = 1; q <= 4; q++) {
            items.add(Js.o("Year", q + "季度", "Aval", q <= last[1] ? (float) capacity(p, last[0], q) : 0f, "Bval", (float) capacity(p, last[0] - 1, q)));
        }
        double v = capacity(p, last[0], last[1]);
        return Js.o("S", 1, "Name", p.name, "zhibiao", "光伏累计装机容量", "unit", "万千瓦", "color", v > 1000 ? "#F5A623" : "#4A90E2",
                "des", last[0] + "年第" + last[1] + "季度累计装机", "val", String.valueOf(v), "xdata", items);
    }

    /** AnnualBean: a country's (named, else nearest) solar generation by year. */
    private static Object annual(StandInServer.Req req) {
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        JsonArray best = null;
        for (JsonElement e : Seed.array("carbonCountries")) {
            JsonArray c = e.getAsJsonArray();
            if (req.p("countryname").contains(c.get(0).getAsString())) {
                best = c;
                break;
            }
            if (best == null || Seed.km(lat, lng, c.get(1).getAsDouble(), c.get(2).getAsDouble()) < Seed.km(lat, lng, best.get(1).getAsDouble(), best.get(2).getAsDouble())) best = c;
        }
        List<Object> items = new ArrayList<>();
        float now = 0;
        for (int y = lastYear() - 5; y <= lastYear(); y++) {
            now = (float) (Math.round(best.get(4).getAsDouble() * 40 * (0.5 + Sky.u("sun", best.get(0).getAsString())) * Math.pow(1.25, y - 2020)) / 1.0);
            items.add(Js.o("Year", String.valueOf(y), "Val", now, "RGB", now > 500 ? "#F5A623" : "#4A90E2"));
        }
        return Js.o("S", 1, "countryname", best.get(0).getAsString(), "info", best.get(0).getAsString() + lastYear() + "年光伏发电量", "unit", "亿千瓦时",
                "year", String.valueOf(lastYear()), "datargb", now > 500 ? "#F5A623" : "#4A90E2", "lat", best.get(1).getAsDouble(), "lng", best.get(2).getAsDouble(),
                "value", now, "data", items);
    }

    /** Rows [id, title, lat, lng, type] of the solar plants in view (of a city when cityid is sent). */
    private static Object plants(StandInServer.Req req) {
        Spots.View v = new Spots.View(req);
        String city = req.p("cityid"), key = req.p("keyword");
        List<Object> rows = new ArrayList<>();
        for (Seed.Place c : city.isEmpty() || "0".equals(city) ? Spots.cities(v) : Spots.citiesOf(city)) {
            for (Spots.Spot s : Spots.of("solar", SOLAR, c, 0, 3)) {
                if (v.has(s.lat, s.lng) && s.name.contains(key)) rows.add(Js.row(s.id, s.name, s.lat, s.lng, Seed.array("solarEnds").get(s.end()).getAsString()));
            }
        }
        return Js.o("S", "1", "L", rows);
    }

    /** CpvInfoBean: a plant's figures. */
    private static Object plant(StandInServer.Req req) {
        Spots.Spot s = Spots.find("solar", SOLAR, 0, 3, req.p("id"));
        Js.need(s != null, "没有该电站：" + req.p("id"));
        double mw = Math.round((5 + 195 * Math.pow(s.u("mw"), 2)) * 10) / 10.0;
        double gwh = Math.round(mw * (1000 + 500 * s.u("h")) / 100) / 10.0;
        List<Object> items = List.of(Js.o("Name", "装机容量", "Value", mw + "兆瓦"), Js.o("Name", "年发电量", "Value", gwh + "吉瓦时"),
                Js.o("Name", "年减排二氧化碳", "Value", Math.round(gwh * 0.58 * 100) / 100.0 + "万吨"),
                Js.o("Name", "并网时间", "Value", (2012 + (int) (s.u("y") * 12)) + "年"), Js.o("Name", "所在地", "Value", s.city.province().name + s.city.name));
        return Js.o("S", 1, "Name", s.name, "L", items);
    }
}

// Part of the stand-in server (see StandInServer): polluting companies and soil sites made up per
// city: their sector (seed "sectors": id, name, 0 waste gas / 1 waste water), online monitoring
// readings by hour against their standards, filing records by year, companies open to visitors,
// counts by region, lists, the feedback users send (table "company_feedback") and the companies a
// user follows (table "company_focus").
package standin;

import com.google.gson.JsonArray;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MapCompanyApi {
    static final int BASE = 400_000, SOIL = 440_000;
    /** Monitored indexes by the pollutant codes the online layer sends: id, name, unit, standard; the first three of waste gas. */
    private static final Object[][] INDEX = {{7, "二氧化硫", "mg/m³", 35.0}, {8, "氮氧化物", "mg/m³", 50.0}, {13, "颗粒物", "mg/m³", 10.0},
            {1, "化学需氧量", "mg/L", 50.0}, {3, "氨氮", "mg/L", 5.0}, {19, "总磷", "mg/L", 0.5}};
    /** The pollutant codes of waste gas (0 all of them); any other code is of waste water (10000 all). */
    private static final List<Integer> GAS = List.of(0, 7, 8, 13);
    /** The sector of a soil site by the kind of works it was (seed "soilWords"). */
    private static final int[] SOIL_SECTOR = {1, 1, 8, 2, 2, 9};
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00");

    private MapCompanyApi() {
    }

    static void register() {
        Js.route("GetIndustryLayerCount", req -> counts(req, false, true));
        Js.route("GetIndustryLayer", MapCompanyApi::layer);
        Js.route("GetIndustryInfo", req -> withS(industryInfo(need(req.p("industryid")), req.i("type", -1))));
        Js.route("GetIndustryLayerListD", MapCompanyApi::layerList);
        Js.route("GetBlueIndexPollutionJuHe", req -> counts(req, false, false));
        Js.route("GetBlueIndexPollutionPoint_V3", req -> points(req, false));
        Js.route("GetBlueIndexPollutionPoint", req -> points(req, false));
        Js.route("GetBlueIndexPollutionPointInfo", MapCompanyApi::pointInfo);
        Js.route("GetBlueIndexRoundExterprise", MapCompanyApi::around);
        Js.route("GetOpenUpPollutionPoint", MapCompanyApi::openPoints);
        Js.route("GetBlueOpenUpPointInfo", MapCompanyApi::openInfo);
        Js.route("GetSoilPollutionJuHe", req -> counts(req, true, false));
        Js.route("GetSoilPollutionPoint", req -> points(req, true));
        Js.route("GetRecordNumber", req -> Js.o("S", "1", "C", String.valueOf(recordTotal(false))));
        Js.route("GetSoilRecordNumber", req -> Js.o("S", "1", "C", String.valueOf(recordTotal(true))));
        Js.route("GetRecordList", req -> list(req, false, false));
        Js.route("GetRecordListt", req -> list(req, false, false));
        Js.route("GetSoilRecordListt", req -> list(req, true, false));
        Js.route("GetFeedBackList", req -> list(req, false, true));
        Js.route("GetSoilFeedBackList", req -> list(req, true, true));
        Js.route("GetProfressionList", MapCompanyApi::sectors);
        Js.route("GetIndustryFocus", req -> focus(req, true));
        Js.route("GetIndustryFocusCancel", req -> focus(req, false));
        Js.route("GetIndustryFocusList", req -> focus(req, true));
        Js.route("GetIndustryFocusCancelList", req -> focus(req, false));
        Js.route("GetCompanyFocusList", MapCompanyApi::focusList);
        Js.route("GetCompanyState", MapCompanyApi::state);
        Js.route("GetCompanyBaseInfo", MapCompanyApi::baseInfo);
        Js.route("GetIndustry_WasteInfo", MapCompanyApi::wasteInfo);
        Js.route("GetIndustryOnlineData", MapCompanyApi::onlineData);
        Js.route("GetPollutionCompany", MapCompanyApi::pollutionCompany);
        Js.route("GetIndustryRecordYearss", MapCompanyApi::recordYears);
        Js.route("PollutionSourceFeedback", MapCompanyApi::feedback);
        Js.route("GetZongHe_wry_map_Garbage_V1", MapCompanyApi::garbagePoints);
        Js.route("GetZongHe_wry_map_Garbage_infowindow", MapCompanyApi::plantInfo);
        Js.route("GetZongHe_wry_Juhe_Garbage_V1", req -> counts(req, false, false));
    }

    private static Map<String, Object> withS(Map<String, Object> m) {
        m.put("S", "1");
        return m;
    }

    // ---- companies ----

    static List<Spots.Spot> companies(Seed.Place city, boolean soil) {
        return soil ? Spots.of("soil", SOIL, city, 0, 4) : Spots.of("company", BASE, city, 3, 12);
    }

    static Spots.Spot find(String id) {
        Spots.Spot s = Spots.find("company", BASE, 3, 12, id);
        return s != null ? s : Spots.find("soil", SOIL, 0, 4, id);
    }

    private static Spots.Spot need(String id) {
        Spots.Spot s = find(id);
        Js.need(s != null, "没有该企业：" + id);
        return s;
    }

    private static boolean soil(Spots.Spot c) {
        return c.kind.equals("soil");
    }

    static JsonArray sector(Spots.Spot c) {
        return Seed.array("sectors").get(soil(c) ? SOIL_SECTOR[c.word()] : c.end()).getAsJsonArray();
    }

    /** 0 waste gas, 1 waste water. */
    private static int type(Spots.Spot c) {
        return sector(c).get(2).getAsInt();
    }

    /** Whether a pollutant code (a waste gas one, or any other for waste water) is of the company's kind. */
    private static boolean ofKind(int code, Spots.Spot c) {
        return GAS.contains(code) == (type(c) == 0);
    }

    static boolean online(Spots.Spot c) {
        return !soil(c) && c.u("on") < 0.6;
    }

    private static boolean open(Spots.Spot c) {
        return !soil(c) && c.u("open") < 0.25;
    }

    private static String address(Spots.Spot c) {
        Seed.Place d = c.district();
        return (d == c.city ? c.city.name : c.city.name + d.name) + c.pick("road", "工业大道", "开发区路", "滨江路", "化工路", "环城北路") + (1 + (int) (c.u("no") * 200)) + "号";
    }

    /** The years it filed records in (of the last eight). */
    static List<Integer> recordYears(Spots.Spot c) {
        List<Integer> list = new ArrayList<>();
        int year = LocalDate.now().getYear();
        for (int y = year - 1; y >= year - 8; y--) if (c.u("rec", y) < (soil(c) ? 0.35 : 0.55)) list.add(y);
        return list;
    }

    private static List<Map<String, Object>> feedbacks(Spots.Spot c) {
        return Js.rows("company_feedback", "company", String.valueOf(c.id));
    }

    /** Whether it explained itself: some do, and every one users sent feedback about. */
    private static boolean explained(Spots.Spot c) {
        return c.u("fb") < 0.2 || !feedbacks(c).isEmpty();
    }

    static List<Object[]> indexes(Spots.Spot c) {
        List<Object[]> list = new ArrayList<>();
        for (Object[] ix : INDEX) if (ofKind((Integer) ix[0], c)) list.add(ix);
        return list;
    }

    /** An index's reading of an hour; a few days a year it runs over its standard. */
    static double reading(Spots.Spot c, Object[] ix, LocalDateTime t) {
        double std = (Double) ix[3], v = std * (0.3 + 0.5 * c.u(ix[0], t.toLocalDate()) + 0.2 * c.u(ix[0], t.withMinute(0).withSecond(0).withNano(0)));
        if (c.u("over", ix[0], t.toLocalDate()) < 0.08) v *= 1.5;
        return Math.round(v * 100) / 100.0;
    }

    /** The indexes over their standard now. */
    private static int exceeding(Spots.Spot c) {
        if (!online(c)) return 0;
        int n = 0;
        LocalDateTime now = Js.now();
        for (Object[] ix : indexes(c)) if (reading(c, ix, now) > (Double) ix[3]) n++;
        return n;
    }

    /** 1 (good) .. 6 (bad): from its readings over standard and the years it did not file. */
    private static int severity(Spots.Spot c) {
        return Math.max(1, Math.min(6, 1 + 2 * exceeding(c) + (8 - recordYears(c).size()) / 3));
    }

    // ---- map layers ----

    /** A filter sent as 0 (all), 1 (those that have it) or 2 (those that have not). */
    private static boolean keeps(StandInServer.Req req, String key, boolean has) {
        int f = req.i(key, 0);
        return f == 0 || (f == 1) == has;
    }

    /** The company kind flags the surroundings layer filters by: 1 sewage plants, 128 waste disposal, 1024 monitored online, 32 the rest. */
    private static int kind(Spots.Spot c) {
        String sector = sector(c).get(1).getAsString();
        return sector.equals("污水处理") ? 1 : sector.equals("垃圾处理") ? 128 : online(c) ? 1024 : 32;
    }

    /** Whether a company passes the layers' filters (keyword, data, over standard, explained, records, kind). */
    private static boolean passes(StandInServer.Req req, Spots.Spot c) {
        String key = req.p("keyword");
        if (!key.isEmpty() && !c.name.contains(key)) return false;
        if (!keeps(req, "hasdata", online(c)) || !keeps(req, "isfk", online(c)) || !keeps(req, "overproof", exceeding(c) > 0)) return false;
        if (!keeps(req, "explained", explained(c)) || !keeps(req, "isrecords", explained(c)) || !keeps(req, "isdata", !recordYears(c).isEmpty())) return false;
        int kind = req.i("typeid", 0);
        return kind == 0 || (kind & kind(c)) != 0;
    }

    /** Whether it is a plant of the 垃圾处理 sector whose name tells the kind the rubbish layer's industry asks (296 焚烧, 297 填埋, 10000 厨余); none asked, all. */
    private static boolean plant(StandInServer.Req req, Spots.Spot c) {
        String kind = Map.of("296", "焚烧", "297", "填埋", "10000", "厨余").getOrDefault(req.p("industry").trim(), "-");
        return req.p("industry").isEmpty() || sector(c).get(1).getAsString().equals("垃圾处理") && c.name.contains(kind);
    }

    /** Whether it is of the asked type (industrytype / pollutant: a waste gas code or a waste water one); none asked, all. */
    private static boolean ofType(StandInServer.Req req, Spots.Spot c) {
        String t = req.p("industrytype").isEmpty() ? req.p("pollutant") : req.p("industrytype");
        return t.isEmpty() || ofKind(Integer.parseInt(t.trim()), c);
    }

    /**
     * Counts by region: level 1 each province, 2 each city of a province (spaceid / parentid),
     * further down each district of a city. Online layer: {message, list}; others {M, L}.
     */
    private static Object counts(StandInServer.Req req, boolean soil, boolean onlineLayer) {
        int level = req.i("level", 1);
        String parent = req.p(onlineLayer ? "spaceid" : "parentid");
        List<Seed.Place> regions = new ArrayList<>();
        if (level <= 1 || parent.isEmpty() || "0".equals(parent)) Seed.all(1).forEach(regions::add);
        else if (level == 2) regions.addAll(Spots.citiesOf(parent));
        else for (Seed.Place c : Spots.citiesOf(parent)) regions.addAll(Seed.children(3, c.id).isEmpty() ? List.of(c) : Seed.children(3, c.id));
        List<Object> list = new ArrayList<>();
        for (Seed.Place r : regions) {
            int n = 0, over = 0;
            for (Seed.Place city : r.lv == 1 ? Seed.children(2, r.id) : List.of(r.city())) {
                for (Spots.Spot c : companies(city, soil)) {
                    if (r.lv == 3 && c.district() != r || !passes(req, c) || !ofType(req, c) || !plant(req, c)) continue;
                    if (onlineLayer && !online(c)) continue;
                    n++;
                    if (exceeding(c) > 0) over++;
                }
            }
            if (n > 0) list.add(Js.o("id", r.id, "provinceName", r.name, "count", n, "exceedCount", over, "notExceedCount", n - over,
                    "latitude", r.lat, "longitude", r.lng, "isPoint", false));
        }
        String m = list.isEmpty() ? "暂无数据" : "";
        return onlineLayer ? Js.o("S", "1", "message", m, "list", list) : Js.o("S", "1", "M", m, "L", list);
    }

    /** The companies of a city (cityid), else those in view; a keyword looks through all cities. */
    private static List<Spots.Spot> around(StandInServer.Req req, boolean soil, String cityKey) {
        String city = req.p(cityKey);
        List<Seed.Place> cities = !req.p("keyword").isEmpty() ? Spots.citiesOf("0")
                : !city.isEmpty() && !"0".equals(city) ? Spots.citiesOf(city) : Spots.cities(new Spots.View(req));
        Spots.View v = new Spots.View(req);
        boolean inView = city.isEmpty() || "0".equals(city);
        List<Spots.Spot> list = new ArrayList<>();
        for (Seed.Place c : cities) for (Spots.Spot s : companies(c, soil)) if (!inView || !req.p("keyword").isEmpty() || v.has(s.lat, s.lng)) list.add(s);
        return list;
    }

    /** The online layer: each monitored company with the reading now of the asked index (its first when none). */
    private static Object layer(StandInServer.Req req) {
        List<Object> list = new ArrayList<>();
        LocalDateTime now = Js.now();
        for (Spots.Spot c : around(req, false, "cityid")) {
            if (!online(c) || !passes(req, c) || !ofType(req, c)) continue;
            Object[] ix = indexes(c).get(0);
            for (Object[] one : indexes(c)) if (one[0].equals(req.i("pollutant", -1))) ix = one;
            double v = reading(c, ix, now);
            list.add(Js.o("id", c.id, "value", v, "hasOverproof", v > (Double) ix[3] ? 1 : 0, "hasResponse", explained(c) ? 1 : 0,
                    "latitude", c.lat, "longitude", c.lng));
        }
        return Js.o("S", "1", "message", list.isEmpty() ? "暂无数据" : "", "list", list);
    }

    /** IndustryInfo: the reading now of an index of the company (type: index id; its worst when none matches). */
    private static Map<String, Object> industryInfo(Spots.Spot c, int index) {
        LocalDateTime now = Js.now();
        Object[] ix = null;
        double worst = -1;
        for (Object[] one : soil(c) ? List.<Object[]>of() : indexes(c)) {
            double r = reading(c, one, now) / (Double) one[3];
            if (one[0].equals(index) || ix == null || !ix[0].equals(index) && r > worst) {
                ix = one;
                worst = r;
            }
        }
        if (ix == null) return Js.o("id", c.id, "indexId", 0, "name", c.name, "indexName", "", "val", "", "standard", "", "unit", "",
                "publishTime", "", "closeTime", "", "currTime", Js.time(now), "isExceed", false, "hasFeedback", explained(c));
        double v = reading(c, ix, now);
        return Js.o("id", c.id, "indexId", ix[0], "name", c.name, "indexName", ix[1], "val", String.valueOf(v), "standard", String.valueOf(ix[3]),
                "unit", ix[2], "publishTime", HOUR.format(now), "closeTime", "", "currTime", Js.time(now.withNano(0)), "isExceed", v > (Double) ix[3],
                "hasFeedback", explained(c));
    }

    private static Object layerList(StandInServer.Req req) {
        boolean soil = "1".equals(req.p("issoil"));
        List<Object> list = new ArrayList<>();
        for (Seed.Place city : Spots.citiesOf(req.p("spaceid"))) {
            for (Spots.Spot c : companies(city, soil)) {
                if ((soil || online(c) && ofKind(req.i("indexid", 0), c)) && passes(req, c) && (!"1".equals(req.p("reform")) || explained(c))) list.add(industryInfo(c, req.i("indexid", -1)));
            }
        }
        return Js.o("S", "1", "message", list.isEmpty() ? "暂无数据" : "", "list", Spots.page(req, list));
    }

    /** PollutionPoint of a company or soil site. */
    private static Map<String, Object> point(Spots.Spot c, boolean search) {
        int icon = Integer.parseInt(sector(c).get(0).getAsString()), sev = severity(c);
        return Js.o("id", String.valueOf(c.id), "latitude", c.lat, "longitude", c.lng, "color", String.valueOf(sev), "icon", String.valueOf(icon),
                "isPoint", true, "count", 1, "warningNumber", exceeding(c), "industryId", c.id, "code", "", "hasDetail", true,
                "industry", String.valueOf(sev), "isMonitor", online(c), "hasInfo", true, "industryType", String.valueOf(type(c)), "isOpen", open(c),
                "label", explained(c) ? 1 : 0, "labelFlag", 0, "level", String.valueOf(icon), "levelText", sector(c).get(1).getAsString(),
                "markCount", recordYears(c).size(), "searchResult", search, "showDetail", true, "showLabel", 0, "status", "", "type", soil(c) ? 2 : 1, "vr_url", "");
    }

    private static Object points(StandInServer.Req req, boolean soil) {
        boolean search = !req.p("keyword").isEmpty();
        List<Object> list = new ArrayList<>();
        for (Spots.Spot c : around(req, soil, "parentid")) if (passes(req, c)) list.add(point(c, search));
        return Js.o("S", "1", "L", list);
    }

    /** The rubbish layer's plants of the kind its industry asks. */
    private static Object garbagePoints(StandInServer.Req req) {
        String key = req.p("keyword");
        List<Object> list = new ArrayList<>();
        for (Spots.Spot c : around(req, false, "parentid")) {
            if (plant(req, c) && c.name.contains(key)) list.add(point(c, !key.isEmpty()));
        }
        return Js.o("S", "1", "L", list);
    }

    /** Rubbish_plant_pop of a plant: its name, how many years it filed records and the latest, whether it is open to visitors (haD). */
    private static Object plantInfo(StandInServer.Req req) {
        Spots.Spot c = need(req.p("id"));
        List<Integer> years = recordYears(c);
        return Js.o("S", "1", "id", String.valueOf(c.id), "idKey", String.valueOf(c.id), "n", c.name, "c", String.valueOf(years.size()),
                "haD", open(c) ? "1" : "0", "projectName", "", "year", years.isEmpty() ? "" : String.valueOf(years.get(0)));
    }

    /** BlueIndexItemDetail of the companies within 5 km of a point, nearest first: [name, distance, what it lets out]. */
    private static Object around(StandInServer.Req req) {
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        List<Object[]> near = new ArrayList<>();
        for (Seed.Place city : Seed.all(2)) {
            if (Seed.km(lat, lng, city.lat, city.lng) > 60) continue;
            for (Spots.Spot c : companies(city, false)) {
                double km = Seed.km(lat, lng, c.lat, c.lng);
                if (km <= 5) near.add(new Object[]{km, c});
            }
        }
        near.sort(Comparator.comparingDouble(o -> (Double) o[0]));
        List<String[]> rows = new ArrayList<>();
        for (Object[] o : near) {
            Spots.Spot c = (Spots.Spot) o[1];
            List<String> out = new ArrayList<>();
            for (Object[] ix : indexes(c)) out.add((String) ix[1]);
            rows.add(new String[]{c.name, HomeApi.round1((Double) o[0]) + "公里", String.join("、", out)});
        }
        String text = rows.isEmpty() ? "周边5公里内没有登记的污染源" : "周边5公里内有" + rows.size() + "家污染源";
        return Js.o("S", "1", "str", text, "msg", text, "strYouDuYouHai", text, "jsonYouDuYouHai", rows, "strTuRang", "", "fen_tu", 0,
                "strDibiao", "", "jsonDibiao", List.of(), "strHeiChou", "", "jsonHeiChou", List.of(), "strYinYong", "", "strYinYong2", "", "jsonYinYong", List.of());
    }

    /** PollutionInfo: its name, sector, address, filings and the indexes over standard now. */
    private static Object pointInfo(StandInServer.Req req) {
        Spots.Spot c = need(req.p("id"));
        List<Integer> years = recordYears(c);
        boolean soil = soil(c);
        return Js.o("S", "1", "id", String.valueOf(c.id), "name", c.name, "title", c.name, "subtitle", sector(c).get(1).getAsString() + " | " + address(c),
                "industry", sector(c).get(1).getAsString(), "address", address(c), "companyId", String.valueOf(c.id), "hasOnline", online(c), "hasDetail", true,
                "recordCount", years.size(), "recordYear", years.isEmpty() ? "" : String.valueOf(years.get(0)), "detailName", "超标因子数", "detailValue", exceeding(c),
                "honorLevel", soil ? 1 + (int) (c.u("risk") * 3) : 0, "honorName", soil ? "风险等级" : "");
    }

    private static Object openPoints(StandInServer.Req req) {
        boolean search = !req.p("keyword").isEmpty();
        List<Object> list = new ArrayList<>();
        for (Seed.Place city : Spots.citiesOf(search ? "0" : req.p("spaceid"))) {
            for (Spots.Spot c : companies(city, false)) if (open(c) && c.name.contains(req.p("keyword"))) list.add(point(c, search));
        }
        return Js.o("S", "1", "L", list);
    }

    /** KaiFangInfoWindow of a company open to visitors. */
    private static Object openInfo(StandInServer.Req req) {
        Spots.Spot c = need(req.p("id"));
        Seed.Place d = c.district();
        String category = c.pick("cat", "环境监测设施", "城市污水处理设施", "城市生活垃圾处理设施", "危险废物和废弃电器电子产品处理设施");
        return Js.o("S", "1", "Id", String.valueOf(c.id), "N", c.name, "TY", category, "Pe", c.pick("pe", "王", "李", "张", "刘") + "经理", "Co", "0" + (10 + (int) (c.u("tel") * 89)) + "-12369",
                "C", 50 + (int) (c.u("visit") * 950), "hasOnline", online(c), "name", c.name, "area", d == c.city ? c.city.name : c.city.name + d.name,
                "category", category, "industry", sector(c).get(1).getAsString(), "companyId", String.valueOf(c.id));
    }

    // ---- lists ----

    private static int recordTotal(boolean soil) {
        int n = 0;
        for (Seed.Place city : Seed.all(2)) for (Spots.Spot c : companies(city, soil)) n += recordYears(c).size();
        return n;
    }

    private static boolean focused(String user, Spots.Spot c) {
        return Js.rows("company_focus", "company", String.valueOf(c.id)).stream().anyMatch(r -> user.equals(r.get("userid")));
    }

    /** CompanyBean of a company, with its distance from a position. */
    private static Map<String, Object> bean(Spots.Spot c, String user, double lat, double lng) {
        List<Integer> years = recordYears(c);
        String latest = years.isEmpty() ? "" : years.get(0) + "-" + String.format("%02d", 1 + (int) (c.u("m", years.get(0)) * 12)) + "-15";
        return Js.o("id", String.valueOf(c.id), "keyId", String.valueOf(c.id), "companyId", String.valueOf(c.id), "companyName", c.name,
                "cityName", c.city.name, "provinceName", c.city.province().name, "addedTime", latest, "newYears", years.isEmpty() ? "" : String.valueOf(years.get(0)),
                "recordsCount", String.valueOf(years.size()), "hc", String.valueOf(c.id), "distance", lat == 0 && lng == 0 ? 0 : HomeApi.round1(Seed.km(lat, lng, c.lat, c.lng)),
                "lat", c.lat, "lng", c.lng, "unreadCount", 0, "isFocused", focused(user, c));
    }

    /**
     * Companies with filing records (or with feedback): of a region, a sector (industryid), a
     * keyword; sorttype 1 nearest first, 2 most records first, otherwise latest record first.
     */
    private static Object list(StandInServer.Req req, boolean soil, boolean feedback) {
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        String user = req.p("userid"), key = req.p("keyword");
        int sector = req.i("industryid", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Seed.Place city : Spots.citiesOf(key.isEmpty() ? req.p("spaceid") : "0")) {
            for (Spots.Spot c : companies(city, soil)) {
                if (feedback ? !explained(c) : recordYears(c).isEmpty()) continue;
                if (!c.name.contains(key) || sector != 0 && sector != Integer.parseInt(sector(c).get(0).getAsString())) continue;
                list.add(bean(c, user, lat, lng));
            }
        }
        int sort = req.i("sorttype", 0);
        list.sort(sort == 1 ? Comparator.comparingDouble(m -> (Double) m.get("distance"))
                : sort == 2 ? Comparator.comparingInt(m -> -Integer.parseInt((String) m.get("recordsCount")))
                : Comparator.comparing((Map<String, Object> m) -> (String) m.get("addedTime")).reversed());
        return Js.o("S", "1", "L", Spots.page(req, list));
    }

    private static Object sectors(StandInServer.Req req) {
        List<Object> list = new ArrayList<>();
        if (req.p("parentid").isEmpty() || "0".equals(req.p("parentid"))) {
            for (var e : Seed.array("sectors")) list.add(Js.o("id", e.getAsJsonArray().get(0).getAsString(), "name", e.getAsJsonArray().get(1).getAsString()));
        }
        return Js.o("S", "1", "L", list);
    }

    // ---- a company's page ----

    private static Object focus(StandInServer.Req req, boolean on) {
        String user = req.p("userid");
        Js.need(!user.isEmpty() && !"0".equals(user), "请先登录");
        String id = String.valueOf(need(req.p("industryid")).id);
        synchronized (Db.class) {
            Db.table("company_focus").removeIf(r -> user.equals(r.get("userid")) && id.equals(r.get("company")));
            if (on) Db.insert("company_focus", Js.o("company", id, "userid", user));
        }
        return Js.o("S", "1", "M", on ? "关注成功" : "已取消关注");
    }

    private static Object focusList(StandInServer.Req req) {
        String user = req.p("userid");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : Js.rows("company_focus", "userid", user)) {
            Spots.Spot c = find((String) r.get("company"));
            if (c != null) list.add(bean(c, user, 0, 0));
        }
        return Js.o("S", "1", "L", list);
    }

    private static Object state(StandInServer.Req req) {
        Spots.Spot c = need(req.p("industryid"));
        return Js.o("S", "1", "name", c.name, "focus", focused(req.p("userid"), c), "record", !recordYears(c).isEmpty(), "online", online(c),
                "feedback", explained(c), "gca", open(c));
    }

    private static Object baseInfo(StandInServer.Req req) {
        Spots.Spot c = need(req.p("industryid"));
        String code = "91" + String.format("%06d", Integer.parseInt(c.city.id) * 1000 % 1000000) + String.format("%010d", (long) (c.u("code") * 1e10));
        List<Object> list = new ArrayList<>();
        String[][] rows = {{"企业名称", c.name}, {"所属行业", sector(c).get(1).getAsString()}, {"所在地区", c.city.province().name + c.city.name},
                {"详细地址", address(c)}, {"统一社会信用代码", code}, {"排污许可证编号", code + "001" + (type(c) == 0 ? "P" : "W")},
                {"在线监测", online(c) ? "是" : "否"}, {"备案年数", String.valueOf(recordYears(c).size())}};
        for (String[] r : rows) list.add(Js.o("title", r[0], "value", r[1]));
        return Js.o("S", "1", "L", list);
    }

    /** OperationBean: where it is, until when its permit runs, its yearly amount handled (a number: the page adds the unit). */
    private static Object wasteInfo(StandInServer.Req req) {
        Spots.Spot c = need(req.p("industryid"));
        return Js.o("S", "1", "address", address(c), "time", LocalDate.now().plusDays(200 + (int) (c.u("permit") * 900)).toString(),
                "val", String.valueOf(1000 + (int) (c.u("ton") * 49000)));
    }

    private static LocalDate date(String s, LocalDate def) {
        try {
            return LocalDate.parse(s.trim().substring(0, 10));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Each index's readings from start to end: by hour (type 1) or by day's mean (type 2). */
    private static Object onlineData(StandInServer.Req req) {
        Spots.Spot c = need(req.p("industryid"));
        Js.need(online(c), "该企业暂无在线监测数据");
        LocalDateTime now = Js.now();
        LocalDate end = date(req.p("end"), now.toLocalDate()), start = date(req.p("start"), end.minusDays(1));
        boolean hours = req.i("type", 1) != 2;
        List<Object> list = new ArrayList<>();
        for (Object[] ix : indexes(c)) {
            List<Object> values = new ArrayList<>();
            if (hours) {
                for (LocalDateTime t = start.atStartOfDay(); !t.isAfter(now) && !t.toLocalDate().isAfter(end); t = t.plusHours(1)) {
                    values.add(Js.o("date", HOUR.format(t), "value", reading(c, ix, t)));
                }
            } else {
                for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
                    double sum = 0;
                    for (int h = 0; h < 24; h += 4) sum += reading(c, ix, d.atTime(h, 0));
                    values.add(Js.o("date", d.toString(), "value", Math.round(sum / 6 * 100) / 100.0));
                }
            }
            list.add(Js.o("indexId", String.valueOf(ix[0]), "indexName", ix[1], "indexUnit", ix[2], "pointName", (type(c) == 0 ? "废气" : "废水") + "排放口1",
                    "standard", ix[3], "valueList", values));
        }
        return Js.o("S", "1", "L", list);
    }

    /**
     * A monitored company's page: its outlet's readings now and today's means (rows: index, value,
     * standard, "1" over, unit, index id, index id), of waste gas (indexid 0 or a gas code) or water.
     */
    private static Object pollutionCompany(StandInServer.Req req) {
        Spots.Spot c = need(req.p("industryid"));
        int index = req.i("indexid", 0);
        Js.need(online(c) && ofKind(index, c), "该企业暂无此类在线监测数据");
        LocalDateTime now = Js.now();
        List<Object> rows = new ArrayList<>(), days = new ArrayList<>();
        for (Object[] ix : indexes(c)) {
            if (index != 0 && index != 10000 && !ix[0].equals(index)) continue;
            double v = reading(c, ix, now), sum = 0;
            for (int h = 0; h <= now.getHour(); h++) sum += reading(c, ix, now.withHour(h));
            double mean = Math.round(sum / (now.getHour() + 1) * 100) / 100.0;
            rows.add(List.of(ix[1], String.valueOf(v), String.valueOf(ix[3]), v > (Double) ix[3] ? "1" : "0", ix[2], String.valueOf(ix[0]), String.valueOf(ix[0])));
            days.add(List.of(ix[1], String.valueOf(mean), String.valueOf(ix[3]), mean > (Double) ix[3] ? "1" : "0", ix[2], String.valueOf(ix[0]), String.valueOf(ix[0])));
        }
        Map<String, Object> outlet = Js.o("MonitoringPointName", (type(c) == 0 ? "废气" : "废水") + "排放口1", "F_ShowType", "0", "F_Show", HOUR.format(now),
                "List", rows, "Listday", days);
        return Js.o("S", "1", "Name", c.name, "Url", "", "DataFrom", "企业自行监测数据发布平台", "FK", explained(c) ? "1" : "0", "FKLink", "",
                "CloseDate", "", "now", Js.time(now.withNano(0)), "isgz", focused(req.p("userid"), c) ? "1" : "0", "DetailArray", List.of(outlet));
    }

    private static Object recordYears(StandInServer.Req req) {
        Spots.Spot c = need(req.p("industryid"));
        List<Object> list = new ArrayList<>();
        for (int y : recordYears(c)) list.add(Js.o("id", c.id + "_" + y, "year", String.valueOf(y)));
        return Js.o("S", "1", "L", list);
    }

    /** Keeps what a signed-in user reports about a company (content needed). */
    private static Object feedback(StandInServer.Req req) {
        String user = req.p("userid");
        Js.need(!user.isEmpty() && !"0".equals(user), "请先登录");
        Js.need(!req.p("content").trim().isEmpty(), "请填写反馈内容");
        Spots.Spot c = need(req.p("id"));
        Db.insert("company_feedback", Js.o("company", String.valueOf(c.id), "userid", user, "content", req.p("content").trim(), "location", req.p("location"),
                "imgurl", req.p("imgurl"), "time", Js.time(Js.now().withNano(0))));
        return Js.o("S", "1", "M", "反馈成功，感谢您的监督");
    }
}

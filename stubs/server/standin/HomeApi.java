// Part of the stand-in server (see StandInServer): the home tab: weather now, by hour and by day,
// air quality and its forecast, warnings, living indices, the voice text, the air detail and
// ranking, the home menu and activity cards, and the weather reports users send.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class HomeApi {
    private static final String[] COLOR = {"蓝色", "黄色", "橙色", "红色"};
    private static final String[] COLOR_EN = {"blue", "yellow", "orange", "red"};
    /** Weather codes as the 16-day forecast sends them (the app maps them back to its own). */
    private static final int[][] SOURCE_CODE = {{0, 0}, {1, 4}, {2, 9}, {3, 10}, {4, 11}, {6, 20}, {7, 13}, {8, 14},
            {9, 15}, {10, 16}, {14, 22}, {15, 23}, {16, 24}, {53, 31}};

    private HomeApi() {
    }

    static void register() {
        Js.route("GetWeatherInfoByCityid", HomeApi::getWeatherInfoByCityid);
        Js.route("GetWeatherDetailByCityId_B1", HomeApi::getWeatherDetailByCityIdApiB1);
        Js.route("GetWeatherDetailByCityId", HomeApi::getWeatherDetailByCityIdApiB1);
        Js.route("GetWeather_Forcast_Hour", HomeApi::getWeatherForcastHour);
        Js.route("UjJWMFZSMlYwVjJWaGRHaGxjbDlHYjNKallYTjBYekUyWkdGNVgwcGZWMjl5YkdSZlZqUmZNQQo", HomeApi::getWeather16JDayByCityIdApi);
        Js.route("GetWeather6JDayByCityId", HomeApi::getWeather6JDayByCityIdApi);
        Js.route("GetEarlyWarningByCityId", HomeApi::getEarlyWarningByCityId);
        Js.route("GetEarlyWarningContentByCityId", HomeApi::getEarlyWarningContentByCityIdApi);
        Js.route("GetEarlyWarningContentByCityType", HomeApi::getEarlyWarningContentByCityTypeApi);
        Js.route("YuYinBoBao_V1", HomeApi::yuYinBoBao);
        Js.route("GetAQIInfo", HomeApi::getAQIInfoApi);
        Js.route("GetAQIBasic", req -> airBean(site(req), Sky.air(site(req), Js.now())));
        Js.route("GetAirIndex", req -> airBean(site(req), Sky.air(site(req), Js.now())));
        Js.route("GetAQIDetail", HomeApi::getAQIDetailApi);
        Js.route("GetAQIDetailByMonth", HomeApi::getAQIDetailByMonthApi);
        Js.route("GetAQIDetailByYear", HomeApi::getAQIDetailByYearApi);
        Js.route("GetMonitoringPointsByCityid", HomeApi::getMonitoringPointsByCityidApi);
        Js.route("GetCitySort", HomeApi::getCitySortApi);
        Js.route("GetAirCityList", HomeApi::getAirCityListApi);
        Js.route("GetForecastMsg_V2", HomeApi::getForecastMsg);
        Js.route("GetAirHasForecastMsg_V4", req -> Js.o("S", 1, "H", worstAhead(site(req)).level >= 3 ? 1 : 0));
        Js.route("GetLiveIndexList", HomeApi::getLiveIndexListApi);
        Js.route("GetLiveIndexDetail", HomeApi::getLiveIndexDetailApi);
        Js.route("AddOrRemoveLivingIndex", HomeApi::addOrRemoveLivingIndexApi);
        Js.route("GetBrandIndexTotal", HomeApi::getBrandIndexTotalApi);
        Js.route("GetHomeActivityList", HomeApi::homeActivities);
        Js.route("GetHomeMenu", HomeApi::homeMenu);
        Js.route("MinuteRainReport_FeedBack", HomeApi::feedback);
        Js.route("MinuteRainReport_FeedBack_Result", HomeApi::feedbackResult);
        Js.route("MinuteRainReport_Pics", HomeApi::minuteRainReportPics);
    }

    // ---- places ----

    /** A page's place: its monitoring point (Jid) when it names a station, else the city (CityId). */
    private static Seed.Place page(StandInServer.Req req) {
        Seed.Place st = Seed.station(req.p("Jid"));
        return st != null ? st : Seed.need(req.p("CityId"));
    }

    /** A city (iscity 1) or a monitoring point (iscity 0) by "id"/"Mid". */
    private static Seed.Place site(StandInServer.Req req) {
        String id = req.p("id").isEmpty() ? req.p("Mid") : req.p("id");
        boolean city = "1".equals(req.p("iscity")) || "1".equals(req.p("IsCity"));
        Seed.Place p = city ? Seed.place(id) : Seed.station(id);
        Js.need(p != null, "没有该站点的数据：" + id);
        return p;
    }

    private static String week(LocalDate d) {
        return "周" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1);
    }

    // ---- weather ----

    private static Object getWeatherInfoByCityid(StandInServer.Req req) {
        Seed.Place p = Seed.need(req.p("CityId"));
        LocalDateTime t = Js.now();
        Sky.Day d = Sky.day(p, t.toLocalDate());
        int code = Sky.hourCode(p, t);
        String[] sun = Sky.sun(p, t.toLocalDate());
        return Js.o("S", "1", "M", Sky.name(code) + " " + d.low + "~" + d.high + "℃", "T", String.valueOf(Math.round(Sky.temp(p, t))),
                "I", String.valueOf(code), "H", String.valueOf(d.humidity), "Ws", d.windLevel, "W", d.wind, "Up", sun[0], "Dn", sun[1],
                "P", Js.time(t.withSecond(0).withNano(0)), "pr", String.valueOf(d.pressure));
    }

    /** One day as the app's WeatherBean (Gson names), with the day's air. */
    private static Map<String, Object> weatherBean(Seed.Place p, LocalDate date) {
        Sky.Day d = Sky.day(p, date);
        Sky.Air a = Sky.dayAir(p, date);
        String[] sun = Sky.sun(p, date);
        return Js.o("cityId", p.city().id, "week", week(date), "time", date.format(DateTimeFormatter.ofPattern("MM/dd")),
                "topTemp", String.valueOf(d.high), "bottomTemp", String.valueOf(d.low), "weatherNum", String.valueOf(d.code),
                "weatherNightNum", String.valueOf(d.nightCode), "dayNum", String.valueOf(d.code), "nightNum", String.valueOf(d.nightCode),
                "weatherCode", String.valueOf(d.code), "weatherState", Sky.state(d.code), "weatherNightState", Sky.state(d.nightCode),
                "wind", d.wind, "windspeed", d.windLevel, "nightWind", d.nightWind, "nightWindspeed", d.nightWindLevel,
                "humidity", String.valueOf(d.humidity), "pa", String.valueOf(d.pressure), "ziWaiXian", String.valueOf(d.uv),
                "sunRise", sun[0], "sunSet", sun[1], "desc", Sky.name(d.code), "allIcon", Seed.text("iconBase") + d.code + ".png",
                "aqiLevel", String.valueOf(a.level), "aqiValue", String.valueOf(a.aqi), "pollutant", a.primary);
    }

    private static Object getWeatherDetailByCityIdApiB1(StandInServer.Req req) {
        Seed.Place p = page(req);
        LocalDateTime t = Js.now();
        Map<String, Object> bean = weatherBean(p, t.toLocalDate());
        Sky.Air a = Sky.air(p, t);
        int code = Sky.hourCode(p, t);
        bean.putAll(Js.o("S", "1", "currentTemp", String.valueOf(Math.round(Sky.temp(p, t))), "weatherCode", String.valueOf(code),
                "weatherState", Sky.state(code), "desc", Sky.name(code), "aqiValue", String.valueOf(a.aqi), "aqiLevel", String.valueOf(a.level),
                "pollutant", a.primary, "time", Js.time(t.withSecond(0).withNano(0))));
        return bean;
    }

    /** The next 24 hours: [time, weather, temperature, wind force, wind, AQI, AQI level, code, zone]; the first hour keeps the AQI shown now. */
    private static Object getWeatherForcastHour(StandInServer.Req req) {
        Seed.Place p = page(req);
        LocalDateTime t = Js.now().withMinute(0).withSecond(0).withNano(0);
        List<Object> rows = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            LocalDateTime at = t.plusHours(h);
            Sky.Day d = Sky.day(p, at.toLocalDate());
            Sky.Air a = Sky.air(p, at);
            int code = Sky.hourCode(p, at);
            boolean now = h == 0 && !req.p("Nowaqi").isEmpty();
            rows.add(Js.row(Js.slashed(Js.time(at)), Sky.name(code), Math.round(Sky.temp(p, at)), d.windLevel, d.wind,
                    now ? req.p("Nowaqi") : a.aqi, now ? req.p("Nowquality") : a.level, code, "+08:00"));
        }
        return Js.o("S", "1", "L", rows);
    }

    /** Yesterday and the next 15 days as 17-field rows. */
    private static Object getWeather16JDayByCityIdApi(StandInServer.Req req) {
        Seed.Place p = page(req);
        List<Object> rows = new ArrayList<>();
        for (int i = -1; i < 15; i++) {
            LocalDate date = LocalDate.now().plusDays(i);
            Sky.Day d = Sky.day(p, date);
            Sky.Air a = Sky.dayAir(p, date);
            int lo = (int) (a.aqi * 0.85), hi = (int) Math.ceil(a.aqi * 1.15);
            rows.add(Js.row(week(date), date.format(DateTimeFormatter.ofPattern("MM/dd")), d.high, source(d.code), d.low, source(d.nightCode),
                    d.wind, d.windLevel, d.nightWind, d.nightWindLevel, a.level, a.aqi, level(lo), level(hi), lo, hi, a.primary));
        }
        return Js.o("IsSuccess", "1", "S", "1", "list", rows);
    }

    private static int source(int code) {
        for (int[] m : SOURCE_CODE) if (m[0] == code) return m[1];
        return code;
    }

    private static int level(int aqi) {
        return aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6;
    }

    private static Object getWeather6JDayByCityIdApi(StandInServer.Req req) {
        Seed.Place p = Seed.station(req.p("Jid")) != null ? Seed.station(req.p("Jid")) : Seed.need(req.p("CityId"));
        List<Object> list = new ArrayList<>();
        for (int i = -1; i < 5; i++) list.add(weatherBean(p, LocalDate.now().plusDays(i)));
        return Js.o("S", "1", "L", list);
    }

    // ---- warnings ----

    /** A warning in force: its kind (seed "warnings"), level (0 blue .. 3 red) and the value that set it off. */
    private static final class Warn {
        JsonObject kind;
        int level;
        String value, id;
    }

    private static List<Warn> warnings(Seed.Place p, LocalDate date) {
        Seed.Place c = p.city();
        Sky.Day d = Sky.day(c, date), before = Sky.day(c, date.minusDays(1));
        int aqi = Sky.dayAir(c, date).aqi;
        List<Warn> list = new ArrayList<>();
        for (JsonObject k : Seed.objects("warnings")) {
            int level;
            String value;
            switch (k.get("id").getAsString()) {
                case "1": level = d.high >= 40 ? 3 : d.high >= 37 ? 2 : d.high >= 35 ? 1 : -1; value = String.valueOf(d.high); break;
                case "2": level = d.code == 10 ? 1 : d.code == 9 ? 0 : -1; value = Sky.name(d.code); break;
                case "3": level = d.windLv >= 5 ? d.windLv - 5 : -1; value = d.wind + d.windLevel; break;
                case "4": level = before.low - d.low >= 10 ? 1 : before.low - d.low >= 8 ? 0 : -1; value = String.valueOf(d.low); break;
                case "5": level = aqi > 300 ? 2 : aqi > 200 ? 1 : -1; value = String.valueOf(aqi); break;
                default: level = d.code == 16 ? 1 : -1; value = Sky.name(d.code);
            }
            if (level < 0) continue;
            Warn w = new Warn();
            w.kind = k;
            w.level = level;
            w.value = value;
            w.id = c.id + "_" + date.format(DateTimeFormatter.BASIC_ISO_DATE) + "_" + k.get("id").getAsString();
            list.add(w);
        }
        return list;
    }

    private static String warnName(Warn w) {
        return w.kind.get("name").getAsString() + COLOR[w.level] + "预警";
    }

    /** Rows [image name, name, colour, id]; the image is QZ + "/" + name + ".png". */
    private static Object getEarlyWarningByCityId(StandInServer.Req req) {
        List<Object> rows = new ArrayList<>();
        for (Warn w : warnings(Seed.need(req.p("CityId")), LocalDate.now())) {
            rows.add(Js.row(w.kind.get("image").getAsString() + "_" + COLOR_EN[w.level], warnName(w), COLOR[w.level], w.id));
        }
        return Js.o("S", "1", "QZ", Seed.text("warningBase"), "L", rows);
    }

    private static Object content(Seed.Place c, LocalDate date, Warn w) {
        return Js.o("S", "1", "cityName", c.name, "warningType", warnName(w), "warningLevel", COLOR[w.level],
                "publishTime", Js.time(date.atTime(6, 0)), "body", String.format(w.kind.get("body").getAsString(), c.name, w.value));
    }

    /** The text of a warning by its id (city_yyyyMMdd_kind); a warning no longer in force is refused. */
    private static Object getEarlyWarningContentByCityIdApi(StandInServer.Req req) {
        String[] part = req.p("id").split("_");
        Js.need(part.length == 3, "预警不存在");
        Seed.Place c = Seed.need(part[0]);
        LocalDate date = LocalDate.parse(part[1], DateTimeFormatter.BASIC_ISO_DATE);
        for (Warn w : warnings(c, date)) if (w.id.equals(req.p("id"))) return content(c, date, w);
        throw new Js.Fail("该预警已解除");
    }

    private static Object getEarlyWarningContentByCityTypeApi(StandInServer.Req req) {
        Seed.Place c = Seed.need(req.p("cityid")).city();
        for (Warn w : warnings(c, LocalDate.now())) {
            if (w.kind.get("id").getAsString().equals(req.p("typeid"))) return content(c, LocalDate.now(), w);
        }
        throw new Js.Fail(c.name + "当前没有该类预警");
    }

    // ---- voice ----

    private static Object yuYinBoBao(StandInServer.Req req) {
        Seed.Place city = Seed.need(req.p("cityId"));
        Seed.Place p = Seed.station(req.p("Jid")) != null ? Seed.station(req.p("Jid")) : city;
        LocalDateTime t = Js.now();
        Sky.Day d = Sky.day(city, t.toLocalDate());
        Sky.Air a = Sky.air(p, t);
        List<String> lines = new ArrayList<>();
        lines.add(String.format("今天是%d月%d日%s，%s%s，气温%d到%d摄氏度，%s%s。", t.getMonthValue(), t.getDayOfMonth(), week(t.toLocalDate()),
                city.name, Sky.name(d.code), d.low, d.high, d.wind, d.windLevel));
        lines.add(String.format("%s当前空气质量指数%d，%s%s。", p.name, a.aqi, Sky.LEVEL[a.level - 1], a.primary.isEmpty() ? "" : "，首要污染物" + a.primary));
        for (Warn w : warnings(city, t.toLocalDate())) lines.add(city.name + "发布" + warnName(w) + "。");
        if ("1".equals(req.p("IsLowCarbon"))) lines.add(String.format("今天步行或骑行替代一公里驾车，约可减少%d克碳排放。", 150 + a.aqi / 10));
        return Js.o("S", "1", "Des", lines, "Renwu", Seed.text("voicePerson"));
    }

    // ---- air ----

    /** A place's air as the app's AirBean (Gson names) with the object's own "S". */
    static Map<String, Object> airBean(Seed.Place p, Sky.Air a) {
        LocalDate today = LocalDate.now();
        double month = 0;
        int days = Math.max(1, today.getDayOfMonth() - 1);
        for (int i = 1; i <= days; i++) month += Sky.dayAir(p, today.withDayOfMonth(i)).aqi;
        double pm = a.c[0];
        return Js.o("S", "1", "Id", p.lv == 4 ? Integer.parseInt(p.id) : 0, "Name", p.name, "AQI", String.valueOf(a.aqi),
                "Level", String.valueOf(a.level), "LevelName", Sky.LEVEL[a.level - 1], "LevelMsg", RiskApi.advice(a.level),
                "MajorPollutant", a.primary, "pm2_5", num(pm), "pm10", num(a.c[1]), "so2", num(a.c[2]), "no2", num(a.c[3]),
                "co", num(a.c[4]), "o3_8h", num(a.c[5]), "o3Value", num(a.c[5]), "overproof", a.aqi > 100 ? "1" : "0",
                "ForecastLevel", Sky.LEVEL[Sky.dayAir(p, today.plusDays(1)).level - 1],
                "HazeLevel", pm >= 150 ? "重度霾" : pm >= 115 ? "中度霾" : pm >= 75 ? "轻度霾" : "",
                "YesterdayAQI", String.valueOf(Sky.dayAir(p, today.minusDays(1)).aqi), "MouthAvgAQI", String.valueOf(Math.round(month / days)),
                "Monitoringpointid", p.lv == 4 ? p.id : "", "publishTime", a.time);
    }

    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** The air at the station of the place's city nearest to the user. */
    private static Object getAQIInfoApi(StandInServer.Req req) {
        Seed.Place p = Seed.need(req.p("cityid"));
        double lat = Js.d(req, "lat"), lng = Js.d(req, "lng");
        Seed.Place st = Seed.nearest(4, p.city().id, lat == 0 && lng == 0 ? p.lat : lat, lat == 0 && lng == 0 ? p.lng : lng);
        return airBean(st, Sky.air(st, Js.now()));
    }

    /** type 1: the last 24 hours; 2: the last 30 days. */
    private static Object getAQIDetailApi(StandInServer.Req req) {
        Seed.Place p = site(req);
        List<Object> list = new ArrayList<>();
        LocalDateTime now = Js.now().withMinute(0).withSecond(0).withNano(0);
        boolean hours = "1".equals(req.p("type"));
        for (int i = hours ? 23 : 30; i >= (hours ? 0 : 1); i--) {
            Sky.Air a = hours ? Sky.air(p, now.minusHours(i)) : Sky.dayAir(p, now.toLocalDate().minusDays(i));
            list.add(Js.o("Id", p.lv == 4 ? Integer.parseInt(p.id) : 0, "Name", p.name, "AQI", String.valueOf(a.aqi), "Level", String.valueOf(a.level),
                    "MajorPollutant", a.primary, "pm2_5", num(a.c[0]), "pm10", num(a.c[1]), "so2", num(a.c[2]), "no2", num(a.c[3]),
                    "co", num(a.c[4]), "o3_8h", num(a.c[5]), "o3Value", num(a.c[5]), "publishTime", a.time));
        }
        return Js.o("S", "1", "L", list);
    }

    /** The mean readings of a month (days 1, 11 and 21 sampled). */
    private static Sky.Air monthAir(Seed.Place p, LocalDate first) {
        List<Sky.Air> days = new ArrayList<>();
        for (int day : new int[]{1, 11, 21}) days.add(Sky.dayAir(p, first.withDayOfMonth(day)));
        return Sky.mean(days);
    }

    /** The mean readings of a year (every month, the current year up to now). */
    static Sky.Air yearAir(Seed.Place p, int year) {
        List<Sky.Air> months = new ArrayList<>();
        for (int m = 1; m <= 12 && !LocalDate.of(year, m, 1).isAfter(LocalDate.now()); m++) months.add(monthAir(p, LocalDate.of(year, m, 1)));
        return Sky.mean(months);
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static Object getAQIDetailByMonthApi(StandInServer.Req req) {
        Seed.Place p = Seed.station(req.p("id"));
        Js.need(p != null, "该城市暂无监测点数据");
        List<Object> list = new ArrayList<>();
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        for (int i = 11; i >= 0; i--) {
            LocalDate m = first.minusMonths(i);
            list.add(Js.o("year", m.toString().substring(0, 7), "value", round1(monthAir(p, m).value(req.p("indexname")))));
        }
        return Js.o("S", "1", "L", list);
    }

    private static Object getAQIDetailByYearApi(StandInServer.Req req) {
        Seed.Place p = site(req);
        List<Object> list = new ArrayList<>();
        int year = LocalDate.now().getYear();
        for (int y = year - 4; y <= year; y++) list.add(Js.o("year", String.valueOf(y), "value", round1(yearAir(p, y).value(req.p("indexname")))));
        return Js.o("S", "1", "L", list);
    }

    private static Object getMonitoringPointsByCityidApi(StandInServer.Req req) {
        Seed.Place c = Seed.need(req.p("cityid")).city();
        String index = req.p("indexname").isEmpty() ? "aqi" : req.p("indexname");
        List<Object> list = new ArrayList<>();
        for (Seed.Place st : Seed.children(4, c.id)) {
            list.add(Js.o("id", st.id, "name", st.name, "indexName", index, "indexValue", num(Sky.air(st, Js.now()).value(index))));
        }
        return Js.o("S", "1", "L", list);
    }

    /** Every city's current value of an index, worst first. */
    private static List<Object[]> ranking(String index, List<Seed.Place> cities) {
        List<Object[]> list = new ArrayList<>();
        LocalDateTime t = Js.now();
        for (Seed.Place c : cities) list.add(new Object[]{c, Sky.air(c, t).value(index)});
        list.sort(Comparator.comparingDouble(o -> -(Double) o[1]));
        return list;
    }

    private static List<Seed.Place> allCities() {
        List<Seed.Place> list = new ArrayList<>();
        Seed.all(2).forEach(list::add);
        return list;
    }

    private static Object getCitySortApi(StandInServer.Req req) {
        Seed.Place c = Seed.need(req.p("cityid")).city();
        List<Object[]> list = ranking("aqi", allCities());
        int rank = 0;
        while (list.get(rank)[0] != c) rank++;
        return Js.o("S", "1", "total", String.valueOf(list.size()), "sort", String.valueOf(list.size() - rank));
    }

    /** Ranked cities, worst first: type 0 all, 1 (74) and 2 (120) the leading cities of each province, taken in turns. */
    private static Object getAirCityListApi(StandInServer.Req req) {
        String type = req.p("type"), index = req.p("indexname").isEmpty() ? "aqi" : req.p("indexname");
        List<Seed.Place> cities = allCities();
        if (!"0".equals(type) && !type.isEmpty()) {
            int max = "1".equals(type) ? 74 : 120;
            List<List<Seed.Place>> byProvince = new ArrayList<>();
            for (Seed.Place prov : Seed.all(1)) byProvince.add(Seed.children(2, prov.id));
            cities.clear();
            for (int i = 0; cities.size() < max && i < 50; i++) {
                for (List<Seed.Place> own : byProvince) if (i < own.size() && cities.size() < max) cities.add(own.get(i));
            }
        }
        List<Object> list = new ArrayList<>();
        for (Object[] o : ranking(index, cities)) {
            Seed.Place c = (Seed.Place) o[0];
            list.add(Js.o("cityId", c.id, "cityName", c.name, "groupId", c.id, "province", c.province().name, "provinceId", c.pid,
                    "latitude", c.lat, "longitude", c.lng, "aqi", Js.o("AQI", num((Double) o[1]), "Name", index)));
        }
        return Js.o("S", "1", "publishTime", Js.time(Js.now().withMinute(0).withSecond(0).withNano(0)), "cityList", list);
    }

    /** The worst of the next three days' air. */
    private static Sky.Air worstAhead(Seed.Place p) {
        Sky.Air worst = null;
        for (int i = 1; i <= 3; i++) {
            Sky.Air a = Sky.dayAir(p, LocalDate.now().plusDays(i));
            if (worst == null || a.aqi > worst.aqi) worst = a;
        }
        return worst;
    }

    /** Three days' AQI ranges and levels; the message only when one of them is polluted. */
    private static Object getForecastMsg(StandInServer.Req req) {
        Seed.Place p = site(req);
        List<Object> rows = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            LocalDate date = LocalDate.now().plusDays(i);
            Sky.Air a = Sky.dayAir(p, date);
            int lo = (int) (a.aqi * 0.85), hi = (int) Math.ceil(a.aqi * 1.15);
            String levels = level(lo) == level(hi) ? Sky.LEVEL[level(lo) - 1] : Sky.LEVEL[level(lo) - 1] + "至" + Sky.LEVEL[level(hi) - 1];
            rows.add(Js.row(p.id, p.name, date.format(DateTimeFormatter.ofPattern("MM月dd日")), lo + "-" + hi, levels));
        }
        Sky.Air w = worstAhead(p);
        String msg = w.level >= 3 ? String.format("预计未来三天%s空气质量最差为%s，首要污染物为%s，请减少户外活动。", p.name, Sky.LEVEL[w.level - 1], w.primary) : "";
        return Js.o("IsSuccess", 1, "Msg", msg, "ListSource", "数据来源：" + p.city().name + "空气质量预报", "List", rows);
    }

    // ---- living indices ----

    /** The indices a user or device follows (table "living": who, index); the first four until they choose. */
    private static List<String> followedIndexes(String who) {
        List<String> ids = new ArrayList<>();
        List<Map<String, Object>> rows = Js.rows("living", "who", who);
        if (rows.isEmpty()) {
            for (JsonObject k : Seed.objects("livingIndexes").subList(0, 4)) ids.add(k.get("id").getAsString());
        } else {
            for (Map<String, Object> r : rows) if (r.get("index") != null) ids.add((String) r.get("index"));
        }
        return ids;
    }

    /** An index on a day: its level's name and advice, chosen by the value it goes by against its thresholds. */
    private static Map<String, Object> living(JsonObject k, Seed.Place p, LocalDate date, List<String> followed) {
        Sky.Day d = Sky.day(p, date);
        double v;
        switch (k.get("by").getAsString()) {
            case "temp": v = d.mean; break;
            case "uv": v = d.uv; break;
            case "rain":
                v = 0;
                for (int i = 0; i < 3; i++) {
                    Sky.Day n = Sky.day(p, date.plusDays(i));
                    if (Sky.wet(n.code) || Sky.wet(n.nightCode)) v++;
                }
                break;
            case "aqi": v = Sky.dayAir(p, date).aqi; break;
            case "range": v = d.high - d.low; break;
            default: v = d.humidity;
        }
        int level = 0;
        for (JsonElement at : k.getAsJsonArray("at")) if (v >= at.getAsDouble()) level++;
        var text = k.getAsJsonArray("levels").get(level).getAsJsonArray();
        String id = k.get("id").getAsString();
        return Js.o("S", "1", "id", id, "name", k.get("name").getAsString(), "image", Seed.text("livingImage") + id + ".png",
                "background", Seed.text("livingImage") + "bg_" + id + ".jpg", "summary", text.get(0).getAsString(),
                "desc", text.get(1).getAsString(), "isFocus", followed.contains(id));
    }

    /** type 0: the followed indices; 1: all, marking the followed ones. */
    private static Object getLiveIndexListApi(StandInServer.Req req) {
        Seed.Place p = Seed.need(req.p("cityid"));
        List<String> followed = followedIndexes(Js.who(req));
        List<Object> list = new ArrayList<>();
        for (JsonObject k : Seed.objects("livingIndexes")) {
            if ("1".equals(req.p("type")) || followed.contains(k.get("id").getAsString())) list.add(living(k, p, LocalDate.now(), followed));
        }
        return Js.o("S", "1", "L", list);
    }

    /** One index on day 0 (today), 1 or 2. */
    private static Object getLiveIndexDetailApi(StandInServer.Req req) {
        Seed.Place p = Seed.need(req.p("cityid"));
        for (JsonObject k : Seed.objects("livingIndexes")) {
            if (k.get("id").getAsString().equals(req.p("indexid"))) {
                return living(k, p, LocalDate.now().plusDays(Math.max(0, req.i("day", 0))), followedIndexes(Js.who(req)));
            }
        }
        throw new Js.Fail("没有该生活指数");
    }

    private static Object addOrRemoveLivingIndexApi(StandInServer.Req req) {
        String who = Js.who(req), id = req.p("indexid");
        Js.need(Seed.objects("livingIndexes").stream().anyMatch(k -> k.get("id").getAsString().equals(id)), "没有该生活指数");
        List<String> ids = followedIndexes(who);
        ids.remove(id);
        if ("1".equals(req.p("type"))) ids.add(id);
        synchronized (Db.class) {
            Db.table("living").removeIf(r -> who.equals(r.get("who")));
            Db.insert("living", Js.o("who", who, "index", null));
            for (String i : ids) Db.insert("living", Js.o("who", who, "index", i));
        }
        return Js.o("S", "1", "M", "1".equals(req.p("type")) ? "已添加" : "已移除");
    }

    /** Five brands a page, newest first. */
    private static Object getBrandIndexTotalApi(StandInServer.Req req) {
        List<List<String>> brands = new ArrayList<>();
        for (JsonElement e : Seed.array("brands")) brands.add(Seed.strings(e));
        brands.sort(Comparator.comparing((List<String> b) -> b.get(3)).reversed());
        int from = (Math.max(1, req.i("PageIndex", 1)) - 1) * 5;
        List<Object> list = new ArrayList<>();
        for (List<String> b : brands.subList(Math.min(from, brands.size()), Math.min(from + 5, brands.size()))) {
            list.add(Js.o("brandId", b.get(0), "name", b.get(1), "desc", b.get(2), "time", b.get(3),
                    "logo", Seed.text("imageBase") + "brand/" + b.get(0) + ".png", "image", Seed.text("imageBase") + "brand/" + b.get(0) + ".jpg"));
        }
        return Js.o("S", "1", "list", list, "hc", String.valueOf(brands.size()));
    }

    // ---- home cards ----

    /** Rows [id, name, image, colour, type text, days running, unit, camera text, posts on its tab, unit, activity id]. */
    private static Object homeActivities(StandInServer.Req req) {
        List<Object> rows = new ArrayList<>();
        List<JsonObject> posts = StartApi.posts();
        for (JsonObject a : Seed.objects("homeActivities")) {
            String tab = a.get("tab").getAsString();
            rows.add(Js.row(a.get("id").getAsInt(), a.get("name").getAsString(), Seed.text("imageBase") + "activity/" + a.get("id").getAsInt() + ".png",
                    a.get("color").getAsString(), a.get("typeDesc").getAsString(),
                    ChronoUnit.DAYS.between(LocalDate.parse(a.get("start").getAsString()), LocalDate.now()), a.get("typeUnit").getAsString(),
                    a.get("cameraDesc").getAsString(), posts.stream().filter(p -> tab.equals(p.get("tab").getAsString())).count(),
                    a.get("cameraUnit").getAsString(), a.get("activityId").getAsString()));
        }
        return Js.o("S", 1, "L", rows);
    }

    private static Object homeMenu(StandInServer.Req req) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : Seed.array("homeMenu")) {
            String id = e.getAsJsonArray().get(0).getAsString();
            rows.add(Js.row(id, e.getAsJsonArray().get(1).getAsString(), Seed.text("imageBase") + "menu/" + id + ".png"));
        }
        return Js.o("S", 1, "L", rows);
    }

    /**
     * The radar frames: 40 steps of 6 minutes, the 20th (the one the app shows as now) the step now falls in;
     * each time as yyyy-MM-ddTHH:mm:ss+08:00 and its image on the image base, named after its time.
     */
    private static Object minuteRainReportPics(StandInServer.Req req) {
        LocalDateTime t = Js.now().withSecond(0).withNano(0);
        t = t.minusMinutes(t.getMinute() % 6 + 19 * 6);
        List<Object> frames = new ArrayList<>();
        for (int i = 0; i < 40; i++, t = t.plusMinutes(6)) {
            frames.add(Js.o("time", Js.time(t).replace(' ', 'T') + "+08:00",
                    "url", Seed.text("imageBase") + "radar/" + t.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm")) + ".png"));
        }
        return Js.o("S", "1", "L", frames);
    }

    // ---- weather reports (table "weather_feedback") ----

    /** Keeps a report; a second report of the same user within 30 minutes is refused with "S" 2. */
    private static Object feedback(StandInServer.Req req) {
        String user = req.p("userid");
        LocalDateTime now = Js.now();
        for (Map<String, Object> r : Js.rows("weather_feedback", "userid", user)) {
            if (LocalDateTime.parse((String) r.get("time"), Js.TIME).isAfter(now.minusMinutes(30))) {
                return Js.o("S", "2", "M", "您30分钟内已反馈过，请稍后再试");
            }
        }
        Seed.Place c = Seed.need(req.p("cityid")).city();
        Db.insert("weather_feedback", Js.o("userid", user, "configid", req.p("configid"), "lat", req.p("lat"), "lng", req.p("lng"),
                "cityid", c.id, "weather", req.p("weather"), "time", Js.time(now)));
        long same = Js.rows("weather_feedback", "cityid", c.id).stream().filter(r -> req.p("weather").equals(r.get("weather"))).count();
        return Js.o("S", "1", "M", "反馈成功，" + c.name + "已有" + same + "人反馈" + req.p("weather"));
    }

    /** "C": the next two hours' rain where the user last reported from, with the reports of that city. */
    private static Object feedbackResult(StandInServer.Req req) {
        List<Map<String, Object>> mine = Js.rows("weather_feedback", "userid", req.p("userid"));
        Js.need(!mine.isEmpty(), "您还没有反馈过天气");
        Seed.Place c = Seed.city((String) mine.get(mine.size() - 1).get("cityid"));
        LocalDateTime t = Js.now();
        String rain = "未来两小时无降水";
        for (int h = 0; h <= 2; h++) {
            int code = Sky.hourCode(c, t.plusHours(h));
            if (Sky.wet(code)) {
                rain = (h == 0 ? "当前" : h + "小时后") + "有" + Sky.name(code);
                break;
            }
        }
        return Js.o("S", "1", "C", c.name + rain + "（" + Js.rows("weather_feedback", "cityid", c.id).size() + "人反馈）");
    }
}

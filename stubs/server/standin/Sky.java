// Part of the stand-in server (see StandInServer): weather and air readings, worked out from a
// place's position, the season, the day and the hour, with a spread that is fixed per place and day
// (the same question always gets the same answer).
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

final class Sky {
    static final String[] WIND = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    static final String[] LEVEL = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
    static final String[] POLLUTANT = {"PM2.5", "PM10", "SO2", "NO2", "CO", "O3"};
    private static final double[] IAQI = {0, 50, 100, 150, 200, 300, 400, 500};
    private static final double[][] BREAKS = {
            {0, 35, 75, 115, 150, 250, 350, 500}, {0, 50, 150, 250, 350, 420, 500, 600},
            {0, 50, 150, 475, 800, 1600, 2100, 2620}, {0, 40, 80, 180, 280, 565, 750, 940},
            {0, 2, 4, 14, 24, 36, 48, 60}, {0, 160, 200, 300, 400, 800, 1000, 1200}};

    private Sky() {
    }

    /** A number in [0, 1) fixed by its keys. */
    static double u(Object... keys) {
        long h = 0x9E3779B97F4A7C15L;
        for (Object k : keys) for (char c : String.valueOf(k).toCharArray()) h = (h ^ c) * 0x100000001B3L;
        h ^= h >>> 33;
        h *= 0xFF51AFD7ED558CCDL;
        h ^= h >>> 33;
        return (h >>> 11) / (double) (1L << 53);
    }

    private static double season(LocalDate d) {
        return Math.cos(2 * Math.PI * (d.getDayOfYear() - 15) / 365.25);
    }

    private static double north(Seed.Place p) {
        return Math.max(0, Math.min(1, (p.lat - 22) / 18));
    }

    /** One day's weather of a place (a district or station has its city's). */
    static final class Day {
        LocalDate date;
        int code, nightCode, high, low, humidity, pressure, uv, windLv;
        String wind, windLevel, nightWind, nightWindLevel;
        double mean;
    }

    static Day day(Seed.Place place, LocalDate d) {
        Seed.Place c = place.city();
        Day w = base(c, d);
        double range = 6 + 5 * u(c.id, d, "r");
        w.nightCode = code(c, d, "night", rain(c, d), w.mean - range / 2);
        if (wet(w.code)) range *= 0.6;
        w.high = (int) Math.round(w.mean + range / 2);
        w.low = (int) Math.round(w.mean - range / 2);
        w.wind = WIND[(int) (u(c.id, d, "wd") * 8)];
        w.nightWind = WIND[(int) (u(c.id, d, "wn") * 8)];
        w.windLevel = w.windLv + "级";
        w.nightWindLevel = (1 + (int) (Math.pow(u(c.id, d, "wm"), 2) * 4)) + "级";
        double summer = (1 - season(d)) / 2;
        w.humidity = (int) Math.min(98, 30 + 35 * (1 - north(c)) + 15 * summer + (wet(w.code) ? 25 : 10 * u(c.id, d, "h")));
        w.pressure = (int) Math.round(1012 + 10 * season(d) * north(c) - (wet(w.code) ? 5 : 0) + 4 * u(c.id, d, "p"));
        w.uv = wet(w.code) ? 1 : (int) Math.round((2 + 8 * summer) * (w.code == 0 ? 1 : 0.5));
        if (w.code <= 2 && dayAir(c, d).aqi > 200) w.code = 53;
        return w;
    }

    /** The day's mean temperature, day-time code and wind force, which the air readings depend on. */
    private static Day base(Seed.Place c, LocalDate d) {
        Day w = new Day();
        w.date = d;
        w.mean = 24 - 0.7 * (c.lat - 20) - (4 + 0.7 * (c.lat - 20)) * season(d) + 6 * (u(c.id, d, "t") - 0.5);
        w.code = code(c, d, "day", rain(c, d), w.mean);
        w.windLv = 1 + (int) (Math.pow(u(c.id, d, "wl"), 2) * 5);
        return w;
    }

    private static double rain(Seed.Place c, LocalDate d) {
        return 0.12 + 0.3 * (1 - season(d)) / 2 * (1 - 0.5 * north(c));
    }

    private static int code(Seed.Place c, LocalDate d, String half, double rain, double temp) {
        double v = u(c.id, d, half), i = u(c.id, d, half, "i");
        if (v < rain) {
            if (temp < 0) return i < 0.6 ? 14 : i < 0.9 ? 15 : 16;
            if (temp < 2) return 6;
            if (temp > 22 && i < 0.3) return 4;
            return i < 0.5 ? 7 : i < 0.8 ? 8 : i < 0.93 ? 9 : 10;
        }
        return v < rain + 0.25 ? 1 : v < rain + 0.4 ? 2 : 0;
    }

    static boolean wet(int code) {
        return code >= 3 && code <= 17;
    }

    /** The weather code of an hour: the day's code by day, the night's after dark. */
    static int hourCode(Seed.Place p, LocalDateTime t) {
        Day d = day(p, t.toLocalDate());
        return t.getHour() >= 6 && t.getHour() < 18 ? d.code : d.nightCode;
    }

    static double temp(Seed.Place p, LocalDateTime t) {
        Day d = day(p, t.toLocalDate());
        return d.mean + (d.high - d.low) / 2.0 * Math.cos(2 * Math.PI * (t.getHour() + t.getMinute() / 60.0 - 14) / 24);
    }

    /** Air readings (µg/m³, CO mg/m³) with their AQI, level (1..6) and primary pollutant. */
    static final class Air {
        final double[] c = new double[6];
        int aqi, level;
        String primary = "";
        String time;

        double value(String index) {
            String n = index.toUpperCase().replace(".", "_").replace("₃", "3").replace("₂", "2");
            if (n.equals("AQI")) return aqi;
            for (int i = 0; i < 6; i++) if (POLLUTANT[i].replace(".", "_").equals(n)) return c[i];
            return aqi;
        }
    }

    /** Stations whose readings make up a place's: the station itself, its city's, or a district's nearest. */
    static List<Seed.Place> stations(Seed.Place p) {
        if (p.lv == 4) return List.of(p);
        if (p.lv == 3) return List.of(Seed.nearest(4, p.city().id, p.lat, p.lng));
        Seed.Place c = p.lv == 2 ? p : Seed.children(2, p.id).get(0);
        return Seed.children(4, c.id);
    }

    static Air air(Seed.Place p, LocalDateTime t) {
        Air a = new Air();
        List<Seed.Place> list = stations(p);
        for (Seed.Place st : list) {
            double[] one = reading(st, t);
            for (int i = 0; i < 6; i++) a.c[i] += one[i] / list.size();
        }
        a.time = Js.time(t.withMinute(0).withSecond(0).withNano(0));
        return finish(a);
    }

    private static double[] reading(Seed.Place st, LocalDateTime t) {
        Seed.Place c = st.city();
        LocalDate d = t.toLocalDate();
        Day w = base(c, d);
        double s = season(d), winter = (1 + s) / 2, summer = 1 - winter, n = north(c);
        int h = t.getHour();
        double dayF = (0.55 + 0.9 * u(c.id, d, "a")) * (wet(w.code) ? 0.6 : 1) * (w.windLv >= 4 ? 0.75 : 1);
        double f = dayF * (1 + 0.18 * Math.cos(2 * Math.PI * (h - 22) / 24)) * (0.88 + 0.24 * u(st.id));
        double pm25 = (18 + 10 * winter + 15 * n + 55 * winter * n) * f;
        double light = Math.max(0, Math.sin(Math.PI * (h - 6) / 14.0));
        return new double[]{
                pm25,
                pm25 * (1.4 + 0.6 * u(c.id, d, "c")),
                (4 + 14 * winter * n) * (0.6 + 0.8 * u(c.id, d, "s")) * f / dayF,
                (14 + 26 * n + 10 * winter) * (0.7 + 0.6 * u(st.id, d)) * (1 + 0.3 * Math.cos(2 * Math.PI * (h - 8) / 12)),
                0.3 + pm25 * 0.012,
                (30 + 130 * summer * light) * (0.7 + 0.6 * u(c.id, d, "o")) * (w.code == 0 ? 1 : 0.7)};
    }

    private static Air finish(Air a) {
        int best = 0;
        for (int i = 0; i < 6; i++) {
            double[] b = BREAKS[i];
            int k = 1;
            while (k < 7 && a.c[i] > b[k]) k++;
            int iaqi = (int) Math.ceil(IAQI[k - 1] + (IAQI[k] - IAQI[k - 1]) * (Math.min(a.c[i], b[k]) - b[k - 1]) / (b[k] - b[k - 1]));
            if (iaqi > a.aqi) {
                a.aqi = iaqi;
                best = i;
            }
            a.c[i] = Math.round(a.c[i] * (i == 4 ? 10 : 1)) / (i == 4 ? 10.0 : 1);
        }
        a.level = a.aqi <= 50 ? 1 : a.aqi <= 100 ? 2 : a.aqi <= 150 ? 3 : a.aqi <= 200 ? 4 : a.aqi <= 300 ? 5 : 6;
        a.primary = a.aqi > 50 ? POLLUTANT[best] : "";
        return a;
    }

    /** The day's mean readings (the hours of the day averaged). */
    static Air dayAir(Seed.Place p, LocalDate d) {
        List<Air> hours = new java.util.ArrayList<>();
        for (int h = 0; h < 24; h += 3) hours.add(air(p, d.atTime(h, 0)));
        Air a = mean(hours);
        a.time = Js.time(d.atStartOfDay());
        return a;
    }

    /** The mean of several readings (AQI and level taken from the mean readings). */
    static Air mean(List<Air> list) {
        Air a = new Air();
        for (Air one : list) for (int i = 0; i < 6; i++) a.c[i] += one.c[i] / list.size();
        a.time = list.get(0).time;
        return finish(a);
    }

    /** Sunrise and sunset ("HH:mm", China time) of a place on a day. */
    static String[] sun(Seed.Place p, LocalDate d) {
        double g = 2 * Math.PI / 365 * (d.getDayOfYear() - 1);
        double eq = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g) - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g) + 0.000907 * Math.sin(2 * g);
        double lat = Math.toRadians(p.lat);
        double ha = Math.toDegrees(Math.acos(Math.cos(Math.toRadians(90.833)) / (Math.cos(lat) * Math.cos(decl)) - Math.tan(lat) * Math.tan(decl)));
        return new String[]{clock(720 - 4 * (p.lng + ha) - eq + 480), clock(720 - 4 * (p.lng - ha) - eq + 480)};
    }

    private static String clock(double minutes) {
        int m = (int) Math.round(minutes);
        return String.format("%02d:%02d", m / 60 % 24, m % 60);
    }

    /** Added health risk (%) and the AQHI (1..11, 11 meaning "10+") of readings, per the Hong Kong formula. */
    static double[] aqhi(Air a) {
        double er = 100 * (Math.expm1(0.0004462559 * a.c[3]) + Math.expm1(0.0001393235 * a.c[2]) + Math.expm1(0.0005116328 * a.c[5])
                + Math.max(Math.expm1(0.0002821751 * a.c[1]), Math.expm1(0.0002180567 * a.c[0])));
        double[] bands = {1.88, 3.76, 5.64, 7.52, 9.41, 11.29, 12.91, 15.07, 17.22, 19.37};
        int q = 1;
        while (q <= 10 && er > bands[q - 1]) q++;
        return new double[]{er, q};
    }

    static String aqhiText(double q) {
        return q > 10 ? "10+" : String.valueOf((int) q);
    }

    /** The risk category of an AQHI: 1 low, 2 moderate, 3 high, 4 very high, 5 serious. */
    static int risk(double q) {
        return q <= 3 ? 1 : q <= 6 ? 2 : q <= 7 ? 3 : q <= 10 ? 4 : 5;
    }

    /** The WeatherBean.WState constant of a code. */
    static String state(int code) {
        switch (code) {
            case 0: return "QING";
            case 1: return "DUOYUN";
            case 2: return "YIN";
            case 4: return "YU_LEI_ZHEN";
            case 6: return "YU_JIA_XUE";
            case 7: return "YU_XIAO";
            case 8: return "YU_ZHONG";
            case 9: return "YU_DA";
            case 10: return "YU_BAO";
            case 14: return "XUE_XIAO";
            case 15: return "XUE_ZHONG";
            case 16: return "XUE_DA";
            case 53: return "MAI";
            default: return "YU_ZHEN";
        }
    }

    /** The weather state name the app matches (WeatherBean.WState), by code. */
    static String name(int code) {
        switch (code) {
            case 0: return "晴";
            case 1: return "多云";
            case 2: return "阴";
            case 4: return "雷阵雨";
            case 6: return "雨夹雪";
            case 7: return "小雨";
            case 8: return "中雨";
            case 9: return "大雨";
            case 10: return "暴雨";
            case 14: return "小雪";
            case 15: return "中雪";
            case 16: return "大雪";
            case 53: return "霾";
            default: return "阵雨";
        }
    }
}

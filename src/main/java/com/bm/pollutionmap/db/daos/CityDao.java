/*
 * Reads level-2 rows of the space table into CityBean objects. Every public lookup builds a WHERE
 * clause and hands it to query, which appends it to a fixed SELECT that left-joins each city to
 * its level-1 parent for the province name. first adds LIMIT 1 for single results. Many public
 * methods only forward to another lookup with the same arguments.
 */
package com.bm.pollutionmap.db.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bm.pollutionmap.db.entities.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads cities (lv 2) from the space table.
 */
public class CityDao {

    /**
     * SELECT ends in "WHERE ", so callers' clauses must start with a condition, not AND. The LEFT
     * JOIN keeps a city whose parent is missing or not level 1, with a null province name.
     */
    private static final String SELECT = "SELECT c.id, c.pid, c.name, c.lat, c.lng, p.name FROM space c"
            + " LEFT JOIN space p ON p.lv = 1 AND p.id = c.pid WHERE ";
    /** Matches a name given with or without its suffix, e.g. "北京市" or "北京" for 北京. */
    private static final String LIKE_NAME = "c.lv = 2 AND (c.name LIKE ? || '%' OR ? LIKE c.name || '%') ORDER BY c.name <> ?";

    private final SQLiteOpenHelper helper;

    public CityDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    private List<CityBean> query(String where, String... args) {
        List<CityBean> list = new ArrayList<>();
        // A null argument returns an empty list before the database is touched, so a null id or
        // name gives no rows instead of reaching the argument binding.
        for (String arg : args) {
            if (arg == null) {
                return list;
            }
        }
        // The cursor is closed by try-with-resources; the database stays open and belongs to the
        // helper.
        try (Cursor c = helper.getReadableDatabase().rawQuery(SELECT + where, args)) {
            while (c.moveToNext()) {
                CityBean city = new CityBean(c.getString(0), c.getString(2));
                city.setProvinceId(c.getString(1));
                city.setLatitude(c.getDouble(3));
                city.setLongitude(c.getDouble(4));
                // A city row's group is its own id.
                city.setGroupId(city.getCityId());
                // A null from the LEFT JOIN becomes "", so getProvince never returns null for
                // loaded cities.
                city.setProvince(c.isNull(5) ? "" : c.getString(5));
                list.add(city);
            }
        }
        return list;
    }

    private CityBean first(String where, String... args) {
        List<CityBean> list = query(where + " LIMIT 1", args);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<CityBean> getAllCity() {
        // The cast makes ids sort numerically, so "10" comes after "9" rather than before "2".
        return query("c.lv = 2 ORDER BY CAST(c.id AS INTEGER)");
    }

    public List<CityBean> getCitiesByProvinceId(String provinceId) {
        return query("c.lv = 2 AND c.pid = ? ORDER BY CAST(c.id AS INTEGER)", provinceId);
    }

    public List<CityBean> findCityByProvince(String provinceId) {
        return getCitiesByProvinceId(provinceId);
    }

    public List<CityBean> getCitiesByParentId(String provinceId) {
        return getCitiesByProvinceId(provinceId);
    }

    public List<CityBean> findCityById2(String cityId) {
        // Returns every row with this id as a list, while findByCityId returns only the first row
        // or null.
        return query("c.lv = 2 AND c.id = ?", cityId);
    }

    public CityBean findByCityId(String cityId) {
        return first("c.lv = 2 AND c.id = ?", cityId);
    }

    public CityBean findCityByName(String name) {
        return first("c.lv = 2 AND c.name = ?", name);
    }

    public CityBean findByName(String name) {
        return findCityByName(name);
    }

    public CityBean getCityByName(String name) {
        return findCityByName(name);
    }

    public CityBean findCityLikeNameSearch(String name) {
        // An empty name is refused because name LIKE '' || '%' would match every city.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return first(LIKE_NAME, name, name, name);
    }

    public CityBean findCity(String name) {
        return findCityLikeNameSearch(name);
    }

    /** Cities whose Chinese name contains the text or whose English name starts with it. */
    public List<CityBean> findCityLikeSearch(String text) {
        // A null text gives an empty list through query's check. An empty text matches every city,
        // since '%' || '' || '%' matches anything.
        return query("c.lv = 2 AND (c.name LIKE '%' || ? || '%' OR c.en LIKE ? || '%') ORDER BY CAST(c.id AS INTEGER)",
                text, text);
    }
}

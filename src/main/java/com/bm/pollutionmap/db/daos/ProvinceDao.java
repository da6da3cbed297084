/*
 * Reads level-1 rows of the space table into ProvinceBean with id, name and coordinates. query
 * prefixes a fixed SELECT that already filters lv = 1, so callers' clauses begin with AND or ORDER
 * BY, and first appends LIMIT 1. getAllProvince, findProvinceByName and findProvince only forward
 * to the main lookups.
 */
package com.bm.pollutionmap.db.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bm.pollutionmap.db.entities.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads provinces (lv 1) from the space table.
 */
public class ProvinceDao {

    private final SQLiteOpenHelper helper;

    public ProvinceDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    private List<ProvinceBean> query(String where, String... args) {
        List<ProvinceBean> list = new ArrayList<>();
        for (String arg : args) {
            // A null argument returns an empty list without querying, so findByName(null) yields
            // null through first.
            if (arg == null) {
                return list;
            }
        }
        try (Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT id, name, lat, lng FROM space WHERE lv = 1 " + where, args)) {
            while (c.moveToNext()) {
                ProvinceBean province = new ProvinceBean(c.getString(0), c.getString(1));
                province.setLatitude(c.getDouble(2));
                province.setLongitude(c.getDouble(3));
                list.add(province);
            }
        }
        return list;
    }

    private ProvinceBean first(String where, String... args) {
        List<ProvinceBean> list = query(where + " LIMIT 1", args);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<ProvinceBean> getAll() {
        // The cast orders ids numerically rather than as text.
        return query("ORDER BY CAST(id AS INTEGER)");
    }

    public List<ProvinceBean> getAllProvince() {
        return getAll();
    }

    public ProvinceBean findByName(String name) {
        // Only an exact name matches; use findProvinceLikeNameSearch for names with or without
        // their suffix.
        return first("AND name = ?", name);
    }

    public ProvinceBean findProvinceByName(String name) {
        return findByName(name);
    }

    /** Matches a name given with or without its suffix, e.g. "广西壮族自治区" for 广西. */
    public ProvinceBean findProvinceLikeNameSearch(String name) {
        // An empty name would match every province through name LIKE '' || '%', so it returns
        // null.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Example: given "广西壮族自治区", the stored name "广西" matches through ? LIKE name || '%'. The
        // ORDER BY puts an exact name first.
        return first("AND (name LIKE ? || '%' OR ? LIKE name || '%') ORDER BY name <> ?", name, name, name);
    }

    public ProvinceBean findProvince(String name) {
        return findProvinceLikeNameSearch(name);
    }
}

/*
 * Looks up one level-3 row under a given city whose name matches with or without its suffix, and
 * returns its id and name as a DistrictBean. findDistrictLikeSearch forwards to it unchanged.
 */
package com.bm.pollutionmap.db.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bm.pollutionmap.db.entities.DistrictBean;

/**
 * Reads districts (lv 3) of a city from the space table.
 */
public class DistrictDao {

    private final SQLiteOpenHelper helper;

    public DistrictDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** Matches the name with or without its suffix, e.g. "东城" or "东城区", within the city. */
    public DistrictBean findByName(String name, String cityId) {
        // An empty name would match every district through the prefix LIKE, and a null city id
        // cannot be bound, so both return null.
        if (TextUtils.isEmpty(name) || cityId == null) {
            return null;
        }
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT id, name FROM space WHERE lv = 3 AND pid = ?"
                        + " AND (name LIKE ? || '%' OR ? LIKE name || '%') ORDER BY name <> ? LIMIT 1",
                new String[]{cityId, name, name, name})) {
            // Sorting by name <> ? puts an exact name ahead of prefix matches. No row gives null.
            return c.moveToFirst() ? new DistrictBean(c.getString(0), c.getString(1)) : null;
        }
    }

    public DistrictBean findDistrictLikeSearch(String name, String cityId) {
        return findByName(name, cityId);
    }
}

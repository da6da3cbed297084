/*
 * Wraps a JSONObject parsed from text at construction; malformed text throws JSONException out of
 * the constructor.
 */
package com.bm.pollutionmap.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class BrandRecommend {
    public JSONObject json;

    public BrandRecommend(String json) throws JSONException {
        this.json = new JSONObject(json);
    }
}

/*
 * Wraps ranking and species-record services: corporation ranking, personage ranking within a team,
 * species records and their child records. Each method creates an anonymous BaseV2Api with a
 * service name from StaticField and adds paging keys to the base request map. It parses with a
 * fresh default Gson, sets the callback and calls execute. List services check the numeric status
 * and read the "L" array; the personage service maps the whole response onto one bean.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.bean.CorporationBean;
import com.bm.pollutionmap.bean.PersonageBean;
import com.bm.pollutionmap.bean.SpeciesRecordBean;
import com.bm.pollutionmap.bean.SpeciesRecordChildBean;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiShareRankingUtils {

    public static void loadCorporationRanking(final int pageIndex, BaseV2Api.INetCallback callback) {
        BaseV2Api api = new BaseV2Api(StaticField.CORPORATION_RANKING) {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("PageIndex", String.valueOf(pageIndex));
                // Pages here hold 15 entries; the keys "PageIndex" and "pageSize" keep their exact
                // casing.
                map.put("pageSize", "15");
                return map;
            }

            @Override
            public List parseData(String jsonResult) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    // optInt also converts a status sent as the text "1", while a missing status
                    // yields 0 and leads to the null return.
                    if (jsonObject.optInt("S") == 1) {
                        JSONArray array = jsonObject.optJSONArray("L");
                        // A new default Gson is built for each parse rather than the gson field
                        // the other utility classes use.
                        return new Gson().fromJson(array.toString(), new TypeToken<List<CorporationBean>>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    public static void loadPersonageRanking(final int pageIndex, final String corporationId, BaseV2Api.INetCallback callback) {
        BaseV2Api api = new BaseV2Api(StaticField.PERSONAGE_RANKING) {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("PageIndex", String.valueOf(pageIndex));
                map.put("TeamId", corporationId);
                map.put("pageSize", "15");
                return map;
            }

            @Override
            public PersonageBean parseData(String jsonResult) {
                // The full response becomes one PersonageBean with no status check; the TypeToken
                // here carries a non-generic type, so it yields PersonageBean's type as a class
                // lookup would.
                return new Gson().fromJson(jsonResult, new TypeToken<PersonageBean>() {
                }.getType());
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    public static void loadSpeciesRecordChildren(final int length, final String userId, final String airResult, BaseV2Api.INetCallback callback) {
        BaseV2Api api = new BaseV2Api(StaticField.SPECIES_RECORD_CHILDREN) {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                // Always asks for page 1 and uses length as the page size, so length caps how many
                // child records come back. For example, length 5 sends pageSize "5".
                map.put("PageIndex", String.valueOf(1));
                map.put("userId", userId);
                map.put("pageSize", String.valueOf(length));
                map.put("airesult", airResult);
                return map;
            }

            @Override
            public List parseData(String jsonResult) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    if (jsonObject.optInt("S") == 1) {
                        JSONArray array = jsonObject.optJSONArray("L");
                        return new Gson().fromJson(array.toString(), new TypeToken<List<SpeciesRecordChildBean>>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    public static void loadSpeciesRecords(final int pageIndex, final String userId, BaseV2Api.INetCallback callback) {
        // Paged species records for one user, 15 per page, parsed into SpeciesRecordBean items.
        BaseV2Api api = new BaseV2Api(StaticField.SPECIES_RECORDS) {

            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("PageIndex", String.valueOf(pageIndex));
                map.put("userId", userId);
                map.put("pageSize", "15");
                return map;
            }

            @Override
            public List parseData(String jsonResult) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    if (jsonObject.optInt("S") == 1) {
                        JSONArray array = jsonObject.optJSONArray("L");
                        return new Gson().fromJson(array.toString(), new TypeToken<List<SpeciesRecordBean>>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * Alias that forwards unchanged to loadSpeciesRecordChildren.
     */
    public static void requestSpeciesChildList(int length, String userId, String airResult, BaseV2Api.INetCallback callback) {
        loadSpeciesRecordChildren(length, userId, airResult, callback);
    }
}

/*
 * Wraps remote services for garbage-handling data: city score rankings, handling cases, case map
 * points and detail, and partner organisation lists, maps and detail. Every method builds an
 * anonymous BaseV2Api for one service name, adds its fields to the base request map, and defines
 * parseData. It then attaches the callback and calls execute. Most list services are paged with a
 * fixed page size of 20. Responses are read either through Gson into bean lists or by hand from
 * positional arrays when rows arrive as arrays rather than objects.
 */
package com.bm.pollutionmap.http;

import android.text.TextUtils;

import com.bm.pollutionmap.bean.RubbishIndexBean;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.bean.CaseBean;
import com.galbenia.activity.bean.CaseDetailBean;
import com.galbenia.activity.bean.CaseListBean;
import com.galbenia.activity.bean.PartnerBean;
import com.galbenia.activity.bean.PartnerDetails;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRubbishUtils {

    /**
     * Requests one page of city garbage scores filtered by city and keyword. Each row is built by
     * hand because it is a positional array with a nested district array.
     */
    public static void loadRubbishIndex(final String cityId, final String keyword, final int pageIndex, BaseV2Api.INetCallback callback) {
        BaseV2Api mApi = new BaseV2Api(StaticField.RUBBISH_INDEX) {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("keyword", keyword);
                map.put("pageindex", String.valueOf(pageIndex));
                map.put("cityid", cityId);
                // Page size is fixed at 20; pageIndex is forwarded as given with no base or range
                // check here.
                map.put("pagesize", "20");
                return map;
            }

            @Override
            public List parseData(String jsonResult) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    // Rows are read by index: 0 parent id, 1 city id, 2 city name, 3 average
                    // score, 4 mechanism score, 5 final score, 6 the district list. optString
                    // gives an empty string for a missing index.
                    if (jsonObject.optString("S").equals("1")) {
                        JSONArray array = jsonObject.optJSONArray("L");
                        List<RubbishIndexBean> beanList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            RubbishIndexBean bean = new RubbishIndexBean();
                            JSONArray array1 = array.optJSONArray(i);
                            bean.setParentId(array1.optString(0));
                            bean.setCityId(array1.optString(1));
                            // 02 is an octal literal whose value is 2, so this reads index 2 like
                            // a plain 2 would.
                            bean.setCityName(array1.optString(02));
                            bean.setAverageScore(array1.optString(3));
                            bean.setMechanismScore(array1.optString(4));
                            bean.setFinalScore(array1.optString(5));
                            // Unlike the optString reads, getJSONArray throws when index 6 is
                            // missing or not an array. The catch below then makes the whole call
                            // return null, not a partial list.
                            JSONArray jsonArray = array1.getJSONArray(6);
                            List<RubbishIndexBean.ItemData> itemDataList = new ArrayList<>();
                            // Each district row is [id, name, score]. For example, the row
                            // ["p","c","Name","80","90","85",[["d1","Area","70"]]] yields one bean
                            // with final score "85" and one ItemData with district d1 and score
                            // "70".
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONArray array2 = jsonArray.optJSONArray(j);
                                RubbishIndexBean.ItemData itemData = new RubbishIndexBean.ItemData();
                                itemData.setDistrictId(array2.optString(0));
                                itemData.setDistrictName(array2.optString(1));
                                itemData.setScore(array2.optString(2));
                                itemDataList.add(itemData);
                            }
                            bean.setItemDatas(itemDataList);
                            beanList.add(bean);
                        }
                        // Beans come back in the same order as the server's rows.
                        return beanList;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        mApi.setCallback(callback);
        mApi.execute();
    }

    /**
     * The first int is sent as "pageindex", so it is the page number despite its name; chuLiTypeId
     * filters by handling type.
     */
    public static void loadCaseList(final int parameter, final int chuLiTypeId, final String provinceId, final String cityId, BaseV2Api.INetCallback callback) {
        BaseV2Api api = new BaseV2Api("Map_Garbage_AnLi_Solve_List") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("chulitypeid", String.valueOf(chuLiTypeId));
                map.put("pageindex", String.valueOf(parameter));
                map.put("provinceid", provinceId);
                map.put("cityid", cityId);
                map.put("pagesize", "20");
                return map;
            }

            @Override
            public List parseData(String jsonResult) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    if (jsonObject.optString("S").equals("1")) {
                        JSONArray array = jsonObject.optJSONArray("L");
                        return gson.fromJson(array.toString(), new TypeToken<List<CaseListBean>>() {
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
     * Unpaged version of the case list for map display, parsed into CaseBean items from the "L"
     * array.
     */
    public static void loadCaseMapList(final int chuLiTypeId, final String provinceId, final String cityId, BaseV2Api.INetCallback callback) {
        BaseV2Api api = new BaseV2Api("Map_Garbage_AnLi_Solve_MapList_V2") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("chulitypeid", String.valueOf(chuLiTypeId));
                // zxname is always sent as an empty string; callers have no way to set it.
                map.put("zxname", "");
                map.put("provinceid", provinceId);
                map.put("cityid", cityId);
                return map;
            }

            @Override
            public List parseData(String jsonResult) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    if (jsonObject.optString("S").equals("1")) {
                        JSONArray array = jsonObject.optJSONArray("L");
                        return gson.fromJson(array.toString(), new TypeToken<List<CaseBean>>() {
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

    public static void loadCaseDetail(final String infoId, BaseV2Api.INetCallback callback) {
        // Fetches one case by infoId and maps the whole response onto CaseDetailBean with no
        // status check.
        BaseV2Api api = new BaseV2Api("Map_Garbage_AnLi_Solve_PointDetail") {
            @Override
            public CaseDetailBean parseData(String jsonResult) {
                return gson.fromJson(jsonResult, CaseDetailBean.class);
            }

            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("infoid", infoId);
                return map;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    public static void loadPartnerDetail(final String ngoId, BaseV2Api.INetCallback callback) {
        // Fetches one partner's detail by ngoId into PartnerDetails, again without a status check.
        BaseV2Api api = new BaseV2Api("Map_Garbage_NGOHuoBan_Detail") {

            @Override
            public PartnerDetails parseData(String jsonResult) {
                return gson.fromJson(jsonResult, PartnerDetails.class);
            }

            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("ngoid", ngoId);
                return map;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    public static void loadPartnerList(final String keyword, final String areaId, final int
            pageIndex, BaseV2Api.INetCallback callback) {
        // Paged partner search by keyword and area, 20 per page. The area id is sent under the key
        // "spaceid".
        BaseV2Api api = new BaseV2Api("Map_Garbage_NGOHuoBan_List") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("keyword", keyword);
                map.put("spaceid", areaId);
                map.put("pageindex", String.valueOf(pageIndex));
                map.put("pagesize", "20");
                return map;
            }

            @Override
            public List parseData(String jsonResult) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    if (jsonObject.optString("S").equals("1")) {
                        JSONArray array = jsonObject.optJSONArray("L");
                        return gson.fromJson(array.toString(), new TypeToken<List<PartnerBean>>() {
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

    public static void loadPartnerMap(final String keyword, final String areaId, BaseV2Api.INetCallback callback) {
        BaseV2Api api = new BaseV2Api("Map_Garbage_NGOHuoBan_Map") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("keyword", keyword);
                map.put("spaceid", areaId);
                return map;
            }

            @Override
            public List parseData(String jsonResult) {
                // Parsed through jsonToMap instead of org.json, so elements are plain Java objects
                // and are cast directly. Each name, area, coordinate and logo field is expected to
                // be a String at its index.
                Map jsonMap = jsonToMap(jsonResult);
                if (Objects.equals(jsonMap.get("S"), "1")) {
                    List<List<Object>> apiList = (List<List<Object>>) jsonMap.get("L");
                    List<PartnerBean> list = new ArrayList<>();
                    for (List<Object> item : apiList) {
                        PartnerBean bean = new PartnerBean();
                        bean.setId((String) item.get(0));
                        bean.setName((String) item.get(1));
                        bean.setArea((String) item.get(2));
                        // skip entries without coordinates
                        if (TextUtils.isEmpty((CharSequence) item.get(3))
                                || TextUtils.isEmpty((CharSequence) item.get(4))){
                            continue;
                        }

                        // Index 4 holds the latitude and index 3 the longitude. For example, a row
                        // ["7","Name","Area","120.5","30.2","logo"] gives lat 30.2 and lng 120.5.
                        bean.setLat(Double.parseDouble((String) item.get(4)));
                        bean.setLng(Double.parseDouble((String) item.get(3)));
                        bean.setLogoImg((String) item.get(5));
                        list.add(bean);
                    }

                    // May hold fewer beans than the "L" array had rows, because rows with a blank
                    // coordinate are dropped.
                    return list;
                }
                return null;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * Alias named after the service that forwards to loadRubbishIndex with the same arguments.
     */
    public static void Garbage_Score_List(String cityId, String keyword, int pageIndex, BaseV2Api.INetCallback callback) {
        loadRubbishIndex(cityId, keyword, pageIndex, callback);
    }
}

/*
 * Each request method names an endpoint and its fields and passes on a typed callback. list builds
 * a one-off BaseV2Api that adds the field pairs after the inherited fields and parses the array
 * under L into the given bean class. Several public methods are second names for the same request.
 * The two search methods send the same endpoint but read the rows into different GarbageCategory
 * classes.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.ALIRubbishBean;
import com.bm.pollutionmap.bean.CityInfowindowBean;
import com.bm.pollutionmap.bean.LabelBean;
import com.bm.pollutionmap.bean.RankingBean;
import com.bm.pollutionmap.bean.SpaceMapPicBean;
import com.galbenia.activity.config.UploadImage;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Requests of the rubbish-sorting city map and of the rubbish search: each answers with its rows
 * under "L" (or one object) mapped onto the callback's bean.
 */
public final class ApiCityUtils {

    private ApiCityUtils() {
    }

    /**
     * Fields come as key then value, and a trailing odd key is dropped. For example,
     * list("SpaceRanking", RankingBean.class, cb, "indexid", id, "year", year) adds indexid and
     * then year after the inherited fields.
     */
    private static <E> void list(String name, Class<E> type, BaseV2Api.INetCallback<List<E>> callback, String... fields) {
        BaseV2Api<List<E>> api = new BaseV2Api<List<E>>(name) {
            @Override
            public LinkedHashMap<String, String> getRequestParams() {
                LinkedHashMap<String, String> map = super.getRequestParams();
                for (int i = 0; i + 1 < fields.length; i += 2) map.put(fields[i], fields[i + 1]);
                return map;
            }

            @Override
            public List<E> parseData(String data) {
                // The element class is passed in because E is erased at run time, and gsonList
                // needs it to build the list type.
                return gsonList(data, "L", type);
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    public static void requestSpaceMap(String indexId, BaseV2Api.INetCallback<List<SpaceMapPicBean>> callback) {
        list("SpaceMap", SpaceMapPicBean.class, callback, "indexid", indexId);
    }

    public static void requestSpaceMapInfoWinow(String indexId, String year, String areaId, BaseV2Api.INetCallback<CityInfowindowBean> callback) {
        // Reads one object rather than rows, so it builds its own request instead of using list.
        BaseV2Api<CityInfowindowBean> api = new BaseV2Api<CityInfowindowBean>("SpaceMapInfoWindow") {
            @Override
            public LinkedHashMap<String, String> getRequestParams() {
                LinkedHashMap<String, String> map = super.getRequestParams();
                map.put("indexid", indexId);
                map.put("year", year);
                map.put("areaid", areaId);
                return map;
            }

            @Override
            public CityInfowindowBean parseData(String data) {
                // The whole reply object is mapped onto CityInfowindowBean.
                return gson.fromJson(data, CityInfowindowBean.class);
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    public static void requestpaceRanking(String indexId, String year, BaseV2Api.INetCallback<List<RankingBean>> callback) {
        list("SpaceRanking", RankingBean.class, callback, "indexid", indexId, "year", year);
    }

    public static void Garbage_KP_Type(BaseV2Api.INetCallback<List<LabelBean>> callback) {
        // Sends no fields beyond the inherited ones.
        list("Garbage_KP_Type", LabelBean.class, callback);
    }

    public static void getGarbageTitleCategory(BaseV2Api.INetCallback<List<LabelBean>> callback) {
        // Same request as Garbage_KP_Type under another name.
        Garbage_KP_Type(callback);
    }

    public static void Garbage_KP_TypeContentList(int typeId, BaseV2Api.INetCallback<List<LabelBean>> callback) {
        // typeId goes out as its decimal text.
        list("Garbage_KP_TypeContentList", LabelBean.class, callback, "typeid", String.valueOf(typeId));
    }

    public static void getGarbageLabelByTypeId(int typeId, BaseV2Api.INetCallback<List<LabelBean>> callback) {
        // Same request as Garbage_KP_TypeContentList.
        Garbage_KP_TypeContentList(typeId, callback);
    }

    public static void requestGarbageHotLabelV1(String userId, String device, BaseV2Api.INetCallback<List<LabelBean>> callback) {
        list("Garbage_HotLabel_V1", LabelBean.class, callback, "userid", userId, "device", device);
    }

    public static void getGarbageHotLabel(String userId, String device, BaseV2Api.INetCallback<List<LabelBean>> callback) {
        // Same request as requestGarbageHotLabelV1.
        requestGarbageHotLabelV1(userId, device, callback);
    }

    public static void requestGarbageSearch(String userId, String device, String keyword, String cityId,
                                            BaseV2Api.INetCallback<List<com.bm.pollutionmap.activity.map.rubbish.bean.GarbageCategory>> callback) {
        // Same endpoint and fields as searchGarbageCategory. Only the bean class the rows are read
        // into differs.
        list("Garbage_Search", com.bm.pollutionmap.activity.map.rubbish.bean.GarbageCategory.class, callback,
                "userid", userId, "device", device, "keyword", keyword, "cityid", cityId);
    }

    public static void searchGarbageCategory(String userId, String device, String keyword, String cityId,
                                             BaseV2Api.INetCallback<List<com.galbenia.activity.bean.GarbageCategory>> callback) {
        list("Garbage_Search", com.galbenia.activity.bean.GarbageCategory.class, callback,
                "userid", userId, "device", device, "keyword", keyword, "cityid", cityId);
    }

    /** What the rubbish on an uploaded picture (its server path) was recognised as. */
    public static void ALIAi(String imageUrl, BaseV2Api.INetCallback<List<ALIRubbishBean>> callback) {
        // The endpoint name is taken from UploadImage.aiResultGarbage rather than written here.
        list(UploadImage.aiResultGarbage, ALIRubbishBean.class, callback, "imgurl", imageUrl);
    }
}

/*
 * Asks for the dated map-image frames of one index, either past frames or forecast ones, and maps
 * the reply with gson onto ImageResponse and its list of ImageDate rows.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;
import java.util.List;

/** The dated frames of an index's map images: "url" is the image base, "list" the frames. */
public class GetWeiLanArcGISImagesDateApi extends BaseApi<GetWeiLanArcGISImagesDateApi.ImageResponse> {

    private final String indexName;
    private final boolean forecast;

    public GetWeiLanArcGISImagesDateApi(String indexName, boolean forecast) {
        super("GetArcGISImages");
        this.indexName = indexName;
        this.forecast = forecast;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("indexname", indexName);
        // The flag goes out as "1" when forecast frames are wanted and as "0" otherwise.
        map.put("isforcast", forecast ? "1" : "0");
        return map;
    }

    @Override
    public ImageResponse parseData(String data) {
        return gson.fromJson(data, ImageResponse.class);
    }

    /**
     * gson fills this from the reply's "url" and "list" keys by field name, so renaming a field
     * breaks the mapping.
     */
    public static class ImageResponse {
        public String url;
        public List<ImageDate> list;
    }

    public static class ImageDate {
        public String name;
        public String date;
        public String isnew;
        public String tag;
        /** "1" for a forecast frame. */
        public String isforcast;

        public boolean isForecast() {
            // The check is null-safe: a frame whose isforcast is missing, or holds anything other
            // than "1", counts as not a forecast.
            return "1".equals(isforcast);
        }
    }
}

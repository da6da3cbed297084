/*
 * Asks for grouped map shares at a given level for a user and parses each row under key L into a
 * ShareJuhe. Each bean gets a name, a position, a count and one cover image. parseData hands every
 * row to the static parseFocusCity and keeps the non-null results.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.bean.ShareJuhe;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图上查分享列表(综合)
 * 
 */
public class GetShareListJuheApi extends BaseApi<List<ShareJuhe>> {

    String userid;

    int level;
    
    /** 省 */
	public static final int LEVEL_PROVINCE = 1;
		
	/** 市 */
	public static final int LEVEL_CITY = 2;
	
	/** 乡镇 */
	public static final int LEVEL_AREA = 3;

    public GetShareListJuheApi(String userId, int level) {
        super("VTJoaGNVMmhoY21WTWFYTjBYMHAxU0dWZlZqTmZNUQo");
        this.userid = userId;
        this.level = level;
    }


    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("userid", userid);
        // The level goes out as its decimal string, so LEVEL_CITY is sent as 2.
        params.put("level", String.valueOf(level));
        return params;
    }

    @Override
    public List<ShareJuhe> parseData(String json) {
    	Map<String, Object> map = jsonToMap(json);
        List<List<String>> lists = (List<List<String>>) map.get("L");
        List<ShareJuhe> results = new ArrayList<ShareJuhe>();
        for(List<String> list : lists) {
        	ShareJuhe item = parseFocusCity(list);
            if(item != null) {
                results.add(item);
            }
        }
        return results;
    }
    
    public static ShareJuhe parseFocusCity(List<String> list) {
        if(null == list) {
            return null;
        }
        ShareJuhe item = new ShareJuhe();
        // The id at index 0 and the count at index 4 must be integers, or NumberFormatException
        // ends the whole parse.
        item.id = Integer.parseInt(list.get(0));
        item.name = list.get(1);
        // Longitude is at index 2 and latitude at index 3. A non-numeric value leaves that field
        // and any later one in this block at the bean's default, so a bad longitude also skips
        // latitude.
        try {
			item.longitude = Double.parseDouble(list.get(2));
			item.latitude = Double.parseDouble(list.get(3));
		} catch (NumberFormatException e) {
		}
        item.count = Integer.parseInt(list.get(4));
        item.coverImageUrls = new ArrayList<String>();
        // Only the single URL at index 5 is stored, so the list holds exactly one entry.
        item.coverImageUrls.add(list.get(5));
        return item;
    }
}

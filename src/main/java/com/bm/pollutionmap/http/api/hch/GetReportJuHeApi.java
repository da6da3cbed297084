/*
 * Requests a list of grouped report entries for a user, a second user id, a space id and an
 * administrative level, and turns the server's array-of-arrays reply into ShareJuhe objects.
 * getRequestParams adds the four query values on top of the base parameters, and parseData reads
 * the "L" array and hands each row to parseFocusCity. Being public and static, parseFocusCity can
 * also map a single row without an instance.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.bean.ShareJuhe;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetReportJuHeApi extends BaseApi<List<ShareJuhe>> {
    /**
     * Level codes for the level field, which is sent as its decimal string, so LEVEL_CITY goes out
     * as "2".
     */
    public static final int LEVEL_PROVINCE = 1;
    public static final int LEVEL_CITY = 2;
    public static final int LEVEL_AREA = 3;

	String userid;
	String duserid;
	String spaceId;
	int level;

	
	public GetReportJuHeApi(String userid, String duserid, String spaceId, int level) {
		super("UjJWMFVSMlYwVW1Wd2IzSjBUR2x6ZEU5MGFGOUtkV2hsWDFZelh6RmZVdwo");
		this.userid = userid;
		this.duserid = duserid;
		this.spaceId = spaceId;
		this.level = level;
	}

	@Override
	public LinkedHashMap<String, String> getRequestParams() {
		LinkedHashMap<String, String> params = super.getRequestParams();
		params.put("userid", userid);
		params.put("duserid", duserid);
		params.put("spaceid", spaceId);
		params.put("level", String.valueOf(level));

		return params;
	}

	@Override
	public List<ShareJuhe> parseData(String resp) {
		Map<String, Object> root = jsonToMap(resp);

		ShareJuhe focusCity;
		List<ShareJuhe> list = new ArrayList<ShareJuhe>();
		List<String> item;
		// Each element of "L" is one row of string columns, read by position in parseFocusCity.
		List<List<String>> cities = (List<List<String>>) root.get("L");
		int len = cities.size();
		for(int i = 0; i< len; i++){
			item = cities.get(i);
			focusCity = parseFocusCity(item);
			// parseFocusCity returns null only for a null row, so null entries in "L" are skipped
			// rather than added.
			if(focusCity != null){
				list.add(focusCity);
			}
		}

		return list;
	}

	/**
	 * Maps one row by position: 0 id, 1 name, 2 longitude, 3 latitude, 4 count, 5 a single cover
	 * image URL. Returns null for a null row.
	 */
	public static ShareJuhe parseFocusCity(List<String> arr){
		if(arr == null){
			return null;
		}
		ShareJuhe focusCity = new ShareJuhe();
		focusCity.id = Integer.parseInt(arr.get(0));
		focusCity.name = arr.get(1);
		// A coordinate that does not parse as a double is ignored, leaving that field as ShareJuhe
		// initialises it; if column 2 fails, column 3 is not read. The id and count columns are
		// not guarded, so non-numeric text there throws NumberFormatException.
		try {
			focusCity.longitude = Double.parseDouble(arr.get(2));
			focusCity.latitude = Double.parseDouble(arr.get(3));
		}catch (NumberFormatException e){}
		focusCity.count = Integer.parseInt(arr.get(4));

		// The URL from column 5 is wrapped in a new list, so coverImageUrls holds exactly one
		// element, whatever string the server sent.
		focusCity.coverImageUrls = new ArrayList<String>();
		String url = arr.get(5);
		focusCity.coverImageUrls.add(url);
		return focusCity;
	}
}

/*
 * Fetches shares to place on a map for a user, filtered by a type code and a space id. Each row
 * under key L becomes a ShareBean through the static parseFocusCity. The type constants give the
 * codes 0, 1 and 2, which are sent as decimal strings.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图上查分享列表(根据数量)
 * 
 */
public class GetShareListMapApi extends BaseApi<List<ShareBean>> {

    String userid;

    String duserid;

    String spaceId;

    int type;
    
    /** 全部 */
	public static final int TYPE_ALL = 0;
		
	/** 美景 */
	public static final int TYPE_MEIJING = 1;
	
	/** 污染源 */
	public static final int TYPE_WURAN = 2;

    public GetShareListMapApi(String userId, String duserid, int type, String spaceId) {
        super("VTJoaGNVMmhoY21WTWFYTjBYMDFoY0Y5V00xOHkK");
        this.userid = userId;
        this.duserid = duserid;
        this.type = type;
        this.spaceId = spaceId;
    }


    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("userid", userid);
        params.put("duserid", duserid);
        params.put("type", String.valueOf(type));
        params.put("spaceid", spaceId);
        return params;
    }

    @Override
    public List<ShareBean> parseData(String json) {
    	Map<String, Object> map = jsonToMap(json);
        List<List<String>> lists = (List<List<String>>) map.get("L");
        List<ShareBean> results = new ArrayList<ShareBean>();
        for(List<String> list : lists) {
        	ShareBean item = parseFocusCity(list);
            if(item != null) {
                results.add(item);
            }
        }
        return results;
    }
    
    /**
     * Expects a row of at least thirteen strings read by position. Unlike the grouped list,
     * latitude comes before longitude here, at indexes 11 and 12. Any number field that does not
     * parse throws NumberFormatException, with no fallback.
     */
    public static ShareBean parseFocusCity(List<String> list) {
        if(null == list) {
            return null;
        }
        ShareBean item = new ShareBean();
        item.id = Integer.parseInt(list.get(0));
        item.uid = list.get(1);
        item.userName = list.get(2);
        item.userImage = list.get(3);
        item.publishTime = list.get(4);
        item.coverImageUrl = list.get(5);
        // Indexes 6 to 9 hold the view, zan, image and comment counts, in that order.
        item.viewCount = Integer.parseInt(list.get(6));
        item.zanCount = Integer.parseInt(list.get(7));
        item.imageCount = Integer.parseInt(list.get(8));
        item.commentCount = Integer.parseInt(list.get(9));
        // Only the exact string 1 marks the share as followed; 0, an empty string or 1 padded with
        // spaces all give false, while a null entry throws.
        item.isFocus = list.get(10).equals("1") ? true : false;
		
		item.latitude = Double.parseDouble(list.get(11));
		item.longitude = Double.parseDouble(list.get(12));
        return item;
    }
}

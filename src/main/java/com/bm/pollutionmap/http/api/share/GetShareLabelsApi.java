/*
 * Asks the server for the labels attached to one share, sending the share id under "wallid".
 * parseData then turns the reply's "L" array into a ShareLabel. Each row is read by position: 0 is
 * the id, 1 the name, 2 the type and 3 the pm value.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.bean.ShareLabel;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.LinkedHashMap;
import java.util.List;

public class GetShareLabelsApi extends BaseApi<ShareLabel> {

    String shareId;

    public GetShareLabelsApi(String shareId) {
        super("UjJWMFVSMlYwVTJoaGNtVlhZV3hzVkhsd1pVSjVWMkZzYkVsa1gxWXpYekUK");
        this.shareId = shareId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("wallid", shareId);
        return map;
    }

    @Override
    public ShareLabel parseData(String data) {
        // If the reply has no "L" entry this gives null, and parseFocusCity then returns null.
        List<List<String>> average = (List<List<String>>) jsonToMap(data).get("L");
        return parseFocusCity(average);
    }

    public static ShareLabel parseFocusCity(List<List<String>> average) {
        if (average == null) {
            return null;
        }

        ShareLabel shareLabel = new ShareLabel();

        for (List<String> info : average) {
            // A non-numeric id, type or pm field throws NumberFormatException and aborts the whole
            // parse. The label type is overwritten on every row, so the last row decides it.
            int type = Integer.parseInt(info.get(2));

            if(type == 1){
                shareLabel.type = ShareLabel.TYPE_MEIJING;
            }else {
                shareLabel.type = ShareLabel.TYPE_WURAN;
            }

            String name = info.get(1);
            int id = Integer.parseInt(info.get(0));
            int pm = Integer.parseInt(info.get(3));

            // Type 1 rows are always kept. Other rows are kept only when their pm value is
            // nonzero.
            if (type == 1 || pm != 0) {
                shareLabel.labels.add(new ShareLabel.Label(id, pm));
            }
        }

        return shareLabel;
    }
}

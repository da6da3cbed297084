/*
 * Sends a request to add a score: the three constructor arguments become the UserId, Typeid and
 * SetupId request parameters, and Gson reads the JSON reply into the shared BaseApi.Response
 * shape.
 */
package com.bm.pollutionmap.http.api;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

public class AddScoreApi extends BaseApi<BaseApi.Response>{

    String userId;
    String typeId;
    String setupId;

    public AddScoreApi(String userId, String typeId, String setupId) {
        super("VTJOdmNVMk52Y21WQlpHUQo");
        this.userId = userId;
        this.typeId = typeId;
        this.setupId = setupId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        // Starts from the map that BaseApi builds, so its entries are kept, and the LinkedHashMap
        // sends these three keys after them in insertion order.
        LinkedHashMap<String, String> params =super.getRequestParams() ;
        params.put("UserId", userId);
        params.put("Typeid", typeId);
        params.put("SetupId", setupId);
        return params;
    }

    @Override
    public Response parseData(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, Response.class);
    }
}

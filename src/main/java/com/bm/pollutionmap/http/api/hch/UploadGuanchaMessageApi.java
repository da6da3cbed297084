/*
 * Submits an observation report. The constructor captures the river name, three int flags, free
 * text, coordinates, region fields, up to three image URLs, the user and four water indices, and
 * getRequestParams writes them out as string parameters in a fixed order on top of the base
 * parameters. parseData does not read the reply body and returns the inherited resp field.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.http.api.BaseApi;

import java.util.LinkedHashMap;
import java.util.List;

/*
* 作用:提交上传信息的接口
*
* 当前:提交 观察 信息
*
* */

public class UploadGuanchaMessageApi extends BaseApi<BaseApi.Response> {

	String riverName;
	int isSatisfied;
	int isConstruction;
	int isChange;
	String reportContent;
	float lat;
	float lng;
	String adCode;
	String street;
	String imageUrlA = "";
	String imageUrlB = "";
	String imageUrlC = "";
	String userId;
	String province; //省
	String city; //市
	String area; //区
	float index_tmd; //透明度
	float index_cod; //位温度
	float index_rjy; //溶解氧
	float index_potential; //潜在污染风险指数

	/**
	 * Argument order differs from field order: index_rjy is the third-from-last argument and
	 * index_cod the second-from-last. Both are floats, so swapping them still compiles.
	 */
	public UploadGuanchaMessageApi(String riverName, int isSatisfied, int isConstruction,
	                               int isChange, String reportContent, float lat, float lng,
	                               String adCode, String street, List<String> imageUrls, String userId,
	                               String province, String city, String area,
	                               float index_tmd, float index_rjy, float index_cod, float index_potential) {
		super("VlhCc2JWWEJzYjJGa1UzVndUV1Z6YzJGblpWOW5kV0Z1WTJoaFgxWTBYekEK");
		this.riverName = riverName;
		this.isSatisfied = isSatisfied;
		this.isConstruction = isConstruction;
		this.isChange = isChange;
		this.reportContent = reportContent;
		this.lat = lat;
		this.lng = lng;
		this.adCode = adCode;
		this.street = street;

		// Only the first three URLs are kept and missing slots stay "". For example, a two-element
		// list fills A and B and leaves C as ""; a null list leaves all three at their initial "".
		if (imageUrls != null) {
			imageUrlA = imageUrls.size() > 0 ? imageUrls.get(0) : "";
			imageUrlB = imageUrls.size() > 1 ? imageUrls.get(1) : "";
			imageUrlC = imageUrls.size() > 2 ? imageUrls.get(2) : "";
		}
		this.userId = userId;
		this.province = province;
		this.city = city;
		this.area = area;

		this.index_tmd = index_tmd;
		this.index_cod = index_cod;
		this.index_rjy = index_rjy;
		this.index_potential = index_potential;
	}

	@Override
	public LinkedHashMap<String, String> getRequestParams() {
		LinkedHashMap<String, String> params = super.getRequestParams();
		params.put("rivername", riverName);
		params.put("isSatisfied", String.valueOf(isSatisfied));
		params.put("isConstruction", String.valueOf(isConstruction));
		params.put("isChange", String.valueOf(isChange));
		params.put("reportcontent", reportContent);
		// Floats go out via String.valueOf, so 31.5f is sent as "31.5". lng is put before lat,
		// which only affects the LinkedHashMap's insertion order.
		params.put("lng", String.valueOf(lng));
		params.put("lat", String.valueOf(lat));
		params.put("adcode", adCode);
		params.put("street", street);
		params.put("imageurla", imageUrlA);
		params.put("imageurlb", imageUrlB);
		params.put("imageurlc", imageUrlC);
		params.put("userid", userId);
		params.put("province", province); //省
		params.put("city", city); //市
		params.put("area", area); //区

		// index_tmd + "" yields the same text as String.valueOf for a float.
		params.put("index_tmd", index_tmd + "");
		params.put("index_cod", index_cod + "");
		params.put("index_rjy", index_rjy + "");
		// index_potential is sent under the key "index_yhhydw", not under its own field name.
		params.put("index_yhhydw", index_potential + "");

		return params;
	}

	@Override
	public Response parseData(String resp) {
		return this.resp;
	}
}

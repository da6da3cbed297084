/*
 * Submits a full supervision report. Besides the fields of an observation upload, it carries
 * smell, color, garbage, sewage and waste-water discharge codes. The constructor copies everything
 * into fields and trims the image list to three slots. getRequestParams emits them as strings in
 * insertion order on top of the base parameters, and parseData returns the "R" value of the JSON
 * reply.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.http.api.BaseApi;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
* 作用:提交上传信息的接口
*
* 当前:提交 上报信息
*
* */




public class UploadSupMessageApi extends BaseApi<String> {

	String rivername;
	int smell;
	int color;
	int garbage;
	int isChange;
	int isConstruction;
	int isSatisfied;
	int whethersewage;
	String reportcontent;
	float lat;
	float lng;
	String adcode;
	String street;
	String imageurla = "";
	String imageurlb = "";
	String imageurlc = "";
	String userid;
	String province; //省
	String city; //市
	String area; //区

	/**
	 * Sent under the exact key "WasteWaterDischarge", capitalised unlike the other keys.
	 */
	int WasteWaterDischarge;

	float index_tmd; //透明度
	float index_rjy; //溶解氧
	float index_cod; //位温度
	float index_yhhydw; //污染风险


	/**
	 * Argument order differs from field order: whethersewage comes right after garbage, followed
	 * by isSatisfied, isConstruction and isChange, and the indices arrive as tmd, rjy, cod,
	 * yhhydw. Adjacent ints and floats of the same type mean a swapped argument compiles without
	 * error.
	 */
	public UploadSupMessageApi(String rivername, int smell, int color, int garbage, int whethersewage,
	                           int isSatisfied, int isConstruction, int isChange,
	                           String reportcontent, float lat, float lng, String adcode, String street, List<String> imageUrls, String userid,
	                           String province, String city, String area,
	                           int WasteWaterDischarge,
	                           float index_tmd, float index_rjy, float index_cod, float index_yhhydw) {
		super("VlhCc2JWWEJzYjJGa1UzVndUV1Z6YzJGblpWOVdORjh4Cg");
		this.rivername = rivername;
		this.smell = smell;
		this.color = color;
		this.garbage = garbage;
		this.isChange = isChange;
		this.isConstruction = isConstruction;
		this.isSatisfied = isSatisfied;
		this.whethersewage = whethersewage;
		this.reportcontent = reportcontent;
		this.lat = lat;
		this.lng = lng;
		this.adcode = adcode;
		this.street = street;
		// Same three-slot rule as the observation upload: a one-element list sets imageurla and
		// leaves imageurlb and imageurlc as "", and a null list leaves all three empty.
		if (imageUrls != null) {
			imageurla = imageUrls.size() > 0 ? imageUrls.get(0) : "";
			imageurlb = imageUrls.size() > 1 ? imageUrls.get(1) : "";
			imageurlc = imageUrls.size() > 2 ? imageUrls.get(2) : "";
		}
		this.userid = userid;
		this.province = province;
		this.city = city;
		this.area = area;

		this.WasteWaterDischarge = WasteWaterDischarge;

		this.index_tmd = index_tmd;
		this.index_rjy = index_rjy;
		this.index_cod = index_cod;
		this.index_yhhydw = index_yhhydw;
	}

	@Override
	public LinkedHashMap<String, String> getRequestParams() {
		LinkedHashMap<String, String> params = super.getRequestParams();
		// String fields are put as given, null included, while int and float fields are converted
		// to text; for example, smell 2 becomes "2".
		params.put("rivername", rivername);
		params.put("smell", String.valueOf(smell));
		params.put("color", String.valueOf(color));
		params.put("garbage", String.valueOf(garbage));
		params.put("isChange", String.valueOf(isChange));
		params.put("isConstruction", String.valueOf(isConstruction));
		params.put("isSatisfied", String.valueOf(isSatisfied));
		params.put("whethersewage", String.valueOf(whethersewage));
		params.put("reportcontent", reportcontent);
		params.put("lng", String.valueOf(lng));
		params.put("lat", String.valueOf(lat));
		params.put("adcode", adcode);
		params.put("street", street);
		params.put("imageurla", imageurla);
		params.put("imageurlb", imageurlb);
		params.put("imageurlc", imageurlc);
		params.put("userid", userid);


		params.put("province", province); //省
		params.put("city", city); //市
		params.put("area", area); //区

		params.put("WasteWaterDischarge", String.valueOf(WasteWaterDischarge));

		// The float indices are sent in the order tmd, cod, rjy, yhhydw, which differs from the
		// constructor's argument order.
		params.put("index_tmd", index_tmd+"");
		params.put("index_cod", index_cod+"");
		params.put("index_rjy", index_rjy+"");
		params.put("index_yhhydw", index_yhhydw+"");

		return params;
	}

	@Override
	public String parseData(String resp) {
		// "R" is cast to String, so if jsonToMap yields anything other than a String for that key
		// the cast throws ClassCastException. A missing key returns null.
		Map<String, Object> root = jsonToMap(resp);

		return (String) root.get("R");
	}
}

/*
 * Parses a JSON response into an index name, its unit and a list of PfndZBData records, one for
 * each string in the "list" array. Each array entry is read as a bracketed, comma-separated row in
 * which every field is wrapped in one delimiter character on each side. The constructor strips the
 * outer brackets, splits on commas and cuts one character from both ends of each field before
 * passing it to a setter. Rows with fewer than 17 fields are skipped. The nested comparator orders
 * records by their numeric index value.
 */
package com.galbenia.activity.data;

import android.util.Log;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义PfndResult 继承自BaseResult 通过自定义PfndZBData提取JSONObject中的数据
 *
 */
public class PfndResult extends BaseResult {

	private static final long serialVersionUID = -7580420869692765717L;
	private String indexName;
	private String indexDanWei;
	private ArrayList<PfndZBData> dataList;
	public final static String STR_EMPTY = "- -";

	public PfndResult() {
	}

	/**
	 * The success flag is set to 1 before any key is read, and a JSONException is only printed, so
	 * the flag stays 1 even when indexName, indexDanWei or dataList is left null.
	 */
	public PfndResult(JSONObject json) {
		try {
			setIsSuccess(1);
			this.indexName = json.getString("IndexName");
			this.indexDanWei = json.getString("IndexDanWei");

			JSONArray dataArray = json.getJSONArray("list");
			int size = dataArray.length();

			dataList = new ArrayList<>();
			Log.e("lhm", "size : " + size);
			for (int i = 0; i < size; i++) {
				String data = dataArray.optString(i);
				// Cuts the first and last character of the row, then splits on every comma, so a
				// field value that itself contains a comma shifts every later index.
				String[] mm = data.substring(1, data.length() - 1).split(",");
				// 字段一直读取到下标16
				if (mm != null && mm.length >= 17) {
					PfndZBData pfndZBData = new PfndZBData();
					// Field 6 is the index value. An empty value, one that fails to parse, or one
					// that parses to 0 is stored as "0", so a stored value is always parseable.
					// For example, "" gives "0", "abc" gives "0", "0.00" gives "0", and "12.5" is
					// kept.
					String IndexValue = mm[6].substring(1, mm[6].length() - 1);
					if ("".equals(IndexValue)) {
						IndexValue = "0";
					}
					float level = 0;
					try {
						level = Float.parseFloat(IndexValue);
					} catch (Exception e) {
					}
					if (level == 0) {
						IndexValue = "0";
					}

					pfndZBData.setLat(mm[0].substring(1, mm[0].length() - 1));
					pfndZBData.setLng(mm[1].substring(1, mm[1].length() - 1));

					String IsExcessive = mm[2].substring(1, mm[2].length() - 1);
					// An empty field leaves isExcessive at its default of 0, while a non-numeric
					// one throws NumberFormatException, which this catch does not handle.
					if (!"".equals(IsExcessive)) {
						pfndZBData.setIsExcessive(Integer.valueOf(IsExcessive));
					}

					pfndZBData.setIndustryName(mm[3].substring(1,
							mm[3].length() - 1));
					pfndZBData.setIndustryId(mm[4].substring(1,
							mm[4].length() - 1));
					pfndZBData.setEmissions(mm[5].substring(1,
							mm[5].length() - 1));
					pfndZBData.setIndexValue(IndexValue);
					pfndZBData.setIndexStandard(mm[7].substring(1,
							mm[7].length() - 1));
					pfndZBData.setPubTime(mm[8].substring(1, mm[8].length() - 1));
					pfndZBData.setEmissionsLevel(mm[9].substring(1,
							mm[9].length() - 1));
					pfndZBData.setFlag(mm[10].substring(1, mm[10].length() - 1));
					pfndZBData.setIndexId(mm[11].substring(1,
							mm[11].length() - 1));
					pfndZBData.setUnitName(mm[12].substring(1,
							mm[12].length() - 1));
					// Field 13 is never read. Index 16 is the highest one read, which is why the
					// 17-field minimum is checked above.
					pfndZBData.setUnit(mm[14].substring(1, mm[14].length() - 1));
					pfndZBData.setShowCountDown(mm[15].substring(1,
							mm[15].length() - 1));
					pfndZBData.setCloseTime(mm[16].substring(1,
							mm[16].length() - 1));
					dataList.add(pfndZBData);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 对污染源根据指标升序排序
	private class ComparatorByDate implements Comparator<PfndZBData> {

		/**
		 * Counts STR_EMPTY as 0 and parses any other value as a float, returning -1, 0 or 1 so an
		 * ascending sort puts lower values first. For example, "- -" against "2.5" returns -1.
		 */
		@Override
		public int compare(PfndZBData object1, PfndZBData object2) {
			float first, second;
			if (STR_EMPTY.equals(object1.getIndexValue())) {
				first = 0;
			} else {
				first = Float.parseFloat(object1.getIndexValue());
			}
			if (STR_EMPTY.equals(object2.getIndexValue())) {
				second = 0;
			} else {
				second = Float.parseFloat(object2.getIndexValue());
			}
			if (first > second) {
				return 1;
			} else if (first < second) {
				return -1;
			} else {
				return 0;
			}
		}

	}

	/**
	 * 获取污染源指标名称
	 * 
	 * @return
	 */
	public String getIndexName() {
		return indexName;
	}

	/**
	 * 获取污染源指标单位名称
	 * 
	 * @return
	 */
	public String getIndexDanWei() {
		return indexDanWei;
	}

	// 获取污染源指标List
	public ArrayList<PfndZBData> getDataList() {
		// Returns the list itself, not a copy; it is null if parsing stopped before the list was
		// created.
		return dataList;
	}

}

/*
 * Builds pollutant-outlet detail rows from Gson LinkedTreeMap records given to setList. Each row
 * shows a monitoring point title with a status label, a four-column table with one line per index,
 * and a collapsible history chart. Tapping the title toggles the chart and calls getHistory.
 * getHistory requests monthly history, turns each point into an AirBean flagged over or under the
 * limit, and fills the chart only if the chart's tag still equals the row position. The index
 * button opens a PopIndex built from the row's indices, and its choice returns through action,
 * which reloads the chart. The chart's tag holds the row position and the index button's tag holds
 * the chart.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.IndexBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetIndustryHistoryMonthApi;
import com.bm.pollutionmap.interfaces.ActionInterfaceInt;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.PopIndex;
import com.bm.pollutionmap.view.chart.ChartHistoryLayout;
import com.bm.pollutionmap.view.list.LinearBaseAdapter;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolluteDetailsAdapter extends LinearBaseAdapter implements View.OnClickListener, ActionInterfaceInt {

    /**
     * getHistory also calls this with the parsed list after success, even when the chart was
     * skipped because it had been rebound to another row.
     */
    public interface IHistoryLoadFinish {
        /**
         * 排口历史数据加载完成回调
         *
         * @param historyData 历史数据，加载失败或无数据时为 null
         */
        void onHistoryLoaded(List<AirBean> historyData);
    }

    private final Context context;
    /**
     * "0" picks one preset index set and any other value the other; it must be non-null because
     * equals is called on it.
     */
    private final String type;

    /**
     * Records from setList, read for F_ShowType, F_Show, MonitoringPointName, List and Listday;
     * null until setList.
     */
    private ArrayList<LinkedTreeMap<String, Object>> array;
    /**
     * The index button tapped last, set in onClick and read in action, so action needs a prior
     * onClick.
     */
    private TextView indexText;
    private PopIndex indexSelector;
    /**
     * Starts as type presets; each onClick replaces it with the tapped row's indices, and action
     * picks from it by the selected position.
     */
    private final ArrayList<IndexBean> mFliterList;

    private final int currentIndex = 0;

    public PolluteDetailsAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
        mFliterList = new ArrayList<>();
        // Each preset pairs a display label with the request name sent to the history API.
        if (type.equals("0")) {
            mFliterList.add(new IndexBean(context.getString(2131954707), "8"));
            mFliterList.add(new IndexBean(context.getString(2131954699), "7"));
            mFliterList.add(new IndexBean(context.getString(2131952527), "13"));
        } else {
            mFliterList.add(new IndexBean(context.getString(2131954702), "19"));
            mFliterList.add(new IndexBean(context.getString(2131954683), "1"));
            mFliterList.add(new IndexBean(context.getString(2131952522), "3"));

        }

    }

    public ArrayList<LinkedTreeMap<String, Object>> getList() {
        return array;
    }

    /**
     * One-pixel-wide divider with the parent's full height, placed between table columns.
     */
    private View createLineView() {
        View v = new View(context);
        v.setBackgroundColor(context.getResources().getColor(2131100086));
        ViewGroup.LayoutParams vl = new ViewGroup.LayoutParams(1,
                ViewGroup.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(vl);
        return v;
    }

    @Override
    public int getCount() {
        // A null or empty record list gives zero rows.
        if (Tools.isEmptyList(array)) {
            return 0;
        } else {
            return array.size();
        }
    }

    @Override
    public int getCountOfIndexViewType(int viewType) {
        // getItemViewType is always 0, so every row is counted under type 0 and other types have
        // none.
        if (viewType != 0) {
            return 0;
        }
        return getCount();
    }

    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * convertView is ignored: each call inflates a fresh row, so nothing carries over between
     * binds.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View itemView = LayoutInflater.from(context).inflate(
                2131493785, null);
        final TextView tvPoniterTitle = itemView
                .findViewById(2131297241);
        final ImageView imgArrow = itemView.findViewById(2131297234);
        final LinearLayout historyLayout = itemView.findViewById(2131297239);
        TextView tvCheck = itemView.findViewById(2131299942);
        tvCheck.setOnClickListener(this);

        final TextView tvTitle = itemView.findViewById(2131300019);
        final LinearLayout llIndex = itemView.findViewById(2131298343);
        final ChartHistoryLayout chartLayout = itemView.findViewById(2131296403);

        // The first params make each table line full width; the second (width 0, weight 1) splits
        // the four cells into equal columns.
        final LinearLayout.LayoutParams mlLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final LinearLayout.LayoutParams mlLayoutParams2 = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        LinkedTreeMap<String, Object> map = array.get(position);
        // "0" is the normal state; any other value marks the outlet unused, which greys the cells
        // and uses a fixed status label.
        String F_ShowType = map.get("F_ShowType").toString().trim();
        boolean unuse = !F_ShowType.equals("0");

        // The title is HTML: point name, three non-breaking spaces, then the status text in
        // #a4a4a4 for "0" or #437ede otherwise.
        String show = F_ShowType.equals("0") ? map.get("F_Show").toString() :
                context.getString(2131952590);
        String color = F_ShowType.equals("0") ? "#a4a4a4" : "#437ede";
        tvTitle.setText(Html.fromHtml(map.get("MonitoringPointName").toString() +
                "&nbsp;&nbsp;&nbsp;<font color='" + color + "'>" + show + "</font>"));

        // Columns of each List row as used here: 0 index name, 1 value, 2 limit, 3 "1" to show the
        // value red, 4 unit, 5 history request id, 6 request name.
        final ArrayList<ArrayList<String>> list = (ArrayList<ArrayList<String>>) map
                .get("List");

        // action and onClick follow these tags: button to chart, then chart to row position.
        chartLayout.setTag(position);
        tvCheck.setTag(chartLayout);
        chartLayout.setEmptyData(unuse);


        // Listday must be present; a missing entry throws in the loop below.
        ArrayList<ArrayList<String>> listDay = (ArrayList<ArrayList<String>>) map.get("Listday");

        final Map<String, List<String>> mapDay = new HashMap<>();
        for (List<String> listDayMap : listDay) {
            mapDay.put(listDayMap.get(0), listDayMap);
        }
        // 排口数据为空时添加一行占位数据
        if (unuse && list.isEmpty()) {
            // The placeholder fills all seven columns so every index read later (0 to 6) exists;
            // the index button is hidden since there are no real indices to pick.
            ArrayList<String> lis = new ArrayList<>();
            lis.add(context.getString(2131952517));
            lis.add(context.getString(2131952501));
            lis.add(context.getString(2131952501));
            lis.add(context.getString(2131952501));
            lis.add(context.getString(2131952501));
            lis.add("0");
            lis.add("0");
            list.add(lis);
            tvCheck.setVisibility(View.GONE);
        }
        // When Tools.isEmptyList flags the rows or the first row, the item shows only its title and gets no
        // expand handler.
        if (Tools.isEmptyList(list) || Tools.isEmptyList(list.get(0))) {

        } else {
            // Each table line has at least this dimension's height.
            int size = context.getResources().getDimensionPixelSize(2131165670);
            for (int i = 0; i < list.size(); i++) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.setPadding(0, 0, 0, 0);
                linearLayout.setLayoutParams(mlLayoutParams);
                linearLayout.setMinimumHeight(size);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);


                TextView textDescriton = new TextView(context);
                textDescriton
                        .setLayoutParams(mlLayoutParams2);
                textDescriton.setGravity(Gravity.CENTER);
                textDescriton.setPadding(0, 0, 0, 0);
                textDescriton.setText(UIUtils.toSubscript(list.get(i).get(0)));
                // The text is 14sp.
                textDescriton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textDescriton.setTextColor(context.getResources().getColor(unuse ? 2131099839 : 2131101063));
                linearLayout.addView(textDescriton);
                linearLayout.addView(createLineView());
                TextView textValue = new TextView(context);
                textValue
                        .setLayoutParams(mlLayoutParams2);
                textValue.setGravity(Gravity.CENTER);
                textValue.setText(list.get(i).get(1));
                textValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Only the exact text "1" turns the value red.
                if ("1".equals(list.get(i).get(3))) {
                    textValue.setTextColor(Color.RED);
                } else {
                    textValue.setTextColor(context.getResources().getColor(unuse ? 2131099839 : 2131101063));
                }
                linearLayout.addView(textValue);
                linearLayout.addView(createLineView());
                TextView textLimitValue = new TextView(context);
                textLimitValue.setLayoutParams(mlLayoutParams2);
                textLimitValue.setGravity(Gravity.CENTER);
                // The limit shows "-" when it parses as zero, e.g. "0.00"; empty or non-numeric
                // text such as "abc" is shown as is.
                textLimitValue.setText(isZero(list.get(i).get(2)) ? "-" : list.get(i).get(2));
                textLimitValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textLimitValue.setTextColor(context.getResources().getColor(unuse ? 2131099839 : 2131101063));
                linearLayout.addView(textLimitValue);
                linearLayout.addView(createLineView());
                // The unit column shows "-" when the row is empty or the text parses as zero.
                String s = Tools.isEmptyList(list.get(i)) ? "-" : list.get(i).get(4);
                if (isZero(s)) {
                    s = "-";
                }
                TextView textUnit = new TextView(context);
                textUnit.setLayoutParams(mlLayoutParams2);
                textUnit.setGravity(Gravity.CENTER);
                textUnit.setText(list.get(i).get(3));
                textUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textUnit.setTextColor(context.getResources().getColor(unuse ? 2131099839 : 2131101063));
                textUnit.setText(s);

                linearLayout.addView(textUnit);

                llIndex.addView(linearLayout);
            }
            // Rows start collapsed with the closed arrow.
            setHistoryVisible(itemView, false);
            tvCheck.setText(UIUtils
                    .toSubscript(list.get(0).get(0)));
            // Index 0 is preselected: its name from column 0 and request name from column 6.
            final IndexBean indexBean = new IndexBean(list.get(0).get(0),
                    list.get(0).get(6));
            // A zero limit is passed as "0" rather than the raw text.
            final String value = isZero(list.get(0).get(2)) ? "0" : list.get(0).get(2);
            // Expanding loads index 0 with hideIfEmpty false, so the chart stays open with no
            // data; the listener is told after either direction so the parent can re-measure.
            tvPoniterTitle.setOnClickListener(v -> {
                if (chartLayout.getVisibility() == View.VISIBLE) {//隐藏
                    chartLayout.setVisibility(View.GONE);
                    historyLayout.setVisibility(View.GONE);

                    imgArrow.setImageResource(2131231481);
                } else {//展开
                    chartLayout.setVisibility(View.VISIBLE);
                    historyLayout.setVisibility(View.VISIBLE);
                    getHistory(position, chartLayout, 0, false, indexBean, itemView, value, list);
                    imgArrow.setImageResource(2131231489);
                    chartLayout.scrollToEnd();
                }
                if (listener != null) {
                    listener.onItemLayoutChanged(position, itemView);
                }
            });

        }


        return itemView;
    }

    /**
     * Uses column 5 of row index as the request id; with hideIfEmpty true, a null or empty result
     * collapses the row again.
     */
    private void getHistory(int position, ChartHistoryLayout chartLayout, int index, boolean hideIfEmpty,
            IndexBean indexBean, View itemView, String value, ArrayList<ArrayList<String>> list) {
        getHistory(list.get(index).get(5), indexBean, value, chartLayout, position, historyData -> {
            if (hideIfEmpty && (historyData == null || historyData.size() == 0)) {
                setHistoryVisible(itemView, false);
            }
        });
    }

    /**
     * True only for text that parses to zero, e.g. "0", "0.0" or "-0"; null, empty or non-numeric
     * text such as "-" is false.
     */
    private boolean isZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        double aDouble;
        try {
            aDouble = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        return aDouble == 0;
    }

    /**
     * Finds the views by id, so it works on any row inflated from this layout.
     */
    private void setHistoryVisible(View view, boolean visible) {

        View historyLayout = view.findViewById(2131297239);
        View chartLayout = view.findViewById(2131296403);
        ImageView imgArrow = view.findViewById(2131297234);

        historyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        chartLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        imgArrow.setImageResource(visible ? 2131231489 : 2131231481);
    }

    /**
     * tag is the list position chosen in the PopIndex; the row comes from the chart's tag, history
     * loads with no callback, and the button shows the chosen label.
     */
    @Override
    public void action(int tag) {

        ChartHistoryLayout chartLayout = (ChartHistoryLayout) indexText.getTag();
        int chartTag = Integer.parseInt(chartLayout.getTag().toString());
        // Relies on array and mFliterList being unchanged since the onClick that opened the
        // selector.
        ArrayList<ArrayList<String>> list = (ArrayList<ArrayList<String>>) array.get(chartTag).get("List");
        String value = list.get(tag).get(2);
        String val = isZero(value) ? "0" : value;
        getHistory(list.get(tag).get(5), mFliterList.get(tag), val, chartLayout, chartTag, null);
        indexText.setText(mFliterList.get(tag).getShowName());
    }

    /**
     * Doesn't redraw; the caller must trigger a refresh.
     */
    public void setList(ArrayList<LinkedTreeMap<String, Object>> array) {
        this.array = array;
    }

    /**
     * Told after every title toggle; may be null.
     */
    OnItemLayoutChangedListener listener;

    public void setOnItemLayoutChangedListener(OnItemLayoutChangedListener listener) {
        this.listener = listener;
    }

    public interface OnItemLayoutChangedListener {
        void onItemLayoutChanged(int position, View view);
    }

    /**
     * Sends id and the index's request name to GetIndustryHistoryMonthApi and handles the reply
     * asynchronously in the callback.
     */
    public void getHistory(String id, final IndexBean indexBean, String limitValue, final ChartHistoryLayout chartLayout, final int position, IHistoryLoadFinish callback) {
        BaseApi<String> api = new GetIndustryHistoryMonthApi(id, indexBean
                .getReqestName());
        api.setCallback(new BaseApi.INetCallback<String>() {

            @Override
            public void onSuccess(String opid, String result) {
                // Clears the empty state first; it is set back only when L is empty or the request
                // fails.
                chartLayout.setEmptyData(false);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The reply holds "L", a list of [time, value] pairs, and "B", the limit text;
                    // if either is missing a JSONException is thrown and the callback gets null.
                    JSONArray jsonArray = jsonObject.getJSONArray("L");
                    String B = jsonObject.getString("B");
                    if (jsonArray == null || jsonArray.length() == 0) {
                        if (callback != null) {
                            callback.onHistoryLoaded(null);
                        }
                        chartLayout.setEmptyData(true);
                        return;
                    }
                    List<AirBean> valueList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONArray jsonValue = (JSONArray) jsonArray.get(i);
                        String value = jsonValue.getString(1);
                        AirBean bean = new AirBean();
                        bean.setAQI(value);
                        String overproof;
                        // A non-numeric value throws NumberFormatException, which discards the
                        // whole load and reports null.
                        double val = Double.parseDouble(value);
                        // Request name "19" uses a range: below 6.0 or above 9.0 is over, e.g. 5.5
                        // gives "1" and 7 gives "0". Other indices compare with B: B "50" and
                        // value 60 give "1"; a B that is empty, non-numeric or zero never flags.
                        if (isTypeNineteen()) {
                            overproof = val < 6.0 || val > 9.0 ? "1" : "0";
                        } else {
                            String v = B;
                            double limitVal = parseDoubleOrZero(v);
                            overproof = limitVal != 0 && val > limitVal ? "1" : "0";
                        }
                        bean.setOverproof(overproof);
                        bean.setPublishTime(jsonValue.getString(0));
                        valueList.add(bean);
                    }
                    //防止切换太快加载数据缓慢，添加以下判断，防止数据错位显示
                    if ((Integer) chartLayout.getTag() == position) {
                        chartLayout.setAirIndex(indexBean.getReqestName());
                        chartLayout.setHistoryData(valueList, 2, indexBean, B);
                    }
                    if (callback != null) {
                        callback.onHistoryLoaded(valueList);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onHistoryLoaded(null);
                    }
                }

            }

            // Returns 0 for empty or non-numeric text, which the caller treats as no limit.
            public final double parseDoubleOrZero(String value) {
                if (TextUtils.isEmpty(value)) {
                    return 0;
                }
                try {
                    return Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    return 0;
                }
            }

            public final boolean isTypeNineteen() {
                boolean industryType = "19".equals(indexBean.getReqestName());
                return industryType;
            }

            // Failure reports null and shows the chart's empty state.
            @Override
            public void onFail(String error, String msg) {
                if (callback != null) {
                    callback.onHistoryLoaded(null);
                }
                chartLayout.setEmptyData(true);
            }

        });
        api.execute();
    }


    /**
     * Only the index button is handled. The row is found from the chart in its tag, mFliterList is
     * rebuilt from that row's indices (left empty if the row has none), and a new PopIndex is
     * shown with this adapter receiving the choice.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case 2131299942: {

                indexText = (TextView) v;
                int position = Integer.parseInt(((ChartHistoryLayout) indexText.getTag()).getTag().toString());
                ArrayList<ArrayList<String>> list = (ArrayList<ArrayList<String>>) array.get(position).get("List");
                mFliterList.clear();
                if (!Tools.isEmptyList(list) && !Tools.isEmptyList(list.get(0))) {
                    for (int i = 0; i < list.size(); i++) {
                        ArrayList<String> l = list.get(i);
                        mFliterList.add(new IndexBean(UIUtils
                                .toSubscript(l.get(0)), l.get(6)));
                    }
                }

                indexSelector = new PopIndex(context, this, mFliterList);
                indexSelector.setWidth(context.getResources().getDimensionPixelSize(2131166733));
                indexSelector.showAtOwnWidth(v);
            }
            break;

            default:
                break;
        }
    }

}

/*
 * Shows a ranked list of cities for one air-quality index, fetched from GetAirCityListApi using an
 * index request name and a city-group request name. onCreate builds both option lists, picks the
 * first of each and makes the first request. Choices made in the index popup (actions) or the
 * city-group popup (actionInterface) update indexType or cityType and request the list again. Each
 * response replaces the adapter's list, scrolls to the current city and updates the publish time.
 * The adapter draws the same stored list in either order, and the share text reuses its rank rule.
 */
package com.bm.pollutionmap.activity.home.city;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.IndexBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAirCityListApi;
import com.bm.pollutionmap.interfaces.ActionInterfaceInt;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.PopIndex;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AirCitySortListActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_CITYID = "cityid";
    /**
     * The city whose row is highlighted and scrolled to; it is compared by equals with each
     * CityBean's getCityId.
     */
    String cityId;

    TextView mTitleText;
    TextView mSortText;
    TextView mIndexText;
    TextView mPublishTime;
    ListView mListView;

    ImageView mHelpImage;

    CityListAdapter mAdapter;

    /**
     * Position of the chosen entry in mIndexList; 0 means AQI, which addShareText words
     * differently from the pollutant entries.
     */
    int mIndexPosition;
    ArrayList<IndexBean> mIndexList = new ArrayList<>();
    PopIndex mPopIndex;

    ArrayList<IndexBean> mFilterList = new ArrayList<>();
    CitySelectPop popFilterIndex;

    /**
     * Request names currently in use: indexType comes from mIndexList, cityType from mFilterList
     * ("0", "1" or "2").
     */
    String indexType;
    String cityType;

    /**
     * Set by actionInterface when a group is chosen; helpContentResId stays 0 until group 1 or 2
     * is picked, and the help button is only made visible for those two.
     */
    String helpTitle = "";
    int helpContentResId = 0;

    /**
     * false shows the stored list in its delivered order with ranks counting down; true walks it
     * backwards with ranks counting up.
     */
    boolean sortAsc = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cityId is set before any request is made, because every response is searched for this
        // id.
        cityId = parseCityId(getIntent().getStringExtra(EXTRA_CITYID));
        setContentView(R.layout.ac_air_city_sort);

        Utils.setStatusBarColor(this, Color.parseColor("#437ede"));

        mTitleText = (TextView) findViewById(R.id.title);
        mTitleText.setText(R.string.title_air_city);
        mHelpImage = (ImageView) findViewById(R.id.btn_help);
        mHelpImage.setOnClickListener(this);
        mTitleText.setOnClickListener(this);
        // The publish-time label opens the same city-group popup as the title (see onClick).
        findViewById(R.id.tv_publish_time).setOnClickListener(this);
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        ImageButton rightBtn = (ImageButton) findViewById(R.id.ibtn_right);
        rightBtn.setImageResource(R.drawable.icon_share_white);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);

        mSortText = (TextView) findViewById(R.id.tv_sort);
        mIndexText = (TextView) findViewById(R.id.tv_index);
        mListView = (ListView) findViewById(R.id.air_city_list);
        mPublishTime = (TextView) findViewById(R.id.tv_publish_time);

        mSortText.setOnClickListener(this);
        mIndexText.setOnClickListener(this);

        mAdapter = new CityListAdapter();
        mListView.setAdapter(mAdapter);

        // This list is filled before PopIndex is built, so a position reported by PopIndex indexes
        // the same entries that actions reads.
        mIndexList = new ArrayList<IndexBean>();
        mIndexList.add(new IndexBean("AQI", "aqi"));
        mIndexList.add(new IndexBean("PM2.5", "PM2_5"));
        mIndexList.add(new IndexBean("PM10", "PM10"));
        mIndexList.add(new IndexBean("O₃", "O3"));
        mIndexList.add(new IndexBean("SO₂", "SO2"));
        mIndexList.add(new IndexBean("NO₂", "NO2"));
        mIndexList.add(new IndexBean("CO", "CO"));
        mPopIndex = new PopIndex(this, mIndexList);

        // The request names "0", "1" and "2" match the positions 0, 1 and 2 that actionInterface
        // and getShareCityCount test.
        mFilterList = new ArrayList<>();
        mFilterList.add(new IndexBean(getString(R.string.title_air_city), "0"));
        mFilterList.add(new IndexBean(getString(R.string.title_air_city_74), "1"));
        mFilterList.add(new IndexBean(getString(R.string.title_air_city_120), "2"));

        // Default request is AQI over group "0".
        indexType = mIndexList.get(0).getReqestName();
        cityType = mFilterList.get(0).getReqestName();

        // sortAsc is still false here, so the down arrow is shown; the branch keeps the icon
        // correct if the default changes.
        if(sortAsc){
            mSortText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_black, 0);
        } else {
            mSortText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_black, 0);
        }

        getCitySoftList(indexType, cityType);
    }

    /**
     * Receives a position in mFilterList. It sets the title and help content, shows the help
     * button only for positions 1 and 2, and requests again only when the group's request name
     * differs from cityType, so picking the current group again makes no request.
     */
    ActionInterfaceInt actionInterface = new ActionInterfaceInt() {
        @Override
        public void action(int arg1) {
            mTitleText.setText(mFilterList.get(arg1).getShowName());
            helpTitle = mFilterList.get(arg1).getShowName();
            if(arg1 == 1){
                mHelpImage.setVisibility(View.VISIBLE);
                helpContentResId = R.string.all_city_help_74;
            } else if(arg1 == 2){
                mHelpImage.setVisibility(View.VISIBLE);
                helpContentResId = R.string.all_city_help_120;
            } else {
                mHelpImage.setVisibility(View.GONE);
            }
            String newCityType = mFilterList.get(arg1).getReqestName();
            if(!newCityType.equals(cityType)){
                cityType = newCityType;
                getCitySoftList(indexType, cityType);
            }
        }
    };

    /**
     * Picks group 2 when the current city is in the group-2 list and group 0 otherwise. A cached
     * non-empty list from preferences is checked first; only if that is empty or null is the
     * group-2 AQI list requested, cached, and shown directly when it contains the city.
     */
    private void checkImportCity(){
        List<CityBean> list = PreferenceUtil.getCity120Import(this);
        if(list != null && list.size() > 0){
            boolean isImport = false;
            for(CityBean bean : list){
                if(cityId.equals(bean.getCityId())){
                    isImport = true;
                    // action(2) requests the group-2 list itself when cityType is not already "2".
                    actionInterface.action(2);
                    break;
                }
            }
            if(!isImport){
                actionInterface.action(0);
            }
            return;
        }

        GetAirCityListApi api = new GetAirCityListApi("aqi", "2");
        api.setCallback(new BaseApi.INetCallback<GetAirCityListApi.AirSortCity>() {
            @Override
            public void onSuccess(String message, GetAirCityListApi.AirSortCity data) {
                PreferenceUtil.setCity120Import(AirCitySortListActivity.this, data.dataList);
                boolean isImport = false;
                for(int i = 0; i < data.dataList.size(); i ++){
                    if(data.dataList.get(i).getCityId().equals(cityId)){
                        isImport = true;
                        mAdapter.setList(data.dataList);
                        mListView.setSelection(i);
                        mPublishTime.setText(getTimeStr(data.publishTime) + " 发布");

                        // cityType is set to "2" before action(2), so actionInterface sees no
                        // change and does not request the list just shown a second time.
                        cityType = mFilterList.get(2).getReqestName();
                        actionInterface.action(2);
                        // The popup exists only after it has been opened once; when it does, its
                        // highlighted row is moved to the group-2 option to match the title.
                        if(popFilterIndex != null && popFilterIndex.adapter != null){
                            popFilterIndex.adapter.setChoid(2);
                        }
                        break;
                    }
                }

                if(!isImport){
                    actionInterface.action(0);
                }
            }

            @Override
            public void onFail(String message, String data) {
                cancelProgress();
            }
        });
        api.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sort:
                // Sorting only flips the display order; no request is made, because getView maps
                // display positions onto the stored list.
                sortAsc = !sortAsc;
                if(sortAsc){
                    mSortText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_black, 0);
                } else {
                    mSortText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_black, 0);
                }
                // Redrawing is skipped when no list has been loaded yet.
                if(mAdapter.getList() != null){
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_publish_time:
            case R.id.title:
                // The popup is created once and reused, so its adapter keeps the last chosen
                // position between openings.
                if (popFilterIndex == null) {
                    popFilterIndex = new CitySelectPop(this, mFilterList);
                }
                // The title arrow points up while the popup is open, and this listener turns it
                // back down on dismiss.
                popFilterIndex.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mTitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_white, 0);
                    }
                });
                popFilterIndex.setActionInterfaceInt(actionInterface);
                popFilterIndex.showAsDropDownCenter((ViewGroup) mTitleText.getParent());
                mTitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_white, 0);
                break;
            case R.id.ibtn_right:
                // Sharing needs a logged-in user; the share image is taken from the root view and
                // the text from addShareText. Otherwise the login screen is started with request
                // code 0.
                if (PreferenceUtil.getLoginStatus(AirCitySortListActivity.this)) {
                    UmengLoginShare.ShowShareBoard(this, UmengLoginShare.getScaleBitmap(findViewById(R.id.rootview), this), "", "", addShareText(), 1, null);
                } else {
                    Intent intentLogin = new Intent(this, LoginActivity.class);
                    startActivityForResult(intentLogin, 0);
                }
                break;
            case R.id.ibtn_back:
                onBackPressed();
                break;
            // The dialog uses the title and text stored by the last group choice; the button is
            // only visible after group 1 or 2 was picked.
            case R.id.btn_help:
                BaseDialog dialog = new BaseDialog(this);
                dialog.setTitle(helpTitle);
                dialog.setContent(getString(helpContentResId));
                dialog.setBottomBtnVisible(false);
                dialog.show();
                break;
            case R.id.tv_index:
                mPopIndex.setActionInterfaceInt(actions);
                mPopIndex.showAsDropDownCenter(v);
                break;
        }
    }

    /**
     * type is a position in mIndexList. It is stored for the share text, and the list is requested
     * again with the current cityType even if the same index is picked again.
     */
    private ActionInterfaceInt actions = new ActionInterfaceInt() {
        @Override
        public void action(int type) {
            mIndexPosition = type;
            mIndexText.setText(mIndexList.get(type).getShowName());
            indexType = mIndexList.get(type).getReqestName();
            getCitySoftList(indexType, cityType);
        }
    };
    private RoundRectShape shape = new RoundRectShape(new float[]{5, 5, 5, 5, 5, 5, 5, 5}, null, null);

    /**
     * Builds the share sentence: the current time to the hour, then either the current city's rank
     * or a generic ranking sentence for the group, then a fixed tag.
     */
    private String addShareText(){
        StringBuilder text = new StringBuilder();
        text.append(Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点")).append("，");
        // getList() returns null before the first successful request; getCount() is 0 then, so
        // the loop is skipped.
        int count = mAdapter.getCount();
        // currentIndex is the city's position in the stored list, or -1 when it is absent.
        int currentIndex = -1;
        for(int i = 0; i < count; i ++){
            if(mAdapter.getList().get(i).getCityId().equals(cityId)){
                currentIndex = i;
                break;
            }
        }
        int firstPosition = mListView.getFirstVisiblePosition();
        int lastPosition = mListView.getLastVisiblePosition();
        // The city sentence is used only when that stored index lies between the first and last
        // visible list positions.
        if(currentIndex >= 0 && currentIndex >= firstPosition && currentIndex <= lastPosition){
            //List的Index不等于当前城市排名
            text.append(mAdapter.getList().get(currentIndex).getCityName());
            if(mIndexPosition == 0) {
                text.append("AQI");
            } else{
                text.append(mIndexList.get(mIndexPosition).getShowName()).append("浓度");
            }
            text.append("在全国").append(getShareCityCount()).append("城市中排名");
            // Rank follows the same rule as the adapter: count - index in both orders. With 50
            // cities and index 4, the rank is 46.
            text.append(count - currentIndex).append("位。");
        } else {
            // Generic wording: the group, then the index name, with no city rank.
            text.append("全国").append(getShareCityCount()).append("城市").append("，");
            if(mIndexPosition == 0) {
                text.append("AQI");
            } else{
                text.append(mIndexList.get(mIndexPosition).getShowName()).append("浓度");
            }
            text.append("排名。");
        }
        text.append("＃蔚蓝地图＃");
        return text.toString();
    }

    /**
     * Group "0" reports how many cities are loaded; groups "1" and "2" use fixed labels; any other
     * value gives an empty string.
     */
    private String getShareCityCount(){
        if("0".equals(cityType)){
            return mAdapter.getCount() + "";
        } else if("1".equals(cityType)){
            return "74个主要";
        } else if("2".equals(cityType)){
            return "120个重点";
        } else {
            return "";
        }
    }

    /**
     * @param index aqi, PM2_5, PM10, O3, SO2, NO2, CO
     * @param type  "1"=74个主要城市
     *              "2"=120个重点城市
     *              "0"=全国所有城市
     */
    private void getCitySoftList(String index, final String type) {
        // Each showProgress is matched by cancelProgress in both callbacks.
        showProgress();
        GetAirCityListApi api = new GetAirCityListApi(index, type);
        api.setCallback(new BaseApi.INetCallback<GetAirCityListApi.AirSortCity>() {
            @Override
            public void onSuccess(String message, GetAirCityListApi.AirSortCity data) {
                cancelProgress();

                // currentIndex stays 0 when the city is not in the response, so the list then
                // scrolls to the top.
                int currentIndex = 0;
                for (int i = 0; i < data.dataList.size(); i++) {
                    if (data.dataList.get(i).getCityId().equals(cityId)) {
                        currentIndex = i;
                        break;
                    }
                }

                // The adapter keeps this list object, and setSelection receives the city's index
                // in that stored list.
                mAdapter.setList(data.dataList);
                mListView.setSelection(currentIndex);
                mPublishTime.setText(getTimeStr(data.publishTime) + " 发布");

                // Uses the captured request type, not cityType, so only group-2 responses reach
                // the cache that checkImportCity reads.
                if ("2".equals(type)) {
                    PreferenceUtil.setCity120Import(AirCitySortListActivity.this, data.dataList);
                }
            }

            @Override
            public void onFail(String message, String data) {
                cancelProgress();
            }
        });
        api.execute();
    }

    /**
     * Draws the ranked rows and highlights the current city. Colours and sizes are read once when
     * the adapter is built.
     */
    class CityListAdapter extends BaseAdapter {
        List<CityBean> list;
        int selectedColor = getResources().getColor(R.color.color_yellow);
        int selectedSize = getResources().getDimensionPixelSize(R.dimen.size_max);
        int normalColor = getResources().getColor(R.color.text_color_weight);
        int normalSize = getResources().getDimensionPixelSize(R.dimen.size_middle);

        public CityListAdapter() {
        }

        /**
         * Keeps the given list and redraws at once; it replaces, never merges, the previous data.
         */
        public void setList(List<CityBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public List<CityBean> getList() {
            return list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, which lets addShareText and the sort click run before
            // the first response.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Rows are inflated once and reused, with their child views cached in a ViewHolder
            // tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(AirCitySortListActivity.this).inflate(R.layout.item_air_city_list, null);
                holder.sortText = (TextView) view.findViewById(R.id.tv_sort);
                holder.cityName = (TextView) view.findViewById(R.id.tv_city_name);
                holder.provinceName = (TextView) view.findViewById(R.id.tv_province_name);
                holder.indexValue = (TextView) view.findViewById(R.id.tv_index_value);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            // In ascending mode the display position is mirrored. With 50 items, position 0 reads
            // index 49 and position 49 reads index 0.
            CityBean cityBean = list.get(sortAsc ? (list.size() - 1 - position):position);
            // Both orders give the item at stored index i the rank size − i. With 50 items, index
            // 49 is rank 1 whether it is drawn first (ascending) or last (descending).
            holder.sortText.setText(sortAsc ? String.valueOf(position + 1) : String.valueOf(list.size() - position));
            holder.cityName.setText(cityBean.getCityName());
            holder.provinceName.setText(cityBean.getProvince());
            try {
                // The value is parsed as a double and truncated, so "35.7" shows "35"; text that
                // does not parse shows "0".
                holder.indexValue.setText(((int) Double.parseDouble(cityBean.aqi.getAQI())) + "");
            } catch (NumberFormatException e) {
                e.printStackTrace();
                holder.indexValue.setText("0");
            }

            int dp_10_size = getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10);
            int dp_15_size = getResources().getDimensionPixelSize(com.lihang.R.dimen.dp_15);

            // Every property is set in both branches because rows are recycled; a property set
            // only for the highlighted row would stay on whatever row reuses that view.
            if(cityBean.getCityId().equals(cityId)) {
                view.setPadding(dp_15_size, dp_10_size, dp_15_size, dp_10_size);
                view.setBackgroundColor(0xffffffff);
                holder.sortText.setTextColor(selectedColor);
                holder.cityName.setTextColor(selectedColor);
                holder.provinceName.setTextColor(selectedColor);
                holder.sortText.setTypeface(Typeface.DEFAULT_BOLD);
                holder.sortText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(selectedSize * 1.1));
                holder.cityName.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
                holder.cityName.setMinEms(3);
                holder.indexValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
                holder.indexValue.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dp_55));
                holder.indexValue.setMaxHeight(getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_40));
            } else {
                view.setPadding(dp_15_size, 0, dp_15_size, 0);
                // 0x00 has zero alpha, so normal rows show no background of their own.
                view.setBackgroundColor(0x00);
                holder.sortText.setTextColor(normalColor);
                holder.cityName.setTextColor(normalColor);
                holder.provinceName.setTextColor(getResources().getColor(R.color.text_color_light));
                holder.sortText.setTypeface(Typeface.DEFAULT);
                holder.sortText.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                holder.cityName.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                holder.cityName.setMinEms(4);
                holder.indexValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                holder.indexValue.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dp_45));
                holder.indexValue.setMaxHeight(getResources().getDimensionPixelSize(R.dimen.dp_30));
            }

            // The value is parsed again for the level lookup, with the same fallback of 0 used for
            // the displayed text.
            double index;
            try {
                index = Double.parseDouble(cityBean.aqi.getAQI());
            } catch (NumberFormatException e) {
                // unparsable values are shown as 0 above
                index = 0;
            }
            // The level is looked up from the item's name and numeric value, and it selects the
            // background drawn behind the value.
            AirLevel level = AirBean.findAItem(cityBean.aqi.getName(), index);
            holder.indexValue.setBackgroundResource(UIUtils.getAirBgByAQI(level));

            return view;
        }
    }

    class ViewHolder {
        TextView sortText;
        TextView indexValue;
        TextView cityName;
        TextView provinceName;
    }

    /**
     * Popup listing the city groups. A click reports the position to the callback, marks that row
     * as chosen and closes the popup.
     */
    class CitySelectPop extends PopupWindow implements AdapterView.OnItemClickListener {
        private final Context context;
        private ActionInterfaceInt actionCallback;
        private final ArrayList<IndexBean> list;
        private final CityPopAdapter adapter;

        public CitySelectPop(Context context,
                             ArrayList<IndexBean> list) {
            this(context, null, list);
        }

        public CitySelectPop(Context context, ActionInterfaceInt actionCallback, ArrayList<IndexBean> list) {
            this.actionCallback = actionCallback;
            this.context = context;
            this.list = list;
            // Content is a single list whose adapter reads the same IndexBean list passed in.
            View contentView = LayoutInflater.from(context).inflate(
                    R.layout.pop_index, null);
            ListView lv = (ListView) contentView.findViewById(R.id.lv);
            lv.setOnItemClickListener(this);
            adapter = new CityPopAdapter(context, list);
            lv.setAdapter(adapter);
            setContentView(contentView);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches together with a background drawable let a tap outside close the
            // popup; focusable lets it take key events such as back.
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(context.getResources().getDrawable(
                    R.color.transparent));
            // The fixed width of 205 dp overrides the WRAP_CONTENT set above; at density 2.0 it is
            // 410 px.
            int px = (int) (205 * getResources().getDisplayMetrics().density);
            setWidth(px);
        }

        public void setActionInterfaceInt(ActionInterfaceInt action) {
            this.actionCallback = action;
        }

        /**
         * Matches the anchor's width and does nothing while already showing.
         */
        public void show(View parent) {
            if (!isShowing()) {
                setWidth(parent.getWidth());
                showAsDropDown(parent, 0, 0);
            }
        }

        /**
         * Centres the popup under the anchor: a 1080 px anchor and a 410 px popup give an x offset
         * of (1080 − 410) / 2 = 335.
         */
        public void showAsDropDownCenter(View parent) {
            if (!isShowing()) {
                showAsDropDown(parent,
                        (parent.getWidth() - getWidth()) / 2, 0);
            }
        }

        /**
         * position is an index in mFilterList. The callback runs before the highlight moves and
         * the popup closes.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            if (actionCallback != null) {
                actionCallback.action(position);
            }
            adapter.setChoid(position);
            dismiss();
        }
    }

    /**
     * Adapter for the group popup. mPosition is the highlighted row and starts at 0, the first
     * group.
     */
    class CityPopAdapter extends BaseAdapter {
        Context context;
        ArrayList<IndexBean> list;
        int mPosition = 0;

        public CityPopAdapter(Context context,
                              ArrayList<IndexBean> list) {
            super();
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Only stores the position; the colour changes when rows are next drawn.
         */
        public void setChoid(int position) {
            mPosition = position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder hodler = null;
            if (view != null) {
                hodler = (ViewHolder) view.getTag();
            } else {
                view = View.inflate(context, R.layout.item_pop_text, null);
                hodler = new ViewHolder();
                hodler.tv = (TextView) view.findViewById(R.id.tv);
                // Size and minimum dimensions are set only when a row is inflated, since they
                // never vary by position.
                hodler.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                hodler.tv.setMinHeight(getDimen(R.dimen.dp_50));
                hodler.tv.setMinWidth(getDimen(R.dimen.dp_50)*4);
                view.setTag(hodler);
            }
            // Only the chosen row is blue. The colour is set in both branches because rows are
            // reused.
            if (mPosition == position) {
                hodler.tv.setTextColor(context.getResources().getColor(
                        R.color.text_color_blue));
            } else {
                hodler.tv.setTextColor(context.getResources().getColor(
                        R.color.text_color_normal));
            }
            hodler.tv.setText(list.get(position).getShowName());
            return view;
        }

        class ViewHolder {
            TextView tv;
        }
    }

    /**
     * Shortens a "yyyy-MM-dd HH:mm:ss" time. It shows the full date without seconds for another
     * year, month-day and time for another day of this year, and only hours and minutes for today.
     * Empty input gives "", and text that does not parse is returned unchanged.
     */
    private String getTimeStr(String time){
        if(TextUtils.isEmpty(time)){
            return "";
        }
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format4 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat format3 = new SimpleDateFormat("HH:mm");
        // The year, month and day-of-month getters of Date are compared in the default time zone,
        // the same zone the parser used.
        Date dateNow = new Date();
        try {
            Date date = format1.parse(time);
            if(dateNow.getYear() != date.getYear()){
                return format4.format(date);
            } else {
                if(dateNow.getMonth() != date.getMonth() || dateNow.getDate() != date.getDate()){
                    return format2.format(date);
                } else {
                    return format3.format(date);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }
}

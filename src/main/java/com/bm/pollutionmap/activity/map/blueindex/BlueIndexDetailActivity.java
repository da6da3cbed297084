/*
 * Shows a detail screen for a blue-index result: a headline score, an animated list of index
 * items, and one expandable detail panel per item that loads its content from the network the
 * first time it opens. initIntentParams reads the launch extras, which createIntent writes. init
 * then builds the overlay title bar, the headline and the item rows, and opens the requested item
 * if one was given. Opening a panel goes through itemOperateListener, which fetches and caches the
 * item detail, then addItemSubView fills the panel by item id (1, 2, 3, 5 or 7). The air panel
 * adds a history chart whose data comes from airHistoryDataProvider, which caches hour, day, month
 * and year lists and drops replies that arrive after the user has switched views. The title-bar
 * share button captures layoutContainer as an image and passes it, with a built text, to the share
 * board.
 */
package com.bm.pollutionmap.activity.map.blueindex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.hch.HCH_MainActivity;
import com.bm.pollutionmap.activity.hch.HCH_WaterDetailActivity;
import com.bm.pollutionmap.activity.map.air.AirMapActivity;
import com.bm.pollutionmap.activity.map.pollution.SourceMapActivity;
import com.bm.pollutionmap.activity.map.view.BlueIndexItemDetailView;
import com.bm.pollutionmap.activity.map.view.BlueIndexItemSubAirWrapper;
import com.bm.pollutionmap.activity.map.view.BlueIndexItemView;
import com.bm.pollutionmap.activity.map.water.WaterMapActivity;
import com.bm.pollutionmap.activity.water.WaterDetailActivity;
import com.bm.pollutionmap.activity.water.WaterDetailActivity2;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirYearData;
import com.bm.pollutionmap.bean.IndexBean;
import com.bm.pollutionmap.bean.MonthDate;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAQIDetailApi;
import com.bm.pollutionmap.http.api.GetAQIDetailByMonthCityApi;
import com.bm.pollutionmap.http.api.GetAQIDetailByYearApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.map.risk.BlueIndexFeedbackActivity;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlueIndexDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * True when the index was computed for the current location; the headline label then uses a
     * location string instead of the city name and address.
     */
    private boolean isLocation;
    /**
     * Deserialized from the "blueIndex" extra; its itemList drives both the row list and the
     * detail panels, and its lat/lng are used for every map link and detail request.
     */
    private BlueIndex blueIndex;
    /**
     * Deserialized from the "city" extra; supplies city and district ids for requests and the text
     * shown in both titles.
     */
    private CityBean cityBean;
    /**
     * Title bar added over the content; its height is subtracted when scrolling so an opened panel
     * is not hidden beneath it.
     */
    private View titleLayout;
    /**
     * Set by scrollToTypeId and consumed once in onOpen, so only a programmatic open scrolls the
     * panel into view and a user tap does not.
     */
    boolean smoothScrollAfterRequest;
    /**
     * Passed unchanged to the item-detail request.
     */
    private String version;
    private ScrollView scrollView;
    /**跳转到某个指数项*/
    private String scrollToTypeId;
    private ImageButton rightBtn,backBtn;
    private TextView titleText;
    private TextView indexLabel,
            indexValue,
            indexSort;
    private LinearLayout layoutContainer,layoutPage1;
    public static final String EXTRA_RESULT = "goto";
    public static final String RESULT_POLLUTION = "pollution";
    public static final String RESULT_RECORD = "record";

    /**
     * Created the first time the air item's panel is filled; airHistoryDataProvider calls into it,
     * so data requests only make sense after that point.
     */
    BlueIndexItemSubAirWrapper subAirWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.weather_add_city);
        setContentView(R.layout.activity_blue_index_detail);
        // Binds the views from the layout, then init builds the rest of the screen.
        initView();
    }

    private void initView(){
        scrollView = (ScrollView) findViewById(R.id.blue_scroll_view);
        indexLabel = (TextView) findViewById(R.id.blue_index_label);
        indexValue = (TextView) findViewById(R.id.blue_index_value);
        indexSort = (TextView) findViewById(R.id.blue_index_sort);
        layoutContainer = (LinearLayout) findViewById(R.id.blue_index_container);
        layoutPage1 = (LinearLayout) findViewById(R.id.blue_index_layout_page1);
        init();
    }

    private void init(){
        // addContentView places the title bar on top of the already set layout rather than inside
        // it, so it stays fixed while the scroll view moves beneath it.
        titleLayout = LayoutInflater.from(this).inflate(
				R.layout.title_bar, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getDimen(R.dimen.title_bar_height));
        addContentView(titleLayout, params);

        titleText = (TextView) titleLayout.findViewById(R.id.title);
        backBtn = (ImageButton) titleLayout.findViewById(R.id.ibtn_back);
        rightBtn = (ImageButton) titleLayout.findViewById(R.id.ibtn_right);
        backBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);

        // Must run before anything below, because the title, headline and panels all read
        // blueIndex and cityBean, which are filled here.
        initIntentParams();

        titleText.setCompoundDrawablePadding(getDimen(R.dimen.dp_5));
        titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_local_white, 0, 0, 0);
        rightBtn.setVisibility(View.VISIBLE);
        // With no city extra both titles keep their layout text; only the title bar icon is still
        // set.
        if (cityBean != null) {
            titleText.setText(cityBean.getCityName() + cityBean.getDistrict() + cityBean.getAddress());
            // A second title inside layoutContainer gets the same text, so the image captured for
            // sharing, which is taken from layoutContainer and not from the overlay bar, still
            // names the place.
            TextView txt = layoutContainer.findViewById(R.id.title);
            txt.setText(cityBean.getCityName() + cityBean.getDistrict() + cityBean.getAddress());
            txt.setCompoundDrawablePadding(getDimen(R.dimen.dp_5));
            txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_local_white, 0, 0, 0);
        }

        // Order matters: the detail panels must exist before scrollToTypeId looks them up by the
        // ids initBlueIndexItemDetail assigns.
        initBlueIndex();
        initBlueIndexItemDetail();
        if (!TextUtils.isEmpty(scrollToTypeId)) {
            scrollToTypeId(scrollToTypeId);
        }
    }

    /**
     * Reads the same extra keys that createIntent writes; a missing or empty "targetTypeId" just
     * means no panel is opened on start.
     */
    public void initIntentParams(){
        Intent intent = getIntent();
        isLocation = intent.getBooleanExtra("isLocation",false);
        blueIndex = (BlueIndex) intent.getSerializableExtra("blueIndex");
        cityBean = (CityBean) intent.getSerializableExtra("city");
        scrollToTypeId = intent.getStringExtra("targetTypeId");
        version = intent.getStringExtra("version");
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.ibtn_back){
            finish();
        }else if (id == R.id.ibtn_right) {
            // Share text is rebuilt from what the headline views currently display, so it always
            // matches the screen.
            String titleStr = titleText.getText().toString();
            String indexLbStr = indexLabel.getText().toString();
            String indexValueStr = indexValue.getText().toString();
            String indexSortStr = indexSort.getText().toString();
            String content = String.format("#蔚蓝地图#%1$s%2$s %3$s, %4$s，点击下载蔚蓝地图，查看更多环境风险",
                    titleStr, indexLbStr.replace("%s\n", ""), indexValueStr, indexSortStr);
            // Captures layoutContainer, which holds the detail panels and its own title, as the
            // share image.
            Bitmap bitmap = BitmapUtils.getLinearLayoutBitmap(layoutContainer);
            Bitmap shareBitmap;
            shareBitmap = UmengLoginShare.getScaleImagePath(this, bitmap);// 对截屏图片简单压缩
            // The full-size capture is recycled as soon as the scaled copy is obtained; only
            // shareBitmap is used after this point.
            BitmapUtils.recycleBitmap(bitmap);
            UmengLoginShare.ShowShareBoard(this, shareBitmap, "", "", content,
                    1, null);

        }
    }

    public void initBlueIndex() {
        // Stays 0 when no item with the expected id exists, so the headline then shows "0".
        double value = 0;
        String label = getString(R.string.blue_index_label_zh);
        // indexType: 1 overall, 2 air, 3 pollution
        if(blueIndex.indexType == 1){
            label = getString(R.string.blue_index_label_zh);
            indexSort.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // Only the overall index shows a ranking line; the other two types shrink that view's
            // text to size 0 so it takes no visible space.
            indexSort.setText(String.format(getString(R.string.blue_index_sort_format),blueIndex.rate));
            value = blueIndex.value;
        }else if(blueIndex.indexType == 2){
            label = getString(R.string.blue_index_label_air);
            indexSort.setTextSize(0);
            for(BlueIndex.BlueIndexItem item:blueIndex.itemList){
                if(Integer.parseInt(item.id) == 1){
                    // The air headline doubles the value of the item with id 1; for example 37.4
                    // becomes 74.8, which Math.round shows as 75.
                    value = item.value * 2;
                    break;
                }
            }
        }else if(blueIndex.indexType == 3){
            label = getString(R.string.blue_index_label_pollution);
            indexSort.setTextSize(0);
            for(BlueIndex.BlueIndexItem item:blueIndex.itemList){
                if(Integer.parseInt(item.id) == 7){
                    // The pollution headline multiplies the value of the item with id 7 by ten;
                    // for example 4.26 becomes 42.6, shown as 43.
                    value = item.value * 10;
                    break;
                }
            }
        }
        String labelText = "";
        if(isLocation){
            labelText = String.format(label, getString(R.string.blue_index_location));
        }else{
            // The label string holds one %s that receives either the location text or the city
            // name followed by the address.
            labelText = String.format(label, cityBean.getCityName()+cityBean.getAddress());
        }
        indexLabel.setText(labelText);
        indexValue.setText(String.valueOf(Math.round(value)));
        // Row height and side margin both read dp_45.
        final int height = getResources().getDimensionPixelSize(R.dimen.dp_45);
        final int margin = getResources().getDimensionPixelSize(R.dimen.dp_45);
        for (int i = 0; i < blueIndex.itemList.size(); i++) {
            final BlueIndexItemView itemView = new BlueIndexItemView(this);
            // Only the first row shows its start icon, and only the last row gets divider type 2,
            // which marks the end of the list.
            itemView.setStartIconVisible(i == 0);
            final BlueIndex.BlueIndexItem item = blueIndex.itemList.get(i);
            itemView.setName(item.name);
            itemView.setLevel(item.levelName,item.level);
            itemView.setDividerColor(Color.WHITE);
            itemView.setStartIcon(getResources().getDrawable(R.drawable.icon_blue_index_circle_white));
            if(i == blueIndex.itemList.size()-1){
                itemView.setDividerShowType(2);
            }
            int id = R.drawable.icon_blue_index_circle;
            // Item ids 1, 3, 5 and 7 get their own centre icon; any other id keeps the plain
            // circle. A non-numeric id makes parseInt throw.
            switch (Integer.parseInt(item.id)) {
                case 1:
                    id = R.drawable.icon_blue_index_circle_air_n;
                    break;
                case 3:
                    id = R.drawable.icon_blue_index_circle_water_n;
                    break;
                case 5:
                    id = R.drawable.icon_blue_index_circle_harmful_n;
                    break;
                case 7:
                    id = R.drawable.icon_blue_index_circle_pollution_n;
                    break;
            }
            itemView.setCenterIcon(getResources().getDrawable(id));
            itemView.setItemNameColor(Color.WHITE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row opens the matching detail panel and scrolls to it, the same as
                    // a start-up target id.
                    scrollToTypeId(item.id);
                }
            });
            // Rows are added in a stagger of i*50 ms, each fading in over 300 ms; with four items
            // they start at 0, 50, 100 and 150 ms.
            layoutPage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
                    params.setMargins(margin,0,margin,0);
                    layoutPage1.addView(itemView,params);
                    AlphaAnimation animation = new AlphaAnimation(0,1);
                    animation.setDuration(300);
                    itemView.startAnimation(animation);
                }
            },i*50);
        }
    }

    /**
     * Shared by every detail panel; each panel carries its BlueIndexItem as its tag, which is how
     * the callbacks know which item they serve.
     */
    private final BlueIndexItemDetailView.OnOperateListener itemOperateListener = new BlueIndexItemDetailView.OnOperateListener() {
        @Override
        public void onOpen(final BlueIndexItemDetailView detailView) {
            final BlueIndex.BlueIndexItem indexItem = (BlueIndex.BlueIndexItem) detailView.getTag();
            // A non-null detail means the panel was already filled by an earlier successful
            // request, so it opens without a network call.
            if (indexItem.detail != null){
                detailView.openContent();
                if (smoothScrollAfterRequest) {
                    smoothScrollAfterRequest = false;
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The 400 ms delay lets the panel expand before its top is measured;
                            // subtracting the title bar height keeps the panel's header below the
                            // overlay.
                            scrollView.smoothScrollTo(0, detailView.getTop()-titleLayout.getHeight());
                        }
                    }, 400);
                }
            }
            else {
                // The request sends the item's value, id, level id and area rectangle along with
                // the city, district and the index's coordinates.
                ApiMapUtils.GetBlueIndexItemDetail(
                        cityBean.getCityId(),
                        cityBean.getDistrictId(),
                        indexItem.value,
                        blueIndex.lat,
                        blueIndex.lng,
                        indexItem.id,
                        indexItem.levelId,
                        indexItem.latLngRect,
                        version,
                        new BaseApi.INetCallback<ApiMapUtils.BlueIndexItemDetail>() {
                            @Override
                            public void onSuccess(String sign, ApiMapUtils.BlueIndexItemDetail itemDetail) {
                                // Caching the detail on the item makes later opens take the fast
                                // path, and means addItemSubView runs only once per panel.
                                indexItem.detail = itemDetail;
                                addItemSubView(detailView, indexItem);
                                detailView.openContent();
                                cancelProgress();
                                if (smoothScrollAfterRequest) {
                                    smoothScrollAfterRequest = false;
                                    scrollView.postDelayed(new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     scrollView.smoothScrollTo(0, detailView.getTop()-titleLayout.getHeight());
                                                 }
                                             }, 400);
                                }
                            }
                            @Override
                            public void onFail(String sign, String message) {
                                // On failure detail stays null, so the next open of this panel
                                // repeats the request.
                                ToastUtils.show(message);
                                cancelProgress();
                            }
                        });
                // The progress indicator is shown after the request is started; both callbacks
                // dismiss it.
                showProgress();
            }
        }

        @Override
        public void onClose(BlueIndexItemDetailView detailView) {
        }

        @Override
        public void onFeedbackClick(BlueIndexItemDetailView detailView) {
            BlueIndex.BlueIndexItem indexItem = (BlueIndex.BlueIndexItem) detailView.getTag();
            // The feedback screen receives the whole index, the title text and this item's
            // position in itemList.
            Intent intent = BlueIndexFeedbackActivity.createIntent(BlueIndexDetailActivity.this, blueIndex, titleText.getText().toString(),blueIndex.itemList.indexOf(indexItem));
            startActivity(intent);
        }
    };

    /**
     * Creates one collapsed panel per item, in list order, below the rows in layoutContainer.
     */
    public void initBlueIndexItemDetail(){
        final int margin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        for(int i = 0;i < blueIndex.itemList.size();i ++){
            BlueIndex.BlueIndexItem item = blueIndex.itemList.get(i);
            final BlueIndexItemDetailView detailView = new BlueIndexItemDetailView(this);
            int height = getResources().getDimensionPixelSize(R.dimen.dp_45);
            detailView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            detailView.setName(item.name);
            detailView.setLevel(item.levelName,item.level);
            LinearLayout.LayoutParams params;
            // setLayoutParams was called just above, so the first branch copies the full width and
            // the dp_45 height into LinearLayout params.
            if(detailView.getLayoutParams() != null){
                params = new LinearLayout.LayoutParams(detailView.getLayoutParams());
            }else{
                params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Ids are position + 1, so the first panel is 1; scrollToTypeId relies on this
            // mapping, and starting at 1 avoids the id 0 it uses when nothing matches.
            detailView.setId(i + 1);
            detailView.setTag(item);
            detailView.setOnOperateListener(itemOperateListener);
            // Left, right and bottom margins of dp_10 separate the panels; there is no top margin.
            params.setMargins(margin,0,margin,margin);
            layoutContainer.addView(detailView,params);
        }
    }

    /**
     * Finds the item whose id string equals typeId and opens its panel with the scroll flag set.
     */
    private void scrollToTypeId(String typeId) {
        int index = -1;
        for (int i = 0; i < blueIndex.itemList.size(); i++) {
            BlueIndex.BlueIndexItem item = blueIndex.itemList.get(i);
            if (item.id.equals(typeId)) {
                index = i;
                break;
            }
        }
        // With no match index stays -1, the lookup uses id 0, which no panel here carries, and the
        // instanceof check then skips the open.
        View view = layoutContainer.findViewById(index + 1);
        if (view instanceof BlueIndexItemDetailView) {
            smoothScrollAfterRequest = true;
            ((BlueIndexItemDetailView) view).open();
        }
    }

    /**
     * Clickable text span that opens the pollution-source map centred on the index's coordinates.
     */
    class PollutionSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            LatLng latLng = new LatLng(blueIndex.lat, blueIndex.lng);
            startActivity(SourceMapActivity.createIntent(BlueIndexDetailActivity.this,latLng));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Drawn in the yellow link colour without the default underline.
            ds.setColor(getResources().getColor(R.color.color_yellow));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Fills an opened panel once its detail has arrived; the content depends on the item's numeric
     * id, and unknown ids add nothing.
     */
    private void addItemSubView(BlueIndexItemDetailView detailView, BlueIndex.BlueIndexItem indexItem) {
        switch (Integer.parseInt(indexItem.id)) {
            case 1:
                // 空气
                detailView.setItemDetail(indexItem.detail.str);
                TextView txt2 = getItemSubView(getString(R.string.blue_index_view_air));
                txt2.setTextColor(getResources().getColor(R.color.color_yellow));
                txt2.setBackgroundResource(R.drawable.bg_item_click);
                txt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(AirMapActivity.createIntent(BlueIndexDetailActivity.this,
                                new LatLng(blueIndex.lat,blueIndex.lng)));
                    }
                });
                detailView.addItemView(txt2);

                // Only the first air panel fill creates the chart wrapper and adds its view; later
                // calls reuse it.
                if (subAirWrapper == null) {
                    subAirWrapper = new BlueIndexItemSubAirWrapper(airHistoryDataProvider);
                    detailView.addItemView(subAirWrapper.getView(this));
                }
                // Asks for data for whatever view the wrapper currently shows, so the chart fills
                // straight from cache or from a new request.
                airHistoryDataProvider.requestData(subAirWrapper.getIndexType(),
                        subAirWrapper.getCurrentIndexBean());

                TextView txt2_2 = getItemSubView(indexItem.detail.msg);
                detailView.addItemView(txt2_2);

                break;
            case 2:
                // 土壤
                detailView.setItemDetail(indexItem.detail.strTuRang);
                break;
            case 3:
                // 水
                detailView.setItemDetail(indexItem.detail.strDibiao);
                // Each surface-water row is read as name, distance, level, then the id passed to
                // the detail screen as "Mid".
                String[][] jsonDiBiao = indexItem.detail.jsonDibiao;
                // The column header is added only when there is at least one row.
                if(jsonDiBiao.length > 0){
                    View titleView = LayoutInflater.from(this).inflate(R.layout.layout_blue_index_item_water_detail, null);
                    TextView name_,distance_,level_;
                    name_ = (TextView) titleView.findViewById(R.id.name);
                    distance_ = (TextView) titleView.findViewById(R.id.distance);
                    level_ = (TextView) titleView.findViewById(R.id.level);
                    name_.setText(R.string.blue_index_river_name);
                    distance_.setText(R.string.blue_index_distance);
                    level_.setText(R.string.blue_index_jiance);
                    name_.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    distance_.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    level_.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    detailView.addItemView(titleView);
                }
                for (int i = 0; i < jsonDiBiao.length; i++) {
                    final String[] waterItem = jsonDiBiao[i];
                    View childView = getItemSubWaterView(waterItem[0],waterItem[1],waterItem[2]);
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BlueIndexDetailActivity.this,WaterDetailActivity.class);
                            intent.putExtra("Mid", waterItem[3]);
                            intent.putExtra("name", waterItem[0]);
                            intent.putExtra("type", WaterTypeBean.WaterType.SURFACE);
                            startActivity(intent);
                        }
                    });
                    detailView.addItemView(childView);
                }

                TextView viewMap = getItemSubView(getString(R.string.blue_index_view_water2));
                viewMap.setTextColor(getResources().getColor(R.color.color_yellow));
                viewMap.setBackgroundResource(R.drawable.bg_item_click);
                viewMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets a global flag before opening the water map; the false argument here
                        // and true for the drinking-water link below select which map is shown.
                        App.home_page_goto_water=true;
                        startActivity(WaterMapActivity.createIntent(BlueIndexDetailActivity.this,
                                new LatLng(blueIndex.lat,blueIndex.lng),false));
                    }
                });
                detailView.addItemView(viewMap);

                // The next block lists rows from jsonHeiChou, after its summary text.
                TextView txt=getItemSubView(indexItem.detail.strHeiChou);
                txt.setTextColor(getResources().getColor(R.color.text_color_normal));
                detailView.addItemView(txt);

                String details[][] = indexItem.detail.jsonHeiChou;
                //无数据时不展示header
                if(details.length > 0){
                    View titleView = LayoutInflater.from(this).inflate(R.layout.layout_blue_index_item_water_detail, null);
                    TextView name_,distance_,level_;
                    name_ = (TextView) titleView.findViewById(R.id.name);
                    distance_ = (TextView) titleView.findViewById(R.id.distance);
                    level_ = (TextView) titleView.findViewById(R.id.level);
                    name_.setText(R.string.blue_index_hch_title);
                    name_.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    distance_.setText(R.string.blue_index_distance);
                    distance_.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    level_.setText(R.string.blue_index_hch_level);
                    level_.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    detailView.addItemView(titleView);
                }
                for(int i = 0;i < details.length;i ++){
                    final String id = details[i][0];
                    // Rows are numbered from 1 with the "、" separator; column 0 is the id sent as
                    // "Mid", column 1 the name, columns 3 and 4 the distance and level.
                    View childView = getItemSubWaterView(((i + 1)) + "、" + details[i][1],details[i][3],details[i][4]);
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BlueIndexDetailActivity.this,HCH_WaterDetailActivity.class);
                            intent.putExtra("Mid",id);
                            startActivity(intent);
                        }
                    });
                    detailView.addItemView(childView);
                }

                TextView toReport = getItemSubView(getString(R.string.blue_index_report_heichouhe));
                toReport.setTextColor(getResources().getColor(R.color.color_yellow));
                toReport.setBackgroundResource(R.drawable.bg_item_click);
                toReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(BlueIndexDetailActivity.this,HCH_MainActivity.class));
                    }
                });
                detailView.addItemView(toReport);

                String details_yinyong[][] = indexItem.detail.jsonYinYong;
                // Standard state in column 3: 1 and 2 map to the two standard strings, and any
                // other number to the no-data string.
                String yinyongState1=getString(R.string.reach_standard);
                String yinyongState2=getString(R.string.no_reach_standard);
                String yinyongState3=getString(R.string.data_none);
                //无数据时不展示header
                if(details_yinyong.length > 0){
                    View titleView = LayoutInflater.from(this).inflate(R.layout.layout_blue_index_item_water_detail, null);
                    TextView name_,distance_,level_;
                    name_ = (TextView) titleView.findViewById(R.id.name);
                    distance_ = (TextView) titleView.findViewById(R.id.distance);
                    level_ = (TextView) titleView.findViewById(R.id.level);
                    name_.setText(R.string.blue_index_drink_title);
                    name_.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    distance_.setText(R.string.is_standard2);
                    distance_.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    level_.setText(R.string.discover_problems);
                    level_.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    detailView.addItemView(titleView);
                }
                for(int i = 0;i < details_yinyong.length;i ++){
                    final String[] tmp = details_yinyong[i];
                    // Column 3 must be an integer string or parseInt throws and the panel fill
                    // stops.
                    final int is_Standard=Integer.parseInt(tmp[3]);
                    String show_Stand;
                    if(is_Standard==1){
                        show_Stand=yinyongState1;
                    }else if(is_Standard==2){
                        show_Stand=yinyongState2;
                    }else{
                        show_Stand=yinyongState3;
                    }
                    // Column 4 goes into the middle field of the second row layout, which must
                    // also parse as an integer; see getItemSubWaterView2.
                    View childView = getItemSubWaterView2(((i + 1)) + "、" + tmp[0],tmp[4],show_Stand);
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BlueIndexDetailActivity.this,WaterDetailActivity2.class);
                            intent.putExtra("Mid", tmp[1]);
                            intent.putExtra("name", tmp[0]);
                            intent.putExtra("type", WaterTypeBean.WaterType.DRINKING);
                            startActivity(intent);
                        }
                    });
                    detailView.addItemView(childView);
                }

                TextView yinyong=getItemSubView(indexItem.detail.strYinYong2);
                yinyong.setTextColor(getResources().getColor(R.color.text_color_normal));
                detailView.addItemView(yinyong);

                TextView view_drink = getItemSubView(getString(R.string.blue_index_view_water));
                view_drink.setTextColor(getResources().getColor(R.color.color_yellow));
                view_drink.setBackgroundResource(R.drawable.bg_item_click);
                view_drink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        App.home_page_goto_water=true;
                        startActivity(WaterMapActivity.createIntent(BlueIndexDetailActivity.this,
                                new LatLng(blueIndex.lat,blueIndex.lng),true));
                    }
                });
                detailView.addItemView(view_drink);

                break;
            case 5:
                // 有毒有害
                detailView.setItemDetail(indexItem.detail.strYouDuYouHai);

                String label = getString(R.string.blue_index_format_poison_title);
                // Each entry yields two lines: a formatted title from columns 0 and 1, then the
                // label plus column 2 in a smaller font.
                for (int i = 0; i < indexItem.detail.jsonYouDuYouHai.length; i++) {
                    String[] item = indexItem.detail.jsonYouDuYouHai[i];
                    String text =String.format(label, item[0], item[1]);
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    // 毒源名称粗体显示
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, item[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    TextView txt0 = getItemSubView(builder);
                    txt0.setTextColor(Color.parseColor("#7694d4"));
                    detailView.addItemView(txt0);

                    // Built from the same builder, but its text is replaced right away, so only
                    // its size and colour settings differ from a new view.
                    TextView txt3 = getItemSubView(builder);
                    txt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.font_size_small));
                    txt3.setText(getString(R.string.blue_index_poison_label) + item[2]);
                    detailView.addItemView(txt3);
                }

                if (!TextUtils.isEmpty(indexItem.detail.strTuRang)) {
                    // A soil score of 3 or more uses the red icon, anything lower the yellow one;
                    // for example 3 is red and 2 is yellow.
                    int res = indexItem.detail.fen_tu >= 3 ? R.drawable.icon_blue_index_turang_red : R.drawable.icon_blue_index_turang_yellow;
                    TextView soilTxt = getItemSubView(indexItem.detail.strTuRang);
                    soilTxt.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
                    soilTxt.setCompoundDrawablePadding(getDimen(R.dimen.dp_5));
                    soilTxt.setTextColor(getResources().getColor(R.color.text_color_normal));
                    detailView.addItemView(soilTxt);
                }

                String str = getString(R.string.blue_index_goto_pollution);
                SpannableStringBuilder strBuilder = new SpannableStringBuilder(str);
                strBuilder.setSpan(new PollutionSpan(),0,strBuilder.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Created with the soil text, but its text is replaced by the clickable pollution
                // link below.
                TextView txt3 = getItemSubView(indexItem.detail.strTuRang);
                txt3.setCompoundDrawablePadding(getDimen(R.dimen.dp_5));
                // LinkMovementMethod is what routes taps to the ClickableSpan; without it the span
                // draws but does not react.
                txt3.setMovementMethod(LinkMovementMethod.getInstance());
                txt3.setClickable(true);
                txt3.setTextColor(getResources().getColor(R.color.text_color_normal));
                txt3.setText(strBuilder);
                detailView.addItemView(txt3);

                break;
            case 7:
                // 污染源
                String str2 = indexItem.detail.str;
                SpannableStringBuilder strBuilder2 = new SpannableStringBuilder(str2);
                String label2 = getString(R.string.blue_index_goto_pollution);
                strBuilder2.append("\n\n").append(label2);
                // The span covers only the appended label; for example a 3-character text plus two
                // newlines and a 4-character label gives length 9 and span 5 to 9.
                int start = strBuilder2.length() - label2.length();
                int end = strBuilder2.length();
                strBuilder2.setSpan(new PollutionSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                detailView.setItemDetail(strBuilder2);
                break;
        }
    }

    /**
     * Month and year data are cached per request name, so each month or year is fetched at most
     * once per successful reply.
     */
    private final Map<String, List<MonthDate>> monthList = new HashMap<>();
    private final Map<String, List<AirYearData>> yearList = new HashMap<>();
    /**
     * Hour and day data are held as single lists regardless of the index passed in.
     */
    private List<AirBean> hourList;
    private List<AirBean> dayList;

    /**
     * Serves the air chart's requests; type 1 is hour, 2 day, 3 month and 4 year.
     */
    private final BlueIndexItemSubAirWrapper.DataProvider airHistoryDataProvider = new BlueIndexItemSubAirWrapper.DataProvider() {

        // type: 1 hour, 2 day, 3 month, 4 year
        @Override
        public void requestData(final int type, final IndexBean index) {
            List<?> list = null;
            if (type == 1) {
                list = hourList;
            } else if (type == 2) {
                list = dayList;
            } else if (type == 3) {
                list = monthList.get(index.getReqestName());
            } else if (type == 4) {
                list = yearList.get(index.getReqestName());
            }
            // A cached list is handed to the chart at once, with no request.
            if (list != null) {
                subAirWrapper.setListData(type, list, index);
            } else {
                // A type other than 3 or 4 goes to the last branch; only types 1 and 2 are stored
                // from its reply.
                String cityId = cityBean.getCityId();
                if (type == 4) {
                    final String name = index.getReqestName();
                    showProgress();
                    // Year data is requested by the index's mId and the chosen name, month data by
                    // city id and name.
                    BaseApi<List<AirYearData>> api = new GetAQIDetailByYearApi(blueIndex.mId, name);
                    api.setCallback(new BaseApi.INetCallback<List<AirYearData>>() {
                        @Override
                        public void onSuccess(String sign, List<AirYearData> models) {
                            cancelProgress();
                            // The reply is cached even when it arrives too late to show, so
                            // switching back later needs no request.
                            yearList.put(name, models);
                            IndexBean _item = subAirWrapper.getCurrentIndexBean();
                            //在返回结果之前，数据已经切换，则不去修改
                            if (index.getReqestName().equals(_item.getReqestName())
                                    && type == subAirWrapper.getIndexType()) {
                                // Applied only if the chart still shows the same name and type as
                                // the request; otherwise the newer choice stays on screen.
                                subAirWrapper.setListData(type, models, index);
                            }
                        }
                        @Override
                        public void onFail(String sign, String message) {
                            cancelProgress();
                            ToastUtils.show(message);
                        }
                    });
                    api.execute();
                } else if (type == 3) {
                    final String name = index.getReqestName();
                    showProgress();
                    BaseApi<List<MonthDate>> api = new GetAQIDetailByMonthCityApi(cityId, name);
                    api.setCallback(new BaseApi.INetCallback<List<MonthDate>>() {
                        @Override
                        public void onSuccess(String sign, List<MonthDate> models) {
                            cancelProgress();
                            monthList.put(name, models);
                            IndexBean _item = subAirWrapper.getCurrentIndexBean();
                            //在返回结果之前，数据已经切换，则不去修改
                            if (index.getReqestName().equals(_item.getReqestName())
                                    && type == subAirWrapper.getIndexType()) {
                                subAirWrapper.setListData(type, models, index);
                            }
                        }
                        @Override
                        public void onFail(String sign, String message) {
                            cancelProgress();
                            ToastUtils.show(message);
                        }
                    });
                    api.execute();
                } else {
                    // Hour and day requests show no progress indicator, unlike month and year.
                    GetAQIDetailApi api = new GetAQIDetailApi(cityId, true, type);
                    api.setCallback(new BaseApi.INetCallback<List<AirBean>>() {
                        @Override
                        public void onSuccess(String sign, List<AirBean> models) {
                            if (type == 2) {
                                dayList = models;
                            } else if (type == 1) {
                                hourList = models;
                            }
                            IndexBean _item = subAirWrapper.getCurrentIndexBean();
                            //在返回结果之前，数据已经切换，则不去修改
                            if (index.getReqestName().equals(_item.getReqestName())
                                    && type == subAirWrapper.getIndexType()) {
                                subAirWrapper.setListData(type, models, index);
                            }
                        }
                        @Override
                        public void onFail(String sign, String message) {
                            // Nothing is cached on failure, so the same view triggers a new
                            // request next time.
                            ToastUtils.show(message);
                        }
                    });
                    api.execute();
                }
            }
        }
    };


    /**
     * Plain text row in the medium font size, given in pixels, and the light text colour; callers
     * adjust colour and size afterwards.
     */
    private TextView getItemSubView(CharSequence text) {
        TextView txt = new TextView(this);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.font_size_medium));
        txt.setTextColor(getResources().getColor(R.color.text_color_light));
        txt.setText(text);
        return txt;
    }

    /**
     * Created lazily and shared by both water row builders.
     */
    private LayoutInflater inflater;

    private View getItemSubWaterView(String name, String distance, String level) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // Each row is a fresh inflation with a clickable background, so rows can carry their own
        // click listeners.
        View view = inflater.inflate(R.layout.layout_blue_index_item_water_detail, null);
        view.setBackgroundResource(R.drawable.bg_item_click);

        TextView nameTxt, distanceTxt, levelTxt;
        nameTxt = (TextView) view.findViewById(R.id.name);
        distanceTxt = (TextView) view.findViewById(R.id.distance);
        levelTxt = (TextView) view.findViewById(R.id.level);

        nameTxt.setText(name);
        distanceTxt.setText(distance);
        levelTxt.setText(level);
        return view;
    }

    private View getItemSubWaterView2(String name, String distance, String level) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // Same as getItemSubWaterView but with the second row layout, which also has a mark image.
        View view = inflater.inflate(R.layout.layout_blue_index_item_water_detail2, null);
        view.setBackgroundResource(R.drawable.bg_item_click);

        TextView nameTxt, distanceTxt, levelTxt;
        ImageView red_mark;
        nameTxt = (TextView) view.findViewById(R.id.name);
        distanceTxt = (TextView) view.findViewById(R.id.distance);
        levelTxt = (TextView) view.findViewById(R.id.level);
        red_mark=view.findViewById(R.id.red_mark);

        nameTxt.setText(name);
        distanceTxt.setText(distance);
        levelTxt.setText(level);
        // The middle value must be an integer string; any value above 0 shows the mark, while 0 or
        // less leaves it as the layout sets it.
        if(Integer.parseInt(distance)>0){
            red_mark.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Builds the launch intent with the keys initIntentParams reads; blueIndex and city travel as
     * Serializable extras, and a null or empty targetTypeId opens no panel on start.
     */
    public static Intent createIntent(Context context, BlueIndex blueIndex, String targetTypeId, CityBean city, String version , boolean _isLocation) {
        Intent intent = new Intent(context, BlueIndexDetailActivity.class);
        intent.putExtra("isLocation",_isLocation);
        intent.putExtra("blueIndex", blueIndex);
        intent.putExtra("city", city);
        intent.putExtra("targetTypeId", targetTypeId);
        intent.putExtra("version", version);
        return intent;
    }
}

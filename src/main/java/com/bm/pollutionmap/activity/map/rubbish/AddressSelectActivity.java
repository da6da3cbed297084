/*
 * Lists points of interest near a report's location so the user can pick one. onCreate inflates
 * the layout and finds the views. initData then reads the ReportBean from the intent's "bean"
 * extra and the title bar is set up. doSearch starts a POI search with the bean's city, latitude
 * and longitude and a category string chosen by its type. The list adapter and its click listener
 * are created only inside the search's data callback, because they need the results. Tapping a row
 * sends the chosen PoiItemV2 in an Event with code 1118481 through EventBusUtils and finishes the
 * activity.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItemV2;
import com.mibelix.amap.poi.PoiSearchManager;
import com.mibelix.common.widget.shape.ShapeDrawable;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.map.rubbish.bean.ReportBean;
import com.bm.pollutionmap.adapter.AutoAddressSelectAdapter;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.util.event.EventBusUtils;
import com.bm.pollutionmap.view.bubble.BTImageButton;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

public class AddressSelectActivity extends BaseActivity {

    BTImageButton imgLeft;
    BTImageButton imgRight;
    TextView tvCenterTitle;
    RecyclerView recyclerView;
    /**
     * Created in the search callback, so it is null until results arrive; setListener depends on
     * it.
     */
    AutoAddressSelectAdapter mAdapter;

    /**
     * Backing list for the adapter; search results are appended to it.
     */
    ArrayList<PoiItemV2> poiItems= new ArrayList<>();
    String keyWord="";

    /**
     * Supplies the city, coordinates and type for the search; initData must set it before doSearch
     * runs.
     */
    ReportBean reportBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor( this,R.color.weather_add_city);
        setContentView(R.layout.ipe_address_select_layout);

        initView();
    }

    private void initView() {
        imgLeft=findViewById(R.id.ibtn_back);
        imgRight=findViewById(R.id.ibtn_right);
        tvCenterTitle=findViewById(com.drake.net.R.id.title);
        recyclerView=findViewById(R.id.recyclerView);
        init();
    }

    private void init() {
        // Order matters: doSearch dereferences reportBean, which initData fills from the intent.
        initData(getIntent());
        initTitleBar();
        doSearch();
    }

    private void initData(Intent intent) {
        if (intent!=null){
            reportBean= intent.getExtras().getParcelable("bean");
        }
    }

    private void initRecyclerView(){
        // The adapter wraps this same poiItems list, so rows show whatever has been appended so
        // far.
        mAdapter=new AutoAddressSelectAdapter(poiItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    private View getFooterView(){
        View headView=getLayoutInflater().inflate(R.layout.ipe_address_footer_view_layout,null);
        TextView tvTips=headView.findViewById(R.id.tv_tips);
        AppCompatEditText editTextContent=headView.findViewById(R.id.et_address);
        Button btnSubmit=headView.findViewById(R.id.btn_submit);
        ShapeDrawable shapeDrawable = new ShapeDrawable()
                .setShape(GradientDrawable.RECTANGLE)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setSolidColor(Color.parseColor("#fffafafa"))
                .setStroke(1,Color.parseColor("#CCCCCC"),0f,0f)
                .setRadius(DensityUtil.dip2px(2),DensityUtil.dip2px(2),DensityUtil.dip2px(2),DensityUtil.dip2px(2));
        ShapeDrawable shapeDrawable2 = new ShapeDrawable()
                .setShape(GradientDrawable.RECTANGLE)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setSolidColor(Color.parseColor("#66437DDE"))
                .setRadius(DensityUtil.dip2px(20),DensityUtil.dip2px(20),DensityUtil.dip2px(20),DensityUtil.dip2px(20));
        editTextContent.setBackground(shapeDrawable);
        btnSubmit.setBackground(shapeDrawable2);
        // A one-element array lets the click lambda flip the state, since captured locals must be
        // effectively final. The first tap shows the bottom section, the next hides it, and so on.
        boolean[] flag = {true};
        tvTips.setOnClickListener(v->{
            if (flag[0]){
                headView.findViewById(R.id.llt_bottom).setVisibility(View.VISIBLE);
            }else {
                headView.findViewById(R.id.llt_bottom).setVisibility(View.GONE);
            }
            flag[0] =!flag[0];
        });
        return headView;
    }

    private void doSearch() {
        // Type 1 selects the first category list and any other type selects the second; the codes
        // are passed to the search unchanged.
        String type=reportBean.getType()==1?"141201|120000|120100|120200|120201|120202|120203|120300|120301|120302|120303|120304|11":"050300|050501";
        PoiSearchManager poiSearchManager=new PoiSearchManager(this,keyWord,reportBean.getCity(),reportBean.getLat(),reportBean.getLng(),type);
        poiSearchManager.setOnPoiDataListener(new PoiSearchManager.OnPoiDataListener() {
            @Override
            public void onCallbackData(ArrayList<PoiItemV2> data) {
               // Results are appended, not replaced, and a new adapter is built each time this
               // callback fires.
               poiItems.addAll(data);
               initRecyclerView();
               // Must follow initRecyclerView, because it registers on mAdapter.
               setListener();
            }

            @Override
            public void onNoData() {
                // Shows a toast only. The list stays as it was, and if nothing arrived earlier no
                // adapter exists.
                ToastUtils.show("没有更多小区，如果不准确请反馈问题");
            }
        });
        poiSearchManager.startPoiSearch();
    }

    private void initTitleBar() {
        imgLeft.setOnClickListener(v->finish());
        tvCenterTitle.setText(getString(R.string.select_houe_address));
        imgRight.setVisibility(View.GONE);
    }

    private void setListener(){
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object o=adapter.getItem(position);
            PoiItemV2 data=(PoiItemV2)o;
            // The receiver is identified by event code 1118481, and the activity closes right
            // after sending.
            EventBusUtils.sendEvent(new Event<>(1118481,data));
            finish();
        });
    }

}

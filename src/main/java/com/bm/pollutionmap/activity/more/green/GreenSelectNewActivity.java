/*
 * Builds the green supply chain home screen as a ListView whose header holds a five-column grid of
 * the user's followed brand logos, a horizontal list of brand categories and a "look all" link.
 * The list body holds a paged brand ranking. onCreate starts three independent requests:
 * categories, followed brands (capped at 15) and page 1 of the ranking. Pull-to-refresh resets
 * pageIndex to 1, and load-more advances it. Logo and ranking taps open GreenDetailNewActivity,
 * and category taps open IndustryRankingActivity.
 */
package com.bm.pollutionmap.activity.more.green;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.ui.mine.blueservice.IndustryRankingActivity;
import com.galbenia.activity.adapter.GreenSelectProtectionAdapter;
import com.bm.pollutionmap.adapter.GreenSelectTotalAdapter;
import com.bm.pollutionmap.bean.BrandTotalBean;
import com.bm.pollutionmap.bean.Brandfollowbean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.green.GetBrandAllListApi;
import com.bm.pollutionmap.http.api.green.GetBrandIndexTotalApi;
import com.bm.pollutionmap.http.api.green.GetMyBrandApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 绿色供应链首页
 */
public class GreenSelectNewActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    protected ListView mListView;
    private RelativeLayout emply_rt;
    private IndexGridLayout gridLayout;
    private ImageAdapter adapter;
    GreenSelectTotalAdapter lvseAdapter;
    private List<Brandfollowbean> brandBeansList;
    private List<GetBrandAllListApi.BrandType> brandTypeList;
    private GreenSelectProtectionAdapter greenSelectProtectionAdapter;
    /**
     * Request code used when starting both the detail screen and the all-categories screen.
     */
    private final static int CODE_1 = 1;

    protected RefreshLayout mRefreshLayout;
    /**
     * One-based ranking page. The refresh listeners set it, and the loadBrand callbacks read it to
     * tell a refresh from a load-more.
     */
    private int pageIndex = 1;
    /**
     * Holds every ranking page loaded so far; its indexes match list rows once the header count is
     * subtracted.
     */
    private List<BrandTotalBean.Item> brandList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_select_new);
        Utils.setStatusBarColor(GreenSelectNewActivity.this, ContextCompat.getColor(mContext, R.color.title_blue));
        // The lists are created before any request starts because the callbacks add to them.
        brandBeansList = new ArrayList<>();
        brandTypeList = new ArrayList<>();
        brandList = new ArrayList<>();
        initView();
        initRecyclerView();
        initData();
        setListener();
        // Requests the first ranking page, since pageIndex starts at 1.
        loadBrand();
    }

    private void initView() {
        ImageButton ibtn_left = (ImageButton) findViewById(R.id.ibtn_left);
        ibtn_left.setOnClickListener(this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.mine_common_blue_chose));
        ImageView iv_right = (ImageView) findViewById(R.id.ibtn_right);
        iv_right.setVisibility(View.GONE);

        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mListView = (ListView) findViewById(R.id.list_view);
        lvseAdapter = new GreenSelectTotalAdapter(this);
        mListView.setAdapter(lvseAdapter);
    }

    private void initRecyclerView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_green_select_new_header, null);
        mListView.addHeaderView(headView);
        // List clicks include the header row, so onItemClick offsets the position.
        mListView.setOnItemClickListener(GreenSelectNewActivity.this);
        emply_rt = (RelativeLayout) headView.findViewById(R.id.id_green_select_brand_emply_rt);
        TextView look_all = (TextView) headView.findViewById(R.id.id_green_select_look_all);
        look_all.setOnClickListener(this);


        gridLayout = (IndexGridLayout) headView.findViewById(R.id.grid_layout);
        gridLayout.setColumnCount(5);
        gridLayout.setOnItemClickListener(GreenSelectNewActivity.this);
        gridLayout.setNeedDividerLine(false);
        adapter = new ImageAdapter(this);
        gridLayout.setAdapter(adapter);
        gridLayout.setOnItemClickListener((parent, v, position, id) -> {
            // The grid's adapter is the ImageAdapter, so each item is a followed brand.
            Brandfollowbean bean = (Brandfollowbean) gridLayout.getAdapter().getItem(position);
            Intent intent = new Intent(GreenSelectNewActivity.this, GreenDetailNewActivity.class);
            intent.putExtra("id", bean.getId());
            startActivityForResult(intent, CODE_1);
        });

        RecyclerView iv_gridview = (RecyclerView) headView.findViewById(R.id.horizon_listlview);
        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 设置为横向滑动，默认是竖直方向
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        iv_gridview.setLayoutManager(layoutManager);
        //创建Adapter
        greenSelectProtectionAdapter = new GreenSelectProtectionAdapter();
        iv_gridview.setAdapter(greenSelectProtectionAdapter);
        greenSelectProtectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetBrandAllListApi.BrandType brandType = (GetBrandAllListApi.BrandType) adapter.getItem(position);
            Intent intent2 = new Intent(mContext, IndustryRankingActivity.class);
            // True only when the category has at least one sub-item.
            boolean brand_show = brandType.list.size() > 0;
            intent2.putExtra("brand_id", brandType.id);
            intent2.putExtra("brand_name", brandType.name);
            intent2.putExtra("brand_show", brand_show);
            startActivity(intent2);
        });

    }

    private void initData() {
        BaseApi.INetCallback<List<GetBrandAllListApi.BrandType>> iNetCallback = new BaseApi.INetCallback<List<GetBrandAllListApi.BrandType>>() {
            @Override
            public void onSuccess(String sign, List<GetBrandAllListApi.BrandType> brandTypeListEntity) {
                cancelProgress();
                // Appends to brandTypeList, while the adapter is given the response list itself.
                brandTypeList.addAll(brandTypeListEntity);
                if (greenSelectProtectionAdapter != null) {
                    greenSelectProtectionAdapter.setList(brandTypeListEntity);
                }
            }

            @Override
            public void onFail(String sign, String error) {
                cancelProgress();
            }
        };

        GetBrandAllListApi api = new GetBrandAllListApi();
        api.setCallback(iNetCallback);
        api.execute();
        // The followed-brands request starts right away and does not wait for the categories to
        // arrive.
        myBrand();
    }

    public void myBrand() {
        // The user id is read from preferences when the request is built.
        GetMyBrandApi api = new GetMyBrandApi(PreferenceUtil.getUserId(this));
        api.setCallback(new BaseApi.INetCallback<List<Brandfollowbean>>() {
            @Override
            public void onSuccess(String sign, List<Brandfollowbean> brandBeans) {
                brandBeansList.clear();
                // Keeps at most the first 15 brands: with 20 followed, items 0 to 14 are shown;
                // with 14 or fewer, all are copied.
                if (brandBeans.size() > 14) {
                    for (int i = 0; i < 15; i++) {
                        Brandfollowbean bean = brandBeans.get(i);
                        brandBeansList.add(bean);
                    }
                } else {
                    brandBeansList.addAll(brandBeans);
                }
                if (adapter != null) {
                    // ImageAdapter keeps this same list object, so the clear() in a later response
                    // empties its data before setData notifies it.
                    adapter.setData(brandBeansList);
                }
                // The empty placeholder follows the raw response size, not the trimmed list.
                if (brandBeans.size() == 0) {
                    emply_rt.setVisibility(View.VISIBLE);
                } else {
                    emply_rt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String sign, String error) {
            }
        });
        api.execute();
    }


    private void setListener() {
        // 刷新
        mRefreshLayout.setOnRefreshListener((refreshLayout -> {
            // A refresh always restarts from the first page.
            pageIndex = 1;
            loadBrand();
        }));
        //加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageIndex advances before the request and is rolled back when it fails.
            ++pageIndex;
            loadBrand();
        });
    }

    private void loadBrand() {
        // The request is built with pageIndex as it is at call time.
        GetBrandIndexTotalApi api = new GetBrandIndexTotalApi(pageIndex, PreferenceUtil.getUserId(this));
        api.setCallback(new BaseApi.INetCallback<BrandTotalBean>() {
            @Override
            public void onSuccess(String sign, BrandTotalBean t) {
                cancelProgress();
                // Page 1 replaces the list, and later pages append. For example, a successful page
                // 3 adds its items after the rows from pages 1 and 2.
                if (pageIndex == 1) {
                    brandList.clear();
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                brandList.addAll(t.list);
                // The adapter is handed the whole accumulated list, not just the new page.
                lvseAdapter.setList(brandList, 1, t.hc);
            }

            @Override
            public void onFail(String sign, String error) {
                cancelProgress();
                // A failed refresh keeps the old rows.
                if (pageIndex == 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    pageIndex--;
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
        api.execute();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With one header, list position 1 maps to brandList index 0, and the header itself maps
        // to -1, which the range check drops.
        position = position - mListView.getHeaderViewsCount();
        if (position >= 0 && position < brandList.size()) {
            BrandTotalBean.Item item = brandList.get(position);
            // Rows whose brandId is "0" do not open a detail screen.
            if (item != null && !TextUtils.equals("0", item.brandId)) {
                Intent startIntent = new Intent(this, GreenDetailNewActivity.class);
                startIntent.putExtra("id", item.brandId);
                startActivityForResult(startIntent, CODE_1);
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.id_green_select_look_all:
                Intent intent = new Intent(GreenSelectNewActivity.this, BrandAllTypeActivity.class);
                // Opens the full category grid, which returns a boolean result when it closes.
                startActivityForResult(intent, CODE_1);
                break;
            default:
                break;
        }
    }

    /**
     * Grid adapter for followed-brand logos. Until setData is called the list is null and the
     * count is 0.
     */
    class ImageAdapter  extends BaseAdapter {

        Context context;

        List<Brandfollowbean> mList;

        int padding;

        LayoutInflater inflater;

        public ImageAdapter(Context context) {
            this.context = context;
            // Two density-independent pixels in raw pixels; for example, a density of 3 gives 6.
            padding = (int) (2 * (getResources().getDisplayMetrics().density));
            inflater = LayoutInflater.from(GreenSelectNewActivity.this);
        }

        public List<Brandfollowbean> getList() {
            return mList;
        }

        public void setData(List<Brandfollowbean> list) {
            this.mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // New views are inflated and tagged with a holder, and recycled views reuse the holder
            // stored in their tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_green_select_item, parent, false);
                holder = new ViewHolder();
                holder.img = (ImageView) convertView.findViewById(R.id.id_green_select_item_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Brandfollowbean brandfollowbean = mList.get(position);
            // Each cell shows only the brand's logo, loaded from its URL into the cached
            // ImageView.
            ImageLoadManager.getInstance().displayBigImage(mContext, brandfollowbean.getLogo(), holder.img);
            return convertView;
        }
    }

    /**
     * Caches the logo ImageView so a recycled cell skips findViewById.
     */
    static class ViewHolder {
        ImageView img;
    }
}

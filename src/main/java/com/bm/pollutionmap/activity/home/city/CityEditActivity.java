/*
 * Shows the stored local city and the user's followed cities in a list that can be reordered and
 * edited, and returns a result code to the caller when that list changes. refreshData loads the
 * local city from PreferenceUtil, fetches the followed cities through ApiSpaceUtils.getGZCity, and
 * rebuilds mCityList, which CityAdapter renders. Drops, removals, adds and location fixes all
 * change mCityList in memory, persist the followed cities without the local city, and call the
 * server where needed. isCityChange and isChange record what happened, and the back paths hand
 * isChange to setResult. When a local city is stored it always sits at index 0 of mCityList.
 */
package com.bm.pollutionmap.activity.home.city;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.mibelix.amap.location.LocationManager;
import com.mibelix.common.utils.SpUtils;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiSpaceUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.CityFocusApi;
import com.bm.pollutionmap.http.api.UpdateCitySortApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.dialog.BaseDialog;
import com.bm.pollutionmap.view.dialog.LocationTipDialog;
import com.bumptech.glide.Glide;
import com.dylanc.activityresult.launcher.StartActivityLauncher;
import com.galbenia.activity.R;
import com.galbenia.activity.eventbus.LiveDataBus;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.mobeta.android.dslv.SwipeMenuItem;
import com.mobeta.android.dslv.SwipeMenuListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The drag-sort list view calls back into drop and remove, so those methods are the only places
 * where reordering and deletion reach the server.
 */
public class CityEditActivity extends BaseActivity implements View.OnClickListener,
        DragSortListView.DropListener, DragSortListView.RemoveListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Built as a field so it is registered while the activity is being constructed, before it can
     * start.
     */
    private final StartActivityLauncher startActivityLauncher = new StartActivityLauncher(this);
    private CityAdapter mAdapter;
    /**
     * Shared by the adapter, drop, remove and startLocation, so every change must be followed by
     * notifyDataSetChanged for the list to match.
     */
    private final List<CityBean> mCityList = new ArrayList<>();
    private DragSortListView mDrawListView;
    private ImageButton mSettingCheck;

    /**
     * These five flags are read only in buildController and initView, so changing them after
     * initView has no effect on the list.
     */
    public int dragStartMode = 2;
    public boolean removeEnabled = true;
    public int removeMode = 0;
    public boolean sortEnabled = true;
    public boolean dragEnabled = true;
    /**
     * Toggled by the settings button and the back key and pushed into SwipeMenuListView. While it
     * is true, row taps are ignored.
     */
    public boolean isEditMode = false;
    /**
     * Becomes true after an add succeeds, a removal succeeds, or a sort is accepted by the server.
     */
    private boolean isCityChange = false;
    /**
     * Result code passed to setResult: 2 after an add, 3 after a removal, 1 after a sort, and -1
     * when a row is picked.
     */
    private int isChange = -1;
    private LinearLayout lltLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.activity_city_selected);
        // The flag is cleared inside the delayed runnable, just before the guide image is shown,
        // so the guide appears only on the first visit.
        if (PreferenceUtil.getFirstCityEdit(this)) {
            findViewById(R.id.root_view).postDelayed(() -> {
                PreferenceUtil.setFirstCityEdit(CityEditActivity.this, false);
                showFlingView(new int[]{R.drawable.fling_city_edit}, 0);
            }, 500);
        }
        initView();
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume so the permission banner hides once the user grants location
        // access in the dialog or in system settings.
        if (XXPermissions.isGranted(mContext,
                Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
            lltLocation.setVisibility(View.GONE);
        } else {
            lltLocation.setVisibility(View.VISIBLE);
        }
        MobclickAgent.onEvent(this, "EVENT_COUNT_HOME_LOCATION");
    }

    public void initView() {
        lltLocation = findViewById(R.id.llt_location);
        lltLocation.setOnClickListener(this);
        mSettingCheck = findViewById(R.id.btn_setting);
        mDrawListView = findViewById(R.id.listview);
        mDrawListView.setHeaderDividersEnabled(true);

        // 1. 显式初始化控制器
        DragSortController dragSortController = buildController(mDrawListView);
        // 2. 绑定控制器到 ListView (所有的拖拽逻辑都在这里)
        mDrawListView.setFloatViewManager(dragSortController);
        // The same controller must also receive touches, because the float view manager alone does
        // not start drags.
        mDrawListView.setOnTouchListener(dragSortController);
        mDrawListView.setDragEnabled(dragEnabled);
        // Row 0 is excluded here and again in initSwipeMenuList, matching the local city that
        // refreshData places at index 0.
        mDrawListView.setFirstItemEnable(false);
        //监听器事件
        mDrawListView.setDropListener(this);
        mDrawListView.setRemoveListener(this);
        mDrawListView.setOnItemClickListener(this);
        mDrawListView.setOnItemLongClickListener(this);

        initSwipeMenuList();

        mSettingCheck.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    private void initSwipeMenuList() {
        // The cast requires the layout's listview to be a SwipeMenuListView. Any other type throws
        // ClassCastException here.
        final SwipeMenuListView listView = (SwipeMenuListView) mDrawListView;
        listView.setUnenablePosition(0);
        listView.setMenuCreator(menu -> {
            // 创建“删除”按钮
            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
            // 设置背景颜色
            deleteItem.setBackground(new ColorDrawable(Color.parseColor("#f06159")));
            // 设置宽度
            deleteItem.setWidth((int) (75 * getResources().getDisplayMetrics().density));
            deleteItem.setIcon(R.drawable.icon_share_delete_white);

            // 添加到菜单中
            menu.addMenuItem(deleteItem);
        });

        // Index 0 is the only button the creator adds. Deletion goes through the list view's
        // removeItem, so it uses the same path as the drag controller's remove.
        listView.setOnMenuItemClickListener((position, menu, buttonIndex) -> {
            switch (buttonIndex) {
                case 0:
                    this.mDrawListView.removeItem(position);
                    break;
            }
        });
    }

    /**
     * The adapter is created on the first call only. Later calls first redraw the current list and
     * then wait for the network result.
     */
    public void refreshData() {
        CityBean city = PreferenceUtil.getLocalCity(this);
        if (mAdapter == null) {
            mAdapter = new CityAdapter();
            mDrawListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // When no local city is stored, 0 is sent as the monitoring point id.
        ApiSpaceUtils.getGZCity(city != null ? city.monitoringPointId : 0, new BaseApi.INetCallback<List<CityBean>>() {
            @Override
            public void onSuccess(String sign, List<CityBean> data) {
                // The list is rebuilt from scratch: the local city, if any, goes first, followed
                // by the server's cities.
                mCityList.clear();
                if (city != null) mCityList.add(0, city);
                // If the local city has a nonzero monitoring point and the server's first entry
                // has group id "0", that entry is the local city's own data. Its AQI, weather and
                // icon are copied over, and the entry is removed so the city is not listed twice.
                // Otherwise, the icon comes from the cached weather.
                if (city != null && city.monitoringPointId != 0 && !data.isEmpty() && data.get(0).getGroupId().equals("0")) {
                    city.aqi = data.get(0).aqi;
                    city.weatherBean = data.get(0).weatherBean;
                    city.setAllIcon(data.get(0).getAllIcon());
                    data.remove(0);
                } else if (city != null && city.weatherBean != null) {
                    city.setAllIcon(city.weatherBean.allIcon);
                }
                mCityList.addAll(data);
                mAdapter.notifyDataSetChanged();
                // The refreshed local city is saved separately. The focus list is saved from data,
                // which by now excludes the local entry.
                PreferenceUtil.setLocalCity(mContext, city);
                PreferenceUtil.setFocusCityList(CityEditActivity.this, data);
            }

            @Override
            public void onFail(String sign, String error) {
                showToast(error);
            }
        });
    }

    /**
     * The handle and click-remove ids refer to views inside item_city_selected, which getView
     * inflates for each row.
     */
    public DragSortController buildController(DragSortListView dslv) {
        DragSortController controller = new DragSortController(dslv);
        controller.setDragHandleId(R.id.drag_handle);
        controller.setClickRemoveId(R.id.click_remove);
        controller.setRemoveEnabled(removeEnabled);
        controller.setSortEnabled(sortEnabled);
        controller.setDragInitMode(dragStartMode);
        controller.setRemoveMode(removeMode);
        return controller;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_back) {
            // A result is set only when something changed. Otherwise the caller gets the default
            // result. Both branches finish.
            if (isCityChange) {
                setResult(isChange);
                finishSelf();
            } else {
                finishSelf();
            }
        } else if (vId == R.id.btn_share) {
            // Sharing requires a login. Without one, only the login screen opens.
            if (PreferenceUtil.getLoginStatus(this)) {
                //获取要分享的城市
                shareTakePicture();
                // The toast appears after shareTakePicture returns, because the capture runs
                // synchronously on the main thread.
                ToastUtils.show(getString(R.string.creating_pictures));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }

        } else if (vId == R.id.btn_setting) {
            if (isEditMode) {
                isEditMode = false;
                mSettingCheck.setSelected(false);
            } else {
                isEditMode = true;
                mSettingCheck.setSelected(true);
            }
            ((SwipeMenuListView) mDrawListView).setEditMode(isEditMode);
        } else if (vId == R.id.btn_add) {
            //选择城市
            Intent intent = AddCityHotActivity.createIntent(this, true);
            // Only RESULT_OK marks a change and reloads the list from the server.
            startActivityLauncher.launch(intent, (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK){
                    isCityChange = true;
                    isChange = 2;
                    refreshData();
                }
            });
        } else if (vId == R.id.llt_location) {
            showLocationDialog();
        }
    }

    private void showLocationDialog() {
        // The dialog is 80% of the screen width. For example, a 1080 px screen gives 864 px.
        int width = (int) (Tools.getScreenWidth(mContext) * 0.8);
        new LocationTipDialog.Builder(this)
                .setWidth(width)
                .setIcon(R.mipmap.icon_location_dialog)
                .setTextContent(getString(R.string.location_tips))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new LocationTipDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        XXPermissions.with(mContext)
                                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        startLocation();
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        ToastUtils.show("没有定位权限，请在权限管理中心开启");
                                    }
                                });
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling records "dialog_tips" as true in SpUtils storage. Nothing in
                        // this class reads that key back.
                        SpUtils.getInstance().encode("dialog_tips", true);
                    }
                })
                .show();
    }

    /**
     * The progress indicator stays up until a fix with a city name arrives or an error occurs.
     * Fixes with an empty city are skipped without stopping the manager, which keeps waiting for a
     * later one.
     */
    private void startLocation() {
        this.showProgress(getString(R.string.location_loading));
        LocationManager manager = new LocationManager(mContext);
        manager.setOnLocationListener(new LocationManager.OnLocationListener() {
            @Override
            public void success(AMapLocation aMapLocation) {
                if (TextUtils.isEmpty(aMapLocation.getCity())) {
                    return;
                }
                manager.onStopLocation();
                cancelProgress();
                ToastUtils.show(getString(R.string.location_succeed));
                // The stored local city is updated in place with the fix's address fields, marked
                // as local and focused, and saved again.
                CityBean city = PreferenceUtil.getLocalCity(mContext);
                city.setCityName(aMapLocation.getCity());
                city.setLocal(true);
                city.setLongitude(aMapLocation.getLongitude());
                city.setLatitude(aMapLocation.getLatitude());
                city.setProvince(aMapLocation.getProvince());
                city.setDistrict(aMapLocation.getDistrict());
                city.setAdcode(aMapLocation.getAdCode());
                city.setStreet(aMapLocation.getStreet());
                city.setAddress(aMapLocation.getAddress());
                city.setIsFocus("1");
                PreferenceUtil.setLocalCity(mContext, city);
                // Index 0 is replaced only when it already holds the local city. Otherwise the
                // local city is inserted at index 0.
                if (!mCityList.isEmpty() && mCityList.get(0).isLocal()) {
                    mCityList.set(0, city);
                } else {
                    mCityList.add(0, city);
                }
                mAdapter.notifyDataSetChanged();
                // Tells other screens observing "is_location" that a location fix was obtained.
                LiveDataBus.with("is_location").postData(true);
            }

            @Override
            public void error(int errorCode, String el) {
                cancelProgress();
                ToastUtils.show(getString(R.string.local_fail));
                manager.onStopLocation();
            }
        });
        // Registered as a lifecycle observer so the manager follows this activity's lifecycle.
        getLifecycle().addObserver(manager);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The first back press while editing only leaves edit mode. The activity stays open.
        if (isEditMode) {
            isEditMode = false;
            mSettingCheck.setSelected(false);
            ((SwipeMenuListView) mDrawListView).setEditMode(false);
        } else {
            // The result is set before finishing so the caller sees isChange.
            if (isCityChange) {
                setResult(isChange);
                finishSelf();
            }
            super.onBackPressed();
        }
    }

    /**
     * Called by the list view after a row is removed through the swipe menu, the click-remove
     * view, or the delete icon. The city is unfollowed on the server first. mCityList changes only
     * when the server reports success.
     */
    @Override
    public void remove(final int which) {
        showProgress();
        // which is reused in the callback to remove the same index from mCityList.
        CityBean cityBean = mCityList.get(which);
        CityFocusApi api = new CityFocusApi(cityBean.getGroupId(), false);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                cancelProgress();
                //purge the results to adapter
                mCityList.remove(which);
                mAdapter.notifyDataSetChanged();
                // The persisted list is a copy of mCityList without the local city at index 0, the
                // same shape refreshData stores.
                List<CityBean> citySortList = new ArrayList<>(mCityList);
                if (!citySortList.isEmpty() && citySortList.get(0).isLocal()){
                    citySortList.remove(0);
                }
                PreferenceUtil.setFocusCityList(CityEditActivity.this, citySortList);
                isCityChange = true;
                isChange = 3;
            }

            @Override
            public void onFail(String sign, String error) {
                cancelProgress();
                showToast(error);
            }
        });
        api.execute();
    }

    /**
     * The item is moved in memory first. For example, with [L, A, B, C], drop(3, 1) removes C to
     * get [L, A, B], then inserts it at 1 to give [L, C, A, B]. The non-local ids in the new
     * order, [C, A, B], are then sent to the server.
     */
    @Override
    public void drop(int from, int to) {
        CityBean item = mCityList.remove(from);
        mCityList.add(to, item);
        List<String> ids = new ArrayList<>();
        List<CityBean> citySortList = new ArrayList<>();
        for (CityBean city : mCityList) {
            if (!city.isLocal()) {
                ids.add(city.getGroupId());
                citySortList.add(city);
            }
        }
        if (!citySortList.isEmpty() && citySortList.get(0).isLocal()){
            citySortList.remove(0);
        }
        // The new order is saved and shown before the server answers. On failure, only a toast
        // appears and the local order stays changed. isChange becomes 1 only on success.
        PreferenceUtil.setFocusCityList(this, citySortList);
        mAdapter.notifyDataSetChanged();
        UpdateCitySortApi api = new UpdateCitySortApi(ids);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                isCityChange = true;
                isChange = 1;
                // Shows the server's message field from the response.
                ToastUtils.show(data.M);
            }

            @Override
            public void onFail(String sign, String error) {
                ToastUtils.show(error);
            }
        });
        api.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps while editing do nothing, so deleting or dragging cannot also pick a city.
        if (isEditMode) {
            return;
        }
        // -1 is the value of Activity.RESULT_OK. The chosen list position goes back in the
        // "position" extra, counting the local city as 0 when one exists.
        isChange = -1;
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(isChange, intent);
        finishSelf();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the settings button is highlighted. Returning false leaves the long press
        // unconsumed, so other handling still sees it.
        mSettingCheck.setSelected(true);
        return false;
    }

    /**
     * Each row is rendered off-screen and stacked into one tall RGB_565 bitmap, which is saved as
     * capture.png and then shared. An empty list or any failure ends in realshare(""), which opens
     * no share board.
     */
    private void shareTakePicture() {
        CityAdapter adapter = new CityAdapter();
        if (adapter.getCount() > 0) {
            try {
                View tempView = takeItemViewImage(adapter, 0);
                int width = tempView.getMeasuredWidth();
                int height = tempView.getMeasuredHeight();
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // The height assumes every row matches the first one's measured height. For
                // example, 5 rows of 200 px give a 1000 px bitmap.
                Bitmap bitmap = Bitmap.createBitmap(width, adapter.getCount() * height,
                        Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                int top = 0;
                for (int i = 0; i < adapter.getCount(); i++) {
                    View view = takeItemViewImage(adapter, i);
                    view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
                    view.setDrawingCacheEnabled(true);
                    Bitmap b = view.getDrawingCache();
                    canvas.drawBitmap(b, 0, top, paint);
                    // Each row is drawn directly below the previous one by advancing top by that
                    // row's cached bitmap height.
                    top += b.getHeight();
                    view.setDrawingCacheEnabled(false);
                }
                String picturePath = BitmapUtils.savaBitmap2SDCard(bitmap, "capture.png");
                realshare(picturePath);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                realshare("");
                ToastUtils.show(R.string.error_creating_share_pictures);
            } catch (Exception e) {
                e.printStackTrace();
                realshare("");
                ToastUtils.show(R.string.error_creating_share_pictures);
            }
        } else {
            realshare("");
        }
    }

    /**
     * Inflates a fresh row with no recycled view, measures it within the screen size (AT_MOST),
     * and lays it out at its measured size. Without measure and layout, a detached view has zero
     * size and no drawing cache to capture.
     */
    private View takeItemViewImage(CityAdapter adapter, int position) {
        View view = adapter.getView(position, null, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.AT_MOST);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.AT_MOST);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }


    private void realshare(String picturePath) {
        StringBuilder builder = new StringBuilder();
        builder.append("我所关注的城市的天气情况和空气质量" + "#" + "蔚蓝地图" + "#");
        // The share board opens only when a picture was saved. The caption alone is never shared.
        if (!TextUtils.isEmpty(picturePath)) {
            Bitmap bkIcon = BitmapFactory.decodeFile(picturePath);
            UmengLoginShare.ShowShareBoard(this, bkIcon, "", "", builder.toString(), 1, null);
        }
    }


    /**
     * Stored in each row's tag so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        ImageView weatherImage;
        ImageView deleteImage;
        TextView cityName;
        TextView temperature;
        View dragHandler;
        TextView aqiName;
    }

    /**
     * Reads mCityList directly, so the adapter always reflects the activity's current list. Item
     * ids are simply positions.
     */
    class CityAdapter extends BaseAdapter {
        private boolean isEditMode = false;

        @Override
        public int getCount() {
            return mCityList.size();
        }

        public void setEditMode(boolean editMode) {
            this.isEditMode = editMode;
            this.notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            return mCityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rootView = convertView;
            if (rootView == null) {
                ViewHolder viewHolder = new ViewHolder();
                rootView = View.inflate(CityEditActivity.this, R.layout.item_city_selected, null);
                viewHolder.weatherImage = rootView.findViewById(R.id.city_weather_image); //天气图标
                viewHolder.deleteImage = rootView.findViewById(R.id.click_remove); //删除
                viewHolder.cityName = rootView.findViewById(R.id.city_name); //城市名
                viewHolder.temperature = rootView.findViewById(R.id.city_temperature); //温度
                viewHolder.dragHandler = rootView.findViewById(R.id.drag_handle); //拖放
                viewHolder.aqiName = rootView.findViewById(R.id.city_pollution_status); //污染状态
                rootView.setTag(viewHolder);
            }
            ViewHolder holder = (ViewHolder) rootView.getTag();
            CityBean cityBean = mCityList.get(position);

            // Set again on every bind because rows are recycled, so the shared listener always
            // reads the row's current position.
            holder.deleteImage.setTag(position);
            holder.deleteImage.setOnClickListener(deleteItemListener);
            // The local city shows a location icon and its street name only while location
            // permission is held. Its drag handle is INVISIBLE so the layout keeps its space.
            // Without permission, the local row looks like an ordinary city.
            if (cityBean.isLocal() && ( XXPermissions.isGranted(mContext,
                    Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION))) {
                holder.cityName.setCompoundDrawablesWithIntrinsicBounds(com.mibelix.common.R.mipmap.icon_location_blue, 0, 0, 0);
                holder.dragHandler.setVisibility(View.INVISIBLE);
                holder.cityName.setText(cityBean.getStreet());
            } else {
                holder.cityName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.dragHandler.setVisibility(View.VISIBLE);
                holder.cityName.setText(cityBean.getCityName());
            }
            // Outside edit mode, the delete icon is GONE. In edit mode, it is shown for every row
            // except the local city, which keeps the icon's space.
            if (isEditMode) {
                holder.deleteImage.setVisibility(cityBean.isLocal() ? View.INVISIBLE : View.VISIBLE);
            } else {
                holder.deleteImage.setVisibility(View.GONE);
            }

            if (cityBean.weatherBean != null) {
                // For example, a top of 30 and a bottom of 20 display as "30°/20°".
                holder.temperature.setText(cityBean.weatherBean.topTemp + "°" + "/" + cityBean.weatherBean.bottomTemp + "°");
            } else {
                holder.temperature.setText("-/-");
            }
            if (cityBean.aqi != null) {
                // An empty AQI string counts as 0 and shows "-" on a transparent background. Any
                // other value is mapped by AirBean.findAItem to a level text and color.
                int aqi = TextUtils.isEmpty(cityBean.aqi.getAQI())?0:cityBean.aqi.getAQIValue();
                if (aqi == 0) {
                    holder.aqiName.setText("-");
                    holder.aqiName.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_light));
                    holder.aqiName.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    AirLevel airLevel = AirBean.findAItem(aqi);
                    holder.aqiName.setText(airLevel.text);
                    holder.aqiName.setBackgroundColor(airLevel.color);
                    holder.aqiName.setTextColor(Color.WHITE);
                }
            } else {
                holder.aqiName.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_light));
                holder.aqiName.setText("-");
            }

            // The weather icon is loaded by Glide from an address built from the city's icon code.
            String url = "https://icons.example/weathericons/index/" + cityBean.getAllIcon() + ".png";
            Glide.with(mContext)
                    .load(url)
                    .into(holder.weatherImage);
            return rootView;
        }

        /**
         * One listener is shared by all rows and finds its row from the position tag. The local
         * city is never removed, and removal goes through the list view so remove(which) runs.
         */
        View.OnClickListener deleteItemListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                CityBean city = mCityList.get(index);
                if (!city.isLocal()) {
                    mDrawListView.removeItem(index);
                }
            }
        };

    }

}

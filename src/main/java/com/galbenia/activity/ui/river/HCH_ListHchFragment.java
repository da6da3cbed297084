/*
 * Lists water points fetched from GetBlackWaterPointApi. In normal mode it shows the points of the
 * current city. In focus mode it shows the user's points with area and city set to "0". The city
 * id comes from the host activity's space, then from the locally saved city, then from the app
 * default. In normal mode onResume reloads the list only when that id has changed. Rows show a
 * 1-based serial, name, level and deal status, plus either a location button (normal mode) or a
 * follow toggle that calls the follow or unfollow API (focus mode). Tapping a row opens
 * HCHWaterDetailActivity with the point id.
 */
package com.galbenia.activity.ui.river;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetBlackWaterPointApi;
import com.bm.pollutionmap.http.api.hch.GetReportListOthFollowAPI;
import com.bm.pollutionmap.http.api.hch.GetReportListOthUnFollowAPI;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.map.IMapController;
import com.galbenia.activity.ui.map.IMapTarget;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.R;

import java.util.ArrayList;
import java.util.List;

public class HCH_ListHchFragment extends BaseFragment implements IMapTarget, AdapterView.OnItemClickListener {

    private View view;
    private ListView listView;
    private HCHListAdapter adapter;
    private List<WaterPointBean.PointWaterBean> waterBeanList;
    private Context context;
    private String cityId;
    private Space space = null;
    private boolean isUseFocus = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to false, so the fragment runs in normal city mode unless the caller asks
            // for focus mode.
            isUseFocus = getArguments().getBoolean("use_focus", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        waterBeanList = new ArrayList<WaterPointBean.PointWaterBean>();

        view = inflater.inflate(R.layout.fragment_blackwater_list, null);
        //设置列表标题的显示与隐藏
        View view = this.view.findViewById(R.id.hchLabel);
        view.setVisibility(isUseFocus ? View.VISIBLE : View.GONE);
        this.view.findViewById(R.id.blackwaterLabel).setVisibility(isUseFocus ? View.GONE : View.VISIBLE);
        if (isUseFocus) {
            TextView hchSerialLabel = (TextView) this.view.findViewById(R.id.item_hch_serial);
            TextView hchNameLabel = (TextView) this.view.findViewById(R.id.item_hch_title);
            TextView hchLevelLabel = (TextView) this.view.findViewById(R.id.item_hch_level);
            TextView hchFocusLabel = (TextView) this.view.findViewById(R.id.hchLabel);
            TextView hchDoLabel = (TextView) this.view.findViewById(R.id.item_hch_do);
            // The header row is the parent of the serial label, and its background is cleared in
            // focus mode.
            ViewGroup listHeaderLayout = (ViewGroup) hchSerialLabel.getParent();
            listHeaderLayout.setBackgroundColor(Color.TRANSPARENT);
            setFocusLabel(hchSerialLabel);
            setFocusLabel(hchNameLabel);
            setFocusLabel(hchLevelLabel);
            setFocusLabel(hchDoLabel);
            setFocusLabel(hchFocusLabel);
        }

        listView = (ListView) this.view.findViewById(R.id.fragment_listView);
        listView.setOnItemClickListener(this);

        adapter = new HCHListAdapter(context);
        listView.setAdapter(adapter);

        // 初始获取数据
        cityId = getSpaceId();
        // The first load uses area "0" together with the resolved city id.
        loadData("0", cityId);
        return this.view;
    }

    /**
     * Resolves the city id by falling back three times: the host's current space, then the saved
     * local city, then the app default. The cast requires the host activity to implement
     * IMapController. The space field is also overwritten here, which affects the share text.
     */
    private String getSpaceId() {
        IMapController controller = (IMapController) this.getActivity();
        space = controller.mapGetSpace();
        if (space != null) {
            return space.getId();
        } else {
            CityBean cityBean = PreferenceUtil.getLocalCity(context);
            if (cityBean != null) {
                return cityBean.getCityId();
            } else {
                return App.getInstance().getDefaultCity().getCityId();
            }
        }
    }

    /**
     * Focus-mode header labels use the theme red colour at 13sp.
     */
    private void setFocusLabel(TextView label) {
        label.setTextColor(getResources().getColor(R.color.theme_red));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    }

    /**
     * In focus mode the area and city are forced to "0" and the stored user id is sent. In normal
     * mode the user id sent is "0". On failure nothing happens, so the list keeps its previous
     * rows.
     */
    private void loadData(String areaId, String cityId) {
        if (isUseFocus) {
            areaId = "0";
            cityId = "0";
        }
        BaseApi api = new GetBlackWaterPointApi(areaId, cityId, "", isUseFocus ? PreferenceUtil.getUserId(getActivity()) : "0", 0);
        api.setCallback(new BaseApi.INetCallback<WaterPointBean>() {
            @Override
            public void onFail(String s, String s1) {

            }

            @Override
            public void onSuccess(String s, WaterPointBean rspPointRealtime) {
                // Every returned point is marked as followed, so in focus mode each row's button
                // starts as the cancel-follow button.
                if (isUseFocus) {
                    for (WaterPointBean.PointWaterBean bean : rspPointRealtime.list) {
                        bean.setFocused(true);
                    }
                }
                // The list is refilled in place, and setList then tells the adapter to redraw.
                waterBeanList.clear();
                waterBeanList.addAll(rspPointRealtime.list);
                adapter.setList(waterBeanList);
            }
        });
        api.execute();
    }

    @Override
    public void setMapController(IMapController controller) {

    }

    @Override
    public TextureMapView getMapView() {
        return null;
    }

    @Override
    public void mapChangeSpace(Space space) {
        this.space = space;
        // The space passed in must be non-null, because getId is called on it. In focus mode the
        // id is still replaced with "0" inside loadData.
        cityId = space.getId();
        loadData("0", cityId);
    }

    @Override
    public void mapToggle(int position) {

    }

    @Override
    public void mapGetShareContent(OnMapShareContentAddedListener listener) {
        // Builds the current time in the given pattern followed by a comma. The space name and
        // fixed suffix are appended only when a space is known; otherwise the share text is just
        // the timestamp.
        String content = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，";
        StringBuilder sb = new StringBuilder(content);
        if (space != null) {
            sb.append(space.getName()).append("的黑臭河整治列表。");
        }
        if (listener != null) {
            listener.onShareContent(sb.toString());
        }
    }

    public View mapGetShareView() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's bean comes from the adapter's getItem, and its point id is sent as a string
        // extra.
        WaterPointBean.PointWaterBean pointRealtimeBean = (WaterPointBean.PointWaterBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), HCHWaterDetailActivity.class);
        intent.putExtra("blackWaterId", String.valueOf(pointRealtimeBean.getPointId()));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only normal mode follows city changes. For example, if the resolved id becomes different
        // from the stored cityId while the fragment is paused, the list reloads for the new id on
        // return.
        if (!isUseFocus) {
            String id = getSpaceId();
            if (!cityId.equals(id)) {
                cityId = id;
                loadData("0", id);
            }
        }
    }

    public interface HCH_IListMapSwitcher {
        void showPointInMapView(WaterPointBean.PointWaterBean pointBean);
    }

    /**
     * Holds the rows as a raw List of PointWaterBean. getCount returns 0 until setList has been
     * called.
     */
    public class HCHListAdapter extends BaseAdapter implements View.OnClickListener {

        public Context context;
        public List list;

        public HCHListAdapter(Context context) {
            this.context = context;
        }

        public void setList(List list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.list != null ? this.list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return this.list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's id is its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows get their click listeners and their button visibility only once, since
            // isUseFocus does not change for the fragment's lifetime. Recycled rows reuse them
            // through the ViewHolder tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.fragment_item_hch_list, null);
                viewHolder = new ViewHolder();
                viewHolder.serial = (TextView) convertView.findViewById(R.id.item_hch_serial);
                viewHolder.title = (TextView) convertView.findViewById(R.id.item_hch_title);
                viewHolder.level = (TextView) convertView.findViewById(R.id.item_hch_level);
                viewHolder.position = (ImageView) convertView.findViewById(R.id.position);
                viewHolder.hchFocus = (Button) convertView.findViewById(R.id.item_hch_focus);
                viewHolder.doLabel = (TextView) convertView.findViewById(R.id.item_hch_do);

                viewHolder.position.setOnClickListener(this);
                viewHolder.hchFocus.setOnClickListener(this);

                viewHolder.position.setVisibility(isUseFocus ? View.GONE : View.VISIBLE);
                viewHolder.hchFocus.setVisibility(isUseFocus ? View.VISIBLE : View.GONE);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            WaterPointBean.PointWaterBean bean = (WaterPointBean.PointWaterBean) list.get(position);
            // Serial numbers start at 1, so position 0 shows "1".
            viewHolder.serial.setText((position + 1) + "");
            viewHolder.title.setText(bean.getPointName());
            viewHolder.level.setText(bean.getBlackLevel());

            // Both buttons store the row position, which onClick uses to find the bean again.
            viewHolder.position.setTag(Integer.valueOf(position));
            viewHolder.hchFocus.setTag(Integer.valueOf(position));

            viewHolder.doLabel.setText(bean.getDealStatus());

            setHCHFocusButtonData(viewHolder.hchFocus, bean.isFocused());

            return convertView;
        }

        public class ViewHolder {
            public TextView serial;
            public TextView title;
            public TextView level;
            public ImageView position;
            public Button hchFocus;
            public TextView doLabel;
        }

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            if (v.getId() == R.id.position) {
                //定位
                WaterPointBean.PointWaterBean bean = (WaterPointBean.PointWaterBean) list.get(position);
                // The location button does nothing unless the host activity implements
                // HCH_IListMapSwitcher.
                if (getActivity() instanceof HCH_IListMapSwitcher) {
                    ((HCH_IListMapSwitcher) getActivity()).showPointInMapView(bean);
                }
            } else if (v.getId() == R.id.item_hch_focus) {
                WaterPointBean.PointWaterBean bean = (WaterPointBean.PointWaterBean) list.get(position);
                String userId = PreferenceUtil.getUserId(getActivity());
                BaseApi api;
                // A followed point triggers the unfollow API, and an unfollowed one triggers the
                // follow API.
                if (bean.isFocused()) {
                    api = new GetReportListOthUnFollowAPI(userId, bean.getPointId() + "", "1");
                } else {
                    api = new GetReportListOthFollowAPI(userId, bean.getPointId() + "", "1");
                }
                api.setCallback(new BaseApi.INetCallback() {
                    @Override
                    public void onFail(String s, String s1) {
                        // The second callback string is shown as the error toast, and the follow
                        // state is left unchanged.
                        ToastUtils.show(s1);
                    }

                    @Override
                    public void onSuccess(String s, Object o) {
                        cancelProgress();
                        // The flag flips only after the server reports success. The toast and the
                        // clicked button then reflect the new state; for example, a followed point
                        // becomes unfollowed and its button shows the follow label.
                        bean.setFocused(!bean.isFocused());
                        ToastUtils.show(getString(bean.isFocused() ? R.string.follow_success : R.string.cancel_focus_success));
                        setHCHFocusButtonData(v, bean.isFocused());
                    }
                });
                api.execute();
            }
        }

        /**
         * A followed point shows the cancel-follow text and background. Otherwise the button shows
         * the follow text and background.
         */
        public final void setHCHFocusButtonData(View v, boolean isFocused) {
            if (isFocused) {
                ((Button) v).setText(R.string.cancel_focus);
                v.setBackgroundResource(R.drawable.selector_cancel_focus_round_button);
            } else {
                ((Button) v).setText(R.string.follow);
                v.setBackgroundResource(R.drawable.selector_focus_round_button);
            }
        }
    }
}

/*
 * Shows a list of water points loaded by GetBlackWaterPointApi: either those of the current area,
 * or the user's followed points when "use_focus" is set. onCreateView chooses the header columns,
 * attaches HCHListAdapter, resolves the area id through getSpaceId and calls loadData. onResume
 * and mapChangeSpace reload when the area changes. Tapping a row opens the detail activity. In
 * each row, the position icon hands the point to the host activity for map display, and the follow
 * button calls a follow or unfollow API and then flips the point's local flag. loadData clears and
 * refills the same waterBeanList instance that the adapter holds.
 */
package com.bm.pollutionmap.activity.hch;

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

import androidx.annotation.Nullable;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.map.IMapController;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetBlackWaterPointApi;
import com.bm.pollutionmap.http.api.hch.GetReportListOthFollowAPI;
import com.bm.pollutionmap.http.api.hch.GetReportListOthUnFollowAPI;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑臭河列表
 */
public class HCH_ListHchFragment extends BaseFragment implements IMapTarget, AdapterView.OnItemClickListener {


    private ListView listView;

    private HCHListAdapter adapter;
    private Context context;
    private String cityId;

    private Space space;
    private View view;

    private List<WaterPointBean.PointWaterBean> waterBeanList;
    private boolean isUseFocus;


    //切换listView和mapView
    public interface HCH_IListMapSwitcher{

        void showPointInMapView(WaterPointBean.PointWaterBean pointWaterBean);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isUseFocus = getArguments().getBoolean("use_focus",false);
        }
    }

    /**
     * The focus column header is shown in focus mode and the position header otherwise, mirroring
     * the per-row visibility set in getView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        waterBeanList = new ArrayList<>();
        view = inflater.inflate(R.layout.hch_list_hch_fragment, null);
        View sort_Head = view.findViewById(R.id.tv_guanzhu);
        sort_Head.setVisibility(isUseFocus ? View.VISIBLE : View.GONE);
        View positonHead = view.findViewById(R.id.tv_position);
        positonHead.setVisibility(isUseFocus ? View.GONE: View.VISIBLE);

        if (isUseFocus) {
            TextView tv_sort_num =  view.findViewById(R.id.tv_sort_num);
            TextView tv_name =  view.findViewById(R.id.tv_name);
            TextView tv_level   =  view.findViewById(R.id.tv_level);
            TextView tv_guanzhuHead   =  view.findViewById(R.id.tv_guanzhu);
            TextView tv_status  =  view.findViewById(R.id.tv_status);
            ((ViewGroup) tv_sort_num.getParent()).setBackgroundColor(Color.TRANSPARENT);

            setFocusLabel(tv_sort_num);
            setFocusLabel(tv_name);
            setFocusLabel(tv_level);
            setFocusLabel(tv_status);
            setFocusLabel(tv_guanzhuHead);

        }
        listView = view.findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        adapter = new HCHListAdapter(context);
        listView.setAdapter(adapter);

        // The id is kept so that onResume can detect an area change by comparing strings.
        cityId = getSpaceId();
        loadData("0",cityId);
        return view;
    }

    /**
     * Header labels in focus mode get a 13sp size and a muted black color.
     */
    private void setFocusLabel(TextView tv_name) {
        tv_name.setTextColor(getResources().getColor(R.color.color_black_p40));
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    }

    /**
     * Only normal mode reacts to area changes, because focus mode requests ignore the city id.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!isUseFocus){
            String nCityId = getSpaceId();
            if (!cityId.equals(nCityId)) {
                cityId = nCityId;//区域变化后重新请求
                loadData("0", cityId);
            }
        }
    }

    @Override
    public TextureMapView getMapView() {
        return null;
    }

    @Override
    public View mapGetShareView() {
        return null;
    }


    /**
     * The area comes from the host's map controller, then the saved local city, then the app's
     * default city. The host activity must implement IMapController, and the call also refreshes
     * the space field used for share text.
     */
    private String getSpaceId() {
        space = ((IMapController) getActivity()).mapGetSpace();
        String spaceId;
        if (space != null) {
            spaceId = space.getId();
        } else {
            CityBean localCity = PreferenceUtil.getLocalCity(context);
            if (localCity != null) {
                spaceId = localCity.getCityId();
            } else {
                spaceId = App.getInstance().getDefaultCity().getCityId();
            }
        }
        return spaceId;
    }

    /**
     * Every caller passes "0" as the valley id. Focus mode sends the stored user id and "0" for
     * both valley and city, so the followed points of every area come back. Normal mode sends user
     * "0", valley "0" and the given city id.
     */
    private void loadData(String ValleyId , String cityId) {
        String userId = "0";
        String reallyValleyId = ValleyId;
        String reallyCityId ;
        if(isUseFocus){
            userId  = PreferenceUtil.getUserId(getActivity());
            reallyValleyId = "0";
            reallyCityId =  "0";
        }else{
            //普通展示黑臭河
            reallyCityId =  cityId;
        }

        GetBlackWaterPointApi blackWaterPointApi = new GetBlackWaterPointApi(reallyValleyId, reallyCityId, "", userId, 0);
        blackWaterPointApi.setCallback(new BaseApi.INetCallback<WaterPointBean>() {
            @Override
            public void onSuccess(String sign, final WaterPointBean t) {
                // In focus mode each returned point is flagged as followed, so its button renders
                // the unfollow label and background.
                if(isUseFocus){
                    for (WaterPointBean.PointWaterBean pointWaterBean: t.list){
                        pointWaterBean.setFocused(true);
                    }
                }
                // Refilling the shared list keeps the adapter's reference valid, and setList then
                // triggers notifyDataSetChanged. onFail does nothing, so the previous rows stay on
                // screen.
                waterBeanList.clear();
                waterBeanList.addAll(t.list);
                adapter.setList(waterBeanList);
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
        blackWaterPointApi.execute();
    }


    /**
     * The detail activity receives the point id as a string under "Mid".
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        WaterPointBean.PointWaterBean pointWaterBean = (WaterPointBean.PointWaterBean) adapterView.getItemAtPosition(i);
        Intent intent = new Intent(getActivity(), HCH_WaterDetailActivity.class);
        String mId = String.valueOf(pointWaterBean.getPointId());
        intent.putExtra("Mid",mId);//传递水点id
        startActivity(intent);
    }

    /**
     * Stores the new space and reloads. In focus mode the request ignores this id and returns the
     * same followed set.
     */
    @Override
    public void mapChangeSpace(Space space) {
        this.space = space;
        cityId = space.getId();
        loadData("0",cityId);
    }

    /**
     * The share text is the current time in the given pattern plus a comma, followed by the area
     * name and list title only when a space is known.
     */
    @Override
    public void mapGetShareContent(OnMapShareContentAddedListener listener) {
        String time = Tools.parse(System.currentTimeMillis()+"","yyyy年MM月dd日HH点");
        StringBuilder builder = new StringBuilder();
        builder.append(time + "，");
        if (space != null) {
            builder.append(space.getName() + "的黑臭河整治列表。");
        }
        if (listener != null) {
            listener.onContentComplete(builder.toString());
        }
    }

    /**
     * Both map hooks are no-ops, as this list neither toggles layers nor uses a controller.
     */
    @Override
    public void mapToggle(int type) {
    }

    @Override
    public void setMapController(IMapController controller) {
    }


    /**
     * Holds a reference to the fragment's list rather than a copy; until setList is called,
     * getCount reports 0 rows.
     */
    class HCHListAdapter extends BaseAdapter implements View.OnClickListener {
        List<WaterPointBean.PointWaterBean> waterBeanList;
        Context context;
        boolean desc;

        public HCHListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {

            return waterBeanList != null ? waterBeanList.size(): 0;
        }

        public void setList(List<WaterPointBean.PointWaterBean> waterBeanList) {
            this.waterBeanList = waterBeanList;
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int i) {

            return waterBeanList.get(i);
        }

        @Override
        public long getItemId(int i) {

            return i;
        }

        /**
         * Listeners and the position and focus visibility are set only when a row is inflated,
         * since isUseFocus does not change for the fragment. Recycled rows just rebind their text.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.hch_item_list_hch, null);
                holder = new ViewHolder();
                holder.tv_sort = (TextView) convertView.findViewById(R.id.tv_sort_num);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
                holder.position = (ImageView) convertView.findViewById(com.drake.net.R.id.position);
                holder.focusBtn = (Button) convertView.findViewById(R.id.btn_focus);
                holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
                holder.position.setOnClickListener(this);
                holder.focusBtn.setOnClickListener(this);
                holder.position.setVisibility(isUseFocus ? View.GONE : View.VISIBLE);
                holder.focusBtn.setVisibility(isUseFocus ? View.VISIBLE : View.GONE);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            WaterPointBean.PointWaterBean pointWaterBean = waterBeanList.get(i);
            // Numbers rows from one: position 0 shows "1" and position 4 shows "5".
            holder.tv_sort.setText((i + 1) + "");
            holder.tv_name.setText(pointWaterBean.getPointName());
            holder.tv_level.setText(pointWaterBean.getBlackLevel());
            // The row index goes into the tag so that the shared onClick can find the point behind
            // a recycled view.
            holder.position.setTag(i); //setTag,重用处理
            holder.focusBtn.setTag(i);
            holder.tv_status.setText(pointWaterBean.getDealStatus());

            updateFocusBtn(holder.focusBtn, pointWaterBean.isFocused());
            return convertView;
        }


        /**
         * The tag set in getView gives the row index p, which selects the tapped point from the
         * list.
         */
        @Override
        public void onClick(final View v) {
            int p = (int) v.getTag();

            if(v.getId() == com.drake.net.R.id.position){//位置图标，在地图中显示该点
                if (HCH_ListHchFragment.this.getActivity() instanceof HCH_IListMapSwitcher) {
                    WaterPointBean.PointWaterBean pointWaterBean = waterBeanList.get(p);
                    ((HCH_IListMapSwitcher) HCH_ListHchFragment.this.getActivity()).showPointInMapView(pointWaterBean);
                }
            }else if( v.getId() == R.id.btn_focus){
                final WaterPointBean.PointWaterBean pointWaterBean = waterBeanList.get(p);
                //点击关注 或者取消关注按钮

                String userId = PreferenceUtil.getUserId(getActivity());
                BaseApi api ;
                // A followed point calls the unfollow API and any other calls the follow API, both
                // with the same arguments.
                if(pointWaterBean.isFocused()){
                    api = new GetReportListOthUnFollowAPI(userId, pointWaterBean.getPointId()+"", "1");
                }else{
                    api = new GetReportListOthFollowAPI(userId, pointWaterBean.getPointId()+"", "1");
                }

                api.setCallback(new BaseApi.INetCallback() {
                    @Override
                    public void onSuccess(String sign, Object t) {
                        cancelProgress();
                        //关注状态取反
                        pointWaterBean.setFocused(!pointWaterBean.isFocused());
                        ToastUtils.show(getString(pointWaterBean.isFocused() ? R.string.focus_success : R.string.focus_cancel_success));
                        updateFocusBtn(v,pointWaterBean.isFocused());
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        ToastUtils.show(msg);

                    }
                });

                api.execute();
            }
        }

        /**
         * A followed point shows the cancel label with the unfocus background; otherwise it shows
         * the follow label with the focus background.
         */
        private void updateFocusBtn(View v, boolean isFocus) {
            if(isFocus){
                ((Button)v).setText(R.string.focus_cancel);
                v.setBackgroundResource(R.drawable.bg_hch_unfocus_circle_btn);
            }else {
                ((Button)v).setText(R.string.focus);
                v.setBackgroundResource(R.drawable.bg_hch_focus_circle_btn);
            }
        }

        /**
         * Caches a row's views so getView avoids repeated findViewById calls on recycled rows.
         */
        class ViewHolder {
            TextView tv_sort, tv_name, tv_level, tv_status;
            ImageView position;
            Button focusBtn ;
        }
    }
}

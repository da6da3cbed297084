/*
 * Shows a two-column grid of recommended shares, each cell with a cover image and a description,
 * fetched when the view is built and again through refreshData. onCreateView binds the grid to
 * ImageAdapter and calls getShareList(false). Its callback stores the result in list and passes
 * the same object to the adapter. Tapping a cell opens a day, week, month or year calendar screen
 * for that share's user, and the "more" label opens the full list for type 200.
 */
package com.bm.pollutionmap.activity.share.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.List;
import java.util.Map;

public class ShareYMLRFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Number of shares requested per load; with two columns, four items fill two rows.
     */
    public static final int DEFAULT_SIZE = 4;
    TextView moreBtn;
    IndexGridLayout gridLayout;
    ImageAdapter adapter;
    /**
     * Null until the first successful load; afterwards the same object the adapter reads as mList.
     */
    List<ShareBean> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_ymlr, container, false);
        moreBtn = (TextView) view.findViewById(R.id.label_more);
        moreBtn.setOnClickListener(this);

        gridLayout = (IndexGridLayout) view.findViewById(R.id.grid_layout);
        gridLayout.setColumnCount(2);
        gridLayout.setOnItemClickListener(this);
        // Unlike the nearby grid, divider lines are drawn between cells here.
        gridLayout.setNeedDividerLine(true);
        adapter = new ImageAdapter(getActivity());
        adapter.setData(list);
        gridLayout.setAdapter(adapter);

        // With false, the request is skipped when list already holds items, so recreating the view
        // reuses the earlier result.
        getShareList(false);
        return view;
    }

    /**
     * The three page-change callbacks are empty and only satisfy the interface.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShareBean bean = adapter.getList().get(position);
        // A missing or "0" calendarId marks a plain share, which opens the day view; any other id
        // opens OtherUserNewCenterCalendar with a span-based tag.
        if (TextUtils.isEmpty(bean.calendarId) || "0".equals(bean.calendarId)) {
            Intent intent = new Intent(getActivity(), OtherUserCenterCalendar.class);
            intent.putExtra("EXTRA_USERID", bean.uid);
            intent.putExtra("EXTRA_SHARE", bean);
            intent.putExtra("EXTRA_TAG", "TAG_DAY");
            startActivityForResult(intent, 0x107);
        } else {
            // Calendar shares open the week, month or year view depending on their span
            if (bean.timeSpan < 7) {
                // Used for timeSpan below 7, for example 6.
                Intent intent = new Intent(getActivity(), OtherUserNewCenterCalendar.class);
                intent.putExtra("EXTRA_USERID", bean.uid);
                intent.putExtra("EXTRA_SHARE", bean);
                intent.putExtra("EXTRA_TAG", "TAG_WEEK");
                startActivityForResult(intent, 0x107);
            } else if (bean.timeSpan < 32) {
                // Used for timeSpan 7 through 31; so 7 opens the month view here, while the nearby
                // grid opens the week view for 7.
                Intent intent = new Intent(getActivity(), OtherUserNewCenterCalendar.class);
                intent.putExtra("EXTRA_USERID", bean.uid);
                intent.putExtra("EXTRA_SHARE", bean);
                intent.putExtra("EXTRA_TAG", "TAG_MONTH");
                startActivityForResult(intent, 0x107);
            } else {
                // Used for timeSpan 32 and above.
                Intent intent = new Intent(getActivity(), OtherUserNewCenterCalendar.class);
                intent.putExtra("EXTRA_USERID", bean.uid);
                intent.putExtra("EXTRA_SHARE", bean);
                intent.putExtra("EXTRA_TAG", "TAG_YEAR");
                startActivityForResult(intent, 0x107);
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.label_more:
                // Type "200" matches the category value 200 that getShareList sends, and no extra
                // tag is passed.
                Intent intent = ShareTabListActivity.createIntent(getActivity(), String.valueOf(200), getString(R.string.share_type_recommend), false, null);
                startActivity(intent);
                break;
        }
    }

    /**
     * Display-only adapter: cells have no click listeners of their own, so every tap reaches
     * onItemClick.
     */
    class ImageAdapter extends BaseAdapter {
        LayoutInflater inflater;
        Context context;
        List<ShareBean> mList;
        int padding = 0;

        public ImageAdapter(Context context) {
            this.context = context;
            this.padding = (int) (2 * getResources().getDisplayMetrics().density);
            inflater = LayoutInflater.from(getActivity());
        }

        public List<ShareBean> getList() {
            return mList;
        }

        public void setData(List<ShareBean> list) {
            this.mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid can be bound before the first response.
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
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A recycled view already carries its ViewHolder in its tag, so the child lookups run
            // only once per inflated cell.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_share_ymlr_image, null);
                holder = new ViewHolder();
                holder.converImage = (ImageView) convertView.findViewById(R.id.share_cover_image);
                holder.desc = (TextView) convertView.findViewById(R.id.share_desc);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ShareBean bean = mList.get(position);
            ImageLoadManager.getInstance().displayBigImage(context, bean.coverImageUrl, holder.converImage);
            holder.desc.setText(bean.desc);
            return convertView;
        }
    }

    class ViewHolder {
        ImageView converImage;
        TextView desc;
    }

    private void getShareList(boolean isLoadMore) {
        if (!isLoadMore && (list != null && !list.isEmpty())) {
            return;
        }
        // Sort type 2 and category 200 set this query apart from the nearby grid's 0 and 0.
        int sortType = 2;
        double mLatitude = 0.0d;
        double mLongitude = 0.0d;
        String cityId = "0";
        CityBean mCityBean = PreferenceUtil
                .getLocalCity(getActivity());
        // City id, latitude and longitude all come from the saved city; without one they are sent
        // as "0" and 0.0.
        if (null != mCityBean) {
            cityId = mCityBean.getCityId();
            mLatitude = mCityBean.getLatitude();
            mLongitude = mCityBean.getLongitude();
        }
        String userId = PreferenceUtil.getUserId(getActivity());
        BaseApi.INetCallback<Map<String, Object>> callback = new BaseApi.INetCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(String sign, Map<String, Object> resultMap) {
                // Skips view updates when the response arrives after the host activity has gone.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                cancelProgress();
                // The unchecked cast assumes the "List" entry holds ShareBean items; a missing
                // entry gives null and the grid shows no cells.
                list = (List<ShareBean>) resultMap.get("List");
                adapter.setData(list);
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
                cancelProgress();
            }
        };
        // Always asks for page 1 with DEFAULT_SIZE items, so a reload replaces the list rather
        // than adding to it.
        ApiShareUtils.getShareList4_1(sortType, DEFAULT_SIZE, 1, "0",
                userId, mLatitude, mLongitude, 200, cityId, "", "", "0", "1",
                callback);
        showProgress();
    }

    /**
     * Forces a reload of the first page, bypassing the non-empty check.
     */
    public void refreshData() {
        getShareList(true);
    }


}

/*
 * Shows a two-column grid of nearby shares, fetched when the view is built and fetched again
 * whenever refreshData is called. onCreateView binds the grid to ImageAdapter and calls
 * getShareList(false). Its callback stores the server result in the fragment's list field and
 * passes that same list object to the adapter, so the fragment and the adapter read one shared
 * list. Tapping a cell opens a day, week or month calendar screen for that share's user, and the
 * "more" label opens the full list with a distance tag. The like count in each cell toggles the
 * current user's like through onFocusClick.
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
import com.bm.pollutionmap.activity.login.QuickLoginActivity;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.share.ShareZanApi;
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.List;
import java.util.Map;

public class ShareRoundFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Number of shares requested per load; with two columns, four items fill two rows.
     */
    public static final int DEFAULT_SIZE = 4;
    TextView moreBtn;
    IndexGridLayout gridLayout;
    ImageAdapter adapter;
    /**
     * Result of the last successful load, or null before the first one; after each load it is the
     * same object as the adapter's mList.
     */
    List<ShareBean> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_round, container, false);
        moreBtn = (TextView) view.findViewById(R.id.label_more);
        moreBtn.setOnClickListener(this);

        gridLayout = (IndexGridLayout) view.findViewById(R.id.grid_layout);
        gridLayout.setColumnCount(2);
        gridLayout.setOnItemClickListener(this);
        gridLayout.setNeedDividerLine(false);
        adapter = new ImageAdapter(getActivity());
        // On first creation list is still null, so the grid starts with zero cells; if the view is
        // rebuilt later, the earlier result shows at once.
        adapter.setData(list);
        gridLayout.setAdapter(adapter);

        // With false, no request is made when list already holds items, so recreating the view
        // does not fetch again.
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
        // The position indexes the adapter's current list, the same list the grid cells were built
        // from.
        ShareBean bean = adapter.getList().get(position);
        // A missing or "0" calendarId marks a plain share, which opens the day view in
        // OtherUserCenterCalendar; any other id opens OtherUserNewCenterCalendar.
        if (TextUtils.isEmpty(bean.calendarId) || "0".equals(bean.calendarId)) {
            Intent intent = new Intent(getActivity(), OtherUserCenterCalendar.class);
            intent.putExtra("EXTRA_USERID", bean.uid);
            intent.putExtra("EXTRA_SHARE", bean);
            intent.putExtra("EXTRA_TAG", "TAG_DAY");
            startActivityForResult(intent, 0x107);
        } else {
            // Calendar shares open the month view for spans over a week, otherwise the week view
            if (bean.timeSpan > 7) {
                Intent intent = new Intent(getActivity(), OtherUserNewCenterCalendar.class);
                intent.putExtra("EXTRA_USERID", bean.uid);
                intent.putExtra("EXTRA_SHARE", bean);
                intent.putExtra("EXTRA_TAG", "TAG_MONTH");
                startActivityForResult(intent, 0x107);
            } else {
                // Reached for timeSpan 7 or less; for example 7 opens the week view, while 8 takes
                // the month branch above.
                Intent intent = new Intent(getActivity(), OtherUserNewCenterCalendar.class);
                intent.putExtra("EXTRA_USERID", bean.uid);
                intent.putExtra("EXTRA_SHARE", bean);
                intent.putExtra("EXTRA_TAG", "TAG_WEEK");
                startActivityForResult(intent, 0x107);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.label_more:
                // Passes type "0", the nearby title, true and "TAG_DISTANCE"; "0" matches the
                // category value that getShareList sends.
                Intent intent = ShareTabListActivity.createIntent(getActivity(), "0", getString(R.string.nearby), true, "TAG_DISTANCE");
                startActivity(intent);
                break;
        }
    }

    /**
     * Binds ShareBean items to grid cells and handles like toggling; it keeps a reference to the
     * given list rather than a copy, so changes to a bean here are seen through the fragment's
     * list too.
     */
    class ImageAdapter extends BaseAdapter {
        LayoutInflater inflater;
        Context context;
        List<ShareBean> mList;
        int padding = 0;

        public ImageAdapter(Context context) {
            this.context = context;
            // Converts 2 dp to pixels; for example a density of 3.0 gives 6.
            this.padding = (int) (2 * getResources().getDisplayMetrics().density);
            inflater = LayoutInflater.from(getActivity());
        }

        public List<ShareBean> getList() {
            return mList;
        }

        public void setData(List<ShareBean> list) {
            this.mList = list;
            // Makes the grid rebuild its cells; null is accepted and counts as zero items.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid can be bound before the first response
            // arrives.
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

            ViewHolder holder;
            // A recycled view already carries its ViewHolder in its tag, so the child lookups run
            // only once per inflated cell.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_share_round, null);
                holder = new ViewHolder();
                holder.converImage = (ImageView) convertView.findViewById(R.id.share_cover_image);
                holder.zanCount = (TextView) convertView.findViewById(R.id.share_zan_count);
                holder.commentCount = (TextView) convertView.findViewById(R.id.share_comment_count);
                holder.address = (TextView) convertView.findViewById(R.id.share_address);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ShareBean bean = mList.get(position);
            ImageLoadManager.getInstance().displayBigImage(context, bean.coverImageUrl, holder.converImage);
            holder.zanCount.setText(String.valueOf(bean.zanCount));
            // The selected state of the like count shows whether the current user already liked
            // this share.
            holder.zanCount.setSelected(bean.isFocus);
            holder.commentCount.setText(String.valueOf(bean.commentCount));
            holder.address.setText(bean.address);
            // A new listener is set on every bind, so a recycled cell always reports the position
            // it now shows.
            holder.zanCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFocusClick(v,position);
                }
            });

            return convertView;
        }

        /**
         * A logged-out user is sent to the login screen and nothing else happens. Otherwise the
         * view's selected state flips before the request is sent; the bean's isFocus and zanCount
         * change only when the request succeeds, and on failure the selected state is set back
         * from the unchanged bean.
         */
        public void onFocusClick(final View v, int position) {
            if (!PreferenceUtil.getLoginStatus(getActivity())) {
                startActivityForResult(new Intent(getActivity(), QuickLoginActivity.class), 0);
                return;
            }
            // Final so the callback can update this bean after the request returns.
            final ShareBean share = mList.get(position);
            BaseApi task;
            String userId = PreferenceUtil.getUserId(getActivity());
            // Example: a liked share with zanCount 5 sends the remove request and deselects the
            // view; on success isFocus becomes false and the count 4.
            if (share.isFocus) {
                task = new ShareZanRemoveApi(String.valueOf(share.id), userId);
                v.setSelected(false);
            } else {
                task = new ShareZanApi(String.valueOf(share.id), userId);
                v.setSelected(true);
            }
            task.setCallback(new BaseApi.INetCallback() {
                @Override
                public void onSuccess(String sign, Object o) {
                    // The bean is flipped only here, so until the server confirms, isFocus still
                    // holds the value from before the click.
                    share.isFocus = !share.isFocus;
                    if (share.isFocus) {
                        share.zanCount++;
                    } else {
                        share.zanCount--;
                    }
                    ((TextView)v).setText(String.valueOf(share.zanCount));
                    ToastUtils.show(share.isFocus ? R.string.focus_add_success
                            : R.string.focus_remove_success);
                }

                @Override
                public void onFail(String sign, String msg) {
                    // isFocus is unchanged at this point, so true means a removal failed and false
                    // means an add failed.
                    ToastUtils.show(share.isFocus ? R.string.focus_remove_fail
                            : R.string.focus_add_fail);
                    // Puts the view back in line with the bean's unchanged state, undoing the
                    // early flip.
                    v.setSelected(share.isFocus);
                }
            });
            task.execute();
        }
    }

    class ViewHolder {
        ImageView converImage;
        TextView zanCount;
        TextView commentCount;
        TextView address;
    }

    /**
     * With isLoadMore false, the fetch is skipped when list is non-empty; with true it always
     * reloads the first page and replaces the list.
     */
    private void getShareList(boolean isLoadMore) {
        if (!isLoadMore && (list != null && !list.isEmpty())) {
            return;
        }
        int sortType = 0;
        double mLatitude = 0.0d;
        double mLongitude = 0.0d;
        CityBean mCityBean = PreferenceUtil
                .getLocalCity(getActivity());
        String cityId = "0";
        // Without a saved city, latitude and longitude are sent as 0.0; cityId stays "0" in either
        // case.
        if (null != mCityBean) {
            mLatitude = mCityBean.getLatitude();
            mLongitude = mCityBean.getLongitude();
        }
        String userId = PreferenceUtil.getUserId(getActivity());
        BaseApi.INetCallback<Map<String, Object>> callback = new BaseApi.INetCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(String sign, Map<String, Object> resultMap) {
                // The response can arrive after the host activity is gone; returning here keeps
                // the views from being touched then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                cancelProgress();
                // The unchecked cast assumes the "List" entry holds ShareBean items; a missing
                // entry yields null, which the adapter shows as zero cells.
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
                userId, mLatitude, mLongitude, 0, cityId, "", "", "0", "1",
                callback);
        // The progress indicator is shown after the request is started; either callback branch
        // that reaches cancelProgress hides it.
        showProgress();
    }

    /**
     * Forces a reload, skipping the non-empty check that getShareList(false) applies.
     */
    public void refreshData() {
        getShareList(true);
    }


}

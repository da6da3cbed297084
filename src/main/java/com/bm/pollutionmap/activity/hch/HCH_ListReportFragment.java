/*
 * Shows a pull-to-refresh, paged list of river reports fetched from GetReportListApi, filtered
 * either by the city of the host map's current space or, when the "use_focus" argument is set, by
 * the reports the signed-in user follows. Fetched pages go into mListData, and ReportAdapter reads
 * that same list object, so each load changes it in place and then notifies the adapter. pageIndex
 * is shared by the refresh and load-more listeners, mapChangeSpace and the loadData callbacks:
 * refresh and a space change reset it to 1, which makes the next success replace the list, while
 * load-more appends. Each row can open a photo gallery or follow or unfollow its report, and a
 * successful follow call updates the bean and the row in place. As an IMapTarget it also builds
 * share text from the first visible row.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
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
import com.bm.pollutionmap.activity.map.IMapController;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.bean.BlackReportBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.hch.GetReportListApi;
import com.bm.pollutionmap.http.api.hch.GetReportListOthFollowAPI;
import com.bm.pollutionmap.http.api.hch.GetReportListOthUnFollowAPI;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as a map target so the host map can push space changes and ask for share text; it has no
 * map or share view of its own.
 */
public class HCH_ListReportFragment extends BaseFragment implements IMapTarget {

    /**
     * Page size sent with every request; a page that returns exactly this many items keeps
     * load-more enabled, and any shorter page marks the end of the data.
     */
    public static final int DEFAULT_SIZE = 20;
    private ListView mListView;
    /**
     * Final and handed to the adapter by reference, so clear and addAll here are what the list
     * shows once notifyDataSetChanged runs.
     */
    private final List<BlackReportBean> mListData = new ArrayList<>();
    private ReportAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    /**
     * True puts the fragment in followed-reports mode, which ignores cityId in requests.
     */
    private boolean isUseFocus;
    private Space space;
    /**
     * City id for city-mode requests; set before the first load and replaced on each space change.
     */
    private String cityId;

    public HCH_ListReportFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments isUseFocus stays false, so the list works in city mode.
        if (getArguments() != null) {
            isUseFocus = getArguments().getBoolean("use_focus", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hch_list_report_fragment, container, false);
        mRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        mListView = (ListView) rootView.findViewById(R.id.list_view);
        mListView.setDividerHeight(0);
        mListView.setDivider(null);
        mListView.setHeaderDividersEnabled(false);

        // The adapter keeps a reference to mListData, not a copy, so later changes to the list
        // reach it.
        mAdapter = new ReportAdapter(getActivity());
        mAdapter.setList(mListData);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(itemListener);

        // Must run before loadData, which reads this.cityId for city-mode requests.
        cityId = getSpaceId();

        loadData();
        setListener();
        return rootView;
    }

    /**
     * Picks the city in fallback order: the map's current space, then the saved local city, then
     * the app default. It also stores the space in the field as a side effect, and the cast
     * requires the host activity to implement IMapController.
     */
    private String getSpaceId() {
        space = ((IMapController) getActivity()).mapGetSpace();
        String cityId;
        if (space != null) {
            cityId = space.getId();
        } else {
            CityBean bean = PreferenceUtil.getLocalCity(getActivity());
            if (bean != null) {
                cityId = bean.getCityId();
            } else {
                cityId = App.getInstance().getDefaultCity().getCityId();
            }
        }
        return cityId;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Converts the ListView position to an index in mListData by removing any header rows.
            position -= mListView.getHeaderViewsCount();
            Intent intent = new Intent(getActivity(), HCH_ReportDetailActivity.class);
            intent.putExtra("Mid", mListData.get(position).getId());
            startActivityForResult(intent, 260);
        }
    };

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes the next successful load clear the list before adding
            // results.
            pageIndex = 1;
            loadData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request. A failed load-more steps it back, so the next
            // attempt asks for the same page again.
            pageIndex++;
            loadData();
        });
    }

    /**
     * One-based page number for the next request.
     */
    int pageIndex = 1;

    private void loadData() {
        // In focus mode the city is sent as "0" and the user id goes in as focusUid; in city mode
        // focusUid is "0". For example, a user with id 42 in focus mode sends city "0" and
        // focusUid "42".
        String cityId = isUseFocus ? "0" : this.cityId;
        String uid = PreferenceUtil.getUserId(getActivity());
        String focusUid = isUseFocus ? uid : "0";
        GetReportListApi api = new GetReportListApi(DEFAULT_SIZE, pageIndex,
                cityId, "0", uid, focusUid, "0", "");
        api.setCallback(new BaseApi.INetCallback<List<BlackReportBean>>() {
            @Override
            public void onSuccess(String tag, List<BlackReportBean> result) {
                cancelProgress();
                //请求成功
                // 判断是否有下一页
                if (pageIndex == 1) {
                    mListData.clear();
                    if (result.size() == DEFAULT_SIZE)
                        mRefreshLayout.finishRefresh();
                    else
                        mRefreshLayout.finishRefreshWithNoMoreData();
                } else {
                    if (result.size() == DEFAULT_SIZE)
                        mRefreshLayout.finishLoadMore();
                    else
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Added after the optional clear, so later pages append below earlier ones in
                // server order.
                mListData.addAll(result);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String tag, String message) {
                ToastUtils.show(message);
                cancelProgress();
                // Only the indicator that is running gets finished. The page is stepped back only
                // for load-more, since a refresh has already set it to 1.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
                if (mRefreshLayout.isLoading()) {
                    pageIndex--;
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
        // The progress indicator is shown right after the request starts; both callbacks dismiss
        // it.
        api.execute();
        showProgress();
    }

    @Override
    public void setMapController(IMapController mapController) {

    }

    @Override
    public void mapChangeSpace(Space space) {
        // A new space switches the list to that city and restarts at page 1, so its results
        // replace the old city's rows.
        this.space = space;
        cityId = space.getId();
        pageIndex = 1;
        loadData();
    }

    @Override
    public void mapToggle(int currentLevel) {

    }

    @Override
    public void mapGetShareContent(OnMapShareContentAddedListener onMapShareContentAddedListener) {
        // Share text starts with the current time formatted to the hour.
        String timeStr = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点");
        StringBuilder stringBuilder = new StringBuilder(timeStr + "，");
        stringBuilder.append("分享#蔚蓝地图#上一条");
        // Uses the first visible row to name a city. Header rows are subtracted only when the
        // position is above 0, and the bounds check yields null for an empty list, which leaves
        // the city phrase out.
        int position = mListView.getFirstVisiblePosition();
        if (position > 0) {
            position -= mListView.getHeaderViewsCount();
        }
        String cityName = position >= 0 && position < mListData.size()
                ? mListData.get(position).getCityName() : null;
        if (!TextUtils.isEmpty(cityName)) {
            stringBuilder.append("关于").append(cityName).append("的");
        }
        stringBuilder.append("黑臭河的举报。");
        if (onMapShareContentAddedListener != null) {
            onMapShareContentAddedListener.onContentComplete(stringBuilder.toString());
        }
    }

    @Override
    public View mapGetShareView() {
        // No share view is supplied; only text is shared.
        return null;
    }

    @Override
    public TextureMapView getMapView() {
        return null;
    }

    /**
     * Renders each report row and handles every thumbnail and follow-button click through its
     * single onClick.
     */
    class ReportAdapter extends BaseAdapter implements View.OnClickListener {
        /**
         * Reused for each row and reset at the start of every bind, so no text carries over
         * between rows.
         */
        StringBuilder sbTag = new StringBuilder();
        StringBuilder sbDesc = new StringBuilder();
        List<BlackReportBean> list;
        Context context;
        CityBean city;
        int width;
        float density;

        public ReportAdapter(Context context) {
            this.context = context;
            city = PreferenceUtil.getLocalCity(context);
            density = getResources().getDisplayMetrics().density;
            // Width of a third of the screen minus four density-scaled pixels; for example 1080 px
            // at density 3 gives 360 - 12 = 348.
            width = getResources().getDisplayMetrics().widthPixels / 3 - (int) (2 * density * 2);
        }

        public void setList(List<BlackReportBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Returns 0 until setList has been called.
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
            ViewHolder holder;
            // Listeners are attached once, when a row is inflated; recycled rows keep them and
            // only get new data and tags.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.hch_item_list_report, null);
                holder.userImage = (ImageView) convertView.findViewById(R.id.report_user_image);
                holder.userName = (TextView) convertView.findViewById(R.id.report_user_name);
                holder.time = (TextView) convertView.findViewById(R.id.report_time);
                holder.reportTitle = (TextView) convertView.findViewById(R.id.report_river);
                holder.reportTag = (TextView) convertView.findViewById(R.id.report_tag_text);
                holder.forcusCount = (TextView) convertView.findViewById(R.id.report_focus_count);
                holder.forcusBtn = (Button) convertView.findViewById(R.id.btn_focus);
                holder.imageLayout = (ViewGroup) convertView.findViewById(R.id.image_layout);
                holder.reportImage1 = (ImageView) convertView.findViewById(R.id.report_image1);
                holder.reportImage2 = (ImageView) convertView.findViewById(R.id.report_image2);
                holder.reportImage3 = (ImageView) convertView.findViewById(R.id.report_image3);
                holder.reportImage1.setOnClickListener(this);
                holder.reportImage2.setOnClickListener(this);
                holder.reportImage3.setOnClickListener(this);
                holder.forcusBtn.setOnClickListener(this);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Tags are reset on every bind so that clicks on a recycled row refer to the row's
            // current position.
            holder.reportImage1.setTag(position);
            holder.reportImage2.setTag(position);
            holder.reportImage3.setTag(position);
            BlackReportBean bean = list.get(position);
            ImageLoadManager.getInstance().displayHeadImage(context, bean.getUserImage(), holder.userImage);
            holder.userName.setText(bean.getUserName());
            holder.time.setText(DateUtils.convertTimeToFormat(bean.getTime()));
            holder.reportTitle.setText(bean.getRiverName());

            // The river name is placed into a formatted string and then styled inside it. The name
            // is colored, and an ImageSpan draws a location icon in place of the one character
            // just before the name; when the name starts the string, that range is empty.
            String marker = String.format(getString(R.string.hch_list_marker_format), bean.getRiverName());
            if (!TextUtils.isEmpty(bean.getRiverName())) {
                int start = marker.indexOf(bean.getRiverName());
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(marker);
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.title_blue));
                stringBuilder.setSpan(span, start, start + bean.getRiverName().length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ImageSpan imageSpan = new ImageSpan(context, R.drawable.icon_local_blue_big,
                        ImageSpan.ALIGN_BASELINE);
                stringBuilder.setSpan(imageSpan, start == 0 ? 0 : start - 1, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.reportTitle.setText(stringBuilder);
            } else
                holder.reportTitle.setText(marker);

            // Clears both builders before the flags for this row are appended.
            sbTag.setLength(0);
            sbDesc.setLength(0);
            // Each nonzero flag adds its label and level to the description. For example, with
            // smell and sewage set the text reads "smell-label: level      sewage-label: level".
            if (bean.getSmell() != 0) {
                sbTag.append(getString(R.string.hch_type_qiwei));
                sbDesc.append(getString(R.string.hch_type_qiwei)).append(": ").append(bean.getSmellLevel())
                        .append("      ");
            }
            if (bean.getColor() != 0) {
                sbTag.append(", ").append(getString(R.string.hch_type_yanse));
                sbDesc.append(getString(R.string.hch_type_yanse)).append(": ").append(bean.getColorLevel())
                        .append("      ");
            }
            if (bean.getRubbish() != 0) {
                sbTag.append(", ").append(getString(R.string.hch_type_laji));
                sbDesc.append(getString(R.string.hch_type_laji)).append(": ").append(bean.getRubbishLevel())
                        .append("      ");
            }
            if (bean.getSewage() != 0) {
                sbTag.append(", ").append(getString(R.string.hch_type_wushui));
                sbDesc.append(getString(R.string.hch_type_wushui)).append(": ").append(bean.getSewageLevel());
            }

            // Only the description builder is displayed.
            holder.reportTag.setText(sbDesc.toString());
            holder.forcusCount.setText(String.format(getString(R.string.focus_count_format), bean.getFocusCount()));
            holder.forcusBtn.setTag(position);
            // The button's text and background follow the bean's current follow state.
            updateFocusBtn(holder.forcusBtn, bean.isFocused());

            // Up to three thumbnails are shown; the whole image area hides when there is no first
            // image. getImages must return a non-null list here.
            List<String> images = bean.getImages();
            if (images.size() > 0) {
                holder.imageLayout.setVisibility(View.VISIBLE);
                holder.reportImage1.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().displaySmallImage(context, images.get(0), holder.reportImage1);
            } else {
                holder.imageLayout.setVisibility(View.GONE);
                holder.reportImage1.setVisibility(View.GONE);
            }
            if (images.size() > 1) {
                holder.reportImage2.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().displaySmallImage(context, images.get(1), holder.reportImage2);
            } else {
                holder.reportImage2.setVisibility(View.GONE);
            }
            if (images.size() > 2) {
                holder.reportImage3.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().displaySmallImage(context, images.get(2), holder.reportImage3);
            } else {
                holder.reportImage3.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * A followed report offers cancel with the unfollow background; otherwise it offers
         * follow.
         */
        private void updateFocusBtn(View btn, boolean focus) {
            if (focus) {
                ((Button) btn).setText(R.string.focus_cancel);
                btn.setBackgroundResource(R.drawable.bg_hch_unfocus_circle_btn);
            } else {
                ((Button) btn).setText(R.string.focus);
                btn.setBackgroundResource(R.drawable.bg_hch_focus_circle_btn);
            }
        }

        @Override
        public void onClick(final View v) {
            // Both the thumbnails and the follow button carry the row position as an Integer tag,
            // set in getView.
            Integer position = (Integer) v.getTag();
            switch (v.getId()) {
                case R.id.report_image1:
                    startImageGallery(position, 0);
                    break;
                case R.id.report_image2:
                    startImageGallery(position, 1);
                    break;
                case R.id.report_image3:
                    startImageGallery(position, 2);
                    break;
                case R.id.btn_focus:
                    // A user who is not logged in is sent to the login screen and no request is
                    // made.
                    if (!PreferenceUtil.getLoginStatus(getActivity())) {
                        // 跳转登陆界面
                        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
                        return;
                    }
                    BlackReportBean bean = list.get(position);
                    String userId = PreferenceUtil.getUserId(getActivity());
                    BaseApi api;
                    // Picks unfollow or follow based on the bean's current state, before any local
                    // change.
                    if (bean.isFocused())
                        api = new GetReportListOthUnFollowAPI(userId, bean.getId(), "0");
                    else
                        api = new GetReportListOthFollowAPI(userId, bean.getId(), "0");
                    api.setCallback(new BaseApi.INetCallback() {
                        @Override
                        public void onSuccess(String tag, Object result) {
                            cancelProgress();
                            // The bean is changed only after the server accepts the call: the
                            // state flips and the count moves by one, so 5 becomes 6 on follow and
                            // 4 on unfollow.
                            bean.setFocused(!bean.isFocused());
                            int num = bean.isFocused() ? bean.getFocusCount() + 1 : bean.getFocusCount() - 1;
                            bean.setFocusCount(num);
                            ToastUtils.show(getString(bean.isFocused() ? R.string.focus_success : R.string.focus_cancel_success));
                            updateFocusBtn(v, bean.isFocused());
                            // Updates the visible row directly instead of rebinding it. This
                            // requires the count view to share a parent with the button.
                            TextView countView = (TextView) ((ViewGroup)v.getParent()).findViewById(R.id.report_focus_count);
                            countView.setText(String.format(getString(R.string.focus_count_have_format), bean.getFocusCount()));
                        }

                        @Override
                        public void onFail(String tag, String message) {
                            // On failure the bean and the button are left unchanged, so the row
                            // still shows the old state.
                            ToastUtils.show(message);
                        }
                    });
                    api.execute();
                    break;
            }
        }

        private void startImageGallery(int position, int index) {
            // The cast requires getImages to return an ArrayList, because the gallery receives it
            // as a serializable extra.
            ArrayList<String> images = (ArrayList<String>) list.get(position).getImages();
            Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
            intent.putExtra("EXTRA_SHARE_IMAGES", images);
            intent.putExtra("EXTRA_POSITION", index);
            startActivity(intent);
        }
        /**
         * Caches a row's child views so they are looked up only when the row is first inflated.
         */
        class ViewHolder {
            ImageView userImage;
            TextView userName;
            TextView time;
            TextView reportTitle;
            TextView reportTag;
            TextView forcusCount;
            Button forcusBtn;
            ViewGroup imageLayout;
            ImageView reportImage1;
            ImageView reportImage2;
            ImageView reportImage3;
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of river reports and keeps it in step with the map host's
 * selected area. onCreate reads whether the list is in "use_focus" mode. onCreateView connects the
 * ListView to a ReportAdapter that shares mListData, works out the starting city and loads page
 * one. loadData sends pageIndex, the city or user id and DEFAULT_SIZE, then either replaces or
 * extends mListData and closes the refresh or load-more indicator. The adapter draws each row and
 * handles follow-button and thumbnail taps. mapChangeSpace and mapGetShareContent let the map host
 * reload the list and build share text.
 */
package com.galbenia.activity.ui.river;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.activity.BaseFragment;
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
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.common.PhotoViewActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.map.IMapController;
import com.galbenia.activity.ui.map.IMapTarget;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"ConstantConditions", "ResultOfMethodCallIgnored"})
public class HCH_ListReportFragment extends BaseFragment implements IMapTarget {
    // Page size for each request. A reply with exactly this many reports is taken to mean more may
    // follow. A shorter reply marks the end of the list.
    public final static int DEFAULT_SIZE = 20;
    /**
     * <strong>列表</strong>下拉刷新
     */
    private RefreshLayout mRefreshLayout;
    private ListView mListView;
    private ReportAdapter mAdapter;
    // The fragment owns this one list, and the adapter holds the same reference through
    // setReportList. Clearing or adding here shows up on screen once notifyDataSetChanged is
    // called.
    private final List<BlackReportBean> mListData = new ArrayList<>();
    /**
     * 是否关注
     */
    private boolean isUseFocus;

    // Page numbers start at 1. Refresh and space changes reset this to 1 and load-more increments
    // it. A failed load-more decrements it again, so it always names the page most recently asked
    // for.
    int pageIndex = 1;
    private Space space;
    private String cityId;

    // ListView positions count header rows, so the header count is subtracted before indexing
    // mListData. The detail screen gets the report id and is started with request code 260.
    AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // For example, with one header, a tap at position 3 opens mListData index 2.
            position -= mListView.getHeaderViewsCount();

            Intent intent = new Intent(getActivity(), HCH_ReportDetailActivity.class);
            intent.putExtra("reportWaterId", mListData.get(position).getId());
            startActivityForResult(intent, 260);
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments, or no "use_focus" key, the field keeps false and the list is
            // filtered by city.
            isUseFocus = getArguments().getBoolean("use_focus", false);
        }
    }

    // Left empty, so the controller passed in is not stored.
    @Override
    public void setMapController(IMapController controller) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list_report, container, false);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        mListView = view.findViewById(R.id.list_view);

        mListView.setDividerHeight(0);
        mListView.setDivider(null);
        mListView.setHeaderDividersEnabled(false);

        mAdapter = new ReportAdapter(getActivity());
        // The adapter gets the fragment's own list instance, not a copy, so both work on the same
        // data.
        mAdapter.setReportList(mListData);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(itemListener);


        // cityId has to be set before loadData runs, because outside focus mode the request sends
        // it.
        cityId = getSpaceId();
        loadData();
        setListener();
        return view;
    }


    private void setListener() {
        // A refresh starts again from page 1. onSuccess clears the old rows only once the new page
        // arrives, so the list stays filled while loading.
        mRefreshLayout.setOnRefreshListener(l -> {
            pageIndex = 1;
            loadData();
        });
        // The page is bumped before the request. onFail undoes this if the load-more attempt
        // fails.
        mRefreshLayout.setOnLoadMoreListener(l -> {
            pageIndex++;
            loadData();
        });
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

    // In focus mode, the city argument is "0" and the user id goes in the sixth argument.
    // Otherwise the current cityId is sent and that argument is "0". The request always uses the
    // current pageIndex, so callers set the page before calling this.
    private void loadData() {
        String userId = PreferenceUtil.getUserId(getActivity());
        String cityId_focused;
        if (isUseFocus) {
            cityId_focused = userId;
        } else {
            cityId_focused = "0";
        }

        BaseApi<List<BlackReportBean>> api = new GetReportListApi(DEFAULT_SIZE, this.pageIndex,
                isUseFocus ? "0" : cityId,
                "0",
                userId,
                cityId_focused,
                "0",
                ""
        );
        api.setCallback(new BaseApi.INetCallback<List<BlackReportBean>>() {
            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(msg);
                cancelProgress();
                // On failure, whichever indicator is running is stopped so the layout does not
                // stay stuck spinning. The page increased by load-more is rolled back, so the next
                // attempt asks for the same page again.
                if (getRefreshLayout(HCH_ListReportFragment.this).isRefreshing()) {
                    getRefreshLayout(HCH_ListReportFragment.this).finishRefresh();
                }
                if (getRefreshLayout(HCH_ListReportFragment.this).isLoading()) {
                    pageIndex--;
                    getRefreshLayout(HCH_ListReportFragment.this).finishLoadMore();
                }
            }

            @Override
            public void onSuccess(String code, List<BlackReportBean> list) {
                cancelProgress();
                // Page 1 replaces the list. If 20 reports come back, finishRefresh leaves
                // load-more enabled. If 7 come back, no further pages will be asked for.
                if (pageIndex == 1) {
                    getListData(HCH_ListReportFragment.this).clear();
                    if (list.size() == DEFAULT_SIZE) {
                        getRefreshLayout(HCH_ListReportFragment.this).finishRefresh();
                    } else {
                        getRefreshLayout(HCH_ListReportFragment.this).finishRefreshWithNoMoreData();
                    }
                } else {
                    // Later pages use the same test. For example, page 3 returning 12 reports ends
                    // with finishLoadMoreWithNoMoreData.
                    if (list.size() == DEFAULT_SIZE) {
                        getRefreshLayout(HCH_ListReportFragment.this).finishLoadMore();
                    } else {
                        getRefreshLayout(HCH_ListReportFragment.this).finishLoadMoreWithNoMoreData();
                    }
                }
                // New rows are added after any clear, so a refresh shows only the fresh page and
                // load-more appends to the end.
                getListData(HCH_ListReportFragment.this).addAll(list);
                getAdapter(HCH_ListReportFragment.this).notifyDataSetChanged();
            }
        });
        api.execute();
        // The progress indicator starts after the request is queued. Both callbacks call
        // cancelProgress to close it.
        showProgress();
    }

    @Override
    public TextureMapView getMapView() {
        // Returns null, so this fragment supplies no map view to the host.
        return null;
    }

    // Keeps the new space and its id, then reloads from page 1. Old rows are cleared only when
    // that first page succeeds. In focus mode the new cityId is stored but not sent.
    @Override
    public void mapChangeSpace(Space space) {
        this.space = space;
        cityId = space.getId();
        pageIndex = 1;
        loadData();
    }

    @Override
    public void mapToggle(int type) {
    }

    public View mapGetShareView() {
        return null;
    }

    // Builds share text from the current hour-stamped time. The city of the topmost visible report
    // is added when one can be found.
    @Override
    public void mapGetShareContent(OnMapShareContentAddedListener listener) {
        // The current time in milliseconds is passed as a string to Tools.parse with a
        // year-month-day-hour pattern.
        String time = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点");
        StringBuilder shareDesc = new StringBuilder();

        shareDesc.append(time).append("，").append("分享#蔚蓝地图#上一条");
        int firstVisiblePos = mListView.getFirstVisiblePosition();
        // The header count is subtracted only when the first visible position is above 0, so the
        // index never goes below zero here. An empty list leaves the city out of the text.
        if (firstVisiblePos > 0) {
            firstVisiblePos -= mListView.getHeaderViewsCount();
        }
        // The bounds check covers an empty list and a position that falls within the header rows.
        // In both cases flag is null and the city phrase is skipped.
        String flag = firstVisiblePos >= 0 && firstVisiblePos < mListData.size()
                ? mListData.get(firstVisiblePos).getCityName() : null;
        if (!TextUtils.isEmpty(flag)) {
            shareDesc.append("关于").append(flag).append("的");
        }
        shareDesc.append("黑臭河的举报。");
        if (listener != null) {
            listener.onShareContent(shareDesc.toString());
        }
    }

    // Inner adapter that uses the fragment's getString, getResources and startActivity. reportList
    // is a raw List, and every element is cast to BlackReportBean when read.
    public class ReportAdapter extends BaseAdapter implements View.OnClickListener {
        public Context context;
        public List reportList;
        public int itemWidth;
        public float density;
        /**
         * These builders are reused for every row and emptied with setLength(0) at the start of
         * each bind.
         */
        public StringBuilder titleBuilder = new StringBuilder();
        public StringBuilder detailBuilder = new StringBuilder();
        public CityBean localCity;

        public ReportAdapter(Context context) {
            this.context = context;
            localCity = PreferenceUtil.getLocalCity(context);
            DisplayMetrics metric = getResources().getDisplayMetrics();
            density = metric.density;
            // One third of the screen width minus 4dp in pixels. For example, 1080px at density 3
            // gives 360 - 12 = 348.
            this.itemWidth = metric.widthPixels / 3 - (int) (2 * 2 * density);
        }

        public void setReportList(List reportList) {
            this.reportList = reportList;
        }

        @Override
        public int getCount() {
            // Before setReportList is called the adapter reports zero rows, so the ListView draws
            // nothing.
            if (reportList == null) {
                return 0;
            }
            return reportList.size();
        }

        @Override
        public Object getItem(int position) {
            return reportList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as the id. The click listener indexes by position, not by
            // this id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row inflates its layout once and stores its child views in a ViewHolder tag.
            // Click listeners are set only here, because the adapter itself handles every click.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_report_search, null);
                holder.avatar = convertView.findViewById(R.id.icon);
                holder.userName = convertView.findViewById(R.id.user_name);
                holder.time = convertView.findViewById(R.id.time);
                holder.riverName = convertView.findViewById(R.id.river_name);
                holder.detailText = convertView.findViewById(R.id.report_detail);
                holder.focusCountText = convertView.findViewById(R.id.focus_count);
                holder.focusButton = convertView.findViewById(R.id.btn_focus);
                holder.imageContainer = convertView.findViewById(R.id.report_image_container);
                holder.image1 = convertView.findViewById(R.id.report_image_1);
                holder.image2 = convertView.findViewById(R.id.report_image_2);
                holder.image3 = convertView.findViewById(R.id.report_image_3);
                holder.image1.setOnClickListener(this);
                holder.image2.setOnClickListener(this);
                holder.image3.setOnClickListener(this);
                holder.focusButton.setOnClickListener(this);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Recycled rows may have shown another position, so the position tags are refreshed on
            // every bind. onClick reads them to find the report.
            holder.image1.setTag(position);
            holder.image2.setTag(position);
            holder.image3.setTag(position);

            BlackReportBean report = (BlackReportBean) reportList.get(position);

            ImageLoadManager.getInstance().displayHeadImage(context, report.getUserImage(), holder.avatar);
            holder.userName.setText(report.getUserName());
            holder.time.setText(DateUtils.convertTimeToFormat(report.getTime()));
            holder.riverName.setText(report.getRiverName());

            String report_river = String.format(getString(R.string.report_river), report.getRiverName());

            if (!TextUtils.isEmpty(report.getRiverName())) {
                // The river name's index in the formatted text is used to colour the name. The
                // ImageSpan swaps the character just before the name for a location icon. For
                // example, a name at index 5 is coloured from 5 to 5 plus its length, and index 4
                // becomes the icon. At index 0 the icon span is empty.
                int start = report_river.indexOf(report.getRiverName());
                SpannableStringBuilder style = new SpannableStringBuilder(report_river);
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.icon)), start, start + report.getRiverName().length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new ImageSpan(context, R.drawable.ic_location, ImageSpan.ALIGN_BASELINE), start == 0 ? 0 : start - 1, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.riverName.setText(style);
            } else {
                holder.riverName.setText(report_river);
            }

            titleBuilder.setLength(0);
            detailBuilder.setLength(0);
            // Each category with a non-zero value adds "label: level" to the detail text, followed
            // by six spaces as a separator. Sewage comes last and adds no trailing spaces.
            if (report.getSmell() != 0) {
                titleBuilder.append(getString(R.string.scend));
                detailBuilder
                        .append(getString(R.string.scend))
                        .append(": ")
                        .append(report.getSmellLevel())
                        .append("      ");
            }
            if (report.getColor() != 0) {
                titleBuilder.append(", ").append(getString(R.string.color));
                detailBuilder
                        .append(getString(R.string.color))
                        .append(": ")
                        .append(report.getColorLevel())
                        .append("      ");
            }
            if (report.getRubbish() != 0) {
                titleBuilder.append(", ").append(getString(R.string.rubbish));
                detailBuilder
                        .append(getString(R.string.rubbish))
                        .append(": ")
                        .append(report.getRubbishLevel())
                        .append("      ");
            }
            if (report.getSewage() != 0) {
                titleBuilder.append(", ").append(getString(R.string.sewage));
                detailBuilder
                        .append(getString(R.string.sewage))
                        .append(": ")
                        .append(report.getSewageLevel());
            }
            // Only detailBuilder is shown in the row. titleBuilder is built alongside it but not
            // set on any view here.
            holder.detailText.setText(detailBuilder.toString());

            holder.focusCountText.setText(String.format(getString(R.string.report_focus_count), report.getFocusCount()));

            // The button carries its row position like the thumbnails, so onClick can find the
            // matching report.
            holder.focusButton.setTag(position);
            setFocusButtonState(holder.focusButton, report.isFocused());


            // At most three thumbnails are shown. The container is hidden when the report has no
            // images. Any images beyond the third can still be reached in the photo viewer, which
            // gets the full list.
            List<String> images = report.getImages();
            if (images.size() > 0) {
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.image1.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().displaySmallImage(context,
                        images.get(0), holder.image1);
            } else {
                holder.imageContainer.setVisibility(View.GONE);
                holder.image1.setVisibility(View.GONE);
            }
            if (images.size() > 1) {
                holder.image2.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().displaySmallImage(context,
                        images.get(1), holder.image2);
            } else {
                holder.image2.setVisibility(View.GONE);
            }
            if (images.size() > 2) {
                holder.image3.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().displaySmallImage(context,
                        images.get(2), holder.image3);
            } else {
                holder.image3.setVisibility(View.GONE);
            }


            return convertView;
        }

        /**
         * Every clickable view carries its row position as an Integer tag. Following requires
         * login: a logged-out user is sent to QuickLoginActivity with request code 0 and nothing
         * is sent. Otherwise the current follow state picks the unfollow or follow request.
         */
        @Override
        public void onClick(View v) {
            int p = (int) v.getTag();
            switch (v.getId()) {
                case R.id.btn_focus:
                    if (!PreferenceUtil.getLoginStatus(getActivity())) {
                        startActivityForResult(new Intent(getActivity(), QuickLoginActivity.class), 0);
                        return;
                    }
                    BlackReportBean report = (BlackReportBean) reportList.get(p);
                    String uid = PreferenceUtil.getUserId(getActivity());
                    BaseApi<BaseApi.Response> api;
                    if (report.isFocused()) {
                        // 取消关注
                        api = new GetReportListOthUnFollowAPI(uid, report.getId(), "0");
                    } else {
                        // 加关注
                        api = new GetReportListOthFollowAPI(uid, report.getId(), "0");
                    }
                    api.setCallback(new BaseApi.INetCallback() {
                        @Override
                        public void onFail(String code, String msg) {
                            ToastUtils.show(msg);
                        }

                        @Override
                        public void onSuccess(String code, Object response) {
                            cancelProgress();
                            // On success the follow state flips locally and the count changes by
                            // one. For example, 5 unfollowed becomes 6 followed. The button and
                            // count are updated in place, without rebinding the list.
                            report.setFocused(!report.isFocused());
                            int focus = report.getFocusCount();
                            focus = report.isFocused() ? focus + 1 : focus - 1;
                            report.setFocusCount(focus);
                            ToastUtils.show(report.isFocused() ? getString(R.string.report_setted_imp)
                                    : getString(R.string.report_cancelled_imp));
                            setFocusButtonState(v, report.isFocused());
                            // Finds the count view through the button's parent, so the count view
                            // must stay a sibling of the button in the row layout.
                            TextView tv = ((ViewGroup) v.getParent()).findViewById(R.id.focus_count);
                            tv.setText(String.format(getString(R.string.report_focus_count_2),
                                    report.getFocusCount()));
                        }
                    });
                    api.execute();
                    break;
                case R.id.report_image_1:
                    openPhotoViewer(p, 0);
                    break;
                case R.id.report_image_2:
                    openPhotoViewer(p, 1);
                    break;
                case R.id.report_image_3:
                    openPhotoViewer(p, 2);
                    break;
            }
        }

        /**
         * Opens the full-screen viewer with all of the report's images, starting at the tapped one
         * (0, 1 or 2). The cast needs getImages to return an ArrayList instance, or a
         * ClassCastException is thrown.
         */
        public final void openPhotoViewer(int position, int pos) {
            ArrayList<String> images = (ArrayList) ((BlackReportBean) reportList.get(position)).getImages();
            Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
            intent.putExtra("EXTRA_SHARE_IMAGES", images);
            intent.putExtra("EXTRA_POSITION", pos);
            startActivity(intent);
        }

        /**
         * A followed report shows the cancel label on a grey background. Otherwise the follow
         * label is shown on the icon-coloured background. v must be a Button.
         */
        public final void setFocusButtonState(View v, boolean flag) {
            if (flag) {
                ((Button) v).setText(R.string.cancel_focus);
                v.setBackgroundResource(R.drawable.round_grey_bg);
            } else {
                ((Button) v).setText(R.string.focus);
                v.setBackgroundResource(R.drawable.round_icon_bg);
            }
        }

        public class ViewHolder {
            public ImageView avatar;
            public TextView userName, time;
            public TextView riverName;
            public TextView detailText;
            public TextView focusCountText;
            public ViewGroup imageContainer;
            public ImageView image1, image2, image3;
            public Button focusButton;
        }
    }

    // Tries the host's current map space first, then the saved local city, then the app's default
    // city. It also stores the space it read. The host activity must implement IMapController, or
    // the cast fails.
    private String getSpaceId() {
        space = ((IMapController) getActivity()).mapGetSpace();
        if (null != space) {
            return space.getId();
        }
        CityBean localCity = PreferenceUtil.getLocalCity(getActivity());
        if (localCity != null) {
            return localCity.getCityId();
        }
        return App.getInstance().getDefaultCity().getCityId();
    }


    // Static accessors for the fragment's fields. loadData's callback reaches the list, refresh
    // layout and adapter through them.
    public static ListView getListView(HCH_ListReportFragment fragment) {
        return fragment.mListView;
    }

    public static List getListData(HCH_ListReportFragment fragment) {
        return fragment.mListData;
    }

    public static RefreshLayout getRefreshLayout(HCH_ListReportFragment fragment) {
        return fragment.mRefreshLayout;
    }

    public static ReportAdapter getAdapter(HCH_ListReportFragment fragment) {
        return fragment.mAdapter;
    }
}

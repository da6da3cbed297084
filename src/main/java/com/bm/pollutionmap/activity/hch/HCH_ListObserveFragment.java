/*
 * Loads pages of water-observation reports from the server and shows them in a pull-to-refresh
 * list, either for one city or, when the "use_focus" argument is set, for the reports the current
 * user follows. Pulling down reloads page 1 and replaces the rows; pulling up works out the next
 * page from how many rows are already held and appends to them. The fragment and the inner adapter
 * share one list, mListData: the network callback changes it, then tells the adapter to redraw.
 * Each row can open a detail screen, an image gallery or a follow/unfollow request, and the
 * hosting map activity supplies the area and can switch it, which starts a fresh load.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.SparseArray;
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
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.activity.map.IMapController;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.BlackObserveBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiHCHUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.hch.GetReportListOthFollowAPI;
import com.bm.pollutionmap.http.api.hch.GetReportListOthUnFollowAPI;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.ToastUtils;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class HCH_ListObserveFragment extends BaseFragment implements IMapTarget, PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * When true, the request sends city "0" and the user id as followers, so the list shows
     * followed reports rather than one city's reports.
     */
    private boolean isUseFocus;

    private PullToRefreshListView mListView;
    private ObserveAdapter mAdapter;
    /**
     * The adapter holds this same instance through setList, so clearing or adding here changes
     * what the adapter draws once it is notified.
     */
    private List<BlackObserveBean> mListData = new ArrayList<>();
    /**
     * Page size for each request; load-more also divides the current row count by it to find the
     * next page.
     */
    public static final int DEFAULT_SIZE = 20;
    private Space space;
    private String cityId;
    /**
     * Set before every loadData call and read again in the callback when the response arrives, to
     * choose between replacing and appending rows.
     */
    private boolean loadMore;

    private static final int[] heights = new int[]{154, 198, 120, 115, 170};

    private SparseArray<Integer> heightArray = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, or without the key, the fragment stays in city mode.
            isUseFocus = getArguments().getBoolean("use_focus", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.hch_list_report_fragment, container, false);
        mListView = rootView.findViewById(R.id.listview);
        mListView.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull-down and pull-up; the callback narrows this to PULL_FROM_START after a
        // short page and widens it again after a full one.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        mListView.getRefreshableView().setDividerHeight(0);
        mListView.getRefreshableView().setDivider(null);
        mListView.getRefreshableView().setHeaderDividersEnabled(false);

        mAdapter = new ObserveAdapter(getActivity());
        // The adapter receives the fragment's own list, not a copy.
        mAdapter.setList(mListData);
        mListView.setAdapter(mAdapter);
        mListView.getRefreshableView().setOnItemClickListener(itemListener);
        // The city is resolved before the first load, because loadData sends cityId in city mode.
        cityId = getSpaceId();
        loadMore = false;
        loadData();

        return rootView;
    }

    /**
     * Picks the area id in this order: the map controller's current space, then the locally saved
     * city, then the app's default city. It also stores the space in the field, and the cast needs
     * the hosting activity to implement IMapController.
     */
    private String getSpaceId() {
        space= ((IMapController)getActivity()).mapGetSpace();
        String cityId;
        if (space != null) {
            cityId = space.getId();
        } else {
            CityBean city = PreferenceUtil.getLocalCity(getActivity());
            if (city != null) {
                cityId = city.getCityId();
            } else {
                cityId = App.getInstance().getDefaultCity().getCityId();
            }
        }
        return cityId;
    }

    AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // ListView positions count header views, so the header count is subtracted; with one
            // header, tapping the first report gives position 1 and index 0.
            int p = position - mListView.getRefreshableView().getHeaderViewsCount();
            Intent intent = new Intent(getActivity(), HCH_ObserveDetailActivity.class);
            intent.putExtra("Mid", mListData.get(p).getId());
            startActivityForResult(intent, 260);
        }
    };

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

    /**
     * The server page number is 1-based.
     */
    int pageIndex = 1;//CurrentPage 默认从1开始

    private void loadData() {
        if (loadMore) {
            // The next page is derived from the rows already held: 40 rows give 40/20 = 2 and
            // remainder 0, so page 3 is requested; 45 rows leave remainder 5, meaning the last
            // page was partial, so nothing is requested.
            pageIndex = mListData.size() / DEFAULT_SIZE;
            int yushu = mListData.size() % DEFAULT_SIZE;
            if (yushu != 0) {
                ToastUtils.showShort(getActivity(), "没有更多数据");

                // Completion is posted 400 ms later on the view's queue rather than called inline,
                // and pull-up is switched off so no further load-more can start.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 400);
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                return;
            }
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        // Focus mode sends city "0" with the user id as followers; city mode sends the city id
        // with followers "0".
        String cityIdSend = isUseFocus ? "0" : cityId;
        String userId = PreferenceUtil.getUserId(getActivity());
        String followers = isUseFocus ? userId : "0";
        ApiHCHUtils.GetWaterObserveApi(DEFAULT_SIZE, pageIndex, cityIdSend, "0", userId,
                followers, "0", "", waterObserveCallback);
    }

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
        // Pull-down always starts over from page 1 and replaces the current rows.
        loadMore = false;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
        loadMore = true;
        loadData();
        // The refresh indicator is closed right after the request starts, before any response; the
        // callback calls onRefreshComplete again when data arrives.
        mListView.onRefreshComplete();
    }

    BaseApi.INetCallback<List<BlackObserveBean>> waterObserveCallback = new BaseApi.INetCallback<List<BlackObserveBean>>() {
        @Override
        public void onSuccess(String code, List<BlackObserveBean> reportBeans) {
            //防止我们在调用回调时，用户已经不在当前页面了
            if (getActivity() != null && !getActivity().isFinishing()) {
                cancelProgress();
                if (!loadMore) {
                    mListData.clear();
                    // Setting the adapter again makes the ListView rebuild its rows from the first
                    // item after the list was cleared.
                    mListView.setAdapter(mAdapter);
                }
                mListData.addAll(reportBeans);
                mAdapter.notifyDataSetChanged();
                mListView.onRefreshComplete();

                // A page with fewer than 20 items is treated as the last one, for example 12 items
                // turn pull-up off; a full page of 20 turns it back on.
                if (reportBeans.size() < 20) {
                    //没有更多数据了
                    if (loadMore) ToastUtils.showShort(getActivity(), "没有更多数据");
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        }

        @Override
        public void onFail(String code, String message) {
            ToastUtils.showShort(getActivity(), message);
            cancelProgress();
            mListView.onRefreshComplete();
            if (!loadMore) mListData.clear();
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Inner adapter that uses the fragment's getResources and getString, so it must only be used
     * while the fragment is attached.
     */
    class ObserveAdapter extends BaseAdapter implements View.OnClickListener {

        List<BlackObserveBean> list;
        DisplayImageOptions displayOptions;
        Context context;
        CityBean city;

        int width;
        float density;

        /**
         * Reused for every row and reset with setLength(0) at each bind, which avoids building new
         * objects while scrolling.
         */
        StringBuilder sbTag = new StringBuilder();
        StringBuilder sbDesc = new StringBuilder();

        DisplayImageOptions headerOpts;

        public ObserveAdapter(Context context) {
            this.context = context;
            city = PreferenceUtil.getLocalCity(context);
            density = getResources().getDisplayMetrics().density;
            width = getResources().getDisplayMetrics().widthPixels / 3 - (int) (density * 2 * 2);
            // Avatar options: 200 ms fade-in, RGB_565 bitmaps, the default user image while
            // loading or when the address is empty or fails, and caching in memory and on disk.
            headerOpts = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(200)).bitmapConfig(Bitmap
                    .Config.RGB_565).showImageOnLoading(R.mipmap.icon_default_user_image)
                    .showImageForEmptyUri(R.mipmap.icon_default_user_image).showImageOnFail(R
                            .mipmap.icon_default_user_image)
                    .cacheInMemory(true).cacheOnDisk(true).build();
        }

        public void setList(List<BlackObserveBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A list that was never set counts as empty rather than throwing.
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A new row is inflated only when no recycled view is given; otherwise its cached
            // holder is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.hch_item_list_report, null);
                holder.userImage = convertView.findViewById(R.id.report_user_image);
                holder.userName = convertView.findViewById(R.id.report_user_name);
                holder.time = convertView.findViewById(R.id.report_time);

                holder.reportTitle = convertView.findViewById(R.id.report_river);
                holder.reportTag = convertView.findViewById(R.id.report_tag_text);

                holder.forcusCount = convertView.findViewById(R.id.report_focus_count);
                holder.forcusBtn = convertView.findViewById(R.id.btn_focus);

                holder.imageLayout = convertView.findViewById(R.id.image_layout);
                holder.reportImage1 = convertView.findViewById(R.id.report_image1);
                holder.reportImage2 = convertView.findViewById(R.id.report_image2);
                holder.reportImage3 = convertView.findViewById(R.id.report_image3);
                // Listeners are attached once per inflated row, and the adapter itself handles the
                // clicks, finding the row through the view tags.
                holder.reportImage1.setOnClickListener(this);
                holder.reportImage2.setOnClickListener(this);
                holder.reportImage3.setOnClickListener(this);

                holder.forcusBtn.setOnClickListener(this);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Tags are refreshed on every bind because a recycled row may now show a different
            // position.
            holder.reportImage1.setTag(position);
            holder.reportImage2.setTag(position);
            holder.reportImage3.setTag(position);
            final BlackObserveBean bean = list.get(position);
            // Content-image options are built on first use and then kept in the field.
            if (displayOptions == null) {
                displayOptions = getOpts();
            }

            ImageLoader.getInstance().displayImage(bean.getUserImage(), holder.userImage, headerOpts);
            holder.userName.setText(bean.getUserName());
            holder.time.setText(DateUtils.convertTimeToFormat(bean.getTime()));

            holder.reportTitle.setText(bean.getRiverName());
            String markerSatisfaction = String.format(getString(R.string.hch_list_marker_format_observe), bean.getRiverName());
            if (!TextUtils.isEmpty(bean.getRiverName())) {
                // indexOf finds the first place the river name appears in the formatted text. The
                // name gets the blue color, and the character just before it is replaced by the
                // location icon; with the name at index 3 and length 2, the color covers 3–5 and
                // the icon covers 2–3. At index 0 the icon span is empty.
                int index = markerSatisfaction.indexOf(bean.getRiverName());
                SpannableStringBuilder style = new SpannableStringBuilder(markerSatisfaction);
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_blue)), index, (index + bean.getRiverName().length()),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new ImageSpan(context, R.drawable.icon_local_blue_big, ImageSpan.ALIGN_BASELINE), index == 0 ? 0 :
                                index - 1, index,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.reportTitle.setText(style);
            } else {
                holder.reportTitle.setText(markerSatisfaction);
            }

            sbTag.setLength(0);
            sbDesc.setLength(0);
            // Each metric with a nonzero value adds its label and level text, and a zero value is
            // left out; satisfaction and renovation end with ";" and change ends with ".".
            if (bean.getCurrentSatisfaction() != 0) {
                sbTag.append(getString(R.string.satisfaction));
                sbDesc.append(getString(R.string.satisfaction)).append(
                        BlackObserveBean.getSatisfactionLevel(bean.getCurrentSatisfaction()) + ";").append("  ");
            }
            if (bean.getRenovateConstruction() != 0) {
                sbTag.append(", ").append(getString(R.string.renovate));
                sbDesc.append(getString(R.string.renovate)).append(
                        BlackObserveBean.getRenovateLevel(bean.getRenovateConstruction()) + ";").append("  ");
            }
            if (bean.getRenovateChange() != 0) {
                sbTag.append(", ").append(getString(R.string.renovateChange));
                sbDesc.append(getString(R.string.renovateChange)).append(
                        BlackObserveBean.getChangeLevel(bean.getRenovateChange()) + ".").append("  ");
            }
            holder.reportTag.setText(sbDesc.toString());


            holder.forcusCount.setText(String.format(getString(R.string.focus_count_have_format), bean.getFocusCount()));
            // The button's tag tells onClick which bean to follow or unfollow.
            holder.forcusBtn.setTag(position);
            updateFocusBtn(holder.forcusBtn, bean.isFocused());

            // At most three images are shown and any later ones are ignored; with no images the
            // whole image area is hidden.
            List<String> images = bean.getImages();
            if (images.size() > 0) {
                holder.imageLayout.setVisibility(View.VISIBLE);
                holder.reportImage1.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(images.get(0), holder.reportImage1, displayOptions);
            } else {
                holder.imageLayout.setVisibility(View.GONE);
                holder.reportImage1.setVisibility(View.GONE);
            }
            if (images.size() > 1) {
                holder.reportImage2.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(images.get(1), holder.reportImage2, displayOptions);
            } else {
                holder.reportImage2.setVisibility(View.GONE);
            }
            if (images.size() > 2) {
                holder.reportImage3.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(images.get(2), holder.reportImage3, displayOptions);
            } else {
                holder.reportImage3.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Stores the built options in the field as well as returning them.
         */
        private DisplayImageOptions getOpts() {
            displayOptions = new DisplayImageOptions.Builder()
                    .displayer(new FadeInBitmapDisplayer(200))
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnLoading(R.mipmap.icon_default_image)
                    .showImageForEmptyUri(R.mipmap.icon_default_image)
                    .showImageOnFail(R.mipmap.icon_default_image)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            return displayOptions;
        }

        /**
         * A followed report shows the cancel label on the unfollow background, and an unfollowed
         * one shows the follow label; the view must be a Button.
         */
        private void updateFocusBtn(View view, boolean isFocus) {
            if (isFocus) {
                ((Button) view).setText(R.string.focus_cancel);
                view.setBackgroundResource(R.drawable.bg_hch_unfocus_circle_btn);
            } else {
                ((Button) view).setText(R.string.focus);
                view.setBackgroundResource(R.drawable.bg_hch_focus_circle_btn);
            }
        }

        @Override
        public void onClick(View v) {
            // Every clickable view here carries its row position as an Integer tag, which is set
            // in getView.
            Integer pos = (Integer) v.getTag();
            switch (v.getId()) {
                case R.id.report_image1:
                    startImageGallery(pos, 0);
                    break;
                case R.id.report_image2:
                    startImageGallery(pos, 1);
                    break;
                case R.id.report_image3:
                    startImageGallery(pos, 2);
                    break;
                case R.id.btn_focus:
                    // Users who are not logged in are sent to the login screen with request code
                    // 0, and no follow request is made.
                    if (!PreferenceUtil.getLoginStatus(getActivity())) {
                        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
                        return;
                    }
                    final BlackObserveBean bean = list.get(pos);
                    String userId = PreferenceUtil.getUserId(getActivity());
                    BaseApi api;
                    // The request type comes from the bean's current state: followed beans get an
                    // unfollow call and others get a follow call.
                    if (bean.isFocused()) {
                        api = new GetReportListOthUnFollowAPI(userId, bean.getId(), "2");
                    } else {
                        api = new GetReportListOthFollowAPI(userId, bean.getId(), "2");
                    }
                    api.setCallback(new BaseApi.INetCallback() {
                        @Override
                        public void onSuccess(String code, Object object) {
                            cancelProgress();

                            // Local state changes only after the server succeeds: an unfollowed
                            // bean with count 5 becomes followed with count 6, and the reverse
                            // takes it back to 5.
                            bean.setFocused(!bean.isFocused());
                            int count = bean.isFocused() ? bean.getFocusCount() + 1 : bean.getFocusCount() - 1;
                            bean.setFocusCount(count);

                            ToastUtils.showShort(getActivity(), bean.isFocused() ? getString(R.string.focus_success) :
                                    getString(R.string.focus_cancel_success));

                            updateFocusBtn(v, bean.isFocused());
                            // The count view is looked up among the clicked button's siblings, so
                            // the layout must keep report_focus_count in the same parent as
                            // btn_focus.
                            TextView countTxt = (TextView) ((ViewGroup) (v.getParent())).findViewById(R.id
                                    .report_focus_count);
                            countTxt.setText(String.format(getString(R.string.focus_count_have_format), bean.getFocusCount()));
                        }

                        @Override
                        public void onFail(String code, String message) {
                            ToastUtils.showShort(getActivity(), message);
                        }
                    });
                    api.execute();
            }
        }

        class ViewHolder {
            ImageView userImage;
            ImageView reportImage1;
            ImageView reportImage2;
            ImageView reportImage3;

            TextView userName;
            TextView time;
            TextView reportTitle;
            TextView reportTag;

            TextView forcusCount;
            Button forcusBtn;
            ViewGroup imageLayout;
        }

        private void startImageGallery(int pos, int imagePos) {
            // The cast requires getImages to return an ArrayList, since the gallery intent takes
            // it as an ArrayList extra.
            ArrayList<String> images = (ArrayList<String>) list.get(pos).getImages();
            Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
            intent.putExtra("EXTRA_SHARE_IMAGES", images);
            intent.putExtra("EXTRA_POSITION", imagePos);
            startActivity(intent);
        }

    }

    /**
     * The list has no map, so this map-target method does nothing.
     */
    @Override
    public void setMapController(IMapController controller) {

    }

    @Override
    public TextureMapView getMapView() {
        // No map view exists in this fragment, so null is returned.
        return null;
    }

    @Override
    public View mapGetShareView() {
        // No dedicated share view exists, so null is returned.
        return null;
    }

    @Override
    public void mapToggle(int pos) {

    }

    @Override
    public void mapChangeSpace(Space space) {
        // A new area replaces the stored space and city and reloads from page 1; the space must
        // not be null.
        this.space = space;
        cityId = space.getId();
        loadMore = false;
        loadData();
    }

    @Override
    public void mapGetShareContent(IMapTarget.OnMapShareContentAddedListener listener) {
        // The share text starts with the current time formatted to the hour, followed by a
        // full-width comma.
        String timeline = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，";
        StringBuilder builder = new StringBuilder();
        builder.append(timeline).append("分享#蔚蓝地图#上一条");
        int pos = mListView.getRefreshableView().getFirstVisiblePosition();
        String river = "";
        // Headers are subtracted only when the first visible position is above 0, so a visible
        // header at 0 maps to the first report.
        pos = pos > 0 ? pos - mListView.getRefreshableView().getHeaderViewsCount() : pos;
        // The clause naming the place is added only when the index is inside the list and the
        // bean's city name is non-empty; it uses getCityName even though the variable is called
        // river.
        if (pos >= 0 && pos < mListData.size() && (river = mListData.get(pos).getCityName()) != null && !TextUtils.isEmpty(river)) {
            builder.append("关于").append(river).append("的");
        }
        builder.append("黑臭河的举报。");

        // A null listener means the built text is simply dropped.
        if (listener != null) {
            listener.onContentComplete(builder.toString());
        }
    }
}

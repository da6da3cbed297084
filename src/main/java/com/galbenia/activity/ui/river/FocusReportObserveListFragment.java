/*
 * Builds one scrolling list that mixes three kinds of item: BlackReportBean (type 0),
 * BlackObserveBean (type 1) and RiverListBean (type 2). Three separate requests fetch them, and
 * all three start together from onResume and from mapChangeSpace. Each success callback appends
 * its batch to the shared mListData, re-sorts the whole list newest first and refreshes the
 * adapter; three flags decide when the progress indicator can be hidden. The inner adapter draws
 * each row by its getType value, opens photos, and toggles following through follow/unfollow
 * requests that update the item in place. Tapping a row opens a detail screen picked by the same
 * type code, and mapGetShareContent builds share text from the top visible row.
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
import com.bm.pollutionmap.bean.BlackObserveBean;
import com.bm.pollutionmap.bean.BlackReportBean;
import com.bm.pollutionmap.bean.IBlackReportBean;
import com.bm.pollutionmap.bean.RiverListBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiHCHUtils;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FocusReportObserveListFragment extends BaseFragment implements IMapTarget {
    /**
     * Completion flags for the three loads. Each success callback sets its own flag, and whichever
     * callback finds all three true hides the progress indicator and clears all three for the next
     * round. A failure clears only its own flag and hides the progress indicator at once.
     */
    private boolean isRiverLoaded;

    private boolean isReportLoaded;
    private boolean isObserveLoaded;
    public FocusReportObserveListFragment() {
        super();
    }

    /**
     * Shared backing list for all three item kinds. The adapter keeps this same reference through
     * setData, so changes here followed by notifyDataSetChanged show up without binding the list
     * again.
     */
    private final List<IBlackReportBean> mListData = new ArrayList<>();
    private ReportObserveAdapter mAdapter;
    private ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hch_report_observer_list_water, container, false);
        mListView = (ListView) view.findViewById(R.id.listview);
        mListView.setDividerHeight(0);
        mListView.setDivider(null);
        mListView.setHeaderDividersEnabled(false);

        // The adapter is built with the activity context; its constructor reads the local city and
        // the display metrics right away, so the fragment must be attached here.
        mAdapter = new ReportObserveAdapter(getActivity());

        mAdapter.setData(mListData);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(itemListener);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first matters because every load callback appends rather than replaces; without
        // it, each resume would show the items again. The three requests then run independently
        // and may finish in any order.
        mListData.clear();
        loadData();
        loadObserveData();
        loadRiverData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public TextureMapView getMapView() {
        return null;
    }

    @Override
    public void setMapController(IMapController mapController) {

    }

    @Override
    public void mapToggle(int value) {

    }

    @Override
    public void mapGetShareContent(IMapTarget.OnMapShareContentAddedListener listener) {
        // 分享内容的开头
        String content = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，";
        // The share text starts with the current time formatted to the hour, followed by a fixed
        // phrase.
        StringBuilder builder = new StringBuilder().append(content);
        builder.append("分享#蔚蓝地图#上一条");
        // 屏幕顶部的位置。
        int position = mListView.getFirstVisiblePosition();

        // ListView positions count header rows before the data, so the header count is subtracted
        // to get an index into mListData; at position 0 nothing is subtracted. With one header and
        // first visible position 3, the shared item is mListData.get(2).
        if (position > 0) {
            position -= mListView.getHeaderViewsCount();
        }

        // An empty list or an index outside mListData shares nothing.
        if (position < 0 || position >= mListData.size()) {
            return;
        }
        IBlackReportBean bean = mListData.get(position);
        // The river name comes from a different getter per type; river entries use getName. An
        // unknown type leaves it null.
        String riverName =null;
        if (bean.getType() == 0) {
            riverName=((BlackReportBean)bean).getRiverName();
        } else if (bean.getType() == 1) {
            riverName=((BlackObserveBean)bean).getRiverName();
        } else if (bean.getType() == 2) {
            riverName=((RiverListBean)bean).getName();
        }
        // The "about ...'s" phrase is added only when a name exists, so items without a river name
        // still share a grammatical sentence.
        if (!TextUtils.isEmpty(riverName)) {
            builder.append("关于").append(riverName).append("的");
        }

        // The closing phrase depends on the type: report, observation, or both for a river entry.
        if (bean.getType() == 0) {
            builder.append("黑臭河的举报。");
        } else if (bean.getType() == 1) {
            builder.append("黑臭河的观察。");
        } else if (bean.getType() == 2){
            builder.append("黑臭河的举报和观察。");
        }
        // A null listener means the text is built but delivered nowhere.
        if(listener!=null){
            listener.onShareContent(builder.toString());
        }

    }

    public View mapGetShareView() {
        return null;
    }

    /**
     * The position is used directly as an index into mListData. Every branch starts its detail
     * screen with request code 260, so the caller cannot tell the three kinds apart by result
     * code.
     */
    AdapterView.OnItemClickListener itemListener = (parent, view, position, id) -> {
        if (!mListData.isEmpty()) {
            IBlackReportBean bean = mListData.get(position);
            if (bean == null)
                return;

            if (bean.getType() == 0) {

                Intent intent = new Intent(getActivity(), HCH_ReportDetailActivity.class);
                intent.putExtra("reportWaterId", ((BlackReportBean) bean).getId());
                startActivityForResult(intent, 260);

            } else if (bean.getType() == 1) {

                Intent intent = new Intent(getActivity(), HCH_ObserveDetailActivity.class);
                intent.putExtra("Mid", ((BlackObserveBean) bean).getId());
                startActivityForResult(intent, 260);

            } else if (bean.getType() == 2) {

                Intent intent = new Intent(getActivity(), HCH_RiverDetailActivity.class);
                // River ids are held as strings and parsed to int for the extra; a non-numeric id
                // throws NumberFormatException here.
                intent.putExtra("Mid", Integer.parseInt(((RiverListBean) bean).getId()));
                intent.putExtra("river_name", ((RiverListBean) bean).getName());
                startActivityForResult(intent, 260);

            }
        }

    };

    private void loadData() {
        String userId = PreferenceUtil.getUserId(getActivity());
        // The user id from preferences is passed twice; the other arguments are fixed, so every
        // reload asks for the same set.
        BaseApi<List<BlackReportBean>> api = new GetReportListApi(Integer.MAX_VALUE, 1, "0", "0", userId, userId, "0", "");
        api.setCallback(new BaseApi.INetCallback<List<BlackReportBean>>() {


            // On failure the flag stays false, so the all-three check in the other callbacks can
            // never pass in this round; the progress indicator is hidden here instead.
            public void onFail(String code, String message) {
                isReportLoaded=false;
                cancelProgress();
            }

            @Override
            public void onSuccess(String code, List<BlackReportBean> object) {
                // Results that arrive after the activity is gone or finishing are dropped, so the
                // adapter of a dead screen is not touched; the flag then stays unset.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                mListData.addAll(object);

                // The list is sorted after every batch, not once at the end, so rows already drawn
                // may move as later batches arrive.
                sortList();
                mAdapter.notifyDataSetChanged();
                isReportLoaded=true;
               // Only the last of the three callbacks to succeed sees all flags true. It hides the
               // progress indicator and resets the flags so the next reload starts counting from
               // zero.
               if(isReportLoaded&&isObserveLoaded&&isRiverLoaded){
                   cancelProgress();
                   isReportLoaded=false;
                   isObserveLoaded=false;
                   isRiverLoaded=false;
               }
            }
        });
        api.execute();

        // Only this load calls showProgress, after execute; the observation and river loads run
        // under the same indicator.
        showProgress();
    }

    /**
     * Sorts newest first across all three kinds. Returning 1 when o1 is earlier moves o1 after o2.
     * Equal times return 0, and List.sort is stable, so such items keep their insertion order.
     */
    private void sortList() {
        mListData.sort((o1, o2) -> {
            // The comparator relies on DateUtils.stringToDate returning a non-null Date for every item's time
            // string. A null would make before throw in the middle of the sort.
            Date nowTime1 = DateUtils.stringToDate(o1.getTime());
            Date nowTime2 = DateUtils.stringToDate(o2.getTime());
            // Example: o1 at 10:00 and o2 at 11:00 give nowTime1.before(nowTime2) true, so the
            // result is 1 and o2 comes first.
            if (nowTime1.before(nowTime2)) {
                return 1;

            } else if (nowTime2.before(nowTime1)) {
                return -1;
            }
            return 0;

        });
    }

    private void loadObserveData() {

        String userId = PreferenceUtil.getUserId(getActivity());

        // Results arrive in waterObserveCallback; the call itself returns at once.
        ApiHCHUtils.GetWaterObserveApi(Integer.MAX_VALUE, 1, "0", "0", userId, userId, "0", "", waterObserveCallback);
    }

    private void loadRiverData() {
        String userId = PreferenceUtil.getUserId(getActivity());
        // Results arrive in riverCallback; its argument set differs from the other two loads and
        // passes the user id once.
        ApiHCHUtils.GetRiverListApi(Integer.MAX_VALUE, 1, "0", 0, userId, "", riverCallback);

    }

    /**
     * Handles the observation batch. Unlike the report and river callbacks, it sets its flag
     * before appending, which makes no difference to the all-three check at the end.
     */
    BaseApi.INetCallback<List<BlackObserveBean>> waterObserveCallback = new BaseApi.INetCallback<List<BlackObserveBean>>() {
        @Override
        public void onFail(String code, String message) {
            cancelProgress();
            isObserveLoaded=false;
        }

        @Override
        public void onSuccess(String code, List<BlackObserveBean> object) {
            // Same guard as the report load: a result for a finishing or detached activity is
            // ignored and the flag stays false.
            if (getActivity() == null || getActivity().isFinishing())
                return;
             isObserveLoaded=true;
            mListData.addAll(object);
            sortList();
            mAdapter.notifyDataSetChanged();
            if(isReportLoaded&&isObserveLoaded&&isRiverLoaded){
                cancelProgress();
                isReportLoaded=false;
                isObserveLoaded=false;
                isRiverLoaded=false;
            }
        }
    };

    BaseApi.INetCallback<List<RiverListBean>> riverCallback = new BaseApi.INetCallback<List<RiverListBean>>() {
        @Override
        public void onFail(String code, String message) {
            // Only the river load shows the server message on failure; the report and observation
            // loads fail without a toast.
            ToastUtils.show(message);
            cancelProgress();
            isRiverLoaded=false;
        }

        @Override
        public void onSuccess(String code, List<RiverListBean> object) {
            if (getActivity() == null || getActivity().isFinishing())
                return;
            mListData.addAll(object);
            sortList();
            mAdapter.notifyDataSetChanged();
            isRiverLoaded=true;
            if(isReportLoaded&&isObserveLoaded&&isRiverLoaded){
                cancelProgress();
                isReportLoaded=false;
                isObserveLoaded=false;
                isRiverLoaded=false;
            }

        }
    };

    @Override
    public void mapChangeSpace(Space space) {
        // Re-runs the same three loads as onResume, clearing first so the new results do not stack
        // on the old ones.
        mListData.clear();
        loadData();
        loadObserveData();
        loadRiverData();
    }


    /**
     * Adapter over the shared item list. Rows reuse one layout, and each field is filled according
     * to the item's type. The adapter itself is the click listener for the thumbnails and the
     * follow button and finds the row through the view's Integer tag.
     */
    public class ReportObserveAdapter extends BaseAdapter implements View.OnClickListener {

        public int itemWidth;
        public float density;

        public ReportObserveAdapter(Context context) {
            this.context = context;

            city = PreferenceUtil.getLocalCity(context);

            density = getResources().getDisplayMetrics().density;
            // A third of the screen width minus 4 density units: on a 1080px-wide screen at
            // density 3 this is 360 - 12 = 348 pixels.
            itemWidth = getResources().getDisplayMetrics().widthPixels / 3 - (int) (2 * density * 2);
        }

        /**
         * The view is cast to Button, so callers must pass the follow button. The label and
         * background both switch between the followed and unfollowed looks.
         */
        public final void applyFocusStyle(View view, boolean focused) {
            if (focused) {
                ((Button) view).setText(R.string.focused);
                view.setBackgroundResource(R.drawable.bg_button_focused);
            } else {
                ((Button) view).setText(R.string.focus);
                view.setBackgroundResource(R.drawable.bg_button_focus);
            }
        }

        public CityBean city;
        /**
         * Raw list of IBlackReportBean items, cast on each access; it is the fragment's mListData,
         * so the two never go out of step.
         */
        public List data;

        public void setData(List data) {
            this.data = data;
        }

        public Context context;

        @Override
        public int getCount() {
            // Before setData is called the list is null, and the adapter reports no rows instead
            // of throwing.
            if (data == null) {
                return 0;
            }
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public StringBuilder shareBuilder = new StringBuilder();

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            ViewHolder viewHolder = null;
            // Inflation, view lookup and listener wiring happen only for a new row; recycled rows
            // reuse the cached ViewHolder from the tag.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.hch_report_water_list_item, null);

                viewHolder.avatar = view.findViewById(R.id.avatarImageView);
                viewHolder.userNameText = view.findViewById(R.id.userNameTextView);
                viewHolder.timeText = view.findViewById(R.id.timeTextView);
                viewHolder.riverText = view.findViewById(R.id.riverTextView);
                viewHolder.detailText = view.findViewById(R.id.detileTextView);
                viewHolder.focusCountText = view.findViewById(R.id.focusCountTextView);
                viewHolder.focusButton = view.findViewById(R.id.focusButton);

                viewHolder.imageContainer = view.findViewById(R.id.imageContainerLayout);
                viewHolder.image1 = view.findViewById(R.id.image1ImageView);
                viewHolder.image2 = view.findViewById(R.id.image2ImageView);
                viewHolder.image3 = view.findViewById(R.id.image3ImageView);
                viewHolder.morePicsText = view.findViewById(R.id.morePicsTextView);

                viewHolder.image1.setOnClickListener(this);
                viewHolder.image2.setOnClickListener(this);
                viewHolder.image3.setOnClickListener(this);
                viewHolder.focusButton.setOnClickListener(this);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Tags are reset on every bind because a recycled row now shows a different position;
            // onClick reads these tags to find the item.
            viewHolder.image1.setTag(position);
            viewHolder.image2.setTag(position);
            viewHolder.image3.setTag(position);

            IBlackReportBean bean = (IBlackReportBean) data.get(position);
            // A null item leaves the recycled row's old content in place.
            if (bean == null)
                return view;
            if (bean.getType() == 0) {
                viewHolder.detailText.setVisibility(View.VISIBLE);
                viewHolder.morePicsText.setVisibility(View.GONE);
                ImageLoadManager.getInstance().displayHeadImage(App.getInstance(),((BlackReportBean)bean).getUserImage(),viewHolder.avatar);;
                viewHolder.userNameText.setText(((BlackReportBean)bean).getUserName());
                viewHolder.timeText.setText(DateUtils.convertTimeToFormat(bean.getTime()));

                String riverText = getString(R.string.report_river_name_water);
                riverText = String.format(riverText, ((BlackReportBean) bean).getRiverName());
                if (!TextUtils.isEmpty(((BlackReportBean) bean).getRiverName())) {
                    // The river name is located in the formatted text, coloured, and the character
                    // just before it is replaced by a location icon. With the name at index 4, the
                    // icon covers index 3 to 4; with the name at index 0 the icon span is empty (0
                    // to 0) and no icon shows.
                    int riverStartIndex = riverText.indexOf(((BlackReportBean) bean).getRiverName());
                    SpannableStringBuilder builder = new SpannableStringBuilder(riverText);
                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorTextPrimary));
                    builder.setSpan(span, riverStartIndex, riverStartIndex + ((BlackReportBean) bean).getRiverName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ImageSpan imageSpan = new ImageSpan(context, R.drawable.ic_location_theme_24dp, ImageSpan.ALIGN_BASELINE);
                    builder.setSpan(imageSpan, riverStartIndex == 0 ? 0 : (riverStartIndex - 1), riverStartIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHolder.riverText.setText(builder);
                } else {
                    viewHolder.riverText.setText(riverText);
                }


                StringBuilder detailBuilder = new StringBuilder();
                detailBuilder.setLength(0);
                // Only non-zero attributes are listed, each followed by wide spacing except
                // sewage, which is always last.
                if (((BlackReportBean) bean).getSmell() != 0) {
                    detailBuilder.append(getString(R.string.smell)).append(": ").append(((BlackReportBean) bean).getSmellLevel()).append("      ");
                }
                if (((BlackReportBean) bean).getColor() != 0) {
                    detailBuilder.append(getString(R.string.color)).append(": ").append(((BlackReportBean) bean).getColorLevel()).append("      ");
                }
                if (((BlackReportBean) bean).getRubbish() != 0) {
                    detailBuilder.append(getString(R.string.trash)).append(": ").append(((BlackReportBean) bean).getRubbishLevel()).append("      ");
                }
                if (((BlackReportBean) bean).getSewage() != 0) {
                    detailBuilder.append(getString(R.string.sewage_discharge)).append(": ").append(((BlackReportBean) bean).getSewageLevel());
                }
                viewHolder.detailText.setText(detailBuilder.toString());

                viewHolder.focusCountText.setText(String.format(getString(R.string.number_of_focus), ((BlackReportBean) bean).getFocusCount()));
                viewHolder.focusButton.setTag(position);
                applyFocusStyle(viewHolder.focusButton, ((BlackReportBean) bean).isFocused());
                // Up to three thumbnails are shown; getImages must not return null. With two
                // images, the container, image1 and image2 are visible and image3 is hidden.
                List<String> list = ((BlackReportBean) bean).getImages();
                if (!list.isEmpty()) {
                    viewHolder.imageContainer.setVisibility(View.VISIBLE);
                    viewHolder.image1.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, list.get(0), viewHolder.image1);
                } else {
                    viewHolder.imageContainer.setVisibility(View.GONE);
                    viewHolder.image1.setVisibility(View.GONE);
                }
                if (list.size() > 1) {
                    viewHolder.image2.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, list.get(1), viewHolder.image2);
                } else {
                    viewHolder.image2.setVisibility(View.GONE);
                }
                if (list.size() > 2) {
                    viewHolder.image3.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, list.get(2), viewHolder.image3);
                } else {
                    viewHolder.image3.setVisibility(View.GONE);
                }

            } else if (bean.getType() == 1) {

                viewHolder.detailText.setVisibility(View.VISIBLE);
                viewHolder.morePicsText.setVisibility(View.GONE);
                ImageLoadManager.getInstance().displayHeadImage(App.getInstance(),((BlackObserveBean) bean).getUserImage(),viewHolder.avatar);;
                viewHolder.userNameText.setText(((BlackObserveBean) bean).getUserName());
                viewHolder.timeText.setText(DateUtils.convertTimeToFormat(bean.getTime()));

                String riverText = getString(R.string.report_river_name_water);
                riverText = String.format(riverText, ((BlackObserveBean) bean).getRiverName());
                if (!TextUtils.isEmpty(((BlackObserveBean) bean).getRiverName())) {
                    int riverStartIndex = riverText.indexOf(((BlackObserveBean) bean).getRiverName());
                    SpannableStringBuilder builder = new SpannableStringBuilder(riverText);
                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorTextPrimary));
                    builder.setSpan(span, riverStartIndex, riverStartIndex + ((BlackObserveBean) bean).getRiverName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ImageSpan imageSpan = new ImageSpan(context, R.drawable.ic_location_theme_24dp, ImageSpan.ALIGN_BASELINE);
                    builder.setSpan(imageSpan, riverStartIndex == 0 ? 0 : (riverStartIndex - 1), riverStartIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHolder.riverText.setText(builder);
                } else {
                    viewHolder.riverText.setText(riverText);
                }

                StringBuilder detailBuilder = new StringBuilder();
                detailBuilder.setLength(0);
                // Observation details turn the stored codes into labels through static lookups on
                // BlackObserveBean, skipping any code that is zero.
                if (((BlackObserveBean) bean).getCurrentSatisfaction() != 0) {
                    detailBuilder.append(getString(R.string.current_satisfaction)).append(": ").append(BlackObserveBean.getSatisfactionLevel(((BlackObserveBean) bean).getCurrentSatisfaction())).append(";").append("  ");
                }
                if (((BlackObserveBean) bean).getRenovateConstruction() != 0) {
                    detailBuilder.append(getString(R.string.river_rectification_construction)).append(", ").append(BlackObserveBean.getRenovateLevel(((BlackObserveBean) bean).getRenovateConstruction())).append(";").append("  ");
                }
                if (((BlackObserveBean) bean).getRenovateChange() != 0) {
                    detailBuilder.append(getString(R.string.river_rectification_effect)).append(", ").append(BlackObserveBean.getChangeLevel(((BlackObserveBean) bean).getRenovateChange())).append(".").append("  ");
                }
                viewHolder.detailText.setText(detailBuilder.toString());

                viewHolder.focusCountText.setText(String.format(getString(R.string.number_of_focus), ((BlackObserveBean) bean).getFocusCount()));
                viewHolder.focusButton.setTag(position);
                applyFocusStyle(viewHolder.focusButton, ((BlackObserveBean) bean).isFocused());
                List<String> list = ((BlackObserveBean) bean).getImages();
                if (!list.isEmpty()) {
                    viewHolder.imageContainer.setVisibility(View.VISIBLE);
                    viewHolder.image1.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, list.get(0), viewHolder.image1);
                } else {
                    viewHolder.imageContainer.setVisibility(View.GONE);
                    viewHolder.image1.setVisibility(View.GONE);
                }
                if (list.size() > 1) {
                    viewHolder.image2.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, list.get(1), viewHolder.image2);
                } else {
                    viewHolder.image2.setVisibility(View.GONE);
                }
                if (list.size() > 2) {
                    viewHolder.image3.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, list.get(2), viewHolder.image3);
                } else {
                    viewHolder.image3.setVisibility(View.GONE);
                }

            } else if (bean.getType() == 2) {

                // River rows hide the detail line, use a fixed drawable as the avatar and show the
                // river name in the title slot.
                viewHolder.detailText.setVisibility(View.GONE);
                viewHolder.avatar.setImageResource(R.drawable.bg_white_border_corner);
                viewHolder.userNameText.setText(((RiverListBean) bean).getName());
                viewHolder.timeText.setText(getString(R.string.recently_updated) + DateUtils.convertTimeToFormat(bean.getTime()));

                // When more than three pictures exist, the extra count is shown: picNum 5 gives 2.
                if (((RiverListBean) bean).getPicNum() > 3) {
                    viewHolder.morePicsText.setVisibility(View.VISIBLE);
                    viewHolder.morePicsText.setText(String.format(getString(R.string.more_river), ((RiverListBean) bean).getPicNum() - 3));
                } else {
                    viewHolder.morePicsText.setVisibility(View.GONE);
                }

                String s = String.format(getString(R.string.river_report_observe_count), ((RiverListBean) bean).getReportNum(), ((RiverListBean) bean).getObserveNum());
                viewHolder.riverText.setText(s);
                shareBuilder.append(s);

                viewHolder.focusCountText.setText(String.format(getString(R.string.number_of_focus), ((RiverListBean) bean).getFocusPersonNum()));
                viewHolder.focusButton.setTag(position);
                applyFocusStyle(viewHolder.focusButton, ((RiverListBean) bean).isFocused());
                List<String> list = ((RiverListBean) bean).getImages();
                if (!list.isEmpty()) {
                    viewHolder.imageContainer.setVisibility(View.VISIBLE);
                    viewHolder.image1.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, list.get(0), viewHolder.image1);
                } else {
                    viewHolder.imageContainer.setVisibility(View.GONE);
                    viewHolder.image1.setVisibility(View.GONE);
                }
                if (list.size() > 1) {
                    viewHolder.image2.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, list.get(1), viewHolder.image2);
                } else {
                    viewHolder.image2.setVisibility(View.GONE);
                }
                if (list.size() > 2) {
                    viewHolder.image3.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, list.get(2), viewHolder.image3);
                } else {
                    viewHolder.image3.setVisibility(View.GONE);
                }
            }

            return view;
        }

        @Override
        public void onClick(View v) {
            int position;
            // All four clickable views carry an Integer row position set in getView, so the cast
            // holds for every case below.
            position = (Integer) v.getTag();
            switch (v.getId()) {

                case R.id.image1ImageView:
                    showPhotos(position, 0);
                    break;
                case R.id.image2ImageView:
                    showPhotos(position, 1);
                    break;
                case R.id.image3ImageView:
                    showPhotos(position, 2);
                    break;
                case R.id.focusButton:

                    // Following needs a login. Without one, the login screen opens and no request
                    // is sent.
                    if (!PreferenceUtil.getLoginStatus(getActivity())) {
                        startActivityForResult(new Intent(getActivity(), QuickLoginActivity.class), 0);
                        return;
                    }
                    IBlackReportBean item = (IBlackReportBean) data.get(position);
                    String userId = PreferenceUtil.getUserId(getActivity());
                    // The type sent to the server is "0" for a report, "2" for an observation and
                    // "3" for a river.
                    if (item.getType() == 0) {
                        final BlackReportBean report = (BlackReportBean) item;
                        BaseApi api;
                        // The current followed state picks the request: unfollow if already
                        // followed, follow otherwise.
                        if (report.isFocused()) {
                            api = new GetReportListOthUnFollowAPI(userId, report.getId(), "0");
                        } else {
                            api = new GetReportListOthFollowAPI(userId, report.getId(), "0");
                        }

                        api.setCallback(new BaseApi.INetCallback() {

                            @Override
                            public void onFail(String code, String message) {
                                // On failure only the message is shown; the item's state and the
                                // button stay unchanged.
                                ToastUtils.show(message);
                            }



                            @Override
                            public void onSuccess(String code, Object object) {
                                // On success the item is updated locally instead of reloaded. Its
                                // followed state flips and the count moves by one; for example, 4
                                // while unfollowed becomes 5 once followed. The button and the
                                // count text in the same parent are then redrawn directly.
                                cancelProgress();

                                ((BlackReportBean) item).setFocused(!((BlackReportBean) item).isFocused());
                                int count = ((BlackReportBean) item).isFocused() ? ((BlackReportBean) item).getFocusCount() + 1 : ((BlackReportBean) item).getFocusCount() - 1;
                                ((BlackReportBean) item).setFocusCount(count);
                                ToastUtils.show(getString(((BlackReportBean) item).isFocused() ? 2131952768 : R.string.focused_cancel));
                                applyFocusStyle(v, ((BlackReportBean) item).isFocused());

                                ((TextView) ((ViewGroup) v.getParent()).findViewById(R.id.focusCountTextView)).setText(String.format(getString(R.string.number_of_focus), ((BlackReportBean) item).getFocusCount()));
                            }
                        });
                        api.execute();

                    } else if (item.getType() == 1) {
                        // Same flow as the report branch, using the observation's id and type "2".
                        final BlackObserveBean observe = (BlackObserveBean) item;
                        BaseApi api;
                        if (observe.isFocused()) {
                            api = new GetReportListOthUnFollowAPI(userId, observe.getId(), "2");
                        } else {
                            api = new GetReportListOthFollowAPI(userId, observe.getId(), "2");
                        }

                        api.setCallback(new BaseApi.INetCallback() {

                            @Override
                            public void onFail(String code, String message) {
                                ToastUtils.show(message);
                            }



                            @Override
                            public void onSuccess(String code, Object object) {
                                cancelProgress();

                                ((BlackObserveBean) item).setFocused(!((BlackObserveBean) item).isFocused());
                                int count = ((BlackObserveBean) item).isFocused() ? ((BlackObserveBean) item).getFocusCount() + 1 : ((BlackObserveBean) item).getFocusCount() - 1;
                                ((BlackObserveBean) item).setFocusCount(count);
                                ToastUtils.show(getString(((BlackObserveBean) item).isFocused() ? 2131952768 : R.string.focused_cancel));
                                applyFocusStyle(v, ((BlackObserveBean) item).isFocused());

                                ((TextView) ((ViewGroup) v.getParent()).findViewById(R.id.focusCountTextView)).setText(String.format(getString(R.string.number_of_focus), ((BlackObserveBean) item).getFocusCount()));
                            }
                        });
                        api.execute();

                    } else if (item.getType() == 2) {
                        // Same flow again for a river, updating getFocusPersonNum instead of a
                        // focus count.
                        final RiverListBean river = (RiverListBean) item;
                        BaseApi api;
                        if (river.isFocused()) {
                            api = new GetReportListOthUnFollowAPI(userId, river.getId(), "3");
                        } else {
                            api = new GetReportListOthFollowAPI(userId, river.getId(), "3");
                        }

                        api.setCallback(new BaseApi.INetCallback() {

                            @Override
                            public void onFail(String code, String message) {
                                ToastUtils.show(message);
                            }



                            @Override
                            public void onSuccess(String code, Object object) {
                                cancelProgress();

                                ((RiverListBean) item).setFocused(!((RiverListBean) item).isFocused());
                                int count = ((RiverListBean) item).isFocused() ? ((RiverListBean) item).getFocusPersonNum() + 1 : ((RiverListBean) item).getFocusPersonNum() - 1;
                                ((RiverListBean) item).setFocusPersonNum(count);
                                ToastUtils.show(getString(((RiverListBean) item).isFocused() ? 2131952768 : R.string.focused_cancel));
                                applyFocusStyle(v, ((RiverListBean) item).isFocused());

                                ((TextView) ((ViewGroup) v.getParent()).findViewById(R.id.focusCountTextView)).setText(String.format(getString(R.string.number_of_focus), ((RiverListBean) item).getFocusPersonNum()));

                            }
                        });
                        api.execute();

                    }
                    break;
            }
        }

        /**
         * 显示图片
         */
        public final void showPhotos(int position, int picPosition) {
            // getImages is cast to ArrayList so it can be passed as an extra; a bean returning
            // another List type throws ClassCastException here. picPosition is the tapped
            // thumbnail index, 0 to 2, and the photo viewer opens at that picture.
            IBlackReportBean bean = (IBlackReportBean) data.get(position);
            ArrayList<String> images = new ArrayList<>();
            if (bean.getType() == 0) {
                images = (ArrayList<String>) ((BlackReportBean) bean).getImages();
            } else if (bean.getType() == 1) {
                images = (ArrayList<String>) ((BlackObserveBean) bean).getImages();
            } else if (bean.getType() == 2) {
                images = (ArrayList<String>) ((RiverListBean) bean).getImages();
            }

            Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
            intent.putExtra("EXTRA_SHARE_IMAGES", images);
            intent.putExtra("EXTRA_POSITION", picPosition);
            startActivity(intent);
        }

        /**
         * Caches the row's views so recycled rows skip findViewById.
         */
        public class ViewHolder {
            public TextView userNameText;
            public TextView timeText;
            public TextView riverText;
            public TextView detailText;
            public TextView focusCountText;
            public Button focusButton;
            public ViewGroup imageContainer;
            public ImageView image1;
            public ImageView image2;
            public ImageView image3;
            public ImageView avatar;
            public TextView morePicsText;


        }

    }
}

/*
 * Shows one merged, scrollable list of three kinds of items fetched for the current user id:
 * reports (type 0), observations (type 1) and rivers (type 2). On each resume or space change, the
 * shared list is cleared and three independent network requests start. Each success callback
 * appends its batch, re-sorts the whole list newest first and refreshes the adapter. Three flags
 * hide the progress indicator once all three have succeeded. The inner adapter draws every kind of
 * item with one row layout, opens a photo viewer when an image is tapped, and sends follow or
 * unfollow requests that patch the tapped row in place. As a map target, only the share-text hook
 * does real work.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FocusReportObserveListFragment extends BaseFragment implements IMapTarget {

    /**
     * The single list behind the screen; the adapter is handed this same reference in
     * onCreateView. Appending to it and then calling notifyDataSetChanged is enough to redraw, and
     * it is final so that shared reference never changes.
     */
    private final List<IBlackReportBean> mListData = new ArrayList<>();
    private ListView mListView;
    private ReportObserveAdapter mAdapter;
    /**
     * Set true by the report request's success. When all three flags are true, the progress
     * indicator is hidden and all three are reset to false so the next load starts from a clean
     * state.
     */
    private boolean isReportLoaded;

    /**
     * Same role as isReportLoaded for the observation request.
     */
    private boolean isObserveLoaded;

    /**
     * Same role as isReportLoaded for the river request.
     */
    private boolean isRiverLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the list with no dividers and attaches an adapter that reads mListData directly; no
     * data is loaded here, because loading starts in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.hch_list_report_observe_fragment, container, false);
        mListView = (ListView) root.findViewById(R.id.listview);
        mListView.setDividerHeight(0);
        mListView.setDivider(null);
        mListView.setHeaderDividersEnabled(false);

        // The adapter's constructor reads display metrics and the stored local city, so it is
        // created here, once the fragment is attached to an activity.
        mAdapter = new ReportObserveAdapter(getActivity());
        mAdapter.setList(mListData);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(itemListener);
        return root;
    }

    /**
     * Reloads on every return to the screen, so items changed in a detail screen show up fresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Success callbacks only ever append, so without this clear each resume would add another
        // copy of every item.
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

    //我关注的 点击事件
    AdapterView.OnItemClickListener itemListener = (parent, view, i, l) -> {
        // An empty list means there is nothing to open, so the click is ignored.
        if (mListData == null || mListData.size() <= 0) {
            return;
        }
        // The click position is used directly as the index into mListData, matching how the
        // adapter maps positions to items.
        IBlackReportBean reportBean = mListData.get(i);
        if (reportBean == null) {
            return;
        }
        // Opens the detail screen for the item's type; all three branches use request code 260,
        // and each cast relies on the type value matching the bean class.
        if (reportBean.getType() == 0) {
            Intent intent = new Intent(getActivity(), HCH_ReportDetailActivity.class);
            intent.putExtra("Mid", ((BlackReportBean) reportBean).getId());
            startActivityForResult(intent, 260);

        } else if (reportBean.getType() == 1) {
            Intent intent = new Intent(getActivity(), HCH_ObserveDetailActivity.class);
            intent.putExtra("Mid", ((BlackObserveBean) reportBean).getId());
            startActivityForResult(intent, 260);

        } else if (reportBean.getType() == 2) {
            Intent intent = new Intent(getActivity(), HCH_RiverDetailActivity.class);
            RiverListBean riverBean = (RiverListBean) reportBean;
            // The river id is a String and is parsed to an int, so a non-numeric id would throw
            // NumberFormatException here.
            intent.putExtra("Mid", Integer.parseInt(riverBean.getId()));
            intent.putExtra("river_name", riverBean.getName());
            startActivityForResult(intent, 260);
        }
    };

    /**
     * Starts the report request; of the three loaders, only this one calls showProgress, so the
     * indicator covers all three requests from this call on.
     */
    private void loadData(){
        String userId = PreferenceUtil.getUserId(getActivity());
        // Uses Integer.MAX_VALUE and 1 as the first two arguments and passes the user id in two
        // positions; the observation request below uses the same argument pattern.
        GetReportListApi api = new GetReportListApi(Integer.MAX_VALUE,1,"0", "0", userId, userId, "0","");
        api.setCallback(new BaseApi.INetCallback<List<BlackReportBean>>() {
            @Override
            public void onSuccess(String sign, List<BlackReportBean> backReportBeans) {
                // Drops the result if the fragment is no longer attached or its activity is
                // closing, since the adapter and resources may no longer be usable.
                if (getActivity() == null || getActivity().isFinishing()) return;
                mListData.addAll(backReportBeans);
                // Re-sorting after each batch keeps the merged list in time order, whichever of
                // the three requests returns first.
                sortList();
                mAdapter.notifyDataSetChanged();
                isReportLoaded = true;
                // Example: reports finish first (true, false, false), so the indicator stays;
                // observations finish (true, true, false), so it still stays; rivers finish last,
                // so all three are true, the indicator is hidden and the flags are reset.
                if (isReportLoaded && isObserveLoaded && isRiverLoaded) {
                    cancelProgress();
                    isReportLoaded = false;
                    isObserveLoaded = false;
                    isRiverLoaded = false;
                }
            }

            @Override
            public void onFail(String sign, String message) {
                // A failure hides the indicator at once, even if the other two requests are still
                // running.
                isReportLoaded = false;
                cancelProgress();
            }
        });

        api.execute();
        // The request is started before the indicator is shown; both happen within the same call.
        showProgress();
    }

    /**
     * Runs through ApiHCHUtils with the shared waterObserveCallback field instead of building an
     * API object, and shows no progress of its own.
     */
    private void loadObserveData(){
        String userId = PreferenceUtil.getUserId(getActivity());
        ApiHCHUtils.GetWaterObserveApi(Integer.MAX_VALUE,1,"0", "0", userId, userId, "0","",  waterObserveCallback);
    }

    private void loadRiverData(){
        String userId = PreferenceUtil.getUserId(getActivity());
        // The fourth argument here is the int 0, while the other two loaders pass the string "0"
        // in their matching slot.
        ApiHCHUtils.GetRiverListApi(Integer.MAX_VALUE, 1, "0", 0, userId, "", riverCallback);
    }

    /**
     * Kept as a field so every observation load reuses the same callback instance.
     */
    BaseApi.INetCallback<List<BlackObserveBean>> waterObserveCallback = new BaseApi.INetCallback<List<BlackObserveBean>>() {
        @Override
        public void onSuccess(String sign, List<BlackObserveBean> blackObserveBeen) {
            if (getActivity() == null || getActivity().isFinishing()) return;
            // The flag is set before the items are appended; that order does not affect the
            // all-loaded check, which runs after both steps.
            isObserveLoaded = true;
            mListData.addAll(blackObserveBeen);

            sortList();

            mAdapter.notifyDataSetChanged();
            if (isReportLoaded && isObserveLoaded && isRiverLoaded) {
                cancelProgress();
                isReportLoaded = false;
                isObserveLoaded = false;
                isRiverLoaded = false;
            }
        }

        @Override
        public void onFail(String sign, String message) {
            // Hides the indicator and clears only this request's flag, leaving the other two flags
            // as they are.
            cancelProgress();
            isObserveLoaded = false;
        }
    };

    /**
     * Handles the river batch in the same way: guard, append, sort, refresh, then the shared
     * all-loaded check.
     */
    BaseApi.INetCallback<List<RiverListBean>> riverCallback = new BaseApi.INetCallback<List<RiverListBean>>() {
        @Override
        public void onSuccess(String sign, List<RiverListBean> riverListBeen) {
            if (getActivity() == null || getActivity().isFinishing()) return;
            mListData.addAll(riverListBeen);

            sortList();

            mAdapter.notifyDataSetChanged();

            isRiverLoaded = true;
            if (isReportLoaded && isObserveLoaded && isRiverLoaded) {
                cancelProgress();
                isReportLoaded = false;
                isObserveLoaded = false;
                isRiverLoaded = false;
            }
        }

        @Override
        public void onFail(String sign, String message) {
            // This is the only loader failure that shows the server message to the user.
            ToastUtils.show(message);
            cancelProgress();
            isRiverLoaded = false;
        }
    };

    /**
     * Draws every item type with a single row layout, toggling widgets per type. It also acts as
     * the click listener for the three thumbnails and the follow button, reading the row position
     * from each view's tag.
     */
    class ReportObserveAdapter extends BaseAdapter implements View.OnClickListener{

        Context context;
        List<IBlackReportBean> list;
        StringBuilder sbTag = new StringBuilder();
        float density;
        int width;
        CityBean city;

        public ReportObserveAdapter(Context context){
            this.context = context;
            city = PreferenceUtil.getLocalCity(context);
            // The density is cached so that dp values can be turned into pixels without reading
            // the display metrics again.
            density = getResources().getDisplayMetrics().density;
            // One third of the screen width minus 4 dp in pixels; for example, a 1080 px wide
            // screen at density 3 gives 360 - 12 = 348.
            width = getResources().getDisplayMetrics().widthPixels / 3 - (int) (2 * 2 * density);
        }

        /**
         * Keeps the given reference rather than a copy, so later changes to that list are seen on
         * the next notifyDataSetChanged.
         */
        public void setList(List<IBlackReportBean> l){
            this.list = l;
        }

        @Override
        public int getCount() {
            // A list that was never set counts as empty rather than failing.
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

            // On first use of a row, it inflates the layout, caches its child views in a
            // ViewHolder and wires the click listeners. Recycled rows reuse all of these.
            ViewHolder holder = null;
            if(convertView == null){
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
                holder.tv_pic_num=(TextView) convertView.findViewById(R.id.tv_pic_num);
                // Listeners are attached only once per inflated row; which item they act on comes
                // from the tags refreshed on every bind below.
                holder.reportImage1.setOnClickListener(ReportObserveAdapter.this);
                holder.reportImage2.setOnClickListener(ReportObserveAdapter.this);
                holder.reportImage3.setOnClickListener(ReportObserveAdapter.this);
                holder.forcusBtn.setOnClickListener(ReportObserveAdapter.this);
                convertView.setTag(holder);
            }
            else{
                holder = (ViewHolder) convertView.getTag();
            }

            // Tags are reset on every bind because a recycled row may now show a different
            // position; onClick reads these tags.
            holder.reportImage1.setTag(position);
            holder.reportImage2.setTag(position);
            holder.reportImage3.setTag(position);

            // A null item leaves the row as it was and skips all the type-specific binding.
            IBlackReportBean reportBean = list.get(position);
            if (reportBean == null) {
                return convertView;
            }

            // Report row: the user avatar, name, relative time, a river title, a tag line listing
            // the non-zero problem categories, the follow state and up to three thumbnails.
            if(reportBean.getType() == 0) {
                holder.reportTag.setVisibility(View.VISIBLE);
                holder.tv_pic_num.setVisibility(View.GONE);
                ImageLoadManager.getInstance().displayHeadImage(App.getInstance(), ((BlackReportBean)reportBean).getUserImage(), holder.userImage);
                holder.userName.setText(((BlackReportBean)reportBean).getUserName());
                holder.time.setText(DateUtils.convertTimeToFormat(reportBean.getTime()));

                // The river name is inserted into a formatted title and then located again so it
                // can be styled.
                String title = String.format(getString(R.string.hch_list_marker_format), ((BlackReportBean)reportBean).getRiverName());

                if(!TextUtils.isEmpty(((BlackReportBean)reportBean).getRiverName())){
                    // The name's position inside the formatted title; the colour span covers
                    // exactly the name.
                    int start = title.indexOf(((BlackReportBean)reportBean).getRiverName());

                    SpannableStringBuilder ssb = new SpannableStringBuilder(title);
                    ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.title_blue));
                    ssb.setSpan(fcs, start, start + ((BlackReportBean) reportBean).getRiverName().length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    ImageSpan span = new ImageSpan(context, R.drawable.icon_local_blue_big, ImageSpan.ALIGN_BASELINE);
                    // The pin icon replaces the one character just before the name. Example: a
                    // name starting at index 5 gets colour on 5 up to 5 plus its length and the
                    // icon on 4 to 5. A name at index 0 gives the icon an empty 0 to 0 range.
                    ssb.setSpan(span, start == 0 ? 0 : start - 1, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.reportTitle.setText(ssb);
                }
                else{
                    holder.reportTitle.setText(title);
                }

                // A fresh local builder for each row, so tags from an earlier row cannot leak into
                // this one.
                StringBuilder sbTag = new StringBuilder();
                sbTag.setLength(0);
                // Each category with a non-zero value adds "label: level" followed by six spaces,
                // except sewage, which comes last with no padding. Example: smell and sewage set
                // gives "label: level      label: level".
                if(((BlackReportBean)reportBean).getSmell() != 0){
                    sbTag.append(getString(R.string.hch_type_qiwei)).append(": ").append(((BlackReportBean)reportBean).getSmellLevel()).append("      ");
                }
                if(((BlackReportBean)reportBean).getColor() != 0){
                    sbTag.append(getString(R.string.hch_type_yanse)).append(": ").append(((BlackReportBean)reportBean).getColorLevel()).append("      ");
                }
                if(((BlackReportBean)reportBean).getRubbish() != 0){
                    sbTag.append(getString(R.string.hch_type_laji)).append(": ").append(((BlackReportBean)reportBean).getRubbishLevel()).append("      ");
                }
                if(((BlackReportBean)reportBean).getSewage() != 0){
                    sbTag.append(getString(R.string.hch_type_wushui)).append(": ").append(((BlackReportBean)reportBean).getSewageLevel());
                }
                holder.reportTag.setText(sbTag.toString());

                holder.forcusCount.setText(String.format(getString(R.string.focus_count_have_format), ((BlackReportBean)reportBean).getFocusCount()));
                // The position is stored on the button so onClick can find the item after the row
                // is recycled.
                holder.forcusBtn.setTag(position);
                updateFocusBtn(holder.forcusBtn, ((BlackReportBean)reportBean).isFocused());

                // getImages must not return null, since size() is called on it. Up to three
                // thumbnails are shown and any further images are not drawn in the row.
                List<String> images = ((BlackReportBean)reportBean).getImages();
                // With no images, the whole image area is hidden; with two, the first two are
                // shown and the third is hidden. Every slot's visibility is set on each bind so
                // recycled rows drop old thumbnails.
                if(images.size() > 0){
                    holder.imageLayout.setVisibility(View.VISIBLE);
                    holder.reportImage1.setVisibility(View.VISIBLE);

                    ImageLoadManager.getInstance().displayBigImage(mContext, images.get(0), holder.reportImage1);
                }
                else{
                    holder.imageLayout.setVisibility(View.GONE);
                    holder.reportImage1.setVisibility(View.GONE);
                }

                if (images.size() > 1){
                    holder.reportImage2.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, images.get(1), holder.reportImage2);
                }
                else{
                    holder.reportImage2.setVisibility(View.GONE);
                }

                if(images.size() > 2){
                    holder.reportImage3.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, images.get(2), holder.reportImage3);
                }
                else{
                    holder.reportImage3.setVisibility(View.GONE);
                }
            }

            else if(reportBean.getType() == 1) {
                holder.reportTag.setVisibility(View.VISIBLE);
                holder.tv_pic_num.setVisibility(View.GONE);
                ImageLoadManager.getInstance().displayHeadImage(App.getInstance(), ((BlackObserveBean)reportBean).getUserImage(), holder.userImage);
                holder.userName.setText(((BlackObserveBean)reportBean).getUserName());
                holder.time.setText(DateUtils.convertTimeToFormat(reportBean.getTime()));

                String title = String.format(getString(R.string.hch_list_marker_format), ((BlackObserveBean)reportBean).getRiverName());
                if(!TextUtils.isEmpty(((BlackObserveBean)reportBean).getRiverName())){
                    int start = title.indexOf(((BlackObserveBean)reportBean).getRiverName());

                    SpannableStringBuilder ssb = new SpannableStringBuilder(title);
                    ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.title_blue));
                    ssb.setSpan(fcs, start, start + ((BlackObserveBean) reportBean).getRiverName().length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    ImageSpan span = new ImageSpan(context, R.drawable.icon_local_blue_big, ImageSpan.ALIGN_BASELINE);
                    ssb.setSpan(span, start == 0 ? 0 : start - 1, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.reportTitle.setText(ssb);
                }
                else{
                    holder.reportTitle.setText(title);
                }

                StringBuilder sbTag = new StringBuilder();
                sbTag.setLength(0);
                // Each non-zero field appends its label and mapped level. Satisfaction uses ": "
                // and ";", renovation uses ", " and ";", and change uses ", " and "."; each entry
                // is followed by two spaces.
                if(((BlackObserveBean)reportBean).getCurrentSatisfaction() != 0){
                    sbTag.append(getString(R.string.satisfaction)).append(": ").append(BlackObserveBean.getSatisfactionLevel(((BlackObserveBean)reportBean).getCurrentSatisfaction()) + ";").append("  ");
                }
                if(((BlackObserveBean)reportBean).getRenovateConstruction() != 0){
                    sbTag.append(getString(R.string.renovate)).append(", ").append(BlackObserveBean.getRenovateLevel(((BlackObserveBean)reportBean).getRenovateConstruction()) + ";").append("  ");
                }
                if(((BlackObserveBean)reportBean).getRenovateChange() != 0){
                    sbTag.append(getString(R.string.renovateChange)).append(", ").append(BlackObserveBean.getChangeLevel(((BlackObserveBean)reportBean).getRenovateChange()) + ".").append("  ");
                }
                holder.reportTag.setText(sbTag.toString());


                holder.forcusCount.setText(String.format(getString(R.string.focus_count_have_format), ((BlackObserveBean)reportBean).getFocusCount()));
                holder.forcusBtn.setTag(position);
                updateFocusBtn(holder.forcusBtn, ((BlackObserveBean)reportBean).isFocused());

                List<String> images = ((BlackObserveBean)reportBean).getImages();
                if(images.size() > 0){
                    holder.imageLayout.setVisibility(View.VISIBLE);
                    holder.reportImage1.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, images.get(0), holder.reportImage1);
                }
                else{
                    holder.imageLayout.setVisibility(View.GONE);
                    holder.reportImage1.setVisibility(View.GONE);
                }

                if (images.size() > 1){
                    holder.reportImage2.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, images.get(1), holder.reportImage2);
                }
                else{
                    holder.reportImage2.setVisibility(View.GONE);
                }

                if(images.size() > 2){
                    holder.reportImage3.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, images.get(2), holder.reportImage3);
                }
                else{
                    holder.reportImage3.setVisibility(View.GONE);
                }
            }

            else if(reportBean.getType() == 2){
                holder.reportTag.setVisibility(View.GONE);
                holder.userImage.setImageResource(R.drawable.icon_heliu);
                holder.userName.setText(((RiverListBean) reportBean).getName());
                holder.time.setText(getString(R.string.update_time) + DateUtils.convertTimeToFormat(reportBean.getTime()));
                // Counts the images beyond the three thumbnails; for example, picNum 7 shows 7 - 3
                // = 4 more. With 3 or fewer, the label is hidden.
                if(((RiverListBean) reportBean).getPicNum()>3){
                    holder.tv_pic_num.setVisibility(View.VISIBLE);
                    holder.tv_pic_num.setText(String.format(getString(R.string.pic_num),((RiverListBean) reportBean).getPicNum()-3));
                }else{
                    holder.tv_pic_num.setVisibility(View.GONE);
                }
                // The title shows the river's report count and observation count through a format
                // string.
                String title = String.format(getString(R.string.total_report_observe), ((RiverListBean) reportBean).getReportNum(), ((RiverListBean) reportBean).getObserveNum());
                holder.reportTitle.setText(title);
                sbTag.append(title);

                holder.forcusCount.setText(String.format(getString(R.string.focus_count_have_format), ((RiverListBean) reportBean).getFocusPersonNum()));
                holder.forcusBtn.setTag(position);
                updateFocusBtn(holder.forcusBtn, ((RiverListBean) reportBean).isFocused());

                List<String> images = ((RiverListBean)reportBean).getImages();
                if(images.size() > 0){
                    holder.imageLayout.setVisibility(View.VISIBLE);
                    holder.reportImage1.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, images.get(0), holder.reportImage1);
                }
                else{
                    holder.imageLayout.setVisibility(View.GONE);
                    holder.reportImage1.setVisibility(View.GONE);
                }

                if (images.size() > 1){
                    holder.reportImage2.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, images.get(1), holder.reportImage2);
                }
                else{
                    holder.reportImage2.setVisibility(View.GONE);
                }

                if(images.size() > 2){
                    holder.reportImage3.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayBigImage(mContext, images.get(2), holder.reportImage3);
                }
                else{
                    holder.reportImage3.setVisibility(View.GONE);
                }
            }

            return convertView;

        }

        /**
         * Picks the tapped item's image list by type; a type other than 0, 1 or 2 leaves an empty
         * list. The cast at the putExtra requires the list to be an ArrayList at run time.
         */
        private void startImageGallery(int position, int curImgIdx){

            IBlackReportBean reportBean = list.get(position);
            List<String> images = new ArrayList<>();
            if(reportBean.getType() == 0){
                images = ((BlackReportBean)reportBean).getImages();
            }
            else if(reportBean.getType() == 1){
                images = ((BlackObserveBean)reportBean).getImages();
            }
            else if(reportBean.getType() == 2){
                images = ((RiverListBean)reportBean).getImages();
            }

            Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
            intent.putExtra("EXTRA_SHARE_IMAGES", (ArrayList<String>) images);
            // curImgIdx is the tapped thumbnail slot (0, 1 or 2), so the viewer opens on that same
            // image.
            intent.putExtra("EXTRA_POSITION", curImgIdx);
            startActivity(intent);
        }

        /**
         * A followed item shows the cancel label with the unfollow background; otherwise it shows
         * the follow label and background.
         */
        private void updateFocusBtn(View view, boolean focused){
            if(focused){
                ((Button) view).setText(R.string.focus_cancel);
                view.setBackgroundResource(R.drawable.bg_hch_unfocus_circle_btn);
            }
            else{
                ((Button) view).setText(R.string.focus);
                view.setBackgroundResource(R.drawable.bg_hch_focus_circle_btn);
            }
        }

        @Override
        public void onClick(final View v) {
            // Every view wired to this listener has an Integer position tag, set in getView.
            Integer pos = (Integer) v.getTag();
            switch (v.getId()){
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

                    // Following requires login; without it, the login screen opens and no request
                    // is sent.
                    if (!PreferenceUtil.getLoginStatus(getActivity())) {
                        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
                        return;
                    }

                    // The item is captured now, so the async callback updates the bean that was
                    // tapped.
                    final IBlackReportBean reportBean = list.get(pos);
                    String userId = PreferenceUtil.getUserId(getActivity());
                    // Calls unfollow if the item is followed and follow otherwise, with the item
                    // id and a type code of "0" for reports, "2" for observations and "3" for
                    // rivers.
                    if(reportBean.getType() == 0) {
                        BlackReportBean report = (BlackReportBean) reportBean;
                        BaseApi api = null;
                        if(report.isFocused()) {
                            api = new GetReportListOthUnFollowAPI(userId, report.getId(), "0");
                        }
                        else{
                            api = new GetReportListOthFollowAPI(userId, report.getId(), "0");
                        }
                        api.setCallback(new BaseApi.INetCallback() {
                            @Override
                            public void onSuccess(String sign, Object o) {
                                // The local state changes only after the server confirms, so a
                                // failed request leaves both the bean and the row as they were.
                                cancelProgress();

                                ((BlackReportBean) reportBean).setFocused(!((BlackReportBean) reportBean).isFocused());
                                // The count follows the new state. Example: 5 followers, not
                                // followed, follow succeeds, so the bean is now followed and the
                                // count becomes 6; cancelling from 6 gives 5.
                                int count= ((BlackReportBean) reportBean).isFocused()? ((BlackReportBean) reportBean).getFocusCount()+1:((BlackReportBean) reportBean).getFocusCount()-1;
                                ((BlackReportBean) reportBean).setFocusCount(count);

                                ToastUtils.show(((BlackReportBean) reportBean).isFocused() ? getString(R.string.focus_success) : getString(R.string.focus_cancel_success));
                                // Patches the tapped row directly instead of redrawing the list.
                                // The focus-count TextView must be reachable from the button's
                                // parent for the lookup to succeed.
                                updateFocusBtn(v, ((BlackReportBean) reportBean).isFocused());
                                ((TextView)((ViewGroup) v.getParent()).findViewById(R.id.report_focus_count)).setText(String.format(getString(R.string.focus_count_have_format), ((BlackReportBean) reportBean).getFocusCount()));
                            }

                            @Override
                            public void onFail(String sign, String message) {
                                // On failure only the message is shown; the bean and button keep
                                // their old state.
                                ToastUtils.show(message);
                            }
                        });
                        api.execute();
                    }
                    else if(reportBean.getType() == 1) {
                        // Same follow flow as for reports, using the observation's id and type
                        // code "2".
                        BlackObserveBean observe = (BlackObserveBean) reportBean;
                        BaseApi api2 = null;
                        if(observe.isFocused()) {
                            api2 = new GetReportListOthUnFollowAPI(userId, observe.getId(), "2");
                        }
                        else{
                            api2 = new GetReportListOthFollowAPI(userId, observe.getId(), "2");
                        }
                        api2.setCallback(new BaseApi.INetCallback() {
                            @Override
                            public void onSuccess(String sign, Object o) {
                                cancelProgress();

                                ((BlackObserveBean) reportBean).setFocused(!((BlackObserveBean) reportBean).isFocused());
                                // Example: 3 followers and now followed gives 4.
                                int count= ((BlackObserveBean) reportBean).isFocused()? ((BlackObserveBean) reportBean).getFocusCount()+1:((BlackObserveBean) reportBean).getFocusCount()-1;
                                ((BlackObserveBean) reportBean).setFocusCount(count);

                                ToastUtils.show(((BlackObserveBean) reportBean).isFocused() ? getString(R.string.focus_success) : getString(R.string.focus_cancel_success));
                                updateFocusBtn(v, ((BlackObserveBean) reportBean).isFocused());
                                ((TextView)((ViewGroup) v.getParent()).findViewById(R.id.report_focus_count)).setText(String.format(getString(R.string.focus_count_have_format), ((BlackObserveBean) reportBean).getFocusCount()));
                            }

                            @Override
                            public void onFail(String sign, String message) {
                                ToastUtils.show(message);
                            }
                        });
                        api2.execute();
                    }
                    else if(reportBean.getType() == 2){
                        // Same follow flow, using the river's id and follower count with type code
                        // "3".
                        final RiverListBean river = (RiverListBean) reportBean;
                        BaseApi api3 = null;
                        if(river.isFocused()) {
                            api3 = new GetReportListOthUnFollowAPI(userId, river.getId(), "3");
                        }
                        else{
                            api3 = new GetReportListOthFollowAPI(userId, river.getId(), "3");
                        }
                        api3.setCallback(new BaseApi.INetCallback() {
                            @Override
                            public void onSuccess(String sign, Object o) {
                                cancelProgress();

                                ((RiverListBean) reportBean).setFocused(!((RiverListBean) reportBean).isFocused());
                                // Rivers keep their follower count in focusPersonNum rather than
                                // focusCount.
                                int count= ((RiverListBean) reportBean).isFocused()? ((RiverListBean) reportBean).getFocusPersonNum()+1:((RiverListBean) reportBean).getFocusPersonNum()-1;
                                ((RiverListBean) reportBean).setFocusPersonNum(count);

                                ToastUtils.show(((RiverListBean) reportBean).isFocused() ? getString(R.string.focus_success) : getString(R.string.focus_cancel_success));
                                updateFocusBtn(v, ((RiverListBean) reportBean).isFocused());
                                ((TextView)((ViewGroup) v.getParent()).findViewById(R.id.report_focus_count)).setText(String.format(getString(R.string.focus_count_have_format), ((RiverListBean) reportBean).getFocusPersonNum()));
                            }

                            @Override
                            public void onFail(String sign, String message) {
                                ToastUtils.show(message);

                            }
                        });
                        api3.execute();
                    }

                    break;
            }
        }

        /**
         * Holds the row's child views, looked up once at inflation and reused on every later bind.
         */
        class ViewHolder{
            ImageView userImage;
            TextView userName;
            TextView time;
            TextView reportTitle;
            TextView reportTag;
            TextView forcusCount;
            Button forcusBtn;
            ImageView reportImage1;
            ImageView reportImage2;
            ImageView reportImage3;
            ViewGroup imageLayout;
            TextView tv_pic_num;

        }
    }

    /**
     * Returns null because this list screen holds no map view.
     */
    @Override
    public TextureMapView getMapView() {
        return null;
    }

    @Override
    public void mapToggle(int tag) {

    }

    /**
     * Reruns the full load in the same way as onResume: clear first, then start all three
     * requests.
     */
    @Override
    public void mapChangeSpace(Space space) {
        mListData.clear();
        loadData();
        loadObserveData();
        loadRiverData();

    }

    /**
     * Builds share text for the first visible item and gives it to the listener. If no valid item
     * is found, it returns without calling the listener.
     */
    @Override
    public void mapGetShareContent(final OnMapShareContentAddedListener l) {
        StringBuilder sb = new StringBuilder();
        // Header rows take positions in the ListView, so the header count is subtracted to get an
        // index into mListData; position 0 is used as is.
        int visiblePosition = mListView.getFirstVisiblePosition();
        if (visiblePosition > 0) {
            visiblePosition = visiblePosition - mListView.getHeaderViewsCount();
        }
        // An empty list or an index past the end stops here, so mListData.get below never goes out
        // of range.
        if (visiblePosition < 0 || visiblePosition >= mListData.size()) {
            return;
        }
        IBlackReportBean reportBean = mListData.get(visiblePosition);
        String river = null;
        // Formats the current time to the hour with the given pattern and appends it to the fixed
        // sharing phrase.
        String date = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，";
        sb.append(date).append("分享#蔚蓝地图#上一条");
        if (reportBean.getType() == 0) {
            river = ((BlackReportBean) reportBean).getRiverName();
        } else if (reportBean.getType() == 1) {
            river = ((BlackObserveBean) reportBean).getRiverName();
        } else if (reportBean.getType() == 2) {
            river = ((RiverListBean) reportBean).getName();
        }
        // The river clause is added only when the item has a non-empty name.
        if (!TextUtils.isEmpty(river)) {
            sb.append("关于").append(river)
                    .append("的");
        }
        // The closing phrase names the item kind: report, observation, or both for a river.
        if (reportBean.getType() == 0) {
            sb.append("黑臭河的举报。");
        } else if (reportBean.getType() == 1) {
            sb.append("黑臭河的观察。");
        } else if (reportBean.getType() == 2) {
            sb.append("黑臭河的举报和观察。");
        }
        if (l != null) {
            l.onContentComplete(sb.toString());
        }
    }

    @Override
    public View mapGetShareView() {
        return null;
    }

    /**
     * Sorts newest first by the time string of each item. Items with equal times keep their
     * relative order.
     */
    private void sortList() {
        // Each comparison parses both time strings again, and compareTo is called on the result,
        // so every item's time must yield a Date. Putting second before first gives the
        // newest-first order.
        Collections.sort(mListData, (o1, o2) -> {
            Date first = DateUtils.stringToDate(o1.getTime());
            Date second = DateUtils.stringToDate(o2.getTime());
            return second.compareTo(first);
        });
    }

    /**
     * Empty on purpose: this list does not use a map controller.
     */
    @Override
    public void setMapController(IMapController c) {

    }
}

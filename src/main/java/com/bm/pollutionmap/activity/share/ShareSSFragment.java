/*
 * Shows one content type of shared posts as a pull-to-refresh multi-column wall, paged 20 at a
 * time from ShareListApi, with an optional map overlay. The activity drives it through
 * ShareFilterListener: onFilterChanged stores the sort and type and reloads page 1, and
 * setMapVisible creates or toggles a ShareSSMapController that receives the same filter. The
 * shares list is handed to ShareListAdapter by reference, so every load, removal or replacement
 * edits that list and then calls notifyDataSetChanged. Tapping a post opens its detail screen, and
 * the result either removes the post or refetches it. Ids of posts whose cover finished loading
 * are collected and reported in one call when the fragment is destroyed.
 */
package com.bm.pollutionmap.activity.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.helper.ImageSelectHandler;
import com.bm.pollutionmap.activity.home.fragment.BaseFragment;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.share.ShareDetailApi;
import com.bm.pollutionmap.http.api.share.ShareFocusApi;
import com.bm.pollutionmap.http.api.share.ShareFocusCancelApi;
import com.bm.pollutionmap.http.api.share.ShareListApi;
import com.bm.pollutionmap.http.api.share.ShareViewCountApi;
import com.bm.pollutionmap.util.CommonUtil;
import com.bm.pollutionmap.util.ToastUtil;
import com.bm.pollutionmap.util.UserSession;
import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableMultiColumnListView;
import com.handmark.pulltorefresh.library.multicolumn.InternalAdapterView;
import com.handmark.pulltorefresh.library.multicolumn.MultiColumnListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.c.b;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShareSSFragment extends BaseFragment implements ShareSSActivity.ShareFilterListener,
        PullToRefreshBase.OnRefreshListener2<MultiColumnListView>{

    /**
     * Base cover heights in dp; getView picks one at random per position and scales it by screen
     * density to give a staggered layout.
     */
    private static final int[] imageHeights ={ 154, 198, 120, 115, 170 };

    private RefreshableMultiColumnListView listView;
    private ShareListAdapter adapter;
    /**
     * The same list instance the adapter reads, so edits here appear after notifyDataSetChanged.
     */
    private List<ShareBean> shares = new ArrayList<>();
    private int sortType;
    private int filterType;
    /**
     * Position to pixel height, so a cell keeps its height when rebound while scrolling; cleared
     * only when the filter changes.
     */
    private SparseArray<Integer> heightCache = new SparseArray<Integer>();
    /**
     * Post last opened from the wall, used by onActivityResult to remove or refresh it.
     */
    private ShareBean selectedShare;
    /**
     * Last page requested; reset to 1 by a fresh load.
     */
    private int page = 1;
    /**
     * Ids of posts whose cover loaded; a set, so repeated views of one post count once.
     */
    private Set<Integer> viewedIds = new HashSet<>();


    private ShareSSMapController mapController;
    /**
     * Both pull directions start enabled; loadShares later narrows this to pull-from-start when a
     * page comes back short. Scrolling stays enabled during a refresh.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_share_ss, container, false);
        listView = (RefreshableMultiColumnListView) rootView.findViewById(R.id.listview);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.getRefreshableView().setHeaderDividersEnabled(false);
        adapter = new ShareListAdapter(getActivity());
        adapter.setItems(shares);
        listView.setAdapter(adapter);
        listView.getRefreshableView().setOnItemClickListener(itemClickListener);
        return rootView;
    }

    /**
     * Lifecycle calls reach the map controller only after setMapVisible has created it.
     */
    @Override
    public void onResume() {
        if (mapController != null) {
            mapController.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mapController != null) {
            mapController.onPause();
        }
        super.onPause();
    }

    /**
     * Reports the collected ids in one ShareViewCountApi call before teardown, and only when at
     * least one cover loaded.
     */
    @Override
    public void onDestroy() {
        if (mapController != null) {
            mapController.onDestroy();
        }
        if(viewedIds.size() > 0){
            String token = UserSession.getToken(getActivity());
            ShareViewCountApi api = new ShareViewCountApi(viewedIds, token);
            api.execute();
        }
        super.onDestroy();
    }

    /**
     * Request 263 comes from ShareDetailActivity: a delete flag removes the opened post locally,
     * and any other return, including a null intent, refetches it so its counts and focus state
     * are current.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 263) {
            if(data != null && data.getBooleanExtra("delete", false)){
                shares.remove(selectedShare);
                adapter.notifyDataSetChanged();
            }else{
                refreshShare(selectedShare);
            }
        }
    }

    /**
     * Page 1 replaces the list, and loadMore appends the next page. The page is incremented before
     * the request and stepped back if a load-more fails. Latitude and longitude fall back to
     * 0,0 when no city is set.
     */
    private void loadShares(final boolean loadMore) {
        int sort = sortType;
        int type = filterType;
        double latitude = 0, longitude = 0;
        CityBean city = UserSession.getCurrentCity(getActivity());
        if (city != null) {
            latitude = city.getLatitude();
            longitude = city.getLongitude();
        }
        if(loadMore){
            page++;
        }else{
            page = 1;
        }
        String token = UserSession.getToken(getActivity());
        ShareListApi api = new ShareListApi(sort, 20, page, "0", token, latitude, longitude, type);

        api.setCallback(new BaseApi.Callback<List<ShareBean>>(){
            @Override
            public void onSuccess(String code, List<ShareBean> list) {
                // Results that arrive after the activity is gone or finishing are dropped.
                if(getActivity() == null || getActivity().isFinishing()){
                   return;
                }
                dismissProgress();
                // A fresh load replaces the list and sets the adapter on the view again.
                if(!loadMore){
                    shares.clear();
                    listView.setAdapter(adapter);
                }
                shares.addAll(list);
                adapter.notifyDataSetChanged();
                listView.onRefreshComplete();
                // A page shorter than 20 is taken as the last one, so pulling up is disabled until
                // a full page arrives again. Example: 20 items keep both modes, while 7 items
                // switch to pull-from-start and, on a load-more, show a no-more-data toast.
                if(list.size() < 20){
                    if(loadMore){
                        ToastUtil.show(getActivity(), "没有更多数据");
                    }
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }else {
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                }

            }

            @Override
            public void onFail(String error_code, String error) {
                ToastUtil.show(getActivity(), error);
                dismissProgress();
                listView.onRefreshComplete();
                // A failed fresh load empties the list. A failed load-more keeps it.
                if(loadMore){
                    page--;
                }else{
                    shares.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        api.execute();
        // Shown after execute; each callback path dismisses it.
        showProgress();
    }

    /**
     * Refetches one post with the current city's coordinates, or 0,0 without a city, and swaps the
     * result in at the old post's index; a null result drops the post, and a post no longer in the
     * list only triggers a redraw. A failure leaves the list unchanged, and a null share does
     * nothing.
     */
    private void refreshShare(final ShareBean share){
        if(share != null){
            double latitude = 0, longitude = 0;
            CityBean city = UserSession.getCurrentCity(getActivity());
            if (city != null) {
                latitude = city.getLatitude();
                longitude = city.getLongitude();
            }
            String token = UserSession.getToken(getActivity());
            String id = String.valueOf(share.id);
            ShareDetailApi api = new ShareDetailApi(id, latitude, longitude, token);
            api.setCallback(new BaseApi.Callback<ShareBean>(){
                @Override
                public void onSuccess(String code, ShareBean newShare) {
                    int index = shares.indexOf(share);
                    if(index != -1) {
                        shares.remove(share);
                        if(newShare != null) {
                            shares.add(index, newShare);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(String error_code, String error) {

                }
            });
            api.execute();
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<MultiColumnListView> pullToRefreshBase) {
        loadShares(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<MultiColumnListView> pullToRefreshBase) {
        // The pull indicator is closed at once; onSuccess or onFail closes it again when the
        // request ends.
        loadShares(true);
        listView.onRefreshComplete();
    }

    /**
     * Positions include list header views, so the header count is subtracted to index shares. Vote
     * posts open their linkUrl; others open ShareDetailActivity with request 263, and
     * selectedShare remembers which post the result belongs to.
     */
    InternalAdapterView.OnItemClickListener itemClickListener = new InternalAdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(InternalAdapterView<?> parent, View view, int position, long id) {
            int i = position - listView.getRefreshableView().getHeaderViewsCount();
            selectedShare = shares.get(i);
            if(selectedShare.isVote){
                String url = selectedShare.linkUrl;
                ImageSelectHandler.openLink(getActivity(), url);
            }else {
                Intent intent = new Intent(getActivity(), ShareDetailActivity.class);
                intent.putExtra("EXTRA_SHARE", (Serializable) shares.get(i));
                startActivityForResult(intent, 263);
            }
        }
    };

    /**
     * The controller is created on first show and its view is added over the list, filling the
     * root layout; later shows reuse it. Every show passes the current sort and type, so the map
     * matches the list even if the filter changed while it was hidden.
     */
    @Override
    public void setMapVisible(boolean visible) {
        if(visible){
            if (mapController == null) {
                mapController = new ShareSSMapController(getActivity());
                View view = mapController.getView();
                ((ViewGroup)getView()).addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                mapController.show();
            }
            mapController.updateFilter(sortType, filterType);
        }else{
            if(mapController != null){
                mapController.hide();
            }
        }
    }

    /**
     * A call with the stored pair does nothing. A change clears the cached heights, reloads page
     * 1, and updates the map only for type 2 while it is showing.
     */
    @Override
    public void onFilterChanged(int sort, int type) {
        if(sortType != sort || type != filterType) {
            heightCache.clear();
            sortType = sort;
            filterType = type;
            loadShares(false);
            if(filterType == 2){
                if(mapController != null && mapController.isShowing()){
                    mapController.updateFilter(sortType, filterType);
                }
            }
        }
    }

    /**
     * Reads the fragment's shares list by reference once setItems is called; getCount treats a
     * null list as empty.
     */
    class ShareListAdapter extends BaseAdapter implements View.OnClickListener {

        Context context;
        CityBean city;
        DisplayImageOptions displayOptions;
        List<ShareBean> shares;
        /**
         * Screen density, used to turn the dp base heights into pixels.
         */
        float density;

        public ShareListAdapter(Context context) {
            this.context = context;
            city = UserSession.getCurrentCity(context);
            density = getResources().getDisplayMetrics().density;
        }

        public void setItems(List<ShareBean> shares) {
            this.shares = shares;
        }

        @Override
        public int getCount() {
            return shares == null ? 0 : shares.size();
        }

        @Override
        public Object getItem(int position) {
            return shares.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            ImageView coverImage;
            ImageView labelImage;

            TextView zanCount;
            TextView addressView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_share_ss_image, null);
                holder.coverImage = (ImageView) convertView.findViewById(R.id.share_cover_image);
                holder.labelImage = (ImageView)convertView.findViewById(R.id.share_image_label);
                holder.zanCount = (TextView) convertView.findViewById(R.id.share_zan_count);
                holder.addressView = (TextView) convertView.findViewById(R.id.share_address);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A cached height is reused; otherwise one is drawn and stored for this position.
            int height;
            Integer h = heightCache.get(position);
            if (h != null) {
                height = h;
            } else {
                //pick a random index between 0 and 4 and scale that base height. 5 kinds of height will be generated.
                int random = (int) (Math.random() * 10) % imageHeights.length;

                // Math.random() * 10 truncates to 0..9 and modulo 5 gives an index 0..4. Example:
                // 0.73 gives 7, index 2, base 120 dp, which at density 2.0 becomes 240 px.
                height = (int) (imageHeights[random] * density);
                heightCache.append(position, height);
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.coverImage.getLayoutParams();
            params.height = height;
            holder.coverImage.setLayoutParams(params);

            final ShareBean share = shares.get(position);
            if (displayOptions == null) {
                displayOptions = createDisplayOptions();
            }
            // The post id is recorded only when its cover image finishes loading.
            ImageLoader.getInstance().displayImage(share.imageUrl, holder.coverImage, displayOptions, new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    viewedIds.add(share.id);
                }
            });
            // An empty or null address shows a fixed placeholder text instead.
            if(TextUtils.isEmpty(share.address)){
                holder.addressView.setText("位置保密");
            }else{
                holder.addressView.setText(share.address);
            }
            // Vote posts show their label, a red count with a vote suffix and no click handler;
            // other posts show a gray count with the focus icon, selected when already focused,
            // and store their position as the tag that onClick reads.
            if(share.isVote){
                holder.labelImage.setVisibility(View.VISIBLE);
                holder.zanCount.setBackgroundResource(R.drawable.shape_round_red);
                holder.zanCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.zanCount.setText(String.valueOf(share.zanCount) + "票");
                holder.zanCount.setOnClickListener(null);
            }else {
                holder.labelImage.setVisibility(View.GONE);
                holder.zanCount.setBackgroundResource(R.drawable.shape_round_gray);
                holder.zanCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_focus_shaishai, 0);
                holder.zanCount.setText(String.valueOf(share.zanCount));
                holder.zanCount.setSelected(share.isFocused);
                holder.zanCount.setTag(position);
                holder.zanCount.setOnClickListener(this);
            }
            return convertView;
        }

        /**
         * Built once and cached in displayOptions; the same default image drawable is passed to
         * three builder settings, and RGB_565 bitmaps take two bytes per pixel.
         */
        private DisplayImageOptions createDisplayOptions() {
            displayOptions = new DisplayImageOptions.Builder()
                    .a(new b(400)).cZ(R.drawable.icon_default_image)
                    .da(R.drawable.icon_default_image).db(R.drawable.icon_default_image).aW(true).aY(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
            return displayOptions;
        }

        /**
         * A user who is not logged in is sent to LoginActivity and nothing else happens. Otherwise
         * the selected state is flipped before the request so the icon reacts at once, while
         * isFocused and zanCount change only on success.
         */
        @Override
        public void onClick(final View v) {
            if(!UserSession.isLogin(getActivity())){
                startActivityForResult(
                        new Intent(getActivity(), LoginActivity.class),
                        0);
            }else {
                Integer position = (Integer)v.getTag();
                final ShareBean share = shares.get(position);
                String token = UserSession.getToken(getActivity());
                BaseApi api;
                if(share.isFocused){
                    api = new ShareFocusCancelApi(String.valueOf(share.id), token);
                    v.setSelected(false);
                }else{
                    api = new ShareFocusApi(String.valueOf(share.id),token);
                    v.setSelected(true);
                }
                api.setCallback(new BaseApi.Callback<String>(){
                    @Override
                    public void onSuccess(String code, String s) {
                        // Example: a post at 5 that was not focused becomes focused with count 6;
                        // cancelling takes it back to 5.
                        share.isFocused = ! share.isFocused;
                        if(share.isFocused) {
                            share.zanCount++;
                        }else{
                            share.zanCount--;
                        }
                        ((TextView)v).setText(String.valueOf(share.zanCount));
                        CommonUtil.showToast(getActivity(), getString(share.isFocused ? R.string.focus_add_success :
                                R.string.focus_remove_success));
                    }

                    @Override
                    public void onFail(String error_code, String error) {
                        // isFocused is still the old value here, so it tells which request failed,
                        // and the selected state is restored from it.
                        CommonUtil.showToast(getActivity(), share.isFocused ? error :
                                getString(R.string.focus_add_fail));
                        if(share.isFocused) {
                            v.setSelected(true);
                        }else{
                            v.setSelected(false);
                        }
                    }
                });
                api.execute();
            }
        }
    }
}

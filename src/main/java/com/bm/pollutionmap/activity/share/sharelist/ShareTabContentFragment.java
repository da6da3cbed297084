/*
 * Shows one tab of a shared-photo feed as a two-column staggered grid that supports pull-down
 * refresh and pull-up load-more. The fragment does not fetch rows itself: a pull calls
 * setIsLoadMore, which moves the page counter and asks the parent ShareFragment for that page.
 * Rows enter only through setData or setRefreshList, which fill mShareList and hand it to the
 * adapter. The adapter's mList and the fragment's mShareList are the same list after that
 * hand-off. Tapping a card opens its detail screen, tapping the avatar opens the poster's profile,
 * and the like button toggles a like through a network call; the avatar and like taps require
 * login first.
 */
package com.bm.pollutionmap.activity.share.sharelist;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.share.ShareZanApi;
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.refresh.PullToRefreshRecyclerView;
import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ShareTabContentFragment extends BaseFragment implements
        PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    /**
     * 控件
     */
    private RecyclerView mRecyclerView;
    private PullToRefreshRecyclerView mPullRecyclerView;

    /**
     * 资源
     */
    private String mTabId;
    private String mTabName;
    /**
     * Keyed by tab id, but only mTabId is ever written, so each instance holds at most one entry.
     */
    private Map<String, Integer> pageIndexList;
    private List<ShareBean> mShareList;
    private ImageAdapter mAdapter;
    private float density;
    /**
     * Cover heights in dp; each is multiplied by density before use, e.g. 160 at density 3.0 gives
     * 480 px.
     */
    private static final int[] heights = {230, 124, 140, 160, 210};
    /**
     * Page 1 is the first page; a pull-down refresh resets to it.
     */
    int pageIndex = 1;
    /**
     * Pixel heights cached by adapter position, so a row keeps the same height when it is rebound.
     */
    private SparseArray<Integer> mHeightArray = new SparseArray<>();
    public static final String ARG_TAB_ID = "ARG_TAB_ID";
    public static final String ARG_TAB_NAME = "ARG_TAB_NAME";

    /**
     * Only id is stored, under ARG_TAB_ID; onCreate takes the tab name from the segment after the
     * first '-'. So callers pass a combined value such as "3-News", which yields tab id "3" and
     * name "News".
     */
    public static ShareTabContentFragment newInstance(String id, String name) {
        ShareTabContentFragment fragment = new ShareTabContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TAB_ID, id);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String id_name = getArguments().getString(ARG_TAB_ID);
            String[] idAndName = id_name.split("-");
            // A value with no '-' leaves the whole string as the id and mTabName null.
            if (idAndName.length > 0) {
                mTabId = idAndName[0];
            }
            if (idAndName.length > 1) {
                mTabName = idAndName[1];
            }
        }
        pageIndexList = new HashMap<String, Integer>();
        mShareList = new ArrayList<ShareBean>();
        // Saved once so updateImageHeight can turn dp heights into pixels.
        DisplayMetrics metric = getResources().getDisplayMetrics();
        density = metric.density;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.layout_share_tab, null);

        mPullRecyclerView = (PullToRefreshRecyclerView) mView.findViewById(R.id.recycler_view);
        // BOTH enables both gestures: pulling down calls onPullDownToRefresh, and pulling up calls
        // onPullUpToRefresh.
        mPullRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRecyclerView.setOnRefreshListener(this);
        mRecyclerView = mPullRecyclerView.getRefreshableView();
        // Two vertical columns, so cards with different heights pack into a staggered layout.
        StaggeredGridLayoutManager gridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mAdapter = new ImageAdapter();
        mRecyclerView.setAdapter(mAdapter);
        return mView;
    }

    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ItemViewHolder> {

        List<ShareBean> mList;

        /**
         * After the fragment's setData, list is mShareList itself, so this redraws every row from
         * the shared list.
         */
        public void setData(List<ShareBean> list) {
            this.mList = list;
            ImageAdapter.this.notifyDataSetChanged();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_share_tab_item, null);
            ItemViewHolder holder = new ItemViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {
            final ShareBean sb = mList.get(position);
            // Calendar tabs ("100" and "200") keep the cover height set in the layout; every other
            // tab gets a cached random height.
            if (!isCalendarShare()) {
                holder.updateImageHeight(position);
            }
            // The position tag lets onClick find the row for avatar and like taps without holding
            // the ShareBean.
            holder.touxiang.setTag(position);
            if (holder.converImage != null) {
                ImageLoader instance = ImageLoader.getInstance();
                instance.displayImage(sb.coverImageUrl, holder.converImage, App.getInstance()
                        .getDefaultDisplayOpts());
            }
            if (sb != null && sb.userImage != null && holder.touxiang != null) {
                ImageLoadManager.getInstance().displayHeadImage(getContext(), sb.userImage, holder.touxiang);
            }
            if (holder.name != null) {
                holder.name.setText(sb.userName);
            }
            if (holder.address != null) {
                holder.address.setText(sb.address);
            }
            holder.zan.setTag(position);
            // The icon mirrors isFocus, which the like callback flips after a successful request.
            if (sb.isFocus) {
                holder.zan.setImageResource(R.drawable.tab_zan_red);
            } else {
                holder.zan.setImageResource(R.drawable.tab_zan_gray);
            }
        }

        @Override
        public int getItemCount() {
            // Counts mShareList while binding reads mList; both name the same list once setData
            // has run.
            return mShareList.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView converImage;
            ImageView zan;
            TextView address;
            ImageView touxiang;
            TextView name;
            GifImageView gifImageView;

            public ItemViewHolder(View v) {
                super(v);
                converImage = (ImageView) v.findViewById(R.id.share_cover_image);
                zan = (ImageView) v.findViewById(R.id.share_zan);
                address = (TextView) v.findViewById(R.id.share_address);
                touxiang = (ImageView) v.findViewById(R.id.share_touxiang);
                name = (TextView) v.findViewById(R.id.share_name);
                v.setOnClickListener(this);
                zan.setOnClickListener(this);
                touxiang.setOnClickListener(this);
                gifImageView = (GifImageView) v.findViewById(R.id.id_tab_recommend_pager_gif);
            }

            // Picks a random cover height per position once and reuses it afterwards
            private void updateImageHeight(int position) {
                int realHeight = 0;
                Integer height = mHeightArray.get(position);
                if (height != null) {
                    realHeight = height.intValue();
                } else {
                    // Math.random() * 10 truncates to 0..9, and mod 5 gives 0..4. For example,
                    // 0.73 gives 7, then 2, which selects 140 dp.
                    int index = (int) (Math.random() * 10) % heights.length;
                    realHeight = (int) (heights[index] * density);
                    mHeightArray.append(position, Integer.valueOf(realHeight));
                }
                ViewGroup.LayoutParams param = converImage.getLayoutParams();
                param.height = realHeight;
                converImage.setLayoutParams(param);
            }

            /**
             * Shows the overlay GIF, plays it once at 15x speed from its first frame, and hides it
             * 800 ms later. Only a new like triggers it.
             */
            private void setgifImageView() {
                gifImageView.setVisibility(View.VISIBLE);
                GifDrawable gifDrawable = (GifDrawable) gifImageView.getDrawable();
                gifDrawable.reset();
                gifDrawable.setLoopCount(1);
                gifDrawable.setSpeed(15);
                gifDrawable.start();
                gifImageView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gifImageView.setVisibility(View.GONE);
                    }
                }, 800);
            }

            @Override
            public void onClick(View view) {
                if (view == this.itemView) {
                    // getAdapterPosition can return NO_POSITION (-1) while the layout is pending,
                    // in which case the tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ShareBean shareBean = mShareList.get(position);

                    Intent intent = new Intent(getActivity(), ShareDetailActivity.class);
                    // The detail screen receives user id "0", the share id, and this tab's id and
                    // name.
                    intent.putExtra("userId", "0");
                    intent.putExtra("Id", shareBean.id);
                    intent.putExtra("tabid", mTabId);
                    intent.putExtra("tabname", mTabName);
                    ShareTabContentFragment.this.startActivityForResult(intent, 0x000107);
                } else {
                    switch (view.getId()) {
                        case R.id.share_zan: {
                            // Reads the position stored in the tag at bind time; the row may have
                            // moved if the list changed since then.
                            final int index = Integer.parseInt(view.getTag().toString());
                            final ShareBean shareBean = mList.get(index);
                            if (!PreferenceUtil.getLoginStatus(getContext())) {
                                // The login screen is launched from the activity here, so its
                                // result goes to the activity, unlike the avatar branch, which
                                // launches it from the fragment.
                                getActivity().startActivityForResult(new Intent(getContext(), LoginActivity.class), 0);
                                return;
                            }

                            BaseApi api = null;
                            // The current isFocus picks the request: an existing like is removed,
                            // otherwise one is added.
                            if (shareBean.isFocus) {
                                api = new ShareZanRemoveApi(String.valueOf(shareBean.id),
                                        PreferenceUtil.getUserId(getContext()));
                            } else {
                                setgifImageView();
                                api = new ShareZanApi(String.valueOf(shareBean.id),
                                        PreferenceUtil.getUserId(getContext()));

                            }
                            api.setCallback(new BaseApi.INetCallback() {
                                @Override
                                public void onSuccess(String s, Object o) {
                                    // Local state and the icon change only after the server
                                    // confirms, by flipping the same isFocus that chose the
                                    // request.
                                    if (shareBean.isFocus) {
                                        shareBean.isFocus = false;
                                        zan.setImageResource(R.drawable.tab_zan_gray);
                                    } else {
                                        shareBean.isFocus = true;
                                        zan.setImageResource(R.drawable.tab_zan_red);
                                    }
                                    // getString needs the fragment to be attached, and the
                                    // response can arrive after it has been detached.
                                    if (isAdded()) {
                                        String msg = getString(shareBean.isFocus ? R.string.focus_add_success
                                                : R.string.focus_remove_success);
                                        Tools.Toast(getContext(), msg);
                                    }
                                }

                                @Override
                                public void onFail(String s, String s1) {
                                    // The second failure argument is shown to the user as the
                                    // message.
                                    String msg = "";
                                    msg = s1.toString();
                                    Tools.Toast(getContext(), msg);
                                }
                            });
                            // The request runs asynchronously; the like state stays unchanged
                            // until onSuccess runs.
                            api.execute();
                            break;
                        }
                        case R.id.share_touxiang: {
                            int index = Integer.parseInt(view.getTag().toString());
                            ShareBean shareBean = mList.get(index);
                            // Viewing a profile also requires login; this login screen is started
                            // from the fragment.
                            if (!PreferenceUtil.getLoginStatus(getContext())) {
                                ShareTabContentFragment.this.startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
                                return;
                            }
                            // The profile screen gets the poster's id, name and avatar URL from
                            // the tapped row.
                            Intent intent = new Intent(getActivity(), UserInfoShaiShaiActivity.class);
                            intent.putExtra("userId", shareBean.uid);
                            intent.putExtra("name", shareBean.userName);
                            intent.putExtra("userImage", shareBean.userImage);
                            ShareTabContentFragment.this.startActivityForResult(intent, 0x001101);
                            break;
                        }
                    }
                }
            }

        }

    }

    /**
     * Replaces all rows, whatever the page. Clearing then adding keeps the same list object that
     * the adapter holds.
     */
    public void setData(List<ShareBean> data) {
        if (mShareList.size() > 0) {
            mShareList.clear();
        }
        mShareList.addAll(data);
        mAdapter.setData(mShareList);
    }

    /**
     * Jumps to the first card without animation.
     */
    public void setScrollTop() {
        mRecyclerView.scrollToPosition(0);
    }


    /******************************************
     * 网络刷新
     ************************************************/

    public void setIsLoadMore(boolean isLoadMore) {
        // Each pull-up moves to the next page, e.g. two pull-ups from 1 give page 3; a pull-down
        // goes back to page 1.
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        // The page is stored under this tab's id and then read back to build the request.
        pageIndexList.put(mTabId, pageIndex);
        Fragment parentFrgament = getParentFragment();
        // With no ShareFragment parent, the counter still changes but no load is requested.
        if (parentFrgament instanceof ShareFragment) {
            ShareFragment shareFragment = (ShareFragment) parentFrgament;
            Integer pageIndex = pageIndexList.get(mTabId);
            shareFragment.getRefreshList(mTabId, pageIndex, isLoadMore);
        }

    }

    /**
     * On refresh the old rows are dropped; on load-more the new page is appended after them.
     */
    public void setRefreshList(List<ShareBean> data, boolean isLoadMore) {
        if (!isLoadMore) {
            mShareList.clear();
        }
        // Ends the pull animation whether the page adds rows or none at all.
        mPullRecyclerView.onRefreshComplete();
        mShareList.addAll(data);
        mAdapter.setData(mShareList);
    }

    private boolean isCalendarShare() {
        // Tab ids "100" and "200" mark calendar tabs, whose cards keep a fixed height.
        return "100".equals(mTabId) || "200".equals(mTabId);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // A pull-down asks for page 1 again.
        setIsLoadMore(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // A pull-up asks for the page after the current one.
        setIsLoadMore(true);
    }
}

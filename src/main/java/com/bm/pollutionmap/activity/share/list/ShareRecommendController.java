/*
 * Runs the banner carousel in the share header: loadData fetches ad items into recommendList, the
 * pager adapter builds one image page per item, and a Handler advances the pager every three
 * seconds in a loop. initView must run before a successful load touches the title, adapter and
 * indicator. Touching the pager pauses the loop, and lifting the finger restarts it. Each loop
 * step and each network callback first checks that the owning fragment's activity is still alive.
 * Load results and image taps are reported through IContentCallback.
 */
package com.bm.pollutionmap.activity.share.list;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mibelix.common.widget.indicator.CircleIndicatorView;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.ActivityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.share.GetShareAdsApi;
import com.bm.pollutionmap.util.spannable.ContextProvider;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ShareRecommendController implements View.OnTouchListener {

    /**
     * One list instance shared by the adapter, the indicator listener and getDataList. It is
     * cleared and refilled in place, never replaced.
     */
    List<ActivityBean> recommendList = new ArrayList<ActivityBean>();
    ViewPager mHeaderViewPager;
    CircleIndicatorView mCircleIndicator;
    ImagePagerAdapter mImageAdapter;
    View rootView;
    IContentCallback callback;
    TextView title;
    ImageView iconLive;
    private static final int DELAY_DURATION = 3 * 1000;
    private static final int MESSAGE_NEXT_PAGE = 0;

    /**
     * Each MESSAGE_NEXT_PAGE moves one page forward, wrapping from the last page to 0, and posts
     * the next message. With 4 pages, 3 goes to 0 and 1 goes to 2. The loop ends only when
     * messages are removed or the activity is gone.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_NEXT_PAGE:

                    if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                        return;
                    }

                    int current = mHeaderViewPager.getCurrentItem();

                    int target = 0;
                    if (current == (mHeaderViewPager.getAdapter().getCount() - 1)) {
                        target = 0;
                    } else {
                        target = current + 1;
                    }
                    mHeaderViewPager.setCurrentItem(target, true);
                    sendEmptyMessageDelayed(MESSAGE_NEXT_PAGE, DELAY_DURATION);

                    break;

                default:
                    break;
            }
        }
    };
    BaseFragment fragment;

    public ShareRecommendController(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void initView(View root, IContentCallback callback) {
        this.rootView = root;
        this.callback = callback;
        mHeaderViewPager = (ViewPager) root.findViewById(R.id.viewpager);
        mCircleIndicator = (CircleIndicatorView) root.findViewById(R.id.circle_indicator);
        title = (TextView) root.findViewById(R.id.recomment_title);
        mImageAdapter = new ImagePagerAdapter();
        mHeaderViewPager.setAdapter(mImageAdapter);
        // Tapping an indicator dot shows that item's name in the title.
        mCircleIndicator.setOnIndicatorClickListener(index -> title.setText(recommendList.get(index).name));
        mHeaderViewPager.setOnTouchListener(this);
    }

    public List<ActivityBean> getDataList() {
        return recommendList;
    }

    public void loadData() {
        GetShareAdsApi api = new GetShareAdsApi();
        api.setCallback(new BaseApi.INetCallback<List<ActivityBean>>() {

            @Override
            public void onSuccess(String sign, List<ActivityBean> result) {
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                recommendList.clear();
                recommendList.addAll(result);
                // Pending steps are removed before rescheduling, so repeated loads do not start a
                // second loop running at the same time. An empty result leaves the loop stopped.
                if (recommendList.isEmpty()) {
                    handler.removeMessages(MESSAGE_NEXT_PAGE);
                } else {
                    handler.removeMessages(MESSAGE_NEXT_PAGE);
                    handler.sendEmptyMessageDelayed(MESSAGE_NEXT_PAGE, DELAY_DURATION);
                }
                if (mImageAdapter != null) {
                    mImageAdapter.notifyDataSetChanged();
                    // The indicator is re-bound after the adapter change so its dot count follows
                    // the new item count.
                    mCircleIndicator.setUpWithViewPager(mHeaderViewPager);
                    mCircleIndicator.requestLayout();
                }
                if (callback != null) {
                    callback.onContentLoaded(recommendList);
                }

                if (recommendList.size() > 0) {
                    title.setText(recommendList.get(0).name);
                }

            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure the callback still fires with the unchanged list, which may hold the
                // previous load or be empty.
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                if (callback != null) {
                    callback.onContentLoaded(recommendList);
                }
            }
        });
        api.execute();

    }


    class ImagePagerAdapter extends PagerAdapter {

        /**
         * Number of pages still to be reported as POSITION_NONE since the last
         * notifyDataSetChanged.
         */
        int mCount;

        @Override
        public int getCount() {
            return recommendList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void notifyDataSetChanged() {
            mCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {

            // forces the existing pages to be recreated after a data change
            if (mCount > 0) {
                // At most as many pages as the new item count are discarded and rebuilt from
                // recommendList. Once the count reaches zero, the default position is returned.
                mCount--;
                return POSITION_NONE;
            }

            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            RelativeLayout rl = new RelativeLayout(fragment.getActivity());
            rl.setBackgroundColor(Color.WHITE);
            final ImageView image = new ImageView(fragment.getActivity());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams imageLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            image.setLayoutParams(imageLayout);
            rl.addView(image);

            final ActivityBean bean = recommendList.get(position);


            ImageLoadManager.getInstance().displayBigImage(ContextProvider.context, bean.imageUrl, image);
            container.addView(rl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The tap reports the bean and position captured when this page was built.
            image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onItemClick(bean, position);
                    }
                }
            });

            return rl;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeMessages(MESSAGE_NEXT_PAGE);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                handler.removeMessages(MESSAGE_NEXT_PAGE);
                handler.sendEmptyMessageDelayed(MESSAGE_NEXT_PAGE, DELAY_DURATION);
                break;

            case MotionEvent.ACTION_MOVE:
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * onContentLoaded runs after both success and failure of loadData; onItemClick runs when a
     * banner image is tapped.
     */
    public interface IContentCallback {
        public void onContentLoaded(List<ActivityBean> data);

        public void onItemClick(ActivityBean bean, int position);
    }

    public static String[] urls = {
            "http://img0.imgtn.bdimg.com/it/u=48252272,1629415252&fm=21&gp=0.jpg",
            "http://img5.imgtn.bdimg.com/it/u=3427756482,2496405543&fm=21&gp=0.jpg",
            "http://img3.imgtn.bdimg.com/it/u=169475005,3522634562&fm=21&gp=0.jpg",
            "http://img2.imgtn.bdimg.com/it/u=2025421417,3030061049&fm=21&gp=0.jpg"

    };
}

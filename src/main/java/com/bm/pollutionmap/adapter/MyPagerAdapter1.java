/*
 * Pages a list of image URLs in a ViewPager, building a CENTER_CROP ImageView per page that shows
 * icon_home_default until Glide delivers the bitmap. The pager's size is set either from the fixed
 * item width and height or, when either is zero, from each loaded bitmap. Every page's click
 * listener feeds the same tap timestamps and Handler. A lone tap opens PhotoViewActivity at that
 * page after 310 ms. A tap following within 800 ms drops the pending one and forwards a setDianZan
 * call to the header adapter or to the list adapter registered through the setters.
 */
package com.bm.pollutionmap.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.activity.share.sharelist.ShareRecommendHeaderAdapter;
import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * View Pager adapter
 *
 */
public class MyPagerAdapter1 extends PagerAdapter {

    /**
     * A URL containing this string anywhere is used as is; any other URL gets it prepended.
     */
    private final String url_prefix;
    /**
     * Zero in either this or itemWidth makes each loaded bitmap size the pager instead.
     */
    private final Double itemWidth;
    private final Double itemHeight;
    List<String> mList;

    private final Context context;
    private final ViewPager viewPager;

    /**
     * setAAA and setCCC both overwrite this and pos; the handler casts it to ShareRecommendAdapter
     * or ShareDetailAdapter1 and passes the matching holder.
     */
    private BaseAdapter adapter;
    private int pos;
    private int pos_head;
    private ShareRecommendAdapter.ViewHolder viewHolder;
    private ShareDetailAdapter1.ViewHolder detailHolder;
    private ShareRecommendHeaderAdapter headerAdapter;
    /**
     * Defaults to false, so double taps go to the list adapter unless setBBB passes true.
     */
    private boolean flag=false;


    public MyPagerAdapter1(Context mContext, final ViewPager viewPager, List<String> mList, String url_prefix, double itemWidth, double itemHeight) {
        context = mContext;
        this.viewPager = viewPager;
        this.mList = mList;
        this.url_prefix = url_prefix;
        this.itemWidth = itemWidth;
        this. itemHeight=itemHeight;
    }

    public void setAAA(BaseAdapter adapter,int pos,ShareRecommendAdapter.ViewHolder viewHolder)
    {
        this.adapter=adapter;
        this.pos=pos;
        this.viewHolder=viewHolder;
    }

    public void setBBB(int pos,ShareRecommendHeaderAdapter adapter,boolean flag)
    {
        this.pos_head=pos;
        this.headerAdapter=adapter;
        this.flag=flag;
    }

    /**
     * Like setAAA, it leaves flag and the header fields untouched.
     */
    public void setCCC(BaseAdapter adapter,int pos,ShareDetailAdapter1.ViewHolder detailHolder)
    {
        this.adapter=adapter;
        this.pos=pos;
        this.detailHolder=detailHolder;
    }

    @Override
    public int getCount() {
        // Zero pages when no list was given.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * 用于区分单击与双击
     */
    long mLastTime = 0;
    /**
     * Kept across all pages: taps on two different pages within 800 ms still pair as a double tap.
     */
    long mCurTime = 0;

    @SuppressLint("CheckResult")
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Each call builds a fresh view; destroyItem discards it.
        final ImageView imageView = new ImageView(context);

        imageView.setScaleType(ScaleType.CENTER_CROP);

        String url = mList.get(position);

        if (!url.contains(url_prefix)) {
            url = url_prefix + url;
        }

        // Posts a resize for every created page; once the height matches, later posts change
        // nothing.
        if (itemWidth != 0 && itemHeight != 0){
            setViewPagerSize();
        }

        // Set directly so the page shows this image until the bitmap arrives.
        imageView.setImageResource(R.mipmap.icon_home_default);

        Log.i("log_url", "instantiateItem: "+UIUtils.getBigImgUrl(url));

        // With the memory cache skipped, a page that is destroyed and created again is fetched
        // from the disk cache or the network again.
        Glide.with(context)
                .asBitmap()
                .load(UIUtils.getBigImgUrl(url))
                .skipMemoryCache(true)//禁用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存全部数据
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                        // Without a given item size, size the ViewPager from the loaded bitmap.
                        if (itemWidth == 0 || itemHeight == 0){
                            // Each bitmap that finishes loading resizes the pager again, so the
                            // last one to arrive decides the height.
                            setViewPagerSize(resource);
                        }
                    }

                });

        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // Example: taps at 5000 and 5300 ms give a gap of 300, under 800, so both times reset to 0
        // and message 2 is sent; a tap at 6500 then finds a gap of 6500 and is queued as a single
        // tap for 6810.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLastTime = mCurTime;
                mCurTime = System.currentTimeMillis();
                if (mCurTime - mLastTime < 800) {
                    mCurTime = 0l;
                    mLastTime = 0l;
                    //此处判断双击
                    handler.removeMessages(1);
                    // The single tap is cancelled only if it is still queued, meaning the second
                    // tap came within 310 ms.
                    handler.sendEmptyMessage(2);
                }
                else {
                    //此处判断单击
                    Message msg = new Message();
                    msg.arg1 = position;
                    msg.what = 1;
                    // arg1 holds this page's position so the viewer opens at the tapped image.
                    handler.sendMessageDelayed(msg,310);
                }
            }
        });





        return imageView;
    }

    /**
     * Handles messages on the looper of the thread that created the adapter.
     */
    private final Handler handler  = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    int position = msg.arg1;
                    List<String> mList = new ArrayList<>();
                    for (String urlImg : MyPagerAdapter1.this.mList) {
                        // Applies the same prefix rule as instantiateItem to every URL, leaving
                        // the field's list unchanged.
                        mList.add(urlImg.contains(url_prefix) ? urlImg : url_prefix + urlImg);
                    }
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    intent.putExtra("EXTRA_SHARE_IMAGES", (ArrayList<String>) mList);
                    intent.putExtra("EXTRA_POSITION", position);
                    context.startActivity(intent);
                    break;
                case 2:

                    if(flag){
                        headerAdapter.setDianZan(pos_head);
                    }else {
                        // Moves the pager to index 1 before forwarding the double tap.
                        viewPager.setCurrentItem(1);
                        // With no adapter registered, or one of another type, nothing beyond the
                        // page change happens.
                        if (adapter!=null){
                            if (adapter instanceof ShareRecommendAdapter){
                                ((ShareRecommendAdapter) adapter).setDianZan(pos,viewHolder);
                            }else if (adapter instanceof ShareDetailAdapter1){
                                ((ShareDetailAdapter1) adapter).setDianZan(pos,detailHolder);
                            }
                        }
                    }

                    break;
            }
        }
    };

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the ImageView returned for this position by instantiateItem.
        container.removeView((View) object);
    }

    /**
     * 设置 ViewPager 高度为 宽度乘以显示图片的高宽比
     */
    private void setViewPagerSize() {
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                int width = Constant.SCREEN_WIDTH;
                // Example: width 720 with item 1 by 1 gives 720, kept unless dip2px(450) is
                // smaller, in which case the height is capped to that value.
                int height = (int) (width * itemHeight / itemWidth);
                if (height > Tools.dip2px(context, 450)) {
                    height = Tools.dip2px(context, 450);
                }
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                // Leaves the layout untouched when the height already equals the target, so
                // repeated posts cost nothing.
                if (params.height == height) {
                    return;
                } else {
                    params.width = width;
                    params.height = height;
                    viewPager.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * 设置 ViewPager 的高度为 宽度乘以原始图片的缩放比
     */
    private void setViewPagerSize(final Bitmap resource) {
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                final int width = Constant.SCREEN_WIDTH;
                // Truncating integer math scaled to screen width, without the 450 dp cap. Example:
                // a 1000 by 1500 bitmap at width 1080 gives 1500 * 1080 / 1000 = 1620.
                final int height = resource.getHeight() * width / resource.getWidth();
                final ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                if (params.height == height) {
                    return;
                } else {
                    params.width = width;
                    params.height = height;
                    viewPager.setLayoutParams(params);
                }
            }
        });
    }

}

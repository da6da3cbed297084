/*
 * Fills one share-detail layout from a ShareBean and returns its root. The binding is made on the
 * first call and reused, so repeated calls rebind the same views. Pictures go through an inner
 * PagerAdapter that creates an ImageView for each page on demand and removes it when the pager
 * drops that page.
 */
package com.bm.pollutionmap.activity.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.databinding.LayoutShareDetailBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The opened form of a share in a list: author, time, place, text, counts and the pictures as
 * pages, opened at the picture that was tapped. One controller serves one recycled row.
 */
public class ShareDetailController {

    private final Context context;
    private LayoutShareDetailBinding binding;

    public ShareDetailController(Context context) {
        this.context = context;
    }

    /** imageIndex is the picture to show first, or -1 for the first one. */
    public View getView(ShareBean bean, int imageIndex) {
        // Inflated once per controller. Later calls overwrite the same views, so one controller
        // backs one row at a time.
        if (binding == null) {
            binding = LayoutShareDetailBinding.inflate(LayoutInflater.from(context));
        }
        ImageLoadManager.getInstance().displayHeadImage(context, bean.userImage, binding.shareUserImage);
        binding.shareUserName.setText(bean.userName);
        binding.shareTime.setText(DateUtils.formatPublishTime(bean.publishTime));
        binding.shareUserAddress.setText(bean.address);
        // Hidden when the text is null or empty; setText still runs, so the previous share's text
        // is replaced.
        binding.shareDesc.setVisibility(bean.desc == null || bean.desc.isEmpty() ? View.GONE : View.VISIBLE);
        binding.shareDesc.setText(bean.desc);
        binding.shareViewCount.setText(String.valueOf(bean.viewCount));
        binding.shareZanCount.setText(String.valueOf(bean.zanCount));
        // A null picture list becomes an empty one, so the pager shows no pages instead of failing
        // in getCount.
        List<String> images = bean.imageList == null ? new ArrayList<>() : bean.imageList;
        // A new adapter on each bind drops the pages of the previous share.
        binding.viewPager.setAdapter(new ImagePagerAdapter(images));
        // Any negative index, such as -1, becomes 0. Passing false jumps to the page without a
        // scroll animation.
        binding.viewPager.setCurrentItem(Math.max(imageIndex, 0), false);
        return binding.getRoot();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        private final List<String> images;

        ImagePagerAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its own ImageView, so an identity check is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadManager.getInstance().displayBigImage(context, images.get(position), imageView);
            // The view fills the pager and is also returned as the page's key object.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page's view; a new one is created if the pager comes back to this
            // position.
            container.removeView((View) object);
        }
    }
}

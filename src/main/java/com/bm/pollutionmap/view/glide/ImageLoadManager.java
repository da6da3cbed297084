/*
 * Puts Glide loads behind one lazily created shared instance, so screens pick a method by kind of
 * picture instead of building requests. Two option sets are built once: imageOptions for general
 * pictures, and headOptions, which circle-crops and uses the user placeholder. Many methods are
 * aliases that forward to another, so changing the target changes every alias with it. Each load
 * starts from the given context or RequestManager and ends in into on the image view.
 */
package com.bm.pollutionmap.view.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bm.pollutionmap.view.glide.transformations.CropCircleWithBorderTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galbenia.activity.R;

import java.io.File;

/**
 * Loads pictures into image views through Glide, with the placeholder and shape each kind of picture uses.
 */
public class ImageLoadManager {

    /**
     * volatile together with the double check, so a thread that sees a non-null instance also sees
     * it fully built.
     */
    private static volatile ImageLoadManager instance;

    private final RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.mipmap.icon_default_image).error(R.mipmap.icon_default_image);
    private final RequestOptions headOptions = RequestOptions.circleCropTransform()
            .placeholder(R.mipmap.icon_default_user_image).error(R.mipmap.icon_default_user_image);

    public static ImageLoadManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoadManager.class) {
                if (instance == null) {
                    instance = new ImageLoadManager();
                }
            }
        }
        return instance;
    }

    private static int dp(Context context, int dp) {
        // Rounds to the nearest pixel. For example, 5 dp at density 1.5 gives 7.5 + 0.5 = 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void displayImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(imageOptions).into(imageView);
    }

    /**
     * Only the given options apply; neither default placeholder is added.
     */
    public void displayImage(Context context, Object model, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    public void displayImage(Context context, Object model, ImageView imageView, int radiusDp) {
        // CenterCrop runs first, so the corners are cut from the already cropped picture.
        Glide.with(context).load(model).apply(imageOptions)
                .transform(new CenterCrop(), new RoundedCorners(dp(context, radiusDp))).into(imageView);
    }

    public void loadImage(Context context, Object model, ImageView imageView) {
        displayImage(context, model, imageView);
    }

    public void loadFile(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).apply(imageOptions).centerCrop().into(imageView);
    }

    public void loadResource(Context context, int resId, ImageView imageView) {
        // No options are applied, so there is no placeholder or error image.
        Glide.with(context).load(resId).into(imageView);
    }

    public void loadVideoThumb(Context context, String videoUrl, ImageView imageView) {
        // frameOf(0) takes the video frame at time 0 as the picture.
        Glide.with(context).load(videoUrl).apply(RequestOptions.frameOf(0)).apply(imageOptions)
                .centerCrop().into(imageView);
    }

    public void displayBigImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(imageOptions).centerCrop().into(imageView);
    }

    public void displaySmallImage(Context context, String url, ImageView imageView) {
        // thumbnail(0.25f) loads a quarter-size version alongside the full one and shows it until
        // the full picture arrives.
        Glide.with(context).load(url).apply(imageOptions).centerCrop().thumbnail(0.25f).into(imageView);
    }

    public void displaySmallImage2(Context context, String url, ImageView imageView) {
        // fitCenter keeps the whole picture inside the view instead of cropping it.
        Glide.with(context).load(url).apply(imageOptions).fitCenter().into(imageView);
    }

    public void displaySmallImage3(Context context, String url, ImageView imageView) {
        // Uses its own placeholder and error image instead of imageOptions.
        Glide.with(context).load(url).placeholder(R.mipmap.icon_default_wet).error(R.mipmap.icon_default_wet)
                .centerCrop().into(imageView);
    }

    public void displayLocalImage(Context context, File file, ImageView imageView) {
        loadFile(context, file, imageView);
    }

    public void displayLocalImage(Context context, int resId, ImageView imageView) {
        loadResource(context, resId, imageView);
    }

    public void displayLocalAddImage(Context context, File file, ImageView imageView) {
        // Both caches are skipped, so a file changed under the same path is read again.
        Glide.with(context).load(file).apply(imageOptions).centerCrop()
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    public void displayHeadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(headOptions).into(imageView);
    }

    public void displayHeadImage2(Context context, String url, ImageView imageView) {
        displayHeadImage(context, url, imageView);
    }

    public void displayAvatar(Context context, String url, ImageView imageView) {
        displayHeadImage(context, url, imageView);
    }

    public void loadAvatar(Context context, String url, ImageView imageView) {
        displayHeadImage(context, url, imageView);
    }

    public void displayHeadImageAndnoCache(Context context, String url, ImageView imageView) {
        // Both caches are skipped, so a new picture at the same URL is fetched again.
        Glide.with(context).load(url).apply(headOptions)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    public void displayCircleImage(Context context, String url, ImageView imageView) {
        // Circle crop with the general picture placeholder instead of the user one.
        Glide.with(context).load(url).apply(imageOptions).circleCrop().into(imageView);
    }

    public void displaySceneCircleImage(Context context, String url, ImageView imageView) {
        displayCircleImage(context, url, imageView);
    }

    public void displayCornersImage(Context context, String url, ImageView imageView, int radiusDp) {
        displayImage(context, url, imageView, radiusDp);
    }

    public void loadRoundedImage(Context context, String url, ImageView imageView, int radiusDp) {
        displayImage(context, url, imageView, radiusDp);
    }

    public void displayHeadImageBorder(RequestManager manager, String url, ImageView imageView, int borderWidth, int borderColor) {
        // Takes a RequestManager, so the load follows that manager's lifecycle. The border width
        // and colour go to CropCircleWithBorderTransformation.
        manager.load(url).placeholder(R.mipmap.icon_default_user_image).error(R.mipmap.icon_default_user_image)
                .transform(new CropCircleWithBorderTransformation(borderWidth, borderColor)).into(imageView);
    }

    public void loadHeaderImage(RequestManager manager, String url, ImageView imageView, int borderWidth, int borderColor) {
        displayHeadImageBorder(manager, url, imageView, borderWidth, borderColor);
    }

    public void loadRoundImage(RequestManager manager, String url, ImageView imageView, int borderWidth, int borderColor) {
        displayHeadImageBorder(manager, url, imageView, borderWidth, borderColor);
    }
}

/*
 * Wraps the Umeng share SDK in static helpers that build share text, images and web links, open
 * share boards, pass auth calls through to UMShareAPI, and prepare bitmaps for sharing. Most share
 * methods put the brand line in front of the text, wrap a file, bitmap or string in UMImage or
 * UMWeb, and send a ShareAction to the given platform and listener. Each board shows the same four
 * platforms and, on a tap, calls one of the direct share methods chosen by an int type. The Bitmap
 * overloads of the boards first save the picture through saveBitmapToCache and then call the File
 * overload. Several bitmap helpers recycle the bitmaps passed to them, so callers must not use
 * those inputs afterwards.
 */
package com.bm.pollutionmap.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.TextUtils;
import android.view.PixelCopy;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.http.DataService;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.share.PullOrReportActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class UmengLoginShare {
    /**
     * 分享后上报加分事件
     */
    private static void ScoreAdd(Context context, String eventid) {
        // The user id comes from preferences. The event id and the null first argument go to
        // DataService as given, and nothing comes back to the caller.
        DataService.getInstance().addScore(null, PreferenceUtil.getUserId(context), eventid);
    }

    /**
     * Receives the bitmap from captureView3, or null when the pixel copy did not succeed.
     */
    public interface CallbackListener {
        void onCallback(Bitmap bitmap);
    }

    /**
     * Lets callers implement back() alone, because the default onCallback forwards the same bitmap
     * to it.
     */
    public interface BitmapBack extends CallbackListener {
        void back(Bitmap bitmap);

        @Override
        default void onCallback(Bitmap bitmap) {
            back(bitmap);
        }
    }

    /** A share's outcome in the app's terms: shared, failed with a message, or a user picked. */
    public interface OnSharedResultListener extends UMShareListener {
        void onShared();

        void onShareError(String message);

        void onLoginResult(com.galbenia.activity.ui.share.PlatformBean platformBean);

        /**
         * Start and cancel are no-ops by default, so a cancelled share calls neither onShared nor
         * onShareError.
         */
        @Override
        default void onStart(SHARE_MEDIA platform) {
        }

        @Override
        default void onResult(SHARE_MEDIA platform) {
            onShared();
        }

        @Override
        default void onError(SHARE_MEDIA platform, Throwable throwable) {
            // A null throwable gives an empty message. A throwable with a null message gives
            // "null", because String.valueOf is applied to the null.
            onShareError(throwable == null ? "" : String.valueOf(throwable.getMessage()));
        }

        /**
         * None of these defaults ever calls onLoginResult; it is only called if something outside
         * this interface calls it.
         */
        @Override
        default void onCancel(SHARE_MEDIA platform) {
        }
    }

    /**
     * When b is true the hashtag line is added unless content already starts with it. SINA gets
     * every path in media as an image. Every other platform gets only the first path, or text
     * alone when the list is empty. For example, three paths shared to WEIXIN attach only
     * media.get(0).
     */
    public static void shareTextAndImage(final Activity activity, final List<String> media, final String content, final SHARE_MEDIA share_media, final boolean b, final UMShareListener umShareListener) {
        final StringBuilder sb = new StringBuilder();
        if (b && !content.startsWith("#龙年零野味#")) {
            sb.append("#龙年零野味#");
            sb.append("\n");
        }
        sb.append(content);
        // The text is set before the platform branch, so it is sent whatever the images turn out
        // to be.
        final ShareAction umShareAction = new ShareAction(activity);
        umShareAction.withText(sb.toString());
        if (share_media == SHARE_MEDIA.SINA) {
            // The array is sized to the list and filled in order, so an empty list with SINA
            // passes an empty array to withMedias.
            final UMImage[] array = new UMImage[media.size()];
            int n = 0;
            while (true) {
                if (n >= media.size()) {
                    umShareAction.withMedias(array);
                    break;
                }
                final UMImage withMedia = new UMImage(activity, new File(media.get(n)));
                // The thumbnail is a second UMImage built from the same file, not a scaled copy.
                withMedia.setThumb(new UMImage(activity, new File(media.get(n))));
                array[n] = withMedia;
                ++n;
            }
        } else if (!media.isEmpty()) {
            final UMImage withMedia2 = new UMImage(activity, new File(media.get(0)));
            withMedia2.setThumb(new UMImage(activity, new File(media.get(0))));
            umShareAction.withMedia(withMedia2);
        }
        // share() only starts the action; the outcome reaches umShareListener later.
        umShareAction.setPlatform(share_media).setCallback(umShareListener).share();
    }

    /** The list share without the hashtag line. */
    public static void shareTextAndIamge(final Activity activity, final List<String> media, final String content, final SHARE_MEDIA share_media, final UMShareListener umShareListener) {
        shareTextAndImage(activity, media, content, share_media, false, umShareListener);
    }

    /**
     * With b true the brand line is added unless content already starts with the plain brand or
     * the #-wrapped form. For example, "AQI 50" becomes the brand, a newline, then "AQI 50", while
     * "#蔚蓝地图# AQI 50" is kept as it is. With b false the content is sent unchanged.
     */
    public static void shareTextAndImage(final Activity context, Bitmap withMedia,final String content,final SHARE_MEDIA share_media,final boolean b,final UMShareListener umShareListener) {
        StringBuilder sb = new StringBuilder();
        if (b && !content.startsWith("蔚蓝地图") && !content.startsWith("#蔚蓝地图#")) {
            sb.append("蔚蓝地图");
            sb.append("\n");
        }
        sb.append(content);
        UMImage image = new UMImage(context, withMedia);
        image.setThumb(new UMImage(context, withMedia));
        new ShareAction(context).withText(sb.toString()).withMedia(image).setPlatform(share_media).setCallback(umShareListener).share();
    }

    /**
     * Builds the same text as the Bitmap overload, but the image is read from the given file.
     */
    public static void shareTextAndImage(final Activity context, File withMedia,final String content,final SHARE_MEDIA share_media,final boolean b,final UMShareListener umShareListener) {
        StringBuilder sb = new StringBuilder();
        if (b && !content.startsWith("蔚蓝地图") && !content.startsWith("#蔚蓝地图#")) {
            sb.append("蔚蓝地图");
            sb.append("\n");
        }
        sb.append(content);
        UMImage image = new UMImage(context, withMedia);
        image.setThumb(new UMImage(context, withMedia));
        new ShareAction(context).withText(sb.toString()).withMedia(image).setPlatform(share_media).setCallback(umShareListener).share();
    }

    /**
     * Has no flag, so the brand rule always applies. The string is handed to UMImage as given, so
     * it may be whatever that constructor accepts.
     */
    public static void shareTextAndImage(final Activity context, String withMedia,final String content,final SHARE_MEDIA share_media,final UMShareListener umShareListener) {
        StringBuilder sb = new StringBuilder();
        if (!content.startsWith("蔚蓝地图") && !content.startsWith("#蔚蓝地图#")) {
            sb.append("蔚蓝地图");
            sb.append("\n");
        }
        sb.append(content);
        UMImage image = new UMImage(context, withMedia);
        image.setThumb(new UMImage(context, withMedia));
        new ShareAction(context).withText(sb.toString()).withMedia(image).setPlatform(share_media).setCallback(umShareListener).share();
    }

    public static void shareTextAndImage(final Activity context, Bitmap withMedia, final String content, final SHARE_MEDIA share_media, final UMShareListener umShareListener) {
        // Passes b as true, so the brand line is always added unless content already starts with
        // it.
        shareTextAndImage(context, withMedia, content, share_media, true, umShareListener);
    }

    /**
     * Applies the same unconditional brand rule as the String overload, with the image taken from
     * a file.
     */
    public static void shareTextAndImage(final Activity context, File withMedia,final String content,final SHARE_MEDIA share_media,final UMShareListener umShareListener) {
        StringBuilder sb = new StringBuilder();
        if (!content.startsWith("蔚蓝地图") && !content.startsWith("#蔚蓝地图#")) {
            sb.append("蔚蓝地图");
            sb.append("\n");
        }
        sb.append(content);
        UMImage image = new UMImage(context, withMedia);
        image.setThumb(new UMImage(context, withMedia));
        new ShareAction(context).withText(sb.toString()).withMedia(image).setPlatform(share_media).setCallback(umShareListener).share();
    }

    /**
     * str is the thumbnail given to UMImage, str2 is the link, str3 is the title (the brand is
     * used when str3 is null or empty), and str4 becomes the description with the brand rule
     * applied.
     */
    public static void shareUrl(final Activity activity, final String str, final String str2, String str3, final String str4, final SHARE_MEDIA share_media, final UMShareListener umShareListener) {
        String str5 = "蔚蓝地图";
        if (!TextUtils.isEmpty(str3)) {
            str5 = str3;
        }
        String description;
        if (!str4.startsWith("蔚蓝地图") && !str4.startsWith("#蔚蓝地图#")) {
            description = ("蔚蓝地图\n" + str4);
        } else {
            description = str4;
        }
        UMWeb web = new UMWeb(str2);
        web.setTitle(str5);
        web.setThumb(new UMImage(activity, str));
        web.setDescription(description);
        new ShareAction(activity).withMedia(web).setPlatform(share_media).setCallback(umShareListener).share();
    }

    /**
     * The two scale factors are the target size divided by the source size. For example, a 200x50
     * logo zoomed to 1080x270 is scaled by 5.4 on both axes. Because the pixel counts are rounded,
     * the result is only about newWidth by newHeight.
     */
    public static Bitmap zoomImage(final Bitmap source, final double newWidth, final double newHeight) {
        final float width = (float)source.getWidth();
        final float height = (float)source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float)newWidth / width, (float)newHeight / height);
        final Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, (int)width, (int)height, matrix, true);
        // createBitmap can return the source itself when nothing changes. The source is recycled
        // only when a different bitmap came back, so the returned bitmap is never recycled here.
        if (source != bitmap) {
            source.recycle();
        }
        return bitmap;
    }

    public static void deleteOauth(final Activity activity, final SHARE_MEDIA share_MEDIA, final UMAuthListener umAuthListener) {
        UMShareAPI.get(activity).deleteOauth(activity, share_MEDIA, umAuthListener);
    }

    /**
     * Captures the view, then adds the logo, saves the result and reloads it through
     * getScaleImagePath. The returned bitmap is the one decoded from the saved file.
     */
    public static Bitmap getScaleBitmap(final View view, final Context context) {
        final Bitmap drawable2Bitmap = BitmapUtils.getViewBitmap(view);
        final Bitmap scaleImagePath = getScaleImagePath(context, drawable2Bitmap);
        drawable2Bitmap.recycle();
        return scaleImagePath;
    }

    /**
     * Every call writes the same fixed file name, so each call overwrites the previous image. The
     * composed bitmap is recycled once it is saved, and the result is decoded again from disk, so
     * the caller gets the saved image. Any Throwable, including a failed decode, gives null.
     */
    public static Bitmap getScaleImagePath(final Context context, final Bitmap bitmap) {
        Bitmap bitmap2;
        try {
            bitmap2 = addShareBottomBitmap(context, bitmap);
            String str = Constant.IMAGE_DIR + File.separator + "hch.jpg";
            // The meaning of 400 belongs to BitmapUtils. When this save fails, saveBitmapByName
            // writes the picture under the same name and its returned path is the one decoded.
            if (BitmapUtils.saveBitmap(bitmap2, str, 400) != true) {
                str = BitmapUtils.saveBitmapByName(bitmap2, "hch.jpg");
            }
            BitmapUtils.recycleBitmap(bitmap2);
            bitmap2 = BitmapFactory.decodeFile(str);
            return bitmap2;
        }
        catch (Throwable t) {
            t.printStackTrace();
            bitmap2 = null;
        }
        return bitmap2;
    }

    /**
     * Works like getScaleImagePath without adding the logo. The caller's bitmap is recycled, so
     * only the returned bitmap may be used afterwards.
     */
    public static Bitmap getScalerOiginalImagePath(final Context context, Bitmap bitmap) {
        try {
            final String str = Constant.IMAGE_DIR + File.separator + "hch.jpg";
            String path = str;
            if (BitmapUtils.saveBitmap(bitmap, str, 400) != true) {
                path = BitmapUtils.saveBitmapByName(bitmap, "hch.jpg");
            }
            BitmapUtils.recycleBitmap(bitmap);
            bitmap = BitmapFactory.decodeFile(path);
            return bitmap;
        }
        catch (Throwable t) {
            t.printStackTrace();
            bitmap = null;
            return bitmap;
        }
    }

    public static boolean isAuthorize(final Activity activity, final SHARE_MEDIA share_MEDIA) {
        // Asks the UMShareAPI instance for this activity whether the platform is already
        // authorized.
        return UMShareAPI.get(activity).isAuthorize(activity, share_MEDIA);
    }

    public static void oauthVerify(final BaseActivity baseActivity, final SHARE_MEDIA share_MEDIA, final UMAuthListener umAuthListener) {
        // The auth result comes back through umAuthListener, not as a return value.
        UMShareAPI.get(baseActivity).doOauthVerify(baseActivity, share_MEDIA, umAuthListener);
    }

    /**
     * Hands the activity result to UMShareAPI, which needs it to finish auth or share flows that
     * started another screen.
     */
    public static void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent intent) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Does the same as onActivityResult for an AppCompatActivity.
     */
    public static void onActivityResult2(final AppCompatActivity activity, final int requestCode, final int resultCode, final Intent intent) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, intent);
    }

    public static void release(final Activity activity) {
        UMShareAPI.get(activity).release();
    }

    /**
     * title is not used. The text file is written only while it is empty, so later calls keep the
     * first text in the file. For example, a first call with "abc" writes abc, and a second call
     * with "xyz" leaves abc in the file while "xyz" is still sent as the share text.
     */
    public static void shareFile(final BaseActivity activity, final String title, final String text, final String withSubject, final SHARE_MEDIA share_media, final UMShareListener umShareListener) {
        final File file = new File(App.getInstance().getFilesDir() + "test.txt");
        if (!file.exists()) {
            try {
                file.createNewFile();
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // File2byte reads the current contents. A zero length is what allows the text to be
        // written.
        final byte[] file2byte = SocializeUtils.File2byte(file);
        if (file2byte.length <= 0) {
            final byte[] bytes = text.getBytes();
            try {
                final FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(bytes);
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            catch (FileNotFoundException ex) {
                ex.printStackTrace();
            }
            catch (IOException ex2) {
                ex2.printStackTrace();
            }
        }
        // The file, text and subject all go into one ShareAction.
        final ShareAction setCallback = new ShareAction(activity).withFile(file).withText(text).withSubject(withSubject).setPlatform(share_media).setCallback(umShareListener);
        setCallback.share();
    }

    /**
     * Shares a single image with no text. The string goes to UMImage as given.
     */
    public static void shareImage(final Activity activity, final String imageUrl, final SHARE_MEDIA share_media, final UMShareListener umShareListener) {
        final UMImage withMedia = new UMImage(activity, imageUrl);
        withMedia.setThumb(new UMImage(activity, imageUrl));
        new ShareAction(activity).withMedia(withMedia).setPlatform(share_media).setCallback(umShareListener).share();
    }

    /**
     * Unlike shareUrl, neither the title nor the description is changed. thumbUrl is passed to
     * UMImage as is, and ShowShareBoard passes null here for type 3.
     */
    public static void shareLink(final Activity activity, final String thumbUrl, final String url, final String title, final String description, final SHARE_MEDIA share_media, final UMShareListener umShareListener) {
        final UMWeb withMedia = new UMWeb(url);
        withMedia.setTitle(title);
        withMedia.setThumb(new UMImage(activity, thumbUrl));
        withMedia.setDescription(description);
        new ShareAction(activity).withMedia(withMedia).setPlatform(share_media).setCallback(umShareListener).share();
    }

    /**
     * The brand rule is written in reverse here: the prefixed text is built first and replaced by
     * content when content already starts with either brand form. ScoreAdd runs as soon as share()
     * has been started, without waiting for the listener's result.
     */
    public static void shareTextAndImage(final Activity activity, final File file, final String content, final boolean isAddScore, final SHARE_MEDIA share_media, final UMShareListener umShareListener) {
        String text = "蔚蓝地图\n" + content;
        if (content.startsWith("蔚蓝地图") || content.startsWith("#蔚蓝地图#")) {
            text = content;
        }
        final UMImage withMedia = new UMImage(activity, file);
        withMedia.setThumb(new UMImage(activity, file));
        new ShareAction(activity).withText(text).withMedia(withMedia).setPlatform(share_media).setCallback(umShareListener).share();
        if (isAddScore) {
            ScoreAdd(activity, "29");
        }
    }

    /**
     * Has the same body as the File/isAddScore shareTextAndImage. The add-button board calls this
     * one.
     */
    public static void shareTextAndImages(final Activity activity, final File file, final String content, final boolean isAddScore, final SHARE_MEDIA share_media, final UMShareListener umShareListener) {
        String text = "蔚蓝地图\n" + content;
        if (content.startsWith("蔚蓝地图") || content.startsWith("#蔚蓝地图#")) {
            text = content;
        }
        final UMImage withMedia = new UMImage(activity, file);
        withMedia.setThumb(new UMImage(activity, file));
        new ShareAction(activity).withText(text).withMedia(withMedia).setPlatform(share_media).setCallback(umShareListener).share();
        if (isAddScore) {
            ScoreAdd(activity, "29");
        }
    }

    /**
     * Sends text exactly as given, with no brand line.
     */
    public static void shareTextAndImage2(final Activity activity, final String imageUrl, final String text, final SHARE_MEDIA share_media, final UMShareListener umShareListener) {
        final UMImage withMedia = new UMImage(activity, imageUrl);
        withMedia.setThumb(new UMImage(activity, imageUrl));
        new ShareAction(activity).withText(text).withMedia(withMedia).setPlatform(share_media).setCallback(umShareListener).share();
    }

    /**
     * Works like shareUrl with isAddScore: the title falls back to the brand, the description gets
     * the brand rule, and the thumbnail is read from the file. Scoring is requested right after
     * the share starts.
     */
    public static void shareToUrl(final Activity activity, final File file, final String url, final String title, final String content, final boolean isAddScore, final SHARE_MEDIA share_media, final UMShareListener umShareListener) {
        String webTitle = "蔚蓝地图";
        if (!TextUtils.isEmpty(title)) {
            webTitle = title;
        }
        String description;
        if (!content.startsWith("蔚蓝地图") && !content.startsWith("#蔚蓝地图#")) {
            description = ("蔚蓝地图\n" + content);
        }
        else {
            description = content;
        }
        final UMWeb web = new UMWeb(url);
        web.setTitle(webTitle);
        web.setThumb(new UMImage(activity, file));
        web.setDescription(description);
        new ShareAction(activity).withMedia(web).setPlatform(share_media).setCallback(umShareListener).share();
        if (isAddScore) {
            ScoreAdd(activity, "29");
        }
    }

    /**
     * Has the same body as shareToUrl. The score board calls this one.
     */
    public static void shareUrl(final Activity activity, final File file, final String url, final String title, final String content, final boolean isAddScore, final SHARE_MEDIA share_media, final UMShareListener umShareListener) {
        String webTitle = "蔚蓝地图";
        if (!TextUtils.isEmpty(title)) {
            webTitle = title;
        }
        String description;
        if (!content.startsWith("蔚蓝地图") && !content.startsWith("#蔚蓝地图#")) {
            description = ("蔚蓝地图\n" + content);
        }
        else {
            description = content;
        }
        final UMWeb web = new UMWeb(url);
        web.setTitle(webTitle);
        web.setThumb(new UMImage(activity, file));
        web.setDescription(description);
        new ShareAction(activity).withMedia(web).setPlatform(share_media).setCallback(umShareListener).share();
        if (isAddScore) {
            ScoreAdd(activity, "29");
        }
    }

    /**
     * The same web share without scoring. The File boards call it for type 2.
     */
    public static void shareUrl(final Activity activity, final File file, final String url, final String title, final String content, final SHARE_MEDIA share_media, final UMShareListener umShareListener) {
        String webTitle = "蔚蓝地图";
        if (!TextUtils.isEmpty(title)) {
            webTitle = title;
        }
        String str;
        if (!content.startsWith("蔚蓝地图") && !content.startsWith("#蔚蓝地图#")) {
            str = ("蔚蓝地图\n" + content);
        }
        else {
            str = content;
        }
        final UMWeb web = new UMWeb(url);
        web.setTitle(webTitle);
        web.setThumb(new UMImage(activity, file));
        web.setDescription(str);
        new ShareAction(activity).withMedia(web).setPlatform(share_media).setCallback(umShareListener).share();
    }

    /**
     * The platform's user data arrives asynchronously in umAuthListener.
     */
    public static void threeLogin(final Activity activity, final SHARE_MEDIA share_MEDIA, final UMAuthListener umAuthListener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, share_MEDIA, umAuthListener);
    }
    /** The board for a picture: it is saved to the share cache first and shared from there. */
    public static void ShowShareAddButtonBoard(final Activity activity, final Bitmap bitmap, final String url, final String title, final String content, final String id, final boolean isAddScore, final int type, final UMShareListener umShareListener) {
        // A null bitmap or a failed save gives a null path, and then null is passed on as the
        // file.
        String path = saveBitmapToCache(activity, bitmap);
        ShowShareAddButtonBoard(activity, path == null ? null : new File(path), url, title, content, id, isAddScore, type, umShareListener);
    }

    public static void ShowShareAddButtonBoard(final Activity activity, final File file, final String url, final String title, final String content, final String id, final boolean isAddScore, final int type, final UMShareListener umShareListener) {
        // Two custom buttons are added after the four platforms, and their labels come from string
        // resources. The click handler tells them apart only by comparing the tapped item's
        // display word with those same strings, so the labels must stay distinct from the platform
        // names.
        new ShareAction(activity).setDisplayList(new SHARE_MEDIA[] { SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE }).addButton(activity.getString(2131954615), activity.getString(2131954615), "pull_black", "pull_black").addButton(activity.getString(2131954616), activity.getString(2131954616), "share_report", "share_report").setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(final SnsPlatform snsPlatform, final SHARE_MEDIA share_MEDIA) {
                // The first button opens PullOrReportActivity with flag 1, the second with flag 2,
                // and both pass id as "userid". No share is made for either button.
                if (snsPlatform.mShowWord.equals(activity.getString(2131954615))) {
                    final Intent intent = new Intent(activity, PullOrReportActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("userid", id);
                    activity.startActivity(intent);
                }
                else if (snsPlatform.mShowWord.equals(activity.getString(2131954616))) {
                    final Intent intent2 = new Intent(activity, PullOrReportActivity.class);
                    intent2.putExtra("flag", 2);
                    intent2.putExtra("userid", id);
                    activity.startActivity(intent2);
                }
                else {
                    // For platform items, type 1 shares an image with text and type 2 shares a web
                    // link, both with optional scoring. Any other type does nothing.
                    final int i = type;
                    if (i == 1) {
                        UmengLoginShare.shareTextAndImages(activity, file, content, isAddScore, share_MEDIA, umShareListener);
                    }
                    else if (i == 2) {
                        UmengLoginShare.shareToUrl(activity, file, url, title, content, isAddScore, share_MEDIA, umShareListener);
                    }
                }
            }
        }).open(new ShareBoardConfig().setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE));
    }

    /** The board for a picture: it is saved to the share cache first and shared from there. */
    public static void ShowShareAddScoreBoard(final Activity activity, final Bitmap bitmap, final String url, final String title, final String content, final boolean isAddScore, final int type, final UMShareListener umShareListener) {
        String path = saveBitmapToCache(activity, bitmap);
        // Follows the same save-then-delegate path as the other Bitmap boards. The isAddScore flag
        // is passed through unchanged.
        ShowShareAddScoreBoard(activity, path == null ? null : new File(path), url, title, content, isAddScore, type, umShareListener);
    }

    public static void ShowShareAddScoreBoard(final Activity activity, final File file, final String url, final String title, final String content, final boolean isAddScore, final int type, final UMShareListener umShareListener) {
        // Shows the four platforms with no extra buttons. Type 1 goes to the File/isAddScore
        // shareTextAndImage and type 2 to shareUrl with scoring. Other types do nothing.
        new ShareAction(activity).setDisplayList(new SHARE_MEDIA[] { SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE }).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(final SnsPlatform snsPlatform, final SHARE_MEDIA share_MEDIA) {
                final int i = type;
                if (i == 1) {
                    UmengLoginShare.shareTextAndImage(activity, file, content, isAddScore, share_MEDIA, umShareListener);
                }
                else if (i == 2) {
                    UmengLoginShare.shareUrl(activity, file, url, title, content, isAddScore, share_MEDIA, umShareListener);
                }
            }
        }).open(new ShareBoardConfig().setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE));
    }

    /**
     * path is a string throughout. Type 1 uses it as the image of the String shareTextAndImage,
     * and type 2 uses it as the thumbnail of the String shareUrl, where url becomes the link.
     */
    public static void ShowShareBoard(final Activity activity, final String path, final String url, final String title, final String content, final int type, final UMShareListener umShareListener) {
        new ShareAction(activity).setDisplayList(new SHARE_MEDIA[] { SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE }).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(final SnsPlatform snsPlatform, final SHARE_MEDIA share_MEDIA) {
                final int i = type;
                if (i == 1) {
                    UmengLoginShare.shareTextAndImage(activity, path, content, share_MEDIA, umShareListener);
                }
                else if (i == 2) {
                    UmengLoginShare.shareUrl(activity, path, url, title, content, share_MEDIA, umShareListener);
                }
            }
        }).open(new ShareBoardConfig().setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE));
    }

    /** The board for a picture: it is saved to the share cache first and shared from there. */
    public static void ShowShareBoard(final Activity activity, final Bitmap bitmap, final String url, final String title, final String content, final int type, final UMShareListener umShareListener) {
        String path = saveBitmapToCache(activity, bitmap);
        // Passes the cached file to the File board, which supports types 1 to 4.
        ShowShareBoard(activity, path == null ? null : new File(path), url, title, content, type, umShareListener);
    }

    public static void ShowShareBoard(final Activity activity, final File file, final String url, final String title, final String content, final int type, final UMShareListener umShareListener) {
        // Type 1 shares the file as an image with branded text, and type 2 shares a link with the
        // file as its thumbnail. Type 3 shares a link with a null thumbnail. Type 4 shares url
        // itself as an image and ignores the file. Any other type does nothing.
        new ShareAction(activity).setDisplayList(new SHARE_MEDIA[] { SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE }).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(final SnsPlatform snsPlatform, final SHARE_MEDIA share_MEDIA) {
                final int i = type;
                if (i == 1) {
                    UmengLoginShare.shareTextAndImage(activity, file, content, share_MEDIA, umShareListener);
                }
                else if (i == 2) {
                    UmengLoginShare.shareUrl(activity, file, url, title, content, share_MEDIA, umShareListener);
                }
                else if (i == 3) {
                    UmengLoginShare.shareLink(activity, null, url, title, content, share_MEDIA, umShareListener);
                }
                else if (i == 4) {
                    UmengLoginShare.shareImage(activity, url, share_MEDIA, umShareListener);
                }
            }
        }).open(new ShareBoardConfig().setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE));
    }

    public static void ShowShareBoard(final Activity activity, final File file, final String url, final String title, final String content, final int type, final UMShareListener umShareListener, final PopupWindow.OnDismissListener onDismissListener) {
        // Has the same dispatch as the File ShowShareBoard. The only addition is that
        // onDismissListener is passed to ShareBoardConfig, so the caller learns when the board
        // closes.
        new ShareAction(activity).setDisplayList(new SHARE_MEDIA[] { SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE }).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(final SnsPlatform snsPlatform, final SHARE_MEDIA share_MEDIA) {
                final int i = type;
                if (i == 1) {
                    UmengLoginShare.shareTextAndImage(activity, file, content, share_MEDIA, umShareListener);
                }
                else if (i == 2) {
                    UmengLoginShare.shareUrl(activity, file, url, title, content, share_MEDIA, umShareListener);
                }
                else if (i == 3) {
                    UmengLoginShare.shareLink(activity, null, url, title, content, share_MEDIA, umShareListener);
                }
                else if (i == 4) {
                    UmengLoginShare.shareImage(activity, url, share_MEDIA, umShareListener);
                }
            }
        }).open(new ShareBoardConfig().setOnDismissListener(onDismissListener).setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE));
    }

    /** The board for a picture: it is saved to the share cache first and shared from there. */
    public static void ShowShareBoard2(final Activity activity, final Bitmap bitmap, final String url, final String title, final String content, final int type, final UMShareListener umShareListener) {
        String path = saveBitmapToCache(activity, bitmap);
        // Passes the cached file to the File ShowShareBoard2, where type only matters for SINA.
        ShowShareBoard2(activity, path == null ? null : new File(path), url, title, content, type, umShareListener);
    }

    public static void ShowShareBoard2(final Activity activity, final File file, final String url, final String title, final String content, final int type, final UMShareListener umShareListener) {
        // type is read only for SINA, where types 1 to 3 dispatch as in ShowShareBoard and type 4
        // does nothing. Every other platform always gets the file as an image with branded text.
        // For example, type 2 picked on WEIXIN shares an image, not a link.
        new ShareAction(activity).setDisplayList(new SHARE_MEDIA[] { SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE }).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(final SnsPlatform snsPlatform, final SHARE_MEDIA share_MEDIA) {
                if (share_MEDIA == SHARE_MEDIA.SINA) {
                    final int i = type;
                    if (i == 1) {
                        UmengLoginShare.shareTextAndImage(activity, file, content, share_MEDIA, umShareListener);
                    }
                    else if (i == 2) {
                        UmengLoginShare.shareUrl(activity, file, url, title, content, share_MEDIA, umShareListener);
                    }
                    else if (i == 3) {
                        UmengLoginShare.shareLink(activity, null, url, title, content, share_MEDIA, umShareListener);
                    }
                }
                else {
                    UmengLoginShare.shareTextAndImage(activity, file, content, share_MEDIA, umShareListener);
                }
            }
        }).open(new ShareBoardConfig().setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE));
    }

    public static void ShowShareBoard2(final Activity activity, final String imgUrl, final String url, final String title, final String content, final UMShareListener umShareListener) {
        // SINA gets imgUrl as an image with content as its text, and no brand line is added. The
        // other platforms get a web link to url with imgUrl as its thumbnail.
        new ShareAction(activity).setDisplayList(new SHARE_MEDIA[] { SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE }).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(final SnsPlatform snsPlatform, final SHARE_MEDIA share_MEDIA) {
                if (share_MEDIA == SHARE_MEDIA.SINA) {
                    UmengLoginShare.shareTextAndImage2(activity, imgUrl, content, share_MEDIA, umShareListener);
                }
                else {
                    UmengLoginShare.shareLink(activity, imgUrl, url, title, content, share_MEDIA, umShareListener);
                }
            }
        }).open(new ShareBoardConfig().setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE));
    }

    public static void ShowShareBoardImage(final Activity activity, final String url, final UMShareListener umShareListener) {
        // Every platform in the list receives the same image string. No text or link is sent.
        new ShareAction(activity).setDisplayList(new SHARE_MEDIA[] { SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE }).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(final SnsPlatform snsPlatform, final SHARE_MEDIA share_MEDIA) {
                UmengLoginShare.shareImage(activity, url, share_MEDIA, umShareListener);
            }
        }).open(new ShareBoardConfig().setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE));
    }

    /**
     * The logo is scaled to the picture's width and keeps its aspect ratio. For example, a
     * 1080x1920 picture with a 750x150 logo gives logoHeight 150*1080/750 = 216, a 1080x2136
     * result, and the logo drawn at y = 1920. Because the multiplication comes before the integer
     * division, only the final quotient is truncated.
     */
    public static Bitmap addShareBottomBitmap(final Context context, final Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Bitmap logo = BitmapFactory.decodeResource(context.getResources(), 2131689949);
        final int logoHeight = logo.getHeight() * width / logo.getWidth();
        final Bitmap scaledLogo = zoomImage(logo, width, logoHeight);
        final Bitmap bitmap2 = Bitmap.createBitmap(width, logoHeight + height, Bitmap.Config.ARGB_8888);
        // The fill is opaque white. Transparent pixels in the source therefore come
        // out white rather than black once the result is saved as JPEG.
        bitmap2.eraseColor(Color.WHITE);
        final Canvas canvas = new Canvas(bitmap2);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        // The input is recycled once it has been drawn, so the caller must use only the returned
        // bitmap.
        bitmap.recycle();
        canvas.drawBitmap(scaledLogo, 0.0f, (float)height, null);
        scaledLogo.recycle();
        return bitmap2;
    }

    public static Bitmap addShareBottomBitmap(final Context context, final Bitmap bitmap, final int cutHeight) {
        final int width = bitmap.getWidth();
        // The result is cutHeight rows shorter, and the logo starts at the reduced height, so it
        // is drawn over the bottom of the source. For example, a 1920-high picture with cutHeight
        // 120 puts the logo at y = 1800, and the canvas clips any source rows that the logo does
        // not cover.
        final int height = bitmap.getHeight() - cutHeight;
        final Bitmap logo = BitmapFactory.decodeResource(context.getResources(), 2131689949);
        final int logoHeight = logo.getHeight() * width / logo.getWidth();
        final Bitmap scaledLogo = zoomImage(logo, width, logoHeight);
        final Bitmap bitmap2 = Bitmap.createBitmap(width, logoHeight + height, Bitmap.Config.ARGB_8888);
        bitmap2.eraseColor(Color.WHITE);
        final Canvas canvas = new Canvas(bitmap2);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        bitmap.recycle();
        canvas.drawBitmap(scaledLogo, 0.0f, (float)height, null);
        scaledLogo.recycle();
        return bitmap2;
    }

    /**
     * Uses the same layout as addShareBottomBitmap, but decodes a different logo resource.
     */
    public static Bitmap addShareBottomBitmap2(final Context context, final Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Bitmap logo = BitmapFactory.decodeResource(context.getResources(), 2131689950);
        final int logoHeight = logo.getHeight() * width / logo.getWidth();
        final Bitmap scaledLogo = zoomImage(logo, width, logoHeight);
        final Bitmap bitmap2 = Bitmap.createBitmap(width, logoHeight + height, Bitmap.Config.ARGB_8888);
        bitmap2.eraseColor(Color.WHITE);
        final Canvas canvas = new Canvas(bitmap2);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        bitmap.recycle();
        canvas.drawBitmap(scaledLogo, 0.0f, (float)height, null);
        scaledLogo.recycle();
        return bitmap2;
    }

    /**
     * bitmap2 is a header drawn at its own size at the top. bitmap is drawn below it, and its last
     * cutHeight rows fall outside the canvas. Both inputs are recycled.
     */
    public static Bitmap addShareTopAndBottomBitmap(final Context context, final Bitmap bitmap, final Bitmap bitmap2, final int cutHeight) {
        final int width = bitmap2.getWidth();
        final int height = bitmap2.getHeight();
        final int width2 = bitmap.getWidth();
        final int contentHeight = bitmap.getHeight() - cutHeight;
        final Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), 2131689949);
        decodeResource.getHeight();
        decodeResource.getWidth();
        final int scaledTopHeight = height * width2 / width;
        // The inner canvas is as wide as the content. A header wider than the content is clipped
        // on the right.
        final Bitmap bitmap3 = Bitmap.createBitmap(width2, contentHeight + height, Bitmap.Config.ARGB_8888);
        bitmap3.eraseColor(Color.WHITE);
        final Canvas canvas = new Canvas(bitmap3);
        canvas.drawBitmap(bitmap2, 0.0f, 0.0f, null);
        canvas.drawBitmap(bitmap, 0.0f, (float)height, null);
        bitmap.recycle();
        bitmap2.recycle();
        final int logoHeight = decodeResource.getHeight() * width2 / decodeResource.getWidth();
        final Bitmap zoomImage = zoomImage(decodeResource, DensityUtil.dip2px(30.0f) + width2, logoHeight);
        // The outer canvas is 30dp wider than the content, and the composite sits 15dp from the
        // left, which leaves a 15dp band on each side. The logo, scaled to the full outer width,
        // starts 15dp below the composite. For example, with content 1080 wide and 15dp equal to
        // 45px, the outer width is 1170.
        final Bitmap bitmap4 = Bitmap.createBitmap(width2 + DensityUtil.dip2px(30.0f), logoHeight + contentHeight + height + DensityUtil.dip2px(15.0f), Bitmap.Config.ARGB_8888);
        final Canvas canvas2 = new Canvas(bitmap4);
        // The outer bitmap is not erased first, so this fill is what colours the side bands and
        // the gap above the logo.
        canvas2.drawColor(Color.parseColor("#437EDE"));
        canvas2.drawBitmap(bitmap3, (float)DensityUtil.dip2px(15.0f), 0.0f, null);
        canvas2.drawBitmap(zoomImage, 0.0f, (float)(contentHeight + height + DensityUtil.dip2px(15.0f)), null);
        zoomImage.recycle();
        return bitmap4;
    }

    /**
     * The view is switched to a software layer. width and height are not used. The returned bitmap
     * is the view's own drawing cache, so it stays owned by the view and can be replaced when the
     * cache is rebuilt.
     */
    public static Bitmap captureView(final View view, final int width, final int height) throws Throwable {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public static Bitmap captureView2(final View view, final int width, final int height) throws Throwable {
        // A null view returns null without touching any view state.
        if (view == null) {
            return null;
        }
        try {
            view.setDrawingCacheEnabled(true);
            // MeasureSpec.EXACTLY fixes the view at its current size before
            // the layout below.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            // The layout keeps the view's current x and y but uses the requested width and height.
            // The crop below then takes width by height from the cache's top-left corner. A size
            // larger than the cache throws, and the catch turns that into null.
            view.layout((int)view.getX(), (int)view.getY(), (int)view.getX() + width, (int)view.getY() + height);
            view.buildDrawingCache(true);
            final Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, width, height);
            // Drawing-cache mode is switched off and the cache destroyed after the crop, so the
            // view is not left caching.
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
            return bitmap;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the activity window's pixels into a new width by height ARGB bitmap. The method
     * returns at once, and the callback runs later on the main looper. A result of 0 is
     * PixelCopy's success code; any other result gives the listener null, and the allocated bitmap
     * is dropped.
     */
    public static void captureView3(final Activity activity, final int width, final int height, final CallbackListener callbackListener) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        PixelCopy.request(activity.getWindow(), bitmap, copyResult -> {
            if (copyResult == 0) {
                callbackListener.onCallback(bitmap);
            } else {
                callbackListener.onCallback(null);
            }
        }, new Handler(activity.getMainLooper()));
    }

    /**
     * Returns the absolute path of a new JPEG, or null when the bitmap is null or writing fails.
     * Files are never deleted here, so each call leaves one more file behind.
     */
    public static String saveBitmapToCache(Context context, Bitmap bitmap) {
        if (bitmap == null) return null;
        File dir = new File(context.getExternalFilesDir(null), "share_images");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The name holds the current time in milliseconds, so two saves within the same
        // millisecond write to the same file.
        File fileImage = new File(dir, "share_temp_" + System.currentTimeMillis() + ".jpg");

        try (FileOutputStream out = new FileOutputStream(fileImage)) {
            // 使用 JPEG 格式压缩，85 为质量参数
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.flush();
            // The path is returned from inside try-with-resources, so the stream is closed before
            // the caller gets it.
            return fileImage.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}

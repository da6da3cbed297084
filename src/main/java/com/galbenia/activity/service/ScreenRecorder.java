/*
 * Foreground service that captures one frame of the device screen and reports the path of the
 * saved image. onCreate posts the notification needed to run in the foreground and prepares a
 * single-image reader sized by Constant.SCREEN_WIDTH and SCREEN_HEIGHT. Each start command
 * schedules projection and display setup after 50 ms and a frame read after 100 ms; until a frame
 * arrives, the read schedules both steps again. The frame is written to a file on an IO task, and
 * the path, or an empty string, goes to the static onCallback. setResultData must be called before
 * the service starts, and onDestroy releases the display and then the projection.
 */
package com.galbenia.activity.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.galbenia.activity.ui.MainActivity;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.ThreadPoolUtils;
import com.galbenia.activity.R;

import java.nio.ByteBuffer;

public class ScreenRecorder extends Service {

    //录屏之后截图保存路径
    public static final String EXTRA_RESULT_PATH = "path";

    public interface OnPathCallback {
        void onCallback(String path);
    }

    private int mResultCode;
    /**
     * Static, so it outlives service instances; it is read only when no projection exists yet.
     */
    private static Intent mResultData = null;
    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;
    private ImageReader mImageReader;
    /**
     * Static and public. The caller sets it before starting the service; while it is null, the
     * capture result is dropped.
     */
    public static OnPathCallback onCallback;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        createImageReader();
    }

    /**
     * Must run before the first scheduled startVirtual, otherwise no projection can be made and an
     * ACTION_MAIN activity is launched instead.
     */
    public static void setResultData(Intent resultData) {
        mResultData = resultData;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command schedules a fresh capture, even if earlier ones are still pending.
        startScreenShot();
        return super.onStartCommand(intent, flags, startId);
    }

    private void createImageReader() {
        // maxImages is 1, so the reader holds at most one frame at a time. RGBA_8888 bytes match
        // the layout of the ARGB_8888 bitmap filled in startCapture.
        mImageReader = ImageReader.newInstance(Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, PixelFormat.RGBA_8888, 1);
    }

    private MediaProjectionManager getMediaProjectionManager() {
        return (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
    }

    private void setUpMediaProjection() {
        // With no permission result, mMediaProjection stays null, so startVirtual returns before
        // building a display. NEW_TASK is required to start an activity from a service context.
        if (mResultData == null) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // Passes RESULT_OK as the result code whatever code the permission screen actually
            // returned.
            mMediaProjection = getMediaProjectionManager().getMediaProjection(Activity.RESULT_OK, mResultData);
        }
    }

    private void virtualDisplay() {
        int mScreenDensity = getResources().getDisplayMetrics().densityDpi;
        // Mirrors the screen onto the reader's surface, so frames from that point on land in
        // mImageReader.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapture",
                Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, mScreenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mImageReader.getSurface(), null, null);
    }
    private void startScreenShot(){
        // Bound to the current thread's looper, which is the main looper when this is called from
        // onStartCommand.
        Handler handler =new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startVirtual();
            }
        },50);
        // Both delays count from the same moment, so the frame read runs about 50 ms after the
        // display setup.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCapture();
            }
        },100);
    }
    /**
     * Safe to call repeatedly: it makes the projection only while none exists and the display only
     * once, so retries do not create duplicates.
     */
    public void startVirtual() {
        if (mMediaProjection == null) {
            setUpMediaProjection();
        }
        if (mMediaProjection == null || mVirtualDisplay != null) {
            return;
        }
        virtualDisplay();
    }

    private void startCapture() {
        // Returns the newest frame, or null if the display has not produced one yet.
        Image image = mImageReader.acquireLatestImage();

        if (image == null) {
           // Schedules both steps again. Once the display exists, startVirtual returns at once, so
           // this simply polls again 100 ms later.
           startScreenShot();
        } else {
            ThreadPoolUtils.executeByIo(new ThreadPoolUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    Image.Plane[] planes = image.getPlanes();
                    if (planes != null && planes.length > 0) {

                        Image.Plane plane = planes[0];
                        ByteBuffer buffer = plane.getBuffer();
                        String imagePath = Constant.CACHE_IMAGE_PATH + "caputre.png";
                        int width = image.getWidth();
                        int height = image.getHeight();

                        int pixelStride = plane.getPixelStride();
                        int rowStride = plane.getRowStride();
                        // Bytes at the end of each row beyond the pixels. Example: width 1080,
                        // pixelStride 4, rowStride 4352 gives 4352 − 4320 = 32 bytes.
                        int rowPadding = rowStride - pixelStride * width;
                        // create bitmap
                        Bitmap tempBitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);

                        // The bitmap was made width + rowPadding / pixelStride wide (1080 + 8 =
                        // 1088), so each bitmap row spans exactly rowStride bytes and rows stay
                        // aligned during the copy.
                        tempBitmap.copyPixelsFromBuffer(buffer);

                        // Crops the padding columns away, leaving the true width × height image.
                        Bitmap mBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, width, height);
                        // Frees the reader's only slot so that later acquires can return new
                        // frames.
                        image.close();
                        // The path is returned only if saveBitmap reports success.
                        if (BitmapUtils.saveBitmap(imagePath, mBitmap)) {
                            mBitmap.recycle();
                            return imagePath;
                        }

                    }
                    // Empty string when there are no planes or when saving fails; onSuccess
                    // forwards it unchanged.
                    return "";
                }

                @Override
                public void onSuccess(String result) {

                    if (null != onCallback) {
                        onCallback.onCallback(result);
                    }

                }
            });

        }
    }


    /**
     * Clears the field after stopping, so a later startVirtual would build a new projection.
     */
    private void tearDownMediaProjection() {
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    /**
     * The null check makes repeated calls harmless.
     */
    private void stopVirtual() {
        if (mVirtualDisplay == null) {
            return;
        }
        mVirtualDisplay.release();
        mVirtualDisplay = null;
    }


    @Override
    public void onDestroy() {
        // Releases the display before stopping the projection it was created from.
        stopVirtual();
        tearDownMediaProjection();
        //去掉通知
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Builds a notification that opens MainActivity when tapped. On Android O and later it also
     * creates a low-importance channel and tags the notification with its ID.
     */
    private void createNotificationChannel() {
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext()); //获取一个Notification构造器
        Intent nfIntent = new Intent(this, MainActivity.class);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0)) // 设置PendingIntent
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon)) // 设置下拉列表中的图标(大图标)
                .setSmallIcon(R.drawable.icon) // 设置状态栏内的小图标
                .setContentText("截屏通知") // 设置上下文内容
                .setWhen(System.currentTimeMillis()); // 设定通知时间
        //设置前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("notification_id");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //通过NotificationManager的方法创建渠道
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("notification_id", "notification_name", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        // Runs from onCreate, so the service is in the foreground before any projection is
        // created.
        startForeground(110, notification);
    }

}

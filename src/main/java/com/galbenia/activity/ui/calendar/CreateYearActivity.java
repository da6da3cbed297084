/*
 * Builds a yearly calendar screen from a server list of images and turns it into pictures that can
 * be shared and uploaded. onCreate reads the year and ids from the Intent and asks ApiShareUtils
 * for the item list, and ImageAdapter fills a 15-column grid with them. Once every grid cell's
 * Glide load has either succeeded or failed, setVerticalLayout captures the portrait view into bp.
 * setORImage then lays the same images out again as horizontal rows in table_linearlayout, and
 * setOrientationLayout captures and rotates that strip before uploadShareImage sends the captures
 * one by one and posts a share record. The rotate button swaps the shown image between the
 * portrait capture and the rotated landscape capture, and isVertical records which one is on
 * screen for both the click handlers and the upload callback.
 */
package com.galbenia.activity.ui.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.Calendar_bulidBean;
import com.bm.pollutionmap.bean.UserCenterBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.AddShareApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.UploadRpathImageApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.weather.IndexYearGridLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the back button, both share buttons and the rotate button;
 * onClick picks the action by view id.
 */
public class CreateYearActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are the same key strings that onCreate reads from the launching Intent, where they are
     * written out as literals.
     */
    static final String TAG_DESC = "desc";
    static final String TAG_MID = "mid";
    static final String TAG_MONTHID = "monthid";
    static final String TAG_YEAR = "year";

    private IndexYearGridLayout gridLayout;
    private ImageAdapter adapter;
    private ImageView img, ma_tv;
    /**
     * Portrait capture of vertial_scrollview made by setVerticalLayout. It stays null until the
     * grid has finished loading, or if the capture itself returned null, and in that case the
     * cached vertical jpg is decoded instead.
     */
    Bitmap bp;
    Bitmap bitmap_vertical;
    /**
     * Landscape strip decoded from the cached jpg on the first rotate click. It is kept unrotated
     * and is rotated again on each later click.
     */
    Bitmap bitmap_orientation;


    private ScrollView vertial_scrollview;
    private HorizontalScrollView myHorizontalScollView;
    private ImageView rotate_img, touxiang_header;
    private RelativeLayout title_layout;
    private ImageView touxiang;
    /**
     * 22dp inset applied to img on its left, top and right sides while the portrait capture is
     * shown.
     */
    private int padding;

    /**
     * True while the portrait image is shown. uploadShareImage reads it when each upload returns,
     * so the format of each entry follows the view mode at that moment.
     */
    private boolean isVertical = true;
    private TextView title, year_tv, desc_tv, desc1_tv;
    private LinearLayout layout;
    private View view_header;

    private UserCenterBean userInfo;
    /**
     * Number of grid images whose load finished, counting successes and failures. When it equals
     * the item count, the portrait capture starts.
     */
    private int flag = 0;
    private int year;
    private final boolean retate = true;
    private String monthId;
    private String riliId;
    private String desc;
    private String content;
    private ImageView share_o;
    private TextView name;
    /**
     * Collects the upload results as comma-terminated entries; uploadShareImage strips the last
     * comma before sending.
     */
    private final StringBuilder builder = new StringBuilder();
    /**
     * Set only in getData's onSuccess. setORImage and uploadShareImage read its list and mid,
     * which works because grid loads begin only after setItems has been given this same list.
     */
    private Calendar_bulidBean calendarBulidBean;
    /**
     * Captures in upload order: the portrait capture from setVerticalLayout first, then the
     * rotated strip from setOrientationLayout.
     */
    private final List<Bitmap> bitmapList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        Utils.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.bg_calendar));
        // Pads the decor view by the system bar insets so the content is not drawn under the bars.
        setupWindowInsets();

        padding = getDimen(R.dimen.dp_22);
        title = findViewById(R.id.title);
        touxiang = findViewById(R.id.touxiang);
        findViewById(R.id.back_img_btn).setOnClickListener(this);

        findViewById(R.id.share_img_btn).setOnClickListener(this);

        vertial_scrollview = findViewById(R.id.vertial_scrollview);
        myHorizontalScollView = findViewById(R.id.horscrollview);

        rotate_img = findViewById(R.id.rotate_img);
        rotate_img.setOnClickListener(this);

        // With no "year" extra, the current year is used; it later sets the share's date range and
        // the year label.
        year = getIntent().getIntExtra("year", DateUtils.getCurrentYear());
        monthId = getIntent().getStringExtra("monthid");

        riliId = getIntent().getStringExtra("mid");
        desc = getIntent().getStringExtra("desc");
        title_layout = findViewById(R.id.title_layout);


        img = findViewById(R.id.img);
        year_tv = findViewById(R.id.year_tv);
        desc_tv = findViewById(R.id.desc_tv);
        ma_tv = findViewById(R.id.date_tv);
        desc1_tv = findViewById(R.id.desc1_tv);
        share_o = findViewById(R.id.share_o);
        share_o.setOnClickListener(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Right margin is 12dp. The bottom margin is 4 × 28dp + 20dp = 132dp, which is four times
        // the thumbnail height used in getImageView plus 20dp.
        lp.setMargins(0, 0, Tools.dip2px(this, 12), Tools.dip2px(this, 28) * 4 + Tools.dip2px(this, 20));
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        share_o.setLayoutParams(lp);

        layout = findViewById(R.id.table_linearlayout);
        userInfo = PreferenceUserUtils.getUserInfo(this);
        // Inflated without a parent so setORImage can add it as the first child of the header row.
        view_header = LayoutInflater.from(this).inflate(R.layout.calendar_header, null);

        // With no stored user, touxiang_header and name stay null and the header keeps its layout
        // defaults.
        if (userInfo != null) {
            ImageLoadManager.getInstance().displayImage(getApplicationContext(), userInfo.Url, touxiang);
            title.setText(userInfo.getUserName());
            touxiang_header = view_header.findViewById(R.id.comm_img);
            ImageLoadManager.getInstance().displayImage(getApplicationContext(), userInfo.Url, touxiang_header);
            name = view_header.findViewById(R.id.name_tv);
            name.setText(userInfo.getUserName());
        }

        gridLayout = findViewById(R.id.gridlayout);
        // Matches ImageAdapter, which sizes each cell as one fifteenth of the screen width.
        gridLayout.setColumnCount(15);
        gridLayout.setNeedDividerLine(false);
        adapter = new ImageAdapter(this);
        gridLayout.setAdapter(adapter);

        // Nothing is captured until this request succeeds and every grid image has loaded or
        // failed.
        getData();

    }

    /**
     * Applies the system bar insets as padding on the decor view. The listener returns the insets
     * unchanged, so child views still receive them.
     */
    private void setupWindowInsets() {
        View decorView = getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (view, inss) -> {
            Insets insets = inss.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return inss;
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img_btn:

                onBackPressed();

                break;


            case R.id.share_img_btn:
            case R.id.share_o:
                // A user who is not logged in is sent to the login screen and no share happens.
                if (PreferenceUtil.getLoginStatus(this)) {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SHARE");
                    shareTakePicture();
                } else {

                    startActivity(new Intent(this, QuickLoginActivity.class));

                }
                break;



            case R.id.rotate_img:

                // Landscape mode clears the fullscreen and no-limits window flags; going back to
                // portrait sets them again.
                isVertical = false;


                fullscreen(false);


                share_o.setVisibility(View.VISIBLE);
                // The landscape image is read from disk only once. setOrientationLayout writes
                // this jpg about a second after the portrait capture, so an early tap may find no
                // file.
                if (bitmap_orientation == null) {
                    String path_second = Constant.IMAGE_CACHE_DIR + File.separator + "create_year_celendar_orientation_screen.jpg";
                    bitmap_orientation = BitmapUtils.decodeBitmap(path_second, 2048);
                    if (bitmap_orientation == null) {
                        // The landscape jpg is not saved yet; stay in vertical mode.
                        isVertical = true;
                        fullscreen(true);
                        share_o.setVisibility(View.GONE);
                        break;
                    }
                    // The saved strip is horizontal, so it is rotated to fill the portrait-sized
                    // screen.
                    Bitmap bit = Tools.rotateBitmap(bitmap_orientation);

                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(Tools.getScreenWidth(this),
                            Tools.getScreenHeight(this));
                    // On the first display the image is cropped to the screen. Later clicks use
                    // FIT_XY, which stretches it instead.
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    img.setPadding(0, 0, 0, 0);
                    img.setLayoutParams(lp1);
                    img.setImageBitmap(bit);
                } else {
                    Bitmap bitmap3 = Tools.rotateBitmap(bitmap_orientation);
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(Tools.getScreenWidth(this),
                            Tools.getScreenHeight(this));
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                    img.setPadding(0, 0, 0, 0);
                    img.setLayoutParams(lp1);
                    img.setImageBitmap(bitmap3);
                }

                // Hides the year, descriptions, date image and title bar so only the landscape
                // image is on screen.
                year_tv.setVisibility(View.GONE);
                desc_tv.setVisibility(View.GONE);
                desc1_tv.setVisibility(View.GONE);
                ma_tv.setVisibility(View.GONE);
                title_layout.setVisibility(View.GONE);
                // Tapping the landscape image restores portrait mode and the text views. The
                // listener then removes itself so that a normal tap on img does nothing.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isVertical = true;
                        fullscreen(true);
                        share_o.setVisibility(View.GONE);
                        title_layout.setVisibility(View.VISIBLE);
                        // The in-memory capture is preferred. The cached jpg is decoded only when
                        // no capture was made.
                        if (bp != null) {
                            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(Tools.getScreenWidth(CreateYearActivity.this),
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            img.setLayoutParams(lp1);
                            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            img.setPadding(padding, padding, padding, 0);
                            img.setImageBitmap(bp);
                        } else {
                            String path_first = Constant.IMAGE_CACHE_DIR + File.separator + "create_year_celendar_vertical_screen.jpg";
                            bitmap_vertical = BitmapUtils.decodeBitmap(path_first, 2048);

                            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(Tools.getScreenWidth(CreateYearActivity.this),
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            img.setLayoutParams(lp1);
                            img.setScaleType(ImageView.ScaleType.FIT_XY);

                            img.setImageBitmap(bitmap_vertical);

                        }
                        year_tv.setVisibility(View.VISIBLE);
                        year_tv.setText(year + "");
                        desc_tv.setVisibility(View.VISIBLE);
                        desc_tv.setText(desc);
                        desc1_tv.setVisibility(View.VISIBLE);

                        ma_tv.setVisibility(View.VISIBLE);


                        img.setOnClickListener(null);
                    }
                });
                break;
        }
    }

    /**
     * Fetches the image list for year, riliId and monthId. A failure is ignored, which leaves the
     * grid empty so no capture or upload follows.
     */
    private void getData() {
        ApiShareUtils.getCalendarBuild(year, riliId, monthId, new BaseApi.INetCallback<Calendar_bulidBean>() {
            @Override
            public void onFail(String code, String message) {

            }

            @Override
            public void onSuccess(String code, Calendar_bulidBean t) {
                calendarBulidBean = t;
                // Triggers the getView calls whose image loads drive the capture sequence.
                adapter.setItems(t.list);

            }
        });
    }

    /**
     * Renders table_linearlayout to a bitmap and saves it as the landscape jpg that the rotate
     * click reads. It then decodes it back, rotates it, queues it for upload and starts the upload
     * chain after 400ms. If the decode returns null, no upload starts.
     */
    private void setOrientationLayout() {
        Bitmap layoutBitmap = Tools.getLinearLayoutBitmap(layout);
        try {
            String path = BitmapUtils.saveBitmap(layoutBitmap, File.separator + "create_year_celendar_orientation_screen.jpg");
            Bitmap bitmap_total = BitmapUtils.decodeBitmap(path, 2048);
            if (bitmap_total != null) {
                Bitmap Bitmap1 = Tools.rotateBitmap(bitmap_total);
                bitmapList.add(Bitmap1);
                layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        uploadShareImage(0);
                    }
                }, 400);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Captures the whole portrait scroll view once the grid has finished loading, shows it in img
     * and queues it as the first upload. It then reveals the text views and builds the landscape
     * strip through setORImage.
     */
    private void setVerticalLayout() {
        bp = Tools.getScrollViewBitmap(vertial_scrollview);

        try {
            if (bp != null) {
                BitmapUtils.saveBitmap(bp, "create_year_celendar_vertical_screen");
                img.setImageBitmap(bp);
                bitmapList.add(bp);
            } else {
                // Fallback when the view capture fails: uses the portrait jpg saved by an earlier
                // capture.
                String path_first = Constant.IMAGE_CACHE_DIR + File.separator + "create_year_celendar_vertical_screen.jpg";
                bitmap_vertical = BitmapUtils.decodeBitmap(path_first, 2048);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Tools.getScreenWidth(this),
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                img.setPadding(padding, padding, padding, 0);
                img.setLayoutParams(lp);

                if (null != bitmap_vertical) {
                    img.setImageBitmap(bitmap_vertical);
                }
                bitmapList.add(bitmap_vertical);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        year_tv.setVisibility(View.VISIBLE);
        year_tv.setText(year + "");
        desc_tv.setVisibility(View.VISIBLE);
        desc_tv.setText(desc);
        desc1_tv.setVisibility(View.VISIBLE);
        ma_tv.setVisibility(View.VISIBLE);
        // Needs calendarBulidBean set, which holds because this runs from grid image callbacks
        // that start only after getData succeeds.
        setORImage(calendarBulidBean);
    }

    /**
     * Feeds the 15-column grid from the Calendar_bulidBean item list. Each cell counts its
     * finished load in flag so the portrait capture starts after the last one.
     */
    public class ImageAdapter extends BaseAdapter {

        public Context context;
        public int density = 0;


        public LayoutInflater inflater;
        public List list;

        public ImageAdapter(Context context) {

            this.context = context;
            inflater = LayoutInflater.from(context);
            density = (int) (1.0F * context.getResources().getDisplayMetrics().density);

        }

        /**
         * Replaces the list without copying and redraws the grid. Passing null shows an empty grid
         * because getCount returns 0.
         */
        public void setItems(List list) {
            this.list = list;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        /**
         * The position doubles as the id, since items carry no id of their own here.
         */
        public long getItemId(int position) {
            return position;
        }


        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new cell is inflated only when no recycled view is offered; otherwise the
            // ViewHolder stored in its tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.calendar_gv_bottom_item, null);

                viewHolder = new ViewHolder();
                viewHolder.imageView = convertView.findViewById(R.id.abum_imageView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Example: on a 1080px-wide screen, width = 72 and height = (int)(72 × 35 / 26.5) =
            // (int)95.09 = 95. That is the 26.5:35 aspect ratio.
            int width = Tools.getScreenWidth(context) / 15;
            int height = (int) (width * 35 / 26.5);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);

            viewHolder.imageView.setLayoutParams(lp);
            // Each list element is expected to be a Calendar_bulidBean.Item; another type would
            // fail this cast.
            Calendar_bulidBean.Item item = (Calendar_bulidBean.Item) list.get(position);
            Glide.with(mContext).asBitmap().placeholder(R.drawable.create_year_gv_default)
                    .error(R.drawable.create_year_gv_default)
                    .load(item.img).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap drawable, Transition<? super Bitmap> transition) {
                    // Success and failure both count, so a broken image does not stop the capture;
                    // it just shows the default drawable.
                    flag = flag + 1;

                    viewHolder.imageView.setImageBitmap(drawable);
                    // once every grid image has finished loading, capture the vertical layout
                    if (flag == list.size()) {
                        setVerticalLayout();
                    }
                    Log.i("log_flag", "onResourceReady: " + flag);

                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    flag = flag + 1;
                    if (flag == list.size()) {
                        setVerticalLayout();
                    }

                    viewHolder.imageView.setImageResource(R.drawable.create_year_gv_default);
                    Log.i("log_flag", "onResourceReady: " + flag);
                }
            });

            return convertView;
        }
    }

    /**
     * Caches the cell's image view in the convertView tag so recycled cells skip findViewById.
     */
    public class ViewHolder {
        public ImageView imageView;
    }

    /**
     * true sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS; false clears both.
     */
    private void fullscreen(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Row currently being filled in setORImage; a new one is created for every 30 items.
     */
    LinearLayout linearLayout;
    private final List<LinearLayout> array = new ArrayList<>();
    /**
     * Items from index 5 onward, which fill the rows after the header row.
     */
    private final List<Calendar_bulidBean.Item> itemList = new ArrayList<>();

    /**
     * Builds the landscape strip as horizontal rows in table_linearlayout. The header row holds
     * the user header plus items 0 to 4, and each later row holds up to 30 of the remaining items.
     * About one second after the last row is added, setOrientationLayout captures the strip.
     */
    public void setORImage(Calendar_bulidBean calendarBuilds) {

        // first row: user header followed by the first five images
        if (calendarBuilds.list.size() > 5) {
            // The check is size greater than five, so a list of five or fewer items gets no header
            // row.
            LinearLayout linearLayout1 = new LinearLayout(this);

            linearLayout1.setBackgroundColor(getResources().getColor(R.color.orientation_header_bg));
            linearLayout1.addView(view_header);
            for (int i = 0; i < 5; i++) {
                linearLayout1.addView(getImageView(calendarBuilds.list.get(i).img));

            }
            layout.addView(linearLayout1);
        }

        for (int i = 0; i < calendarBuilds.list.size(); i++) {
            if (i > 4) {
                Calendar_bulidBean.Item calendarBuild = calendarBuilds.list.get(i);
                itemList.add(calendarBuild);
            }
        }

        // remaining images are laid out in rows of 30
        for (int i = 0; i < itemList.size(); i++) {
            // Example: 70 items leave 65 here, which gives rows of 30, 30 and 5; index 64 goes to
            // row 64 / 30 = 2.
            if (i % 30 == 0) {
                linearLayout = new LinearLayout(this);
                array.add(linearLayout);
            }
            ImageView imageView = getImageView(itemList.get(i).img);
            int linearLayout_index = i / 30;

            array.get(linearLayout_index).addView(imageView);
        }

        for (int i = 0; i < array.size(); i++) {
            layout.addView(array.get(i));
            // The capture is scheduled only after the last row is added. With no rows beyond the
            // header, setOrientationLayout is never called.
            if (i == array.size() - 1) {
                layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setOrientationLayout();
                    }
                }, 1000);
            }


        }
    }

    /**
     * Creates a 23dp × 28dp thumbnail aligned to the bottom of its row and starts its Glide load.
     * Failed loads show the same default drawable as the grid.
     */
    public ImageView getImageView(String url) {
        ImageView view = new ImageView(this);
        /*
         * 这里一定要创建布局参数，否则无法强制更改图片的大小 生成布局参数的时候，参数就是图片在父容器里面的布局样式
         * 所以参数里面也包含了图片的宽高 这样就可以得到所需大小的图片
         */
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = Tools.dip2px(this, 23);
        params.height = Tools.dip2px(this, 28);
        params.gravity = Gravity.BOTTOM;
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The load is asynchronous, so the view is returned at once. The one-second delay before
        // capture gives these loads time to finish.
        Glide.with(mContext).asBitmap().placeholder(R.drawable.create_year_gv_default)
                .error(R.drawable.create_year_gv_default)
                .load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap drawable, Transition<? super Bitmap> transition) {
                view.setImageBitmap(drawable);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                view.setImageResource(R.drawable.create_year_gv_default);
            }
        });
        return view;
    }

    /**
     * Shares whatever bitmap img currently shows, portrait or landscape, with desc as the caption.
     * When desc is empty, the caption is a formatted timestamp followed by a fixed text. If img
     * yields no bitmap, nothing is shown.
     */
    public void shareTakePicture() {

        if (TextUtils.isEmpty(desc)) {
            content = Tools.formatTime("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点") + "，分享#蔚蓝地图#上一个蔚蓝年历。";
        } else {
            content = desc;
        }
        Bitmap shareBitmap = BitmapUtils.getImageViewBitmap(img);
        if (shareBitmap != null) {
            // The bitmap is scaled and written to the cache, and the share board receives that
            // file.
            shareBitmap = UmengLoginShare.getScalerOiginalImagePath(this, shareBitmap);
            String p = UmengLoginShare.saveBitmapToCache(mContext, shareBitmap);

            UmengLoginShare.ShowShareBoard(this, new File(p), "", "", content, 1, null);
        }


    }

    // uploads the captured bitmaps one after another, then publishes the share
    public void uploadShareImage(final int index) {

        // Called on every step; each callback below cancels it before the next step shows it
        // again.
        showProgress();

        if (index < bitmapList.size()) {
            Bitmap bitmap = bitmapList.get(index);
            BaseApi<String> api = new UploadRpathImageApi(bitmap, PreferenceUtil.getUserId(this));
            api.setCallback(new BaseApi.INetCallback<String>() {
                @Override
                public void onFail(String code, String message) {
                    // A failed upload ends the chain, and the share record is not posted.
                    cancelProgress();
                    ToastUtils.show(message);

                }

                @Override
                public void onSuccess(String code, String t) {
                    cancelProgress();
                    if (isVertical) {
                        // Portrait entries carry the bitmap's pixel size, as "path@width@height,";
                        // landscape entries are "path," only.
                        builder.append(t).append("@").append(bitmap.getWidth()).append("@").append(bitmap.getHeight()).append(",");
                    } else {
                        builder.append(t).append(",");
                    }

                    uploadShareImage(index + 1);

                }
            });
            api.request();
        } else {
            // All captures are uploaded; the share record is now built from the stored local city,
            // which must not be null here.
            String uid = PreferenceUtil.getUserId(this);
            String time = Tools.getCurrentTime();
            CityBean cityBean = PreferenceUtil.getLocalCity(this);

            // The share covers the whole calendar year, for example 2024-01-01 to 2024-12-31.
            String startDate = this.year + "-01-01";
            String endDate = this.year + "-12-31";
            String aqiLevel;
            // The AQI level falls back to "0" when the city has no AQI data or its level is empty.
            AirBean aqi = cityBean.aqi;
            if (aqi != null) {
                aqiLevel = aqi.getLevel();
            } else {
                aqiLevel = "0";
            }
            if (TextUtils.isEmpty(aqiLevel)) {
                aqiLevel = "0";
            }
            String mid = this.calendarBulidBean.mid;
            // Removes the trailing comma, for example "a@1080@2400,b," becomes "a@1080@2400,b".
            String rpath = this.builder.substring(0, this.builder.lastIndexOf(","));
            String token = desc;
            String brand = riliId;
            // desc is passed both as the text and as token, and riliId is passed as brand, along
            // with the constant 2 and the calendar's mid.
            BaseApi<AddShareApi.AddShareResp> api = new AddShareApi(uid, time, desc, "", "", rpath,
                    cityBean.getLatitude(), cityBean.getLongitude(), cityBean.getProvince(), cityBean.getCityName(), cityBean.getDistrict(),
                    2, aqiLevel, brand, startDate, endDate, token, mid);
            api.setCallback(new BaseApi.INetCallback<AddShareApi.AddShareResp>() {
                @Override
                public void onFail(String code, String message) {
                    cancelProgress();
                    ToastUtils.show(message);
                }

                @Override
                public void onSuccess(String code, AddShareApi.AddShareResp t) {
                    MobclickAgent.onEvent(CreateYearActivity.this, "Event_Year_Num");
                    ToastUtils.show(R.string.given_fabaoqueding);
                    cancelProgress();

                }
            });
            api.request();


        }

    }

}

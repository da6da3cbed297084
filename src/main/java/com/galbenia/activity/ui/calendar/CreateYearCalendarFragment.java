/*
 * Shows one year's sketch calendar as a list with one row per month, where each row offers a pager
 * of that month's sketches and, when there is more than one, a strip of thumbnails to pick from.
 * The pick for each month is kept in monthIdMap, keyed by month, and the header summary is
 * recomputed from the picks each time a thumbnail is tapped. Year data is requested through
 * setData, which first runs when the user confirms the prompt dialog shown once the view exists,
 * or when a header arrow changes the year. Cancelling the prompt, or tapping a month, asks the
 * parent fragment to switch to month mode. The publish footer checks the picks and then starts
 * CreateYearActivity with the chosen ids joined by commas.
 */
package com.galbenia.activity.ui.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.adapter.CeateYearCalendarPagerAdapter;
import com.bm.pollutionmap.bean.ShareCalendar;
import com.bm.pollutionmap.bean.ShareCreateYearListCalendar;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.DialogUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.list.HListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CreateYearCalendarFragment extends BaseFragment implements ICalendarFrame, View.OnClickListener {
    /**
     * Reused for every call to the parent's changeMode; each caller overwrites it just before
     * passing it on.
     */
    private final Time mTime = new Time();
    private ListView listView;
    private ImageAdapter adapter;
    private Context mContext;
    private TextView weather_desc;
    private ImageView back_image;
    private ImageView go_image;
    private TextView year_tv;
    private int currentYear;
    /**
     * Maps a month string to the chosen sketch id; row binding adds a default, thumbnail taps
     * replace it, and a year change clears it.
     */
    private final Map<String, String> monthIdMap = new HashMap<>();
    /**
     * Non-null only while the prompt is showing; setDialog is guarded by null, so the buttons
     * reset it to null after dismissing.
     */
    private Dialog dialog = null;
    private TextView calendar_year_publish;
    /**
     * Rebuilt on each publish tap, with one entry per month that has a sketch holding more than 14
     * non-empty image strings.
     */
    private final List<Boolean> booleanList = new ArrayList<>();
    /**
     * Last successful response; stays null until a load succeeds, in which case the publish check
     * finds no months and stops.
     */
    private ShareCreateYearListCalendar yearCalender;

    /**
     * Binds the header arrows and summary text and the footer publish label, then attaches both
     * views to listView, so listView must already be set.
     */
    private void initHeder(View header, View footer) {
        weather_desc = header.findViewById(R.id.weather_desc);
        back_image = header.findViewById(R.id.back_image);
        back_image.setOnClickListener(this);
        go_image = header.findViewById(R.id.go_image);
        go_image.setOnClickListener(this);
        year_tv = header.findViewById(R.id.year_tv);
        listView.addHeaderView(header);
        calendar_year_publish = footer.findViewById(R.id.calendar_year_publish);
        // currentYear is already set here because onCreate runs before onCreateView; setData
        // rewrites this label after each load.
        calendar_year_publish.setText(String.format(getString(R.string.no_calendar_year_des), currentYear));
        calendar_year_publish.setOnClickListener(this);
        listView.addFooterView(footer);
    }

    /**
     * Creates the fragment with the given time stored under the "time" argument key.
     */
    public static CreateYearCalendarFragment instantiate(Context context, long time) {
        Bundle args = new Bundle();
        args.putLong("time", time);
        return (CreateYearCalendarFragment) Fragment.instantiate(context, CreateYearCalendarFragment.class.getName(), args);
    }

    public int getCurrentYear() {
        return currentYear;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Kept for building the adapter, the publish Intent and Glide requests.
        mContext = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.calendar_year_publish == id) {
            // Publishing needs a pick for twelve months; with fewer, it shows a toast and stops.
            if (monthIdMap.size() < 12) {
                ToastUtils.show(getResources().getString(R.string.create_year_calendar_no));
                return;
            }
            booleanList.clear();
            if (null != yearCalender) {
                List<ShareCreateYearListCalendar.CalendarItem> items = yearCalender.getCalendarItemList();
                // For each month, counts non-empty image strings per sketch. For example, sketches
                // with 10, 15 and 20 such strings add one true when the loop reaches the second
                // sketch.
                for (int j = 0; j < items.size(); j++) {
                    List<ShareCreateYearListCalendar.CalendarItem.Item> item = items.get(j).list;
                    for (int k = 0; k < item.size(); k++) {
                        List<String> imgList = item.get(k).imgList;
                        // pos is the same field the thumbnail taps set, reused here as a counter
                        // and reset for each sketch.
                        pos = 0;
                        for (int x = 0; x < imgList.size(); x++) {
                            if (!TextUtils.isEmpty(imgList.get(x))) {
                                pos++;
                            }
                        }
                        if (pos > 14) {
                            booleanList.add(true);
                            // Leaving the inner loop means a month adds at most one entry, so the
                            // size check below counts qualifying months.
                            break;
                        }
                    }
                }
            }
            if (booleanList.size() < 12) {
                ToastUtils.show(getString(R.string.calendar_no_save));
                return;
            }
            StringBuilder sb = new StringBuilder();
            // Values come in HashMap iteration order, not month order.
            for (String value : monthIdMap.values()) {
                sb.append(value).append(",");
            }
            //防止出现空值
            if (!TextUtils.isEmpty(sb.toString())) {
                // Trims the trailing comma: "a,b," becomes "a,b". The emptiness test avoids
                // lastIndexOf returning -1 when there are no values.
                sb.delete(sb.lastIndexOf(","), sb.length());
            }
            Intent intent = new Intent(mContext, CreateYearActivity.class);
            intent.putExtra("year", currentYear);
            intent.putExtra("monthid", sb.toString());
            // The record id and description are sent only once a year has loaded.
            if (null != yearCalender) {
                intent.putExtra("mid", yearCalender.getRiliId());
                intent.putExtra("desc", yearCalender.getDesc());
            }
            startActivity(intent);
        } else if (R.id.back_image == id) {
            // Picks belong to the year being left, so the map is cleared before the new year is
            // requested.
            currentYear--;
            monthIdMap.clear();
            setData();
        } else if (R.id.go_image == id) {
            currentYear++;
            monthIdMap.clear();
            setData();
        }
    }

    //获取当前系统年份用于查询月历数据
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentYear = DateUtils.getCurrentYear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.calendar_create_year, null);
        View headerView = inflater.inflate(R.layout.calendar_year_header, null);
        View footerView = inflater.inflate(R.layout.calendar_year_footer, null);
        listView = view.findViewById(R.id.calendar_list);
        // A transparent selector removes the press highlight from the month rows.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new ImageAdapter(mContext);
        listView.setAdapter(adapter);
        // Runs after setAdapter and after listView is assigned, because it adds the header and
        // footer to that list.
        initHeder(headerView, footerView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the create prompt; the null guard inside keeps a second dialog from opening while
        // one is still showing.
        setDialog();
    }

    /**
     * Returns the live map, so callers' changes reach the publish check.
     */
    public static Map getMonthIdMap(CreateYearCalendarFragment fragment) {
        return fragment.monthIdMap;
    }

    @Override
    public void setICalendarController(com.galbenia.activity.ui.calendar.ICalendarController listener) {
    }

    /**
     * These ICalendarFrame callbacks return constants and store nothing; year data arrives only
     * through setData.
     */
    @Override
    public boolean updateYearCalendarList(ApiShareUtils.Rili_year rili_year, String currentYearId) {
        return false;
    }

    @Override
    public boolean updateCalendarList(List<ShareCalendar.ShareDay> rili1, long time) {
        return false;
    }

    @Override
    public long getSelectedTime() {
        return 0;
    }

    @Override
    public void setOnTimeSelectedListener(com.galbenia.activity.ui.calendar.OnTimeSelectedListener listener) {

    }

    private void setData() {
        // Requests the current user's calendar for currentYear; the callback fills the list and
        // header texts.
        ApiShareUtils.getShareCreateYearCalendar(currentYear, "0", PreferenceUtil.getUserId(getActivity()), "1",
                new BaseApi.INetCallback<ShareCreateYearListCalendar>() {
                    @Override
                    public void onFail(String msg, String httpCode) {
                        // On failure only the progress indicator is cancelled; the rows and texts
                        // stay as they were.
                        cancelProgress();
                    }

                    @Override
                    public void onSuccess(String msg, ShareCreateYearListCalendar result) {
                        // The response may arrive after the fragment is detached, when getString
                        // would throw IllegalStateException.
                        if (isAdded()) {
                            setYearCalender(CreateYearCalendarFragment.this, result);
                            // Replacing the rows makes each visible row rebind and add its default
                            // pick to the just-cleared map.
                            getImageAdapter(CreateYearCalendarFragment.this).setItems(result.getCalendarItemList());
                            getWeatherDesc(CreateYearCalendarFragment.this).setText(result.getDesc());
                            getYearTv(CreateYearCalendarFragment.this).setText(currentYear + "");
                            getPublishView(CreateYearCalendarFragment.this).setText(String.format(getString(R.string.no_calendar_year_des), getYear(CreateYearCalendarFragment.this)));
                        }
                    }
                });
    }

    /**
     * Static accessors that let the anonymous listeners and inner adapters reach the fragment's
     * fields.
     */
    public static ImageAdapter getImageAdapter(CreateYearCalendarFragment fragment) {
        return fragment.adapter;
    }

    public static TextView getWeatherDesc(CreateYearCalendarFragment fragment) {
        return fragment.weather_desc;
    }

    public static TextView getYearTv(CreateYearCalendarFragment fragment) {
        return fragment.year_tv;
    }

    public static TextView getPublishView(CreateYearCalendarFragment fragment) {
        return fragment.calendar_year_publish;
    }

    public static int getYear(CreateYearCalendarFragment fragment) {
        return fragment.currentYear;
    }

    private void setDialog() {
        if (null == dialog) {
            dialog = DialogUtil.createDialog(getActivity());
            // Touches outside cannot dismiss the prompt, so one of its two buttons always resets
            // the dialog field.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            TextView dialogTitle = dialog.findViewById(R.id.info_title);
            TextView dialogActivity = dialog.findViewById(R.id.info_info);
            dialogTitle.setText(getString(R.string.no_calendar_year_title));
            dialogActivity.setText(getString(R.string.no_calendar_year_info));
            dialogActivity.setTextColor(getResources().getColor(R.color.black_light));
            Button btn_ok = dialog.findViewById(R.id.ok_btn);
            btn_ok.setText(getString(R.string.ok_create));
            Button btn_cancel = dialog.findViewById(R.id.no_btn);
            btn_cancel.setTextColor(getResources().getColor(R.color.blue));
            btn_cancel.setVisibility(View.VISIBLE);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog(CreateYearCalendarFragment.this).dismiss();
                    setDialogRef(CreateYearCalendarFragment.this, null);
                    // Confirming is what triggers the first data request.
                    reloadData(CreateYearCalendarFragment.this);
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog(CreateYearCalendarFragment.this).dismiss();
                    setDialogRef(CreateYearCalendarFragment.this, null);

                    // The switch to month mode runs 400 ms after the dismiss, on the handler field
                    // inherited from BaseFragment.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The time is set to now before the parent switches modes; the cast
                            // throws ClassCastException unless the parent is a
                            // CalendarCreateFragment.
                            getTime(CreateYearCalendarFragment.this).set(System.currentTimeMillis());
                            ((com.galbenia.activity.ui.calendar.CalendarCreateFragment) (getParentFragment())).changeMode(com.galbenia.activity.ui.calendar.CalendarMode.MONTH, getTime(CreateYearCalendarFragment.this));
                        }
                    }, 400);
                }
            });
        }
    }

    /**
     * pos holds the thumbnail index last tapped in any strip; publishing reuses it as a counter.
     */
    public static void setPos(CreateYearCalendarFragment fragment, int pos) {
        fragment.pos = pos;
    }

    public static int getPos(CreateYearCalendarFragment fragment) {
        return fragment.pos;
    }

    public static Dialog getDialog(CreateYearCalendarFragment fragment) {
        return fragment.dialog;
    }

    public static void setDialogRef(CreateYearCalendarFragment fragment, Dialog dialog) {
        fragment.dialog = dialog;
    }

    public static void reloadData(CreateYearCalendarFragment fragment) {
        fragment.setData();
    }

    public static Context getHostContext(CreateYearCalendarFragment fragment) {
        return fragment.mContext;
    }

    public static Time getTime(CreateYearCalendarFragment fragment) {
        return fragment.mTime;
    }

    public static void setYearCalender(CreateYearCalendarFragment fragment, ShareCreateYearListCalendar yearCalender) {
        fragment.yearCalender = yearCalender;
    }

    /**
     * Summary counters shared by every thumbnail strip; each tap resets them to zero and rebuilds
     * them from all months.
     */
    int day = 0;
    int you = 0, liang = 0, qing = 0, zhongD = 0, zd = 0, bao = 0;
    private int pos = 0;

    /**
     * Binds one row per CalendarItem, a month, using the ViewHolder cached in the row's tag so
     * recycled rows skip findViewById.
     */
    public class ImageAdapter extends BaseAdapter {
        public Context context;
        public LayoutInflater inflater;
        public List items;

        public ImageAdapter(Context context) {
            this.context = context;
            // The inflater comes from getActivity(), not from the context argument.
            inflater = LayoutInflater.from(getActivity());
        }

        public void setItems(List items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.calendar_img_item, null);
                holder = new ViewHolder();
                holder.titleView = convertView.findViewById(R.id.calender_timeHeader);
                holder.countView = convertView.findViewById(R.id.calendar_counts);
                holder.viewPager = convertView.findViewById(R.id.calendar_pager);
                holder.descView = convertView.findViewById(R.id.calendar_desc);
                holder.container = convertView.findViewById(R.id.calendar_top);
                holder.monthListView = convertView.findViewById(R.id.month_list);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ShareCreateYearListCalendar.CalendarItem calendarItem = (ShareCreateYearListCalendar.CalendarItem) items.get(position);
            // A null month keeps whatever the recycled view last showed.
            if (calendarItem == null) {
                return convertView;
            }
            holder.titleView.setText(calendarItem.month);
            // The month stored as the title's tag is later read by the HListImageAdapter
            // constructor, so it must be set before that adapter is built.
            holder.titleView.setTag(calendarItem.month);
            holder.countView.setText(String.format(CreateYearCalendarFragment.this.getString(R.string.calendar_sketch_count), calendarItem.CalendarNum));
            final List<ShareCreateYearListCalendar.CalendarItem.Item> list = calendarItem.list;
            // A month without sketches shows only the description view; tapping it opens that
            // month in month mode.
            if (list == null || list.isEmpty()) {
                holder.viewPager.setVisibility(View.GONE);
                holder.descView.setVisibility(View.VISIBLE);
                holder.container.setVisibility(View.GONE);
                holder.monthListView.setVisibility(View.GONE);
                holder.descView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelProgress();
                        // Time.set takes (monthDay, month, year); the month string is parsed with
                        // parseInt, which throws NumberFormatException for text that is not a
                        // number.
                        getTime(CreateYearCalendarFragment.this).set(0, Integer.parseInt(calendarItem.month), getYear(CreateYearCalendarFragment.this));
                        ((com.galbenia.activity.ui.calendar.CalendarCreateFragment) (getParentFragment())).changeMode(com.galbenia.activity.ui.calendar.CalendarMode.MONTH, getTime(CreateYearCalendarFragment.this));
                    }
                });
                return convertView;
            }

            ShareCreateYearListCalendar.CalendarItem.Item item = list.get(0);
            // Binding a row records its first sketch as the default pick unless one is already
            // held, so a month that is never scrolled into view has no id.
            getMonthIdMap(CreateYearCalendarFragment.this).putIfAbsent(calendarItem.month, item.id);
            holder.viewPager.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.VISIBLE);
            holder.descView.setVisibility(View.GONE);
            // Each bind creates a new pager adapter over this month's sketches.
            CeateYearCalendarPagerAdapter pagerAdapter = new CeateYearCalendarPagerAdapter(list, getHostContext(CreateYearCalendarFragment.this), holder.viewPager);
            holder.viewPager.setAdapter(pagerAdapter);
            // The offscreen limit equals the sketch count, so the pager keeps every page of the
            // month alive.
            holder.viewPager.setOffscreenPageLimit(list.size());
            // The thumbnail strip appears only when there is a choice: a month with one sketch
            // hides it.
            if (list.size() > 1) {
                holder.monthListView.setVisibility(View.VISIBLE);
                HListImageAdapter monthAdapter = new HListImageAdapter(holder.monthListView, holder.viewPager, holder.titleView, items);
                holder.monthListView.setVisibility(View.VISIBLE);
                holder.monthListView.setAdapter(monthAdapter);
                // Each bind marks the first thumbnail as selected, while the map keeps any pick
                // already recorded.
                monthAdapter.setItems(list, 0);
            } else {
                holder.monthListView.setVisibility(View.GONE);
            }
            // Tapping the month's top area opens that month in the parent's month mode.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTime(CreateYearCalendarFragment.this).set(0, Integer.parseInt(calendarItem.month), getYear(CreateYearCalendarFragment.this));
                    ((com.galbenia.activity.ui.calendar.CalendarCreateFragment) (getParentFragment())).changeMode(com.galbenia.activity.ui.calendar.CalendarMode.MONTH, getTime(CreateYearCalendarFragment.this));
                }
            });
            return convertView;
        }
    }


    /**
     * Thumbnail strip for one month. Tapping a thumbnail turns that month's pager to it, records
     * it as the month's pick and rewrites the year summary.
     */
    public class HListImageAdapter extends BaseAdapter {
        public final ViewPager viewPager;
        public int selected = 0;
        public final HListView listView;
        public final String monthTag;
        public List items, monthList;
        public int selectedPosition;

        public void setItems(List items, int selectedPosition) {
            this.items = items;
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        /**
         * monthTag comes from the title view's tag; monthList is the whole year's CalendarItem
         * list, used for the totals.
         */
        public HListImageAdapter(HListView listView, ViewPager viewPager, TextView textView, List monthList) {
            this.viewPager = viewPager;
            this.listView = listView;
            this.monthTag = textView.getTag().toString();
            this.monthList = monthList;
        }

        @Override
        public int getCount() {
            if (null != items) {
                return items.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_calendar_img, null);
            }
            ImageView imageView = convertView.findViewById(R.id.calendar_img);
            // The position is stored as a tag so the click listener can read which thumbnail was
            // tapped.
            imageView.setTag(position);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String img = ((ShareCreateYearListCalendar.CalendarItem.Item) items.get(position)).img;
            // Loads the bitmap into a CustomTarget and sets it on the ImageView when it is ready.
            Glide.with(getHostContext(CreateYearCalendarFragment.this)).asBitmap().load(img).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    imageView.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            // The selected thumbnail gets a tinted background; every other one gets the border
            // drawable.
            if (position == selectedPosition) {
                convertView.setBackgroundColor(getResources().getColor(R.color.blue_alpha_02));
            } else {
                convertView.setBackgroundResource(R.drawable.image_border);
            }

            imageView.setOnClickListener(view -> {
                /*
                 * 每切换一次日期就重新计算数据，并反馈到对应的控件上
                 * */
                setPos(CreateYearCalendarFragment.this, Integer.parseInt(view.getTag().toString()));
                // The counters are zeroed before each recount, so totals never build up across
                // taps.
                day = 0;
                you = 0;
                liang = 0;
                qing = 0;
                zhongD = 0;
                zd = 0;
                bao = 0;
                // Turning the pager and updating selectedPosition keeps the pager and the
                // highlight on the same sketch.
                viewPager.setCurrentItem(getPos(CreateYearCalendarFragment.this));
                selectedPosition = getPos(CreateYearCalendarFragment.this);
                ShareCreateYearListCalendar.CalendarItem.Item itemCurr = ((ShareCreateYearListCalendar.CalendarItem.Item) items.get(getPos(CreateYearCalendarFragment.this)));

                // Sums the first sketch of each other month that has sketches, skipping this
                // strip's month. For example, two other months with 20 non-empty images and youNum
                // "5" each, plus a pick with 18 and "3", give day 58 and you 13.
                monthList.forEach(item -> {
                    if (!monthTag.equals(((ShareCreateYearListCalendar.CalendarItem) item).month)
                            && null != ((ShareCreateYearListCalendar.CalendarItem) item).list
                            && !((ShareCreateYearListCalendar.CalendarItem) item).list.isEmpty()) {
                        day += ((ShareCreateYearListCalendar.CalendarItem) item).list.get(0).imgList
                                .stream()
                                .filter(s -> !s.isEmpty())
                                .collect(Collectors.toList()).size();
                        // Each count string goes through parseInt, which throws
                        // NumberFormatException for empty or non-numeric text.
                        you += Integer.parseInt(((ShareCreateYearListCalendar.CalendarItem) item).list.get(0).youNum);
                        liang += Integer.parseInt(((ShareCreateYearListCalendar.CalendarItem) item).list.get(0).liangNum);
                        qing += Integer.parseInt(((ShareCreateYearListCalendar.CalendarItem) item).list.get(0).qingduNum);
                        zhongD += Integer.parseInt(((ShareCreateYearListCalendar.CalendarItem) item).list.get(0).zhongduNum);
                        zd += Integer.parseInt(((ShareCreateYearListCalendar.CalendarItem) item).list.get(0).chongduNum);
                        bao += Integer.parseInt(((ShareCreateYearListCalendar.CalendarItem) item).list.get(0).baobiaoNum);
                    }
                });
                // The tapped sketch, not this month's first sketch, supplies this month's share of
                // the totals.
                day += itemCurr.imgList
                        .stream()
                        .filter(s -> !s.isEmpty())
                        .collect(Collectors.toList()).size();
                you += Integer.parseInt(itemCurr.youNum);
                liang += Integer.parseInt(itemCurr.liangNum);
                qing += Integer.parseInt(itemCurr.qingduNum);
                zhongD += Integer.parseInt(itemCurr.zhongduNum);
                zd += Integer.parseInt(itemCurr.chongduNum);
                bao += Integer.parseInt(itemCurr.baobiaoNum);
                // The seven %d slots take day, you, liang, qing, zhongD, zd and bao, in that
                // order.
                getWeatherDesc(CreateYearCalendarFragment.this).setText(String.format("今年我记录了%d片天空，优：%d天；良：%d天；轻度污染：%d天，中渡污染：%d天；重度污染：%d天；爆表：%d天；请来#蔚蓝地图#，访问更多我的#蔚蓝日历#吧",
                        day, you, liang, qing, zhongD, zd, bao
                ));
                // Replacing the entry overrides the default pick added when the row was bound.
                getMonthIdMap(CreateYearCalendarFragment.this).put(monthTag, itemCurr.id);
                // Rebinding moves the highlight to the new selectedPosition.
                notifyDataSetChanged();
            });

            return convertView;
        }
    }

    /**
     * Holds the views found once when a row is inflated, stored as that row's tag.
     */
    public class ViewHolder {
        public TextView titleView, countView, descView;
        public ViewPager viewPager;
        public LinearLayout container;
        public HListView monthListView;
    }

    /**
     * Sizes the list so that it shows every row without scrolling: the sum of the row heights,
     * plus the dividers, plus 200 px.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {

        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, 3 rows of 100 px with 2 px dividers give 300 + 4 + 200 = 504 px; with no
        // rows the divider term is negative, giving 200 minus one divider height.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)) + 200;
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}

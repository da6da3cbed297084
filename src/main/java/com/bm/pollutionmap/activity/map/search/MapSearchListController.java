/*
 * Drives a map screen's bottom drawer holding two stacked panels: a list of search results and a
 * list of search-history records, each filled by the same inner adapter in a mode picked by an
 * integer type. Callers feed data through setType, setSearchKey, setListData and setRecordList.
 * Each data setter shows the root view and calls initLayoutPosition, which slides the panels to
 * collapsed positions where only their title bars peek above the bottom. Title-bar clicks and
 * drags on the handle animate translationY to move panels between collapsed and open, and the
 * selected state of the two arrow icons is the shared flag for which panel is open. Row taps
 * launch detail or browser activities, and scrolling the record list to its end asks the owner for
 * more records.
 */
package com.bm.pollutionmap.activity.map.search;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.hch.HCH_WaterDetailActivity;
import com.galbenia.activity.ui.map.enterprise.PolluteCompanyActivity;
import com.bm.pollutionmap.activity.water.WaterDetailActivity;
import com.bm.pollutionmap.bean.AirPointBean;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.IndustryInfo;
import com.bm.pollutionmap.bean.SearchHistoryBean;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;

import java.util.List;

/**
 * Des：地图搜索结果列表页的控制类
 */

public class MapSearchListController implements View.OnClickListener, AdapterView.OnItemClickListener {

    private LinearLayout searchListLayout;      //搜索列表区域
    private ListView searchListView;
    private LinearLayout listTitleLayout;       //列表标题栏
    private TextView listTitle;
    private ImageView listArrow;


    private LinearLayout searchRecordLayout;    //搜索记录区域
    private ListView searchRecordListView;
    private LinearLayout recordTitleLayout;     //记录标题栏
    private TextView recordTitle;
    private ImageView recordArrow;
    private ImageView handleView;               //抽屉式显示的图标和手势控制

    /**
     * Rows of the result panel; the element class depends on indexType (1 air points, 2 water
     * points, 3 industry entries), and both getView and onItemClick cast by that same rule.
     */
    private List<? extends Object> pointList;   //点
    private List<? extends Object> recordList;  //搜索历史列表

    /**
     * Search mode: 1, 2 and 3 pick the result row type, while 5 hides the result panel and leaves
     * only the history records.
     */
    private int indexType;
    private Context context;

    private String searchKey;   //模糊搜索的关键字

    private View rootView;

    private SearchListAdapter searchRecordAdapter;
    private SearchListAdapter searchListAdapter;

    /**
     * 初始化
     *
     * @param context
     */
    public MapSearchListController(Context context, View root) {
        // Every view is looked up under root, so the layout must contain each id used here or the
        // listener calls below fail on null. Both ListViews share this object's onItemClick, which
        // tells them apart by identity.
        this.context = context;
        rootView = root;

        searchListLayout = (LinearLayout) root.findViewById(R.id.search_list_layout);
        searchRecordLayout = (LinearLayout) root.findViewById(R.id.search_record_layout);
        searchListView = (ListView) root.findViewById(R.id.search_result_list);
        searchRecordListView = (ListView) root.findViewById(R.id.search_result_list_record);
        searchRecordListView.setOnScrollListener(recordScrollListener);
        listTitleLayout = (LinearLayout) root.findViewById(R.id.search_list_header_layout);
        recordTitleLayout = (LinearLayout) root.findViewById(R.id.search_record_header_layout);

        listTitle = (TextView) root.findViewById(R.id.search_list_header_text);
        listArrow = (ImageView) root.findViewById(R.id.search_list_header_check);
        recordTitle = (TextView) root.findViewById(R.id.search_record_header_text);
        recordArrow = (ImageView) root.findViewById(R.id.search_record_header_check);
        handleView = (ImageView) root.findViewById(R.id.search_list_handler);

        handleView.setOnTouchListener(touchListener);
        listTitleLayout.setOnClickListener(this);
        recordTitleLayout.setOnClickListener(this);

        searchListView.setOnItemClickListener(this);
        searchRecordListView.setOnItemClickListener(this);
    }

    /**
     * 设置搜索类型
     *
     * @param type
     */
    public void setType(int type) {
        indexType = type;

        // The result adapter is only created in setListData, so a type set before the first data
        // is kept in indexType and passed to the adapter constructor then.
        if (searchListAdapter != null) searchListAdapter.indexType = type;

        // Type 5 is history-only: the result title bar and list are hidden, so only the record
        // panel stays on screen.
        if (indexType == 5) {
            listTitleLayout.setVisibility(View.GONE);
            searchListView.setVisibility(View.GONE);
        } else {
            listTitleLayout.setVisibility(View.VISIBLE);
            searchListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置模糊搜索的关键字
     *
     * @param key
     */
    public void setSearchKey(String key) {
        searchKey = key;
    }

    /**
     * 设置并且显示模糊搜索的数据
     *
     * @param list
     */
    public void setListData(List<? extends Object> list) {
        // The list must be non-null, because its size feeds the title count. Clearing listArrow
        // marks the result panel as collapsed before initLayoutPosition slides it to its peek
        // position.
        pointList = list;

        if (searchListAdapter == null) {
            searchListAdapter = new SearchListAdapter(context, indexType);
            searchListView.setAdapter(searchListAdapter);
        }

        searchListAdapter.setList(pointList);
        listTitle.setText(String.format(getString(R.string.format_search_list_point), pointList.size()));
        listArrow.setSelected(false);
        rootView.setVisibility(View.VISIBLE);

        initLayoutPosition();
    }

    /**
     * 设置搜索记录列表数据并且显示
     *
     * @param total
     * @param list
     */
    public void setRecordList(int total, List<? extends Object> list) {
        // The title shows total rather than list.size(), so a paged list can still display the
        // full record count; the record adapter is always built in type 5.
        recordList = list;
        if (searchRecordAdapter == null) {
            searchRecordAdapter = new SearchListAdapter(context, 5);
            searchRecordListView.setAdapter(searchRecordAdapter);
        }

        searchRecordAdapter.setList(recordList);

        // A null list hides the record panel outright; initLayoutPosition makes it visible again
        // once a later call brings a non-empty list.
        if (recordList == null) {
            searchRecordLayout.setVisibility(View.GONE);
        } else {
            recordTitle.setText(String.format(getString(R.string.format_search_list_record), total));
        }
        rootView.setVisibility(View.VISIBLE);

        // While the record panel is expanded (recordArrow selected), positions are left alone, so
        // appending a loaded page does not collapse it under the user.
        if (!recordArrow.isSelected()) {
            initLayoutPosition();
        }
    }

    private IRecordListListener recordListListener;

    /**
     * 设置搜索历史回调监听
     *
     * @param listener
     */
    public void setRecordListListener(IRecordListListener listener) {
        // Without a listener, reaching the end of the record list requests nothing.
        recordListListener = listener;
    }

    private String getString(int res) {
        return context.getResources().getString(res);
    }

    @Override
    public void onClick(View view) {
        // Each title bar toggles its own panel, reading its arrow's selected state as the open
        // flag.
        switch (view.getId()) {
            case R.id.search_list_header_layout:
                if (listArrow.isSelected()) hideList();
                else showList();

                break;
            case R.id.search_record_header_layout:
                if (recordArrow.isSelected()) hideRecordList();
                else showRecordList();

                break;
        }
    }


    /**
     * Puts both panels in their collapsed places. The result panel is raised by one dp_50 step per
     * non-empty list, so its title bar sits above the record title bar. Example: both lists
     * non-empty, root height 1000px, dp_50 = 100px, dp_5 = 10px and handle bottom 40px give endTy
     * = 1000 - 200 - 40 + 10 = 770.
     */
    private void initLayoutPosition() {
        //list layout 的位置
        float locationY1 = 0;  //初始化列表的位置
        if (pointList != null && pointList.size() != 0) {
            locationY1 = context.getResources().getDimension(R.dimen.dp_50);
        }
        //list layout 的位置
        float locationY2 = locationY1;  //初始化记录的位置
        if (recordList != null && recordList.size() != 0) {
            locationY2 = locationY1 + context.getResources().getDimension(R.dimen.dp_50);
        }

        // From here locationY1 holds the total peek height (0, one or two dp_50 steps) that the
        // result panel must rise above the bottom edge.
        locationY1 = locationY2;

        // Padding is dropped in the collapsed state; showList adds a dp_5 top padding when
        // opening.
        searchListLayout.setPadding(0, 0, 0, 0);

        float startTy = searchListLayout.getTranslationY();
        // A translation of 0 (first placement, or a fully open panel) makes the slide start from
        // the root's bottom edge, so the panel rises into place rather than dropping from the top.
        if (startTy == 0) startTy = rootView.getHeight();

        //list layout 的位置
        float endTy = rootView.getHeight() - locationY1 - handleView.getBottom() + context.getResources().getDimension(R.dimen.dp_5);

        // The update listener copies each frame's animated value into translationY; every
        // animation below moves its panel the same way, over 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(searchListLayout, "translate", new float[]{startTy, endTy});
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                searchListLayout.setTranslationY(val);
            }
        });
        animator.start();

        // The record panel is placed only when there are records; its collapsed position leaves
        // just its title bar inside the root's bottom edge.
        if (recordList != null && recordList.size() != 0) {
            //搜索记录初始化位置
            searchRecordLayout.setVisibility(View.VISIBLE);
            recordTitleLayout.setVisibility(View.VISIBLE);

            startTy = searchRecordLayout.getTranslationY();
            if (startTy == 0) startTy = rootView.getHeight();

            endTy = rootView.getHeight() - recordTitleLayout.getHeight();

            //动画移动到显示位置
            animator = ObjectAnimator.ofFloat(searchRecordLayout, "translate", new float[]{startTy, endTy});
            animator.setDuration(400);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float val = (float) animation.getAnimatedValue();
                    searchRecordLayout.setTranslationY(val);
                }
            });
            animator.start();
        }
    }


    float downX;
    float downY;
    /**
     * Vertical distance of the last ACTION_MOVE from the ACTION_DOWN point; its sign on release
     * chooses between collapsing and opening.
     */
    float detaY;    //滑动偏移量

    /**
     * Opens the result panel by sliding it to translation 0, then collapses the record panel to
     * its bottom title bar.
     */
    private void showList() {
        rootView.setVisibility(View.VISIBLE);

        float locationY = searchListLayout.getTranslationY();

        // Translation 0 means already open; returning here also skips hideRecordList, leaving the
        // record panel where it is.
        if (locationY == 0) return;

        //设置 layout 的padding
        int padding = (int) context.getResources().getDimension(R.dimen.dp_5);
        searchListLayout.setPadding(0, padding, 0, 0);

        ObjectAnimator animator = ObjectAnimator.ofFloat(searchListLayout, "translate", new float[]{locationY, 0});
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                searchListLayout.setTranslationY(val);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The open flag flips when the animation starts rather than when it ends, so
                // isShowing and the title-bar toggle see the new state during the slide.
                listArrow.setSelected(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        //记录列表显示在屏幕底部
        hideRecordList();
    }

    /**
     * Public so the owner can collapse the drawer. It recomputes the same peek height as
     * initLayoutPosition, but animates from the current translation with no reset to the bottom
     * edge.
     */
    public void hideList() {
        searchListLayout.setVisibility(View.VISIBLE);

        searchListLayout.setPadding(0, 0, 0, 0);

        //list layout 的位置
        float locationY1 = 0;  //初始化列表的位置
        if (pointList != null && pointList.size() != 0) {
            locationY1 = context.getResources().getDimension(R.dimen.dp_50);
        }
        //list layout 的位置
        float locationY2 = locationY1;  //初始化记录的位置
        if (recordList != null && recordList.size() != 0) {
            locationY2 = locationY1 + context.getResources().getDimension(R.dimen.dp_50);
        }
        locationY1 = locationY2;

        // Unlike initLayoutPosition, a starting translation of 0 is used as is, so an open panel
        // slides down from the top.
        float startY = searchListLayout.getTranslationY();

        //设置显示在父容器底部
        float locationY = rootView.getHeight() - locationY1 - handleView.getBottom() + context.getResources().getDimension(R.dimen.dp_5);
        ObjectAnimator animator = ObjectAnimator.ofFloat(searchListLayout, "translate", new float[]{startY, locationY});
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                searchListLayout.setTranslationY(val);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listArrow.setSelected(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        //记录列表显示在屏幕底部
        hideRecordList();
    }


    /**
     * 显示界面坐标view
     */
    private void showRecordList() {

        // showList runs first so the result panel is open with its title bar at the top; the
        // record panel is then slid to just under that title bar, handle bottom plus title height
        // from the top.
        showList();

        float startY = searchRecordLayout.getTranslationY();

        //显示在列表标题栏下方
        float locationY = handleView.getBottom() + listTitleLayout.getHeight();
        ObjectAnimator animator = ObjectAnimator.ofFloat(searchRecordLayout, "translate", new float[]{startY, locationY});
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                searchRecordLayout.setTranslationY(val);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                recordArrow.setSelected(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void hideRecordList() {

        float startY = searchRecordLayout.getTranslationY();

        //设置显示在父容器底部
        float locationY = rootView.getHeight() - recordTitleLayout.getHeight();


        ObjectAnimator animator = ObjectAnimator.ofFloat(searchRecordLayout, "translate", new float[]{startY, locationY});
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                searchRecordLayout.setTranslationY(val);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                recordArrow.setSelected(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Makes the handle a drag grip: returning true claims the whole gesture, moves follow the
     * finger, and the release snaps to a collapsed or open state.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            float moveY = 0;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A downward drag (positive detaY) collapses; any other release reopens the
                    // result list, keeping the record panel expanded if it already was.
                    if (detaY > 0) {
                        hideList();
                    } else {
                        if (recordArrow.isSelected()) {
                            showRecordList();
                        } else {
                            showList();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each move adds the full offset from the down point to the current
                    // translation. Example: translation 300 and a finger 40px below the down point
                    // give 340, then clamped to the range 0 to root height.
                    detaY = event.getY() - downY;

                    float startY = searchListLayout.getTranslationY();
                    moveY = startY + detaY;

                    //用户上滑拦截, 不能超过父容器顶部
                    if (moveY < 0) moveY = 0;

                    //向下滑动的拦截
                    if (moveY > rootView.getHeight()) moveY = rootView.getHeight();

                    searchListLayout.setTranslationY(moveY);


                    // An expanded record panel is shifted by the clamped step the result panel
                    // actually took, so the two keep their spacing during the drag.
                    if (recordArrow.isSelected()) {
                        //记录列表随列表一起移动
                        float recordStartY = searchRecordLayout.getTranslationY();
                        searchRecordLayout.setTranslationY(recordStartY + moveY - startY);
                    }

                    break;
            }
            return true;
        }
    };

    /**
     * One adapter class serves both lists; its indexType picks how each row object is cast and
     * which two texts are shown.
     */
    class SearchListAdapter extends BaseAdapter {
        private Context context;
        private List<? extends Object> pointList;
        private int indexType;
        private LayoutInflater inflater;

        public SearchListAdapter(Context context, int typeIndex) {
            this.context = context;
            this.indexType = typeIndex;
            inflater = LayoutInflater.from(context);
        }

        public void setList(List<? extends Object> list) {
            pointList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list shows as zero rows instead of failing.
            return pointList == null ? 0 : pointList.size();
        }

        @Override
        public Object getItem(int i) {
            return pointList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A row layout is inflated only when the ListView passes no recycled view; its text
            // views are looked up again on every call.
            if (view == null) {
                view = inflater.inflate(R.layout.item_search_map_list, null);
            }
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvType = (TextView) view.findViewById(R.id.tv_type);

            Object o = pointList.get(i);

            // Types 1 to 3 read result beans; type 5 reads history entries, showing the name and
            // the record count followed by a unit string.
            if (indexType == 1) {
                String pointName = ((AirPointBean.PointAQIBean) o).getPointName();
                tvName.setText(pointName);
                tvType.setVisibility(View.GONE);
            } else if (indexType == 2) {
                tvName.setText(((WaterPointBean.PointWaterBean) pointList.get(i)).getPointName());
                tvType.setVisibility(View.VISIBLE);
                tvType.setText("");
            } else if (indexType == 3) {
                IndustryInfo industry = (IndustryInfo) pointList.get(i);
                tvName.setText(industry.name);
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(industry.indexName);
            } else if (indexType == 5) {
                SearchHistoryBean.SearchHistory history = (SearchHistoryBean.SearchHistory) o;
                tvName.setText(history.getName());
                tvType.setText(history.getRecordCount() + getString(R.string.unit_count));
            }

            // The name is read back from the TextView so the highlight works the same for every
            // type.
            String name = tvName.getText().toString();
            //判断是否包含字符串
            if (name.contains(searchKey)) {
                int startIndex = name.indexOf(searchKey);
                SpannableStringBuilder builder = new SpannableStringBuilder(name);
                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_color_blue)), startIndex, startIndex + searchKey.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvName.setText(builder);
            }
            return view;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Taps are told apart by which ListView fired; only result types 2 and 3 start an
        // activity, so type 1 taps do nothing.
        if (adapterView == searchListView) {
            switch (indexType) {
                case 2:
                    WaterPointBean.PointWaterBean waterPoint = (WaterPointBean.PointWaterBean) pointList.get(i);
                    // Water points whose blackLevel counts as empty under Tools.isNull open the
                    // ordinary water detail with id, name and water type; those with a value open
                    // the other detail screen with only the id.
                    if (waterPoint == null || Tools.isNull(waterPoint.getBlackLevel())) {
                        Intent intent = new Intent(context, WaterDetailActivity.class);
                        intent.putExtra("Mid", String.valueOf(waterPoint.getPointId()));
                        intent.putExtra("name", waterPoint.getPointName());
                        intent.putExtra("type", waterPoint.getWaterType());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, HCH_WaterDetailActivity.class);
                        intent.putExtra("Mid", String.valueOf(waterPoint.getPointId()));
                        context.startActivity(intent);
                    }
                    break;
                case 3:
                    IndustryInfo industry = (IndustryInfo) pointList.get(i);
                    Intent intent = new Intent(context, PolluteCompanyActivity.class);
                    // Both ids travel as strings, and the type extra is derived from indexId
                    // through IndustryFilter.
                    intent.putExtra("IndustryId", String.valueOf(industry.id));
                    intent.putExtra("IndexId", String.valueOf(industry.indexId));
                    intent.putExtra("type", IndustryFilter.getIndustryType(industry.indexId));
                    context.startActivity(intent);
                    break;
            }
        } else if (adapterView == searchRecordListView) {
            // History rows open the in-app browser on the entry's URL under a fixed
            // violation-record title.
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra("browser_title", getString(R.string.violation_record));
            intent.putExtra("browser_url", ((SearchHistoryBean.SearchHistory) recordList.get(i)).getUrl());
            context.startActivity(intent);
        }
    }

    /**
     * 用来判断列表当前的显示状态
     *
     * @return
     */
    public boolean isShowing() {
        // Reflects the result panel's open flag, which flips as soon as an open or close animation
        // starts.
        return listArrow.isSelected();
    }

    /**
     * 对外的界面显示控制接口
     *
     * @param visible
     */
    public void setVisible(boolean visible) {
        // Only toggles the root view; panel positions and arrow flags are kept, and the next data
        // setter makes the root visible again.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * onScroll caches the latest window and the end check runs only when scrolling settles, so
     * loadMore fires once per stop instead of every frame. Example: first 10, visible 5, total 15
     * gives 15 == 15 and requests more; when all rows fit on screen, 0 plus n equals n, so any
     * idle state requests more.
     */
    private AbsListView.OnScrollListener recordScrollListener = new AbsListView.OnScrollListener() {
        int firstVisibleItem, visibleItemCount, totalItemCount;

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
            switch (i) {
                //滑动停止时
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    if (recordListListener != null) {
                        // 判断滚动到底部
                        if (firstVisibleItem + visibleItemCount == totalItemCount) {
                            recordListListener.loadMore();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            firstVisibleItem = i;
            visibleItemCount = i1;
            totalItemCount = i2;
        }
    };

    /**
     * Implemented by the owner to page search history; this controller calls loadMore when the
     * record list comes to rest at its last row.
     */
    public interface IRecordListListener {
        void loadMore();

        void onReload();
    }
}

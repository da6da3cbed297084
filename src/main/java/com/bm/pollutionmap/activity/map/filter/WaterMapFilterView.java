/*
 * Builds the water-pollution filter panel for the map: a row of water-type chips, a level row that
 * is rebuilt for the chosen type, an extra row shown only for drinking water, and a legend of
 * sample icons. onCreateView inflates the layout, initView caches its views, and init then creates
 * the type chips. Clicking a type chip refills the level lists, rebuilds both chip rows and calls
 * changePicSample to redraw the legend. typeIndex, levelIndex and qingdanIndex record the selected
 * chips; pressing commit reads them in onClick, passes the chosen values to
 * IWaterMapFilterListener.onFilter and hides the panel. The fl_two and fl_three legend entries are
 * enabled only for the FOUL type, and clicking them swaps the bottom area to a reminder panel.
 */
package com.bm.pollutionmap.activity.map.filter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 水污染的筛选
 *
 */
public class WaterMapFilterView extends BaseMapFilterView {

    private TextView cityText;
    private TextView messageText;
    private Button okBtn;
    /**
     * Chip containers: group_water_type holds the type chips, group_water_level holds the level
     * chips, and group_water_qngdan__level holds the row that only drinking water fills.
     */
    private AutoLayoutViewGroup group_water_type, group_water_level,group_water_qngdan__level;
    private RelativeLayout rl_level,r1_qingdan;
    /**
     * Fixed list of six types built in init; its order sets the meaning of typeIndex.
     */
    private List<WaterTypeBean.WaterType> typeList;
    /**
     * Rebuilt on every type change, and left empty for the ALL type.
     */
    private List<WaterTypeBean.WaterTypeLevel> levelList;
    /**
     * Filled only when DRINKING is chosen and empty for every other type, which hides its row and
     * makes commit send ALL as the third value.
     */
    private ArrayList<WaterTypeBean.WaterTypeLevel> waterProblemLevels;
    /**
     * Chip views in the same order as waterProblemLevels, so one index addresses both the value
     * and its chip.
     */
    private ArrayList<TextView> qingdanList;
    /**
     * Chip views in typeList order; position i here is typeList.get(i).
     */
    private List<TextView> typeViews;
    /**
     * Chip views parallel to levelList, cleared and refilled whenever levelList changes.
     */
    private List<TextView> levelViews;
    private TextView sample_1, sample_2, sample_3, sample_4, sample_5, sample_6,sample_8,sample_9,sample_10,sample_5_1;
    private ImageView iv_qingdu, iv_zhongdu;
    private LinearLayout ll_bottom1, ll_bottom2,drink_linear;
    private TextView tv_pic1, tv_pic2, tv_pic3, tv_pic4, tv_remind;
    private FrameLayout f1_carema;
    private FrameLayout fl_one, fl_two, fl_four, fl_five, fl_five_1,fl_six;
    private View fl_three;
    private TextView  index_label,index_qingdan_label;
    /**
     * Positions sent on commit. Each starts at 0, which is the first chip and is preselected when
     * the chips are built.
     */
    private int typeIndex = 0, levelIndex = 0,qingdanIndex=0;
    /**
     * Localized type names loaded once in init and reused for the legend and the drinking-label
     * check.
     */
    private String surfaceWater, undergroundWater, drinkWater, hchWater, seaWater;
    /**
     * Position of the highlighted chip in each row, used to clear its highlight when another chip
     * is clicked. The click handlers keep each one equal to its matching index field.
     */
    private int lastIndex = 0;
    private int lastSelecedIndex = 0;
    private int lastSelecedqingdanIndex = 0;
    /**
     * Held as the narrower interface so that commit can call the three-argument onFilter.
     */
    IWaterMapFilterListener listener;

    /**
     * Position in typeList: 0 is ALL, 1 SURFACE, 2 FOUL, 3 DRINKING, 4 OFFSHARE and 5 GROUND,
     * following the order used in init.
     */
    public int getTypeIndex() {
        return typeIndex;
    }

    /**
     * Changes only the value read on commit. It does not move the highlighted chip, change
     * lastIndex or rebuild the level rows.
     */
    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    public Button getOkBtn() {
        return okBtn;
    }

    public void setOkBtn(Button okBtn) {
        this.okBtn = okBtn;
    }

    /**
     * Returns the live list, not a copy, with chips in typeList order.
     */
    public List<TextView> getTypeViewsList() {
        return typeViews;
    }

    /**
     * The context field assigned here is not declared in this class, so it belongs to
     * BaseMapFilterView.
     */
    public WaterMapFilterView(Context context, IWaterMapFilterListener listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup root) {
        // The layout is inflated without a parent. initView must run before init, because init
        // writes into the views that initView looks up.
        View contentView = inflater.inflate(R.layout.layout_map_floot_water, null);
        initView(contentView);
        init();
        return contentView;
    }

    /**
     * Caches every view the panel touches later. Commit, cancel, delete, fl_two and fl_three all
     * route their clicks to this class's onClick.
     */
    private void initView(View contentView) {
        okBtn = (Button) contentView.findViewById(com.mibelix.common.R.id.btn_commit);
        okBtn.setOnClickListener(this);
        View cancelBtn = contentView.findViewById(com.mibelix.common.R.id.btn_cancel);
        cancelBtn.setOnClickListener(this);

        View deleteBtn = contentView.findViewById(R.id.iv_delete);
        deleteBtn.setOnClickListener(this);
        cityText = (TextView) contentView.findViewById(R.id.water_floot_label);
        messageText = (TextView) contentView.findViewById(R.id.water_floot_text);
        group_water_type = (AutoLayoutViewGroup) contentView.findViewById(R.id.group_water_type);
        group_water_level = (AutoLayoutViewGroup) contentView.findViewById(R.id.group_water_level);
        rl_level = (RelativeLayout) contentView.findViewById(R.id.rl_level);
        index_label = (TextView) contentView.findViewById(R.id.index_label);
        fl_three = contentView.findViewById(R.id.fl_three);
        fl_three.setOnClickListener(this);
        fl_two = (FrameLayout) contentView.findViewById(R.id.fl_two);
        fl_two.setOnClickListener(this);
        drink_linear=(LinearLayout)contentView.findViewById(R.id.id_drink_linear);
        fl_one = (FrameLayout) contentView.findViewById(R.id.fl_one);
        fl_four = (FrameLayout) contentView.findViewById(R.id.fl_four);
        fl_five = (FrameLayout) contentView.findViewById(R.id.fl_five);
        fl_six = (FrameLayout) contentView.findViewById(R.id.fl_six);
        fl_five_1=(FrameLayout)contentView.findViewById(R.id.fl_five_1);
        sample_1 = (TextView) contentView.findViewById(R.id.sample_1);
        sample_2 = (TextView) contentView.findViewById(R.id.sample_2);
        sample_3 = (TextView) contentView.findViewById(R.id.sample_3);
        sample_4 = (TextView) contentView.findViewById(R.id.sample_4);
        sample_5 = (TextView) contentView.findViewById(R.id.sample_5);
        sample_6 = (TextView) contentView.findViewById(R.id.sample_6);
        sample_8 = (TextView) contentView.findViewById(R.id.sample_8);
        sample_9 = (TextView) contentView.findViewById(R.id.sample_9);
        sample_5_1=(TextView)contentView.findViewById(R.id.sample_5_1);
        sample_10 = (TextView) contentView.findViewById(R.id.sample_10);
        iv_qingdu = (ImageView) contentView.findViewById(R.id.iv_qingdu);
        iv_zhongdu = (ImageView) contentView.findViewById(R.id.iv_zhongdu);
        ll_bottom1 = (LinearLayout) contentView.findViewById(R.id.ll_bottom1);
        ll_bottom2 = (LinearLayout) contentView.findViewById(R.id.ll_bottom2);
        tv_pic1 = (TextView) contentView.findViewById(R.id.tv_pic1);
        tv_pic2 = (TextView) contentView.findViewById(R.id.tv_pic2);
        tv_pic3 = (TextView) contentView.findViewById(R.id.tv_pic3);
        tv_pic4 = (TextView) contentView.findViewById(R.id.tv_pic4);
        tv_remind = (TextView) contentView.findViewById(R.id.tv_remind);
        f1_carema = (FrameLayout) contentView.findViewById(R.id.f1_carema);
        r1_qingdan=(RelativeLayout)contentView.findViewById(R.id.rl_qingdan);
        index_qingdan_label=(TextView)contentView.findViewById(R.id.index_qingdan_label);
        group_water_qngdan__level=(AutoLayoutViewGroup)contentView.findViewById(R.id.group_water_qngdan__level);
    }

    /**
     * Creates the lists, reads the type names and builds one chip per type. Each chip gets a click
     * handler that does the per-type rebuilding. Until a chip is clicked the level rows stay as
     * the layout defines them, and levelList stays empty.
     */
    private void init() {
        typeList = new ArrayList<>();
        levelList = new ArrayList<>();
        typeViews = new ArrayList<>();
        levelViews = new ArrayList<>();
        waterProblemLevels = new ArrayList<>();
        qingdanList=new ArrayList<>();

        // Disabled so the reminder panel cannot open until the FOUL type enables these entries.
        fl_two.setEnabled(false);
        fl_three.setEnabled(false);

        surfaceWater = context.getString(R.string.surface_water);
        undergroundWater = context.getString(R.string.under_water);
        drinkWater = context.getString(R.string.drink_water);
        hchWater = context.getString(R.string.hch_water);
        seaWater = context.getString(R.string.sea_water);

        // The order added here is the index space for typeIndex. For example, typeIndex 3 resolves
        // to DRINKING on commit.
        typeList.add(WaterTypeBean.WaterType.ALL);
        typeList.add(WaterTypeBean.WaterType.SURFACE);
        typeList.add(WaterTypeBean.WaterType.FOUL);
        typeList.add(WaterTypeBean.WaterType.DRINKING);
        typeList.add(WaterTypeBean.WaterType.OFFSHARE);
        typeList.add(WaterTypeBean.WaterType.GROUND);
        for (int i = 0; i < typeList.size(); i++) {
            // Copied into a final local so that the anonymous listener captures this chip's
            // position rather than the changing loop variable.
            final int currentIndex = i;
            TextView tv = new TextView(context);
            tv.setText(typeList.get(i).getName());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12);
            tv.setMinWidth(context.getResources().getDimensionPixelSize(com.galbenia.activity.R.dimen.dp_55));
            tv.setMinHeight(context.getResources().getDimensionPixelSize(com.galbenia.activity.R.dimen.dp_25));
            tv.setBackgroundResource(R.drawable.bg_round_gray_blue);
            // The first chip (ALL) starts selected, which matches the initial typeIndex of 0.
            if (i == 0) {
                tv.setSelected(true);
                tv.setTextColor(context.getResources().getColor(R.color.color_white));
            } else {
                tv.setSelected(false);
                tv.setTextColor(context.getResources().getColor(R.color.color_black_p60));
            }
            typeViews.add(tv);
            group_water_type.addView(tv);
            // Fills the legend with the five type names. These assignments run on every pass of
            // the loop with the same values.
            sample_1.setText(surfaceWater);
            sample_2.setText(hchWater);
            sample_3.setText(drinkWater);
            sample_4.setText(seaWater);
            sample_5.setText(undergroundWater);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the chip that is already selected does nothing, so the current
                    // level and drinking-row choices are kept.
                    if (currentIndex != lastIndex) {
                        tv.setTextColor(context.getResources().getColor(R.color.color_white));
                        tv.setSelected(true);

                        // lastIndex points at the chip highlighted before this click; it is
                        // cleared here so that only one type chip stays selected.
                        typeViews.get(lastIndex).setSelected(false);
                        typeViews.get(lastIndex).setTextColor(context.getResources().getColor(R.color.color_black_p60));
                        // Any open reminder panel is closed and the legend area is shown again for
                        // the new type.
                        ll_bottom1.setVisibility(View.VISIBLE);
                        ll_bottom2.setVisibility(View.GONE);
                        // Both lists are emptied before a branch refills them. The ALL branch adds
                        // nothing, so both rows become hidden and commit falls back to ALL for
                        // level and temp.
                        levelList.clear();
                        waterProblemLevels.clear();
                        // Types are matched by comparing getName() results, not by enum identity.
                        if (WaterTypeBean.WaterType.ALL.getName().equals(typeList.get(currentIndex).getName())) {//全部
                            levelList.clear();
                            changePicSample(WaterTypeBean.WaterType.ALL);
                        } else if (WaterTypeBean.WaterType.SURFACE.getName().equals(typeList.get(currentIndex).getName())) {//地表
                            changePicSample(WaterTypeBean.WaterType.SURFACE);
                            levelList.clear();
                            levelList.add(WaterTypeBean.WaterTypeLevel.ALL);
                            levelList.add(WaterTypeBean.WaterTypeLevel.SURFACE_1);
                            levelList.add(WaterTypeBean.WaterTypeLevel.SURFACE_2);
                            levelList.add(WaterTypeBean.WaterTypeLevel.SURFACE_3);
                            levelList.add(WaterTypeBean.WaterTypeLevel.SURFACE_4);
                            levelList.add(WaterTypeBean.WaterTypeLevel.SURFACE_5);
                            levelList.add(WaterTypeBean.WaterTypeLevel.SURFACE_6);
                        } else if (WaterTypeBean.WaterType.FOUL.getName().equals(typeList.get(currentIndex).getName())) {//污水
                            levelList.clear();
                            changePicSample(WaterTypeBean.WaterType.FOUL);
                            levelList.add(WaterTypeBean.WaterTypeLevel.ALL);
                            levelList.add(WaterTypeBean.WaterTypeLevel.FOUL_L);
                            levelList.add(WaterTypeBean.WaterTypeLevel.FOUL_W);
                        } else if (WaterTypeBean.WaterType.DRINKING.getName().equals(typeList.get(currentIndex).getName())) {//饮用
                            changePicSample(WaterTypeBean.WaterType.DRINKING);
                            levelList.clear();
                            levelList.add(WaterTypeBean.WaterTypeLevel.ALL);
                            levelList.add(WaterTypeBean.WaterTypeLevel.DRINKING_OK);
                            levelList.add(WaterTypeBean.WaterTypeLevel.DRINKING_UP);

                            // Only this branch fills waterProblemLevels, so the extra row appears
                            // for drinking water alone.
                            waterProblemLevels.clear();
                            waterProblemLevels.add(WaterTypeBean.WaterTypeLevel.ALL);
                            waterProblemLevels.add(WaterTypeBean.WaterTypeLevel.DINKING_QINGDAN_OK);
                            waterProblemLevels.add(WaterTypeBean.WaterTypeLevel.DINKING_QINGDAN_NO);
                        } else if (WaterTypeBean.WaterType.OFFSHARE.getName().equals(typeList.get(currentIndex).getName())) {//近海
                            changePicSample(WaterTypeBean.WaterType.OFFSHARE);
                            levelList.clear();
                            levelList.add(WaterTypeBean.WaterTypeLevel.ALL);
                            levelList.add(WaterTypeBean.WaterTypeLevel.OFFSHARE_1);
                            levelList.add(WaterTypeBean.WaterTypeLevel.OFFSHARE_2);
                            levelList.add(WaterTypeBean.WaterTypeLevel.OFFSHARE_3);
                            levelList.add(WaterTypeBean.WaterTypeLevel.OFFSHARE_4);
                            levelList.add(WaterTypeBean.WaterTypeLevel.OFFSHARE_5);
                        } else if (WaterTypeBean.WaterType.GROUND.getName().equals(typeList.get(currentIndex).getName())) {//地下
                            changePicSample(WaterTypeBean.WaterType.GROUND);
                            levelList.clear();
                            levelList.add(WaterTypeBean.WaterTypeLevel.ALL);
                            levelList.add(WaterTypeBean.WaterTypeLevel.GROUND_1);
                            levelList.add(WaterTypeBean.WaterTypeLevel.GROUND_2);
                            levelList.add(WaterTypeBean.WaterTypeLevel.GROUND_3);
                            levelList.add(WaterTypeBean.WaterTypeLevel.GROUND_4);
                            levelList.add(WaterTypeBean.WaterTypeLevel.GROUND_5);
                            levelList.add(WaterTypeBean.WaterTypeLevel.GROUND_6);
                        }
                        // typeIndex and lastIndex are kept equal, so the next click clears the
                        // right chip and commit reads the right type.
                        typeIndex = currentIndex;
                        lastIndex = currentIndex;

                        // All lower selections return to position 0 because the new lists can be
                        // shorter. For example, after SURFACE level 6, switching to FOUL leaves a
                        // 3-entry levelList, and a stale levelIndex of 6 would make levelList.get
                        // throw on commit.
                        levelIndex = 0;
                        lastSelecedIndex = 0;
                        lastSelecedqingdanIndex = 0;
                        qingdanIndex=0;
                        // levelList is never null at this point, so its size alone decides whether
                        // the level row is rebuilt or hidden.
                        if(levelList!=null&&levelList.size()>0){
                            levelViews.clear();
                            group_water_level.removeAllViews();
                            rl_level.setVisibility(View.VISIBLE);
                            // The clicked chip's text is compared with the drink_water string to
                            // choose the row title. Any other type uses the generic level title.
                            if(drinkWater.equals(tv.getText().toString())){
                                index_label.setText(context.getString(R.string.is_standard));
                            }else{
                                index_label.setText(context.getString(R.string.level_water));
                            }

                            // Builds one chip per level. Position p in levelList equals position p
                            // in levelViews.
                            for (int p = 0; p < levelList.size(); p++) {
                                TextView tv = new TextView(context);

                                WaterTypeBean.WaterTypeLevel waterTypeLevel=levelList.get(p);

                                // The sixth surface and ground levels show the shared worse_than_v
                                // text instead of their enum name.
                                if(waterTypeLevel ==WaterTypeBean.WaterTypeLevel.SURFACE_6 ||waterTypeLevel ==WaterTypeBean.WaterTypeLevel.GROUND_6){
                                    tv.setText(context.getString(R.string.level_water_worse_than_v));
                                }else{
                                    tv.setText(waterTypeLevel.getName());
                                }

                                tv.setGravity(Gravity.CENTER);
                                tv.setTextSize(12);
                                tv.setBackgroundResource(R.drawable.bg_round_gray_blue);
                                // Every level list starts with WaterTypeLevel.ALL, so that chip is
                                // preselected to match the reset levelIndex of 0.
                                if (p == 0) {
                                    tv.setSelected(true);
                                    tv.setTextColor(context.getResources().getColor(R.color.color_white));
                                } else {
                                    tv.setSelected(false);
                                    tv.setTextColor(context.getResources().getColor(R.color.color_black_p60));
                                }
                                levelViews.add(tv);
                                group_water_level.addView(tv);
                                // A final copy of p is captured for the listener, the same way
                                // currentIndex is captured for type chips.
                                final int current = p;
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Same single-selection rule as the type row: clear the
                                        // chip at lastSelecedIndex, highlight this one, and store
                                        // the position that commit reads.
                                        if (current != lastSelecedIndex) {
                                            tv.setTextColor(context.getResources().getColor(R.color.color_white));
                                            tv.setSelected(true);

                                            levelViews.get(lastSelecedIndex).setSelected(false);
                                            levelViews.get(lastSelecedIndex).setTextColor(context.getResources().getColor(R.color.color_black_p60));
                                            levelIndex = current;
                                            lastSelecedIndex = current;
                                        }

                                    }
                                });

                            }
                        }else{
                            rl_level.setVisibility(View.GONE);
                        }
                       // Shown only when the DRINKING branch has filled waterProblemLevels;
                       // otherwise the row is hidden and qingdanIndex stays 0.
                       if(waterProblemLevels!=null&&waterProblemLevels.size()>0){
                           qingdanList.clear();
                           group_water_qngdan__level.removeAllViews();
                           r1_qingdan.setVisibility(View.VISIBLE);
                           // Chips are built in the same order as waterProblemLevels, so
                           // qingdanIndex maps straight back to a level on commit.
                           for (int p = 0; p < waterProblemLevels.size(); p++) {
                               TextView tv = new TextView(context);

                               WaterTypeBean.WaterTypeLevel waterTypeLevel=waterProblemLevels.get(p);

                              tv.setText(waterTypeLevel.getName());


                               tv.setGravity(Gravity.CENTER);
                               tv.setTextSize(12);
                               tv.setBackgroundResource(R.drawable.bg_round_gray_blue);
                               if (p == 0) {
                                   tv.setSelected(true);
                                   tv.setTextColor(context.getResources().getColor(R.color.color_white));
                               } else {
                                   tv.setSelected(false);
                                   tv.setTextColor(context.getResources().getColor(R.color.color_black_p60));
                               }
                               qingdanList.add(tv);
                               group_water_qngdan__level.addView(tv);
                               final int current = p;
                               tv.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       // The row keeps a single selection through
                                       // lastSelecedqingdanIndex, in the same way as the other
                                       // rows.
                                       if (current != lastSelecedqingdanIndex) {
                                           tv.setTextColor(context.getResources().getColor(R.color.color_white));
                                           tv.setSelected(true);

                                           qingdanList.get(lastSelecedqingdanIndex).setSelected(false);
                                           qingdanList.get(lastSelecedqingdanIndex).setTextColor(context.getResources().getColor(R.color.color_black_p60));
                                           qingdanIndex = current;
                                           lastSelecedqingdanIndex = current;
                                       }
                                   }
                               });

                           }
                       }else{
                           r1_qingdan.setVisibility(View.GONE);
                       }
                    }
                }
            });
        }


        fl_two.setOnClickListener(this);
        fl_three.setOnClickListener(this);
    }

    /**
     * Redraws the legend for one type. It toggles the fl_* entries, fills the sample_* texts with
     * their icons, and enables the fl_two and fl_three entries only for FOUL.
     */
    private void changePicSample(WaterTypeBean.WaterType waterType){
        // FOUL adds top margin to two samples and shows the two extra images. Every other type
        // resets the margins to 0 and hides the images, so leaving FOUL undoes these changes.
        if(waterType == WaterTypeBean.WaterType.FOUL){
            FrameLayout.LayoutParams layoutParams2=(FrameLayout.LayoutParams)sample_2.getLayoutParams();
            layoutParams2.topMargin= context.getResources().getDimensionPixelSize(com.lihang.R.dimen.dp_5);
            FrameLayout.LayoutParams layoutParams3=(FrameLayout.LayoutParams)sample_3.getLayoutParams();
            layoutParams3.topMargin= context.getResources().getDimensionPixelSize(com.lihang.R.dimen.dp_5);
            iv_qingdu.setVisibility(View.VISIBLE);
            iv_zhongdu.setVisibility(View.VISIBLE);
        }else{
            FrameLayout.LayoutParams layoutParams2=(FrameLayout.LayoutParams)sample_2.getLayoutParams();
            layoutParams2.topMargin=0;
            FrameLayout.LayoutParams layoutParams3=(FrameLayout.LayoutParams)sample_3.getLayoutParams();
            layoutParams3.topMargin=0;
            iv_qingdu.setVisibility(View.GONE);
            iv_zhongdu.setVisibility(View.GONE);
        }
        // The drinking-only legend block is hidden first, and only the DRINKING case shows it
        // again.
        drink_linear.setVisibility(View.GONE);
        switch (waterType){
            case ALL://全部
                fl_one.setVisibility(View.VISIBLE);
                fl_two.setVisibility(View.VISIBLE);
                fl_three.setVisibility(View.VISIBLE);
                fl_four.setVisibility(View.VISIBLE);
                fl_five.setVisibility(View.VISIBLE);
                // ALL shows the five type entries with each type's own icon and hides the sixth
                // entry.
                fl_six.setVisibility(View.GONE);

                fl_two.setEnabled(false);
                fl_three.setEnabled(false);
                f1_carema.setVisibility(View.GONE);

                setSampleTextIcon(sample_1 , surfaceWater,R.drawable.icon_surface_water );
                setSampleTextIcon(sample_2 , hchWater,R.drawable.icon_hch_water);
                setSampleTextIcon(sample_3 , drinkWater,R.drawable.icon_drink_water);
                setSampleTextIcon(sample_4 , seaWater,R.drawable.icon_sea_water);
                setSampleTextIcon(sample_5 , undergroundWater,R.drawable.icon_underground_water);
                break;
            case SURFACE://地表
                fl_one.setVisibility(View.VISIBLE);
                fl_two.setVisibility(View.VISIBLE);
                fl_three.setVisibility(View.VISIBLE);
                fl_four.setVisibility(View.VISIBLE);
                fl_five.setVisibility(View.VISIBLE);
                fl_six.setVisibility(View.VISIBLE);
                fl_two.setEnabled(false);
                fl_three.setEnabled(false);
                f1_carema.setVisibility(View.GONE);

                setSampleTextIcon(sample_1 , R.string.level_water_1,R.drawable.icon_surface_water);
                setSampleTextIcon(sample_2 , R.string.level_water_2,R.drawable.icon_surface_two );
                setSampleTextIcon(sample_3 , R.string.level_water_3,R.drawable.icon_surface_three);
                setSampleTextIcon(sample_4 , R.string.level_water_4,R.drawable.icon_surface_four);
                setSampleTextIcon(sample_5 , R.string.level_water_5,R.drawable.icon_surface_five);
                setSampleTextIcon(sample_6 , R.string.level_water_worse_than_v,R.drawable.icon_surface_six);
                break;
            case DRINKING:
                fl_one.setVisibility(View.VISIBLE);
                fl_two.setVisibility(View.VISIBLE);
                fl_three.setVisibility(View.VISIBLE);
                fl_four.setVisibility(View.VISIBLE);
                // DRINKING hides fl_five and shows fl_five_1 instead. sample_5 and sample_5_1 both
                // receive the same text and icon.
                fl_five.setVisibility(View.GONE);
                fl_five_1.setVisibility(View.VISIBLE);
                fl_six.setVisibility(View.VISIBLE);
                fl_two.setEnabled(false);
                fl_three.setEnabled(false);
                f1_carema.setVisibility(View.GONE);
                drink_linear.setVisibility(View.VISIBLE);

                setSampleTextIcon(sample_1 , R.string.level_water_1,R.drawable.icon_drink_water);
                setSampleTextIcon(sample_2 , R.string.level_water_2,R.drawable.icon_drink_two );
                setSampleTextIcon(sample_3 , R.string.level_water_3,R.drawable.icon_drink_three);
                setSampleTextIcon(sample_4 , R.string.level_water_4,R.drawable.icon_drink_four);
                setSampleTextIcon(sample_5 , R.string.level_water_5,R.drawable.icon_drink_five);
                setSampleTextIcon(sample_5_1 , R.string.level_water_5,R.drawable.icon_drink_five);
                setSampleTextIcon(sample_6 , R.string.level_water_worse_than_v,R.drawable.icon_drink_six);
                setSampleTextIcon(sample_8 , R.string.no_water_quality_data,R.drawable.icon_drink_eight);
                setSampleTextIcon(sample_9 ,R.string.problem_water_source,R.drawable.drink_mark );
                setSampleTextIcon(sample_10 , R.string.prolem_water_complete,R.drawable.blue_mark);
                break;
            case GROUND:
                fl_one.setVisibility(View.VISIBLE);
                fl_two.setVisibility(View.VISIBLE);
                fl_three.setVisibility(View.VISIBLE);
                fl_four.setVisibility(View.VISIBLE);
                fl_five.setVisibility(View.VISIBLE);
                fl_six.setVisibility(View.VISIBLE);

                fl_two.setEnabled(false);
                fl_three.setEnabled(false);
                f1_carema.setVisibility(View.GONE);

                setSampleTextIcon(sample_1 , R.string.level_water_1,R.drawable.icon_underground_water);
                setSampleTextIcon(sample_2 , R.string.level_water_2,R.drawable.icon_underground_two);
                setSampleTextIcon(sample_3 ,R.string.level_water_3,R.drawable.icon_underground_two );
                setSampleTextIcon(sample_4 ,R.string.level_water_4,R.drawable.icon_underground_four);
                setSampleTextIcon(sample_5 , R.string.level_water_5,R.drawable.icon_underground_five);
                setSampleTextIcon(sample_6 , R.string.level_water_worse_than_v,R.drawable.icon_underground_six);
                break;
            case FOUL://污水
                // FOUL shows only the fl_two and fl_three entries plus the camera frame, and
                // enables fl_two and fl_three so that clicking them opens the reminder panel.
                fl_one.setVisibility(View.GONE);
                fl_two.setVisibility(View.VISIBLE);
                fl_three.setVisibility(View.VISIBLE);
                fl_four.setVisibility(View.GONE);
                fl_five.setVisibility(View.GONE);
                fl_six.setVisibility(View.GONE);

                fl_two.setEnabled(true);
                fl_three.setEnabled(true);
                f1_carema.setVisibility(View.VISIBLE);

                setSampleTextIcon(sample_2 , WaterTypeBean.WaterTypeLevel.FOUL_L.getName(),R.drawable.icon_hch_qingdu);
                setSampleTextIcon(sample_3 , WaterTypeBean.WaterTypeLevel.FOUL_W.getName(),R.drawable.icon_hch_zhongdu);
                setSampleTextIcon(sample_4 , context.getString(R.string.report),R.drawable.cemera);
                // Adds 20 px of right padding to these three samples. No other case in this method
                // resets it.
                sample_2.setPadding(0,0,20,0);
                sample_3.setPadding(0,0,20,0);
                sample_4.setPadding(0,0,20,0);
                break;
            case OFFSHARE://近海
                fl_one.setVisibility(View.VISIBLE);
                fl_two.setVisibility(View.VISIBLE);
                fl_three.setVisibility(View.VISIBLE);
                fl_four.setVisibility(View.VISIBLE);
                fl_five.setVisibility(View.VISIBLE);
                fl_six.setVisibility(View.GONE);

                fl_two.setEnabled(false);
                fl_three.setEnabled(false);
                f1_carema.setVisibility(View.GONE);

                // OFFSHARE labels its legend with the enum names, not with string resources.
                setSampleTextIcon(sample_1 , WaterTypeBean.WaterTypeLevel.OFFSHARE_1.getName(),R.drawable.icon_sea_water);
                setSampleTextIcon(sample_2 , WaterTypeBean.WaterTypeLevel.OFFSHARE_2.getName(),R.drawable.icon_sea_two);
                setSampleTextIcon(sample_3 , WaterTypeBean.WaterTypeLevel.OFFSHARE_3.getName(),R.drawable.icon_sea_three);
                setSampleTextIcon(sample_4 , WaterTypeBean.WaterTypeLevel.OFFSHARE_4.getName(),R.drawable.icon_sea_four);
                setSampleTextIcon(sample_5 , WaterTypeBean.WaterTypeLevel.OFFSHARE_5.getName(),R.drawable.icon_sea_six);
                break;
        }
    }

    /**
     * Resolves the string resource, then delegates to the String overload.
     */
    private void setSampleTextIcon(TextView tv , int str, int resId){
        setSampleTextIcon(tv,context.getString(str),resId);
    }

    /**
     * Places the icon in the top drawable slot, so it sits above the text, sized to its intrinsic
     * bounds.
     */
    private void setSampleTextIcon(TextView tv , String str, int resId){
        tv.setText(str);
        tv.setCompoundDrawablesWithIntrinsicBounds( 0,resId, 0, 0);
    }

    /**
     * Handles the commit, cancel, fl_two, fl_three and delete clicks after the base class's own
     * onClick.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case com.mibelix.common.R.id.btn_commit:
                // Each value defaults to ALL and is replaced only when its list is non-empty. For
                // example, SURFACE with level chip 2 sends (SURFACE, SURFACE_2, ALL), and ALL
                // sends (ALL, ALL, ALL).
                WaterTypeBean.WaterType type = WaterTypeBean.WaterType.ALL;
                WaterTypeBean.WaterTypeLevel level = WaterTypeBean.WaterTypeLevel.ALL;
                WaterTypeBean.WaterTypeLevel temp= WaterTypeBean.WaterTypeLevel.ALL;
                // With no listener the filter is not reported, but the panel still hides.
                if (listener != null) {
                    if (typeList != null && typeList.size()>0) {
                        type = typeList.get(typeIndex);
                    }
                    if (levelList != null && levelList.size() > 0) {
                        level = levelList.get(levelIndex);
                    }
                    if (waterProblemLevels != null && waterProblemLevels.size() > 0) {
                        temp = waterProblemLevels.get(qingdanIndex);
                    }
                    listener.onFilter(type, level,temp);
                }
                hide();
                break;
            case com.mibelix.common.R.id.btn_cancel:
                hide();
                break;
            // Swaps the legend area for the reminder panel with light-level icons. Each duration
            // string is inserted into remind_qingdu, and changeColor then colors that duration
            // inside the result.
            case R.id.fl_two://轻度
                ll_bottom1.setVisibility(View.GONE);
                ll_bottom2.setVisibility(View.VISIBLE);
                tv_remind.setText(context.getResources().getString(R.string.qingdu_add));
                tv_pic1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_qingdu_white, 0, 0, 0);
                tv_pic2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_qingdu_half_year, 0, 0, 0);
                tv_pic3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_qingdu_three_month, 0, 0, 0);
                tv_pic4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_qingdu_less_than, 0, 0, 0);

                String string=context.getResources().getString(R.string.remind_qingdu);
                String temp1=String.format(string,context.getString(R.string.one_year));
                String temp2=String.format(string,context.getString(R.string.half_year));
                String temp3=String.format(string,context.getString(R.string.three_months));
                String temp4=String.format(string,context.getString(R.string.less_than_three_months));
                changeColor(temp1,context.getString(R.string.one_year),tv_pic1);
                changeColor(temp2,context.getString(R.string.half_year),tv_pic2);
                changeColor(temp3,context.getString(R.string.three_months),tv_pic3);
                changeColor(temp4,context.getString(R.string.less_than_three_months),tv_pic4);
                break;
            // Same steps as fl_two, using the remind_zhongdu template and the moderate-level
            // icons.
            case R.id.fl_three://中度
                ll_bottom1.setVisibility(View.GONE);
                ll_bottom2.setVisibility(View.VISIBLE);
                tv_remind.setText(context.getResources().getString(R.string.zhongdu_add));
                tv_pic1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hch_water, 0, 0, 0);
                tv_pic2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zhongdu_half_year, 0, 0, 0);
                tv_pic3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zhongdu_three_month, 0, 0, 0);
                tv_pic4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zhongdu_less_than, 0, 0, 0);

                String string1=context.getResources().getString(R.string.remind_zhongdu);
                String qq=String.format(string1,context.getResources().getString(R.string.one_year));
                String qq1=String.format(string1,context.getResources().getString(R.string.half_year));
                String qq2=String.format(string1,context.getResources().getString(R.string.three_months));
                String qq3=String.format(string1,context.getResources().getString(R.string.less_than_three_months));
                changeColor(qq,context.getString(R.string.one_year),tv_pic1);
                changeColor(qq1,context.getString(R.string.half_year),tv_pic2);
                changeColor(qq2,context.getString(R.string.three_months),tv_pic3);
                changeColor(qq3,context.getString(R.string.less_than_three_months),tv_pic4);
                break;
            // Closes the reminder panel and brings the legend area back.
            case R.id.iv_delete:// 关闭整个填充栏
                ll_bottom1.setVisibility(View.VISIBLE);
                ll_bottom2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Colors the first occurrence of needFlagStr inside str. The span starts at that occurrence
     * and covers needFlagStr's length. needFlagStr must occur in str: indexOf returns -1
     * otherwise, and setSpan rejects a negative start.
     */
    private void changeColor(String str,String needFlagStr,TextView tv){
        int itemAll= str.indexOf(needFlagStr);
        SpannableStringBuilder ss = new SpannableStringBuilder(str);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_color_weight)), itemAll, itemAll+needFlagStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }

    /**
     * When the app language is English the city name is converted first. The title is then built
     * from the today_date format with the city name inserted.
     */
    public void setMessage(String cityName, CharSequence message) {
        if (App.getInstance().isEnglishLanguage()) {
            cityName = UIUtils.getEnglishCityName(cityName);
        }
        cityText.setText(String.format(context.getString(R.string.today_date), cityName));
        messageText.setText(message);
    }

    /**
     * Receives the committed filter: the chosen type, its level, and a third level that is a
     * drinking-row choice when DRINKING is chosen and ALL otherwise.
     */
    public interface IWaterMapFilterListener extends OnFilterListener {
        void onFilter(WaterTypeBean.WaterType type, WaterTypeBean.WaterTypeLevel level,WaterTypeBean.WaterTypeLevel temp);
    }
}

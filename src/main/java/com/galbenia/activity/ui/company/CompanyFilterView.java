/*
 * A search bar with a keyword box and a toggle button that opens a filter panel inside a host
 * container supplied through setFilterLayout. The panel is inflated on the first open and then
 * kept; each open adds it to the host, and each close fades it out and removes it. The panel has
 * three drop-down lists: region, city and industry. Choosing a region reloads the city list if
 * that list has already been built. The chosen ids stay in fields on this view, and touches
 * outside the panel close it.
 */
package com.galbenia.activity.ui.company;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.bm.pollutionmap.bean.ProfressionBean;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.galbenia.activity.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CompanyFilterView extends LinearLayout implements View.OnClickListener {

    public EditText editText;

    CheckedTextView filterBtn;
    /**
     * Built lazily by createFilterView on the first show and reused afterwards; null until the
     * toggle has been opened once.
     */
    ViewGroup filterView;    // 筛选界面
    ViewGroup filterBottomView;

    /**
     * Host container the panel is added to and removed from; while it is null, showing does
     * nothing and dismissing only unchecks the toggle.
     */
    ViewGroup filterLayout;

    /**
     * Last dismiss animation started, kept so that showFilterView can cancel it if the panel is
     * reopened before the fade has finished.
     */
    ValueAnimator dismissAnimator;

    CheckedTextView spaceText;
    CheckedTextView cityText;
    CheckedTextView industryText;

    FrameLayout spaceLayout;
    FrameLayout cityLayout;
    FrameLayout industryLayout;

    CheckBox checkDistance;

    List<ProvinceBean> provinceList;
    List<CityBean> cityList;
    List<ProfressionBean> profressionList;

    ListPopupWindow spaceListPop;
    ListPopupWindow cityListPop;
    ListPopupWindow industryListPop;

    /**
     * Sentinel values used by the lists: city "0" and industry "0" mean the added "all" entry,
     * space "-1" means "all" and space "0" means current location.
     */
    String cityId = "0";
    String spaceId = "-1";
    String industryId = "0";

    boolean isDistance = false;

    OnFilterListener filterListener;

    ArrayAdapter spaceSpinnerAdapter;
    ArrayAdapter citySpinnerAdapter;
    ArrayAdapter industrySpinnerAdapter;


    public CompanyFilterView(Context context) {
        super(context);
        init();
    }

    public CompanyFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompanyFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    /**
     * Inflates the panel without a parent, so the host's layout params come from showFilterView
     * when it is added. It wires the three list triggers and the distance checkbox, then seeds the
     * industry list with an "all" entry before the network fetch appends to it.
     */
    private ViewGroup createFilterView() {

        final View root = LayoutInflater.from(getContext()).inflate(R.layout.filter_view_layout_company, null);

        filterBottomView = root.findViewById(R.id.deft_bottom);

        spaceLayout = root.findViewById(R.id.id_space);
        cityLayout = root.findViewById(R.id.id_city);
        industryLayout = root.findViewById(R.id.id_industry);

        spaceText = root.findViewById(R.id.id_space_text);
        cityText = root.findViewById(R.id.id_city_text);
        industryText = root.findViewById(R.id.id_industry_text);


        spaceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        industryLayout.setOnClickListener(this);

        checkDistance = root.findViewById(R.id.check_distance);
        checkDistance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checked box uses text_color_1 and the unchecked box uses text_color_2;
                // nothing else in this view reads the box.
                TextView distanceTip = root.findViewById(R.id.distance_text);
                if (isChecked){
                    distanceTip.setTextColor(getResources().getColor(R.color.text_color_1));
                }else {
                    distanceTip.setTextColor(getResources().getColor(R.color.text_color_2));
                }
            }
        });


        root.findViewById(R.id.filter_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // This listener belongs to the inflated panel's own button and only closes the
                // panel; the toolbar button with the same id is handled in onClick.
                dismissFilterView();

                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 200);
            }
        });


        profressionList = new ArrayList<>();

        ProfressionBean profressionBean = new ProfressionBean();
        profressionBean.id = "0";
        profressionBean.name = getResources().getString(R.string.all);
        profressionList.add(profressionBean);


        // A touch whose y lies below filterBottomView's bottom edge, made while the panel is open,
        // closes the panel and is consumed. Any other touch returns false and passes on.
        root.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float y = event.getY();
                int bottom = filterBottomView.getBottom();
                if (y > bottom && filterBtn.isChecked()) {
                    dismissFilterView();
                    return true;
                }
                return false;
            }
        });


        // The fetched professions are appended after the "all" entry, so position 0 always stays
        // "all". Because industrySpinnerAdapter wraps this same list, a response that arrives
        // before the adapter exists is still shown once the adapter is created; a failure leaves
        // only the "all" entry.
        ApiCompanyUtils.getProfressionList("", new BaseApi.INetCallback<List<ProfressionBean>>() {
            @Override
            public void onFail(String s, String s1) {

            }

            @Override
            public void onSuccess(String s, List<ProfressionBean> profressionBeans) {
                profressionList.addAll(profressionBeans);

                if (industrySpinnerAdapter != null) {
                    industrySpinnerAdapter.notifyDataSetChanged();
                }
            }
        });



        return (ViewGroup) root;

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // editText and filterBtn are assigned only here, so getSearchKey and the toggle need the
        // view to have been inflated from XML with these children.
        editText = findViewById(R.id.keyword_edit);
        filterBtn = findViewById(R.id.filter_btn);
        filterBtn.setOnClickListener(this);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action to the default handling.
                return false;
            }
        });
    }

    /**
     * Installs a touch listener on the host. While the panel is open, a touch inside the panel's
     * hit rect or this view's hit rect is passed on. Any other touch closes the panel and is
     * consumed.
     */
    public void setFilterLayout(ViewGroup filterLayout) {
        this.filterLayout = filterLayout;

        filterLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (filterView != null && filterBtn.isChecked()) {
                    int left = (int) event.getX();
                    int top = (int) event.getY();

                    Rect filterViewRect = new Rect();
                    // getHitRect reports the panel's bounds in its parent's coordinates, and the
                    // parent is filterLayout, so the host's touch coordinates can be tested
                    // against it directly.
                    filterView.getHitRect(filterViewRect);
                    boolean isInFilterView = filterViewRect.contains(left, top);

                    Rect oilLayoutRect = new Rect();
                    getHitRect(oilLayoutRect);
                    boolean isInOilLayout = oilLayoutRect.contains(left, top);

                    if (isInFilterView || isInOilLayout) {
                        return false;
                    } else {
                        dismissFilterView();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void showFilterView() {
        if (filterView == null) {
            filterView = createFilterView();
        }

        if (filterLayout != null) {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            // filterView is added on every show and removed only when the dismiss animation ends.
            // A show arriving before that removal first cancels the dismiss animation, which ends
            // it and detaches the panel.
            if (dismissAnimator != null) {
                dismissAnimator.cancel();
                dismissAnimator = null;
            }
            filterLayout.addView(filterView, layoutParams);

            // The dismiss animation leaves alpha at 0, so it is reset before the panel is shown
            // again.
            filterView.setAlpha(1);
            final int color = getResources().getColor(R.color.wz_color_3);

            // The background alpha is scaled from 0 up to the colour's own alpha over 350 ms. For
            // example, a colour alpha of 128 at value 0.5 gives (int)(128 * 0.5) = 64. The RGB
            // channels stay fixed.
            ValueAnimator va = ValueAnimator.ofFloat(0, 1);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    int bgColor = Color.argb((int) (Color.alpha(color) * value), Color.red(color), Color.green(color), Color.blue(color));
                    filterView.setBackgroundColor(bgColor);
                }
            });
            va.setDuration(350);
            va.start();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_top_to_buttom);
            // Only the first child slides in, so the panel's content must sit in a single root
            // child while the tinted backdrop fills the rest.
            View animView = filterView.getChildAt(0);
            animView.startAnimation(animation);
        }
    }

    public void dismissFilterView() {

        // The toggle is unchecked before the animation starts, so both touch listeners treat the
        // panel as closed straight away. A second dismiss triggered by a touch during the fade is
        // therefore skipped.
        filterBtn.setChecked(false);

        if (filterLayout != null) {
            final int color = getResources().getColor(R.color.wz_color_3);

            // Fades over 200 ms, shorter than the 350 ms open. The background alpha and the whole
            // panel's alpha drop together from 1 to 0.
            ValueAnimator va = ValueAnimator.ofFloat(1, 0);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    int bgColor = Color.argb((int) (Color.alpha(color) * value), Color.red(color), Color.green(color), Color.blue(color));
                    filterView.setBackgroundColor(bgColor);
                    filterView.setAlpha(value);
                }
            });

            va.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The panel is detached only at the end of the animation. A cancelled
                    // animation also ends here and detaches it.
                    filterLayout.removeView(filterView);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            va.setDuration(200);
            // Stored so a reopen during these 200 ms can cancel it and detach the panel before
            // re-adding it.
            dismissAnimator = va;
            va.start();
        }
    }


    public void setOnFilterListener(OnFilterListener filterListener) {

    }

    public interface OnFilterListener {
        void onShowFilter();

        void onDismissFilter();

        void onFilter(String key, String spaceId, String industry, boolean isSortByLocation);
    }

    @Override
    public void onClick(View v) {

        // The checked state is set by hand, not toggled by the widget, and drives open or close.
        // Opening also records an analytics event.
        if (v.getId() == R.id.filter_btn) {
            if (!filterBtn.isChecked()) {
                filterBtn.setChecked(true);
                showFilterView();
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_COMPANY_FILTER");//计算“筛选”按钮
            } else {
                dismissFilterView();
            }
        } else if (v.getId() == R.id.id_space) {

            showSpaceListPop();

        } else if (v.getId() == R.id.id_city) {

            showCityListPop();

        } else if (v.getId() == R.id.id_industry) {

            showIndustryListPop();

        }
    }

    /**
     * Prefers the city when one is chosen and otherwise falls back to the region. For example,
     * cityId "0" with spaceId "-1" gives "-1", while cityId "12" gives "12".
     */
    private String getCityId() {
        if (TextUtils.isEmpty(cityId) || "0".equals(cityId)) {
            return spaceId;
        }
        return cityId;
    }


    /**
     * Row chosen last, passed to setSelection when the region popup is reopened.
     */
    int provincePosition;

    /**
     * The first call loads provinces from the database and builds the popup. Later calls only
     * reshow the popup and restore the previous row. Choice mode and selection are applied after
     * show() because ListPopupWindow creates its list view when shown.
     */
    private void showSpaceListPop() {

        if (spaceListPop != null) {
            spaceListPop.show();
            spaceListPop.getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            spaceListPop.setSelection(provincePosition);
            return;
        }

        // Two entries are inserted at the front of the list returned by the DAO: "all" (-1) at
        // index 0 and current location (0) at index 1. Database provinces therefore start at
        // position 2.
        provinceList = DatabaseInitialize.getInstance().provinceDao().getAll();

        ProvinceBean all = new ProvinceBean();
        all.setPId("-1");
        all.setPName(getResources().getString(R.string.all));
        provinceList.add(0, all);

        ProvinceBean def = new ProvinceBean();
        def.setPId("0");
        def.setPName(getResources().getString(R.string.text_my_current_location));
        provinceList.add(1, def);


        spaceSpinnerAdapter = new ArrayAdapter(getContext(), R.layout.layout_spinner_item, android.R.id.text1, provinceList);

        spaceListPop = new ListPopupWindow(getContext());
        spaceListPop.setAnchorView(spaceLayout);
        // Width is taken from the anchor once, when the popup is built, so the anchor must already
        // be laid out by then.
        spaceListPop.setContentWidth(spaceLayout.getWidth());
        spaceListPop.setAdapter(spaceSpinnerAdapter);
        spaceListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProvinceBean provinceBean = provinceList.get(position);

                spaceId = provinceBean.getPId();
                spaceText.setText(provinceBean.toString());
                // The trigger is marked selected for any choice except "all". Current location
                // ("0") counts as a selection.
                spaceLayout.setSelected(!"-1".equals(spaceId));
                provincePosition = position;
                spaceListPop.dismiss();

                // If the city popup exists, its list is rebuilt in place for the new region,
                // keeping the "all" entry at index 0. The city choice is then reset to that
                // entry's id and name. If the popup does not exist yet, showCityListPop reads
                // spaceId when it is first built.
                if (cityListPop != null) {
                    List<CityBean> cityBeans = DatabaseInitialize.getInstance().cityDao().getCitiesByProvinceId(spaceId);
                    CityBean allCity = cityList.get(0);
                    cityList.clear();
                    cityList.add(allCity);
                    cityList.addAll(cityBeans);
                    citySpinnerAdapter.notifyDataSetChanged();

                    allCity = cityList.get(0);
                    cityId = allCity.getCityId();
                    cityText.setText(allCity.getCityName());
                    cityLayout.setSelected(!"0".equals(cityId));
                }
            }
        });

        spaceListPop.show();
        spaceListPop.getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        spaceListPop.getListView().setDividerHeight(1);
        spaceListPop.getListView().setDivider(new ColorDrawable(getResources().getColor(R.color.spinner_div)));

    }

    /**
     * Row chosen last in the city popup, restored when it is reopened.
     */
    int cityPosition;

    /**
     * Builds the city list once from the current spaceId. The region handler then keeps it up to
     * date in place, and the adapter wraps that same list, so notifyDataSetChanged is enough to
     * refresh it.
     */
    private void showCityListPop() {

        if (cityListPop != null) {
            cityListPop.show();
            cityListPop.getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            cityListPop.setSelection(cityPosition);
            return;
        }

        cityList = new ArrayList<>();
        cityList.add(new CityBean("0", getResources().getString(R.string.all)));

        // When the current-location region ("0") is chosen, only the "all" entry is listed. Any
        // other spaceId, including the initial "-1", is passed to the city query.
        if (!"0".equals(spaceId)) {
            List<CityBean> cityBeans = DatabaseInitialize.getInstance().cityDao().getCitiesByProvinceId(spaceId);
            CityBean allCity = cityList.get(0);
            cityList.clear();
            cityList.add(allCity);
            cityList.addAll(cityBeans);
        }

        citySpinnerAdapter = new ArrayAdapter(getContext(), R.layout.layout_spinner_item, android.R.id.text1, cityList);

        cityListPop = new ListPopupWindow(getContext());
        cityListPop.setAnchorView(cityLayout);
        cityListPop.setContentWidth(cityLayout.getWidth());
        cityListPop.setAdapter(citySpinnerAdapter);
        cityListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityBean provinceBean = cityList.get(position);

                cityId = provinceBean.getCityId();
                cityText.setText(provinceBean.toString());
                // The trigger is marked selected unless the "all" city ("0") was chosen.
                cityLayout.setSelected(!"0".equals(cityId));

                cityPosition = position;
                cityListPop.dismiss();
            }
        });

        cityListPop.show();
        cityListPop.getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        cityListPop.getListView().setDividerHeight(1);
        cityListPop.getListView().setDivider(new ColorDrawable(getResources().getColor(R.color.spinner_div)));

    }

    int profressionPosition;

    /**
     * Wraps profressionList, which may still be growing from the network response. Its position 0
     * is the "all" entry with id "0", so choosing it clears the trigger's selected state.
     */
    private void showIndustryListPop() {

        if (industryListPop != null) {
            industryListPop.show();
            industryListPop.getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            // Restores the last chosen row; like the other popups, this is applied after show()
            // because the list view exists only once shown.
            industryListPop.setSelection(profressionPosition);
            return;
        }

        industrySpinnerAdapter = new ArrayAdapter(getContext(), R.layout.layout_spinner_item, android.R.id.text1, profressionList);

        industryListPop = new ListPopupWindow(getContext());
        industryListPop.setAnchorView(industryLayout);
        industryListPop.setContentWidth(industryLayout.getWidth());
        industryListPop.setAdapter(industrySpinnerAdapter);
        industryListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProfressionBean profressionBean = profressionList.get(position);

                industryId = profressionBean.id;
                industryText.setText(profressionBean.toString());
                industryLayout.setSelected(!"0".equals(industryId));

                profressionPosition = position;
                industryListPop.dismiss();
            }
        });

        industryListPop.show();
        industryListPop.getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        industryListPop.getListView().setDividerHeight(1);
        industryListPop.getListView().setDivider(new ColorDrawable(getResources().getColor(R.color.spinner_div)));

    }

    /**
     * Returns the raw text in the keyword box, with no trimming, so an empty box gives an empty
     * string.
     */
    public String getSearchKey() {
        return editText.getText().toString();
    }

}

/*
 * Hosts a radio group that swaps between child list fragments and passes map calls on to whichever
 * child is showing. With the "use_focus" argument set, two tabs are offered (a water-point list
 * and a combined report/observation list) and the third button is hidden; otherwise three tabs
 * pick the water-point, report or report/observation list. Checking a button calls switchFragment,
 * which hides the current child, shows or adds the tagged child, and records it in both
 * currentFragment and iMapTarget. The map methods forward to that child and do nothing until the
 * first switch has run.
 */
package com.bm.pollutionmap.activity.hch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.map.IMapController;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.bean.Space;
import com.galbenia.activity.R;

/**
 * 黑臭河列表 底层fragment 用于切换hch还是举报and观测列表
 */
public class HCH_ListFragment extends BaseFragment implements IMapTarget, RadioGroup.OnCheckedChangeListener {


    IMapTarget iMapTarget;
    Fragment currentFragment;
    RadioGroup typeGroup;

   // 是否用到关注样式
    boolean isUseFocus = false;

    /**
     * Reads "use_focus" here because onCreateView's initial check() fires onCheckedChanged, which
     * already branches on isUseFocus.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isUseFocus = getArguments().getBoolean("use_focus");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hch_list_fragment, container, false);
        typeGroup = view.findViewById(R.id.type_group);
        // The listener is registered before check() so that the initial selection runs
        // onCheckedChanged and adds the first child; in the reverse order no list would show until
        // the user tapped a tab.
        typeGroup.setOnCheckedChangeListener(this);
        typeGroup.check(R.id.hch_type_hch);

        // In focus mode the first two buttons get new labels and the observe button is hidden,
        // which matches the two branches onCheckedChanged handles for this mode.
        if (isUseFocus) {
            RadioButton rb_hch      = view.findViewById(R.id.hch_type_hch);
            RadioButton rb_report   = view.findViewById(R.id.hch_type_report);
            RadioButton rb_observe  = view.findViewById(R.id.hch_observe);
            rb_hch.setText(R.string.hch_forcus_guanfang);
            rb_report.setText(R.string.focus_report_observe);
            rb_observe.setVisibility(View.GONE);


        }

        return view;
    }


    @Override
    public void mapToggle(int type) {
        if (iMapTarget != null)
            iMapTarget.mapToggle(type);
    }

    @Override
    public void mapChangeSpace(Space space) {
        if (iMapTarget != null)
            iMapTarget.mapChangeSpace(space);
    }

    @Override
    public void mapGetShareContent(OnMapShareContentAddedListener listener) {
        if (iMapTarget != null){
            iMapTarget.mapGetShareContent(listener);
        }
    }

    /**
     * Returns this fragment's own root view for sharing rather than asking the visible child.
     */
    @Override
    public View mapGetShareView() {
        return getView();
    }

    /**
     * Nothing to store: this fragment has no map of its own, so getMapView below returns null.
     */
    @Override
    public void setMapController(IMapController controller) {
    }

    @Override
    public TextureMapView getMapView() {
        return null;
    }

    /**
     * Every child receives this fragment's own arguments, so "use_focus" reaches the children too.
     * In focus mode, the second button opens the "REPORTANDOBSERVE" list, which the third button
     * opens in normal mode.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(isUseFocus){//我的关注
            if(checkedId == R.id.hch_type_hch){
                switchFragment(HCH_ListHchFragment.class.getName(), getArguments(), "HCH");
            }else if(checkedId == R.id.hch_type_report){
                switchFragment(FocusReportObserveListFragment.class.getName(),getArguments(),"REPORTANDOBSERVE");
            }
        }else {//黑臭河

            if (checkedId == R.id.hch_type_hch) {
                switchFragment(HCH_ListHchFragment.class.getName(), getArguments(), "HCH");
            } else if (checkedId == R.id.hch_type_report) {
                switchFragment(HCH_ListReportFragment.class.getName(), getArguments(), "REPORT");
            } else if (checkedId == R.id.hch_observe) {
                switchFragment(FocusReportObserveListFragment.class.getName(),getArguments(),"REPORTANDOBSERVE");

            }
        }
    }

    //使用show和hide切换Fragment，只有在第一次才add fragment,以后该fragment就不会被destroy掉，而是
    //隐藏掉,以后需要用到的时候再show
    private void switchFragment(String fname, Bundle bundle, String tag) {
        // Child fragments live in this fragment's child manager, so their lifetime is tied to this
        // fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides the current child only when a different tag is requested, so the fragment about to
        // be shown is not hidden in the same transaction.
        if (currentFragment != null && !tag.equals(currentFragment.getTag())) {
            transaction.hide(currentFragment);
        }
        // 找到这个Fragment
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // A child found by tag is reused with its state intact; only a first visit creates an
        // instance, built from the class name and bundle.
        if (fragment != null) {
            // 这个fragment之前被添加时就已经指定过Tag，所以现在可以使用Tag来查找这个Fragment
            transaction.show(fragment);
        } else {

            //如果fragment还没有Added，则进行add到事务中。
            fragment = Fragment.instantiate(getActivity(), fname, bundle);
            transaction.add(com.hjq.shape.R.id.container, fragment, tag);
        }
        currentFragment = fragment;
        // Every class passed in must implement IMapTarget, because the cast throws otherwise;
        // forwarded map calls then reach the newly shown child.
        iMapTarget = (IMapTarget)fragment;
        transaction.commit();
        // Runs the commit at once so the child is attached before any following map call or tab
        // change.
        fragmentManager.executePendingTransactions();
    }

}

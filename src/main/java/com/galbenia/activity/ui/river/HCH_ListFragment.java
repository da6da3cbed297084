/*
 * Hosts a radio group that swaps child list fragments inside R.id.container, keeping each child
 * alive under a string tag and hiding the previous one rather than removing it. The checked button
 * decides which child class is shown. When the "use_focus" argument is true, the third button is
 * hidden and the second button opens FocusReportObserveListFragment. Map calls arriving through
 * IMapTarget go to whichever child was shown last, held in iMapTarget, so every child class used
 * here must implement IMapTarget.
 */
package com.galbenia.activity.ui.river;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.Space;
import com.galbenia.activity.ui.map.IMapController;
import com.galbenia.activity.ui.map.IMapTarget;
import com.mobile.auth.R;

public class HCH_ListFragment extends BaseFragment implements IMapTarget, RadioGroup.OnCheckedChangeListener {

    RadioGroup typeGroup;
    IMapTarget iMapTarget;
    Fragment currentFragment;
    boolean isUseFocus = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "use_focus" key reads as false, so the normal three-button mode is used.
        if (getArguments() != null) {
            isUseFocus = getArguments().getBoolean("use_focus");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blackwater_type_list, container, false);
        typeGroup = (RadioGroup) view.findViewById(R.id.typeGroup);
        typeGroup.setOnCheckedChangeListener(this);
        // The listener is set first so that this check() call fires onCheckedChanged and loads the
        // first child; the focus-mode relabelling below only changes text and visibility.
        typeGroup.check(R.id.typeHCH);

        //是否用于关注
        if (isUseFocus) {
            TextView hchType = (RadioButton) view.findViewById(R.id.typeHCH);
            TextView reportType = (RadioButton) view.findViewById(R.id.typeReport);
            View viewById = (RadioButton) view.findViewById(R.id.typeReportAndObserve);
            hchType.setText(R.string.label_hch_list);
            reportType.setText(R.string.tv_hch_report);
            viewById.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Hides the current child, then either shows the fragment already stored under the tag or
     * instantiates a new one with the same arguments. For example, going HCH, then REPORT, then
     * HCH hides the first instance and later shows it again without rebuilding it.
     */
    private void switchFragment(String fragmentClassName, Bundle args, String tag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            //自段已经存在，并且不是自己
            if (!tag.equals(currentFragment.getTag())) {
                ft.hide(currentFragment);
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            ft.show(fragment);
        } else {
            fragment = instantiate(getActivity(), fragmentClassName, args);
            ft.add(R.id.container, fragment, tag);
        }
        currentFragment = fragment;
        // This cast throws if a child class does not implement IMapTarget.
        iMapTarget = (IMapTarget) fragment;
        ft.commit();
        // Runs the transaction now, so the new child is attached before any forwarded map call
        // reaches it.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public TextureMapView getMapView() {
        // This host has no map of its own.
        return null;
    }

    @Override
    public void mapGetShareContent(OnMapShareContentAddedListener listener) {
        if (iMapTarget != null) {
            iMapTarget.mapGetShareContent(listener);
        }
    }

    @Override
    public void setMapController(IMapController controller) {

    }

    @Override
    public void mapChangeSpace(Space space) {
        if (iMapTarget != null) {
            iMapTarget.mapChangeSpace(space);
        }
    }

    /**
     * Returns this fragment's whole root, including the radio group and the visible child.
     */
    public View mapGetShareView() {
        return this.getView();
    }

    @Override
    public void mapToggle(int position) {
        if (iMapTarget != null) {
            iMapTarget.mapToggle(position);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // In focus mode the typeReport button maps to the "REPORTANDOBSERVE" tag, which is the
        // same tag the third button uses in normal mode.
        if (isUseFocus) {
            if (checkedId == R.id.typeHCH) {
                switchFragment(HCH_ListHchFragment.class.getName(), getArguments(), "HCH");
            } else if (checkedId == R.id.typeReport) {
                switchFragment(FocusReportObserveListFragment.class.getName(), getArguments(), "REPORTANDOBSERVE");
            }
            // Returning here keeps focus mode from reaching the normal-mode mapping below.
            return;
        }

        if (checkedId == R.id.typeHCH) {
            switchFragment(HCH_ListHchFragment.class.getName(), getArguments(), "HCH");
        } else if (checkedId == R.id.typeReport) {
            switchFragment(HCH_ListReportFragment.class.getName(), getArguments(), "REPORT");
        } else if (checkedId == R.id.typeReportAndObserve) {
            switchFragment(FocusReportObserveListFragment.class.getName(), getArguments(), "REPORTANDOBSERVE");
        }
    }
}

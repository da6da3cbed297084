/*
 * Shows the "mine" tab by placing one of two child fragments in its frame: the company view when
 * the user is both logged in and a company user, the common view otherwise. The choice is made
 * again on each onResume, and currentTag stops the child from being replaced when the choice has
 * not changed. The remaining lifecycle overrides only write log lines.
 */
package com.bm.pollutionmap.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Utils;
import com.galbenia.activity.R;

public class MineFragment extends BaseFragment {

    /**
     * The child fragment most recently placed in the frame.
     */
    BaseFragment currentFragment;


    static final String TAG_COMMON = "TAG_COMMON";
    static final String TAG_COMPANY = "TAG_COMPANY";
    /**
     * Null until the first onResume, so the first resume always installs a child.
     */
    private String currentTag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The status bar is set here and again in onResume, which also runs when the tab is
        // returned to.
        Utils.setStatusBar(getActivity(), false, true);
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("log_fragment", "onCreate: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("log_fragment", "onPause: ");

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("log_fragment", "onStop: ");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("log_fragment", "onDestroy: ");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("log_fragment", "onDestroyView: ");

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.i("log_fragment", "onHiddenChanged: "+hidden);

        } else {
            Log.i("log_fragment", "onHiddenChanged: "+hidden);

        }
    }

    @Override
    public void onResume() {
        Log.i("log_fragment", "onResume: ");
        super.onResume();
        Utils.setStatusBar(getActivity(), false, true);
        boolean byLogin = PreferenceUtil.getLoginStatus(getContext());
        boolean byCompany = PreferenceUtil.isCompanyUser(getContext());
        final String className;
        final String tag;
        // For example, logged in but not a company user gives the common view, and a company flag
        // without login also gives the common view.
        if (byLogin && byCompany) {//企业
            className = MineCompanyFragment.class.getName();
            tag = TAG_COMPANY;
        } else {//普通用户(游客)
            className = MineCommonFragment.class.getName();
            tag = TAG_COMMON;
        }

        //当前显示的Fragment没有变化，不做fragment 切换，
        if (tag.equals(currentTag)) {
            return;
        }

        // Recorded before the transaction so the next resume with the same result returns early.
        currentTag = tag;
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        BaseFragment fragment = (BaseFragment) Fragment.instantiate(getContext(), className);
        currentFragment = fragment;
        fragmentTransaction.replace(com.mibelix.common.R.id.frame, fragment, tag);
        // commitNow applies the replace synchronously, and replace removes the previous child, so
        // the frame holds one child at a time.
        fragmentTransaction.commitNow();

    }

    @Override
    public void onShow() {
        super.onShow();
        Utils.setStatusBarColor(requireActivity(), Color.TRANSPARENT);
    }
}

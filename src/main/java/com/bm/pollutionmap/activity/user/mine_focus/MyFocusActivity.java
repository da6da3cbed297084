/*
 * Sets up the "my focus" screen as three tabs on top of BaseTabActivity, which supplies the title
 * bar and the tab list. Each Tab pairs a key, a label string and a fragment class name with
 * optional arguments.
 */
package com.bm.pollutionmap.activity.user.mine_focus;

import android.os.Bundle;

import com.bm.pollutionmap.activity.BaseTabActivity;
import com.bm.pollutionmap.activity.user.UserFocusWaterFragment;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.mine.attention.FocusCompanyFragment;

import java.util.List;

public class MyFocusActivity extends BaseTabActivity {

	private static final String TAB_PERSION = "persion";
	private static final String TAB_WATER = "water";
	private static final String TAB_COMPANY = "company";

	@Override
	protected void initTitle() {
		super.initTitle();
		mTitleBarView.setTitleMainText(R.string.user_center_my_focus);
	}

	@Override
	protected List<Tab> getTabList() {
		// The list from the superclass is extended rather than replaced, so any tabs it already
		// holds come first.
		List<Tab> tabList = super.getTabList();
		tabList.add(new Tab(TAB_PERSION, getString(R.string.focus_people), UserFocusPeopleFragment.class.getName(), null));
		tabList.add(new Tab(TAB_WATER, getString(R.string.focus_water), UserFocusWaterFragment.class.getName(), null));
		// Only the company tab gets arguments: FocusCompanyFragment receives type "0" under the
		// key "type", while the other two tabs pass null.
		Bundle bundle = new Bundle();
		bundle.putString("type","0");
		tabList.add(new Tab(TAB_COMPANY, getString(R.string.focus_monite_points), FocusCompanyFragment.class.getName(), bundle));

		return tabList;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}

/*
 * Hosts other activities as pages. show starts the chosen activity through the local activity
 * manager, keeps its decor view in page, and tells the pager adapter to rebuild; the adapter then
 * holds at most that one view. Drawer clicks call show for in-pager screens or startActivity for
 * separate ones, and always close the menu. The static mainActivity lets other code reach the live
 * instance and is cleared in onDestroy.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bm.pollutionmap.view.ShareViewPager;
import com.galbenia.activity.view.Position;

/**
 * The old main screen: the side menu of BaseListMenu and, as content, a one-page pager showing
 * the screen of the chosen menu item (air quality first).
 */
public class MainNewLHMActivity extends BaseListMenu {

    /**
     * This is set in onCreate, and onDestroy clears it only while it still points to that
     * instance, so a newer instance isn't wiped.
     */
    public static MainNewLHMActivity mainActivity;

    public ScanViewPager mViewPager;
    private View page;

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        mainActivity = this;
        mViewPager = new ScanViewPager(this);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // With no page there are no items, so the pager stays empty until show has run.
                return page == null ? 0 : 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy the old page view and
                // instantiate the current one, which is how show swaps screens.
                return POSITION_NONE;
            }
        });
        mMenuDrawer.setContentView(mViewPager);
        show(KQZLLHMActivity.class);
    }

    /** Shows the screen inside the pager, through the ActivityGroup's local activity manager. */
    protected void show(Class<? extends Activity> screen) {
        // The class name serves as the activity's id in the local activity manager, and the host's
        // intent extras are forwarded to the screen.
        page = getLocalActivityManager().startActivity(screen.getName(),
                new Intent(this, screen).putExtras(getIntent()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
        // This must come after page is assigned, since the rebuilding adapter reads page.
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected Position getDrawerPosition() {
        return Position.LEFT;
    }

    /** The content is dragged to open the menu (MENU_DRAG_CONTENT). */
    @Override
    protected int getDragMode() {
        return 0;
    }

    @Override
    protected void onMenuItemClicked(int position, String tag) {
        // The air-quality entry and the current-city row both lead to KQZLLHMActivity.
        if (position == R.id.lineNavigateKQZL || position == R.id.lineCityCurrent) {
            show(KQZLLHMActivity.class);
        } else if (position == R.id.lineNavigateYHZX || position == R.id.RelativeLayoutUserCenter) {
            show(UserCenterActivity.class);
        } else if (position == R.id.lineNavigateHBBK) {
            show(BaiKeActivity.class);
        } else if (position == R.id.lineNavigateLSPP) {
            show(AllGreenBrandActivity.class);
        } else if (position == R.id.lineNavigateAbout) {
            // About and adding a city open as separate activities, not inside the pager.
            startActivity(new Intent(this, AboutActivity.class));
        } else if (position == R.id.lineAddCity) {
            startActivity(new Intent(this, MenuAddCityActivity.class));
        }
        // The menu closes after every click, including ids that match no branch.
        mMenuDrawer.closeMenu();
    }

    @Override
    protected void onDestroy() {
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }

    /** The pager whose swiping KQZLLHMActivity switches with setScanScroll. */
    public static class ScanViewPager extends ShareViewPager {

        public ScanViewPager(Context context) {
            super(context);
        }

        public void setScanScroll(boolean scanScroll) {
            setCanScroll(scanScroll);
        }
    }
}

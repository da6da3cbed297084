/*
 * Checks the news search screen. An empty keyword is refused with a toast, and a keyword lists
 * matching news. The searched word is kept in the history list with its delete control to its
 * right, and a hot key runs its own search. A found video opens its detail page, built from the
 * Intent queued on the search activity's shadow.
 */
package com.galbenia.activity.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.home.news.NewsSearchActivity;
import com.galbenia.activity.ui.home.news.VideoDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The news search. */
public class NewsTest extends AppTest {

    @Test
    public void searchFindsNewsByKeywordAndRefusesAnEmptyOne() {
        Home.agreed();
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.search_input_02f9);
        // Searching with the field still empty is expected to raise the home_search_null toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the empty keyword warning", () -> RuntimeEnvironment.getApplication().getString(R.string.home_search_null).equals(ShadowToast.getTextOfLatestToast()));
        input.setText("社区");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the found news", () -> findText(search.findViewById(R.id.second_list_view), "垃圾分类进社区") != null);
        search.findViewById(R.id.image_button_03ee).performClick(); // the clear button brings the history back
        View[] key = new View[1];
        // The match must be the history row's name view and be laid out with a width above zero,
        // so the position check below compares real bounds.
        waitFor("the keyword kept", () -> (key[0] = findText(search.findViewById(R.id.list_view_03cd), "社区")) != null && key[0].getId() == R.id.history_item_name && key[0].getWidth() > 0);
        assertTrue(((View) key[0].getParent()).findViewById(R.id.history_item_delete).getLeft() >= key[0].getRight()); // its delete stands beside it
        GridView hot = search.findViewById(R.id.grid_view_0ad0); // a hot key is a word of the served news: tapping it finds them
        // The first hot key's word is read from the adapter, so the check does not depend on which
        // words are served.
        String word = (String) hot.getAdapter().getItem(0);
        Home.tap(hot.getChildAt(0));
        waitFor("the news of the hot key", () -> findText(search.findViewById(R.id.second_list_view), word) != null);
    }

    @Test
    public void aFoundVideoOpensUnderItsTitle() {
        Home.agreed();
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.search_input_02f9);
        input.setText("候鸟");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = search.findViewById(R.id.second_list_view);
        View[] row = new View[1];
        waitFor("the found video", () -> (row[0] = findText(found, "视频：候鸟迁徙季")) != null);
        // performItemClick needs the row's position and id, so both are taken from the list for
        // the matched row.
        int position = found.getPositionForView(row[0]);
        found.performItemClick(row[0], position, found.getItemIdAtPosition(position));
        VideoDetailsActivity video = Robolectric.buildActivity(VideoDetailsActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        waitFor("the video's title", () -> findText(video, "视频：候鸟迁徙季") != null);
    }
}

package com.galbenia.activity.home;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.home.news.NewsSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J13: the news search. */
public class NewsTest extends AppTest {

    @Test
    public void searchFindsNewsByKeywordAndRefusesAnEmptyOne() {
        Home.agreed();
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.search_input_02f9);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the empty keyword warning", () -> RuntimeEnvironment.getApplication().getString(R.string.home_search_null).equals(ShadowToast.getTextOfLatestToast()));
        input.setText("垃圾");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the found news", () -> findText(search.findViewById(R.id.second_list_view), "垃圾分类进社区") != null);
    }
}

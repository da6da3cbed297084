/*
 * Drives the AI chat dialog from the statistics screen. askTheSuggestedQuestion finds the ball,
 * opens the dialog tagged "chat" and taps its first suggested question. The tests then poll the
 * dialog's own window for answer text. The first test waits for the streamed answer to finish,
 * types a second question and follows the assistant label to WebChatActivity. The second test
 * sends a question while the first answer is still streaming and checks that the two replies stay
 * apart.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galbenia.activity.R;
import com.galbenia.activity.ui.chat.WebChatActivity;
import com.galbenia.activity.ui.mine.blueservice.StatisticsActivity;
import com.galbenia.activity.widget.float_.FloatingView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import kotlinx.coroutines.Job;

/** The floating ball opens the AI chat, which answers a suggested and a typed question, and leads to the web chat. */
public class AiChatTest extends MineTest {

    private static TextView shownIn(View root, String text) {
        TextView[] t = new TextView[1];
        // The one-element array carries the found view out of the lambda, which cannot assign a
        // local variable.
        waitFor(text, () -> (t[0] = findText(root, text)) != null);
        return t[0];
    }

    /** The floating ball, which the app puts on the screen in front once its start checks are done. */
    static View ball(ActivityController<?> screen) {
        ViewGroup decor = (ViewGroup) screen.get().getWindow().getDecorView();
        // The ball is taken to be the last child of the decor view. On each poll where it is
        // missing, the activity is paused and resumed. resume() returns the controller, so the ==
        // null side is never true, and only the instanceof test ends the wait.
        waitFor("the floating ball", () -> decor.getChildAt(decor.getChildCount() - 1) instanceof FloatingView || screen.pause().resume() == null);
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /** Opens the chat from the floating ball on the statistics screen and taps its first suggested question. */
    static DialogFragment askTheSuggestedQuestion(ActivityController<StatisticsActivity> screen) {
        StatisticsActivity page = screen.get();
        ball(screen).performClick();
        waitFor("the chat", () -> page.getSupportFragmentManager().findFragmentByTag("chat") != null);
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("chat");
        // The dialog has its own window, so the question is searched under the dialog's decor
        // view, not the activity's.
        clickRow(shownIn(dialog.requireDialog().getWindow().getDecorView(), "北京现在的空气质量怎么样？"));
        return dialog;
    }

    @Test
    public void theAssistantAnswersSuggestedAndTypedQuestions() {
        ActivityController<StatisticsActivity> screen = Robolectric.buildActivity(StatisticsActivity.class).setup();
        StatisticsActivity page = screen.get();
        DialogFragment dialog = askTheSuggestedQuestion(screen);
        View chat = dialog.requireDialog().getWindow().getDecorView();
        shownIn(chat, "北京当前AQI为");
        // The user asks the next question once the answer is typed out.
        waitFor("the answer typed out", () -> ((Job) ReflectionHelpers.getField(dialog, "streamJob")).isCompleted());
        ((EditText) chat.findViewById(R.id.et_input)).setText("垃圾怎么分类？");
        chat.findViewById(R.id.img_send).performClick();
        shownIn(chat, "请按可回收物、有害垃圾");
        // Tapping the assistant label starts WebChatActivity, whose web view must have loaded a
        // URL that carries the sudl_usermiyao query.
        shownIn(chat, "环境AI助手").performClick();
        WebChatActivity web = next(page, WebChatActivity.class);
        assertTrue(shadowOf(web.getMBinding().webView).getLastLoadedUrl().contains("/web?sudl_usermiyao="));
    }

    @Test
    public void aQuestionSentWhileAnAnswerTypesGetsItsOwnAnswer() {
        View chat = askTheSuggestedQuestion(Robolectric.buildActivity(StatisticsActivity.class).setup()).requireDialog().getWindow().getDecorView();
        shownIn(chat, "北京当前");
        ((EditText) chat.findViewById(R.id.et_input)).setText("垃圾怎么分类？");
        chat.findViewById(R.id.img_send).performClick();
        // The typed question's answer must be a row of its own. It may not contain the AQI text
        // that is still streaming for the first question.
        assertFalse(shownIn(chat, "请按可回收物、有害垃圾、厨余垃圾和其他垃圾分类投放。").getText().toString().contains("AQI"));
    }
}

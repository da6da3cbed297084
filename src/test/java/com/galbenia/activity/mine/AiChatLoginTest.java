/*
 * Checks that a signed-out user who taps the floating ball on the statistics screen is sent to
 * QuickLoginActivity and gets no chat dialog. It extends AppTest rather than MineTest, so no login
 * runs first, and it borrows AiChatTest.ball to find the ball.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galbenia.activity.AppTest;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.mine.blueservice.StatisticsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The floating ball sends a signed-out user to sign in instead of opening the chat. */
public class AiChatLoginTest extends AppTest {

    @Test
    public void theBallAsksASignedOutUserToSignIn() {
        ActivityController<StatisticsActivity> screen = Robolectric.buildActivity(StatisticsActivity.class).setup();
        StatisticsActivity page = screen.get();
        AiChatTest.ball(screen).performClick();
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Runs the pending main-looper work, so a chat fragment queued by the click would already
        // be attached when the null check runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("chat"));
    }
}

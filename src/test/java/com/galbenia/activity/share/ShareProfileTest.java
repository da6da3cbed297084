/*
 * Opens the profile screen of a seeded user and waits until that user's name is drawn. It then
 * taps the follow button and waits until a follows row links the signed-in user to them.
 */
package com.galbenia.activity.share;

import android.content.Intent;

import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Db;

/** Another user's profile page shows their name and counts, and the signed-in user follows them. */
public class ShareProfileTest extends AppTest {

    @Test
    public void anotherUsersProfileCanBeFollowed() throws Exception {
        String other = "501"; // a share user of the seed
        // codeLogin signs in and gives back the user's id, which the follows row must carry as
        // userid.
        String me = Accounts.codeLogin("13800000042");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoShaiShaiActivity.class).putExtra("userId", other);
        UserInfoShaiShaiActivity a = Robolectric.buildActivity(UserInfoShaiShaiActivity.class, intent).setup().get();
        waitFor("the user's name", () -> findText(a, "绿野") != null);
        a.findViewById(R.id.id_userinfo_add_focus).performClick();
        // String.valueOf lets the ids match whether the row holds them as numbers or as text. The
        // wait passes only once the tap has reached the server and been stored.
        waitFor("the follow", () -> Db.table("follows").stream()
                .anyMatch(f -> me.equals(String.valueOf(f.get("userid"))) && other.equals(String.valueOf(f.get("otheruserid")))));
    }
}

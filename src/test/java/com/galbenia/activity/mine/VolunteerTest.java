/*
 * Puts an applies row for event 501 in Db so the user counts as having joined it. It then goes
 * from the certificate screen, through the application form, to the generated certificate. The
 * certificates row written to Db is checked against both the typed name and the image URL that the
 * generated screen received.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galbenia.activity.ui.mine.volunteer.CertificateApplyActivity;
import com.galbenia.activity.ui.mine.volunteer.CertificateGeneratedActivity;
import com.galbenia.activity.ui.mine.volunteer.VolunteerCertificateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Db;

/** A volunteer who joined an event applies for its certificate under their name. */
public class VolunteerTest extends MineTest {

    @Test
    public void aJoinedVolunteerGetsACertificateInTheirName() {
        Db.insert("applies", row("userid", userId, "activityid", "501", "time", ""));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VolunteerCertificateActivity.class).putExtra("id", "501");
        VolunteerCertificateActivity cert = Robolectric.buildActivity(VolunteerCertificateActivity.class, open).setup().get();
        // The event's title shows once its data have loaded.
        shown(cert, "21天光盘打卡");
        cert.getMBinding().button.performClick();
        CertificateApplyActivity apply = next(cert, CertificateApplyActivity.class);
        apply.getMBinding().etInputName.setText("李四");
        apply.getMBinding().btnSubmit.performClick();
        // The form starts the next screen only after its submit is answered, so the wait polls for
        // a started activity before next takes it.
        waitFor("the certificate", () -> org.robolectric.Shadows.shadowOf(apply).peekNextStartedActivity() != null);
        CertificateGeneratedActivity generated = next(apply, CertificateGeneratedActivity.class);
        // The first certificates row of this user is the one just issued, and get throws if none
        // was written.
        java.util.Map<String, Object> issued = Db.table("certificates").stream().filter(c -> userId.equals(c.get("userid"))).findFirst().get();
        assertEquals("李四", issued.get("name"));
        // The generated screen must show the very image URL stored with the certificate.
        assertEquals(issued.get("url"), generated.getIntent().getStringExtra("imgUrl"));
    }
}

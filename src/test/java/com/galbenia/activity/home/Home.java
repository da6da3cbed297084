/*
 * Holds the steps the home tests share. agreed records consent and a non-first start before
 * running the app's after-consent setup, and returns the application context for further use. tap
 * routes a click to the nearest list row the way a user's touch would. drawnTexts captures the
 * strings a draw call paints. follow calls the app's follow API synchronously through a wait and
 * fails the test with the server's message when the call fails.
 */
package com.galbenia.activity.home;

import static com.galbenia.activity.AppTest.waitFor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.http.api.AddOrRemoveCityApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Shared steps of the home tests: consent given as at a later start, and following a city through the app's call. */
final class Home {
    private Home() {
    }

    /**
     * Call this before building any activity, since the consent flag and the after-consent setup
     * must be in place when screens start.
     */
    static Context agreed() {
        Context app = RuntimeEnvironment.getApplication();
        SpUtils.getInstance().put("is_agree", true);
        PreferenceUtil.savefirstopen(app, false);
        Tools.initAfterAgree(app);
        return app;
    }

    /** Taps a view as a user does: a row of a list, grid or recycler reaches its item click. */
    static void tap(View v) {
        // Walks up the parents and stops at the first row whose parent is a RecyclerView or an
        // AdapterView; a view in neither gets a plain click.
        for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof RecyclerView) {
                row.performClick();
                return;
            }
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                // The adapter position is taken from the row itself, so a tap on any text inside a
                // row reaches that row's item click.
                int pos = list.getPositionForView(row);
                list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        v.performClick();
    }

    /** The texts a drawing writes, in order. */
    static List<String> drawnTexts(Consumer<Canvas> drawing) {
        List<String> texts = new ArrayList<>();
        // The bitmap only gives the canvas a size; drawText is overridden to record the text and
        // paint nothing, while other drawing calls still run.
        drawing.accept(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    static void follow(String cityId) {
        // A one-element array lets the callbacks set a result the wait can read: "ok" on success,
        // the failure message otherwise.
        String[] done = new String[1];
        new AddOrRemoveCityApi(cityId, true).request(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response r) {
                done[0] = "ok";
            }

            @Override
            public void onFail(String sign, String msg) {
                done[0] = msg;
            }
        });
        waitFor("following " + cityId, () -> done[0] != null);
        // A failure message becomes an AssertionError, so a city that cannot be followed stops the
        // test at once.
        if (!"ok".equals(done[0])) throw new AssertionError(done[0]);
    }
}

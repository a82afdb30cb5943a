package com.wuniuedu.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.model.RouteMeta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.Router;
import unnamed.UrlRequest;

/**
 * The rule every screen job rests on: a path whose "{name}" segments match a route opens that
 * route's page, with the path segments and the query as extras that fill its fields; a path no
 * route matches opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {

    /** A page on the OCR question route's path; FbActivity fills its fields when it is created. */
    public static class QuestionPage extends BaseActivity {
        @PathVariable
        String tiCourse;
        @PathVariable
        long questionId;
        @RequestParam
        String from;
    }

    @Test
    public void namedSegmentsMatchAndTheQueryBecomesExtras() {
        Router router = Router.getInstance();
        RouteMeta meta = new RouteMeta("/{tiCourse}/ocr/question/{questionId}", QuestionPage.class,
                RouteMeta.Type.ACTIVITY);
        router.routeMetas.add(0, meta);
        try {
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();
            UrlRequest.Builder builder = new UrlRequest.Builder();
            builder.url = "/xingce/ocr/question/42";
            builder.params.put("from", "home & search");

            assertTrue(router.open(page, builder.build()));
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(QuestionPage.class.getName(), started.getComponent().getClassName());
            QuestionPage target = Robolectric.buildActivity(QuestionPage.class, started).create().get();
            assertEquals("xingce", target.tiCourse);
            assertEquals(42L, target.questionId);
            assertEquals("home & search", target.from);

            assertFalse(router.open(page, "/xingce/ocr/answer/42?from=x", 0));
            assertNull(shadowOf(page).getNextStartedActivity());
        } finally {
            router.routeMetas.remove(meta);
        }
    }
}

package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import standin.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ClickActionTest {
    /**
     * A new test instance is made for each test, so each test gets its own AdContext built on
     * Robolectric's application.
     */
    private final AdContext context = new AdContext(RuntimeEnvironment.getApplication());

    private ClickAction action(String authority, String query, Map<String, String> params, boolean preferParsed) {
        String uri = "ad://" + authority + query;
        return ClickActionFactory.createAction(context, context.getRequestTracker(), uri, Uri.parse(uri), params, true, preferParsed);
    }

    @Test
    public void eachAuthorityGivesItsAction() {
        Map<String, String> params = new HashMap<>();
        // The value is URI-encoded JSON, so the factory must decode and parse it before it can
        // copy "k" into params, as the next assertion checks.
        String extra = "?" + ClickActionFactory.decodeString(45, 4, 31) + "=" + Uri.encode("{\"k\":\"v\"}");
        assertTrue(action(ClickActionFactory.decodeString(76, 5, 71), extra, params, false) instanceof ActivityClickAction);
        assertEquals("v", params.get("k"));
        assertTrue(ClickActionFactory.isActivityAction(ClickActionFactory.decodeString(76, 5, 71)) && ClickActionFactory.isActivityAction(ClickActionFactory.decodeString(49, 9, 85)));
        // The same authority with a different query key yields no action, so the query as well as
        // the authority decides the result.
        assertNull(action(ClickActionFactory.decodeString(76, 5, 71), "?" + ClickActionFactory.decodeString(81, 9, 80) + "=x", params, false));
        assertTrue(action(ClickActionFactory.decodeString(49, 9, 85), "", params, false) instanceof TimedClickAction);
        // The authority is the same as in the line above, so the preferParsed flag alone switches
        // the result from TimedClickAction to ParsedParamsClickAction.
        assertTrue(action(ClickActionFactory.decodeString(49, 9, 85), "", params, true) instanceof ParsedParamsClickAction);
        assertTrue(action(ClickActionFactory.decodeString(65, 11, 72), "", params, false) instanceof ReportClickAction);
        assertTrue(action("other", "", params, false) instanceof FallbackClickAction);
        // The shorter overload, given a string with no scheme or authority, returns null instead
        // of a fallback action.
        assertNull(ClickActionFactory.createAction(context, context.getRequestTracker(), "plain", Uri.parse("plain"), params));
    }

    @Test
    public void badExtraDataIsReportedAndParsingGoesOn() {
        // Clearing the log first means the count below sees only entries from this call.
        ShadowLog.clear();
        Map<String, String> params = new HashMap<>();
        assertTrue(action(ClickActionFactory.decodeString(65, 11, 72), "?" + ClickActionFactory.decodeString(45, 4, 31) + "=notjson", params, false) instanceof ReportClickAction);
        // The malformed JSON produces exactly one log entry, yet an action is still returned and
        // params stays empty.
        assertEquals(1, ShadowLog.getLogsForTag(ClickActionFactory.decodeString(58, 7, 24)).size());
        assertTrue(params.isEmpty());
    }

    @Test
    public void activityTimerReportsStartEndAndState() throws Exception {
        StubServer server = new StubServer();
        try {
            // commit writes synchronously, so the tracker reads the StubServer endpoint when it
            // first sends.
            SettingsStore.getInstance(context).prefs.edit().putString(AdRequestTracker.ENDPOINT_KEY, server.url("/track")).commit();
            ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
            ActivityTimer timer = ActivityTimer.create(context.getRequestTracker(), activity.get());
            // The sequence start, pause, stop, start is expected to produce exactly two requests:
            // one for the first session and one sent when the timer starts again.
            timer.start("opened");
            activity.pause();
            timer.stop();
            timer.start("again");
            // Requests arrive asynchronously, so this polls every 50 ms for up to 5 s until two
            // have come.
            for (int i = 0; i < 100 && server.requests.size() < 2; i++) {
                Thread.sleep(50);
            }
            assertEquals(2, server.requests.size());
            // The "?" prefix lets Uri.parse read the form-encoded body as a query string.
            Uri first = Uri.parse("?" + server.requests.get(0).body);
            assertEquals("opened", first.getQueryParameter("token"));
            assertEquals(ActivityState.A01.name(), first.getQueryParameter(ActivityTimer.decodeString(19, 7, 111)));
            assertTrue(Long.parseLong(first.getQueryParameter(ActivityTimer.decodeString(9, 10, 113))) > 0);
            Uri second = Uri.parse("?" + server.requests.get(1).body);
            // The second report carries "-1" under this key and state A04, where the first carried
            // A01.
            assertEquals("-1", second.getQueryParameter(ActivityTimer.decodeString(0, 9, 44)));
            assertEquals(ActivityState.A04.name(), second.getQueryParameter(ActivityTimer.decodeString(19, 7, 111)));
        } finally {
            server.stop();
        }
    }
}

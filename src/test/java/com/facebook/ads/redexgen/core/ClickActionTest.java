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
    private final AdContext context = new AdContext(RuntimeEnvironment.getApplication());

    private _0e action(String authority, String query, Map<String, String> params, boolean preferParsed) {
        String uri = "ad://" + authority + query;
        return _0f.A01(context, context.getRequestTracker(), uri, Uri.parse(uri), params, true, preferParsed);
    }

    @Test
    public void eachAuthorityGivesItsAction() {
        Map<String, String> params = new HashMap<>();
        String extra = "?" + _0f.A02(45, 4, 31) + "=" + Uri.encode("{\"k\":\"v\"}");
        assertTrue(action(_0f.A02(76, 5, 71), extra, params, false) instanceof Et);
        assertEquals("v", params.get("k"));
        assertTrue(_0f.A05(_0f.A02(76, 5, 71)) && _0f.A05(_0f.A02(49, 9, 85)));
        assertNull(action(_0f.A02(76, 5, 71), "?" + _0f.A02(81, 9, 80) + "=x", params, false));
        assertTrue(action(_0f.A02(49, 9, 85), "", params, false) instanceof Er);
        assertTrue(action(_0f.A02(49, 9, 85), "", params, true) instanceof Es);
        assertTrue(action(_0f.A02(65, 11, 72), "", params, false) instanceof R3);
        assertTrue(action("other", "", params, false) instanceof R4);
        assertNull(_0f.A00(context, context.getRequestTracker(), "plain", Uri.parse("plain"), params));
    }

    @Test
    public void badExtraDataIsReportedAndParsingGoesOn() {
        ShadowLog.clear();
        Map<String, String> params = new HashMap<>();
        assertTrue(action(_0f.A02(65, 11, 72), "?" + _0f.A02(45, 4, 31) + "=notjson", params, false) instanceof R3);
        assertEquals(1, ShadowLog.getLogsForTag(_0f.A02(58, 7, 24)).size());
        assertTrue(params.isEmpty());
    }

    @Test
    public void activityTimerReportsStartEndAndState() throws Exception {
        StubServer server = new StubServer();
        try {
            SettingsStore.getInstance(context).prefs.edit().putString(AdRequestTracker.ENDPOINT_KEY, server.url("/track")).commit();
            ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
            _0l timer = _0l.A00(context.getRequestTracker(), activity.get());
            timer.A08("opened");
            activity.pause();
            timer.A06();
            timer.A08("again");
            for (int i = 0; i < 100 && server.requests.size() < 2; i++) {
                Thread.sleep(50);
            }
            assertEquals(2, server.requests.size());
            Uri first = Uri.parse("?" + server.requests.get(0).body);
            assertEquals("opened", first.getQueryParameter("token"));
            assertEquals(_0d.A01.name(), first.getQueryParameter(_0l.A02(19, 7, 111)));
            assertTrue(Long.parseLong(first.getQueryParameter(_0l.A02(9, 10, 113))) > 0);
            Uri second = Uri.parse("?" + server.requests.get(1).body);
            assertEquals("-1", second.getQueryParameter(_0l.A02(0, 9, 44)));
            assertEquals(_0d.A04.name(), second.getQueryParameter(_0l.A02(19, 7, 111)));
        } finally {
            server.stop();
        }
    }
}

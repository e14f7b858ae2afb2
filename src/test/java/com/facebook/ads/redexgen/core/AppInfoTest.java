/*
 * Checks that AppInfo.fromJson reads each of its keys, that the key-hash array becomes a list in
 * the same order as the JSON, and that null input gives null.
 */
package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {

    @Test
    public void readsEveryFieldAndTheKeyHashes() throws Exception {
        JSONObject json = new JSONObject()
                .put(AppInfo.decodeString(50, 7, 114), "id")
                .put(AppInfo.decodeString(0, 7, 5), "name")
                .put(AppInfo.decodeString(7, 11, 99), "1.2")
                .put(AppInfo.decodeString(30, 10, 24), new JSONArray().put("h1").put("h2"))
                .put(AppInfo.decodeString(40, 10, 127), "x")
                .put(AppInfo.decodeString(18, 12, 5), "com.example");
        AppInfo info = AppInfo.fromJson(json);
        assertEquals("id", info.getAppId());
        assertEquals("name", info.getAppName());
        assertEquals("1.2", info.getAppVersion());
        // The JSON array ["h1", "h2"] becomes a list in the same order.
        assertEquals(Arrays.asList("h1", "h2"), info.keyHashes);
        assertEquals("x", info.extra);
        assertEquals("com.example", info.packageName);
        assertNull(AppInfo.fromJson(null));
    }
}

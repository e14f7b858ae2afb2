/*
 * Builds one config JSON under the keys AdResponseConfig.decodeString yields, parses it with
 * AdResponseConfig.fromJson, and checks each typed getter, the value used for a bad or missing
 * entry, and the cookies the config writes to the WebView CookieManager. A second, almost empty
 * config checks the fallbacks for an unknown placement type and for absent keys.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import com.facebook.ads.internal.protocol.AdPlacementType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    @Test
    public void keysGiveTypedValuesDefaultsAndCookies() throws Exception {
        // "sid" expires an hour from now and "old" expired 1 ms after the epoch, so only "sid"
        // should reach the cookie store.
        JSONArray cookies = new JSONArray()
                .put(new JSONObject().put("name", "sid").put("value", "v1").put("domain", "https://ads.test")
                        .put("expires_ms", System.currentTimeMillis() + 3600_000L))
                .put(new JSONObject().put("name", "old").put("value", "v2").put("domain", "https://ads.test").put("expires_ms", 1));
        // Each triple is passed as it stands to decodeString to give a key; the loop below stores
        // i + 1 under the i-th key, so the getters are expected to read 1 to 10 in this order.
        int[][] slots = {{105, 26, 34}, {289, 24, 39}, {162, 7, 14}, {147, 15, 41}, {131, 16, 79}, {232, 31, 59},
                {263, 26, 21}, {169, 17, 119}, {186, 15, 39}, {73, 32, 32}};
        JSONObject json = new JSONObject().put(AdResponseConfig.decodeString(201, 4, 114), "banner").put(AdResponseConfig.decodeString(46, 9, 46), true)
                .put(AdResponseConfig.decodeString(205, 27, 86), "not a number").put(AdResponseConfig.decodeString(55, 18, 37), cookies.toString());
        for (int i = 0; i < slots.length; i++) {
            json.put(AdResponseConfig.decodeString(slots[i][0], slots[i][1], slots[i][2]), i + 1);
        }
        CookieManager manager = CookieManager.getInstance();
        // Cookies are turned off before parsing so the last check can show the flag is still off
        // afterwards.
        manager.setAcceptCookie(false);
        AdResponseConfig config = AdResponseConfig.fromJson(json);
        assertEquals(AdPlacementType.BANNER, config.getPlacementType());
        assertEquals(1, config.A04());
        assertEquals(2, config.A09());
        // Slot 3 holds 3 and is read back as 3000 ms; slots 8 and 10 likewise come back multiplied
        // by 1000.
        assertEquals(3000L, config.getReloadIntervalMs());
        assertEquals(4, config.A01);
        assertEquals(5, config.A00);
        assertEquals(6, config.A07());
        assertEquals(7, config.A08());
        assertEquals(8000L, config.getRefreshIntervalMs());
        assertEquals(9, config.getLoadTimeoutMs());
        assertEquals(10_000, config.A03());
        // No slot feeds this getter, and the one non-numeric value must not break parsing; the
        // test expects 200 here.
        assertEquals(200, config.getAdTimeoutMs());
        assertTrue(config.A0E());
        assertTrue(manager.getCookie("https://ads.test").contains("sid=v1"));
        assertFalse(manager.getCookie("https://ads.test").contains("old="));
        assertFalse(manager.acceptCookie());

        // Only the placement type is given, and a name that matches no type maps to UNKNOWN.
        config = AdResponseConfig.fromJson(new JSONObject().put(AdResponseConfig.decodeString(201, 4, 114), "no-such-type"));
        assertEquals(AdPlacementType.UNKNOWN, config.getPlacementType());
        // With their keys absent, these two getters give 10000 and 3600_000.
        assertEquals(10000, config.getLoadTimeoutMs());
        assertEquals(3600_000, config.A03());
    }
}

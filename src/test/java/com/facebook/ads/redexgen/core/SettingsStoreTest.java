/*
 * Exercises SettingsStore's JSON import and its static typed getters under Robolectric. Each test
 * starts from a fresh singleton and imports one JSON object whose keys come from
 * SettingsStore.decodeString. It then reads the values back through the getters. One test also
 * clears the store and expects the getters to return their defaults again. The other imports null
 * or wrongly typed values and expects the defaults to remain.
 */
package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Drops the cached singleton so that getInstance builds a new instance for each test.
        SettingsStore.instance = null;
    }

    @Test
    public void importedSettingsAreReadBackUntilCleared() throws Exception {
        // The nested object's key is kept so that the child's key can be rebuilt for the read
        // below.
        final String nested = SettingsStore.decodeString(93, 24, 65);
        SettingsStore.getInstance(app).importJson(new JSONObject()
                .put(SettingsStore.decodeString(696, 37, 79), 7)
                .put(SettingsStore.decodeString(733, 44, 76), false)
                .put(SettingsStore.decodeString(618, 44, 58), new JSONArray().put("x").put("y"))
                .put(nested, new JSONObject().put("child", "v")).toString());

        assertEquals(7, SettingsStore.getImageFetcherCapacity(app));
        assertFalse(SettingsStore.isImageFetcherValidationEnabled(app));
        assertEquals(new LinkedHashSet<>(Arrays.asList("x", "y")), SettingsStore.getSetSetting01(app));
        // A nested object is read back under its parent key, joined to the child's name by a
        // decoded separator, which gives "v".
        assertEquals("v", SettingsStore.getInstance(app).getStringSetting(nested + SettingsStore.decodeString(0, 1, 91) + "child", null));

        // After clearAll, the capacity and validation getters give their defaults, 3 and true,
        // instead of the imported 7 and false.
        SettingsStore.clearAll(app);
        assertEquals(3, SettingsStore.getImageFetcherCapacity(app));
        assertTrue(SettingsStore.isImageFetcherValidationEnabled(app));
    }

    @Test
    public void gettersFallBackToTheirDefaults() throws Exception {
        // 100 is the default before any import.
        assertEquals(100, SettingsStore.getIntSetting01(app));
        // JSON null and the string "abc" can't serve as the types these getters expect, so each
        // assertion below expects a default.
        SettingsStore.getInstance(app).importJson(new JSONObject()
                .put(SettingsStore.decodeString(417, 33, 25), JSONObject.NULL)
                .put(SettingsStore.decodeString(662, 34, 12), "abc")
                .put(SettingsStore.decodeString(1602, 44, 80), "abc").toString());

        assertEquals(100, SettingsStore.getIntSetting01(app));
        // 64 * 1024 * 1024 = 67,108,864 bytes.
        assertEquals(64 * 1024 * 1024, SettingsStore.getMediaCacheMaxBytes(app));
        // One set getter falls back to an empty set and the other to three entries.
        assertTrue(SettingsStore.getSetSetting03(app).isEmpty());
        assertEquals(3, SettingsStore.getSetSetting02(app).size());
    }
}

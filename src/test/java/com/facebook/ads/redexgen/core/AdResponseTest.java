/*
 * Checks AdResponse.fromJson. Each key maps to its getter or field, and the detection strings
 * arrive as JSON array text inside a string. Metadata values come back as strings. An empty object
 * gives defaults, while null input gives null.
 */
package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdResponseTest {

    @Test
    public void readsEachKeyOfTheResponse() throws Exception {
        JSONObject json = new JSONObject()
                .put(AdResponse.decodeString(58, 6, 66), "placement-1")
                .put(AdResponse.decodeString(0, 18, 118), "request-1")
                .put(AdResponse.decodeString(72, 10, 42), "activate")
                .put(AdResponse.decodeString(18, 2, 83), "http://127.0.0.1/imp")
                .put(AdResponse.decodeString(37, 21, 120), "native")
                .put(AdResponse.decodeString(20, 17, 89), "[\"a\",\"b\"]")
                .put(AdResponse.decodeString(64, 8, 52), new JSONObject().put("k", 5));

        AdResponse response = AdResponse.fromJson(json);

        assertEquals("placement-1", response.getPlacementId());
        assertEquals("request-1", response.getRequestId());
        assertEquals("activate", response.activationCommand);
        assertEquals("http://127.0.0.1/imp", response.getImpressionUrl());
        assertEquals(AdFormat.NATIVE, response.getFormat());
        assertEquals(Arrays.asList("a", "b"), response.getDetectionStrings());
        assertEquals(Collections.singletonMap("k", "5"), response.metadata);
    }

    @Test
    public void absentKeysGiveEmptyValuesAndNullInputGivesNull() {
        AdResponse response = AdResponse.fromJson(new JSONObject());

        assertEquals("", response.getRequestId());
        // The defaults differ by field: a missing request id gives "", but a missing impression
        // URL gives null.
        assertNull(response.getImpressionUrl());
        assertEquals(AdFormat.UNKNOWN, response.getFormat());
        // The detection list fails to parse and is left empty; parsing goes on.
        assertTrue(response.getDetectionStrings().isEmpty());
        assertTrue(response.metadata.isEmpty());
        assertNull(AdResponse.fromJson(null));
    }
}

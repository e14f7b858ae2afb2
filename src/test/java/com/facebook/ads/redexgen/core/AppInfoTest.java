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
                .put(_0j.A01(50, 7, 114), "id")
                .put(_0j.A01(0, 7, 5), "name")
                .put(_0j.A01(7, 11, 99), "1.2")
                .put(_0j.A01(30, 10, 24), new JSONArray().put("h1").put("h2"))
                .put(_0j.A01(40, 10, 127), "x")
                .put(_0j.A01(18, 12, 5), "com.example");
        _0j info = _0j.A00(json);
        assertEquals("id", info.A06());
        assertEquals("name", info.A05());
        assertEquals("1.2", info.A04());
        assertEquals(Arrays.asList("h1", "h2"), info.A05);
        assertEquals("x", info.A03);
        assertEquals("com.example", info.A02);
        assertNull(_0j.A00(null));
    }
}

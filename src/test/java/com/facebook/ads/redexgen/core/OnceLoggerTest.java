/*
 * Checks that OneTimeReporter notifies its ReportCallback and sends its report only on the first
 * report() call, with "vis_mode" taken from the ViewFactory's number (3 here). Also checks that
 * every public field of SettingKey holds a key whose name no other field shares.
 */
package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnceLoggerTest {

    @Test
    public void tellsItsConfigAndSendsOnce() {
        AdContext context = new AdContext(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous callback change the count.
        int[] told = {0};
        List<Map<String, String>> sent = new ArrayList<>();
        ReportCallback config = new ReportCallback() {
            @Override
            public void onReport() {
                told[0]++;
            }
        };
        // sendReport is overridden to record the params instead of sending them.
        OneTimeReporter logger = new OneTimeReporter(context, config, new ViewFactory(new View(context), 3, new WeakReference<>(null), context)) {
            @Override
            public void sendReport(Map<String, String> params) {
                sent.add(params);
            }
        };
        logger.report();
        logger.report();
        assertEquals(1, told[0]);
        assertEquals(1, sent.size());
        assertEquals("3", sent.get(0).get("vis_mode"));
    }

    @Test
    public void configKeysHaveDistinctNames() throws Exception {
        Set<String> names = new HashSet<>();
        // getFields returns only public fields. field.get(null) reads each one as static, so the
        // test fails if any public field is not a static SettingKey.
        Field[] fields = SettingKey.class.getFields();
        for (Field field : fields) {
            names.add(((SettingKey<?>) field.get(null)).getName());
        }
        // The set shrinks on any duplicate name, so its size matches the field count only if all
        // names differ.
        assertEquals(fields.length, names.size());
    }
}

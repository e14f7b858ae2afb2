/*
 * Checks DeviceParams.getParams: ten entries, three of them matched against the package name, the
 * DeviceInfo model and the session id, and equal contents from a second call.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.facebook.ads.redexgen.core.AdContext;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceParamsTest {
    @Test
    public void paramsNameEachFactOnceAndStayTheSame() {
        AdContext context = new AdContext(RuntimeEnvironment.getApplication());
        Map<String, String> params = DeviceParams.getParams(context);
        assertEquals(10, params.size());
        assertEquals(context.getPackageName(), params.get(DeviceParams.decodeString(29, 6, 71)));
        assertEquals(new DeviceInfo(context).getModel(), params.get(DeviceParams.decodeString(15, 7, 127)));
        assertEquals(context.getSessionId().getId(), params.get(DeviceParams.decodeString(62, 10, 35)));
        Map<String, String> again = DeviceParams.getParams(context);
        assertEquals(params, again);
        // Each call builds a new map, so a caller that changes one cannot alter the next.
        assertNotSame(params, again);
    }
}

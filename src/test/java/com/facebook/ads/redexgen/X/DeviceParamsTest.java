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
        Map<String, String> params = _8y.A01(context);
        assertEquals(10, params.size());
        assertEquals(context.getPackageName(), params.get(_8y.A00(29, 6, 71)));
        assertEquals(new _8i(context).A06(), params.get(_8y.A00(15, 7, 127)));
        assertEquals(context.A05().A02(), params.get(_8y.A00(62, 10, 35)));
        Map<String, String> again = _8y.A01(context);
        assertEquals(params, again);
        assertNotSame(params, again);
    }
}

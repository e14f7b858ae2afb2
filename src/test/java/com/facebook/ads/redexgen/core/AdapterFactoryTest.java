/*
 * Tests AdapterFactory.createAdapter. Each placement type except UNKNOWN gets a new adapter that
 * reports that type, and UNKNOWN gets null. When the static placementOverride is set, it is
 * returned for every type. tearDown clears the override so it cannot reach later tests.
 */
package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.internal.protocol.AdPlacementType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterFactoryTest {
    @After
    public void tearDown() {
        AdapterFactory.placementOverride = null;
    }

    @Test
    public void createsANewAdapterOfEachType() {
        AdapterFactory factory = new AdapterFactory();
        for (AdPlacementType type : AdPlacementType.values()) {
            AdPlacement adapter = factory.createAdapter(type);
            if (type == AdPlacementType.UNKNOWN) {
                assertNull(adapter);
                continue;
            }
            assertEquals(type, adapter.getPlacementType());
            // A second call returns a different instance, so adapters are not cached.
            assertNotSame(adapter, factory.createAdapter(type));
        }
        // A NATIVE request yields an AdInstance.
        assertTrue(factory.createAdapter(AdPlacementType.NATIVE) instanceof AdInstance);
    }

    @Test
    public void theOverrideServesEveryType() {
        AdPlacement override = new BannerAdapter();
        AdapterFactory.placementOverride = override;
        assertSame(override, new AdapterFactory().createAdapter(AdPlacementType.NATIVE));
        // Even UNKNOWN, which otherwise yields null, returns the override.
        assertSame(override, new AdapterFactory().createAdapter(AdPlacementType.UNKNOWN));
    }
}

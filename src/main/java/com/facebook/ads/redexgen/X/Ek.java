package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdCacheSource;
import com.facebook.ads.redexgen.core.AdContext;

import java.util.concurrent.Callable;

/**
 * The container of a placement whose ads are views.
 */
public final class Ek extends Rb {
    public Ek(AdContext adContext, Callable<AdCacheSource> request, Factory factory, Listener listener) {
        super(adContext, request, factory, listener);
    }

    public static AdContext A00(Ek container) {
        return container.A0C;
    }
}

package com.facebook.ads.redexgen.X;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.redexgen.core.AdCacheSource;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.AdError2;
import com.facebook.ads.redexgen.core.AdQueue;
import com.facebook.ads.redexgen.core.AdUnit;

import java.util.concurrent.Callable;

/**
 * A placement's container: requests a response, loads its ads one after another until one
 * loads in time, shows it, and tells its listener.
 */
public class Rb {
    @Nullable public View A00;
    @Nullable public _0m A01;
    @Nullable public _0m A02;
    @Nullable public AdQueue A03;
    public final Callable<AdCacheSource> A04;
    public final Factory A05;
    public final Handler A06 = new Handler(Looper.getMainLooper());
    public final Listener A07;
    public final AdContext A0C;
    public boolean A0D;

    public Rb(AdContext adContext, Callable<AdCacheSource> request, Factory factory, Listener listener) {
        this.A0C = adContext;
        this.A04 = request;
        this.A05 = factory;
        this.A07 = listener;
    }

    public static void A07(Rb container, AdQueue queue) {
        container.A03 = queue;
    }

    /** Requests the response; RY takes it on the main thread. */
    public static void A0C(Rb container) throws Exception {
        container.A06.post(new RY(container, container.A04.call()));
    }

    public final Handler A0G() {
        return this.A06;
    }

    /** After an impression, requests the next ad once the placement's refresh time has passed. */
    public final void A0M() {
        this.A0D = true;
        if (this.A03 != null && this.A03.getConfig().A0B() > 0) {
            this.A06.postDelayed(new RZ(this), this.A03.getConfig().A0B());
        }
    }

    /** Loads the next ad of the queue, or tells the listener that none is left. */
    public final void A0O() {
        AdUnit ad = this.A03 != null ? this.A03.poll() : null;
        RA adapter = ad != null ? this.A05.A00(ad) : null;
        if (adapter == null) {
            this.A01 = null;
            this.A06.post(new Ra(this, new AdError2(AdErrorType.NO_FILL, null)));
            return;
        }
        this.A01 = adapter;
        Runnable timeout = () -> {
            if (this.A01 == adapter) {
                A0P(adapter);
                A0O();
            }
        };
        this.A06.postDelayed(timeout, this.A03.getConfig().A05());
        adapter.A01(this.A0C, ad, new RX((Ek) this, timeout));
    }

    public final void A0P(@Nullable _0m ad) {
        if (ad != null) {
            ad.A00();
        }
    }

    /** Makes the adapter for one ad of a response, or null when there is none for its kind. */
    public interface Factory {
        @Nullable
        RA A00(AdUnit ad);
    }

    /** Hears the container: click, impression, a new ad's view, the first ad loaded, an error. */
    public interface Listener {
        void A0C();

        void A0D();

        void A0E(View view);

        void A0F(_0m ad);

        void A0G(AdError2 error);
    }
}

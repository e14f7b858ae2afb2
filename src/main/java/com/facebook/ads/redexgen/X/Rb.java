package com.facebook.ads.redexgen.X;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.redexgen.core.AdCacheSource;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.AdDimensions;
import com.facebook.ads.redexgen.core.AdError2;
import com.facebook.ads.redexgen.core.AdLoaderListener;
import com.facebook.ads.redexgen.core.AdPlacement;
import com.facebook.ads.redexgen.core.AdQueue;
import com.facebook.ads.redexgen.core.AdRequest;
import com.facebook.ads.redexgen.core.AdRequestConfig;
import com.facebook.ads.redexgen.core.AdSettingsHelper;
import com.facebook.ads.redexgen.core.AdUnit;
import com.facebook.ads.redexgen.core.AdViewController2;
import com.facebook.ads.redexgen.core.AdapterFactory;
import com.facebook.ads.redexgen.core.SettingsStore;

/**
 * A placement's container: requests a response, loads its ads one after another until one
 * loads in time, shows it, and tells its listener.
 */
public class Rb implements AdLoaderListener {
    @Nullable public View A00;
    @Nullable public _0m A01;
    @Nullable public _0m A02;
    @Nullable public AdQueue A03;
    public final AdViewController2 A04;
    public final AdapterFactory A05 = new AdapterFactory();
    public final Handler A06 = new Handler(Looper.getMainLooper());
    public final Listener A07;
    public final String A08;
    @Nullable public final AdSize A09;
    public final AdContext A0C;
    public boolean A0D;

    public Rb(AdContext adContext, String placementId, @Nullable AdSize adSize, Listener listener) {
        this.A0C = adContext;
        this.A08 = placementId;
        this.A09 = adSize;
        this.A07 = listener;
        this.A04 = new AdViewController2(adContext);
        this.A04.setAdLoaderListener(this);
    }

    public static void A07(Rb container, AdQueue queue) {
        container.A03 = queue;
    }

    /** Asks the ad server for the placement's ads; the answer reaches onAdResponse or onAdError. */
    public static void A0C(Rb container) throws Exception {
        AdContext context = container.A0C;
        container.A04.load(new AdRequest(
                context,
                container.A08,
                container.A09 != null ? new AdDimensions(container.A09.getHeight(), container.A09.getWidth()) : null,
                null,
                null,
                1,
                AdSettings.isTestMode(context),
                AdSettings.isMixedAudience(),
                new AdRequestConfig(context, null, null, null),
                AdSettingsHelper.fromFlag(SettingsStore.getIntSetting17(context)),
                null,
                null));
    }

    @Override
    public final void onAdResponse(AdCacheSource source) {
        this.A06.post(new RY(this, source));
    }

    @Override
    public final void onAdError(AdError2 error) {
        this.A06.post(new Ra(this, error));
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
        AdPlacement placement = ad != null ? this.A05.createAdapter(this.A03.getConfig().A0D()) : null;
        RA adapter = placement instanceof RA ? (RA) placement : null;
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

    /** Hears the container: click, impression, a new ad's view, the first ad loaded, an error. */
    public interface Listener {
        void A0C();

        void A0D();

        void A0E(View view);

        void A0F(_0m ad);

        void A0G(AdError2 error);
    }
}

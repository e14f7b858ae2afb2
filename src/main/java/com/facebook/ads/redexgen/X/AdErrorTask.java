package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdError2;

public final class AdErrorTask extends GuardedRunnable {
    public final AdWithListener adAndListener;
    public final AdError2 adError;

    public AdErrorTask(AdWithListener owner, AdError2 error) {
        super();
        this.adAndListener = owner;
        this.adError = error;
    }

    @Override
    public final void doRun() {
        // The error reaches onError only after AdError2.A00 converts it, paired with the owner's A00.
        this.adAndListener.listener.onError(this.adAndListener.ad, AdError2.A00(this.adError));
    }
}

package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdErrorInfo;

public final class AdErrorTask extends GuardedRunnable {
    public final AdWithListener adAndListener;
    public final AdErrorInfo adError;

    public AdErrorTask(AdWithListener owner, AdErrorInfo error) {
        super();
        this.adAndListener = owner;
        this.adError = error;
    }

    @Override
    public final void doRun() {
        // The error reaches onError only after AdErrorInfo.toAdError converts it, paired with the owner's ad.
        this.adAndListener.listener.onError(this.adAndListener.ad, AdErrorInfo.toAdError(this.adError));
    }
}

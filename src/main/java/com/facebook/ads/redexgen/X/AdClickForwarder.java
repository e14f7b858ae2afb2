/*
 * Forwards each report it receives as an onAdClicked call on the click listener that
 * NativeAdController keeps for the given controller.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.ReportCallback;

public final class AdClickForwarder extends ReportCallback {
    /**
     * The listener is looked up again on every report, so it reflects the controller's current
     * listener.
     */
    public final NativeAdController adController;

    /**
     * The AdClickForwarderTag argument is ignored.
     */
    public AdClickForwarder(NativeAdController controller, AdClickForwarderTag ignored) {
        // Builds the same forwarder as the one-argument constructor.
        this(controller);
    }

    public AdClickForwarder(NativeAdController controller) {
        super();
        this.adController = controller;
    }

    @Override
    public final void onReport() {
        // Does nothing when getClickListener() returns null.
        if (NativeAdController.getClickListener(this.adController) != null) {
            NativeAdController.getClickListener(this.adController).onAdClicked();
        }
    }
}

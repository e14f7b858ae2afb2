/*
 * Forwards the view's completion event to the host's listener and does nothing when the host has
 * no listener.
 */
package com.facebook.ads.redexgen.core;

public final class CompletionCallback extends AdViewListener {
    public final AdHost host;

    public CompletionCallback(AdHost adHost) {
        this.host = adHost;
    }

    @Override // com.facebook.ads.redexgen.core.AdViewListener
    public final void onComplete() {
        if (AdHost.getListener(this.host) != null) {
            AdHost.getListener(this.host).handleCompletion();
        }
    }
}

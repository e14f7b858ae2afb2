package com.facebook.ads.redexgen.X;

import com.facebook.ads.AdError;

/**
 * Hears whether a playable asset is ready: AAl when it is, AAk with the error otherwise.
 */
public interface PlayableReadyListener {
    void onPlayableError(AdError error);

    void onPlayableReady();
}

package com.facebook.ads.redexgen.X;

import com.facebook.ads.AdError;

/**
 * Hears whether a playable asset is ready: onPlayableReady when it is, onPlayableError with the error otherwise.
 */
public interface PlayableReadyListener {
    void onPlayableError(AdError error);

    void onPlayableReady();
}

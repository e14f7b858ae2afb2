package com.facebook.ads.redexgen.core;

/**
 * Told by an {@link AdActivity} when it resumes and pauses.
 */
public interface ActivityCallback {
    void onResume();

    void onPause();
}

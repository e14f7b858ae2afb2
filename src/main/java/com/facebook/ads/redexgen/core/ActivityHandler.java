package com.facebook.ads.redexgen.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * What an {@link AdActivity} shows: it gets the activity's lifecycle calls.
 */
public interface ActivityHandler extends VisibilityListener {
    void onCreate(Intent intent, @Nullable Bundle savedInstanceState, AdActivity adActivity);

    void onActivityFocusChanged(boolean hasFocus);

    void onDestroy();

    void onSaveInstanceState(Bundle outState);
}

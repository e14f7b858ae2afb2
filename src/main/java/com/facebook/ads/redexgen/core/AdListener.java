package com.facebook.ads.redexgen.core;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * The host of a web ad: it shows the ad's views and hears the ad's events.
 */
public interface AdListener {
    void attachView(View view, RelativeLayout.LayoutParams layoutParams);

    void onAdEvent(String event);
}

package com.facebook.ads.redexgen.X;

import android.view.View;

/**
 * Tells which views of a native ad take no clicks.
 */
public interface JP {
    boolean ADT(View view);
}

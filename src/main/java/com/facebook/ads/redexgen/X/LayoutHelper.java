/*
 * Static helpers for the ad views: the system screen density, plus small setters for text style
 * and backgrounds.
 */
package com.facebook.ads.redexgen.X;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Layout helpers of the ad views: the screen density and the text and background setters.
 */
public final class LayoutHelper {
    /**
     * Read once at class load from the system resources, not from any app context.
     */
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public static void setTextStyle(TextView textView, boolean bold, int sizeSp) {
        textView.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
        // Sizes are in scaled sp, so they follow the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public static void setViewBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void setViewBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }
}

package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.facebook.ads.redexgen.core.AdContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The controller of a native ad and the views registered for it: the values of the ad, the
 * report of its events, its impression state and the child it sets up once.
 */
public final class bT {
    public final AdContext A00;
    public final Events A01 = new Events();
    public final Impression A02 = new Impression();
    public final Once A03 = new Once();
    @Nullable public Setup A04;
    @Nullable public Listener A05;
    @Nullable public WeakReference<Pd> A06;
    @Nullable public Drawable A07;
    @Nullable public View A08;
    @Nullable public List<View> A09;
    @Nullable public View A0A;
    public String A0B;
    public String A0C;
    public String A0D;
    public String A0E;
    public String A0F;
    public String A0G;
    public String A0H;
    public int A0I;
    public boolean A0J;

    public bT(AdContext context) {
        this.A00 = context;
    }

    public final Context A0x() {
        return this.A00;
    }

    public static Events A0O(bT controller) {
        return controller.A01;
    }

    public static Impression A0S(bT controller) {
        return controller.A02;
    }

    public static Once A0Q(bT controller) {
        return controller.A03;
    }

    @Nullable
    public static Setup A0E(bT controller) {
        return controller.A04;
    }

    @Nullable
    public static Listener A0L(bT controller) {
        return controller.A05;
    }

    @Nullable
    public static WeakReference<Pd> A0V(bT controller) {
        return controller.A06;
    }

    @Nullable
    public static Drawable A06(bT controller) {
        return controller.A07;
    }

    public static void A0a(Drawable drawable, ImageView view) {
        view.setImageDrawable(drawable);
    }

    @Nullable
    public static View A08(bT controller) {
        return controller.A08;
    }

    @Nullable
    public static List<View> A09(bT controller) {
        return controller.A09;
    }

    public static View A0B(bT controller) {
        return controller.A0A;
    }

    public static String A0G(bT controller) {
        return controller.A0B;
    }

    public static String A0N(bT controller) {
        return controller.A0C;
    }

    public static String A0o(bT controller) {
        return controller.A0D;
    }

    public static String A0p(bT controller) {
        return controller.A0E;
    }

    public static String A0q(bT controller) {
        return controller.A0F;
    }

    public static String A0r(bT controller) {
        return controller.A0G;
    }

    public static String A0s(bT controller) {
        return controller.A0H;
    }

    public static int A0D(bT controller) {
        return controller.A0I;
    }

    public static boolean A0U(bT controller) {
        return controller.A0J;
    }

    /** The app's listener of the ad's clicks. */
    public interface Listener {
        void AAP();
    }

    /**
     * The report of the ad's view events, in the order they came: each method adds its own code
     * (the impression also its placement id and token).
     */
    public static final class Events {
        public final List<String> A00 = new ArrayList<>();

        private void A00(String event) {
            this.A00.add(event);
        }

        public final void A04() {
            A00("impression_repeated");
        }

        public final void A05() {
            A00("first_impression");
        }

        public final void A06() {
            A00("view_attached");
        }

        public final void A07() {
            A00("no_icon");
        }

        public final void A08() {
            A00("not_visible");
        }

        public final void A09() {
            A00("not_shown");
        }

        public final void A0B() {
            A00("view_detached");
        }

        public final void A0C() {
            A00("impression_check");
        }

        public final void A0D(String placementId, String token) {
            A00("impression:" + placementId + ":" + token);
        }
    }

    /** How many impressions failed, and whether one was logged. */
    public static final class Impression {
        public int A00;
        public boolean A01;

        public final void A0V() {
            this.A00++;
        }

        public final void A0X() {
            this.A01 = true;
        }
    }

    /** Whether the ad's child has been set up. */
    public static final class Once {
        public boolean A00;

        public final boolean A08() {
            return this.A00;
        }

        public final void A06() {
            this.A00 = true;
        }
    }

    /** The child the controller sets up once, at the first impression, with the ad's values. */
    public static final class Setup {
        public View A00;
        public List<View> A01;
        public String A02;
        public String A03;
        public String A04;
        public String A05;
        public String A06;
        public String A07;
        public int A08;
        public Rect A09;
        public boolean A0A;
        public boolean A0B;
        public boolean A0C;

        public final void A09(View adView) {
            this.A00 = adView;
        }

        public final void A08(List<View> clickableViews) {
            this.A01 = clickableViews;
        }

        public final void A0C(String value) {
            this.A02 = value;
        }

        public final void A0F(String value) {
            this.A03 = value;
        }

        public final void A0J(String value) {
            this.A04 = value;
        }

        public final void A0I(String value) {
            this.A05 = value;
        }

        public final void A0G(String value) {
            this.A06 = value;
        }

        public final void A0H(String value) {
            this.A07 = value;
        }

        public final void A0A(int value) {
            this.A08 = value;
        }

        public final void A0B(Rect mediaBounds) {
            this.A09 = mediaBounds;
        }

        public final void A0D(boolean value) {
            this.A0A = value;
        }

        public final void A0K(boolean iconView) {
            this.A0B = iconView;
        }

        // Marks the child ready, once every value is set.
        public final void A02() {
            this.A0C = true;
        }
    }
}

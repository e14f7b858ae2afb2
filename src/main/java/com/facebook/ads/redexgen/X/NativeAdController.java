/*
 * Holds what one native ad and its registered views share: the ad's values, an event log,
 * impression counts, a set-up-once flag, the child to set up, and the views and listeners. The
 * static getters read these fields for other code. The nested Events, Impression and Once objects
 * are created with the controller and never replaced. The nullable fields stay null until they are
 * set from outside, and no member synchronizes.
 */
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
public final class NativeAdController {
    public final AdContext adContext;
    /**
     * These are final and created here, so getEvents, getImpression and getSetupState always
     * return a non-null object.
     */
    public final Events events = new Events();
    public final Impression impression = new Impression();
    public final Once setupState = new Once();
    /**
     * Null until it is assigned from outside, and getSetup returns it as is.
     */
    @Nullable public Setup setup;
    @Nullable public Listener clickListener;
    /**
     * A weak reference, so it does not keep the listener alive. get() can return null once the
     * listener has been collected.
     */
    @Nullable public WeakReference<NativeViewListener> impressionListener;
    /**
     * The ad's icon, root view, click targets and media view; each may be null.
     */
    @Nullable public Drawable iconDrawable;
    @Nullable public View adView;
    @Nullable public List<View> clickableViews;
    @Nullable public View mediaView;
    /**
     * These string, int and boolean fields have plain getters whose names differ from the fields.
     * A0N, A0o, A0p, A0q, A0r and A0s read A0C to A0H; A0D reads A0I and A0U reads A0J.
     */
    public String adId;
    public String A0C;
    public String A0D;
    public String A0E;
    public String A0F;
    public String A0G;
    public String A0H;
    public int A0I;
    public boolean A0J;

    public NativeAdController(AdContext context) {
        this.adContext = context;
    }

    /**
     * AdContext is a Context, as this return shows.
     */
    public final Context getContext() {
        return this.adContext;
    }

    public static Events getEvents(NativeAdController controller) {
        return controller.events;
    }

    public static Impression getImpression(NativeAdController controller) {
        return controller.impression;
    }

    public static Once getSetupState(NativeAdController controller) {
        return controller.setupState;
    }

    @Nullable
    public static Setup getSetup(NativeAdController controller) {
        return controller.setup;
    }

    @Nullable
    public static Listener getClickListener(NativeAdController controller) {
        return controller.clickListener;
    }

    @Nullable
    public static WeakReference<NativeViewListener> getImpressionListener(NativeAdController controller) {
        return controller.impressionListener;
    }

    @Nullable
    public static Drawable getIconDrawable(NativeAdController controller) {
        return controller.iconDrawable;
    }

    public static void showIcon(Drawable drawable, ImageView view) {
        // A null drawable clears the view's image.
        view.setImageDrawable(drawable);
    }

    @Nullable
    public static View getAdView(NativeAdController controller) {
        return controller.adView;
    }

    @Nullable
    public static List<View> getClickableViews(NativeAdController controller) {
        return controller.clickableViews;
    }

    /**
     * Can return null, because the field is nullable.
     */
    public static View getMediaView(NativeAdController controller) {
        return controller.mediaView;
    }

    public static String getAdId(NativeAdController controller) {
        return controller.adId;
    }

    public static String A0N(NativeAdController controller) {
        return controller.A0C;
    }

    public static String A0o(NativeAdController controller) {
        return controller.A0D;
    }

    public static String A0p(NativeAdController controller) {
        return controller.A0E;
    }

    public static String A0q(NativeAdController controller) {
        return controller.A0F;
    }

    public static String A0r(NativeAdController controller) {
        return controller.A0G;
    }

    public static String A0s(NativeAdController controller) {
        return controller.A0H;
    }

    public static int A0D(NativeAdController controller) {
        return controller.A0I;
    }

    public static boolean A0U(NativeAdController controller) {
        return controller.A0J;
    }

    /** The app's listener of the ad's clicks. */
    public interface Listener {
        void onAdClicked();
    }

    /**
     * The report of the ad's view events, in the order they came: each method adds its own code
     * (the impression also its placement id and token).
     */
    public static final class Events {
        /**
         * Entries keep call order, and the list grows with every call; nothing here removes them.
         */
        public final List<String> codes = new ArrayList<>();

        private void add(String event) {
            this.codes.add(event);
        }

        public final void logImpressionRepeated() {
            add("impression_repeated");
        }

        public final void logFirstImpression() {
            add("first_impression");
        }

        public final void logViewAttached() {
            add("view_attached");
        }

        public final void logNoIcon() {
            add("no_icon");
        }

        public final void logNotVisible() {
            add("not_visible");
        }

        public final void logNotShown() {
            add("not_shown");
        }

        public final void logViewDetached() {
            add("view_detached");
        }

        public final void logImpressionCheck() {
            add("impression_check");
        }

        public final void logImpression(String placementId, String token) {
            // The parts are joined with colons: placement "p1" and token "t9" give
            // impression:p1:t9. A null part appears as the text null.
            add("impression:" + placementId + ":" + token);
        }
    }

    /** How many impressions failed, and whether one was logged. */
    public static final class Impression {
        /**
         * Only rises, by one per addFailure call; nothing in this class lowers it or clears
         * logged.
         */
        public int failures;
        public boolean logged;

        public final void addFailure() {
            this.failures++;
        }

        public final void markLogged() {
            this.logged = true;
        }
    }

    /** Whether the ad's child has been set up. */
    public static final class Once {
        /**
         * Nothing here resets the flag. The child is set up at most once only if callers check
         * isDone before markDone, and these are two separate calls, not one atomic step.
         */
        public boolean done;

        public final boolean isDone() {
            return this.done;
        }

        public final void markDone() {
            this.done = true;
        }
    }

    /** The child the controller sets up once, at the first impression, with the ad's values. */
    public static final class Setup {
        /**
         * Each setter stores its argument as given, null included, with no check.
         */
        public View registeredView;
        public List<View> clickTargets;
        public String A02;
        public String A03;
        public String A04;
        public String A05;
        public String A06;
        public String A07;
        public int A08;
        /**
         * The Rect is stored by reference, so later changes its owner makes to it show here too.
         */
        public Rect mediaRect;
        public boolean A0A;
        public boolean forIconView;
        /**
         * Only markReady sets this, and nothing in this class clears it.
         */
        public boolean ready;

        public final void setAdView(View adView) {
            this.registeredView = adView;
        }

        public final void setClickableViews(List<View> clickableViews) {
            this.clickTargets = clickableViews;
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

        public final void setMediaBounds(Rect mediaBounds) {
            this.mediaRect = mediaBounds;
        }

        public final void A0D(boolean value) {
            this.A0A = value;
        }

        public final void setIconView(boolean iconView) {
            this.forIconView = iconView;
        }

        // Marks the child ready, once every value is set.
        public final void markReady() {
            this.ready = true;
        }
    }
}

/*
 * Reacts to the events of one registered native ad view, passing attach and detach on to its
 * controller's event log. On each impression it runs up to three checks in order: two visibility
 * checks, each switched on by its own setting, then the icon check when showsIcon is set. It then
 * logs the impression and notifies the controller's impression listener. Only on the first
 * impression does it hand the controller's views and values to the controller's setup object and
 * mark it ready. Every piece of state it reads or changes belongs to the controller and is reached
 * through NativeAdController's static accessors.
 */
package com.facebook.ads.redexgen.X;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.api.AdNativeComponentView;
import com.facebook.ads.redexgen.core.SettingsStore;

/**
 * Listener bound to one view. When showsIcon is true, the view must be an ImageView, because handleImpression casts
 * it without a check.
 */
public final class NativeImpressionListener extends NativeViewListener {
    /**
     * Static, so every instance shares it: handleImpression reads entries 0, 3 and 4 and
     * overwrites entry 3.
     */
    public static String[] guardStrings;
    public final View registeredView;
    public final NativeAdData adData;
    public final NativeAdController adController;
    /**
     * Taken from the constructor's isIconView and fixed for the listener's life.
     */
    public final boolean showsIcon;

    static {
        initGuardStrings();
    }

    /**
     * Nothing here checks that the view is an ImageView when isIconView is true.
     */
    public NativeImpressionListener(NativeAdController controller, View view, boolean isIconView, NativeAdData data) {
        super();
        this.adController = controller;
        this.registeredView = view;
        this.showsIcon = isIconView;
        this.adData = data;
    }

    @Override
    public final void onViewAttached() {
        NativeAdController.getEvents(this.adController).logViewAttached();
    }

    @Override
    public final void onViewDetached() {
        NativeAdController.getEvents(this.adController).logViewDetached();
    }

    /**
     * The checks run in order. Each failure reports through getImpression().addFailure() plus its own log method,
     * then returns and skips the success path.
     */
    @Override
    public final void handleImpression() {
        // Logged before any check, so a call that later fails is still counted.
        NativeAdController.getEvents(this.adController).logImpressionCheck();
        // The first setting gates the 1 percent on-screen check of the contents view.
        if (SettingsStore.getBooleanSetting01(this.adController.getContext())) {
            View view = this.registeredView;
            if (view instanceof AdNativeComponentView) {
                View adContentsView = ((AdNativeComponentView) view).getAdContentsView();
                // The load fails here only for a NativeAdContentsView whose isVisibleAtLeast(1) is false. Any
                // other view type falls through to the next check.
                if (adContentsView instanceof NativeAdContentsView && !((NativeAdContentsView) adContentsView).isVisibleAtLeast(1)) {
                    NativeAdController.getImpression(this.adController).addFailure();
                    NativeAdController.getEvents(this.adController).logNotVisible();
                    return;
                }
            }
        }
        // The second setting gates the isShown check, which runs only after the first check passed
        // or was switched off.
        if (SettingsStore.getBooleanSetting02(this.adController.getContext())) {
            View view = this.registeredView;
            if (view instanceof AdNativeComponentView) {
                View adContentsView = ((AdNativeComponentView) view).getAdContentsView();
                if (adContentsView instanceof NativeAdContentsView) {
                    NativeAdContentsView contentView = (NativeAdContentsView) adContentsView;
                    // Integrity check on the marker table
                    if (guardStrings[3].length() == 18) {
                        throw new RuntimeException();
                    }
                    // With the table as filled, entry 3 has 15 characters and both writes set it
                    // to a 19-character value, so the length test above does not see 18 on later
                    // calls.
                    String[] markers = guardStrings;
                    markers[3] = "5G9UQ2pvc0SeOQyFDOo";
                    markers[3] = "5G9UQ2pvc0SeOQyFDOo";
                    if (!contentView.isContentShown()) {
                        NativeAdController.getImpression(this.adController).addFailure();
                        NativeAdController.getEvents(this.adController).logNotShown();
                        return;
                    }
                }
            }
        }
        // A failed icon check returns before the impression is logged, so nothing after it runs.
        if (this.showsIcon) {
            ImageView imageView = (ImageView) this.registeredView;
            Drawable iconDrawable = NativeAdController.getIconDrawable(this.adController);
            if (iconDrawable == null) {
                NativeAdController.getImpression(this.adController).addFailure();
                NativeAdController.getEvents(this.adController).logNoIcon();
                return;
            }
            NativeAdController.showIcon(iconDrawable, imageView);
        }
        // Reached only when every enabled check passed; it pairs the controller's ad id with this
        // ad data's token.
        NativeAdController.getEvents(this.adController).logImpression(NativeAdController.getAdId(this.adController), this.adData.getToken());
        NativeAdController.getImpression(this.adController).markLogged();
        // Both the reference and its target are tested, so a listener that is no longer held is
        // skipped.
        if (NativeAdController.getImpressionListener(this.adController) != null && NativeAdController.getImpressionListener(this.adController).get() != null) {
            NativeAdController.getImpressionListener(this.adController).get().handleImpression();
        }
        // The setup runs only while getSetupState().isDone() is false. Otherwise only logImpressionRepeated() is reported.
        if (!NativeAdController.getSetupState(this.adController).isDone()) {
            // markDone runs before the null test below, so a first impression with a missing
            // setup, ad view or clickable views still counts as done, and later calls only log a
            // repeat.
            NativeAdController.getSetupState(this.adController).markDone();
            NativeAdController.getEvents(this.adController).logFirstImpression();
            // If any of the three values is null, the setters and the final markReady() call below are
            // all skipped.
            if (NativeAdController.getSetup(this.adController) == null || NativeAdController.getAdView(this.adController) == null || NativeAdController.getClickableViews(this.adController) == null) {
                return;
            }
            NativeAdController.getSetup(this.adController).setAdView(NativeAdController.getAdView(this.adController));
            String[] markers = guardStrings;
            // Entries 0 and 4 both hold 32 characters; as filled, their characters at index 26
            // differ, so the test below does not throw.
            String first = markers[0];
            String second = markers[4];
            // Integrity check on the marker table
            if (first.charAt(26) == second.charAt(26)) {
                throw new RuntimeException();
            }
            String[] updatedMarkers = guardStrings;
            updatedMarkers[3] = "011JHza8bFOJIh4ceu0";
            updatedMarkers[3] = "011JHza8bFOJIh4ceu0";
            NativeAdController.getSetup(this.adController).setClickableViews(NativeAdController.getClickableViews(this.adController));
            NativeAdController.getSetup(this.adController).A0C(NativeAdController.A0N(this.adController));
            NativeAdController.getSetup(this.adController).A0F(NativeAdController.A0o(this.adController));
            NativeAdController.getSetup(this.adController).A0J(NativeAdController.A0p(this.adController));
            NativeAdController.getSetup(this.adController).A0I(NativeAdController.A0q(this.adController));
            NativeAdController.getSetup(this.adController).A0G(NativeAdController.A0r(this.adController));
            NativeAdController.getSetup(this.adController).A0A(NativeAdController.A0D(this.adController));
            NativeAdController.getSetup(this.adController).A0H(NativeAdController.A0s(this.adController));
            // The media bounds come from the visible bounds of the controller's media view at the
            // moment of this first impression.
            NativeAdController.getSetup(this.adController).setMediaBounds(ViewBounds.getVisibleBounds(NativeAdController.getMediaView(this.adController)));
            NativeAdController.getSetup(this.adController).A0D(NativeAdController.A0U(this.adController));
            // Tells the setup whether this listener's view is the icon view.
            NativeAdController.getSetup(this.adController).setIconView(this.showsIcon);
            // markReady() comes last so every setter above has already run.
            NativeAdController.getSetup(this.adController).markReady();
        } else {
            // Every impression after the first lands here.
            NativeAdController.getEvents(this.adController).logImpressionRepeated();
        }
    }

    /**
     * The static block fills this table before handleImpression can read it.
     */
    public static void initGuardStrings() {
        // Eight entries; entries 0 and 4 hold 32 characters, and entry 3 holds 15 until
        // handleImpression overwrites it.
        guardStrings = new String[]{"n5iyycxcUypxaQK9eq35EzfhyoquLO0Z", "VUqnIEcB1yP", "ddDdJ4IyHvylQVpq69j7jTv", "dezP137WiNZVVwg", "ShJX8VMAH7Y0IHDExq3nJwzAJJDMElZa", "QW8KD", "WIDnQ7NBjXJEfQ3skaQfXy3deWHxEr6J", "zqhRKzsbG0J"};
    }
}

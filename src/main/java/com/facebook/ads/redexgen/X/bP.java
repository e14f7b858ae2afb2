package com.facebook.ads.redexgen.X;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.api.AdNativeComponentView;
import com.facebook.ads.redexgen.core.SettingsStore;

/**
 * Listener bound to one view. When A03 is true, the view must be an ImageView, because A05 casts
 * it without a check.
 */
public final class bP extends Pd {
    public static String[] A04;
    public final View A00;
    public final RD A01;
    public final bT A02;
    public final boolean A03;

    static {
        A00();
    }

    public bP(bT controller, View view, boolean isIconView, RD data) {
        super();
        this.A02 = controller;
        this.A00 = view;
        this.A03 = isIconView;
        this.A01 = data;
    }

    @Override
    public final void A03() {
        bT.A0O(this.A02).A06();
    }

    @Override
    public final void A04() {
        bT.A0O(this.A02).A0B();
    }

    /**
     * The checks run in order. Each failure reports through A0S().A0V() plus its own A0O() method,
     * then returns and skips the success path.
     */
    @Override
    public final void A05() {
        bT.A0O(this.A02).A0C();
        if (SettingsStore.getBooleanSetting01(this.A02.A0x())) {
            View view = this.A00;
            if (view instanceof AdNativeComponentView) {
                View adContentsView = ((AdNativeComponentView) view).getAdContentsView();
                // The load fails here only for an On contents view whose A04(1) is false. Any
                // other view type falls through to the next check.
                if (adContentsView instanceof On && !((On) adContentsView).A04(1)) {
                    bT.A0S(this.A02).A0V();
                    bT.A0O(this.A02).A08();
                    return;
                }
            }
        }
        if (SettingsStore.getBooleanSetting02(this.A02.A0x())) {
            View view = this.A00;
            if (view instanceof AdNativeComponentView) {
                View adContentsView = ((AdNativeComponentView) view).getAdContentsView();
                if (adContentsView instanceof On) {
                    On contentView = (On) adContentsView;
                    // Integrity check on the marker table
                    if (A04[3].length() == 18) {
                        throw new RuntimeException();
                    }
                    String[] markers = A04;
                    markers[3] = "5G9UQ2pvc0SeOQyFDOo";
                    markers[3] = "5G9UQ2pvc0SeOQyFDOo";
                    if (!contentView.A03()) {
                        bT.A0S(this.A02).A0V();
                        bT.A0O(this.A02).A09();
                        return;
                    }
                }
            }
        }
        if (this.A03) {
            // A true icon flag on a view that is not an ImageView throws ClassCastException here.
            ImageView imageView = (ImageView) this.A00;
            Drawable loadedNativeBannerIconDrawable = bT.A06(this.A02);
            // A null icon drawable stops the load before any image is set.
            if (loadedNativeBannerIconDrawable == null) {
                bT.A0S(this.A02).A0V();
                bT.A0O(this.A02).A07();
                return;
            }
            bT.A0a(loadedNativeBannerIconDrawable, imageView);
        }
        bT.A0O(this.A02).A0D(bT.A0G(this.A02), this.A01.A0R());
        bT.A0S(this.A02).A0X();
        // The forward happens only when the holder and the object it returns are both non-null.
        if (bT.A0V(this.A02) != null && bT.A0V(this.A02).get() != null) {
            ((Pd) bT.A0V(this.A02).get()).A05();
        }
        // The setup runs only while A0Q().A08() is false. Otherwise only A04() is reported.
        if (!bT.A0Q(this.A02).A08()) {
            bT.A0Q(this.A02).A06();
            bT.A0O(this.A02).A05();
            // If any of the three values is null, the setters and the final A02() call below are
            // all skipped.
            if (bT.A0E(this.A02) == null || bT.A08(this.A02) == null || bT.A09(this.A02) == null) {
                return;
            }
            bT.A0E(this.A02).A09(bT.A08(this.A02));
            bT controller = this.A02;
            String[] markers = A04;
            String first = markers[0];
            String second = markers[4];
            // Integrity check on the marker table
            if (first.charAt(26) == second.charAt(26)) {
                throw new RuntimeException();
            }
            String[] updatedMarkers = A04;
            updatedMarkers[3] = "011JHza8bFOJIh4ceu0";
            updatedMarkers[3] = "011JHza8bFOJIh4ceu0";
            bT.A0E(controller).A08(bT.A09(this.A02));
            bT.A0E(this.A02).A0C(bT.A0N(this.A02));
            bT.A0E(this.A02).A0F(bT.A0o(this.A02));
            bT.A0E(this.A02).A0J(bT.A0p(this.A02));
            bT.A0E(this.A02).A0I(bT.A0q(this.A02));
            bT.A0E(this.A02).A0G(bT.A0r(this.A02));
            bT.A0E(this.A02).A0A(bT.A0D(this.A02));
            bT.A0E(this.A02).A0H(bT.A0s(this.A02));
            bT.A0E(this.A02).A0B(Ma.A00(bT.A0B(this.A02)));
            bT.A0E(this.A02).A0D(bT.A0U(this.A02));
            bT.A0E(this.A02).A0K(this.A03);
            // A02() comes last so every setter above has already run.
            bT.A0E(this.A02).A02();
        } else {
            bT.A0O(this.A02).A04();
        }
    }

    /**
     * The static block fills this table before A05 can read it.
     */
    public static void A00() {
        A04 = new String[]{"n5iyycxcUypxaQK9eq35EzfhyoquLO0Z", "VUqnIEcB1yP", "ddDdJ4IyHvylQVpq69j7jTv", "dezP137WiNZVVwg", "ShJX8VMAH7Y0IHDExq3nJwzAJJDMElZa", "QW8KD", "WIDnQ7NBjXJEfQ3skaQfXy3deWHxEr6J", "zqhRKzsbG0J"};
    }
}

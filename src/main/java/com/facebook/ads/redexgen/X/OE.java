package com.facebook.ads.redexgen.X;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.ads.redexgen.core.AdContext;

public final class OE extends LinearLayout {
    public static final int A07 = (int) (LX.A02 * 16.0f);
    public static final int A08 = (int) (16.0f * LX.A02);
    public static final int A06 = (int) (8.0f * LX.A02);
    public static final int A05 = (int) (72.0f * LX.A02);
    @Nullable
    public LinearLayout A00;
    public final int A01;
    public final AdContext A02;
    public final Nb A03;
    public final Nh A04;

    private void A02(OC config) {
        if (!TextUtils.isEmpty(OC.A05(config))) {
            this.A00 = new LinearLayout(getContext());
            this.A00.setGravity(17);
            this.A00.setPadding(A08, A08 / 2, A08, A08 / 2);
            LayoutParams ctaLayoutParams = new LayoutParams(-2, -2);
            ctaLayoutParams.setMargins(0, A08 / 2, 0, 0);
            TextView ctaTextView = new TextView(getContext());
            ctaTextView.setTextColor(-1);
            LX.A0c(ctaTextView, false, 16);
            ctaTextView.setText(OC.A05(config));
            LayoutParams ctaTextParams = new LayoutParams(-2, -2);
            ImageView ctaIconView = new ImageView(getContext());
            new Wm(ctaIconView, this.A02).A05().A08(OC.A06(config));
            LinearLayout.LayoutParams ctaIconParams = new LinearLayout.LayoutParams(A07, A07);
            ctaIconParams.setMargins(0, 0, A08 / 2, 0);
            this.A00.addView(ctaIconView, ctaIconParams);
            this.A00.addView(ctaTextView, ctaTextParams);
            GradientDrawable backgroundShape = new GradientDrawable();
            backgroundShape.setCornerRadius(100.0f);
            backgroundShape.setColor(469762047);
            LX.A0X(this.A00, backgroundShape);
            addView(this.A00, ctaLayoutParams);
        }
    }

    private void A01(View view, int offset) {
        view.setTranslationY((float) offset);
        view.setScaleY(0.75f);
        view.setScaleX(0.75f);
        view.animate().translationYBy((float) (-offset)).scaleX(1.0f).scaleY(1.0f).setDuration(300).setInterpolator(new DecelerateInterpolator(2.0f));
    }

    private void A00() {
        A01(this.A03, 150);
        A01(this.A04, 170);
        if (this.A00 != null) {
            A01(this.A00, 190);
        }
    }

    private void A03(OC config) {
        LX.A0Q(this.A03, 0);
        this.A03.setRadius(50);
        if (OC.A01(config).A00() == _1D.A05) {
            this.A03.setFullCircleCorners(true);
        } else {
            this.A03.setRadius(A06);
        }
        new Wm(this.A03, this.A02).A05().A08(OC.A03(config).A01());
        this.A04.A02(OC.A01(config).A06(), OC.A03(config).A03(), null, false, true);
        this.A04.getDescriptionTextView().setAlpha(0.8f);
        this.A04.setAlignment(17);
        LayoutParams textLayoutParams = new LayoutParams(-2, -2);
        textLayoutParams.setMargins(0, A08, 0, A08 / 2);
        addView(this.A03, new LayoutParams(A05, A05));
        addView(this.A04, textLayoutParams);
        A02(config);
        LX.A0Q(this, -14473425);
        setGravity(17);
        setOrientation(1);
    }

    // Plays the entrance animation, then posts the listener callback after the configured delay.
    public final void A04(OD listener) {
        A00();
        postDelayed(new Pg(this, listener), (long) this.A01);
    }

    public OE(OC config) {
        super(OC.A04(config));
        this.A02 = OC.A04(config);
        this.A03 = new Nb(this.A02);
        this.A04 = new Nh(this.A02, OC.A02(config), true, false, true);
        this.A01 = OC.A00(config);
        A03(config);
    }

    // Accessor constructor; the second argument is unused.
    public OE(OC config, Pg ignored) {
        this(config);
    }
}

/*
 * Lays out an end card as a vertical, centered stack built from an EndCardConfig: a rounded or
 * round icon, the title and body, and an optional pill-shaped call-to-action button. The
 * constructor builds every child before anything is shown. playEntranceAndNotify then slides and
 * scales the children into place and posts an EndCardShownRunnable to tell the listener. Icons
 * load in the background through ImageViewLoader and fade in when ready.
 */
package com.facebook.ads.redexgen.X;

import android.graphics.drawable.GradientDrawable;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.ads.redexgen.core.AdContext;

public final class EndCardView extends LinearLayout {
    /**
     * Sizes are given in density-independent units, turned into pixels with the system density and
     * truncated. At density 2.625 this gives 42 px, with SPACING 42, ICON_CORNER_RADIUS 21 and
     * ICON_SIZE 189.
     */
    public static final int CTA_ICON_SIZE = (int) (LayoutHelper.DENSITY * 16.0f);
    public static final int SPACING = (int) (16.0f * LayoutHelper.DENSITY);
    public static final int ICON_CORNER_RADIUS = (int) (8.0f * LayoutHelper.DENSITY);
    public static final int ICON_SIZE = (int) (72.0f * LayoutHelper.DENSITY);
    @Nullable
    public LinearLayout ctaButton;
    public final int delayMillis;
    public final AdContext adContext;
    public final RoundedImageView iconView;
    public final TitleDescriptionView titleView;

    private void addCtaButton(EndCardConfig config) {
        // A null or empty text skips the whole button, its icon included.
        if (!TextUtils.isEmpty(EndCardConfig.getCtaText(config))) {
            this.ctaButton = new LinearLayout(getContext());
            this.ctaButton.setGravity(Gravity.CENTER);
            this.ctaButton.setPadding(SPACING, SPACING / 2, SPACING, SPACING / 2);
            LayoutParams ctaLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ctaLayoutParams.setMargins(0, SPACING / 2, 0, 0);
            TextView ctaTextView = new TextView(getContext());
            ctaTextView.setTextColor(Color.WHITE);
            LayoutHelper.setTextStyle(ctaTextView, false, 16);
            ctaTextView.setText(EndCardConfig.getCtaText(config));
            LayoutParams ctaTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ImageView ctaIconView = new ImageView(getContext());
            new ImageViewLoader(ctaIconView, this.adContext).withFadeIn().load(EndCardConfig.getCtaIconUrl(config));
            LinearLayout.LayoutParams ctaIconParams = new LinearLayout.LayoutParams(CTA_ICON_SIZE, CTA_ICON_SIZE);
            ctaIconParams.setMargins(0, 0, SPACING / 2, 0);
            // The icon is added before the text, so in this horizontal row it sits to the left of
            // the text, with half a spacing between them.
            this.ctaButton.addView(ctaIconView, ctaIconParams);
            this.ctaButton.addView(ctaTextView, ctaTextParams);
            GradientDrawable backgroundShape = new GradientDrawable();
            // A radius of 100 px fully rounds the ends of any button up to 200 px tall.
            backgroundShape.setCornerRadius(100.0f);
            // The ARGB value 0x1BFFFFFF is white at roughly 11% opacity.
            backgroundShape.setColor(469762047);
            LayoutHelper.setViewBackground(this.ctaButton, backgroundShape);
            addView(this.ctaButton, ctaLayoutParams);
        }
    }

    private void animateIntoPlace(View view, int offset) {
        view.setTranslationY(offset);
        view.setScaleY(0.75f);
        view.setScaleX(0.75f);
        // translationYBy is relative, so the view ends at zero offset only because the line above
        // first set it to exactly offset. All children run for 300 ms on a decelerating curve.
        view.animate().translationYBy(-offset).scaleX(1.0f).scaleY(1.0f).setDuration(300).setInterpolator(new DecelerateInterpolator(2.0f));
    }

    private void animateEntrance() {
        // Larger offsets lower down the stack make the button travel furthest: 190 px, against 150
        // px for the icon.
        animateIntoPlace(this.iconView, 150);
        animateIntoPlace(this.titleView, 170);
        if (this.ctaButton != null) {
            animateIntoPlace(this.ctaButton, 190);
        }
    }

    private void setUpContent(EndCardConfig config) {
        LayoutHelper.setViewBackgroundColor(this.iconView, 0);
        // Either branch below overwrites this radius.
        this.iconView.setRadius(50);
        if (EndCardConfig.getTitle(config).getIconShape() == IconShape.A05) {
            this.iconView.setFullCircleCorners(true);
        } else {
            this.iconView.setRadius(ICON_CORNER_RADIUS);
        }
        new ImageViewLoader(this.iconView, this.adContext).withFadeIn().load(EndCardConfig.getMedia(config).getIconUrl());
        this.titleView.setTexts(EndCardConfig.getTitle(config).getText(), EndCardConfig.getMedia(config).getBody(), null, false, true);
        this.titleView.getDescriptionTextView().setAlpha(0.8f);
        this.titleView.setAlignment(Gravity.CENTER);
        LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(0, SPACING, 0, SPACING / 2);
        addView(this.iconView, new LayoutParams(ICON_SIZE, ICON_SIZE));
        addView(this.titleView, textLayoutParams);
        addCtaButton(config);
        // -14473425 is the opaque color 0xFF23272F.
        LayoutHelper.setViewBackgroundColor(this, -14473425);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
    }

    // Plays the entrance animation, then posts the listener callback after the configured delay.
    public final void playEntranceAndNotify(EndCardListener listener) {
        animateEntrance();
        // The delay counts from this call and runs alongside the 300 ms animation, not from its
        // end.
        postDelayed(new EndCardShownRunnable(this, listener), this.delayMillis);
    }

    public EndCardView(EndCardConfig config) {
        super(EndCardConfig.getAdContext(config));
        // These fields must be set before setUpContent runs, because it reads adContext, iconView
        // and titleView.
        this.adContext = EndCardConfig.getAdContext(config);
        this.iconView = new RoundedImageView(this.adContext);
        this.titleView = new TitleDescriptionView(this.adContext, EndCardConfig.getTextColor(config), true, false, true);
        this.delayMillis = EndCardConfig.getDelayMillis(config);
        setUpContent(config);
    }

    // Accessor constructor; the second argument is unused.
    public EndCardView(EndCardConfig config, EndCardShownRunnable ignored) {
        this(config);
    }
}

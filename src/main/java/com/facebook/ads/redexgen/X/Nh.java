package com.facebook.ads.redexgen.X;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.ads.redexgen.core.AdContext;

/**
 * An ad's title above its description.
 */
public final class Nh extends LinearLayout {
    public final TextView A00;
    public final TextView A01;
    public final boolean A02;

    public Nh(AdContext context, int textColor, boolean boldTitle, boolean singleLineTitle, boolean showDescription) {
        super(context);
        setOrientation(VERTICAL);
        this.A02 = showDescription;
        this.A00 = new TextView(context);
        this.A00.setTextColor(textColor);
        LX.A0c(this.A00, boldTitle, 18);
        this.A00.setSingleLine(singleLineTitle);
        this.A00.setEllipsize(TextUtils.TruncateAt.END);
        this.A01 = new TextView(context);
        this.A01.setTextColor(textColor);
        LX.A0c(this.A01, false, 14);
        addView(this.A00, new LayoutParams(-2, -2));
        addView(this.A01, new LayoutParams(-2, -2));
    }

    // Sets the title and the description; a subtitle, when given, follows the description.
    public final void A02(String title, String description, @Nullable String subtitle, boolean upperCaseTitle, boolean showDescription) {
        this.A00.setText(upperCaseTitle ? title.toUpperCase() : title);
        this.A01.setText(subtitle == null ? description : description + "\n" + subtitle);
        this.A01.setVisibility(this.A02 && showDescription && !TextUtils.isEmpty(description) ? View.VISIBLE : View.GONE);
    }

    public final TextView getDescriptionTextView() {
        return this.A01;
    }

    public final void setAlignment(int gravity) {
        setGravity(gravity);
        this.A00.setGravity(gravity);
        this.A01.setGravity(gravity);
    }
}

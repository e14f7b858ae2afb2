/*
 * Stacks a title TextView over a description TextView in a vertical layout, both in the same text
 * colour. The constructor fixes the styles: title at 18 and description at 14 through
 * LayoutHelper, with the title optionally bold and single-line with an end ellipsis. setTexts
 * fills in the text. The description shows only when three things hold at once: the flag given at
 * construction, the flag given to setTexts, and a non-empty description.
 */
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
public final class TitleDescriptionView extends LinearLayout {
    public final TextView titleView;
    public final TextView descriptionView;
    public final boolean descriptionEnabled;

    public TitleDescriptionView(AdContext context, int textColor, boolean boldTitle, boolean singleLineTitle, boolean showDescription) {
        super(context);
        setOrientation(VERTICAL);
        // Fixed for the view's life; when false, setTexts always hides the description.
        this.descriptionEnabled = showDescription;
        this.titleView = new TextView(context);
        this.titleView.setTextColor(textColor);
        LayoutHelper.setTextStyle(this.titleView, boldTitle, 18);
        this.titleView.setSingleLine(singleLineTitle);
        // The ellipsis takes effect only when the title is limited in lines, as it is when
        // singleLineTitle is true.
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.descriptionView = new TextView(context);
        this.descriptionView.setTextColor(textColor);
        LayoutHelper.setTextStyle(this.descriptionView, false, 14);
        addView(this.titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(this.descriptionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    // Sets the title and the description; a subtitle, when given, follows the description.
    public final void setTexts(String title, String description, @Nullable String subtitle, boolean upperCaseTitle, boolean showDescription) {
        // toUpperCase uses the default locale; with upperCaseTitle true, a null title throws
        // NullPointerException.
        this.titleView.setText(upperCaseTitle ? title.toUpperCase() : title);
        // For example, description "Free" with subtitle "Today" shows "Free" and "Today" on two
        // lines.
        this.descriptionView.setText(subtitle == null ? description : description + "\n" + subtitle);
        // Visibility depends on the description alone, so a subtitle with an empty description
        // stays hidden.
        this.descriptionView.setVisibility(this.descriptionEnabled && showDescription && !TextUtils.isEmpty(description) ? View.VISIBLE : View.GONE);
    }

    public final TextView getDescriptionTextView() {
        return this.descriptionView;
    }

    /**
     * Gravity goes to the layout and to both text views, so the text is aligned inside each view
     * as well.
     */
    public final void setAlignment(int gravity) {
        setGravity(gravity);
        this.titleView.setGravity(gravity);
        this.descriptionView.setGravity(gravity);
    }
}

/*
 * Shows one bold black label of 16sp, centred inside padding, over a white rounded rectangle that
 * onDraw paints at the view's full size. The label text is fixed at construction. Sizes are
 * converted from dp with the display density, read again on each draw.
 */
package com.facebook.ads.redexgen.X;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.redexgen.core.AdContext;

public final class RoundedLabelView extends RelativeLayout {
    public final Paint backgroundPaint;
    public final RectF backgroundRect;

    public RoundedLabelView(AdContext adContext, String labelText) {
        super(adContext);
        float density = adContext.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(adContext);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16.0f);
        textView.setText(labelText);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setGravity(Gravity.CENTER);
        // 6dp of padding in pixels; the int cast drops the fraction, so density 2.625 gives 15px
        // rather than 15.75.
        int padding = (int) (6.0f * density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(Color.WHITE);
        this.backgroundRect = new RectF();
        LayoutHelper.setViewBackgroundColor(this, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float density = getContext().getResources().getDisplayMetrics().density;
        this.backgroundRect.set(0.0f, 0.0f, getWidth(), getHeight());
        // Both corner radii are 10dp in pixels, and the fill is painted before super.onDraw.
        canvas.drawRoundRect(this.backgroundRect, 10.0f * density, density * 10.0f, this.backgroundPaint);
        super.onDraw(canvas);
    }
}

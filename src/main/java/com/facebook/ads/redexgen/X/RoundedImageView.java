/*
 * Clips its image to a rounded rectangle that is rebuilt on every draw. The corner radius is
 * setRadius's value in pixels, or half the shorter side when full-circle corners are on, which
 * turns a square view into a circle.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An image view with rounded corners, or fully round.
 */
public final class RoundedImageView extends ImageView {
    public final Path roundPath = new Path();
    public final RectF bounds = new RectF();
    public int cornerRadius;
    public boolean fullCircleCorners;

    public RoundedImageView(Context context) {
        super(context);
        // Center crop fills the clipped shape, scaling the image to cover the whole view.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public final void setRadius(int radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    public final void setFullCircleCorners(boolean fullCircle) {
        this.fullCircleCorners = fullCircle;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        this.bounds.set(0.0f, 0.0f, getWidth(), getHeight());
        // For example, a 200 by 100 view with full-circle corners gets radius 50, a pill shape;
        // full-circle overrides cornerRadius.
        float radius = this.fullCircleCorners ? Math.min(getWidth(), getHeight()) / 2.0f : this.cornerRadius;
        this.roundPath.reset();
        this.roundPath.addRoundRect(this.bounds, radius, radius, Path.Direction.CW);
        // The clip is set before super.onDraw so the image is drawn only inside the path.
        canvas.clipPath(this.roundPath);
        super.onDraw(canvas);
    }
}

package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An image view with rounded corners, or fully round.
 */
public final class Nb extends ImageView {
    public final Path A00 = new Path();
    public final RectF A01 = new RectF();
    public int A02;
    public boolean A03;

    public Nb(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public final void setRadius(int radius) {
        this.A02 = radius;
        invalidate();
    }

    public final void setFullCircleCorners(boolean fullCircle) {
        this.A03 = fullCircle;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        this.A01.set(0.0f, 0.0f, getWidth(), getHeight());
        float radius = this.A03 ? Math.min(getWidth(), getHeight()) / 2.0f : this.A02;
        this.A00.reset();
        this.A00.addRoundRect(this.A01, radius, radius, Path.Direction.CW);
        canvas.clipPath(this.A00);
        super.onDraw(canvas);
    }
}

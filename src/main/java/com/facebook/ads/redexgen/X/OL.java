package com.facebook.ads.redexgen.X;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.redexgen.core.AdContext;

public final class OL extends RelativeLayout {
    public final Paint A00;
    public final RectF A01;

    public OL(AdContext adContext, String labelText) {
        super(adContext);
        float density = adContext.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(adContext);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16.0f);
        textView.setText(labelText);
        textView.setTypeface(Typeface.defaultFromStyle(1));
        setGravity(17);
        int padding = (int) (6.0f * density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView);
        this.A00 = new Paint();
        this.A00.setStyle(Paint.Style.FILL);
        this.A00.setColor(-1);
        this.A01 = new RectF();
        LX.A0Q(this, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float density = getContext().getResources().getDisplayMetrics().density;
        this.A01.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        canvas.drawRoundRect(this.A01, 10.0f * density, density * 10.0f, this.A00);
        super.onDraw(canvas);
    }
}

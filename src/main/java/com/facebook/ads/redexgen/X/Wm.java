package com.facebook.ads.redexgen.X;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.TaskExecutors;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image in the background and sets it into an image view on the main thread.
 */
public final class Wm {
    public final ImageView A00;
    public final AdContext A01;
    public boolean A02;

    public Wm(ImageView view, AdContext context) {
        this.A00 = view;
        this.A01 = context;
    }

    // The image fades in once it is set.
    public final Wm A05() {
        this.A02 = true;
        return this;
    }

    public final void A08(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        TaskExecutors.getBackgroundExecutor().execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                Log.w(Wm.class.getSimpleName(), url, e);
            }
            if (bitmap == null) {
                return;
            }
            Bitmap image = bitmap;
            this.A00.post(() -> {
                this.A00.setImageBitmap(image);
                if (this.A02) {
                    this.A00.setAlpha(0.0f);
                    this.A00.animate().alpha(1.0f).setDuration(200);
                }
            });
        });
    }
}

/*
 * Fetches an image by URL on the background executor and decodes it into a bitmap. The bitmap is
 * then posted back to the image view's thread, optionally fading in. Failures are logged or
 * dropped, leaving the view unchanged.
 */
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
public final class ImageViewLoader {
    public final ImageView imageView;
    public final AdContext context;
    public boolean fadeIn;

    public ImageViewLoader(ImageView view, AdContext context) {
        this.imageView = view;
        this.context = context;
    }

    // The image fades in once it is set.
    public final ImageViewLoader withFadeIn() {
        // fadeIn is read only when the bitmap is applied on the main thread, not when load is
        // called.
        this.fadeIn = true;
        return this;
    }

    public final void load(String url) {
        // A null or empty URL does nothing, so callers with optional images need no check of their
        // own.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        TaskExecutors.getBackgroundExecutor().execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    // decodeStream returns null for data that is not an image, and the view is
                    // then left as it was.
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                // HTTP error codes also end up here, because getInputStream throws for them.
                Log.w(ImageViewLoader.class.getSimpleName(), url, e);
            }
            if (bitmap == null) {
                return;
            }
            Bitmap image = bitmap;
            this.imageView.post(() -> {
                this.imageView.setImageBitmap(image);
                if (this.fadeIn) {
                    // Alpha starts at zero, so the 200 ms animation runs from invisible to opaque.
                    this.imageView.setAlpha(0.0f);
                    this.imageView.animate().alpha(1.0f).setDuration(200);
                }
            });
        });
    }
}

package com.facebook.ads.redexgen.core;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A card shown over a web ad: an image with a close control. The image is decoded from the media
 * cache, downloaded first if it is not there, off the main thread. Closing fades the card out,
 * removes it and tells its dismiss callback.
 */
public final class AnimatedAdCardView extends FrameLayout {
    private static final long FADE_MS = 200;
    @Nullable
    private DismissCallback dismissCallback;

    public AnimatedAdCardView(final AdContext context, final String imageUrl) {
        super(context);
        final ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final ImageLoader imageLoader = new ImageLoader(context);
        final DisplayMetrics screen = getResources().getDisplayMetrics();
        TaskExecutors.getBackgroundExecutor().execute(() -> {
            final Bitmap bitmap = imageLoader.loadBitmap(imageUrl, screen.heightPixels, screen.widthPixels);
            ImageLoader.getMainHandler(imageLoader).post(() -> image.setImageBitmap(bitmap));
        });
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final TextView close = new TextView(context);
        close.setText("\u00d7");
        close.setTextSize(24);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> dismiss());
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setDismissCallback(final DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    private void dismiss() {
        animate().alpha(0f).setDuration(FADE_MS).withEndAction(() -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
            }
        });
    }
}

package com.facebook.ads.redexgen.core;

import java.util.concurrent.Callable;

/**
 * One file request of {@link ImageLoader}, stored through the image fetcher, whose index is where
 * {@link ImageLoader#resolveUrl} finds it. The result is null when CrashGuard reports a crash in
 * progress or catches a throwable.
 */
public final class RequestTask implements Callable<Boolean> {
    private final ImageLoader imageLoader;
    private final ImageRequest request;

    public RequestTask(final ImageLoader imageLoader, final ImageRequest request) {
        this.imageLoader = imageLoader;
        this.request = request;
    }

    @Override
    public Boolean call() {
        if (CrashGuard.isCrashing(this)) {
            return null;
        }
        try {
            final BitmapRequest bitmapRequest = new BitmapRequest(request.url, request.sourceTag, request.groupTag, request.extraTag, request.loadTag, request.isSecondary);
            bitmapRequest.limit = request.limit;
            return ImageLoader.getImageFetcher(ImageLoader.getAdContext(imageLoader).getHostContext()).fetch(bitmapRequest, false).isSuccessful();
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(throwable, this);
            return null;
        }
    }
}

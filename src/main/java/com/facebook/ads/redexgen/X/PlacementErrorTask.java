/*
 * Runs on the container's handler to report one error. It logs the error's code and message on the
 * event recorder, then passes the same error to the container listener's onError.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdErrorInfo;
import com.facebook.ads.redexgen.core.BaseTask;

public final class PlacementErrorTask extends BaseTask {
    public final PlacementContainer container;
    public final AdErrorInfo error;

    public PlacementErrorTask(PlacementContainer container, AdErrorInfo errorInfo) {
        this.container = container;
        this.error = errorInfo;
    }

    @Override
    public final void start() {
        this.container.adContext.getEventRecorder().logPlacementError(this.error.getErrorType().getErrorCode(), this.error.getErrorMessage());
        this.container.listener.onError(this.error);
    }
}

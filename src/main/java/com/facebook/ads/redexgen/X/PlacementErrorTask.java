package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdError2;
import com.facebook.ads.redexgen.core.BaseTask;

public final class PlacementErrorTask extends BaseTask {
    public final PlacementContainer container;
    public final AdError2 error;

    public PlacementErrorTask(PlacementContainer container, AdError2 errorInfo) {
        this.container = container;
        this.error = errorInfo;
    }

    @Override
    public final void start() {
        this.container.adContext.getEventRecorder().A4Y(this.error.getErrorType().getErrorCode(), this.error.getErrorMessage());
        this.container.listener.onError(this.error);
    }
}

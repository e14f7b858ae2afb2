package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.AdError2;
import com.facebook.ads.redexgen.core.BaseTask;

public final class Ra extends BaseTask {
    public final Rb A00;
    public final AdError2 A01;

    public Ra(Rb container, AdError2 errorInfo) {
        this.A00 = container;
        this.A01 = errorInfo;
    }

    @Override
    public final void start() {
        this.A00.A0C.getEventRecorder().A4Y(this.A01.getErrorType().getErrorCode(), this.A01.getErrorMessage());
        this.A00.A07.A0G(this.A01);
    }
}
